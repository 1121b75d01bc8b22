/*
 * Lists saved search texts read through RecordInfoOpe.queryAll, one per row of a BaseQuickAdapter.
 * A tap posts a RecentlySearchEvent with that row's text on the default EventBus. The list reloads
 * when the view is created and each time the fragment is shown again.
 */
package com.prirotia.client.ui.map.search.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirotia.client.R;
import com.prirotia.client.databinding.FragmentRecentlyBinding;
import com.prirotia.client.db.RecordInfoOpe;
import com.prirotia.client.entity.RecordInfo;
import com.prirotia.client.event.RecentlySearchEvent;
import com.prirotia.client.ui.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 最近搜索: the searches kept in the local database; a tap searches that text again.
 */
public class RecentlyFragment extends BaseFragment {

    private BaseQuickAdapter<RecordInfo, BaseViewHolder> mAdapter;

    public static RecentlyFragment newInstance() {
        return new RecentlyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentRecentlyBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recently, container, false);
        // android.R.layout.simple_list_item_1 supplies a single TextView with id text1, which
        // convert fills with the record's content.
        mAdapter = new BaseQuickAdapter<RecordInfo, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, RecordInfo item) {
                helper.setText(android.R.id.text1, item.getContent());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem reads the adapter's current list, so the posted text is that of the row
                // as last loaded by refreshView.
                EventBus.getDefault().post(new RecentlySearchEvent(mAdapter.getItem(position).getContent()));
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(mAdapter);
        // Runs after the adapter is attached; refreshView uses mAdapter, so it must not run before
        // onCreateView.
        refreshView();
        return binding.getRoot();
    }

    /**
     * The search screen hides this page while results show and brings it back later.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloading when the page becomes visible again picks up any searches saved while it
            // was hidden.
            refreshView();
        }
    }

    @Override
    public void refreshView() {
        // Clears the adapter's own list in place, then addData appends all rows and notifies the
        // view; an empty table leaves an empty list.
        mAdapter.getData().clear();
        mAdapter.addData(RecordInfoOpe.queryAll(getActivity()));
    }
}
