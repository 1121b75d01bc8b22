// Stand-in for the Umeng share SDK (no registry serves it). WeChat sign-in answers, on the main
// thread, as the user named by the System property "wechat.user" = "openid,name,gender,iconurl"
// (the last field may itself hold commas); with no such setting it fails as a phone without
// WeChat would.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final String user = System.getProperty("wechat.user");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (user == null) {
                    listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("WeChat is not installed"));
                    return;
                }
                String[] fields = user.split(",", 4);
                String[] keys = {"openid", "name", "gender", "iconurl"};
                Map<String, String> data = new HashMap<>();
                for (int i = 0; i < fields.length; i++) {
                    data.put(keys[i], fields[i]);
                }
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /**
     * The stand-in starts no WeChat screen, so no result comes back to forward.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
