// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk); the ad service is not rebuilt here.
// Every load is served with a plain ad (one solid colour with the word "Ad"), or fails when its
// code id is empty. Each answer comes later, on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class StandInAdNative implements TTAdNative {
    private static final String LOG_TAG = "TTAdSdk";
    private static final int NO_CODE_ID = 40001;
    private static final int SPLASH_COUNTDOWN_MILLIS = 3000;
    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    private static boolean noCodeId(AdSlot adSlot) {
        return adSlot.getCodeId() == null || adSlot.getCodeId().isEmpty();
    }

    private static TextView label(Context context, String text, int background, int textColour) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(background);
        view.setTextColor(textColour);
        return view;
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        TTAdSdk.later(() -> {
            if (noCodeId(adSlot)) {
                listener.onError(NO_CODE_ID, "code id is empty");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < adSlot.getAdCount(); i++) {
                ads.add(new ExpressAd(adSlot));
            }
            listener.onNativeExpressAdLoad(ads);
        }, 0);
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        TTAdSdk.later(() -> {
            if (noCodeId(adSlot)) {
                listener.onError(NO_CODE_ID, "code id is empty");
                return;
            }
            // Showing this ad only logs a line and displays nothing, where the SDK plays a
            // full-screen video.
            TTFullScreenVideoAd ad = activity -> Log.d(LOG_TAG, "full-screen video played");
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        }, 0);
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        TTAdSdk.later(() -> {
            if (noCodeId(adSlot)) {
                listener.onError(NO_CODE_ID, "code id is empty");
                return;
            }
            RewardVideo ad = new RewardVideo();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        }, 0);
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        // The timeout argument is never read here, where the SDK uses it to bound the splash load.
        TTAdSdk.later(() -> {
            if (noCodeId(adSlot)) {
                listener.onSplashLoadFail(new CSJAdError("code id is empty"));
                return;
            }
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new Splash());
        }, 0);
    }

    /**
     * A banner of the slot's accepted size (dp) with a close control that dislikes it.
     */
    private class ExpressAd implements TTNativeExpressAd {
        private final AdSlot adSlot;
        private ExpressAdInteractionListener listener;
        private TTAdDislike.DislikeInteractionCallback dislikeCallback;
        private boolean destroyed = false;

        ExpressAd(AdSlot adSlot) {
            this.adSlot = adSlot;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            // The activity is ignored and no dislike dialog appears; the close control below
            // reports a fixed choice straight to this callback, where the SDK shows its dislike
            // dialog in that activity.
            dislikeCallback = callback;
        }

        @Override
        public void setSlideIntervalTime(int intervalMillis) {
            // One ad per load here: nothing rotates.
        }

        @Override
        public void render() {
            TTAdSdk.later(() -> {
                if (destroyed || listener == null) {
                    return;
                }
                float density = context.getResources().getDisplayMetrics().density;
                float width = adSlot.getExpressViewAcceptedWidth();
                float height = adSlot.getExpressViewAcceptedHeight();
                FrameLayout view = new FrameLayout(context);
                view.addView(label(context, "Ad", Color.rgb(255, 193, 7), Color.BLACK),
                        new FrameLayout.LayoutParams((int) (width * density), (int) (height * density), Gravity.CENTER));
                TextView close = label(context, "X", Color.DKGRAY, Color.WHITE);
                close.setContentDescription("Close");
                close.setOnClickListener(v -> {
                    if (!destroyed && dislikeCallback != null) {
                        dislikeCallback.onShow();
                        dislikeCallback.onSelected(0, "Not interested", false);
                    }
                });
                view.addView(close, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                view.setOnClickListener(v -> {
                    if (!destroyed) {
                        listener.onAdClicked(v, 0);
                    }
                });
                listener.onRenderSuccess(view, width, height);
            }, 0);
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }

    /**
     * Plays as a player who watches to the end, to the listener set by then.
     */
    private static class RewardVideo implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
            // The activity and scene are ignored and nothing is shown: every callback of a fully
            // watched video fires in one task, where the SDK plays the video on its own screen.
            TTAdSdk.later(() -> {
                if (listener == null) {
                    return;
                }
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
                listener.onAdClose();
            }, 0);
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Fills its container, and closes when its countdown ends.
     */
    private class Splash implements CSJSplashAd {
        private SplashAdListener listener;

        @Override
        public void showSplashView(ViewGroup container) {
            TextView view = label(context, "Ad", Color.rgb(106, 27, 154), Color.WHITE);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSplashAdClick(this);
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TTAdSdk.later(() -> {
                if (listener != null) {
                    listener.onSplashAdShow(this);
                }
            }, 0);
            TTAdSdk.later(() -> {
                if (listener != null) {
                    listener.onSplashAdClose(this, 0);
                }
            }, SPLASH_COUNTDOWN_MILLIS);
        }

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }
    }
}
