/*
 * Implements TTAdNative for tests that must fire listener callbacks themselves. Banner and reward
 * loads answer synchronously inside the load call, count themselves in loads, and store the
 * listeners that the code sets on the served ads in fields. A test then calls those fields
 * directly. Full-screen and splash loads do nothing, so their listeners are never called.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.Collections;

/**
 * An ad network that a test drives by hand, for the callbacks the SDK stand-in never makes: it
 * serves a banner or a reward video at once and keeps the listeners the code sets on them.
 */
class ScriptedAdNative implements TTAdNative {
    /**
     * Counts banner and reward loads together.
     */
    int loads = 0;
    /**
     * render() calls this listener, so the code must set it before rendering or render fails with
     * a NullPointerException.
     */
    TTNativeExpressAd.ExpressAdInteractionListener bannerListener;
    TTAdDislike.DislikeInteractionCallback dislikeCallback;
    TTRewardVideoAd.RewardAdInteractionListener rewardListener;

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loads++;
        // Always serves exactly one ad, whatever count the slot asks for.
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd() {
            @Override
            public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
                bannerListener = listener;
            }

            @Override
            public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
                dislikeCallback = callback;
            }

            @Override
            public void setSlideIntervalTime(int intervalMillis) {
            }

            @Override
            public void render() {
                // The rendered view is a plain View reported as 300 by 45, whatever size the slot
                // accepts, and it needs a launched Activity for Cocos2dxActivity.getContext().
                bannerListener.onRenderSuccess(new View(Cocos2dxActivity.getContext()), 300, 45);
            }

            @Override
            public void destroy() {
            }
        }));
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        loads++;
        // Only onRewardVideoCached is called, and it runs synchronously, so the listener is stored
        // by the time load returns.
        listener.onRewardVideoCached(new TTRewardVideoAd() {
            @Override
            public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
            }

            @Override
            public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
                rewardListener = listener;
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
    }
}
