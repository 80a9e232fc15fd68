// Stand-in for the Cocos2d-x engine's Cocos2dxActivity; the engine is not rebuilt here. It keeps
// the activity as the engine's context, shows one solid colour where the game would draw, and
// runs the engine's work on the main looper, as there is no GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class Cocos2dxActivity extends Activity {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View game = new View(this);
        game.setBackgroundColor(Color.rgb(20, 40, 90));
        setContentView(game);
    }

    public void runOnGLThread(Runnable runnable) {
        // Runs it on the UI thread, where the engine queues it on its GL render thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
