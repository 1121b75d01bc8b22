package com.prirotia.client.ui.main.vm;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.google.gson.Gson;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.HomeLayoutBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.MessageInfo;
import com.prirotia.client.event.RefreshRedMarkEvent;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.ui.map.MapFragment;
import com.prirotia.client.ui.me.MeFragment;
import com.prirotia.client.ui.message.MessageFragment;
import com.prirotia.client.ui.scan.ScanFragment;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * View model behind the main activity. It owns the bottom tab bar, its message badge and the four
 * tab fragments. It also registers push, the update check and the new-message request.
 */
public class ActivityMainVM implements BottomNavigationBar.OnTabSelectedListener {
    private MainActivity activity;
    private FragmentManager mManager;
    private HomeLayoutBinding binding;
    //个性化标签
    private BottomNavigationItem message;
    private ShapeBadgeItem item;

    /**
     * initView runs first, so the badge item and the tab bar exist before the network and push
     * work starts. The phone value is whatever was last stored under "phone".
     */
    public ActivityMainVM(MainActivity activity, HomeLayoutBinding binding) {
        this.activity = activity;
        this.binding = binding;
        mManager = activity.getSupportFragmentManager();
        // After a recreation the manager has restored the tabs' fragments: they are taken back,
        // not added again.
        mMapFragment = (MapFragment) mManager.findFragmentByTag("map");
        mScanFragment = (ScanFragment) mManager.findFragmentByTag("scan");
        mMessageFragment = (MessageFragment) mManager.findFragmentByTag("message");
        mMeFragment = (MeFragment) mManager.findFragmentByTag("me");
        initView();
        String phone = PreferencesUtils.getString(activity, "phone");
        XGInit(phone);
        registerUpdate();
        requestForGetUpdateMessage();
    }

    private void registerUpdate() {
        //蒲公英更新
        PgyUpdateManager.register(activity, new UpdateManagerListener() {

            @Override
            public void onUpdateAvailable(final String result) {
                // 将新版本信息封装到AppBean中
                final AppBean appBean = getAppBeanFromString(result);
                // The download starts only from the negative button, which carries the confirm
                // label. The positive button only dismisses the dialog.
                new AlertDialog.Builder(activity)
                        .setTitle("更新")
                        .setMessage("发现新的版本,请您点击\"确定\"按钮更新.")
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        startDownloadTask(
                                                activity,
                                                appBean.getDownloadURL());
                                    }
                                }).show();
            }

