/*
 * Writes each analytics event as one Android log line under a fixed tag, which
 * JSAnalyticsHelperTest reads back to check the exact text.
 */
package app.analytics;

import android.util.Log;

import org.json.JSONObject;

/**
 * Tracks analytics events by logging each one: its name and, when there are any, its properties
 * as JSON.
 */
public class AnalyticsTracker {
    private static final String LOG_TAG = "AnalyticsTracker";

    public static void trackEvent(String name, JSONObject properties) {
        // Null and an empty object both log the bare name, so the log cannot tell the two apart.
        if (properties == null || properties.length() == 0) {
            Log.i(LOG_TAG, name);
        } else {
            Log.i(LOG_TAG, name + " " + properties);
        }
    }
}
