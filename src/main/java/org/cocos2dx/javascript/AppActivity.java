/*
 * Starts the engine's Activity, then hands this Activity to each helper the script reaches:
 * SDKWrapper, JSHelper, UiThread and AdManager. AdManager gets it both as its context and in init,
 * along with the Pangle app id and the splash code id.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import app.ads.AdManager;
import app.ui.UiThread;

import com.galdetix.js.JSHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The Activity Android launches: the engine draws the game, and the helpers the script calls are
 * joined to it here.
 */
public class AppActivity extends Cocos2dxActivity {
    // The app's Pangle settings: its app id and the code id of its splash ad.
    static final String PANGLE_APP_ID = "pangle-app-id";
    static final String SPLASH_CODE_ID = "splash-code-id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helpers are attached only after the engine's own onCreate has run.
        super.onCreate(savedInstanceState);
        SDKWrapper.getInstance().init(this);
        JSHelper.init(this);
        UiThread.init(this);
        // setContext comes before init; AdManagerTest keeps the same order, and init's success
        // callback reads preferences through the context set here.
        AdManager.getInstance().setContext(this);
        AdManager.getInstance().init(this, PANGLE_APP_ID, SPLASH_CODE_ID);
    }
}
