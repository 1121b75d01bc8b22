/*
 * Base for FrameLayout pages that open fragments through a HomeControlListener set on them from
 * outside. Subclasses provide a title, a reload step, and handlers for permission and activity
 * results that callers pass in. Child view state is neither saved nor restored, because both
 * dispatch methods have empty bodies.
 */
package com.prirotia.client.ui.base;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.prirotia.client.R;

/**
 * @Description: FrameLayout基类
 */

public abstract class BaseFrameLayout extends FrameLayout {

    protected StateFrameLayout stateFrameLayout;
    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;
    private LayoutInflater inflater;

    private HomeControlListener mHomeControlListener;

    public BaseFrameLayout(@NonNull Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initTopBar();
    }

    /**
     * Inflates the three state views with no parent, using state_error_view for the error state.
     */
    protected void initStateFrameLayout() {
        mLoadingView = inflater.inflate(R.layout.state_loading_view, null);
        mErrorView = inflater.inflate(R.layout.state_error_view, null);
        mEmptyView = inflater.inflate(R.layout.state_empty_view, null);
    }

    /**
     * Does nothing until setHomeControlListener has supplied a listener.
     */
    protected void startFragment(BaseFragment baseFragment) {
        if (mHomeControlListener != null) {
            mHomeControlListener.startFragment(baseFragment);
        }
    }

    public void setHomeControlListener(HomeControlListener homeControlListener) {
        this.mHomeControlListener = homeControlListener;
    }

    protected abstract String getTitle();

    private void initTopBar() {
    }

    /**
     * With both dispatch methods empty, children's saved state never passes through this layout,
     * so no child restores a stale state on re-creation.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        /* 不保存子View的状态
         * */
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        /* 不恢复子View的状态
         * */
    }

    /**
     * Callback through which the layout asks its host to open a fragment.
     */
    public interface HomeControlListener {
        void startFragment(BaseFragment baseFragment);
    }

    public abstract void reloadView();

    /**
     * @param baseFragment
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public abstract void onRequestPermissionsResult(BaseFragment baseFragment, int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults);

    /**
     *  BaseFrameLayout添加Activity的onActivityResult
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
