/*
 * Tests the full-screen, interstitial and reward video flows through JSAdsHelper, comparing
 * AppLauncher.script() with the expected onJavaEventEmit statements. Full-screen events carry
 * "AdsEventFullScreenVideo" and reward events carry an empty name, each with a numeric code. The
 * last test drives RewardVideoAd directly through ScriptedAdNative, so it can fire listener
 * callbacks by hand.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galdetix.js.JSAdsHelper;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {
    private static final String FULL_VIDEO_READY = "onJavaEventEmit(\"AdsEventFullScreenVideo\",0);";

    /**
     * Builds the expected reward statements in order; reward(0, 1) gives onJavaEventEmit("",0);
     * followed by onJavaEventEmit("",1);.
     */
    private static List<String> reward(int... codes) {
        String[] statements = new String[codes.length];
        for (int i = 0; i < codes.length; i++) {
            statements[i] = "onJavaEventEmit(\"\"," + codes[i] + ");";
        }
        return Arrays.asList(statements);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullVideoLoadsReportsReadyAndPlays() throws Exception {
        AppLauncher.launch(false);

        JSAdsHelper.loadFullVideo("full-1");
        idle();
        assertEquals(Collections.singletonList(FULL_VIDEO_READY), AppLauncher.script());

        JSAdsHelper.showFullVideo();
        idle();
        // The "played" line must be the first log under TTAdSdk in this test.
        assertEquals("full-screen video played", ShadowLog.getLogsForTag("TTAdSdk").get(0).msg);
    }

    @Test
    public void interstitialWithAnEmptyUnitIdReportsFailure() throws Exception {
        AppLauncher.launch(false);

        // An empty unit id reports code 11 under the full-screen event name.
        JSAdsHelper.loadInterstitial("", false);
        idle();

        assertEquals(Collections.singletonList("onJavaEventEmit(\"AdsEventFullScreenVideo\",11);"), AppLauncher.script());
    }

    @Test
    public void fullVideoLoadWaitsForTheOneUnderway() throws Exception {
        AppLauncher.launch(false);

        JSAdsHelper.preloadFullVideo("full-1");
        // The second preload arrives while the first is still underway and emits nothing, so the
        // first idle yields one ready statement; the third preload starts after that load has
        // finished and adds a second one.
        JSAdsHelper.preloadFullVideo("full-1");
        idle();
        assertEquals(1, AppLauncher.script().size());

        JSAdsHelper.preloadFullVideo("full-1");
        idle();
        assertEquals(Arrays.asList(FULL_VIDEO_READY, FULL_VIDEO_READY), AppLauncher.script());
    }

    @Test
    public void rewardVideoPlaysOnceCachedThenShowHasNoneLeft() throws Exception {
        AppLauncher.launch(false);

        JSAdsHelper.preloadRewardVideo("reward-1");
        idle();
        // Preloading alone emits codes 0, 1, 8 and 2 in this order; as the test name says, the
        // video plays once it is cached.
        assertEquals(reward(0, 1, 8, 2), AppLauncher.script());

        JSAdsHelper.showRewardVideo("reward-1");
        idle();
        // By now no cached video is left, so showing adds only code 11.
        assertEquals(reward(0, 1, 8, 2, 11), AppLauncher.script());
    }

    @Test
    public void rewardVideoReportsBarClickAndPlaybackErrorButNoFailedReward() throws Exception {
        AppActivity app = AppLauncher.launch(false);
        ScriptedAdNative network = new ScriptedAdNative();
        RewardVideoAd video = new RewardVideoAd();
        video.bind(app, network, "reward-1");
        // With ScriptedAdNative the cached callback runs inside load, so rewardListener is set as
        // soon as this returns.
        video.load(true, true);

        network.rewardListener.onAdVideoBarClick();
        network.rewardListener.onVideoError();
        // A failed verification emits nothing; only 10 for the bar click and 13 for the playback
        // error are expected.
        network.rewardListener.onRewardVerify(false, 0, "", 1, "not verified");
        idle();

        assertEquals(reward(10, 13), AppLauncher.script());
    }
}
