/*
 * A frame-layout version of the profile screen. It inflates me_layout into itself, fills the
 * header from preferences and opens each row's activity directly, with no login check. On
 * reloadView it fetches user details by the stored phone, updates the header and writes the
 * details back to preferences. Those saved values are what initView reads the next time this
 * layout is built, so the cached header matches the last successful fetch.
 */
package com.prirotia.client.ui.me;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.MeLayoutBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.UserInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.base.BaseFragment;
import com.prirotia.client.ui.base.BaseFrameLayout;
import com.prirotia.client.ui.me.bill.activity.BillActivity;
import com.prirotia.client.ui.me.bill.activity.CouponActivity;
import com.prirotia.client.ui.me.feedback.FeedBackActivity;
import com.prirotia.client.ui.me.helper.RechargeHelperActivity;
import com.prirotia.client.ui.me.info.activity.InfoActivity;
import com.prirotia.client.ui.me.recharge.activity.RechargeBillActivity;
import com.prirotia.client.ui.me.setting.activity.SettingActivity;
import com.prirotia.client.ui.me.wallet.activity.WalletActivity;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

public class MeLayout extends BaseFrameLayout implements View.OnClickListener {
    /**
     * Context used for preference reads and writes and for starting activities.
     */
    private Context mContext;
    private MeLayoutBinding binding;
    /**
     * Fragment passed to HttpRxObservable together with the request in requestForUserInfo; it is
     * not otherwise used here.
     */
    private BaseFragment fragment;
    public MeLayout(Context context, BaseFragment fragment) {
        super(context);
        this.mContext = context;
        this.fragment = fragment;
        // Inflated with this view as parent and attachToRoot true, so the layout tree becomes a
        // child of this frame.
        this.binding  = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.me_layout, this,true);
        initView();
    }


    @Override
    public void onRequestPermissionsResult(BaseFragment fragment, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected String getTitle() {
        // Title text handed to BaseFrameLayout through this override.
        return "我的";
    }

    @Override
    public void reloadView() {
        // Uses the phone saved by earlier logins or fetches; saveUserInfo replaces it with the
        // phone in the response.
        String phone = PreferencesUtils.getString(mContext, "phone");
        requestForUserInfo(phone);
    }

    private void initView() {
        String nickName = PreferencesUtils.getString(mContext, "nickname");
        String name = PreferencesUtils.getString(mContext, "name");
        String pictrue = PreferencesUtils.getString(mContext, "pictrue");
        binding.setEvent(this);
        binding.topBar.setTitle("个人中心");
        // Prefers the nickname and falls back to the real name; both keys are written by
        // saveUserInfo.
        binding.tvUserName.setText(nickName != null ? nickName : name);
        if (pictrue != null) {
            binding.ivUserImage.setImageURI(Uri.parse(pictrue));
        } else {
            // default user avatar resource
            binding.ivUserImage.setImageURI(Uri.parse("res:///2130903073"));
        }
    }



    @Override
    public void onClick(View v) {
        // Opens the row's screen from the stored context without any login check; unmatched ids do
        // nothing.
        switch (v.getId()) {
            case R.id.ll_user_info:
                Intent intent = new Intent(mContext, InfoActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ll_recharge_record:
                Intent recharge = new Intent(mContext, RechargeBillActivity.class);
                mContext.startActivity(recharge);
                break;
            case R.id.ll_wallet:
                Intent wallet = new Intent(mContext, WalletActivity.class);
                mContext.startActivity(wallet);
                break;
            case R.id.ll_bill:
                Intent bill = new Intent(mContext, BillActivity.class);
                mContext.startActivity(bill);
                break;
            case R.id.ll_coupon:
                Intent coupon = new Intent(mContext, CouponActivity.class);
                mContext.startActivity(coupon);
                break;
            case R.id.ll_help:
                Intent help = new Intent(mContext, RechargeHelperActivity.class);
                mContext.startActivity(help);
                break;
            case R.id.ll_feed_back:
                Intent feed_back = new Intent(mContext, FeedBackActivity.class);
                mContext.startActivity(feed_back);
                break;
            case R.id.ll_setting:
                Intent setting = new Intent(mContext, SettingActivity.class);
                mContext.startActivity(setting);
                break;
        }
    }

    /**
     * 请求用户详情
     */
    private void requestForUserInfo(String phone) {

        String appKey = PreferencesUtils.getString(mContext, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForUserInfo") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }
            @Override
            protected void onSuccess(Object response) {
                // The reply is parsed twice: first as BaseInfo for the outer code, then as
                // UserInfo for the user object; both codes must be 200 before the view is touched.
                BaseInfo base = new Gson().fromJson(response.toString(), BaseInfo.class);
                // Integer.parseInt throws NumberFormatException if the code is not a decimal
                // number.
                int code = Integer.parseInt(base.getCode());
                if (code == 200) {
                    UserInfo userInfo = new Gson().fromJson(response.toString(), UserInfo.class);
                    int state = Integer.parseInt(userInfo.getCode());
                    if (state == 200) {
                        String nickName = userInfo.getObject().getNickname();
                        String name = userInfo.getObject().getName();
                        binding.tvUserName.setText(nickName != null ? nickName : name);
                        if (userInfo.getObject().getPictrue() != null) {
                            binding.ivUserImage.setImageURI(Uri.parse(userInfo.getObject().getPictrue()));
                        } else {
                            binding.ivUserImage.setImageURI(Uri.parse("res:///2130903073"));
                        }
                        // Saving after updating the view keeps preferences in step with what is
                        // shown, so a later initView shows the same name and picture.
                        saveUserInfo(userInfo);
                    }
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForUserInfo(appKey,phone), fragment, FragmentEvent.PAUSE)
                .subscribe(httpRxObserver);
    }

    /**
     * Copies six profile fields into preferences, each under its own key; a null field is passed
     * to putString as is.
     */
    private void saveUserInfo(UserInfo userInfo) {
        PreferencesUtils.putString(mContext, "nickname", userInfo.getObject().getNickname());
        PreferencesUtils.putString(mContext, "name", userInfo.getObject().getName());
        PreferencesUtils.putString(mContext, "sex", userInfo.getObject().getSex());
        PreferencesUtils.putString(mContext, "pictrue", userInfo.getObject().getPictrue());
        PreferencesUtils.putString(mContext, "birthday", userInfo.getObject().getBirthday());
        PreferencesUtils.putString(mContext, "phone", userInfo.getObject().getPhone());
    }

}
