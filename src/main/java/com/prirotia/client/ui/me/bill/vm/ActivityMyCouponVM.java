/*
 * Shows one coupon's details and lets the user redeem it or call the listed phone number. The
 * constructor sets a first use-button visibility from isAble and requests the detail by couponId.
 * The response fills text, images, the referral link tag and the explanation list, and may set the
 * use button again. Tapping the use button sends the redeem request; its success notifies EventBus
 * subscribers and closes the screen. Tapping the call row goes through the phone-permission check
 * in callPhone.
 */
package com.prirotia.client.ui.me.bill.vm;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.utils.ContextUtil;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityMyCouponBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.CouponDetailInfo;
import com.prirotia.client.event.OnCouponEvent;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.me.bill.activity.MyCouponActivity;
import com.prirotia.client.ui.me.bill.adapter.ExplainAdapter;
import com.prirotia.client.utils.CheckAppInstaill;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class ActivityMyCouponVM implements View.OnClickListener {
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private MyCouponActivity activity;
    private ActivityMyCouponBinding binding;
    private String couponId;
    private boolean isAble = false;

    public ActivityMyCouponVM(MyCouponActivity activity, ActivityMyCouponBinding binding, String couponId, boolean isAble) {
        this.activity = activity;
        this.binding = binding;
        this.couponId = couponId;
        initTopBar();
        // This visibility only lasts until a successful detail response sets btUse again from the
        // coupon status and name.
        if (isAble) {
            binding.btUse.setVisibility(View.VISIBLE);
        } else {
            binding.btUse.setVisibility(View.GONE);
        }
        binding.llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read from the row's tag, which the detail response sets whenever it
                // makes this row visible.
                String url = v.getTag().toString();
                CheckAppInstaill.callBrowser(activity, url);
            }
        });
        requestForCouponDetailById(couponId);
    }

    private void initTopBar() {
        binding.topBarLayout.topBar.setTitle("我的优惠券");
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        binding.setEvent(this);
    }

    /**
     * Loads one coupon's detail. Loading and error states go to the binding's state layout; a 200
     * code fills the views.
     */
    public void requestForCouponDetailById(String couponId) {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForEditInformationSex") {
            @Override
            protected void onStart(Disposable d) {
                binding.stateFrameLayout.loading();
            }

            @Override
            protected void onError(ApiException e) {
                binding.stateFrameLayout.error();
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                // Any successful reply returns the layout to normal, even when the body code is
                // not 200; in that case the fields are left unfilled.
                binding.stateFrameLayout.normal();
                BaseInfo baseInfo = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (baseInfo.getCode().equals("200")) {
                    CouponDetailInfo bean = new Gson().fromJson(response.toString(), CouponDetailInfo.class);
                    binding.tvLabel.setText(bean.getObject().getUseLimit());
                    binding.tvName.setText(bean.getObject().getCouponName());
                    binding.tvPhone.setText(bean.getObject().getPhone());
                    binding.tvAddress.setText(bean.getObject().getAddress());
                    // Type "2" shows the discount value and hides the money label. Type "1" shows
                    // the price with the money label. Any other type leaves these views as they
                    // were.
                    if (bean.getObject().getCouponType().equals("2")) {
                        binding.tvMoneyLabel.setVisibility(View.GONE);
                        binding.tvDiscount.setVisibility(View.VISIBLE);
                        binding.tvPriceContent.setText(String.valueOf(bean.getObject().getDiscount()));
                    } else if (bean.getObject().getCouponType().equals("1")) {
                        binding.tvMoneyLabel.setVisibility(View.VISIBLE);
                        binding.tvDiscount.setVisibility(View.GONE);
                        binding.tvPriceContent.setText(String.valueOf(bean.getObject().getCouponPrice()));
                    }
                    binding.tvTime.setText("有效期至" + bean.getObject().getExpiryDate());
                    // The link row is shown and tagged only for a non-empty link; otherwise it is
                    // hidden, so its click handler always finds a tag when it can be tapped.
                    if (bean.getObject().getReferralLink() != null && bean.getObject().getReferralLink().length() > 0) {
                        binding.llLink.setTag(bean.getObject().getReferralLink());
                        binding.llLink.setVisibility(View.VISIBLE);
                    } else {
                        binding.llLink.setVisibility(View.GONE);
                    }
                    // The use button is hidden for a used coupon and for a coupon with that exact
                    // name; otherwise it is shown, overriding the constructor's choice.
                    if (bean.getObject().getCouponStatus().equals("已使用")) {
                        binding.btUse.setVisibility(View.GONE);
                    } else {
                        if (bean.getObject().getName() != null && bean.getObject().getName().equals("充电代金券")) {
                            binding.btUse.setVisibility(View.GONE);
                        } else {
                            binding.btUse.setVisibility(View.VISIBLE);
                        }
                    }
                    binding.tvExpiryLabel.setText(bean.getObject().getCouponStatus());
                    // The server returns paths that are joined to the fixed host to build the
                    // image URIs.
                    binding.ivActiveImg.setImageURI(Uri.parse("http://app-host.example" + bean.getObject().getActiveImg()));
                    binding.ivImage.setImageURI(Uri.parse("http://app-host.example" + bean.getObject().getLogo()));
                    initExplain(bean.getObject().getActiveDetail());
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForGetCouponDetailById(appKey, couponId), activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    /**
     * Splits picture on '#' and adds each non-empty piece. For example, "a.png##b.png" gives
     * a.png, an empty piece that is skipped, and b.png, so two items. A null or empty string still
     * installs a new, empty adapter.
     */
    public void initExplain(String picture) {
        ExplainAdapter adapter = new ExplainAdapter();
        binding.rvList.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvList.setAdapter(adapter);
        if (picture != null && picture.length() > 0) {
            String[] paths = picture.split("\\#");
            for (int i = 0; i < paths.length; i++) {
                if (paths[i] != null && paths[i].length() > 0) {
                    adapter.addItem(paths[i]);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Redeems the coupon. Only a 200 code triggers a visible reaction; other codes do nothing, and
     * errors are only logged.
     */
    public void requestForUseCoupon(String couponId) {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForUseCoupon") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                BaseInfo baseInfo = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (baseInfo.getCode().equals("200")) {
                    activity.showMessageDialog("使用成功");
                    // Lets other EventBus subscribers update after the coupon is used.
                    EventBus.getDefault().post(new OnCouponEvent());
                    // Finishes 2100 ms later so the success dialog is seen first. The no-argument
                    // Handler posts to the current thread's Looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.finish();
                        }
                    }, 2100);
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForUseCoupon(appKey, couponId), activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_call:
                callPhone();
                break;
            case R.id.bt_use:
                requestForUseCoupon(couponId);
                break;
            default:
                break;
        }
    }

    /**
     * When the permission is missing and was asked for before (a rationale should be shown, or
     * the user chose "never ask again"), the user is sent to this app's settings page instead of
     * being asked again. Otherwise the permission is requested, and no call is placed in that tap.
     * Once the permission is granted, ACTION_CALL dials the number shown in tvPhone directly.
     */
    private void callPhone() {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.CALL_PHONE) || PreferencesUtils.getBoolean(activity, "callPhoneAsked")) {
                Toast.makeText(activity, "请授权！", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", ContextUtil.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
            } else {
                // The flag is stored before the first request, so a later tap with the permission
                // still missing goes to settings even when no rationale is due.
                PreferencesUtils.putBoolean(activity, "callPhoneAsked", true);
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            // The number is read from the displayed text, as filled by the detail response.
            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + binding.tvPhone.getText().toString()));//直接拨号
            activity.startActivity(callIntent);
        }
    }
}
