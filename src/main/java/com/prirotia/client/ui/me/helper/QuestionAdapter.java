/*
 * Binds each QuestionInfo to one item_question row: the title and content go into two text views,
 * and a Fresco SimpleDraweeView shows the entry's image only when it has an image URI.
 */
package com.prirotia.client.ui.me.helper;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prirotia.client.R;
import com.prirotia.client.entity.QuestionInfo;

public class QuestionAdapter extends BaseQuickAdapter<QuestionInfo,BaseViewHolder>{

    public QuestionAdapter() {
        super(R.layout.item_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionInfo item) {
        helper.setText(R.id.tv_title,item.getmTitle());
        helper.setText(R.id.tv_content,item.getContent());
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.iv_image);
        // The flag passed to setGone means "visible", so true shows the image and false removes it
        // from layout. Rows are recycled, so both branches set visibility, which keeps a reused
        // row from keeping the previous entry's image.
        if (item.getImageUrl()!=null){
            helper.setGone(R.id.iv_image,true);
            simpleDraweeView.setImageURI(Uri.parse(item.getImageUrl()));
        }else{
            helper.setGone(R.id.iv_image,false);
        }
    }
}
