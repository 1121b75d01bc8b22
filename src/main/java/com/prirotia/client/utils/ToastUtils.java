/*
 * Shows a short toast; call it on a thread with a Looper, usually the main thread.
 */
package com.prirotia.client.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
