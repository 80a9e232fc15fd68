/*
 * Static entry points that forward ad requests to the AdManager singleton. Each method writes a
 * debug log with its own name and then makes one AdManager call, so they keep no state. The
 * full-screen load methods differ only in the Boolean they pass, and the two full-screen show
 * methods make the same call.
 */
package com.galdetix.js;

import android.util.Log;

import app.ads.AdManager;

public class JSAdsHelper extends JSHelper {
    private static final String LOG_TAG = "JSAdsHelper";

    public static void showBanner(String unitId) {
        Log.d(LOG_TAG, "showBanner");
        AdManager.getInstance().showBannerOnMainThread(unitId);
    }

    public static void preloadFullVideo(String unitId) {
        Log.d(LOG_TAG, "preloadFullVideo");
        // Passes TRUE where loadFullVideo passes FALSE; this flag is the only difference between
        // the two calls.
        AdManager.getInstance().loadFullScreenVideo(unitId, Boolean.TRUE);
    }

    public static void loadFullVideo(String unitId) {
        Log.d(LOG_TAG, "loadFullVideo");
        AdManager.getInstance().loadFullScreenVideo(unitId, Boolean.FALSE);
    }

    public static void preloadRewardVideo(String unitId) {
        Log.d(LOG_TAG, "preloadRewardVideo");
        AdManager.getInstance().loadRewardVideo(unitId);
    }


    /**
     * Same AdManager call as the two full-video loaders, but the caller chooses the flag, passed
     * on as loadOnly.
     */
    public static void loadInterstitial(String unitId, Boolean loadOnly) {
        Log.d(LOG_TAG, "loadInterstitial");
        AdManager.getInstance().loadFullScreenVideo(unitId, loadOnly);
    }

    /**
     * Makes the same call as showFullVideo and takes no unit id, so it acts on whatever
     * full-screen video AdManager has loaded.
     */
    public static void showInterstitial() {
        Log.d(LOG_TAG, "showInterstitial");
        AdManager.getInstance().showFullScreenVideoOnMainThread();
    }
    public static void showRewardVideo(String unitId) {
        Log.d(LOG_TAG, "showRewardVideo");
        AdManager.getInstance().showRewardVideoOnMainThread(unitId);
    }

    public static void showFullVideo() {
        Log.d(LOG_TAG, "showFullVideo");
        AdManager.getInstance().showFullScreenVideoOnMainThread();
    }

    public static void hideBanner() {
        Log.d(LOG_TAG, "hideBanner");
        AdManager.getInstance().hideBanner();
    }

    /**
     * Same body as JsShareHelper.requestPermissionIfNecessary, apart from the log tag.
     */
    public static void requestPermissionIfNecessary() {
        Log.d(LOG_TAG, "requestPermissionIfNecessary");
        AdManager.getInstance().requestPermission();
    }
}
