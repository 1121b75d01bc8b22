package com.prirotia.client.ui.map.banner.thread;

import android.os.Handler;

/**
 * Runs on its own thread and posts page positions to the handler until isRun is set to false or
 * its sleep is interrupted.
 */
public class ViewPagerTask implements Runnable {

	private Handler mHandler;

	private int mCurrentPosition = 0;

	private int mImagesSize;

	public volatile boolean isRun = true;

	String TAG = "ViewPagerTask";

	public ViewPagerTask(Handler handler, int size) {
		this.mHandler = handler;
		this.mImagesSize = size;
	}

	@Override
	public void run() {
		while (isRun) {
			mHandler.sendMessage(mHandler.obtainMessage(0, mCurrentPosition, 0));
			// Sends the position first and then advances, wrapping to 0. With size 3 the posted
			// positions are 0, 1, 2, 0, 1 and so on.
			if (mCurrentPosition < mImagesSize - 1) {
				mCurrentPosition++;
			} else {
				mCurrentPosition = 0;
			}
			try {
				Thread.sleep(2000); // 用于设置图片的轮换时间

			} catch (InterruptedException e) {
				// stop() shuts the executor down with shutdownNow, which interrupts this sleep.
				break;
			}

		}

	}
}
