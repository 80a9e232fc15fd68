/*
 * Tests what a launch shows depending on the "isFirstTime" flag in GenlePrefs. A first launch
 * stores false and shows only the game. A launch that finds false already stored puts a splash
 * FrameLayout over the game, and the splash empties once the looper has run five simulated
 * seconds.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static ViewGroup content(AppActivity app) {
        return app.findViewById(android.R.id.content);
    }

    @Test
    public void firstLaunchRecordsThatItRanAndShowsNoSplash() throws Exception {
        AppActivity app = AppLauncher.launch(false);

        // The read defaults to true, so reading false proves that the launch wrote the flag.
        assertFalse(app.getSharedPreferences("GenlePrefs", Context.MODE_PRIVATE).getBoolean("isFirstTime", true));
        assertEquals("only the game is shown", 1, content(app).getChildCount());
    }

    @Test
    public void laterLaunchShowsTheSplashOverTheGameUntilItCloses() throws Exception {
        AppActivity app = AppLauncher.launch(true);

        assertEquals(2, content(app).getChildCount());
        FrameLayout splash = (FrameLayout) content(app).getChildAt(1);
        assertEquals("Ad", ((TextView) splash.getChildAt(0)).getText().toString());
        // The splash's ad view fills the content width.
        assertEquals(content(app).getWidth(), splash.getChildAt(0).getWidth());

        // Running five simulated seconds lets the delayed close happen, which removes the ad view
        // from the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, splash.getChildCount());
    }
}
