/*
 * A message tab that opens one of three list screens on tap. onCreateView binds message_layout
 * with this fragment as its click handler. onClick first checks the stored token and sends a
 * logged-out user to LoginActivity instead of the chosen list.
 */
package com.prirotia.client.ui.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirotia.client.R;
import com.prirotia.client.databinding.MessageLayoutBinding;
import com.prirotia.client.ui.base.BaseFragment;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.ui.message.activity.CommentListActivity;
import com.prirotia.client.ui.message.activity.FeedBackListActivity;
import com.prirotia.client.ui.message.activity.SystenMessageActivity;
import com.prirotia.client.utils.PreferencesUtils;

/**
 * Message tab: system messages, replies to comments and replies to feedback, each a list of its
 * own. The lists belong to the logged-in phone.
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MessageLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.message_layout, container, false);
        binding.topBar.setTitle("消息");
        // Registers this fragment as the layout's event handler, so taps on the three rows arrive
        // in onClick.
        binding.setEvent(this);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onClick(View v) {
        // Only a null token counts as logged out; an empty stored string passes this check. The
        // chosen list is not opened after login, so the user must tap the row again.
        if (PreferencesUtils.getString(getActivity(), "token") == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // An id outside the three rows opens nothing.
        switch (v.getId()) {
            case R.id.ll_system_message:
                startActivity(new Intent(getActivity(), SystenMessageActivity.class));
                break;
            case R.id.ll_comment:
                startActivity(new Intent(getActivity(), CommentListActivity.class));
                break;
            case R.id.ll_feed_back:
                startActivity(new Intent(getActivity(), FeedBackListActivity.class));
                break;
        }
    }
}