            @Override
            public void onNoUpdateAvailable() {
            }
        });
    }

    /**
     * The badge starts hidden and is shown only through reSetMark.
     */
    private void initView() {
        item = new ShapeBadgeItem();
        item.setShape(ShapeBadgeItem.SHAPE_OVAL);
        item.setShapeColorResource(R.color.base_red_color);

        // Kept in a field together with its badge, so reSetMark and removeMark can toggle the dot
        // on this tab.
        message = new BottomNavigationItem(R.mipmap.icon_message_selected, "消息").setInactiveIconResource(R.mipmap.icon_message_default);
        message.setBadgeItem(item);

        binding.bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        binding.bottomNavigationBar.setInActiveColor(R.color.base_tab_bar_normal_color);//未选中
        binding.bottomNavigationBar.setActiveColor(R.color.base_tab_bar_selected_color);//选中
        binding.bottomNavigationBar
                .addItem(new BottomNavigationItem(R.mipmap.icon_location_selected, "电桩").setInactiveIconResource(R.mipmap.icon_location_default))
                .addItem(new BottomNavigationItem(R.mipmap.icon_charge_selected, "充电").setInactiveIconResource(R.mipmap.icon_charge_default))
                .addItem(message)
                .addItem(new BottomNavigationItem(R.mipmap.icon_me_selected, "我的").setInactiveIconResource(R.mipmap.icon_me_default))
                .setFirstSelectedPosition(0)
                .initialise();//所有的设置需在调用该方法前完成
        item.hide(false);
        // The listener is attached only after initialise, so initialise cannot trigger it.
        // Position 0 is therefore shown by the explicit call below.
        binding.bottomNavigationBar.setTabSelectedListener(this);
        //默认选择页为Home页
        setCurrentPosition(0);
    }

    /**
     * Resizes tab labels and icons by reading the bar's private tab container through reflection.
     * Label size is sqrt(2) * (36 - imgLen - space) dp. For example, imgLen 20 and space 4 give
     * about 16.97 dp. If imgLen + space reaches 36, the size is zero or negative.
     */
    private void setBottomNavigationItem(int space, int imgLen) {
        //默认像素
        float contentLen = 36;
        //获取bottom_navigation_bar对象
        Class barClass = binding.bottomNavigationBar.getClass();
        //获取其所有的属性
        Field[] fields = barClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            //设置Accessible为true，然后才能操作这个属性
            field.setAccessible(true);
            // The container is matched by field name. If no field has this name, the loop ends
            // without changing anything.
            if (field.getName().equals("bottom_navigation_bar")) {
                try {
                    LinearLayout mTabContainer = (LinearLayout) field.get(binding.bottomNavigationBar);
                    for (int j = 0; j < mTabContainer.getChildCount(); j++) {
                        View view = mTabContainer.getChildAt(j);
                        //获取文字TextView对象
                        TextView labelView = (TextView) view.findViewById(R.id.fixed_bottom_navigation_title);
                        //设置文字字体大小
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) (Math.sqrt(2) * (contentLen - imgLen - space)));
                        //获取图标ImageView对象
                        ImageView iconView = (ImageView) view.findViewById(R.id.fixed_bottom_navigation_icon);
                        //设置图标参数
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dip2px(imgLen), dip2px(imgLen));
                        params.gravity = Gravity.CENTER;
                        iconView.setLayoutParams(params);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(float dpValue) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置当前页面
     */
    public void setCurrentPosition(int position) {
        setFragment(position);
    }

    /**
     * 显示红点
     */
    public void reSetMark() {
        LogUtils.i("显示红点==reSetMark");
        item.show();
    }

    /**
     * 隐藏红点
     */
    public void removeMark() {
        LogUtils.i("隐藏红点==removeMark");
        item.hide();
    }

    /**
     * 设置当前Fragment
     */
    private MapFragment mMapFragment;
    private ScanFragment mScanFragment;
    private MessageFragment mMessageFragment;
    private MeFragment mMeFragment;

    /**
     * Each fragment is created once, on first selection, and added to fl_content. Later switches
     * only hide and show it, so it is not recreated. Everything is hidden first in the same
     * transaction, so exactly one stays visible. A position outside 0..3 leaves none visible.
     * commitAllowingStateLoss does not throw after state is saved, but such a change can be lost
     * on restore.
     */
    private void setFragment(int position) {
        FragmentTransaction transaction = mManager.beginTransaction();
        hideFragments(transaction);
        if (position == 0) {
            if (mMapFragment == null) {
                mMapFragment = MapFragment.newInstance();
                transaction.add(R.id.fl_content, mMapFragment, "map");
            } else {
                transaction.show(mMapFragment);
            }
        } else if (position == 1) {
            if (mScanFragment == null) {
                mScanFragment = ScanFragment.newInstance();
                transaction.add(R.id.fl_content, mScanFragment, "scan");
            } else {
                transaction.show(mScanFragment);
            }
        } else if (position == 2) {
            if (mMessageFragment == null) {
                mMessageFragment = new MessageFragment();
                mMessageFragment = MessageFragment.newInstance();
                transaction.add(R.id.fl_content, mMessageFragment, "message");
            } else {
                transaction.show(mMessageFragment);
            }
        } else if (position == 3) {
            if (mMeFragment == null) {
                mMeFragment = MeFragment.newInstance();
                transaction.add(R.id.fl_content, mMeFragment, "me");
            } else {
                transaction.show(mMeFragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏Fragment
     */
    public void hideFragments(FragmentTransaction ft) {
        if (mMapFragment != null) {
            ft.hide(mMapFragment);
        }
        if (mScanFragment != null) {
            ft.hide(mScanFragment);
        }
        if (mMessageFragment != null) {
            ft.hide(mMessageFragment);
        }
        if (mMeFragment != null) {
            ft.hide(mMeFragment);
        }
    }

    @Override
    public void onTabSelected(int position) {
        setFragment(position);
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    /*-------------------------------------------信鸽推送部分-----------------------------------------------*/
    private void XGInit(String phone) {
        XGPushConfig.enableDebug(activity.getApplicationContext(), true);

        /*注册*/
        XGPushManager.registerPush(activity.getApplicationContext(), phone,
                new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        LogUtils.i("+++ register push sucess. token:" + data + "  " + flag);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        LogUtils.d("+++ register push fail. token:" + data
                                + ", errCode:" + errCode + ",msg:"
                                + msg);
                    }
                });
    }

    /**
     * --------------------------------------------  获取消息是否有新消息  ---------------------------------------------------
     */
    private void requestForGetUpdateMessage() {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        String phone = PreferencesUtils.getString(activity, "phone");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForGetUpdateMessage") {
            @Override
            protected void onStart(Disposable disposable) {

            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                // The response is parsed once as BaseInfo just to read the code, then again as
                // MessageInfo for the content.
                BaseInfo info = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (info.getCode().equals("200")) {
                    MessageInfo bean = new Gson().fromJson(response.toString(), MessageInfo.class);
                    boolean feedBackIsNew = false, commentIsNew = false, systemMessageIsNew = false;
                    if (bean.getObject().getFeedMessage().getContent() != null) {
                        feedBackIsNew = true;
                    }
                    if (bean.getObject().getCommentMessage().getContent() != null) {
                        commentIsNew = true;
                    }
                    if (bean.getObject().getSysMessage().getContent() != null) {
                        systemMessageIsNew = true;
                    }

                    // A non-null content in any one of the three categories counts as new. Only
                    // when all three are null is false posted.
                    if (feedBackIsNew || commentIsNew || systemMessageIsNew) {
                        EventBus.getDefault().post(new RefreshRedMarkEvent(true));
                    } else {
                        EventBus.getDefault().post(new RefreshRedMarkEvent(false));
                    }
                }
            }
        };
        // The request is tied to the activity's PAUSE event.
        HttpRxObservable.getObservable(RequestDataUtils.requestForGetUpdateMessage(appKey, phone), activity, ActivityEvent.PAUSE).
                subscribe(httpRxObserver);
    }

    /**
     * Pairs with the PgyUpdateManager.register call made in the constructor.
     */
    public void unregister() {
        PgyUpdateManager.unregister();
    }
}
