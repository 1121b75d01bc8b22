// Stand-in for the Tencent XG push 3.x SDK (no registry serves it): registration always succeeds,
// on the main thread, with a token made once per process. The result also goes to the app's
// XGPushBaseReceiver as a FEEDBACK broadcast of type "register".
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {
    private static final String TAG = "XGPushManager";
    private static String token;

    public static void registerPush(final Context context, final String account, final XGIOperateCallback callback) {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (XGPushConfig.debug) {
                    Log.d(TAG, "registered account " + account + " with token " + token);
                }
                callback.onSuccess(token, 0);
                context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK)
                        .setPackage(context.getPackageName())
                        .putExtra(XGPushBaseReceiver.EXTRA_TYPE, XGPushBaseReceiver.TYPE_REGISTER)
                        .putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, 0)
                        .putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token));
            }
        });
    }
}
