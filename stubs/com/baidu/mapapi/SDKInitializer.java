// Stand-in for the Baidu Map SDK (no registry serves it): the SDK set-up that the Application
// runs. The stand-in map has no engine or key to load.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
