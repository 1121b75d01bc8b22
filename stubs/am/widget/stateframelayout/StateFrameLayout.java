// Stand-in for StateFrameLayout (am.widget.stateframelayout), which no registry serves: a
// FrameLayout that shows either its own content (normal) or one of the loading / error / empty
// views set on it, hiding the rest.
package am.widget.stateframelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class StateFrameLayout extends FrameLayout {
    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;

    public StateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingView(View view) {
        mLoadingView = replaceStateView(mLoadingView, view);
    }

    public void setErrorView(View view) {
        mErrorView = replaceStateView(mErrorView, view);
    }

    public void setEmptyView(View view) {
        mEmptyView = replaceStateView(mEmptyView, view);
    }

    private View replaceStateView(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void normal() {
        show(null);
    }

    public void loading() {
        show(mLoadingView);
    }

    public void error() {
        show(mErrorView);
    }

    public void empty() {
        show(mEmptyView);
    }

    /** Shows stateView alone, or with null the content alone. */
    private void show(View stateView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStateView = child == mLoadingView || child == mErrorView || child == mEmptyView;
            boolean visible = stateView == null ? !isStateView : child == stateView;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
