/*
 * Binds comment rows: the date with dashes turned to slashes, author, text, upvote and reply
 * counts, star score, avatar, a grid of up to three pictures and a nested reply list. Row actions
 * reach the Handler given by setHandler(). A click on the upvote area sends what 2 with the
 * comment, at most once a second. A picture tap sends what 0, and a reply tap sends what 1, each
 * with arg1 the comment's getPosition() and arg2 the tapped index. The parent position goes to
 * each nested adapter and is read back from the tapped view's tag.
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
import com.jakewharton.rxbinding2.view.RxView;
import com.prirotia.client.R;
import com.prirotia.client.entity.CommentInfo;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.SpaceItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PileCommentAdapter extends BaseQuickAdapter<CommentInfo.ObjectBean.ListBean, BaseViewHolder> {
    private List<CommentInfo.ObjectBean.ListBean> arrays = new ArrayList<>();
    /**
     * Must be set before any click, since every listener below uses it without a null check.
     */
    private Handler mHandler;

    public PileCommentAdapter(Context context) {
        super(R.layout.item_pile_comment);
        mContext = context;
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentInfo.ObjectBean.ListBean item) {
        // getCommentDate() must be non-null, or binding throws.
        helper.setText(R.id.tv_time, item.getCommentDate().replace("-", "/"));
        helper.setText(R.id.tv_user_name, item.getCommentName());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_zan_number, String.valueOf(item.getUpvoteCount()));
        helper.setText(R.id.tv_message_number, String.valueOf(item.getReplyCount()));
        // The whole comment is kept as the iv_reply tag so a handler can read it from that view.
        helper.setTag(R.id.iv_reply, item);

        // throttleFirst passes the first click and drops any more within the next second. A new
        // subscription is made on every bind.
        RxView.clicks(helper.getView(R.id.ll_zan)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        LogUtils.i("ONCLick=" + item.getPosition());
                        mHandler.sendMessage(mHandler.obtainMessage(2, item));
                    }
                });
        helper.addOnClickListener(R.id.ll_reply);
        // getIsUpvote() must be non-null; "1" shows the thumbs-up icon and any other value shows
        // the plain one.
        if (item.getIsUpvote().equals("1")) {
            helper.setImageResource(R.id.iv_zan, R.mipmap.icon_charger_thumbs_up);
        } else {
            helper.setImageResource(R.id.iv_zan, R.mipmap.icon_zan);
        }

        RatingStarView star = helper.getView(R.id.rb_star);


        //头像
        if (item.getCommentPicture() != null) {
            SimpleDraweeView draweeView = helper.getView(R.id.iv_user_image);
            draweeView.setImageURI(Uri.parse(item.getCommentPicture()));
        }

        star.setRating(item.getScore());
        RecyclerView picListView = helper.getView(R.id.rv_image_list);
        // Every bind creates a new three-column grid manager and a new PictureAdapter for this
        // row.
        picListView.setLayoutManager(new GridLayoutManager(mContext, 3));

        // The comment's position is passed in so every picture view carries it as its tag, which
        // the click listener below parses as the parent position.
        PictureAdapter pictureAdapter = new PictureAdapter(item.getPosition());
        picListView.setAdapter(pictureAdapter);
        pictureAdapter.getData().clear();
        // The spacing decoration is added once per grid, which a reused row keeps.
        if (picListView.getItemDecorationCount() == 0) {
            int space = mContext.getResources().getDimensionPixelSize(R.dimen.height_1dp);
            picListView.addItemDecoration(new SpaceItemDecoration(space));
            item.setDivier(true);
        }

        // Each non-empty photo path is joined to the fixed host and encoded. The grid therefore
        // holds zero to three pictures, in photo1, photo2, photo3 order.
        if (item.getPhoto1() != null && item.getPhoto1().length() > 0) {
            pictureAdapter.addData(encodeUrl("http://charging.example" + item.getPhoto1()));
            LogUtils.i("uri====http://charging.example" + item.getPhoto1());
        }
        if (item.getPhoto2() != null && item.getPhoto2().length() > 0) {
            pictureAdapter.addData(encodeUrl("http://charging.example" + item.getPhoto2()));
        }
        if (item.getPhoto3() != null && item.getPhoto3().length() > 0) {
            pictureAdapter.addData(encodeUrl("http://charging.example" + item.getPhoto3()));
        }

        pictureAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int parentPosition = Integer.parseInt(view.getTag().toString());

                // Sends what 0 with arg1 the comment's position and arg2 the picture index within
                // this comment.
                mHandler.sendMessage(mHandler.obtainMessage(0, parentPosition, position));
            }
        });

        // With BaseQuickAdapter's setGone the flag means visible, so an empty grid is set to GONE.
        if (pictureAdapter.getData().size() <= 0) {
            helper.setGone(R.id.rv_image_list, false);
        } else {
            helper.setGone(R.id.rv_image_list, true);
        }
        pictureAdapter.notifyDataSetChanged();

        RecyclerView recyclerView = helper.getView(R.id.rv_comment_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The comment's position is passed so reply views can report which comment they belong to.
        PileReplyAdapter adapter = new PileReplyAdapter(item.getPosition());


        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int parentPosition = Integer.parseInt(view.getTag().toString());
                // Sends what 1 with arg1 the comment's position from the tag and arg2 the reply
                // index.
                mHandler.sendMessage(mHandler.obtainMessage(1, parentPosition, position));
            }
        });

        // getCommentReplyList() must be non-null; each reply is added to the new adapter in order.
        for (int i = 0; i < item.getCommentReplyList().size(); i++) {
            adapter.addData(item.getCommentReplyList().get(i));
        }

        // The reply group is hidden when the comment has no replies.
        if (adapter.getData().size() <= 0) {
            helper.setGone(R.id.ll_reply_group, false);
        } else {
            helper.setGone(R.id.ll_reply_group, true);
        }

    }

    /**
     * Percent-encodes every character except letters, digits, the marks Uri.encode always keeps
     * and those listed. The scheme, host, slashes and query stay readable; for example "a b.jpg"
     * becomes "a%20b.jpg". Because "%" is kept, existing escapes pass through unchanged.
     */
    public String encodeUrl(String url) {
        return Uri.encode(url, "-![.:/,%?&=]");
    }
}
