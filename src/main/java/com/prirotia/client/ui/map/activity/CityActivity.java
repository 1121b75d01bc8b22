package com.prirotia.client.ui.map.activity;

import android.databinding.DataBindingUtil;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityCityBinding;
import com.prirotia.client.event.RefreshAddressEvent;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.map.vm.ActivityCityVM;
import com.prirotia.client.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for picking the current city. It listens for RefreshAddressEvent from init() until
 * finish() or, when it is recreated, until it is destroyed.
 */
public class CityActivity extends BaseActivity {

    private ActivityCityBinding binding;
    private ActivityCityVM vm;

    @Override
    public void refreshView() {
        vm.requestForAreaList("3");
    }

    @Override
    protected void onBundleData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_city;
    }

    @Subscribe
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_city);
        initStateFrameLayout();
        vm = new ActivityCityVM(this, binding);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshAddressEvent event) {
        // A false state only shows the failure text. No area list is requested in that case.
        if (!event.isState()) {
            binding.tvCity.setText("定位失败");
        } else {
            // A changed city needs confirmation. Cancel puts back the name stored under
            // "currentCity" (empty if none) and leaves the area list alone. Confirm stores and
            // shows the new name and reloads the list, whose reply stores the city's code.
            if (event.isChange()) {
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("当前城市:" + event.getCityName())
                        .setMessage("确认切换城市？")
                        .addAction("取消", (dialog, index) -> {
                            String cityName = PreferencesUtils.getString(this, "currentCity", "");
                            binding.tvCity.setText(cityName);
                            dialog.dismiss();
                        })
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                            PreferencesUtils.putString(this, "currentCity", event.getCityName());
                            binding.tvCity.setText(event.getCityName());
                            vm.requestForAreaList("3");
                        })
                        .show();
            } else {
                binding.tvCity.setText(event.getCityName());
                vm.requestForAreaList("3");
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Unregistering here means no event reaches this screen once finish() has been called.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen destroyed without finish(), e.g. on rotation, stops listening here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
