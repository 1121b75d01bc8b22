/*
 * Drives the search screen. It binds the layout to itself as click handler and keeps two fragments
 * in one container, switching between a recent-entries list and a result list. A search entered
 * from the keyboard is trimmed and stored through RecordInfoOpe. The result fragment is then
 * shown, and half a second later the text is posted as a SearchPileEvent on the default EventBus.
 * switchFragment does the same for text passed in by a caller, but saves no record. Each fragment
 * is created the first time it is shown and is afterwards only hidden and shown, so it stays in
 * the container while the other is visible.
 */
package com.prirotia.client.ui.map.search.vm;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivitySearchBinding;
import com.prirotia.client.db.RecordInfoOpe;
import com.prirotia.client.entity.RecordInfo;
import com.prirotia.client.event.SearchPileEvent;
import com.prirotia.client.ui.map.activity.CityActivity;
import com.prirotia.client.ui.map.search.activity.SearchActivity;
import com.prirotia.client.ui.map.search.fragment.RecentlyFragment;
import com.prirotia.client.ui.map.search.fragment.ResultFragment;
import com.prirotia.client.ui.map.vm.MapFragmentVM;

import org.greenrobot.eventbus.EventBus;

public class ActivitySearchVM implements View.OnClickListener{

    private SearchActivity activity;
    private ActivitySearchBinding binding;

    private FragmentManager mManager;
    /**
     * Both fragments stay null until setFragment first shows them, and hideFragments uses that
     * null to skip any fragment not yet added.
     */
    private RecentlyFragment mRecentlyFragment;//搜索首页fragment
    private ResultFragment mResultFragment;//搜索列表fragment

    public ActivitySearchVM(SearchActivity activity, ActivitySearchBinding binding) {
        this.activity = activity;
        this.binding = binding;
        mManager = activity.getSupportFragmentManager();
        initView();
    }

    /**
     * Builds one transaction that first hides every fragment already created, then adds or shows
     * the requested one, so only that one is visible after the commit. commitAllowingStateLoss
     * lets the switch proceed even after the activity has saved its state, and the change is lost
     * if that saved state is later restored.
     */
    private void setFragment(boolean isShowResultFragment) {
        // 开启一个Fragment事务
        FragmentTransaction fragmentTransaction = mManager
                .beginTransaction();
        hideFragments(fragmentTransaction);

        if (isShowResultFragment) {
            if (mResultFragment == null) {
                mResultFragment = ResultFragment.newInstance();
                fragmentTransaction.add(R.id.frame_layout,
                        mResultFragment);
            } else {
                fragmentTransaction.show(mResultFragment);
            }
        } else {
            if (mRecentlyFragment == null) {
                mRecentlyFragment = RecentlyFragment.newInstance();
                fragmentTransaction.add(R.id.frame_layout,
                        mRecentlyFragment);
            } else {
                fragmentTransaction.show(mRecentlyFragment);
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initView() {
        binding.setEvent(this);
        // Runs during construction, so the recent-entries fragment is the first content shown.
        setFragment(false);

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden for every editor action, including those that then return
                // false.
                activity.hideKeyboard(binding.etSearch);
                if (actionId ==  EditorInfo.IME_ACTION_SEARCH
                      || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // A hardware Enter calls this on key-down and key-up: only key-down searches.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // Text that is empty after trimming shows a dialog instead of searching. The
                    // trimmed text is captured once as content for the delayed post.
                    if (v.getText().toString().trim().length()>0) {
                        final String content = v.getText().toString().trim();
                        //缓存查询数据
                        RecordInfo recordInfo = new RecordInfo();
                        recordInfo.setContent(v.getText().toString().trim());
                        RecordInfoOpe.saveData(activity,recordInfo);

                        setFragment(true);
                        // The event goes out 500 ms after the commit rather than at once. The
                        // Handler is created on the calling thread, so the post runs on that
                        // thread's looper.
                        new Handler().postDelayed(() -> EventBus.getDefault().post(new SearchPileEvent(content)),500);

                    }else{
                        activity.showMessageDialog("请输入搜索内容");
                    }
                    // Returning true consumes the action whether or not a search ran, while false
                    // for other actions leaves them to default handling.
                    return true;
                }
                return false;
            }
        });
    }



    /**
     * 直接切换fragment
     */
    public void switchFragment(String content,boolean isShowResultFragment) {
        // Moves the cursor to the end of the inserted text. No RecordInfo is saved here, and when
        // isShowResultFragment is false no event is posted.
        binding.etSearch.setText(content);
        binding.etSearch.setSelection(binding.etSearch.getText().length());

        setFragment(isShowResultFragment);
        if (isShowResultFragment) {
            new Handler().postDelayed(() -> EventBus.getDefault().post(new SearchPileEvent(content)),500);
        }
    }

    /**
     * 隐藏已有的fragment
     */
    public void hideFragments(FragmentTransaction fragmentTransaction) {
        // Hides are only queued in the caller's transaction and take effect when it commits.
        if (mRecentlyFragment != null) {
            fragmentTransaction.hide(mRecentlyFragment);
        }
        if (mResultFragment != null) {
            fragmentTransaction.hide(mResultFragment);
        }
    }

    @Override
    public void onClick(View v) {
        // Both iv_finish and tv_cancel close the screen. The city picker is started for a result
        // with MapFragmentVM's request code, so its result returns to SearchActivity tagged with
        // that code.
        switch (v.getId()) {
            case R.id.iv_finish:
                activity.finish();
                break;
            case R.id.tv_cancel:
                activity.finish();
                break;
            case R.id.ll_city_select:
                //城市选择
                Intent intent = new Intent(activity, CityActivity.class);
                activity.startActivityForResult(intent,MapFragmentVM.REQUEST_CITY_CODE);
                break;
        }
    }
}
