/*
 * Acts as the app's home activity. Its init registers with EventBus, inflates the home layout
 * through data binding, makes the status bar translucent with dark text, asks for location,
 * storage and phone-state permissions on Android 6.0 and later, and hands the binding to
 * ActivityMainVM. Red-mark events are forwarded to the view model. The back key opens an exit
 * confirmation instead of closing the activity. An intent carrying the exit flag clears the token
 * and profile data and then opens the login screen. onDestroy unregisters from EventBus and the
 * view model.
 */
package com.prirotia.client.ui.main.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.prirotia.client.R;
import com.prirotia.client.databinding.HomeLayoutBinding;
import com.prirotia.client.event.RefreshRedMarkEvent;
import com.prirotia.client.ui.base.BaseFragmentActivity;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.ui.main.vm.ActivityMainVM;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述：APP的首页
 */

public class MainActivity extends BaseFragmentActivity implements OnGetGeoCoderResultListener {

    /**
     * This is the name of the boolean extra read in onNewIntent, where true means log the user
     * out.
     */
    public   static final String TAG_EXIT = "exit";


    private static final int REQUEST_CONTACTS = 1000;
    /**
     * These permissions are checked together, so if any one is missing, all of them are requested.
     */
    private static final String[] PERMISSIONS_CONTACT = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    private HomeLayoutBinding binding;
    private ActivityMainVM vm;

    @Override
    protected int getContentViewId() {
        return R.layout.home_layout;
    }


    @Override
    @Subscribe
    protected void init() {

        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        binding = DataBindingUtil.setContentView(this, R.layout.home_layout);

        //修改状态栏为全透明
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        //设置黑色字体
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        LogUtils.i("检查权限--->" + showCheckPermissions());
        // Runtime permission requests apply only from API 23, since older versions grant
        // permissions at install.
        if (showCheckPermissions()) {
            showSetPermission();
        }
        // The view model gets the binding after it is inflated, and it is the target for red-mark
        // events and for unregister in onDestroy.
        vm = new ActivityMainVM(this, binding);
    }


    /**
     * Delivered on the main thread because it changes views. A true flag calls reSetMark, and a
     * false flag calls removeMark.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshRedMarkEvent event) {
        if (event.isShow()) {
            vm.reSetMark();
        } else {
            vm.removeMark();
        }
    }

    @Override
    protected void onBundleData() {

    }

    private void showSetPermission() {
        // Returns true only when every listed permission has already been granted.
        if (!EasyPermissions.hasPermissions(this, PERMISSIONS_CONTACT)) {
            //没有权限，则向用户请求
            EasyPermissions.requestPermissions(this, "请求获取位置信息", 100, PERMISSIONS_CONTACT);
        }
    }

    /**
     * Overwrites the profile keys with empty strings and false instead of removing them, while the
     * token is cleared separately by the caller.
     */
    private void clearInfo() {
        PreferencesUtils.putString(MainActivity.this, "nickname", "");
        PreferencesUtils.putString(MainActivity.this, "userName", "");
        PreferencesUtils.putString(MainActivity.this, "gender", "");
        PreferencesUtils.putString(MainActivity.this, "pictrue", "");
        PreferencesUtils.putString(MainActivity.this, "birthday", "");
        PreferencesUtils.putString(MainActivity.this, "phone", "");
        PreferencesUtils.putString(MainActivity.this, "we_chat_name", "");
        PreferencesUtils.putBoolean(MainActivity.this, "isBindWeChat", false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key super is skipped, so the default back handling does not run and the
        // activity closes only through the dialog's confirm action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            alertExit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void alertExit() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("退出")
                .setMessage("确定要退出吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Only the confirm action finishes the activity, while cancel just closes
                        // the dialog.
                        MainActivity.this.finish();
                    }
                })
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            boolean isExit = intent.getBooleanExtra(TAG_EXIT, false);
            if (isExit) {
                // Storing a null token makes MainFragment treat the user as logged out on the
                // protected tabs.
                PreferencesUtils.putString(MainActivity.this, "token", null);
                clearInfo();
                Intent intent1 = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        vm.unregister();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CONTACTS:
                //同意授权
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                }
                break;
            default:
                break;

        }
    }


    /**
     * Returns whether the device runs API 23 or higher, which is when runtime permissions must be
     * requested.
     */
    public boolean showCheckPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }
}
