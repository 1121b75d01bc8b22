/*
 * Turns a scanned charge-pile code into the next screen. onBundleData stores the code from the
 * launching intent, init shows the layout and sends the lookup, and the reply decides what
 * happens: open StartRechargeActivity, show an invalid-code dialog, or close with
 * RESULT_CODE_DISPATCH_FAIL for WeChatCaptureActivity. The only shared state is chargePileCode,
 * and init relies on onBundleData having filled it first; a missing extra is sent as null.
 */
package com.prirotia.client.ui.scan.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.CDZInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.scan.device.activity.StartRechargeActivity;
import com.prirotia.client.ui.scan.qrscan.WeChatCaptureActivity;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

/**
 * 二维码分发页面
 */
public class DispatchActivity extends BaseActivity {
    /**
     * Code taken from the 'chargePileCode' intent extra; the same value is forwarded to
     * StartRechargeActivity.
     */
    private String chargePileCode;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_dispatch;
    }

    @Override
    protected void init() {
        // The returned binding is not used; the screen only stays up while the lookup runs.
        DataBindingUtil.setContentView(this, R.layout.activity_dispatch);
        //设备码解析
        requestForObtainCDZInfo(chargePileCode);
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected void onBundleData() {
        chargePileCode = getIntent().getStringExtra("chargePileCode");
    }

    /**
     * Looks up the scanned code and decides where to go. It leaves with result 102 after opening
     * StartRechargeActivity and 103 on a network error or a reply without a pile. phone and
     * appKey are read from preferences on every call.
     */
    public void requestForObtainCDZInfo(final String chargePileCode) {
        final String phone = PreferencesUtils.getString(this, "phone");
        final String appKey = PreferencesUtils.getString(this, "appKey");
        // Each outcome these callbacks handle sets a result and then calls finish; the
        // invalid-code path does so only once a dialog button is pressed.
        RxTextObserver httpRxObserver = new RxTextObserver("requestForObtainCDZInfo") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                setResult(WeChatCaptureActivity.RESULT_CODE_DISPATCH_FAIL);
                finish();

            }

            @Override
            protected void onSuccess(Object response) {
                BaseInfo baseInfo = new Gson().fromJson(response.toString(), BaseInfo.class);
                // parseInt throws on a code that is not an integer, such as null or "OK", so such
                // a reply reaches neither branch.
                int code = Integer.parseInt(baseInfo.getCode());
                if(code==200){
                    // The same reply text is parsed again, this time as CDZInfo, to reach the pile
                    // object.
                    CDZInfo cdzInfo = new Gson().fromJson(response.toString(), CDZInfo.class);
                    // A 200 reply with a null object leaves with 103, as a network error does.
                    if(cdzInfo.getObject()!=null){
                        //跳转开始充电页面
                        Intent intent = new Intent(DispatchActivity.this,StartRechargeActivity.class);
                        // StartRechargeActivity reads this extra in its onBundleData and repeats
                        // the lookup with it.
                        intent.putExtra("chargePileCode",chargePileCode);
                        startActivity(intent);
                        setResult(WeChatCaptureActivity.RESULT_CODE_DISPATCH_OK);
                        finish();
                    }else{
                        setResult(WeChatCaptureActivity.RESULT_CODE_DISPATCH_FAIL);
                        finish();
                    }
                }else{
                    // Any code other than 200, such as 404, lands here; the activity stays open
                    // until one of the two buttons is pressed, and each button sets its own result
                    // before finishing.
                    new QMUIDialog.MessageDialogBuilder(DispatchActivity.this)
                            .setTitle("提示")
                            .setMessage("无效的二维码,请重试!")
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    setResult(WeChatCaptureActivity.RESULT_CODE_DISPATCH_OK);
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    setResult(WeChatCaptureActivity.RESULT_CODE_DISPATCH_FAIL);
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .show();
                }
            }
        };

        // The lookup is built from appKey, code and phone in that order and is handed this
        // activity with ActivityEvent.PAUSE.
        HttpRxObservable.getObservable(RequestDataUtils.requestForObtainCDZInfo(appKey, chargePileCode, phone), this, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    @Override
    public void finish() {
        super.finish();
        setResult(WeChatCaptureActivity.RESULT_CODE_DISPATCH_FAIL);
    }
}
