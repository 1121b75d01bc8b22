/*
 * Invoice screen that only gives BaseActivity its layout id. Its refresh, init and bundle hooks
 * are empty, so it adds no behaviour of its own.
 */
package com.prirotia.client.ui.me.invoice;

import com.prirotia.client.R;
import com.prirotia.client.ui.base.BaseActivity;

/******************************************
 * 描述:开票页
 ******************************************/

public class InvoiceActivity extends BaseActivity {

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onBundleData() {

    }
}
