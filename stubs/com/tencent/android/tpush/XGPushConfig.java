// Stand-in for the Tencent XG push 3.x SDK (no registry serves it): push settings.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    static boolean debug;

    /**
     * With debug on, XGPushManager logs its operations.
     */
    public static void enableDebug(Context context, boolean debug) {
        XGPushConfig.debug = debug;
    }
}
