/*
 * Sets up the coupon list screen: a top bar with a back button and a two-tab segment bound to a
 * view pager. The fragment list and the tabs are added in the same order, unused coupons first and
 * unavailable ones second, so tab index and page index line up. The inner pager adapter serves
 * pages straight from that list, and setupWithViewPager links tab selection with page changes.
 */
package com.prirotia.client.ui.me.bill.vm;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityCouponBinding;
import com.prirotia.client.ui.base.BaseFragment;
import com.prirotia.client.ui.me.bill.activity.CouponActivity;
import com.prirotia.client.ui.me.bill.fragment.UnUseFragment;
import com.prirotia.client.ui.me.bill.fragment.UnavailableFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivityCouponVM {
    private  ActivityCouponBinding binding;
    private  CouponActivity activity;
    List<BaseFragment> fragments = new ArrayList<>();
    public ActivityCouponVM(CouponActivity activity, ActivityCouponBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initTopBar();
        initView();
    }

    private void initTopBar() {
        binding.topBarLayout.topBar.setTitle("我的优惠券");
        binding.topBarLayout.topBar.setBackgroundDividerEnabled(false);
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    private void initView() {
        // The order here must match the addTab order below, because each tab selects the page at
        // the same index.
        fragments.add(UnUseFragment.newInstance(true));
        fragments.add(UnavailableFragment.newInstance(false));
        binding.tabLayout.setHasIndicator(true);
        binding.tabLayout.setIndicatorPosition(false);
        binding.tabLayout.setIndicatorWidthAdjustContent(true);
        Drawable indicatorDrawable = activity.getResources().getDrawable(R.drawable.indicator_bd_pink);
        binding.tabLayout.setIndicatorDrawable(indicatorDrawable);
        // Normal and selected text use the same color, so only the pink indicator drawable marks
        // the selected tab.
        binding.tabLayout.setDefaultNormalColor(ContextCompat.getColor(activity,R.color.base_tab_bar_selected_color));
        binding.tabLayout.setDefaultSelectedColor(ContextCompat.getColor(activity,R.color.base_tab_bar_selected_color));
        binding.tabLayout.addTab(new QMUITabSegment.Tab("未使用")).addTab(new QMUITabSegment.Tab("已失效"));
        BaseFragmentPagerAdapter pagerAdapter = new  BaseFragmentPagerAdapter(activity.getSupportFragmentManager(),fragments);
        binding.viewpager.setAdapter(pagerAdapter);
        binding.tabLayout.setMode(QMUITabSegment.MODE_FIXED);
        // Runs after the adapter is set and both tabs are added, so the pager already has its two
        // pages when it is linked to the tabs.
        binding.tabLayout.setupWithViewPager(binding.viewpager, false);
    }

    /**
     * Only the two-argument constructor is used here. It supplies the list that getItem and
     * getCount read, and the list is not copied, so later changes to fragments show through.
     */
    class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> mDataList;

        public BaseFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public BaseFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> dataList) {
            super(fm);
            mDataList = dataList;
        }

        @Override
        public BaseFragment getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }
    }
}
