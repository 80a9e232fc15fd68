/*
 * Tests the banner's show, hide and show-again cycle with a preloaded replacement, a dislike made
 * through the Close control, and an enforced dislike. The first two go through JSAdsHelper and
 * find the banner as the first child of the content view's second child, the container above the
 * game. They count loads by the "load success!" lines logged under AdInterface. The third test
 * drives BannerAd directly with ScriptedAdNative, so it can fire the dislike callback by hand.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galdetix.js.JSAdsHelper;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    private static View banner(AppActivity app) {
        // Child 0 of the content view is the game and child 1 is the banner container, which must
        // exist or the cast value is null; an empty container gives null.
        ViewGroup container = (ViewGroup) ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(1);
        return container.getChildCount() == 0 ? null : container.getChildAt(0);
    }

    private static long loaded() {
        return ShadowLog.getLogsForTag("AdInterface").stream().filter(item -> item.msg.equals("load success!")).count();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showHideAndShowAgainShowsTheLoadedReplacementAtTheBottom() throws Exception {
        AppActivity app = AppLauncher.launch(false);

        JSAdsHelper.showBanner("banner-1");
        idle();
        View first = banner(app);
        assertNotNull(first);
        // The banner's bottom equals its parent's height, so it sits at the bottom of the
        // container.
        assertEquals(((View) first.getParent()).getHeight(), first.getBottom());

        JSAdsHelper.hideBanner();
        idle();
        assertNull(banner(app));
        // Hiding already loads the next banner, which gives two loads: one was shown and one is
        // waiting.
        assertEquals("the replacement is loaded", 2, loaded());

        JSAdsHelper.showBanner("banner-1");
        idle();
        assertNotSame(first, banner(app));
        // Showing again uses the waiting banner, so the load count stays at two.
        assertEquals("the replacement is shown, not loaded again", 2, loaded());
    }

    @Test
    public void dislikeThroughTheCloseControlShowsANewBanner() throws Exception {
        AppActivity app = AppLauncher.launch(false);
        JSAdsHelper.showBanner("banner-1");
        idle();
        View first = banner(app);

        ArrayList<View> close = new ArrayList<>();
        // Finds the Close control by its content description; clicking it makes a dislike that is
        // not enforced, after which a new banner is expected.
        first.findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).performClick();
        idle();

        assertNotNull(banner(app));
        assertNotSame(first, banner(app));
    }

    @Test
    public void enforcedDislikeLeavesTheSlotEmpty() throws Exception {
        AppActivity app = AppLauncher.launch(false);
        ScriptedAdNative network = new ScriptedAdNative();
        BannerAd bannerAd = new BannerAd();
        // ScriptedAdNative serves and renders at once, so show adds the view synchronously and no
        // looper idle is needed.
        bannerAd.configure(app, network, "banner-1", 300, 45);
        bannerAd.show();
        assertEquals(1, bannerAd.container.getChildCount());

        // The third argument true marks the dislike as enforced: the slot should empty and no new
        // load should start, so loads stays at one.
        network.dislikeCallback.onSelected(0, "Not interested", true);

        assertEquals(0, bannerAd.container.getChildCount());
        assertEquals("no new banner is loaded", 1, network.loads);
    }
}
