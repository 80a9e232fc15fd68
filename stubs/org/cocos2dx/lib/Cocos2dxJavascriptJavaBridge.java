// Stand-in for the Cocos2d-x engine's Cocos2dxJavascriptJavaBridge; there is no script engine
// here, so each statement meant for the game script is logged under this class's name.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String statement) {
        // Nothing runs; the engine evaluates it as script.
        Log.d("Cocos2dxJavascriptJavaBridge", statement);
    }
}
