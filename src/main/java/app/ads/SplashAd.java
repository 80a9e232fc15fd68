/*
 * Loads an open-screen splash ad with a four-second timeout. When asked to show on load, it
 * displays the ad in a full-screen FrameLayout added over the activity content. A load failure, a
 * render failure or a close ends in removeContainer, which detaches the overlay and uncovers the
 * game. AdManager creates one after SDK init and starts it with reloadAd.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;

public class SplashAd extends AdBase {

    private CSJSplashAd splashAd;
    /**
     * Always true, so reloadAd asks for the splash to be shown once rendered.
     */
    private final boolean enabled = true;
    FrameLayout container = null;

    /**
     * Does nothing when no overlay exists, so each failure and close path can call it without
     * checking.
     */
    private void removeContainer() {
        if (container != null) {
            // The container leaves the content view too; the next show makes a new one.
            container.removeAllViews();
            ((ViewGroup) container.getParent()).removeView(container);
            container = null;
        }
    }

    @Override
    public void loadAd(boolean showOnLoad) {
        // Requests a 1080 by 1920 accepted size, a full-screen portrait shape.
        AdSlot adSlot = new AdSlot.Builder()
        .setCodeId(codeId)
                .setExpressViewAcceptedSize(1080, 1920)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        CSJSplashAd.SplashAdListener listener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                Log.d("SzdsSplash", "onSplashAdShow");
            }
            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                Log.d("SzdsSplash", "onSplashAdClick");
            }
            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                Log.d("SzdsSplash", "onSplashAdClose");
                removeContainer();
            }
        };

        TTAdNative.CSJSplashAdListener adListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                Log.d("SzdsSplash", "onSplashLoadSuccess");
            }
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d("SzdsSplash", csjAdError.getMsg());
                removeContainer();
            }
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) return;
                splashAd = ad;
                // Without showOnLoad the rendered splash is kept in splashAd but not shown.
                if (showOnLoad) {
                    // The overlay is created only when showing, so a load without showOnLoad adds
                    // nothing to the screen.
                    if (container == null) {
                        container = new FrameLayout(context);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                        );
                        ((Activity)context).addContentView(container, layoutParams);
                    }
                    splashAd.showSplashView(container);
                    // The close listener is set after the view is shown; its onSplashAdClose
                    // removes the overlay.
                    splashAd.setSplashAdListener(listener);
                }
            }
            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                Log.d("SzdsSplash", csjAdError.getMsg());
                removeContainer();
            }
        };

        int timeout = 4000; //4秒
        adNative.loadSplashAd(adSlot, adListener, timeout);
    }

    public void reloadAd() {
        this.loadAd(enabled);
    }
}
