// Stand-in for the Tencent XG push 3.x SDK (no registry serves it): the app's push receiver base.
// It handles two broadcast actions (declare both in the receiver's intent filter):
// - ACTION_PUSH_MESSAGE: a pass-through message, extras "title", "content", "custom_content";
// - ACTION_FEEDBACK: extra "type" names the callback: "register" ("error_code", "token"),
//   "unregister" ("error_code"), "set_tag" / "delete_tag" ("error_code", "tag_name"),
//   "clicked" ("custom_content"), "showed" (no extras).
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    static final String EXTRA_TYPE = "type";
    static final String EXTRA_ERROR_CODE = "error_code";
    static final String EXTRA_TOKEN = "token";
    static final String TYPE_REGISTER = "register";

    @Override
    public void onReceive(Context context, Intent intent) {
        String customContent = intent.getStringExtra("custom_content");
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra("title"),
                    intent.getStringExtra("content"), customContent));
            return;
        }
        if (!ACTION_FEEDBACK.equals(intent.getAction())) {
            return;
        }
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        String type = String.valueOf(intent.getStringExtra(EXTRA_TYPE));
        switch (type) {
            case TYPE_REGISTER:
                onRegisterResult(context, errorCode, new XGPushRegisterResult(intent.getStringExtra(EXTRA_TOKEN)));
                break;
            case "unregister":
                onUnregisterResult(context, errorCode);
                break;
            case "set_tag":
                onSetTagResult(context, errorCode, intent.getStringExtra("tag_name"));
                break;
            case "delete_tag":
                onDeleteTagResult(context, errorCode, intent.getStringExtra("tag_name"));
                break;
            case "clicked":
                onNotifactionClickedResult(context, new XGPushClickedResult(customContent));
                break;
            case "showed":
                onNotifactionShowedResult(context, new XGPushShowedResult());
                break;
            default:
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt);
}
