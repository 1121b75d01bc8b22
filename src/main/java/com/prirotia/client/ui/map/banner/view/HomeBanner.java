package com.prirotia.client.ui.map.banner.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.ui.map.banner.adapter.HomeBannerAdapter;
import com.prirotia.client.ui.map.banner.adapter.PointAdapter;
import com.prirotia.client.widget.banner.anim.ZoomOutPageTransformer;
import com.prirotia.client.widget.banner.bean.BannerBean;
import com.prirotia.client.ui.map.banner.thread.ViewPagerTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 用于首页轮播自定义轮播控件
 *
 */
public class HomeBanner extends RelativeLayout {

	/**
	 * Carousel of banner pages, with a row of position dots and a "current/total" counter.
	 */
	private Context mContext;
	private ViewPager mViewPager;
	private HomeBannerAdapter mAdapter;
	//banner描述信息
	private TextView tvCurPage, tvTotalPage;

	//轮播的位置视图
	List<ImageView> pointImageView;

	private PointAdapter mPointAdapter;
	private RecyclerView rvPointContainer;
	private ScheduledExecutorService scheduledExecutorService;
	private ViewPagerTask task;

	private String TAG = "HomeBanner";
	/**
	 * This is separate from task.isRun. The task keeps posting while this is false, but the
	 * handler drops those positions. It is cleared on touch down and set again on touch up or cancel.
	 */
	private boolean isRun = false;

	/**
	 * 停止轮播图
	 */
	public void stop() {
		// shutdownNow interrupts the task's sleep, which ends its loop and frees the executor's
		// thread at once; startService makes a new executor.
		scheduledExecutorService.shutdownNow();
		if (null != task)
			task.isRun = false;
	}

	@Override
	protected void onDetachedFromWindow() {
		// The banner is discarded with its screen, so its loop and executor thread end with it.
		stop();
		super.onDetachedFromWindow();
	}



	/**
	 * 启动轮播
	 */
	public void startService() {
		// The executor has a single thread, so a second execute waits until the previous run's
		// loop has ended.
		if (null != task) {
			task.isRun = true;
			if (scheduledExecutorService.isShutdown())
				scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			scheduledExecutorService.execute(task);
		}
	}

	/**
	 * 重新开始轮播
	 */
	public void reStart() {

		startService();
	}

	public void clear() {
		mAdapter.clear();
	}

	public void addItem(List<BannerBean> bean) {
		mAdapter.addItems(bean);

		// Drops the old dots and adds one for every page the adapter now holds, with only the
		// first dot marked selected.
		mPointAdapter.clear();
		for (int i=0;i<mAdapter.getCount();i++){
			if(i==0){
				mPointAdapter.addItem(true);
			}else {
				mPointAdapter.addItem(false);
			}
		}

		isRun=true;
		// The task keeps the count it was built with, so the old task is stopped and a new one
		// built with the current count.
		stop();
		task = new ViewPagerTask(mHandler, mAdapter.getCount());
		if (null != scheduledExecutorService) {
			startService();
			Log.i(TAG,"开始轮播");
		}
		tvTotalPage.setText("/"+mAdapter.getCount());
		// getCurrentItem is 0-based. On the first of 3 pages this shows "1" with "/3".
		tvCurPage.setText(String.valueOf(mViewPager.getCurrentItem()+1));
	}

	public HomeBanner(Context context) {
		this(context, null);

	}

	public HomeBanner(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomeBanner(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		View homeMainBanner = LayoutInflater.from(context).inflate(R.layout.bannar_other_view, this);
		mViewPager = homeMainBanner.findViewById(R.id.viewpager);
		rvPointContainer = homeMainBanner.findViewById(R.id.rv_point_container);
		tvCurPage = homeMainBanner.findViewById(R.id.tv_cur_page);
		tvTotalPage = homeMainBanner.findViewById(R.id.tv_total_page);
		pointImageView = new ArrayList<>();
		rvPointContainer.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
		mPointAdapter = new PointAdapter(context);
		rvPointContainer.setAdapter(mPointAdapter);

		//添加切页
		mViewPager.setPageTransformer(false, new ZoomOutPageTransformer());

		// Returning false leaves the touch to the ViewPager, so manual swiping still works. A cancel,
		// sent when a parent takes the gesture, resumes like touch up.
		mViewPager.setOnTouchListener((view, motionEvent) -> {
			if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
				isRun=false;
			}else if(motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
				isRun=true;
			}
			return false;
		});

		// mHandler is a field initializer and is already set here, because field initializers run
		// before the constructor body.
		init();

		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Keeps the dots and the page counter in step with manual swipes as well as auto-advance.
				mPointAdapter.reset(position);
				tvCurPage.setText(String.valueOf(position+1));
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	private void init() {
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

		mAdapter = new HomeBannerAdapter(mContext, mHandler);
		mViewPager.setAdapter(mAdapter);
	}

	private void resetTVDesc(String desc) {
	}



	/**
	 * When several apps match and none is the default, resolution returns the system chooser from
	 * package "android". That case counts as having no preferred app, as does no app at all.
	 */
	public boolean hasPreferredApplication(Context context, Intent intent) {
		PackageManager packageManager = context.getPackageManager();
		ResolveInfo resolveActivity = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (resolveActivity == null)
			return false;
		String packageName = resolveActivity.activityInfo.packageName;
		return !"android".equals(packageName);
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// what 0 carries the page position in arg1. what 1 carries the clicked BannerBean in
			// obj.
			if (msg.what == 0) {
				// A position with no page behind it (an empty or shortened list) is dropped.
				if(isRun && msg.arg1 < mAdapter.getCount()){
					mViewPager.setCurrentItem(msg.arg1, false);//false:不显示跳转过程的动画
					mAdapter.getItem(msg.arg1);
					mPointAdapter.reset(msg.arg1);
				}

			} else if (msg.what == 1) {
				//点击事件
				BannerBean bean = (BannerBean) msg.obj;
				Log.i(TAG, "type=" + bean.getType() + " | id=" + bean.getTargetId());

			}
		}
	};


}
