package com.prirotia.client.ui.map;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.prirotia.client.R;
import com.prirotia.client.databinding.MapLayoutBinding;
import com.prirotia.client.ui.base.BaseFragment;
import com.prirotia.client.ui.base.BaseFrameLayout;
import com.prirotia.client.ui.main.MainFragment;
import com.prirotia.client.utils.LogUtils;

/**
 * Frame layout that inflates map_layout directly into itself. The title, permission, result and
 * reload hooks all do nothing.
 */
public class MapLayout extends BaseFrameLayout{

    MapFragment map;

    public MapLayout(Context context, MainFragment fragment) {
        super(context);
        MapLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.map_layout, this, true);
        LogUtils.i("MapLayou====");
    }

    @Override
    protected String getTitle() {
        // No title is supplied for this layout.
        return null;
    }

    @Override
    public void onRequestPermissionsResult(BaseFragment fragment, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void reloadView() {
    }
}
