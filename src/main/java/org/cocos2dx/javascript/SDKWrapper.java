/*
 * Holds one eagerly created, process-wide instance whose context stays null until init is called;
 * each later init replaces the context.
 */
package org.cocos2dx.javascript;

import android.content.Context;

/**
 * One shared instance holding the context that AppActivity gives it.
 */
public class SDKWrapper {
    private static final SDKWrapper instance = new SDKWrapper();
    private Context context;

    public static SDKWrapper getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
