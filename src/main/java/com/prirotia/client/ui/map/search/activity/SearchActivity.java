/*
 * Hosts the search screen: init registers on the event bus, inflates the layout through data
 * binding, makes the status bar translucent with light-mode icons and hands the binding to
 * ActivitySearchVM. A city-picker result is stored in preferences under "city" and "cityCode" and
 * rebroadcast as a RequestPileListEvent. A RecentlySearchEvent makes the view model switch
 * fragment. Registering in init is paired with unregistering in onDestroy, so events reach the
 * activity only between the two.
 */
package com.prirotia.client.ui.map.search.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivitySearchBinding;
import com.prirotia.client.event.RecentlySearchEvent;
import com.prirotia.client.event.RequestPileListEvent;
import com.prirotia.client.ui.base.BaseFragmentActivity;
import com.prirotia.client.ui.map.search.vm.ActivitySearchVM;
import com.prirotia.client.ui.map.vm.MapFragmentVM;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseFragmentActivity {

    private   ActivitySearchVM vm ;
    private   ActivitySearchBinding binding ;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onBundleData() {

    }

    @Subscribe
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        binding =   DataBindingUtil.setContentView(this,R.layout.activity_search);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Built last because the view model takes the already-bound layout; onEvent relies on this
        // field, so it must be set before any RecentlySearchEvent is handled.
        vm = new ActivitySearchVM(this,binding);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city-picker request code together with the success result is acted on; every
        // other result is ignored, and on this path data is expected to carry both extras.
        if(requestCode == MapFragmentVM.REQUEST_CITY_CODE && resultCode == MapFragmentVM.RESULT_CITY_CODE_SUEECSS){
            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");

            // Persisting the choice lets later screens read the city and its code from preferences
            // without this activity.
            PreferencesUtils.putString(this,"city",name);
            PreferencesUtils.putString(this,"cityCode",code);

            LogUtils.i("name="+name+" code="+code);

            // Rebroadcasts the chosen name and code so any registered subscriber can reload piles
            // for that city.
            EventBus.getDefault().post(new RequestPileListEvent(name,code));

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public   void onEvent(RecentlySearchEvent event) {
        // Hands the request text carried by the event, with the flag true, to the view model on
        // the main thread.
        vm.switchFragment(event.getReq(),true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding and calling a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
