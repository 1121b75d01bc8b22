/*
 * Shows a bill's power chart. newInstance packs the result string into the fragment arguments, and
 * onCreate reads it back. onCreateView then inflates the fragment_money layout and hands the
 * binding and the result to FragmentPowerVM.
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
import com.prirotia.client.ui.me.bill.vm.FragmentPowerVM;

/**
 * The bill's power chart; the recent bill JSON travels in the arguments.
 */
public class PowerFragment extends BaseFragment {

    private String result;

    public static PowerFragment newInstance(String result) {
        PowerFragment fragment = new PowerFragment();
        Bundle args = new Bundle();
        // The string goes into the arguments Bundle, not only a field, so the system restores it
        // when it recreates the fragment.
        args.putString("result", result);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, result stays null and reaches the view model as null.
        if (getArguments() != null) {
            result = getArguments().getString("result");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMoneyBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_money, container, false);
        // The view model is not stored here; it only gets the fragment, the binding and the result
        // when it is created.
        new FragmentPowerVM(this, binding, result);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {

    }
}
