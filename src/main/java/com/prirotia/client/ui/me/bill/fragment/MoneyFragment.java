/*
 * Fragment that carries one string: newInstance stores it in the arguments under "result",
 * onCreate reads it back, and onCreateView passes the fragment, its binding and the string to
 * FragmentMoneyVM.
 */
package com.prirotia.client.ui.me.bill.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirotia.client.R;
import com.prirotia.client.databinding.FragmentMoneyBinding;
import com.prirotia.client.ui.base.BaseFragment;
import com.prirotia.client.ui.me.bill.vm.FragmentMoneyVM;

/**
 * The bill's money chart; the recent bill JSON travels in the arguments.
 */
public class MoneyFragment extends BaseFragment {

    private String result;

    public static MoneyFragment newInstance(String result) {
        MoneyFragment fragment = new MoneyFragment();
        Bundle args = new Bundle();
        // Arguments survive fragment re-creation, so the string is still there after a
        // configuration change.
        args.putString("result", result);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, result stays null and the view model gets null.
            result = getArguments().getString("result");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMoneyBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_money, container, false);
        // No reference to the view model is kept, so nothing in this fragment calls it again.
        new FragmentMoneyVM(this, binding, result);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {

    }
}
