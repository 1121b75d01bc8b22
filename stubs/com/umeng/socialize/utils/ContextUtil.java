// Stand-in for the Umeng share SDK (no registry serves it): the app context that UMShareAPI.get
// was given (the Application calls UMShareAPI.get(this) at start).
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context context) {
        ContextUtil.context = context.getApplicationContext();
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}
