// Stand-in for the Umeng share SDK's WeChat callback screen (no registry serves it): the stand-in
// sign-in never goes through WeChat, so there is no callback to hand on and the screen closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
