/*
 * Base class for the ad wrappers. bind stores the ad loader, slot code id and Android context that
 * subclasses read. sendJsEvent reports ad outcomes to the game's JavaScript through the Cocos2d-x
 * bridge.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdBase {
    protected TTAdNative adNative = null;
    protected String codeId = null;
    protected Context context = null;

    public String adType = "";

    protected void log(String msg) {
        Log.d("AdInterface", msg);
    }

    /**
     * Builds a call such as onJavaEventEmit("X",0); and adds a third quoted argument when msg is
     * given. The call is queued on the engine's GL thread, where script evaluation runs. The
     * current Cocos2dx context must be a Cocos2dxActivity or the cast fails.
     */
    public void sendJsEvent(String eventName, int err, String msg) {
        String stmt;
        if (msg == null) {
            stmt = "onJavaEventEmit(\"" + eventName + "\"," + err + ");";
        } else {
            stmt = "onJavaEventEmit(\"" + eventName + "\"," + err + ", \"" + msg + "\");";
        }
        log(stmt);
        Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                log("Cocos2dxJavascriptJavaBridge");
                Cocos2dxJavascriptJavaBridge.evalString(stmt);
            }
        });
    }

    public void loadAd(boolean showOnLoad) {
    }
    public void bind(Context _context, TTAdNative _adNative, String _codeId) {
        context = _context;
        adNative = _adNative;
        codeId = _codeId;
    }
    protected void logEvent(String msg) {
        log(msg);
    }
}
