/*
 * Loads a template banner through the ad SDK and shows its rendered view at the bottom of the
 * activity, inside a full-screen FrameLayout overlay. loadAd stores the first returned ad and
 * wires its listeners. show then calls render, and onRenderSuccess swaps the old view for the new
 * one. hide and a dislike choice remove the view and load again, so a replacement is fetched.
 * context must be an Activity, as the casts require.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerAd extends AdBase {

    /**
     * The view currently attached to container. It is removed before a new one is added, so at
     * most one banner is shown.
     */
    private View bannerView = null;
    TTNativeExpressAd expressAd = null;
    FrameLayout container = null;
    /**
     * Requested accepted size for the template view; set by configure and 0 until then.
     */
    protected int width = 0;
    protected int height = 0;

    private void bindExpressAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                log("广告被点击:" + type);
            }

            @Override
            public void onAdShow(View view, int type) {
                log("广告展示:" + type);
            }

            //广告渲染失败回调
            @Override
            public void onRenderFail(View view, String msg, int code) {
                log(msg + " code:" + code);
            }

            //广告渲染成功回调
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                log(" width:" + width + " height:" + height);
                log("渲染成功");
                // The overlay is added to the activity once and reused by every later render.
                if(container == null) {
                    container = new FrameLayout(context);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    );
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                    ((Activity)context).addContentView(container, layoutParams);
                }

                // Detaching the previous view first leaves only the latest rendered banner in the
                // container.
                if(container != null && bannerView != null) {
                    container.removeView(bannerView);
                    bannerView = null;
                }

                if(container != null && view != null) {
                    bannerView = view;
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                    container.addView(view, layoutParams);
                }
            }
        });
        setDislikeCallback(ad);
    }

    //用户反馈优化代码
    private void setDislikeCallback(final TTNativeExpressAd ad) {
        ad.setDislikeCallback((Activity)context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onCancel() {
                log("点击取消 ");
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                log("点击 " + position + " " + value + (enforce ? "enforce" : "noenforce"));
                if(container != null && bannerView != null) {
                    container.removeView(bannerView);
                    bannerView = null;
                }
                // When enforce is false a new banner is loaded and shown at once; when true the slot
                // stays empty.
                if(!enforce) {
                    loadAd(true);
                }
            }
        });
    }

    @Override
    public void loadAd(boolean showOnLoad) {
        // With showOnLoad true the banner is shown as soon as it loads; with false it is only kept
        // for a later show().
        log("codeId : " + codeId);
        TTAdNative.NativeExpressAdListener listener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                log("load error : " + code + ", " + message);
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is ignored and keeps any earlier ad. Otherwise the old ad
                // is destroyed before the first new one replaces it, and listeners are bound
                // before any render.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (expressAd != null) {
                    expressAd.destroy();
                }
                expressAd = ads.get(0);
                expressAd.setSlideIntervalTime(30 * 1000);
                bindExpressAd(expressAd);
                if (showOnLoad) {
                    show();
                }
                log("load success!");
            }
        };
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)                  //广告代码位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)        //期望模板广告view的size
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // Loading is asynchronous and results arrive in the listener above. adNative comes from
        // configure.
        adNative.loadBannerExpressAd(adSlot, listener);
    }

    /**
     * Destroys the ad and detaches its view, then loads a new ad without showing it. The next show
     * can then render at once instead of waiting for a load.
     */
    public void hide() {
        log("hide");
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        if(container != null && bannerView != null) {
            container.removeView(bannerView);
            bannerView = null;
        }
        loadAd(false);
    }

    /**
     * Stores the shared fields and the requested size; it must run before loadAd or show, which
     * read them.
     */
    public void configure(Context ctx,  TTAdNative adNative, String codeId, int width, int height) {
        super.bind(ctx, adNative, codeId);
        this.width = width;
        this.height = height;
    }

    /**
     * With a loaded ad this only renders it, and the view appears in onRenderSuccess. Without one
     * it loads and shows the ad when it arrives.
     */
    public void show() {
        log("show");
        if (expressAd != null) {
            expressAd.render();
        } else {
            loadAd(true);
        }
    }

}
