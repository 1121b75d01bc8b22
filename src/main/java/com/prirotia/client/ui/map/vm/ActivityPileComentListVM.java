/*
 * Drives a charge point's comment list screen. It loads comments page by page from the server into
 * a recycler adapter, and posts replies and upvotes for single comments, patching the affected row
 * in place on success. The constructor builds the top bar and the adapter, then shows the loading
 * state and fetches the first page. Later pages come from the adapter's load-more callback, which
 * shares the pageNo and isLoadMore fields with the response handler. Row clicks and handler
 * messages both lead into the reply and upvote requests, and a stored token decides whether they
 * run or the login screen opens instead.
 */
package com.prirotia.client.ui.map.vm;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityPileCommentListBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.CommentPageInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.ui.map.activity.PileComentListActivity;
import com.prirotia.client.ui.map.activity.PileCommentActivity;
import com.prirotia.client.ui.map.adapter.PileCommentPageAdapter;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.widget.CustomLoadMoreView;
import com.prirotia.client.widget.InputDialogView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * View model held by the list activity. It owns the adapter and the reply dialog, and calls the
 * activity for dialogs, the state layout and navigation.
 */
public class ActivityPileComentListVM {
    private PileComentListActivity activity;
    private ActivityPileCommentListBinding binding;
    private PileCommentPageAdapter adapter;
    /**
     * Next page to request, starting at 1. It goes up by one after each successful page and is set
     * directly only through the public request overload.
     */
    private int pageNo = 1;
    private String chargePointId;
    /**
     * Cleared once the server reports the last page. After that, load-more requests end at once
     * without a network call.
     */
    private boolean isLoadMore = true;
    /**
     * Set while an upvote request is in flight, so repeated taps are dropped until it finishes.
     */
    private boolean isZanLoading = false;
    /**
     * Reply dialog currently on screen, if any. It is replaced on every new reply, so only one is
     * open.
     */
    private InputDialogView dialogView;

    /**
     * Sets up the top bar before the adapter, and the adapter before the first request, because
     * the request callbacks write into both.
     */
    public ActivityPileComentListVM(PileComentListActivity activity, ActivityPileCommentListBinding binding, String chargePointId,int commentCount) {
        this.activity = activity;
        this.binding = binding;
        this.chargePointId = chargePointId;
        initTopBar(commentCount);
        initView();
    }

    /**
     * Percent-encodes a photo URL while leaving its scheme, path and query separators intact.
     * Because '%' is among the kept characters, an already encoded sequence such as %20 passes
     * through unchanged, while a raw space becomes %20.
     */
    public String encodeUrl(String url){
        // extra characters kept unencoded, besides Uri.encode's defaults
        char[] reversedChar = {'-','!','[','.',':','/',',','%','?','&','=',']'};
        String encode = Uri.encode(url, new String(reversedChar));
        return  encode;
    }

