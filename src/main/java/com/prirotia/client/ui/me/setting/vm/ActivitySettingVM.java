/*
 * Backs the settings screen. The constructor registers this object as the click handler, sets up
 * the top bar, and fills in the app version name, the WeChat binding label and the total cache
 * size. Row taps open the change-password, about and user agreement screens, clear the cache, or
 * ask for confirmation before logging out. Confirming the logout starts MainActivity with an exit
 * extra and finishes this activity.
 */
package com.prirotia.client.ui.me.setting.vm;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivitySettingBinding;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.ui.me.helper.AboutUsActivity;
import com.prirotia.client.ui.me.setting.activity.ResetLoginPwdActivity;
import com.prirotia.client.ui.me.setting.activity.SettingActivity;
import com.prirotia.client.ui.me.setting.activity.UserAgreementActivity;
import com.prirotia.client.utils.DataCleanManager;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

/**
 * 设置中心
 */
public class ActivitySettingVM implements View.OnClickListener {
    private SettingActivity activity;
    private ActivitySettingBinding binding;

    public ActivitySettingVM(SettingActivity settingActivity, ActivitySettingBinding binding) {
        this.activity = settingActivity;
        this.binding = binding;
        initTopBar();
        initView();
    }

    private void initTopBar() {
        binding.setEvent(this);
        binding.topBarLayout.topBar.setTitle("设置");
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    private void initView() {
        // getLocalVersionName returns an empty string when the package lookup fails, so the label
        // is then blank.
        binding.tvVersionName.setText(getLocalVersionName());
        //  初始化微信状态
        boolean weChatFlag = PreferencesUtils.getBoolean(activity, "isBindWeChat", false);
        if (weChatFlag) {
            String weChatName = PreferencesUtils.getString(activity, "we_chat_name");
            binding.tvWeChat.setText(weChatName);
        } else {
            binding.tvWeChat.setText("未绑定");
        }
        //  获取整个缓存的文件大小
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(activity);
            LogUtils.i("cacheSize=" + cacheSize);
            binding.tvCache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提醒退出的对话框
     */
    private void alertExit() {
        // Both actions dismiss the dialog first. Only the second action leaves the screen.
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("退出登录")
                .setMessage("确定要退出登录吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The Intent carries exit=true for MainActivity, and this activity is
                        // finished right after starting it, so it does not stay on the back stack.
                        dialog.dismiss();
                        //  跳转到首页
                        Intent stopApp = new Intent(activity, MainActivity.class);
                        //  标记为退出
                        stopApp.putExtra("exit", true);
                        activity.startActivity(stopApp);
                        activity.finish();
                    }
                }).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_update_pwd:
                //  修改密码
                Intent intent = new Intent(activity, ResetLoginPwdActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.ll_about:
                Intent about = new Intent(activity, AboutUsActivity.class);
                activity.startActivity(about);
                break;
            case R.id.ll_user_agreement:
                Intent agreement = new Intent(activity, UserAgreementActivity.class);
                activity.startActivity(agreement);
                break;
            // After clearAllCache the label is set to a fixed "0K" rather than measured again.
            case R.id.ll_clear_cache:
                //  清除缓存
                DataCleanManager.clearAllCache(activity);
                //  修改视图
                binding.tvCache.setText("0K");
                break;
            case R.id.bt_exit:
                //  退出登录
                alertExit();
                break;
        }
    }

    public String getLocalVersionName() {
        String localVersion = "";
        try {
            // Looks up this app's own package with flags 0, which is enough to read versionName.
            PackageInfo packageInfo = activity.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }
}
