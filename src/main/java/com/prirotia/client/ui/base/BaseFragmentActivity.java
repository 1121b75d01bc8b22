/*
 * Shared base for activities: onCreate makes a QMUIWindowInsetLayout the whole content view, gives
 * it the id from getContentViewId, then calls onBundleData and init in that order. It also offers
 * a state layout with loading, disconnect and empty views, short-lived message dialogs, one
 * replaceable progress dialog, keyboard helpers and back-stack popping by fragment class name.
 * Every lifecycle callback from onStart to onDestroy is forwarded to an optional
 * LifeCycleListener. Permission results go through EasyPermissions and are only logged.
 */
package com.prirotia.client.ui.base;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.prirotia.client.R;
import com.prirotia.client.network.service.LifeCycleListener;
import com.prirotia.client.utils.Density;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.widget.LoadingDialog;
import com.prirotia.client.widget.LoadingMessageDialog;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description: FragmentActivity基类
 */

public abstract class BaseFragmentActivity extends RxFragmentActivity implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "QMUIFragmentActivity";
    /**
     * Root view of the activity; its id comes from getContentViewId, so code can find this
     * container by that id.
     */
    private QMUIWindowInsetLayout mFragmentContainer;
    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;
    private LayoutInflater inflater;
    public StateFrameLayout stateFrameLayout;
    protected LoadingDialog dialog_state;
    private LoadingMessageDialog dialog_message;
    private Handler handler = new Handler();
    public LifeCycleListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentContainer = new QMUIWindowInsetLayout(this);
        mFragmentContainer.setId(getContentViewId());
        // The inflater is created before init runs, so init may already call initStateFrameLayout.
        inflater =LayoutInflater.from(this);
        setContentView(mFragmentContainer);
        // onBundleData runs before init, so any state it sets is available when init builds the
        // screen.
        onBundleData();
        init();
    }

    /**
     * Delegates to Density.setDefault with this activity.
     */
    public void setOrientation() {
        Density.setDefault(this);
    }

    /**
     * Looks up state_frame_layout among the activity's own views, so it only works once a layout
     * holding that id has been placed inside the root container, and only after onCreate has
     * created the inflater.
     */
    public void initStateFrameLayout() {
        mLoadingView = inflater.inflate(R.layout.state_loading_view, null);
        mErrorView = inflater.inflate(R.layout.state_disconnect_view, null);
        mEmptyView = inflater.inflate(R.layout.state_empty_view, null);
        stateFrameLayout = (StateFrameLayout) findViewById(R.id.state_frame_layout);
        stateFrameLayout.setLoadingView(mLoadingView);
        stateFrameLayout.setErrorView(mErrorView);
        stateFrameLayout.setEmptyView(mEmptyView);

        AppCompatButton button = mErrorView.findViewById(R.id.bt_refresh);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Same timed dialog as in BaseFragment: each call makes a new dialog that a check posted 1500
     * ms later dismisses if it is still showing, while dialog_message keeps only the latest.
     */
    public void showMessageDialog(String message) {
        final LoadingMessageDialog dialog = new LoadingMessageDialog(this, message);
        dialog_message = dialog;
        dialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 1500);
    }

    /**
     * Dismisses the previous progress dialog before replacing it, so repeated calls do not stack
     * dialogs.
     */
    public void showStateDialog(String message) {
        dismissStateDialog();
        dialog_state = new LoadingDialog(this, message);
        dialog_state.show();
    }

    /**
     * Does nothing when no dialog exists yet or the current one is already hidden.
     */
    public void dismissStateDialog() {
        if (dialog_state != null && dialog_state.isShowing()) {
            dialog_state.dismiss();
        }
    }

    /**
     * Uses the view's window token, so the view must be attached to a window for the keyboard to
     * close.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Requests the keyboard for the view with flags 0; the view should hold focus for the request
     * to take effect.
     */
    public void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, 0);
    }

    /**
     * Only one listener is held: a later call replaces the earlier one, and passing null stops
     * lifecycle forwarding.
     */
    public void setOnLifeCycleListener(LifeCycleListener listener) {
        this.mListener = listener;
    }

    protected abstract void onBundleData();

    protected abstract void init();

    /**
     * Id given to the root container in onCreate.
     */
    protected abstract int getContentViewId();

    /**
     * Pops entries above the one named by the class's simple name and keeps that entry; this
     * relies on fragments being added to the back stack under their simple names, and if no entry
     * has that name, nothing is popped.
     */
    public void popBackStack(Class<? extends BaseFragment> clazz) {
        getSupportFragmentManager().popBackStack(clazz.getSimpleName(), 0);
    }

    /**
     * Same lookup, but POP_BACK_STACK_INCLUSIVE also removes the named entry itself.
     */
    public void popBackStackInclusive(Class<? extends BaseFragment> clazz) {
        getSupportFragmentManager().popBackStack(clazz.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Each lifecycle override calls super first, then forwards to the listener only when one is
     * set.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mListener != null) {
            mListener.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mListener != null) {
            mListener.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mListener != null) {
            mListener.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mListener != null) {
            mListener.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mListener != null ) {
            mListener.onDestroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Logs the request code, then lets EasyPermissions dispatch to onPermissionsGranted or
        // onPermissionsDenied below.
        LogUtils.i("onRequestPermissionsResult=" + requestCode);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.i("onPermissionsGranted=" + requestCode);
    }

    /**
     * Denied permissions are only logged by request code; the perms list itself is not printed.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.i("onPermissionsDenied=" + requestCode);
        LogUtils.i("requestCode=" + requestCode + "list====");
    }
}
