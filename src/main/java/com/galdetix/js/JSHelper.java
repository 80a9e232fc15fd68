/*
 * Holds the Activity shared by every helper subclass.
 */
package com.galdetix.js;

import android.app.Activity;

public class JSHelper {
    public static Activity mActivity;

    /**
     * Must run before any subclass method that reads mActivity.
     */
    public static void init(Activity activity) {
        mActivity = activity;
    }
}
