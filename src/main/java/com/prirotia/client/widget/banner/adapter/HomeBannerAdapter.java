/*
 * Feeds a ViewPager with one image page per banner, loading each banner's URL plus a fixed resize
 * suffix into a cached view. Views are created the first time an index is shown and kept in
 * mCaches, so destroyItem only detaches them and later visits rebind the same view. A tap on an
 * image sends message what 1, carrying that banner, to the handler given at construction.
 */
package com.prirotia.client.widget.banner.adapter;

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
    private Handler mHandler;
    private Context mContext;
    /**
     * One inflated view per banner index. A view is inflated the first time its index is shown,
     * then reused by position.
     */
    private List<View> mCaches = new LinkedList<View>();
    private List<BannerBean> list = new ArrayList<BannerBean>();
    /**
     * Query suffix added to the end of every banner URL in instantiateItem, asking the image host
     * for a 560 by 250 resize.
     */
    public static final String banner_image_size = "?x-oss-process=image/resize,h_250,w_560";
    public HomeBannerAdapter(Context context,Handler handler){
        mContext=context;
        mHandler=handler;
    }
    /**
     * Only the data is emptied; views already in mCaches stay and are rebound by position when new
     * items arrive.
     */
    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }
    public void addItems(List<BannerBean> bean) {
        list.addAll(bean);
        notifyDataSetChanged();
        Log.i(TAG,"size---->"+list.size());
    }
    public String getStringByPosition(int possiton){
       // Throws IndexOutOfBoundsException for a position outside the list.
       return list.get(possiton).getDesc();
    }
    @Override
    public int getCount() {
        return list.size();
    }
    public BannerBean getItem(int posistion){
        return list.get(posistion);
    }
    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so the match is by identity.
        return view == o;
    }
    private static class ViewHolder {
       private SimpleDraweeView ivImage;
    }
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Log.i(TAG,"instantiateItem-------->"+position);
        ViewHolder holder;
        View convertView = null;
        // While no view is cached at this position yet, a new view is inflated and appended.
        // Otherwise the view cached at this position is reused.
        if (position >= mCaches.size()) {
           convertView = LayoutInflater.from(mContext).inflate(R.layout.home_banner_item, null, false);
            holder = new ViewHolder();
            holder.ivImage = (SimpleDraweeView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
            mCaches.add(convertView);
        } else {
            holder = (ViewHolder) mCaches.get(position).getTag();
        }
        holder.ivImage.setImageURI(Uri.parse(list.get(position).getUrl().concat(banner_image_size)));
        // The bean rides on the image's tag so the click listener can forward whichever banner was
        // tapped as the message object.
        holder.ivImage.setTag(list.get(position));
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.sendMessage(mHandler.obtainMessage(1,v.getTag()));
            }
        });
        if (position >= mCaches.size()) {
            container.addView(convertView);
        } else {
            container.addView(mCaches.get(position));
            convertView = mCaches.get(position);
        }
        return convertView;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is detached but stays in mCaches for reuse.
        container.removeView((View) object);
    }
}
