/*
 * Sets up the charging help screen and handles its clicks. The constructor registers this object
 * as the layout's event handler and builds the top bar. After that, taps are routed by view id to
 * other help activities. The five question rows all open one question screen with a position
 * extra. The call row first checks the CALL_PHONE permission, stored under the "callPhoneAsked"
 * preference, before it shows the help dialog.
 */
package com.prirotia.client.ui.me.info.vm;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.utils.ContextUtil;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityRechargeHelperBinding;
import com.prirotia.client.ui.me.helper.QuestionActivity;
import com.prirotia.client.ui.me.helper.RechargeHelperActivity;
import com.prirotia.client.ui.me.helper.RechargeOpeActivity;
import com.prirotia.client.ui.me.helper.UseRechargeActivity;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.widget.HelpDialog;

/******************************************
 * 描述:充电帮助页viewModel
 ******************************************/

public class ActivityRechargeHelperVM implements View.OnClickListener {

    /**
     * The activity is also the Context used for intents, permission checks, toasts and
     * preferences.
     */
    private RechargeHelperActivity activity;
    private ActivityRechargeHelperBinding binding;
    /**
     * Request code sent with the CALL_PHONE permission request, so the permission result can be
     * matched to this request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * The top bar is built at once, so the binding must already be inflated when this runs.
     */
    public ActivityRechargeHelperVM(RechargeHelperActivity activity, ActivityRechargeHelperBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initTopBar();
    }

    private void initTopBar() {
        // Gives this object to the layout as its event variable, so the clickable rows can reach
        // onClick below.
        binding.setEvent(this);
        binding.topBarLayout.topBar.setTitle("充电帮助");
        // The left image button closes the help screen.
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id. Ids that are not listed fall to default and do
        // nothing.
        switch (view.getId()){
            case R.id.rl_recharge:
                Intent rl_recharge = new Intent(activity, RechargeOpeActivity.class);
                activity.startActivity(rl_recharge);
                break;
            case R.id.rl_use_recharge:
                Intent rl_use_recharge = new Intent(activity, UseRechargeActivity.class);
                activity.startActivity(rl_use_recharge);
                break;
            // The five question rows differ only in the "position" extra, 0 to 4. For example,
            // rl_question_3 sends 2.
            case R.id.rl_question_1:
                Intent rl_question_1 = new Intent(activity, QuestionActivity.class);
                rl_question_1.putExtra("position", 0);
                activity.startActivity(rl_question_1);
                break;
            case R.id.rl_question_2:
                Intent rl_question_2 = new Intent(activity, QuestionActivity.class);
                rl_question_2.putExtra("position", 1);
                activity.startActivity(rl_question_2);
                break;
            case R.id.rl_question_3:
                Intent rl_question_3 = new Intent(activity, QuestionActivity.class);
                rl_question_3.putExtra("position", 2);
                activity.startActivity(rl_question_3);
                break;
            case R.id.rl_question_4:
                Intent rl_question_4 = new Intent(activity, QuestionActivity.class);
                rl_question_4.putExtra("position", 3);
                activity.startActivity(rl_question_4);
                break;
            case R.id.rl_question_5:
                Intent rl_question_5 = new Intent(activity, QuestionActivity.class);
                rl_question_5.putExtra("position", 4);
                activity.startActivity(rl_question_5);
                break;
            // The call row goes through the permission gate in showHelpDialog instead of opening
            // the dialog directly.
            case R.id.tv_call_phone:
                showHelpDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Has three outcomes. If the permission is held, the help dialog is shown. On the first ask,
     * the permission is requested. In every later case the user is sent to the app settings page.
     * The tap that triggers the request does not show the dialog.
     */
    private void showHelpDialog() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // After an earlier request (the rationale flag is false once the user chose "never ask
            // again") the user is sent to this app's system settings page instead of being asked again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)
                    || PreferencesUtils.getBoolean(activity, "callPhoneAsked")) {
                // A long toast tells the user to grant the permission before the settings page
                // opens.
                Toast.makeText(activity, "请授权！", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a "package:" URI for this app's package name, which points the settings
                // intent at this app's details page.
                Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
            } else {
                // First request: ask directly and let the result arrive asynchronously.
                PreferencesUtils.putBoolean(activity, "callPhoneAsked", true);
                // The flag is stored before the request. The next tap then goes to the settings
                // branch whatever the user answered.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            // Reached only while CALL_PHONE is granted at the time of the tap.
            HelpDialog dialog = new HelpDialog(activity);
            dialog.show();
        }
    }

}
