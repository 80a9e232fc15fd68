/*
 * Starts the ad SDK once and keeps one banner, one full-screen video and one reward video wrapper
 * for the whole process. Callers set the context, then call init. The load and show methods return
 * early until the SDK's success callback has created the ad loader and set initialized. The
 * OnMainThread variants pass the show call to UiThread, so UiThread.init must run first.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.ui.UiThread;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdManager {

    //
    // static instances
    //
    private static AdManager instance = null;

    /**
     * The second null check inside the lock stops a thread that waited on the lock from creating a
     * second instance.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    //
    // internal properties
    //
    protected static volatile boolean initialized = false;
    private TTAdNative adNative;
    private Context context;

    //
    // current active ad objects
    //

    private BannerAd bannerAd = null;
    private FullScreenVideoAd fullScreenAd = null;
    private RewardVideoAd rewardAd = null;

    /**
     * Must run before init succeeds, because the success callback and every wrapper created here
     * use this field, not the ctx passed to init.
     */
    public void setContext(Context ctx) {
        context = ctx;
    }

    public void init(Context ctx,  String appId, String splashUnitId) {
        if (initialized) return;
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appId)            //穿山甲提供的appId，必填参数
                .useTextureView(true)                 //使用TextureView控件播放视频
                .allowShowNotify(true)                //是否允许sdk展示通知栏提示
                .debug(false)
                .directDownloadNetworkType(4, 3)//允许直接下载的网络状态集合
                .supportMultiProcess(true)           //是否支持多进程
                .needClearTaskReset()
                .build();
        // An exception while starting init is logged and swallowed. initialized then stays false,
        // so later load and show calls do nothing.
        try {
            TTAdSdk.init(ctx, config, new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    Log.d("AdsPangle", "success");
                    // The first successful init stores isFirstTime as false while isFirstRun keeps
                    // the old value. The splash below is therefore skipped on the very first run
                    // and loaded on each later one.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("GenlePrefs", Context.MODE_PRIVATE);
                    boolean isFirstRun = sharedPreferences.getBoolean("isFirstTime", true);
                    if (isFirstRun) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("isFirstTime", false);
                        editor.apply();
                    }
                    // adNative is null until this runs; the load and show methods below rely on
                    // initialized, which is set only once adNative exists.
                    adNative = TTAdSdk.getAdManager().createAdNative(context);
                    initialized = true;
                    if (adNative != null && !isFirstRun) {
                        SplashAd splashAd = new SplashAd();
                        splashAd.bind(context, adNative, splashUnitId);
                        splashAd.reloadAd();
                    }
                }
                @Override
                public void fail(int code, String message) {
                    Log.e("AdsPangle", "code:" + code + " msg:" + message);
                }});
        } catch (Exception e) {
            Log.e("AdsPangle", e.getLocalizedMessage());
        }
    }

    /**
     * fullScreenAd is checked before posting and again on the main thread. With no wrapper,
     * nothing is posted.
     */
    public void showFullScreenVideoOnMainThread() {
        Log.d("AdsPangle", "showFullVideo");
        if (fullScreenAd != null) {
            UiThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    showFullScreenVideo();
                }
            });
        }
    }

    public void showFullScreenVideo() {
        if (fullScreenAd != null) {
            fullScreenAd.show();
        }
    }

    /**
     * The wrapper is created on the first call only, so later codeId values are ignored. Each call
     * reloads the same wrapper, which ignores calls while its own load is still in flight.
     */
    public void loadFullScreenVideo(String codeId, Boolean preload) {
        if (!initialized) return;
        if (fullScreenAd == null) {
            fullScreenAd = new FullScreenVideoAd();
            fullScreenAd.bind(context, adNative, codeId);
        }
        fullScreenAd.load(preload);
    }

    public void showRewardVideoOnMainThread(String codeId) {
        Log.d("AdsPangle", "showRewardVideoOnMainThread");
        if (rewardAd != null) {
            UiThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    showRewardVideo(codeId);
                }
            });
        }
    }

    /**
     * The wrapper is dropped after showing, so the next loadRewardVideo creates and loads a new
     * one.
     */
    public void showRewardVideo(String codeId) {
        Log.d("AdsPangle", "showRewardVideo");
        if (rewardAd != null) {
            rewardAd.show();
            rewardAd = null;
        }
    }

    public void requestPermission() {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
    }

    public void loadRewardVideo(String codeId) {
        // note: we're using same rewardAd for all reward videos
        // however we preload a rewardAd, show and then clear it
        // call AdManager loadRewardVideo again to preload new video
        if (!initialized) return;
        // Only loads when no wrapper is held. The second true makes the wrapper show the video
        // itself as soon as it is cached.
        if (rewardAd == null) {
            rewardAd = new RewardVideoAd();
            rewardAd.bind(context, adNative, codeId);
            rewardAd.load(true, true);
        }
    }

    public void hideBanner() {
        if (bannerAd != null) {
            bannerAd.hide();
        }
    }

    public void showBannerOnMainThread(String codeId) {
        UiThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                showBanner(codeId);
            }
        });
    }

    /**
     * The first call builds the banner with a 300 by 45 size request; later calls reuse it and
     * ignore codeId.
     */
    public void showBanner(String codeId) {
        if (!initialized) return;
        Log.d("AdsPangle", "showBanner: " + codeId);
        if (bannerAd == null) {
            bannerAd = new BannerAd();
            bannerAd.configure(context, adNative, codeId, 300, 45);
        }
        bannerAd.show();
    }
}
