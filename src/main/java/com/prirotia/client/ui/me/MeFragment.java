/*
 * Profile tab fragment. It inflates me_layout, sends the layout's row clicks to its own onClick
 * and refreshes the header through FragmentMeVM on every resume. Each row first checks for a
 * stored token; without one it opens LoginActivity instead of the row's screen.
 */
package com.prirotia.client.ui.me;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirotia.client.R;
import com.prirotia.client.databinding.MeLayoutBinding;
import com.prirotia.client.ui.base.BaseFragment;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.ui.me.bill.activity.BillActivity;
import com.prirotia.client.ui.me.bill.activity.CouponActivity;
import com.prirotia.client.ui.me.feedback.FeedBackActivity;
import com.prirotia.client.ui.me.helper.RechargeHelperActivity;
import com.prirotia.client.ui.me.info.activity.InfoActivity;
import com.prirotia.client.ui.me.recharge.activity.RechargeBillActivity;
import com.prirotia.client.ui.me.setting.activity.SettingActivity;
import com.prirotia.client.ui.me.wallet.activity.WalletActivity;
import com.prirotia.client.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class MeFragment extends BaseFragment implements View.OnClickListener {


    private MeLayoutBinding binding;
    private FragmentMeVM vm;
    /**
     * Creates the fragment with an empty arguments bundle; no values are passed in.
     */
    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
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
    public void onResume() {
        super.onResume();
        // vm is created in onCreateView, which runs before onResume. Preferences are read again on
        // each resume, so coming back from login shows the new name.
        vm.initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the framework attaches the returned root
        // to the container itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.me_layout, null, false);
        binding.setEvent(this);
        vm = new FragmentMeVM(binding,this);
        return binding.getRoot();
    }

    /**
     * Returns true when a token is stored. Otherwise it starts LoginActivity and returns false, so
     * the caller skips its target; tapping the wallet row while logged out opens the login screen,
     * not the wallet.
     */
    private boolean checkLoginState(){
        String token = PreferencesUtils.getString(getActivity(), "token");
        if(token==null){
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
            return false;
        }else{
            return true;
        }
    }



    @Override
    public void onClick(View v) {
        // Each case runs the same login guard and then starts one activity; any other view id is
        // ignored.
        switch (v.getId()){
            case R.id.ll_user_info:
                if(checkLoginState()){
                    Intent intent = new Intent(getActivity(), InfoActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.ll_recharge_record:
                if(checkLoginState()){
                    Intent recharge = new Intent(getActivity(), RechargeBillActivity.class);
                    getActivity().startActivity(recharge);
                }
                break;
            case R.id.ll_wallet:
                if(checkLoginState()){
                    Intent wallet = new Intent(getActivity(), WalletActivity.class);
                    getActivity().startActivity(wallet);
                }
                break;
            case R.id.ll_bill:
                if(checkLoginState()){
                    Intent bill = new Intent(getActivity(), BillActivity.class);
                    getActivity().startActivity(bill);
                }
                break;
            case R.id.ll_coupon:
                if(checkLoginState()){
                    Intent coupon = new Intent(getActivity(), CouponActivity.class);
                    getActivity().startActivity(coupon);
                }
                break;

            case R.id.ll_help:
                if(checkLoginState()){
                    Intent help = new Intent(getActivity(), RechargeHelperActivity.class);
                    getActivity().startActivity(help);
                }
                break;
            case R.id.ll_feed_back:
                if(checkLoginState()){
                    Intent feed_back = new Intent(getActivity(), FeedBackActivity.class);
                    getActivity().startActivity(feed_back);
                }
                break;
            case R.id.ll_setting:
                if(checkLoginState()){
                    Intent setting = new Intent(getActivity(), SettingActivity.class);
                    getActivity().startActivity(setting);
                }
                break;
        }
    }



}
