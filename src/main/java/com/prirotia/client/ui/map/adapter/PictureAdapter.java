/*
 * Shows a list of image URL strings, each in a SimpleDraweeView that is registered as a child
 * click target. Every image is tagged with the same position given to the constructor, so a click
 * listener can read which parent row the image belongs to.
 */
package com.prirotia.client.ui.map.adapter;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prirotia.client.R;

public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int  position;

    public PictureAdapter( int position) {
        super(R.layout.item_picture);
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        SimpleDraweeView ivImage= helper.getView(R.id.iv_image);
        ivImage.setImageURI(Uri.parse(item));
        ivImage.setTag(position);
        helper.addOnClickListener(R.id.iv_image);
    }
}
