/*
 * Drives the monthly bill screen. It fetches recent monthly totals, fills a summary for one month,
 * and fetches that month's individual charging records into a list. The raw recent-bill response
 * is kept as a string and handed to a money fragment and a power fragment, which setFragment
 * alternates between in one frame. The same response fills dataTime, which backs the month-picker
 * popup that is built on first use; picking a month rewrites the summary and requests that month's
 * records again. Clicks arrive through onClick, which initTopBar registers with the binding as its
 * event handler.
 */
package com.prirotia.client.ui.me.bill.vm;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityBillBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.MonthBillDataInfo;
import com.prirotia.client.entity.RecentBillDataInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.me.bill.activity.BillActivity;
import com.prirotia.client.ui.me.bill.adapter.RechargeMonthAdapter;
import com.prirotia.client.ui.me.bill.adapter.TimeAdapter;
import com.prirotia.client.ui.me.bill.fragment.MoneyFragment;
import com.prirotia.client.ui.me.bill.fragment.PowerFragment;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActivityBillVM implements View.OnClickListener {
    private ActivityBillBinding binding;
    private BillActivity activity;

    /**
     * TimeAdapter is built on this same list object, so the months added by the recent-bill
     * response are what the popup offers.
     */
    List<RecentBillDataInfo.ObjectBean> dataTime = new ArrayList<>();
    private QMUIListPopup mListPopup;
    private TimeAdapter mTimeAdapter;
    private RechargeMonthAdapter monthAdapter;
    /**
     * Raw JSON of the recent-bill response. onClick hands it to setFragment, but it only reaches a
     * fragment when that fragment is first created.
     */
    private String result;
    private FragmentManager mManager;
    private PowerFragment mPowerFragment;
    private MoneyFragment mMoneyFragment;

    /**
     * True while the money fragment is showing. setFragment reads it to pick the other fragment
     * and then flips it. Starting false makes the first call show the money fragment.
     */
    private boolean isShowMoneyFragmentFlag = false;

    public ActivityBillVM(BillActivity activity, ActivityBillBinding binding) {
        this.activity = activity;
        this.binding = binding;
        mManager = activity.getSupportFragmentManager();
        // Runs before initView because the recent-bill request started there drives
        // activity.stateFrameLayout from its callbacks.
        activity.initStateFrameLayout();
        initTopBar();
        initView();
    }

    private void initTopBar() {
        binding.topBarLayout.topBar.setTitle("我的月账单");
        binding.setEvent(this);
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    private void initView() {
        requestForRecentBillData();
        monthAdapter = new RechargeMonthAdapter();
        binding.rvList.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvList.setAdapter(monthAdapter);
    }

    /**
     * Hides whatever is added, then adds or shows the fragment the flag selects and sets both
     * labels to match. Example: the first call (flag false) adds MoneyFragment and sets the flag
     * true; a tv_switch click adds PowerFragment and sets it false; later clicks only show the
     * existing instances, so they never receive a newer result string.
     */
    private void setFragment(String result) {
        FragmentTransaction transaction = mManager.beginTransaction();
        hideFragments(transaction);
        if (!isShowMoneyFragmentFlag) {
            if (mMoneyFragment == null) {
                mMoneyFragment = MoneyFragment.newInstance(result);
                transaction.add(R.id.frame_layout, mMoneyFragment);
            } else {
                transaction.show(mMoneyFragment);
            }
            binding.tvLabel.setText("充电花费(元)");
            binding.tvSwitch.setText("切换至充电电量");
            isShowMoneyFragmentFlag = true;
        } else {
            if (mPowerFragment == null) {
                mPowerFragment = PowerFragment.newInstance(result);
                transaction.add(R.id.frame_layout, mPowerFragment);
            } else {
                transaction.show(mPowerFragment);
            }
            binding.tvLabel.setText("充电电量(度)");
            binding.tvSwitch.setText("切换至充电花费");
            isShowMoneyFragmentFlag = false;
        }
        // Commits even if the activity state was already saved; in that case the change can be
        // lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public void hideFragments(FragmentTransaction ft) {
        if (mMoneyFragment != null) {
            ft.hide(mMoneyFragment);
        }
        if (mPowerFragment != null) {
            ft.hide(mPowerFragment);
        }
    }

    /**
     * The popup and its adapter are created once, on the first ll_time click, and sized at 180 by
     * 160 dp. If the recent-bill response has not arrived yet, the popup opens with an empty list.
     */
    private void initListPopupIfNeed() {
        if (mListPopup == null) {
            mTimeAdapter = new TimeAdapter(activity, dataTime);
            mListPopup = new QMUIListPopup(activity, 1, mTimeAdapter);
            mListPopup.create(QMUIDisplayHelper.dp2px(activity, 180), QMUIDisplayHelper.dp2px(activity, 160), new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // The adapter reads from dataTime, so position indexes the sorted list, not
                    // the order of the response.
                    RecentBillDataInfo.ObjectBean bean = (RecentBillDataInfo.ObjectBean) mTimeAdapter.getItem(position);
                    binding.tvCheckTime.setText(bean.getYear().concat("年").concat(bean.getMonth()).concat("月"));
                    binding.tvTime.setText(bean.getChargeTimeLong());
                    binding.tvMoney.setText(bean.getChargeMoney());
                    binding.tvPower.setText(bean.getChargeAmount());
                    binding.tvMonth.setText(bean.getMonth() + "月统计");
                    requestForMonthBillData(bean.getYear(), bean.getMonth());
                    mListPopup.dismiss();
                }
            });
            mTimeAdapter.notifyDataSetChanged();
            mListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
    }

    /**
     * Loads per-month totals. On a 200 code it sets the state layout, shows the first fragment,
     * fills and sorts dataTime, and fills the summary for an initial month. Any other code shows
     * the empty state and does nothing else.
     */
    private void requestForRecentBillData() {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        String phone = PreferencesUtils.getString(activity, "phone");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForRecentBillData") {
            @Override
            protected void onStart(Disposable d) {
                activity.stateFrameLayout.loading();
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.stateFrameLayout.error();
            }

            @Override
            protected void onSuccess(Object response) {
                BaseInfo baseInfo = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (baseInfo.getCode().equals("200")) {
                    RecentBillDataInfo recentBillDataInfo = new Gson().fromJson(response.toString(), RecentBillDataInfo.class);
                    // The screen counts as empty only when every month's chargeMoney parses to 0.
                    // For example, the values 0, 0.0 and 12.5 give the normal state. An empty list
                    // also leaves isEmpty true.
                    boolean isEmpty = true;
                    for (int i = 0; i < recentBillDataInfo.getObject().size(); i++) {
                        if (Double.parseDouble(recentBillDataInfo.getObject().get(i).getChargeMoney()) != 0.0) {
                            isEmpty = false;
                        }
                    }
                    if (isEmpty) {
                        activity.stateFrameLayout.empty();
                    } else {
                        activity.stateFrameLayout.normal();
                    }
                    result = response.toString();
                    // This first call shows the money fragment, created with the full response
                    // string.
                    setFragment(response.toString());
                    dataTime.addAll(recentBillDataInfo.getObject());
                    // Sorts by numeric month, largest first, so months 3, 12, 7 become 12, 7, 3.
                    // The year is not compared, so equal months of different years compare as
                    // equal, and Collections.sort keeps their existing order.
                    Collections.sort(dataTime, new Comparator<RecentBillDataInfo.ObjectBean>() {
                        @Override
                        public int compare(RecentBillDataInfo.ObjectBean o1, RecentBillDataInfo.ObjectBean o2) {
                            if (Integer.parseInt(o1.getMonth()) < Integer.parseInt(o2.getMonth())) {
                                return 1;
                            } else if (Integer.parseInt(o1.getMonth()) == Integer.parseInt(o2.getMonth())) {
                                return 0;
                            } else {
                                return -1;
                            }
                        }
                    });
                    if (recentBillDataInfo.getObject().size() > 0) {
                        // The initial month is the last element of the response's own list, not of
                        // the sorted dataTime.
                        RecentBillDataInfo.ObjectBean bean = recentBillDataInfo.getObject().get(recentBillDataInfo.getObject().size() - 1);
                        binding.tvCheckTime.setText(bean.getYear().concat("年").concat(bean.getMonth()).concat("月"));
                        binding.tvMonth.setText(bean.getMonth() + "月统计");
                        binding.tvTime.setText(bean.getChargeTimeLong());
                        binding.tvMoney.setText(bean.getChargeMoney());
                        binding.tvPower.setText(bean.getChargeAmount());
                        requestForMonthBillData(bean.getYear(), bean.getMonth());
                    }
                } else {
                    activity.stateFrameLayout.empty();
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForRecentBillData(appKey, phone), activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    /**
     * Fetches the individual charging records of one year and month into monthAdapter and updates
     * the record-count header. Errors are only logged, so the list keeps its previous content.
     */
    private void requestForMonthBillData(String year, String month) {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        String phone = PreferencesUtils.getString(activity, "phone");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForRecentBillData") {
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
                // Cleared before the code check, so a non-200 reply or an empty object leaves the
                // list empty and the header shows 0 records.
                monthAdapter.clear();
                if (baseInfo.getCode().equals("200")) {
                    // The object's string form must be non-empty before the whole response is
                    // parsed again as the detailed month type.
                    if (baseInfo.getObject().toString().length() > 0) {
                        MonthBillDataInfo monthBillDataInfo = new Gson().fromJson(response.toString(), MonthBillDataInfo.class);
                        for (int i = 0; i < monthBillDataInfo.getObject().size(); i++) {
                            monthAdapter.addItem(monthBillDataInfo.getObject().get(i));
                        }
                    }
                }
                monthAdapter.notifyDataSetChanged();
                // The count comes from the adapter after filling; for example, month "3" with five
                // records gives the header with 3 and (5次).
                binding.tvRechargeNumber.setText(month + "月充电记录(" + monthAdapter.getItemCount() + "次)");
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForMonthBillData(appKey, phone, year, month), activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time:
                initListPopupIfNeed();
                // Animation style 3 and the upward direction are set on every show, not once at
                // creation.
                mListPopup.setAnimStyle(3);
                mListPopup.setPreferredDirection(QMUIListPopup.DIRECTION_TOP);
                mListPopup.show(v);
                break;
            case R.id.tv_switch:
                // Reuses the stored response; each click flips between the two fragments.
                setFragment(result);
                break;
            default:
                break;
        }
    }
}
