// Stand-in for the Pgyer SDK 2.x update service (no registry serves it): the check finds no
// update and says so on the main thread, unless unregistered first.
package com.pgyersdk.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PgyUpdateManager {
    private static Handler handler;
    private static Runnable check;

    public static void register(Activity activity, final UpdateManagerListener listener) {
        unregister();
        handler = new Handler(Looper.getMainLooper());
        check = new Runnable() {
            @Override
            public void run() {
                listener.onNoUpdateAvailable();
            }
        };
        handler.post(check);
    }

    public static void unregister() {
        if (handler != null) {
            handler.removeCallbacks(check);
            handler = null;
            check = null;
        }
    }
}
