/*
 * Pages banner images in a ViewPager: addItems and clear change the BannerBean list and notify the
 * pager, instantiateItem binds a page, and destroyItem detaches it. Page views are cached by
 * position and never dropped, so a page that returns, or a new banner at an old position, reuses
 * its view and is rebound. Tapping an image sends Handler message what 1 with the BannerBean as
 * obj.
 */
package com.prirotia.client.ui.map.banner.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prirotia.client.R;
import com.prirotia.client.widget.banner.bean.BannerBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomeBannerAdapter extends PagerAdapter {

    private String TAG = "HomeBannerAdapter";
    /**
     * Views indexed by page position; they are kept across destroyItem and clear.
     */
    private List<View> mCaches;
    private List<BannerBean> list;
    private Context mContext;
    private Handler mHandler;

    public HomeBannerAdapter(Context context, Handler handler) {
        mCaches = new LinkedList<>();
        list = new ArrayList<>();
        this.mContext = context;
        this.mHandler = handler;
    }

    /**
     * The pager is told at once, so it never meets a list that changed behind its back.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<BannerBean> bean) {
        list.addAll(bean);
        notifyDataSetChanged();
        Log.i(TAG, "size---->" + list.size());
    }

    /**
     * Returns the banner's description; an out-of-range position throws from list.get.
     */
    public String getStringByPosition(int position) {
        return list.get(position).getDesc();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public BannerBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.i(TAG, "instantiateItem-------->" + position);
        View view = null;
        ViewHolder holder = null;
        // A new view is inflated while none is cached at this position yet. After that, views are
        // reused by position.
        if (position >= mCaches.size()) {
            view = LayoutInflater.from(mContext).inflate(R.layout.home_ohter_banner_item, null, false);
            holder = new ViewHolder();
            holder.ivImage = (SimpleDraweeView) view.findViewById(R.id.iv_image);
            view.setTag(holder);
            this.mCaches.add(view);
        } else {
            view = mCaches.get(position);
            holder = (ViewHolder) view.getTag();
        }
        // Every image URL gets the resize query in banner_image_size appended before loading,
        // whether the view is new or cached.
        holder.ivImage.setImageURI(Uri.parse(list.get(position).getUrl().concat(banner_image_size)));
        holder.ivImage.setTag(list.get(position));
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.sendMessage(mHandler.obtainMessage(1,v.getTag()));
            }
        });
        // After a fresh inflate at the next free slot, the cache already holds the new view at
        // this position, so this check falls to the else branch and adds that same view.
        if (position >= mCaches.size()) {
            container.addView(view);
        } else {
            container.addView(mCaches.get(position));
            view = mCaches.get(position);
        }
        return view;
    }

    /**
     * Only detaches the view; its cache entry stays for reuse.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private static class ViewHolder {
        com.facebook.drawee.view.SimpleDraweeView ivImage;
    }


    public static final String banner_image_size = "?x-oss-process=image/resize,h_250,w_560";
}
