/*
 * Loads one full-screen video ad at a time and shows it once on the activity held as context. Load
 * outcomes go to the script side under eventName: code 11 on a load error and 0 once the video is
 * cached. AdManager drives load and show.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoAd extends AdBase {
    public static String eventName = "AdsEventFullScreenVideo";
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Set to true, so each request carries a 500 by 500 accepted size.
     */
    private boolean useExpressSize = true;
    private boolean cached = false;
    protected int loadState = 0;
    /**
     * Set by load and cleared only by the error and cached callbacks, not by the load callback.
     */
    private boolean loading = false;

    public void load(Boolean preload) {
        if (loading) return; // 不能重复加载
        loading = true;
        //创建全屏广告请求参数AdSlot
        AdSlot adSlot;
        if (useExpressSize) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId) //广告代码位id
                    .setExpressViewAcceptedSize(500, 500)//期望模板广告view的size
                    .setAdLoadType(preload ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD)//标注此次的广告请求用途为预加载还是实时加载
                    .build();
        }
        else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId) //广告代码位id
                    .setAdLoadType(preload ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD)//标注此次的广告请求用途为预加载还是实时加载
                    .build();
        }
        //请求广告
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            //加载错误回调
            @Override
            public void onError(int code, String message) {
                loading = false;
                Log.e("FullScreenVideo", "Callback --> " + "onError: " + code + ", " + message);
                sendJsEvent(eventName, 11, null);
        }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d("FullScreenVideo", "Callback --> " + "onFullScreenVideoAdLoad");
                // The ad is stored as soon as it loads, so show can use it before caching
                // finishes.
                cached = false;
                fullScreenAd = ad;
            }
            //视频广告下载结束回调
            @Override
            public void onFullScreenVideoCached() {
                loading = false;
                cached = true;
                Log.d("FullScreenVideo", "Callback --> " + "rewardVideoAd video cached");
            }
            //视频广告下载结束回调
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.d("FullScreenVideo", "Callback --> " + "onFullScreenVideoCached");
                loading = false;
                cached = true;
                fullScreenAd = ad;
                sendJsEvent(eventName, 0, null);
            }
        });
    }

    /**
     * Shows at most once per load. The reference is cleared after showing, so later calls do
     * nothing until another load delivers an ad.
     */
    public void show() {
        if (fullScreenAd != null) {
            fullScreenAd.showFullScreenVideoAd((Activity)context);
            fullScreenAd = null;
        }
    }
}
