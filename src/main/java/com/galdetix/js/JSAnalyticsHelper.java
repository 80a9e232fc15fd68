/*
 * Turns script calls into AnalyticsTracker events. The parameterised methods put one value into a
 * JSONObject whose key gets a "#" prefix, then track an event whose name also starts with "#". Any
 * exception from building or sending the event is caught and ignored, so callers never see an
 * error.
 */
package com.galdetix.js;

import android.util.Log;

import app.analytics.AnalyticsTracker;

import org.json.JSONObject;

public class JSAnalyticsHelper extends JSHelper {
    private static final String LOG_TAG = "JSAnalyticsHelper";

    /**
     * Sends the name as given, with no "#" prefix and null properties.
     */
    public static void event(String name) {
        AnalyticsTracker.trackEvent(name, null);
    }
    public static void event(String eventId,String key, int value) {
        Log.d(LOG_TAG, eventId + ":" + key);
        try {
            JSONObject jsonobj = new JSONObject();
            // For example, event("win", "score", 3) tracks "#win" with {"#score": 3}.
            jsonobj.put("#" + key, value);
            AnalyticsTracker.trackEvent("#" + eventId, jsonobj);
        } catch (Exception e) {

        }
    }

    public static void playLevel(String level) {
        Log.d(LOG_TAG, "playLevel " + level);
        try {
            JSONObject jsonobj = new JSONObject();
            jsonobj.put("#level", level);
            AnalyticsTracker.trackEvent("#playLevel", jsonobj);
        } catch (Exception e) {

        }
    }

    public static void shareStartActivity() {
        Log.d(LOG_TAG, "shareStartActivity ");
        // No properties are attached, so no try block is needed here.
        AnalyticsTracker.trackEvent("#shareStartActivity", null);
    }
    public static void shareImage(String scene) {
        Log.d(LOG_TAG, "shareImage " + scene);

        try {
            JSONObject jsonobj = new JSONObject();
            jsonobj.put("#scene", scene);
            // The event name is "#ShareImage", with a capital S.
            AnalyticsTracker.trackEvent("#ShareImage", jsonobj);
        } catch (Exception e) {

        }
    }
}
