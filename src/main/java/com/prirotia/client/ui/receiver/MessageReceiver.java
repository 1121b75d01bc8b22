/*
 * Receives the push library's callbacks through XGPushBaseReceiver and mostly logs their outcome
 * under the tag "TPushReceiver". When a notification is shown, it rebroadcasts a fixed-action
 * intent so that a registered listener can react. Register, unregister and tag results are logged
 * with their error code, where 0 is treated as success. Pass-through messages log any custom "key"
 * value. Most callbacks return early when the context is null.
 */
package com.prirotia.client.ui.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {
    public static final String LogTag = "TPushReceiver";

    /**
     * One intent per receiver, with no extras; it is reused for every broadcast.
     */
    private Intent intent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");

    // 通知展示
    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult notifiShowedRlt) {
        if (context == null || notifiShowedRlt == null) {
            return;
        }

        // Sent once for each shown notification; listeners learn only that one appeared, not its
        // contents.
        context.sendBroadcast(intent);
    }

    // 反注册
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // Only errorCode 0 is logged as success; any other code is appended to the failure text.
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Log.d(LogTag, text);
    }

    // 设置tag
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d(LogTag, text);
    }

    // 删除tag
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d(LogTag, text);
    }

    // 通知点击回调
    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
        if (message.getCustomContent() != null) {
            if (context == null) {
                return;
            }
            if (message != null) {
                return;
            }
        }
        return;
    }

    // 注册
    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
        // Both the context and the result must be present; otherwise nothing is logged.
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = message + "注册成功";
            // 在这里拿token
            message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Log.d(LogTag, text);
    }

    // 消息透传
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // The full message text is built first and logged after any custom value is logged.
        String text = "收到消息:" + message.toString();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Only non-empty custom content is parsed. A missing or JSON-null "key" is skipped, and
        // malformed JSON is caught and printed, so the message line is still logged.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d(LogTag, "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d(LogTag, text);
    }
}
