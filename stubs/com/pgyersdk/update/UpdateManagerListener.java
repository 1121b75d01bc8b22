// Stand-in for the Pgyer SDK 2.x (no registry serves it): update check callbacks and helpers.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpdateManagerListener {
    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    /**
     * Reads an update result of the form {"downloadURL":"..."}.
     */
    public static AppBean getAppBeanFromString(String result) {
        AppBean bean = new AppBean();
        try {
            bean.setDownloadURL(new JSONObject(result).optString("downloadURL", null));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Hands the download to whatever opens the URL (a browser).
     */
    public static void startDownloadTask(Activity activity, String downloadUrl) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
    }
}
