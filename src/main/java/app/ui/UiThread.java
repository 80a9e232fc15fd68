/*
 * Runs tasks on the Android main thread. init stores the context and builds a Handler on the main
 * Looper, and runOnMainThread posts through that Handler when called from other threads.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// 封装了应用主线程(UI线程)相关的操作
public class UiThread {
    protected static Handler handler;
    static Context context;
    // 创建一个与主线程绑定的Handler用于发送Runnable到主线程
    public static void init(Context _context) {
        context = _context;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    //判断runnable是否在主线程运行，是的话，直接运行；不是的话，将runnable发送到主线程运行
    public static void runOnMainThread(Runnable runnable) {
        // If init has not run, calls from other threads are dropped, because no handler exists.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            //Sender's thread is MainThread
            ((Activity)context).runOnUiThread(runnable);
        } else {
            //Sender's thread is not MainThread
            if(handler != null){
                handler.post(runnable);
            }
        }
    }
}
