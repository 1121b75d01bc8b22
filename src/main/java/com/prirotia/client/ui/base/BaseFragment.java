/*
 * Shared base for fragments: it builds a state layout with loading, disconnect and empty views,
 * shows short-lived message dialogs and one replaceable progress dialog, and routes permission
 * results to EasyPermissions. onCreate must run before initStateFrameLayout, because that method
 * inflates with the inflater created there. Subclasses supply refreshView, which the disconnect
 * view's refresh button calls. A LifeCycleListener can be stored, but this class itself never
 * invokes it.
 */
package com.prirotia.client.ui.base;

import am.widget.stateframelayout.StateFrameLayout;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.prirotia.client.R;
import com.prirotia.client.network.service.LifeCycleListener;
import com.prirotia.client.widget.LoadingDialog;
import com.prirotia.client.widget.LoadingMessageDialog;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description: Fragment基类
 */

public abstract class BaseFragment extends RxFragment implements EasyPermissions.PermissionCallbacks {

    public StateFrameLayout stateFrameLayout;
    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;
    private LayoutInflater inflater;
    protected LoadingDialog dialog_state;
    private LoadingMessageDialog dialog_message;
    private Handler handler = new Handler();
    public LifeCycleListener mListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(getActivity());//this 指fragment所在的activity一般是getActivity()
    }

    /**
     * The given view must contain a StateFrameLayout with id state_frame_layout; the three state
     * views are inflated with no parent and handed to it.
     */
    public void initStateFrameLayout(View view) {
        mLoadingView = inflater.inflate(R.layout.state_loading_view, null);
        mErrorView = inflater.inflate(R.layout.state_disconnect_view, null);
        mEmptyView = inflater.inflate(R.layout.state_empty_view, null);
        stateFrameLayout = (StateFrameLayout) view.findViewById(R.id.state_frame_layout);
        stateFrameLayout.setLoadingView(mLoadingView);
        stateFrameLayout.setErrorView(mErrorView);
        stateFrameLayout.setEmptyView(mEmptyView);

        // The refresh button is looked up in the disconnect layout, so the error state lets the
        // user retry through refreshView.
        AppCompatButton button = mErrorView.findViewById(R.id.bt_refresh);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshView();
            }
        });
    }

    public abstract void refreshView();

    /**
     * Each call builds a new dialog and overwrites dialog_message, so earlier dialogs stay
     * reachable only through their own delayed check.
     */
    public void showMessageDialog(String message) {
        final LoadingMessageDialog dialog = new LoadingMessageDialog(getActivity(), message);
        dialog_message = dialog;
        dialog.show();
        // After 1500 ms the delayed check closes this dialog, whatever was shown since.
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
     * Closes any showing progress dialog before creating the next one, so repeated calls replace
     * the dialog instead of stacking it.
     */
    public void showStateDialog(String message) {
        dismissStateDialog();
        dialog_state = new LoadingDialog(getActivity(), message);
        dialog_state.show();
    }

    /**
     * Does nothing when no dialog has been created yet or the current one is already hidden.
     */
    public void dismissStateDialog() {
        if (dialog_state != null && dialog_state.isShowing()) {
            dialog_state.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions reports back through onPermissionsGranted or onPermissionsDenied on this
        // fragment; both are empty here, so subclasses override them to react.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    public void setOnLifeCycleListener(LifeCycleListener listener) {
        this.mListener = listener;
    }
}
