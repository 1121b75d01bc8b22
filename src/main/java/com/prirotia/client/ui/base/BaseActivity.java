/*
 * Base class for screens. onCreate sets the layout from getContentViewId and then calls
 * onBundleData and init, which subclasses implement. It also offers a loading, error and empty
 * state frame whose error button calls refreshView, message dialogs that close on their own
 * through one Handler, a long message dialog closed on request, a single replaceable progress
 * dialog, and keyboard hiding. As an RxFragmentActivity it can serve as the lifecycle provider
 * that HttpRxObservable binds to.
 */
package com.prirotia.client.ui.base;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.prirotia.client.R;
import com.prirotia.client.widget.LoadingDialog;
import com.prirotia.client.widget.LoadingMessageDialog;

/**
 * @Description: Activity基类
 */

public abstract class BaseActivity extends RxFragmentActivity {

    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;
    private LayoutInflater inflater;
    public StateFrameLayout stateFrameLayout;
    protected LoadingDialog dialog_state;
    /**
     * Holds only the latest short dialog; each one closes itself on its own timer, whatever this
     * field holds.
     */
    private LoadingMessageDialog dialog_message;
    private LoadingMessageDialog dialog_long_message;
    /**
     * Created with the activity on the main thread, so the posted dismissals also run there.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        // A subclass whose init calls DataBindingUtil.setContentView replaces this view, and the
        // layout set there is the one that shows.
        setContentView(getContentViewId());
        // onBundleData always runs before init: init reads what it stored.
        onBundleData();
        init();
    }

    /**
     * Call after init has set the content view that holds state_frame_layout.
     */
    public void initStateFrameLayout() {
        // These are inflated without a parent, so the root layout_ attributes of these layouts are
        // ignored.
        mLoadingView = inflater.inflate(R.layout.state_loading_view, null);
        mErrorView = inflater.inflate(R.layout.state_disconnect_view, null);
        mEmptyView = inflater.inflate(R.layout.state_empty_view, null);
        // Requires a view with id state_frame_layout in the current content view; otherwise
        // stateFrameLayout is null and the next call fails.
        stateFrameLayout = (StateFrameLayout) findViewById(R.id.state_frame_layout);
        stateFrameLayout.setLoadingView(mLoadingView);
        stateFrameLayout.setErrorView(mErrorView);
        stateFrameLayout.setEmptyView(mEmptyView);

        // The retry button is in the disconnect layout, and a tap hands over to the subclass's
        // refreshView.
        AppCompatButton button = mErrorView.findViewById(R.id.bt_refresh);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshView();
            }
        });
    }

    public void showMessageDialog(String message) {
        // Example: showMessageDialog("x") shows a dialog that dismisses itself 1500 ms later, and
        // showShortMessageDialog does the same after 1000 ms.
        dialog_message = showMessageDialog(message, 1500);
    }

    public void showShortMessageDialog(String message) {
        dialog_message = showMessageDialog(message, 1000);
    }

    /**
     * Stays up until dismissLongMessageDialog, or until the activity goes.
     */
    public void showLongMessageDialog(String message) {
        dialog_long_message = new LoadingMessageDialog(this, message);
        dialog_long_message.show();
    }

    /**
     * Leaves the long message readable for 3 s before it closes.
     */
    public void dismissLongMessageDialog() {
        // Captured now, so the delayed close targets the dialog that was showing at call time,
        // even if showLongMessageDialog opens another one within the 3 s.
        final LoadingMessageDialog dialog = dialog_long_message;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check covers a call made without any earlier showLongMessageDialog, and
                // isShowing skips a dialog that is already closed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 3000);
    }

    private LoadingMessageDialog showMessageDialog(String message, long duration) {
        final LoadingMessageDialog dialog = new LoadingMessageDialog(this, message);
        dialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips a dialog that was already closed before the delay ran out.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, duration);
        return dialog;
    }

    public void showStateDialog(String message) {
        // Closes any previous progress dialog before the field is overwritten; otherwise that
        // dialog would stay on screen with no reference left to dismiss it.
        dismissStateDialog();
        dialog_state = new LoadingDialog(this, message);
        dialog_state.show();
    }

    public void dismissStateDialog() {
        if (dialog_state != null && dialog_state.isShowing()) {
            dialog_state.dismiss();
        }
    }

    public void hideKeyboard(View v) {
        // Needs a view in this window, because the keyboard is closed by that view's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Called by the error view's retry button once initStateFrameLayout has run.
     */
    public abstract void refreshView();

    protected abstract int getContentViewId();

    protected abstract void init();

    protected abstract void onBundleData();
}
