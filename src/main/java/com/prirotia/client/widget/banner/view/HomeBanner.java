package com.prirotia.client.widget.banner.view;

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
import com.prirotia.client.widget.banner.adapter.HomeBannerAdapter;
import com.prirotia.client.widget.banner.adapter.PointAdapter;
import com.prirotia.client.widget.banner.anim.ZoomOutPageTransformer;
import com.prirotia.client.widget.banner.bean.BannerBean;
import com.prirotia.client.widget.banner.thread.ViewPagerTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class HomeBanner extends RelativeLayout {
	private String TAG = "HomeBanner";

	private Context mContext;

	private HomeBannerAdapter mAdapter;
	private PointAdapter mPointAdapter;
	private TextView tvCurPage, tvTotalPage;
	private RecyclerView rvPointContainer;
	private ViewPager mViewPager;
	private ScheduledExecutorService scheduledExecutorService;
	private ViewPagerTask task;
	/**
	 * Gates auto-advance messages; false while a finger is down on the pager.
	 */
	private  boolean isRun=false;
	public boolean hasPreferredApplication(Context context, Intent intent) {
		// A result in the "android" package means the system chooser answered, so no preferred app
		// is set; no result means no app handles it.
		ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return resolveInfo != null && !"android".equals(resolveInfo.activityInfo.packageName);
	}


	/**
	 * what 0 comes from ViewPagerTask with the page index in arg1. what 1 comes from a banner
	 * click with its BannerBean in obj.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// An index with no banner behind it (an empty or shortened list) is dropped.
			if (msg.what == 0&&isRun&&msg.arg1<mAdapter.getCount()) {
				// false jumps straight to the page without smooth scrolling.
				mViewPager.setCurrentItem(msg.arg1, false);
				mAdapter.getItem(msg.arg1);
				mPointAdapter.reset(msg.arg1);
			} else if (msg.what == 1) {
				BannerBean bean=(BannerBean)msg.obj;
				Log.i(TAG, "type="+bean.getType()+" | id="+bean.getTargetId());
			}
		}
	};

	List<ImageView> pointImageView;


	public HomeBanner(Context context) {
		this(context, null);
	}

	public HomeBanner(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HomeBanner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.bannar_view, this);
		mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
		rvPointContainer = (RecyclerView) view.findViewById(R.id.rv_point_container);
		tvCurPage = (TextView) view.findViewById(R.id.tv_cur_page);
		tvTotalPage = (TextView) view.findViewById(R.id.tv_total_page);
		rvPointContainer.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		mPointAdapter = new PointAdapter(context);
		rvPointContainer.setAdapter(mPointAdapter);
		pointImageView = new ArrayList<ImageView>();
		mViewPager.setPageTransformer(false, new ZoomOutPageTransformer());
		// Returning false lets the ViewPager still handle the swipe. Touch down pauses
		// auto-advance and touch up, or a cancel when a parent takes the gesture, resumes it.
		mViewPager.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					isRun=false;
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
					isRun=true;
				}
				return false;
			}
		});
		// Creates the executor and adapter, which addItem, stop and startService all use.
		init();

		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				mPointAdapter.reset(i);
				// Page indices start at 0, so page 0 is shown as "1".
				tvCurPage.setText(String.valueOf(i+1));
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
	}

	/*取消轮播的方法*/
	public void stop(){
		// shutdownNow interrupts the task's sleep, which ends its loop at once; startService makes a
		// new executor.
		scheduledExecutorService.shutdownNow();
		if (task!=null)
			task.isRun=false;
	}
	/*开启轮播的方法*/
	public void startService(){
		if (task!=null){
			task.isRun=true;
			if (scheduledExecutorService.isShutdown())
				scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			scheduledExecutorService.execute(task);
		}

	}
	@Override
	protected void onDetachedFromWindow() {
		// The banner is discarded with its screen, so its loop and executor thread end with it.
		stop();
		super.onDetachedFromWindow();
	}
	public void clear(){
		mAdapter.clear();
	}
	public void addItem(List<BannerBean> bean) {
		mAdapter.addItems(bean);
		// The old dots go, then one dot for every item now in the adapter, with the first selected.
		mPointAdapter.clear();
		for (int i=0;i<mAdapter.getCount();i++){
			if (i==0){
				mPointAdapter.addItem(true);
			}else {
				mPointAdapter.addItem(false);
			}
		}
		isRun=true;
		// The old task is stopped and a new one built so its wrap-around uses the current item count.
		stop();
		task = new ViewPagerTask(mHandler, mAdapter.getCount());
		if (scheduledExecutorService != null){
			startService();
			Log.i(TAG,"开始轮播");
		}
		// With 4 banners on the first page, the labels read "1" and "/4".
		tvTotalPage.setText("/"+mAdapter.getCount());
		tvCurPage.setText(String.valueOf(mViewPager.getCurrentItem()+1));
	}
	private void init() {
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		mAdapter = new HomeBannerAdapter(mContext, mHandler);
		mViewPager.setAdapter(mAdapter);
	}
	private void resetTVDesc(String desc){
	}

}
