/*
 * Shared test setup. launch resets AdManager and can mark the app as launched before. It then
 * starts the package's launcher Activity through Robolectric with its launch intent and idles the
 * main looper, so onCreate's posted work is done when a test begins. script() returns the
 * statements the bridge logged under Cocos2dxJavascriptJavaBridge.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.ads.AdManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Launches the app under Robolectric as a device does, and reads what reached the game script.
 */
public class AppLauncher {

    /**
     * A later launch finds what an earlier one left in the app's preferences, so it shows the
     * splash.
     */
    public static AppActivity launch(boolean later) throws Exception {
        // AdManager is held in static fields, so dropping it first means no earlier test's
        // instance or initialized flag is seen.
        dropAdManager();
        Context context = RuntimeEnvironment.getApplication();
        if (later) {
            // commit writes synchronously before the Activity is built, so onCreate already reads
            // false.
            context.getSharedPreferences("GenlePrefs", Context.MODE_PRIVATE).edit()
                    .putBoolean("isFirstTime", false).commit();
        }
        // Uses the manifest's launcher intent, so the Activity started is the one a device would
        // start; asSubclass throws if that class is not an AppActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends AppActivity> activity =
                Class.forName(launch.getComponent().getClassName()).asSubclass(AppActivity.class);
        // setup() takes the Activity through create, start and resume and makes it visible.
        AppActivity app = Robolectric.buildActivity(activity, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    /**
     * Drops the shared AdManager and its state, as a new process starts without them.
     */
    public static void dropAdManager() throws Exception {
        // Reflection needs AdManager's two static fields to be named exactly "instance" and
        // "initialized"; renaming either one makes this throw NoSuchFieldException.
        for (String name : new String[]{"instance", "initialized"}) {
            Field field = AdManager.class.getDeclaredField(name);
            field.setAccessible(true);
            // Both fields are static, so the target is null; instance becomes null and initialized
            // becomes false.
            field.set(null, name.equals("instance") ? null : false);
        }
    }

    /**
     * The statements that reached the script, in order.
     */
    public static List<String> script() {
        List<String> statements = new ArrayList<>();
        // Each log message under this tag is one statement, kept in the order it was logged during
        // the current test.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            statements.add(item.msg);
        }
        return statements;
    }
}
