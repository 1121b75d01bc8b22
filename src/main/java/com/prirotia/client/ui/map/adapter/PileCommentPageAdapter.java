/*
 * Binds a page of charger comments into rows with author, date, text, like and reply counts, star
 * score, avatar, a grid of up to three photos and a nested reply list. Like and reply areas use
 * the base adapter's child-click listener, while photo and reply taps become Handler messages with
 * what 0 and 1, so setHandler must be called before those taps arrive.
 */
package com.prirotia.client.ui.map.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.idlestar.ratingstar.RatingStarView;
import com.prirotia.client.R;
import com.prirotia.client.entity.CommentPageInfo;
import com.prirotia.client.utils.SpaceItemDecoration;

public class PileCommentPageAdapter extends BaseQuickAdapter<CommentPageInfo.ObjectBean.CommentListBean, BaseViewHolder> {

    private Handler mHandler;

    public PileCommentPageAdapter(Context context) {
        super(R.layout.item_pile_comment);
        this.mContext = context;
    }

    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * Scans linearly by comment id and returns the first match's index, or -1. Rows with a null id
     * never match, and an item whose own id is null also gives -1.
     */
    public int getPosition(CommentPageInfo.ObjectBean.CommentListBean item) {
        int p = -1;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getCommentId() != null && getData().get(i).getCommentId().equals(item.getCommentId())) {
                p = i;
                break;
            }
        }
        return p;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentPageInfo.ObjectBean.CommentListBean item) {
        // Dashes in the date become slashes, so a-b-c is shown as a/b/c.
        helper.setText(R.id.tv_time, item.getCommentDate().replace("-", "/"));
        helper.setText(R.id.tv_user_name, item.getCommentName());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_zan_number, String.valueOf(item.getUpvoteCount()));
        helper.setText(R.id.tv_message_number, String.valueOf(item.getReplyCount()));
        // The comment rides as a tag on the reply icon and on the like area, so a click handler
        // can read the bound comment from the view.
        helper.setTag(R.id.iv_reply, item);
        helper.addOnClickListener(R.id.ll_zan);
        helper.addOnClickListener(R.id.ll_reply);
        helper.setTag(R.id.ll_zan, item);
        // Only the exact string "1" shows the liked icon; any other value shows the plain one.
        if (item.getIsUpvote().equals("1")) {
            helper.setImageResource(R.id.iv_zan, R.mipmap.icon_charger_thumbs_up);
        } else {
            helper.setImageResource(R.id.iv_zan, R.mipmap.icon_zan);
        }
        RatingStarView ratingStarView = helper.getView(R.id.rb_star);
        SimpleDraweeView imageView = helper.getView(R.id.iv_user_image);
        if (item.getCommentPicture() != null) {
            imageView.setImageURI(Uri.parse(item.getCommentPicture()));
        } else {
            imageView.setImageURI(Uri.EMPTY);
        }

        ratingStarView.setRating(item.getScore());

        RecyclerView recyclerView = helper.getView(R.id.rv_image_list);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Decorations accumulate on a RecyclerView, and a row's grid is reused for other comments:
        // the spacing is added only to a grid that has none yet.
        if (recyclerView.getItemDecorationCount() == 0) {
            int space = mContext.getResources().getDimensionPixelSize(R.dimen.height_1dp);
            recyclerView.addItemDecoration(new SpaceItemDecoration(space));
            item.setDivier(true);
        }
        // A fresh photo adapter is built on every bind. Each non-empty photo path is prefixed with
        // the image host and encoded, so the grid holds zero to three URLs in photo order.
        PictureAdapter adapter = new PictureAdapter(item.getPosition());
        if (item.getPhoto1() != null && item.getPhoto1().length() > 0) {
            String p = "http://charge-images.example" + item.getPhoto1();
            p = encodeUrl(p);
            adapter.addData(p);
        }

        if (item.getPhoto2() != null && item.getPhoto2().length() > 0) {
            String p = "http://charge-images.example" + item.getPhoto2();
            p = encodeUrl(p);
            adapter.addData(p);
        }

        if (item.getPhoto3() != null && item.getPhoto3().length() > 0) {
            String p = "http://charge-images.example" + item.getPhoto3();
            p = encodeUrl(p);
            adapter.addData(p);
        }

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Sent as what 0, with arg1 the integer in the tapped view's tag and arg2 the
                // photo's index in the grid.
                int p = Integer.parseInt(view.getTag().toString());
                mHandler.sendMessage(mHandler.obtainMessage(0, p, position));

            }
        });

        // The library's setGone shows the view when the flag is true and sets it GONE otherwise,
        // so a comment without photos takes no space.
        if (adapter.getData().size() <= 0) {
            helper.setGone(R.id.rv_image_list, false);
        } else {
            helper.setGone(R.id.rv_image_list, true);
        }
        recyclerView.setAdapter(adapter);

        RecyclerView rvComment = helper.getView(R.id.rv_comment_list);
        rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        // The reply adapter tags every row with this comment's position, so a reply tap sends what
        // 1 with arg1 that position and arg2 the reply's index.
        PileReplyPageAdapter mCommentAdapter = new PileReplyPageAdapter(item.getPosition());
        rvComment.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int p = Integer.parseInt(view.getTag().toString());
                mHandler.sendMessage(mHandler.obtainMessage(1, p, position));
            }
        });
        for (int i = 0; i < item.getCommentReplyList().size(); i++) {
            mCommentAdapter.addData(item.getCommentReplyList().get(i));
        }
        if (mCommentAdapter.getData().size() <= 0) {
            helper.setGone(R.id.ll_reply_group, false);
        } else {
            helper.setGone(R.id.ll_reply_group, true);
        }
    }

    /**
     * Percent-encodes every character except letters, digits, Uri's unreserved marks and those
     * listed, so a space becomes %20 while slashes, colons, query marks and existing % escapes
     * pass through unchanged.
     */
    public String encodeUrl(String url) {
        String legalStr = Uri.encode(url, "-![.:/,%?&=]");
        return legalStr;
    }
}
