/*
 * Script-facing share helpers. Some methods only log. Others use the mActivity inherited from
 * JSHelper, so init must run before them.
 */
package com.galdetix.js;

import android.util.Log;

import app.ads.AdManager;
import app.image.ImageUtil;
import app.image.ShareUtil;

public class JsShareHelper extends JSHelper {
    /**
     * Most methods here log with "JSCallHelper" instead of this tag.
     */
    private static final String LOG_TAG = "JSHelper";

    public static void share(String title) {
        Log.d("JSCallHelper", "share:" + title);
    }

    /**
     * Only logs the URL, and the width and height are not read.
     */
    public static void shareImage(String imageUrl, int width, int height) {
        Log.d("JSCallHelper", "shareImage:" + imageUrl);
    }

    /**
     * The title and the shared mActivity are passed to ShareUtil.
     */
    public static void shareImage(String title) {
        Log.d("JSCallHelper", "shareImage:" + title);
        ShareUtil.shareImage(mActivity, title);
    }

    public static void shareLink(String link) {
        Log.d("JSCallHelper", "share:" + link);
    }

    public static void downloadImageToPictures(String imageUrl) {
        // Unlike the other methods here, this one writes no log line.
        ImageUtil.loadAndSaveImage(mActivity, imageUrl);
    }

    public static void requestPermissionIfNecessary() {
        Log.d(LOG_TAG, "requestPermissionIfNecessary");
        AdManager.getInstance().requestPermission();
    }
}
