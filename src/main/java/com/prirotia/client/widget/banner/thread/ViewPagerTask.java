package com.prirotia.client.widget.banner.thread;

import android.os.Handler;

/**
 *  ViewPager滑动线程
 */
public class ViewPagerTask implements Runnable {
	String TAG="ViewPagerTask";
	private Handler mHandler;
	public volatile boolean isRun=true;
	/** 记录当前选中位置 */
	private int mCurrentPosition = 0;
	private int mImagesSize;
	public  ViewPagerTask(Handler handler,int imagesSize){
		mHandler=handler;
		mImagesSize=imagesSize;
	}
	@Override
	public void run() {
		// Posts the index as arg1 of what 0, then advances, wrapping after the last. Three images
		// give 0, 1, 2, 0 every 2 seconds. The loop ends when isRun is cleared or its sleep is interrupted.
		while (isRun) {
			// 更新界面
			mHandler.sendMessage(mHandler.obtainMessage(0, mCurrentPosition, 0));
			if (mCurrentPosition < mImagesSize - 1) {
				mCurrentPosition++;
			} else {
				mCurrentPosition = 0;
			}
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				// stop() shuts the executor down with shutdownNow, which interrupts this sleep.
				break;
			}
		}

	}
}
