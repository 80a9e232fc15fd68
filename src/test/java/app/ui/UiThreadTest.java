/*
 * Checks that UiThread.runOnMainThread, called from another thread, posts its work rather than
 * running it on the caller. The work runs only when the paused main looper is idled, and it runs
 * on the looper's thread.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.AppLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UiThreadTest {

    @Test
    public void workFromAnotherThreadRunsLaterOnTheMainThread() throws Exception {
        AppLauncher.launch(false);
        List<Thread> ranOn = new ArrayList<>();

        Thread gl = new Thread(() -> UiThread.runOnMainThread(() -> ranOn.add(Thread.currentThread())));
        gl.start();
        // join makes sure the post has happened before the test checks that nothing has run yet.
        gl.join();
        assertTrue(ranOn.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread(), ranOn.get(0));
    }
}
