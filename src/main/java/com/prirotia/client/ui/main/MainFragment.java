/*
 * Builds the home screen's bottom tab bar and sends users who are not logged in to the login
 * screen when they pick a protected tab. The bar has four tabs, and tab indices 2 and 3 count as
 * protected. A stored "token" preference decides the login state, and this fragment's tab listener
 * and its page adapter both read it. The adapter maps each pager position to a page in mPages
 * through the Pager enum. It attaches the last two pages only when a token exists. An EventBus
 * handler reloads one page when it receives a refresh event of type 0.
 */
package com.prirotia.client.ui.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.prirotia.client.R;
import com.prirotia.client.databinding.FragmentMainBinding;
import com.prirotia.client.entity.OnRefreshEvent;
import com.prirotia.client.ui.base.BaseFragment;
import com.prirotia.client.ui.base.BaseFrameLayout;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页的主fragment
 */

public class MainFragment extends BaseFragment {

    /**
     * Assigned in onCreateView, so initTabs, reSetTab and the tab listener only work after the
     * view has been created.
     */
    private FragmentMainBinding binding;


    /**
     * Holds the page for each Pager key, and the adapter takes both its page count and its page
     * views from this map.
     */
    private HashMap<Pager, BaseFrameLayout> mPages;

    private BaseFrameLayout me;

    /**
     * Sets an empty argument Bundle, so getArguments() on the new fragment returns that Bundle
     * instead of null.
     */
    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void refreshView() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.i("MainFragment======onCreateView------>");
        // The root is detached from any parent before it is returned, because the framework adds
        // the returned view to the fragment container and a view can have only one parent.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_main, null, true);
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) parent.removeView(binding.getRoot());

        // Has to run after binding is assigned, since it configures binding.tabs.
        initTabs();
        return binding.getRoot();
    }

    private void initTabs() {
        binding.tabs.setDefaultNormalColor(ContextCompat.getColor(getContext(), R.color.base_tab_bar_normal_color));
        binding.tabs.setDefaultSelectedColor(ContextCompat.getColor(getContext(), R.color.base_tab_bar_selected_color));

        binding.tabs.setHasIndicator(false);

        //在tabs里面设置点击事件
        binding.tabs.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // The token is read on every selection, so logging in or out takes effect without
                // rebuilding the tabs. For example, picking index 3 with no token opens
                // LoginActivity and calls selectTab(0). That re-enters this method with index 0,
                // which fails the check, so the call does not loop.
                String token = PreferencesUtils.getString(getActivity(), "token");
                if ((index == 2 || index == 3) && token == null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                    binding.tabs.selectTab(0);
                }
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {
            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
        QMUITabSegment.Tab home = new QMUITabSegment.Tab(ContextCompat.getDrawable(getContext(), R.mipmap.icon_location_default),
                ContextCompat.getDrawable(getContext(), R.mipmap.icon_location_selected), "电桩", false);

        QMUITabSegment.Tab market = new QMUITabSegment.Tab(ContextCompat.getDrawable(getContext(), R.mipmap.icon_charge_default),
                ContextCompat.getDrawable(getContext(), R.mipmap.icon_charge_selected), "充电", false);

        QMUITabSegment.Tab message = new QMUITabSegment.Tab(ContextCompat.getDrawable(getContext(), R.mipmap.icon_message_default),
                ContextCompat.getDrawable(getContext(), R.mipmap.icon_message_selected), "消息", false);

        QMUITabSegment.Tab me = new QMUITabSegment.Tab(ContextCompat.getDrawable(getContext(), R.mipmap.icon_me_default),
                ContextCompat.getDrawable(getContext(), R.mipmap.icon_me_selected), "我的", false);

        // The order of these calls fixes the indices 0 to 3 that the listener checks and that
        // Pager.getPagerFromPositon maps.
        binding.tabs.addTab(home).addTab(market).addTab(message).addTab(me);
    }

    /**
     * Moves the selection back to the first tab, and binding must already be set by onCreateView.
     */
    public void reSetTab() {
        if (binding.tabs != null) {
            binding.tabs.selectTab(0);
        }
    }

    private PagerAdapter mPagerAdapter = new PagerAdapter() {

        // Starts at 4 and is refreshed in notifyDataSetChanged. Only a value of 0 makes
        // getItemPosition return POSITION_NONE, which tells the pager to drop and rebuild every
        // page.
        private int mChildCount = 4;

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseFrameLayout page = mPages.get(Pager.getPagerFromPositon(position));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            String token = PreferencesUtils.getString(getActivity(), "token");
            // Pages for the third and fourth positions are added to the container only when a
            // token exists, but the page is returned either way so that isViewFromObject still
            // matches it.
            if (Pager.getPagerFromPositon(position) == Pager.TAB_3 || Pager.getPagerFromPositon(position) == Pager.TAB_4) {
                if (token != null) {
                    container.addView(page, params);
                }
            } else {
                container.addView(page, params);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return mChildCount == 0 ? POSITION_NONE : super.getItemPosition(object);
        }

        @Override
        public void notifyDataSetChanged() {
            // The count is taken before super is called, because the pager calls getItemPosition
            // during that update and must see the new count.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }
    };

    /**
     * Declaration order matches the tab order, so position 0 is TAB_1 and position 3 is TAB_4.
     */
    enum Pager {

        TAB_1, TAB_2, TAB_3, TAB_4;


        /**
         * Maps 2 to TAB_3, while any position outside 0 to 3, such as 7 or -1, falls back to
         * TAB_1.
         */
        public static Pager getPagerFromPositon(int position) {
            Pager pager;
            switch (position) {
                case 0:
                    pager = Pager.TAB_1;
                    break;
                case 1:
                    pager = Pager.TAB_2;
                    break;
                case 2:
                    pager = Pager.TAB_3;
                    break;
                case 3:
                    pager = Pager.TAB_4;
                    break;
                default:
                    pager = Pager.TAB_1;
                    break;
            }
            return pager;
        }
    }


    /**
     * Delivered on the main thread because reloading a page touches views. Only page type 0 causes
     * a reload, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(OnRefreshEvent refresh) {
        if (refresh.getPageType() == 0) {
            me.reloadView();
        }
    }
}
