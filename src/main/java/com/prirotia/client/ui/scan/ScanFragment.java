/*
 * Hosts the charging tab. onCreateView inflates the layout and creates FragmentScanVM, onResume
 * asks the VM to refresh the charging state, and onClick routes taps on help and scan. A scan tap
 * reads the "token" and "rechargeState" preferences that the VM writes. It then opens login, the
 * charging-state screen, the direct-charging screen or the QR capture screen.
 */
package com.prirotia.client.ui.scan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ScanLayoutBinding;
import com.prirotia.client.ui.base.BaseFragment;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.ui.me.helper.RechargeHelperActivity;
import com.prirotia.client.ui.scan.device.activity.RechargeDirectStateActivity;
import com.prirotia.client.ui.scan.device.activity.RechargeStateActivity;
import com.prirotia.client.ui.scan.qrscan.WeChatCaptureActivity;
import com.prirotia.client.utils.PreferencesUtils;

public class ScanFragment extends BaseFragment implements View.OnClickListener {
    private ScanLayoutBinding binding;
    private FragmentScanVM vm;
    /**
     * These three values are what FragmentScanVM stores in "rechargeState" and what onClick
     * compares against.
     */
    public static final int RECHARGE_CHARGING = 1;
    public static final int RECHARGE_UNRECHARGE = 0;
    public static final int RECHARGE_direct_Charging = 2;

    public static ScanFragment newInstance() {
        ScanFragment fragment = new ScanFragment();
        Bundle args = new Bundle();
        // The arguments bundle is empty; the fragment takes no parameters.
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // vm is created in onCreateView, which the fragment lifecycle runs before onResume, so it
        // is set here.
        vm.requestForGetChargingMsg();
    }

    @Override
    public void refreshView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the fragment manager attaches the returned
        // root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.scan_layout, null, false);
        vm = new FragmentScanVM(this, binding);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_help:
                Intent help = new Intent(getActivity(), RechargeHelperActivity.class);
                startActivity(help);
                break;
            case R.id.iv_scan:
                String token = PreferencesUtils.getString(getActivity(), "token");
                // Only a null token is treated as signed out; the user goes to login and no
                // charging state is checked.
                if (token == null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                    break;
                }
                // Any value other than 1 or 2, including 0, falls through to the QR capture
                // screen.
                int state = PreferencesUtils.getInt(getActivity(), "rechargeState");
                if (state == RECHARGE_CHARGING) { // 充电
                    Intent intent = new Intent(getActivity(), RechargeStateActivity.class);
                    PreferencesUtils.getString(getActivity(), "chargePileCode");
                    getActivity().startActivity(intent);
                } else if (state == RECHARGE_direct_Charging) { // 直充
                    PreferencesUtils.getString(getActivity(), "chargePileCode");
                    Intent intent = new Intent(getActivity(), RechargeDirectStateActivity.class);
                    getActivity().startActivity(intent);
                } else { // 未充电
                    Intent intent = new Intent(getActivity(), WeChatCaptureActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