    /**
     * The title starts at a zero count and is replaced with the server's total when a page
     * arrives. The right button opens the write-comment screen for this charge point, but only
     * when logged in.
     */
    private void initTopBar(int count) {

        activity.initStateFrameLayout();
        binding.topBarLayout.topBar.setTitle("网友评价(0)");
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        binding.topBarLayout.topBar.addRightTextButton("我来评价", 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLoginState()) {
                    Intent intent = new Intent(activity, PileCommentActivity.class);
                    intent.putExtra("chargePointId", chargePointId);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Treats any stored token, even an empty one, as logged in. With no token it opens the login
     * screen and returns false, so callers simply skip their action.
     */
    private boolean checkLoginState() {
        boolean isLogin = true;
        String token = PreferencesUtils.getString(activity, "token");
        if (token == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            return false;
        }
        return isLogin;
    }

    /**
     * Wires paging, child clicks and the empty view; the adapter shows the empty layout whenever
     * its data list is empty.
     */
    private void initAdapter() {
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_comment_list, null);
        adapter = new PileCommentPageAdapter(activity);
        adapter.setHandler(mHandler);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After the last page, loadMoreEnd replaces the loading footer instead of issuing
                // another request.
                if (!isLoadMore) {
                    adapter.loadMoreEnd();
                } else {
                    String appKey = PreferencesUtils.getString(activity, "appKey");
                    String carOwnerPhone = PreferencesUtils.getString(activity, "phone");
                    requestForCommentListByCpId(appKey, chargePointId, carOwnerPhone);
                }
            }
        }, binding.recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.ll_zan:
                        LogUtils.i("点击点赞----");
                        // The upvote goes through the handler as message 2 with the row's bean, so
                        // the isZanLoading check there also applies to taps here.
                        mHandler.sendMessage(mHandler.obtainMessage(2, adapter.getData().get(position)));
                        break;
                    case R.id.ll_reply:
                        if (checkLoginState()) {
                            final CommentPageInfo.ObjectBean.CommentListBean items = (CommentPageInfo.ObjectBean.CommentListBean) adapter.getItem(position);
                            // Dismissing the previous dialog before creating a new one keeps a
                            // single input dialog on screen.
                            if (dialogView != null) {
                                if (dialogView.isShowing()) {
                                    dialogView.dismiss();
                                }
                            }
                            dialogView = new InputDialogView(activity);
                            final String id = items.getCommentId();
                            dialogView.setCommentId(id);
                            String userName = PreferencesUtils.getString(activity, "userName");
                            // Without a stored user name, the reply is signed with the masked
                            // phone: the first three characters, four stars, then characters 7 to
                            // 10, so "13812345678" becomes "138****5678". This expects a stored
                            // phone of at least 11 characters.
                            if (userName == null) {
                                String userPhone = PreferencesUtils.getString(activity, "phone");
                                userName = userPhone.substring(0, 3) + "****" + userPhone.substring(7, 11);
                            }
                            dialogView.setReplyBy(userName);
                            // An empty name addresses the reply to the comment itself rather than
                            // to another reply.
                            dialogView.setBeReplyBy("");
                            dialogView.addSendClickListener(new InputDialogView.OnSendClickListener() {
                                @Override
                                public void onClick(String replyByName, String commentId, String commentName, String replyString) {
                                    String appKey = PreferencesUtils.getString(activity, "appKey");
                                    String userPhone = PreferencesUtils.getString(activity, "phone");
                                    // Arguments are passed by position: the callback's first value
                                    // goes out as the request's beReplyBy, and its third is kept
                                    // as the local reply's replyBy.
                                    requestForAddCommentReply(position, appKey, userPhone, commentId, replyByName, replyString, commentName);
                                }
                            });
                            if (!dialogView.isShowing()) {
                                dialogView.show();
                            }
                            dialogView.setHint("写点评论吧");
                        }
                        break;
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setEmptyView(emptyView);
    }

    /**
     * The state layout shows loading until the first response or error arrives, and the first
     * request uses pageNo 1.
     */
    private void initView() {
        activity.initStateFrameLayout();
        initAdapter();
        String appKey = PreferencesUtils.getString(activity, "appKey");
        String carOwnerPhone = PreferencesUtils.getString(activity, "phone");
        activity.stateFrameLayout.loading();
        requestForCommentListByCpId(appKey, chargePointId, carOwnerPhone);
    }

    /**
     * Lets the caller choose the page. For example, passing 1 reloads from the start, and the list
     * is cleared when that page arrives.
     */
    public void requestForCommentListByCpId(String appKey, String chargePointId, String carOwnerPhone, int pageNo) {
        this.pageNo = pageNo;
        requestForCommentListByCpId(appKey, chargePointId, carOwnerPhone);
    }

    /**
     * Requests the page held in pageNo. The response is first parsed as BaseInfo to check the
     * status code, then parsed again as CommentPageInfo for the list.
     */
    private void requestForCommentListByCpId(String appKey, String chargePointId, String carOwnerPhone) {
        RxTextObserver httpRxObserver = new RxTextObserver("requestForSelChargePileList") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError" + " code:" + e.getCode() + " msg:" + e.getMsg());
                activity.showMessageDialog(activity.getString(R.string.request_error));
                // A later page that fails leaves the list shown, its footer offering another try.
                if (pageNo == 1) {
                    activity.stateFrameLayout.error();
                } else {
                    adapter.loadMoreFail();
                }
            }

            @Override
            protected void onSuccess(Object data) {
                // Leaves the loading state on any delivered response; a non-"200" code marks the
                // page failed, so its footer offers another try.
                activity.stateFrameLayout.normal();
                BaseInfo baseInfo = new Gson().fromJson(data.toString(), BaseInfo.class);
                if (baseInfo.getCode().equals("200")) {
                    CommentPageInfo responseInfo = new Gson().fromJson(data.toString(), CommentPageInfo.class);

                    // The last-page flag is read on every successful page, so isLoadMore turns
                    // back on if a reload reports more pages.
                    if (responseInfo.getObject().getLastPage().equals("yes")) {
                        isLoadMore = false;
                        adapter.loadMoreEnd();
                    } else {
                        isLoadMore = true;
                        adapter.loadMoreComplete();
                    }
                    // Clearing before appending makes page 1 replace the list instead of
                    // duplicating rows already shown.
                    if (pageNo == 1) {
                        adapter.getData().clear();
                    }
                    binding.topBarLayout.topBar.setTitle("网友评价(" + responseInfo.getObject().getCount() + ")");
                    for (int i = 0; i < responseInfo.getObject().getCommentList().size(); i++) {
                        // Each comment records its index in the adapter list before it is added.
                        // With ten rows shown, the first comment of the next page stores 10. The
                        // upvote message later uses this stored index to find the row to update.
                        responseInfo.getObject().getCommentList().get(i).setPosition(adapter.getData().size());
                        adapter.addData(responseInfo.getObject().getCommentList().get(i));

                    }
                    adapter.notifyDataSetChanged();
                    // After success, pageNo points at the next page to fetch. On failure it stays
                    // the same, so a retry asks for the same page.
                    pageNo++;
                } else {
                    adapter.loadMoreFail();
                }
            }
        };
        // The request is tied to the activity's DESTROY event, so a page that arrives while the
        // screen is paused still ends its loading state.
        HttpRxObservable.getObservable(RequestDataUtils.requestForCommentAllListByCpId(appKey, chargePointId, String.valueOf(pageNo), carOwnerPhone), activity, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * On success, appends a local reply to the comment at position and bumps its reply count, so
     * the row shows the reply without reloading the page. With a non-"200" code the dialog stays
     * open and nothing changes.
     */
    public void requestForAddCommentReply(final int position, String appKey, String carOwnerPhone, String commentId, final String beReplyBy, String replyContent, final String replyBy) {
        RxTextObserver httpRxObserver = new RxTextObserver("requestForSelChargePileList") {
            @Override
            protected void onStart(Disposable d) {
                // A progress dialog covers the screen until either result path dismisses it.
                activity.showStateDialog("正在回复");
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError" + " code:" + e.getCode() + " msg:" + e.getMsg());
                activity.dismissStateDialog();
                activity.showMessageDialog(activity.getString(R.string.request_error));
            }

            @Override
            protected void onSuccess(Object data) {
                activity.dismissStateDialog();
                BaseInfo baseInfo = new Gson().fromJson(data.toString(), BaseInfo.class);
                if (baseInfo.getCode().equals("200")) {
                    if (dialogView != null) {
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                    }
                    // The reply object is built from the values passed in, not from the response
                    // body.
                    CommentPageInfo.ObjectBean.CommentListBean.CommentReplyListBean comm = new CommentPageInfo.ObjectBean.CommentListBean.CommentReplyListBean();
                    comm.setBeReplyBy(beReplyBy);
                    comm.setReplyBy(replyBy);
                    comm.setReplyContent(replyContent);
                    adapter.getItem(position).setReplyCount(adapter.getItem(position).getReplyCount() + 1);
                    adapter.getItem(position).getCommentReplyList().add(comm);
                    adapter.notifyItemChanged(position);
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForAddCommentReply(appKey, carOwnerPhone, commentId, beReplyBy, replyContent), activity, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * upvoteType "1" adds an upvote and "2" withdraws it. On a "200" code the count moves by one
     * in the matching direction and isUpvote follows; any other type leaves the counts unchanged.
     */
    public void requestForCommentUpvote(final int position, String appKey, String carOwnerPhone, String commentId, final String upvoteType) {
        RxTextObserver httpRxObserver = new RxTextObserver("requestForSelChargePileList") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError" + " code:" + e.getCode() + " msg:" + e.getMsg());
                activity.showMessageDialog(activity.getString(R.string.request_error));
                isZanLoading = false;
            }

            @Override
            protected void onSuccess(Object data) {
                BaseInfo baseInfo = new Gson().fromJson(data.toString(), BaseInfo.class);
                if (baseInfo.getCode().equals("200")) {
                    if (upvoteType.equals("1")) {
                        adapter.getItem(position).setUpvoteCount(adapter.getItem(position).getUpvoteCount() + 1);
                        adapter.getItem(position).setIsUpvote("1");
                    } else if (upvoteType.equals("2")) {
                        adapter.getItem(position).setUpvoteCount(adapter.getItem(position).getUpvoteCount() - 1);
                        adapter.getItem(position).setIsUpvote("0");
                    }
                    adapter.notifyItemChanged(position);
                }
                // The flag is released on every delivered response, successful or not, so a failed
                // upvote can be tried again.
                isZanLoading = false;
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForCommentUpvote(appKey, carOwnerPhone, commentId, upvoteType), activity, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * Dispatches on msg.what: 0 opens the photo viewer, 1 opens a reply to an existing reply, and
     * 2 toggles an upvote. Messages 0 and 1 carry the comment index in arg1 and the photo or reply
     * index in arg2.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                int position = msg.arg1;
                ArrayList<String> items = new ArrayList<String>();
                String phoneOne = adapter.getData().get(position).getPhoto1();
                String phoneTwo = adapter.getData().get(position).getPhoto2();
                String phoneThree = adapter.getData().get(position).getPhoto3();
                // Only photos with a non-empty path are added, in order. The viewer's list
                // therefore holds zero to three URLs, each being the fixed server prefix plus the
                // path, encoded.
                if (phoneOne != null && phoneOne.length() > 0) {
                    items.add(encodeUrl("http://app-server.example" + phoneOne));
                }
                if (phoneTwo != null && phoneTwo.length() > 0) {
                    items.add(encodeUrl("http://app-server.example" + phoneTwo));

                }
                if (phoneThree != null && phoneThree.length() > 0) {
                    items.add(encodeUrl("http://app-server.example" + phoneThree));
                }

                // arg2 indexes this filtered list, so with photo1 empty and photos 2 and 3
                // present, index 0 shows photo2.
                new PhotoPagerConfig.Builder(activity)
                        .setBigImageUrls(items)      // 图片集合
                        .setSavaImage(true)            // 开启保存图片功能
                        .setPosition(msg.arg2)         // 指定显示哪张图片
                        .build();
            } else if (msg.what == 1) {
                if (checkLoginState()) {
                    final CommentPageInfo.ObjectBean.CommentListBean items = (CommentPageInfo.ObjectBean.CommentListBean) adapter.getItem(msg.arg1);
                    final int position = msg.arg1;
                    if (dialogView != null) {
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                    }
                    dialogView = new InputDialogView(activity);
                    // The addressee's name comes from the reply being answered, found at arg2 in
                    // the comment's reply list.
                    String beReplyBy = items.getCommentReplyList().get(msg.arg2).getReplyBy();
                    String replyBy = PreferencesUtils.getString(activity, "userName");
                    if (replyBy == null) {
                        String userPhone = PreferencesUtils.getString(activity, "phone");
                        replyBy = userPhone.substring(0, 3) + "****" + userPhone.substring(7, 11);
                    }
                    // The addressee is kept only when it is neither the current user nor the
                    // comment's author. In those cases, and when it is null, an empty name sends
                    // the reply to the comment itself, while the hint below still shows the
                    // original name.
                    if (beReplyBy != null) {
                        if (!replyBy.equals(beReplyBy) && !beReplyBy.equals(items.getCommentName())) {
                            dialogView.setBeReplyBy(beReplyBy);
                        } else {
                            dialogView.setBeReplyBy("");
                        }
                    } else {
                        dialogView.setBeReplyBy("");
                    }
                    dialogView.setCommentId(items.getCommentId());
                    dialogView.setReplyBy(replyBy);
                    dialogView.addSendClickListener(new InputDialogView.OnSendClickListener() {
                        @Override
                        public void onClick(String beReplyBy, String commentId, String replyBy, String replyString) {
                            String appKey = PreferencesUtils.getString(activity, "appKey");
                            String userPhone = PreferencesUtils.getString(activity, "phone");
                            LogUtils.i("position=" + msg.arg1 + " beReplyBy=" + beReplyBy + " replyBy=" + replyBy);
                            // As in the row click handler, the callback's first value is sent as
                            // beReplyBy and its third is stored as replyBy.
                            requestForAddCommentReply(position, appKey, userPhone, commentId, beReplyBy, replyString, replyBy);
                        }
                    });
                    if (!dialogView.isShowing()) {
                        dialogView.show();
                    }
                    String name = "回复:" + beReplyBy;
                    dialogView.setHint(name);
                }
            } else if (msg.what == 2) {
                // Only one upvote request runs at a time. The flag is set before the login check
                // and cleared again if the user is not logged in, so a redirect to login does not
                // block later taps.
                if (isZanLoading) {
                    return;
                }
                isZanLoading = true;
                if (checkLoginState()) {
                    CommentPageInfo.ObjectBean.CommentListBean bean = (CommentPageInfo.ObjectBean.CommentListBean) msg.obj;
                    String appKey = PreferencesUtils.getString(activity, "appKey");
                    String carOwnerPhone = PreferencesUtils.getString(activity, "phone");
                    String upvoteType;
                    // Tapping an upvoted comment ("1") withdraws the upvote with type "2"; any
                    // other state adds one with type "1".
                    if (bean.getIsUpvote().equals("1")) {
                        upvoteType = "2";
                    } else {
                        upvoteType = "1";
                    }
                    // The position comes from the index stored on the bean when its page was
                    // loaded, not from the tapped row.
                    requestForCommentUpvote(bean.getPosition(), appKey, carOwnerPhone, bean.getCommentId(), upvoteType);
                } else {
                    isZanLoading = false;
                }
            }
        }
    };
}
