/*
 * Loads a reward video ad, shows it on the activity held by SDKWrapper, and reports each stage to
 * the script side through sendJsEvent with an empty event name. The codes sent are 11 for a load
 * error or a show with no ad, 0 when cached, 1 on completion and 2 on close. It also sends 8 for a
 * verified reward, 10 for a bar click and 13 for a play error. show clears the held ad, so each
 * loaded ad plays at most once.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.SDKWrapper;

public class RewardVideoAd extends AdBase {
    private TTRewardVideoAd rewardAd;
    /**
     * Set to false, so requests carry no accepted size.
     */
    private boolean expressSize = false;
    private boolean cached = false;
    protected int state = 0;
    private boolean loading = false;

    /**
     * Every request is marked as a preload. showOnLoad decides whether the ad is shown as soon as
     * the cached callback carrying it arrives.
     */
    public void load(Boolean preload, boolean showOnLoad) {
        //创建广告请求参数AdSlot
        AdSlot adSlot;
        if (expressSize) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId) //广告位id
                    .setExpressViewAcceptedSize(500, 500)//期望模板广告view的size
                    .setAdLoadType(TTAdLoadType.PRELOAD)
                    .build();
        }
        else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId) //广告位id
                    .setAdLoadType(TTAdLoadType.PRELOAD)
                    .build();
        }
        //请求广告，对请求回调的广告作一些处理
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("RewardVideo", "Callback --> " + "onError: " + code + ", " + message);

                sendJsEvent("", 11, null);
            }
            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                Log.d("RewardVideo", "Callback --> " + "onRewardVideoCached");
                // This cached callback reports code 0 but does not show the ad. Only the overload
                // that carries the ad stores it and may show it.
                cached = true;
                sendJsEvent("", 0, null);
            }
            //视频广告素材加载到的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d("RewardVideo", "Callback --> " + "onRewardVideoAdLoad");
                // The ad is kept from the moment it loads, so show can use it before caching
                // completes.
                cached = false;
                rewardAd = ad;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                cached = true;
                rewardAd = ad;
                // AdManager.loadRewardVideo passes true here, so on that path the video plays as
                // soon as it is cached.
                if (showOnLoad) {
                    show();
                }
            }
        });
    }

    public void show() {
        if (rewardAd != null) {
            // The activity comes from SDKWrapper rather than the bound context, so SDKWrapper must
            // hold an Activity for this cast.
            Activity activity =  (Activity) SDKWrapper.getInstance().getContext();
            rewardAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // The listener is attached after showRewardVideoAd is called. Its callbacks turn
            // playback events into the script codes listed above.
            rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                //视频广告播放完毕的回调
                @Override
                public void onVideoComplete() {
                    Log.d("RewardVideo", "Callback --> " + "rewardVideoAd complete");
                    logEvent("rewardVideoAd complete");
                    sendJsEvent("", 1, null);
                }
                //视频广告播放中的错误回调
                @Override
                public void onVideoError() {
                    Log.e("RewardVideo", "Callback --> " + "rewardVideoAd error");
                    logEvent("rewardVideoAd error");
                    sendJsEvent("", 13, null);
                }

                //视频广告关闭的回调
                @Override
                public void onAdClose() {
                    Log.d("RewardVideo", "Callback --> " + "rewardVideoAd close");
                    logEvent("rewardVideoAd close");
                    sendJsEvent("", 2, null);
                    loadAd(false);
                }
                //视频广告显示的回调
                @Override
                public void onAdShow() {
                    Log.d("RewardVideo", "Callback --> " + "rewardVideoAd show");
                    logEvent("rewardVideoAd show");
                }
                //视频广告的点击回调
                @Override
                public void onAdVideoBarClick() {
                    Log.d("RewardVideo", "Callback --> " + "rewardVideoAd bar click");
                    logEvent("rewardVideoAd bar click");
                    sendJsEvent("", 10, null);
                }
                //视频广告的跳过回调
                @Override
                public void onSkippedVideo() {
                    Log.d("RewardVideo", "Callback --> " + "rewardVideoAd has onSkippedVideo");
                    logEvent("rewardVideoAd has onSkippedVideo");
                }
                //视频广告的验证回调
                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    String logmsg = "verify:" + rewardVerify + " amount:" + rewardAmount +
                            " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                    Log.d("RewardVideo", "Callback --> " + logmsg);
                    logEvent(logmsg);
                    // Code 8 is sent only when the reward is verified.
                    if (rewardVerify) {
                        sendJsEvent("", 8, null);
                        log("showAds, onRewarded");
                    }
                }

                //视频广告的奖励回调
                @Override
                public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle) {
                }
            });
            // clear rewardAd to prevent showRewardVideo logic recall
            rewardAd = null;
        }
        else {
            // Showing with no ad held reports code 11, the same code as a load error.
            sendJsEvent("", 11, null);
        }
    }
}
