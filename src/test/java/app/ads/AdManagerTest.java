/*
 * Robolectric tests of AdManager, driven through the static JSAdsHelper calls the script makes.
 * They cover the permission request, an init that fails on an empty app id, and a load that
 * arrives while the SDK is starting. Each test launches the app with AppLauncher, and resets the
 * AdManager singleton when it needs an init of its own. It then idles the main looper so that
 * posted work runs, and reads the results from log tags and from AppLauncher.script().
 */
package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static java.util.Collections.singletonList;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import com.galdetix.js.JSAdsHelper;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void requestPermissionAsksForThePhoneState() throws Exception {
        AppActivity app = AppLauncher.launch(false);

        // Robolectric records the permission request on the Activity instead of showing a dialog,
        // so the test can read back exactly which permissions were asked for.
        JSAdsHelper.requestPermissionIfNecessary();

        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(app).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void anEmptyAppIdLogsTheFailureAndLeavesAdsOff() throws Exception {
        AppActivity app = AppLauncher.launch(false);
        // The launch already initialized AdManager with the real app id; dropping it lets this
        // test run init again with an empty id.
        AppLauncher.dropAdManager();
        AdManager.getInstance().setContext(app);
        AdManager.getInstance().init(app, "", "splash-1");
        // Init reports its outcome through posted work, so the looper must run before the "code:"
        // line under AdsPangle exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("AdsPangle").stream().anyMatch(item -> item.msg.startsWith("code:")));

        // With ads off, none of these three calls may reach the script or add a view, so the
        // content view keeps only the game as its one child.
        JSAdsHelper.showBanner("banner-1");
        JSAdsHelper.loadFullVideo("full-1");
        JSAdsHelper.preloadRewardVideo("reward-1");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AppLauncher.script().isEmpty());
        assertEquals(1, ((ViewGroup) app.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void aLoadArrivingWhileTheSdkStartsIsDroppedAndTheNextOneWorks() throws Exception {
        AppActivity app = AppLauncher.launch(false);
        AppLauncher.dropAdManager();
        // Clears GenlePrefs so that what this run finds there does not depend on what the launch
        // stored.
        app.getSharedPreferences("GenlePrefs", Context.MODE_PRIVATE).edit().clear().commit();
        // The success callback reads the preferences before it makes the ad network, the moment
        // a call from the script's thread can arrive.
        AdManager.getInstance().setContext(new ContextWrapper(app) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                // This nested load runs inside init's success callback, before the ad network
                // exists, and it is expected to be dropped without emitting anything, not even a
                // failure.
                JSAdsHelper.loadFullVideo("full-1");
                return super.getSharedPreferences(name, mode);
            }
        });
        AdManager.getInstance().init(app, "pangle-app-id", "splash-1");
        shadowOf(Looper.getMainLooper()).idle();

        // The load that comes after init has finished reaches the network, so its single ready
        // event is the only statement expected.
        JSAdsHelper.loadFullVideo("full-1");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(singletonList("onJavaEventEmit(\"AdsEventFullScreenVideo\",0);"), AppLauncher.script());
    }
}
