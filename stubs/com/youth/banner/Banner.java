// Stand-in for youth Banner 1.4.x (com.youth.banner), which no registry serves: a ViewPager of
// images made and loaded by the ImageLoader, turning to the next page every 2 s (after the last,
// back to the first) until stopAutoPlay; style 2 (number indicator) shows "page/total" at the
// bottom right.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a ViewPager of pages made and filled by the image loader, which a posted Runnable turns
 * every 2 s once start is called; a page-change listener keeps the optional page/total label
 * current. Unlike youth Banner, a touch on the pages does not pause the turning. After the last
 * page the pager scrolls back to the first instead of looping on.
 */
public class Banner extends FrameLayout {
    private static final int NUM_INDICATOR = 2;
    private static final int DELAY_TIME = 2000;

    private final ViewPager mViewPager;
    private final TextView mNumIndicator;
    private ImageLoaderInterface mImageLoader;
    private List<?> mImages = new ArrayList<>();
    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImages.size());
            postDelayed(this, DELAY_TIME);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mNumIndicator = new TextView(context);
        mNumIndicator.setTextColor(Color.WHITE);
        mNumIndicator.setBackgroundColor(0x66000000);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        mNumIndicator.setPadding(padding, 0, padding, 0);
        mNumIndicator.setVisibility(GONE);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        indicatorParams.setMargins(padding, padding, padding, padding);
        addView(mNumIndicator, indicatorParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mNumIndicator.setText((position + 1) + "/" + mImages.size());
            }
        });
    }

    public void setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setBannerStyle(int bannerStyle) {
        mNumIndicator.setVisibility(bannerStyle == NUM_INDICATOR ? VISIBLE : GONE);
    }

    public void setImages(List<?> images) {
        mImages = images;
    }

    /** Shows the images from the first and starts turning the pages. */
    public void start() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mImageLoader.createImageView(getContext());
                mImageLoader.displayImage(getContext(), mImages.get(position), view);
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mNumIndicator.setText("1/" + mImages.size());
        stopAutoPlay();
        if (mImages.size() > 1) {
            postDelayed(mTurnPage, DELAY_TIME);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(mTurnPage);
    }
}
