/*
 * Drives a charging-station detail screen: a RecyclerView wraps a DemoAdapter in Bookends and adds
 * four inflated header views for station info with a banner, prices and pile counts, a short pile
 * list, and comments. Each header is filled by its own network request, and pull-to-refresh fires
 * all four. Their success callbacks write into the header bindings and into shared fields
 * (pileCount, pileFreeCount, maxCount, the current coordinates) that later clicks and other
 * callbacks read. The TabLayout and the list's first visible position follow each other in both
 * directions. Comment rows post messages to an internal Handler to open a photo pager, start a
 * reply dialog or toggle an upvote; replies and upvotes first need a stored token and otherwise
 * open the login screen.
 */
package com.prirotia.client.ui.map.vm;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityPileDetailBinding;
import com.prirotia.client.databinding.ItemDemo1Binding;
import com.prirotia.client.databinding.ItemDemo2Binding;
import com.prirotia.client.databinding.ItemDemo3Binding;
import com.prirotia.client.databinding.ItemDemo4Binding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.CDZInfo;
import com.prirotia.client.entity.ChargePointInfo;
import com.prirotia.client.entity.ChargeRuleInfo;
import com.prirotia.client.entity.CommentInfo;
import com.prirotia.client.entity.PileDetailInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.base.Bookends;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.ui.main.activity.DemoAdapter;
import com.prirotia.client.ui.map.activity.PileComentListActivity;
import com.prirotia.client.ui.map.activity.PileCommentActivity;
import com.prirotia.client.ui.map.activity.PileDetailActivity;
import com.prirotia.client.ui.map.activity.PileDetailListActivity;
import com.prirotia.client.ui.map.adapter.PileCommentAdapter;
import com.prirotia.client.ui.map.adapter.PileDetailAdapter;
import com.prirotia.client.ui.scan.device.activity.StartRechargeActivity;
import com.prirotia.client.utils.CheckAppInstaill;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.NumberUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.utils.RecycleViewDivider;
import com.prirotia.client.utils.ScrollLinearLayoutManager;
import com.prirotia.client.widget.FrescoImageLoader;
import com.prirotia.client.widget.InputDialogView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ActivityPileDetailVM implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    /**
     * Root layout binding; the code reaches tabLayout, recyclerView and swrLayout through it, and
     * setEvent routes its click attributes to onClick.
     */
    private ActivityPileDetailBinding binding;
    private PileDetailActivity activity;
    private LinearLayoutManager manager;
    /**
     * Wrapped by bookends below, so the list shows this adapter's rows behind the four header
     * views.
     */
    private DemoAdapter adapter;
    /**
     * binding1 to binding4 are the four headers in the order they are added in initView; request
     * callbacks write straight into them, so they must be inflated before any request returns.
     */
    private ItemDemo1Binding binding1;
    private ItemDemo2Binding binding2;
    private ItemDemo3Binding binding3;
    private ItemDemo4Binding binding4;
    private Bookends<DemoAdapter> bookends;
    private PileDetailAdapter pileDetailAdapter;
    private PileCommentAdapter commentAdapter;
    /**
     * Station id sent with every station request and passed to every screen opened from here.
     */
    private String chargePointId;
    /**
     * Starts as the constructor value and is replaced by the station's own coordinates when
     * requestForChargePoint succeeds; onClick uses the pair as the navigation destination.
     */
    private String currentLongitude;
    private String currentLatitude;
    /**
     * Comment total from the latest comment-list response, passed to the comment list screen; it
     * stays 0 until that response arrives.
     */
    private int maxCount = 0;
    /**
     * At most one reply dialog is kept: any showing one is dismissed before a new one replaces it,
     * and a successful reply dismisses it.
     */
    private InputDialogView dialogView;
    /**
     * Last first-visible list position seen by onScrolled, starting at 1 so a first call reporting
     * position 1 changes no tab.
     */
    private int curPosition = 1;
    /**
     * Total and free pile counts are held as strings, "0" until loaded. The pile-list and station
     * responses each rewrite the free/total text with their own new value and the other's latest
     * one, so whichever arrives second shows both real counts.
     */
    private String pileCount = "0";
    private String pileFreeCount = "0";
    /**
     * Receives messages posted by PileCommentAdapter through setHandler: what 0 carries the
     * comment index in arg1 and the photo index in arg2, what 1 the comment index in arg1 and the
     * reply index in arg2, and what 2 the comment bean in obj.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                final int position = msg.arg1;
                // Collects up to three photo URLs for the comment, skipping null or empty paths,
                // each prefixed with the fixed host and passed through encodeUrl; arg2 is the
                // starting index for the pager.
                ArrayList<String> list = new ArrayList<>();
                String photo1 = commentAdapter.getData().get(position).getPhoto1();
                String photo2 = commentAdapter.getData().get(position).getPhoto2();
                String photo3 = commentAdapter.getData().get(position).getPhoto3();
                if (photo1 != null && photo1.length() > 0){
                    list.add(encodeUrl("http://pilemap.example"+photo1));
                }
                if (photo2 != null && photo2.length() > 0){
                    list.add(encodeUrl("http://pilemap.example"+photo2));
                }
                if (photo3 != null && photo3.length() > 0){
                    list.add(encodeUrl("http://pilemap.example"+photo3));
                }
                PhotoPagerConfig config = new PhotoPagerConfig.Builder(activity).setBigImageUrls(list).setSavaImage(true).setPosition(msg.arg2).build();
            } else if (msg.what == 1) {
                //add reply
                if (checkLoginState()) {
                    // Reply to an existing reply: arg2 picks the reply inside this comment's reply
                    // list, and its author becomes the default target.
                    final CommentInfo.ObjectBean.ListBean listBean = commentAdapter.getItem(msg.arg1);
                    final int position = msg.arg1;
                    if (dialogView != null) {
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                    }
                    dialogView = new InputDialogView(activity);
                    String replyBy = listBean.getCommentReplyList().get(msg.arg2).getReplyBy();
                    String userName = PreferencesUtils.getString(activity, "userName");
                    // With no stored user name the phone number is masked: first three characters,
                    // four asterisks, then indexes 7 to 10, so "12345678901" becomes
                    // "123****8901".
                    if (userName == null) {
                        String phone = PreferencesUtils.getString(activity, "phone");
                        userName = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                    }
                    // A reply is aimed at the earlier replier only when that person is neither the
                    // current user nor the comment's author; otherwise the target is left empty.
                    if (replyBy != null && !userName.equals(replyBy) && !listBean.getCommentName().equals(replyBy)) {
                        dialogView.setBeReplyBy(replyBy);
                    } else {
                        dialogView.setBeReplyBy("");
                    }
                    dialogView.setCommentId(listBean.getCommentId());
                    dialogView.setReplyBy(userName);
                    dialogView.addSendClickListener(new InputDialogView.OnSendClickListener() {
                        @Override
                        public void onClick(String beReplyBy, String commentId, String replyBy, String content) {
                            String appKey = PreferencesUtils.getString(activity, "appKey");
                            String phone = PreferencesUtils.getString(activity, "phone");
                            // The comment index captured here is what the success callback later
                            // uses to update that row.
                            requestForAddCommentReply(position, appKey, phone, commentId, beReplyBy, content, replyBy);
                        }
                    });
                    if (!dialogView.isShowing()) {
                        dialogView.show();
                    }
                    String hint = "回复:" + replyBy;
                    dialogView.setHint(hint);
                }
            } else if (msg.what == 2) {
                if (checkLoginState()) {
                    //upvote
                    final CommentInfo.ObjectBean.ListBean listBean = (CommentInfo.ObjectBean.ListBean) msg.obj;
                    String appKey = PreferencesUtils.getString(activity, "appKey");
                    String phone = PreferencesUtils.getString(activity, "phone");
                    // Toggles the vote: a comment already marked "1" sends type "2", anything else
                    // sends "1", and requestForCommentUpvote then moves the count by -1 or +1 to
                    // match.
                    String upvoteType = "";
                    if (listBean.getIsUpvote().equals("1")) {
                        upvoteType = "2";
                    } else {
                        upvoteType = "1";
                    }
                    // getPosition is the adapter index that requestForCommentListByCpId stored on
                    // each bean, so the success callback updates the row that was tapped.
                    requestForCommentUpvote(listBean.getPosition(), appKey, phone, listBean.getCommentId(), upvoteType);
                }
            }
        }
    };

    /**
     * Uri.encode leaves letters, digits and the listed characters as they are and percent-escapes
     * the rest. ':' '/' '?' '&' '=' therefore keep the URL's structure and '%' leaves already
     * escaped sequences alone, while a space, for example, becomes "%20".
     */
    public String encodeUrl(String url) {
        return Uri.encode(url, "-![.:/,%?&=]");
    }

    /**
     * Only wires views and listeners; no request is sent here. Data arrives when the request
     * methods are called or the user pulls to refresh.
     */
    public ActivityPileDetailVM(PileDetailActivity activity, ActivityPileDetailBinding binding, String chargePointId, String currentLongitude, String currentLatitude) {
        this.activity = activity;
        this.binding = binding;
        this.chargePointId = chargePointId;
        this.currentLongitude = currentLongitude;
        this.currentLatitude = currentLatitude;
        initTopBar();
        initView();
    }

    /**
     * Setting this object as the layout's event handler routes the bound click attributes to
     * onClick.
     */
    private void initTopBar() {
        binding.setEvent(this);

        initTabLayout();
    }

    private void initView() {

        adapter = new DemoAdapter();
        pileDetailAdapter = new PileDetailAdapter(R.layout.item_pile_detail);
        // A pile row first needs a stored token, then checks the pile by its code through
        // requestForObtainCDZInfo, which opens the charging screen only if the server returns the
        // pile.
        pileDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(checkLoginState()) {
                    PileDetailInfo.ObjectBean.ListBean item = (PileDetailInfo.ObjectBean.ListBean) adapter.getData().get(position);
                    requestForObtainCDZInfo(item.getCode());
                }
            }
        });
        // The comment adapter gets mHandler so its rows can post photo, reply and upvote messages
        // back here.
        commentAdapter = new PileCommentAdapter(activity);
        commentAdapter.setHandler(mHandler);
        bookends = new Bookends<>(adapter);
        manager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(bookends);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                LogUtils.i("firstVisibleItemPosition=" + firstVisibleItemPosition);
                // Acting only when the first visible item changes keeps tab.select() from running
                // on every scrolled pixel. The onTabSelected it triggers scrolls only while the
                // list is idle, so a scroll under way is not cut short.
                if (curPosition != firstVisibleItemPosition) {
                    curPosition = firstVisibleItemPosition;
                    LogUtils.i("curPosition=" + curPosition);
                    if (curPosition >= 0) {
                        TabLayout.Tab tab = binding.tabLayout.getTabAt(curPosition - 1);
                        if (tab != null) {
                            tab.select();
                        }
                    }
                }
            }
        });
        // Divider between list rows, drawn from a drawable resource.
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL, R.drawable.divider));
        // Inflated with no parent and without attaching, since Bookends places these roots into
        // the list as headers.
        binding1 = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_demo_1, null, false);
        binding2 = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_demo_2, null, false);
        binding3 = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_demo_3, null, false);
        binding4 = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_demo_4, null, false);
        // The third and fourth headers each hold their own nested list: piles in binding3 and
        // comments in binding4.
        binding3.rvList.setLayoutManager(new ScrollLinearLayoutManager(activity));
        binding3.rvList.setAdapter(pileDetailAdapter);
        // Lets ll_pile_more in the pile header reach onClick; binding4 does the same for the two
        // comment links.
        binding3.setEvent(this);

        binding4.rvList.setLayoutManager(new ScrollLinearLayoutManager(activity));
        binding4.rvList.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // A top-level reply to a comment: unlike the what 1 message, no earlier
                    // replier is targeted, so beReplyBy is empty both in the dialog and in the
                    // request.
                    case R.id.ll_reply: {
                        if (checkLoginState()) {

                            final CommentInfo.ObjectBean.ListBean listBean = (CommentInfo.ObjectBean.ListBean) adapter.getItem(position);
                            if (dialogView != null) {
                                if (dialogView.isShowing()) {
                                    dialogView.dismiss();
                                }
                            }
                            dialogView = new InputDialogView(activity);
                            String commentId = listBean.getCommentId();
                            dialogView.setCommentId(commentId);
                            String name = PreferencesUtils.getString(activity, "userName");
                            if (name == null) {
                                String phone = PreferencesUtils.getString(activity, "phone");
                                name = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                            }
                            dialogView.setReplyBy(name);
                            dialogView.setBeReplyBy("");
                            dialogView.addSendClickListener(new InputDialogView.OnSendClickListener() {
                                @Override
                                public void onClick(String beReplyBy, String commentId, String replyBy, String content) {
                                    String appKey = PreferencesUtils.getString(activity, "appKey");
                                    String phone = PreferencesUtils.getString(activity, "phone");
                                    requestForAddCommentReply(position, appKey, phone, commentId, "", content, replyBy);
                                }
                            });
                            if (!dialogView.isShowing()) {
                                dialogView.show();
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        binding4.setEvent(this);

        // The order of these calls is the header order that onScrolled and onTabSelected translate
        // to tab indexes: tab i is paired with list position i + 1.
        bookends.addHeader(binding1.getRoot());
        bookends.addHeader(binding2.getRoot());
        bookends.addHeader(binding3.getRoot());
        bookends.addHeader(binding4.getRoot());
        bookends.notifyDataSetChanged();

        // Reads the stored key, phone and user location each time and fires four independent
        // requests. Each successful callback turns the spinner off, so the first response with
        // code "200" ends the refresh indicator.
        binding.swrLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                String appKey = PreferencesUtils.getString(activity, "appKey");
                String lat = PreferencesUtils.getString(activity, "latitude");
                String lon = PreferencesUtils.getString(activity, "longitude");
                String phone = PreferencesUtils.getString(activity, "phone");

                requestForSelChargeRule(appKey, chargePointId);
                requestForSelChargePileList(appKey, chargePointId);
                requestForCommentListByCpId(appKey, chargePointId, phone);
                // The user's stored location goes with this request, and the response supplies the
                // station's distance and coordinates.
                requestForChargePoint(appKey, lon, lat);
            }
        });
    }

    /**
     * picture is a list of paths separated by '|'; "a.jpg||b.jpg" gives two banner URLs because
     * empty segments are skipped. When picture is null or empty the banner gets no images and is
     * not started.
     */
    public void initHeaderViewPage(String picture) {
        binding1.banner.setImageLoader(new FrescoImageLoader());
        binding1.banner.setBannerStyle(2);
        List<String> banners = new ArrayList<>();
        if (picture != null && picture.length() > 0) {
            // String.split takes a regular expression, so the '|' must be escaped to be taken
            // literally.
            String[] paths = picture.split("\\|");
            for (int i = 0; i < paths.length; i++) {
                if (paths[i] != null && paths[i].length() > 0) {
                    LogUtils.i("imagePath=" + "http://pilemap.example" + paths[i]);
                    banners.add("http://pilemap.example" + paths[i]);
                }
            }
            binding1.banner.setImages(banners);
            binding1.banner.start();
        }
    }

    private void initTabLayout() {
        binding.tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * Converts dp to pixels with the screen density, adding 0.5 before the int cast to round to
     * the nearest pixel: at density 1.5, 15dp gives 22.5 + 0.5 = 23.
     */
    public int dip2px(float dpValue) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Only stops the banner's auto-play; the owning activity must call this when it is destroyed.
     */
    public void onDestroy() {
        binding1.banner.stopAutoPlay();
    }

    /**
     * Fills the price header. The response is parsed twice, first as BaseInfo to read the code and
     * then as ChargeRuleInfo, and a code other than "200" leaves the views unchanged.
     */
    public void requestForSelChargeRule(String appKey, String id) {
        RxTextObserver httpRxObserver = new RxTextObserver("requestForSelChargeRule") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                BaseInfo info = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (info.getCode().equals("200")) {
                    if (binding.swrLayout.isRefreshing()) {
                        binding.swrLayout.setRefreshing(false);
                    }
                    ChargeRuleInfo ruleInfo = new Gson().fromJson(response.toString(), ChargeRuleInfo.class);
                    binding2.tvPrice.setText(String.valueOf(ruleInfo.getObject().getElectricityPrice()).concat("元/度"));
                    String result = "";
                    // The member price is appended only when positive, so a price of 0 or less
                    // shows just the plain service price.
                    if (ruleInfo.getObject().getAuthServicePrice() <= 0) {
                        result = "";
                    } else {
                        result = "  会员价 " + ruleInfo.getObject().getAuthServicePrice() + "元/度";
                    }
                    binding2.tvServicePrice.setText(String.valueOf(ruleInfo.getObject().getServicePrice()).concat("元/度") + result);
                }
            }
        };
        // Subscribed against ActivityEvent.PAUSE, like the other list and comment requests here;
        // requestForObtainCDZInfo uses DESTROY instead.
        HttpRxObservable.getObservable(RequestDataUtils.requestForSelChargeRule(appKey, id), activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    /**
     * Fills the pile header: count text, the pileCount shared with the free/total line, and the
     * nested pile list.
     */
    public void requestForSelChargePileList(String appKey, String id) {
        RxTextObserver httpRxObserver = new RxTextObserver("requestForSelChargePileList") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                BaseInfo info = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (info.getCode().equals("200")) {
                    if (binding.swrLayout.isRefreshing()) {
                        binding.swrLayout.setRefreshing(false);
                    }
                    PileDetailInfo pileDetailInfo = new Gson().fromJson(response.toString(), PileDetailInfo.class);
                    binding3.tvPileCount.setText("终端详情(" + pileDetailInfo.getObject().getCount() + ")");
                    pileCount = String.valueOf(pileDetailInfo.getObject().getCount());
                    binding2.tvPileNumber.setText(pileFreeCount + "/" + pileCount + " 空闲/总数量");
                    // Rebuilds the list from scratch. Each item gets a label of its 1-based index,
                    // zero-padded below 10: the first item is "01", the ninth "09" and the tenth
                    // "10", because the count before adding is compared with 9. Only the last item
                    // has its divider turned off.
                    if (pileDetailInfo.getObject().getList() != null) {
                        pileDetailAdapter.getData().clear();
                        for (int i = 0; i < pileDetailInfo.getObject().getList().size(); i++) {
                            if (pileDetailAdapter.getItemCount() < 9) {
                                pileDetailInfo.getObject().getList().get(i).setLabel("0" + (pileDetailAdapter.getItemCount() + 1));
                            } else {
                                pileDetailInfo.getObject().getList().get(i).setLabel((pileDetailAdapter.getItemCount() + 1) + "");
                            }

                            if(i == pileDetailInfo.getObject().getList().size() - 1) {
                                pileDetailInfo.getObject().getList().get(i).setDiver(false);
                            } else {
                                pileDetailInfo.getObject().getList().get(i).setDiver(true);
                            }
                            pileDetailAdapter.addData(pileDetailInfo.getObject().getList().get(i));
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForSelChargePileList(appKey, id, String.valueOf(1), String.valueOf(3))
                , activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    /**
     * Fills the comment header with the total and the comment list, replacing any earlier rows.
     */
    public void requestForCommentListByCpId(String appKey, String id, String phone) {
        RxTextObserver httpRxObserver = new RxTextObserver("requestForSelChargePileList") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                BaseInfo info = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (info.getCode().equals("200")) {
                    if (binding.swrLayout.isRefreshing()) {
                        binding.swrLayout.setRefreshing(false);
                    }
                    CommentInfo commentInfo = new Gson().fromJson(response.toString(), CommentInfo.class);
                    // Both views carry the station's id; onClick takes it from chargePointId, so
                    // the two work before this response has arrived too.
                    binding4.tvCommentText.setTag(chargePointId);
                    binding4.llCommentList.setTag(chargePointId);
                    // Saved for the comment list screen that ll_comment_list opens.
                    maxCount = commentInfo.getObject().getCount();
                    binding4.tvReplyCount.setText("网友评价(" + commentInfo.getObject().getCount() + ")");
                    commentAdapter.getData().clear();
                    // Each bean records its own index in the adapter; upvote messages later read
                    // it back to find the row.
                    for (int i = 0; i < commentInfo.getObject().getList().size(); i++) {
                        commentInfo.getObject().getList().get(i).setPosition(commentAdapter.getData().size());
                        commentAdapter.addData(commentInfo.getObject().getList().get(i));
                    }
                    commentAdapter.notifyDataSetChanged();
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForCommentListByCpId(appKey, id, phone, String.valueOf(0), String.valueOf(1)), activity, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }

    /**
     * Fills the first header with name, address, distance, free count, rating and banner, and
     * replaces the current coordinates with the station's so navigation leads there.
     */
    public void requestForChargePoint(String appKey, String lon, String lat) {
        RxTextObserver httpRxObserver = new RxTextObserver("requestForSelChargePileList") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                BaseInfo info = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (info.getCode().equals("200")) {
                    if (binding.swrLayout.isRefreshing()) {
                        binding.swrLayout.setRefreshing(false);
                    }
                    ChargePointInfo bean = new Gson().fromJson(response.toString(), ChargePointInfo.class);
                    currentLatitude = bean.getObject().getLatitude();
                    currentLongitude = bean.getObject().getLongitude();
                    // The distance is formatted by NumberUtils.format2 with "km" appended, then
                    // placed after the address with two spaces between.
                    String distance = NumberUtils.format2(bean.getObject().getDistance()) + "km";
                    binding1.tvAddress.setText(bean.getObject().getAddress() + "  " + distance);
                    binding1.tvName.setText(bean.getObject().getName());
                    binding1.tvNumber.setText(bean.getObject().getFreeCount());
                    binding1.rbBar.setRating(bean.getObject().getScore());
                    initHeaderViewPage(bean.getObject().getPicture());

                    // Kept so requestForSelChargePileList can rebuild the free/total line if it
                    // arrives later.
                    pileFreeCount = String.valueOf(bean.getObject().getFreeCount());
                    binding2.tvPileNumber.setText(bean.getObject().getFreeCount() + "/" + pileCount + " 空闲/总数量");
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForChargePoint(appKey, chargePointId, lon, lat)
                , activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }
    /**
     * Click handler shared by the root layout and the third and fourth headers, dispatched on the
     * view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_finish:
                activity.finish();
                break;
            case R.id.rl_navigation:
                // Navigation starts from the user's stored location and ends at the station
                // coordinates held in currentLatitude and currentLongitude.
                String latitude = PreferencesUtils.getString(activity, "latitude");
                String longitude = PreferencesUtils.getString(activity, "longitude");
                CheckAppInstaill.callMap(activity,latitude,longitude,currentLatitude,currentLongitude);
                break;
            case R.id.ll_pile_more: {
                Intent pile = new Intent(activity, PileDetailListActivity.class);
                // pileCount is the string from the last pile-list response, or "0" before one
                // arrives.
                pile.putExtra("count", pileCount);
                pile.putExtra("id", chargePointId);
                activity.startActivity(pile);
                break;
            }
            case R.id.tv_comment_text: {
                // Writing a comment needs a stored token, while opening the comment list below
                // does not.
                if(checkLoginState()) {
                    Intent comment_intent = new Intent(activity, PileCommentActivity.class);
                    comment_intent.putExtra("chargePointId", chargePointId);
                    activity.startActivity(comment_intent);
                }
                break;
            }
            case R.id.ll_comment_list: {
                Intent comment = new Intent(activity, PileComentListActivity.class);
                comment.putExtra("chargePointId", chargePointId);
                // maxCount travels as an int extra, unlike the string pile count above.
                comment.putExtra("count", maxCount);
                activity.startActivity(comment);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Login is judged only by whether a token is stored. When none is, the login screen opens as a
     * side effect and false tells the caller to stop.
     */
    private boolean checkLoginState() {
        String token = PreferencesUtils.getString(activity, "token");
        if (token == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * On success the reply is added locally instead of reloading: a reply bean is built from the
     * sent values, appended to the comment at position, and the reply count raised by one.
     * position must still point to the same comment when the response arrives.
     */
    public void requestForAddCommentReply(final int position, String appKey, String phone, String commentId, final String beReplyBy, final String replyContent, final String replyBy) {
        RxTextObserver httpRxObserver = new RxTextObserver("requestForSelChargePileList") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                // The input dialog stays open on failure; only a successful response dismisses it.
                activity.showMessageDialog(activity.getString(R.string.request_error));
            }

            @Override
            protected void onSuccess(Object response) {
                BaseInfo info = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (info.getCode().equals("200")) {
                    if (dialogView != null) {
                        if (dialogView.isShowing()) {
                            dialogView.dismiss();
                        }
                    }
                    CommentInfo.ObjectBean.ListBean.CommentReplyListBean comm = new CommentInfo.ObjectBean.ListBean.CommentReplyListBean();
                    comm.setBeReplyBy(beReplyBy);
                    comm.setReplyBy(replyBy);
                    comm.setReplyContent(replyContent);
                    commentAdapter.getItem(position).setReplyCount(commentAdapter.getItem(position).getReplyCount() + 1);
                    commentAdapter.getItem(position).getCommentReplyList().add(comm);
                    commentAdapter.notifyItemChanged(position);
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForAddCommentReply(appKey, phone, commentId, beReplyBy, replyContent)
                , activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    /**
     * On success the local count and flag follow upvoteType: "1" adds one and marks the comment
     * voted, "2" removes one and clears the mark, and any other value changes nothing but still
     * refreshes the row.
     */
    public void requestForCommentUpvote(final int position, String appKey, String phone, String commentId, final String upvoteType) {
        RxTextObserver httpRxObserver = new RxTextObserver("requestForCommentUpvote") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.showMessageDialog(activity.getString(R.string.request_error));
            }

            @Override
            protected void onSuccess(Object response) {
                BaseInfo info = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (info.getCode().equals("200")) {
                    if (upvoteType.equals("1")) {
                        commentAdapter.getItem(position).setUpvoteCount(commentAdapter.getItem(position).getUpvoteCount() + 1);
                        commentAdapter.getItem(position).setIsUpvote("1");
                    } else if (upvoteType.equals("2")) {
                        commentAdapter.getItem(position).setUpvoteCount(commentAdapter.getItem(position).getUpvoteCount() - 1);
                        commentAdapter.getItem(position).setIsUpvote("0");
                    }
                    commentAdapter.notifyItemChanged(position);
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForCommentUpvote(appKey, phone, commentId, upvoteType)
                , activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    /**
     * Checks a pile before charging. A progress dialog is shown on start and dismissed on both
     * error and success. Code 200 with a non-null object opens StartRechargeActivity with the pile
     * code, code 200 with a null object does nothing, and any other code shows the server's
     * message.
     */
    public void requestForObtainCDZInfo(final String chargePileCode) {
        String phone = PreferencesUtils.getString(activity, "phone");
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForObtainCDZInfo") {
            @Override
            protected void onStart(Disposable d) {
                activity.showStateDialog("正在查询");
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.dismissStateDialog();
                activity.showMessageDialog(activity.getString(R.string.request_error));
            }

            @Override
            protected void onSuccess(Object response) {
                activity.dismissStateDialog();
                BaseInfo info = new Gson().fromJson(response.toString(), BaseInfo.class);
                // Unlike the other callbacks, the code is compared as an integer, so a non-numeric
                // code makes parseInt throw.
                if(Integer.parseInt(info.getCode()) == 200) {
                    CDZInfo bean = new Gson().fromJson(response.toString(), CDZInfo.class);
                    if (bean.getObject() != null) {
                        Intent intent = new Intent(activity, StartRechargeActivity.class);
                        intent.putExtra("chargePileCode", chargePileCode);
                        activity.startActivity(intent);
                    }
                }else{
                    activity.showMessageDialog(info.getMessage());
                }
            }
        };
        // Tied to ActivityEvent.DESTROY rather than PAUSE.
        HttpRxObservable.getObservable(RequestDataUtils.requestForObtainCDZInfo(appKey, chargePileCode, phone)
                , activity, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Tab i scrolls to list position i + 1, so tab 0 leads to the second header and the first
     * header at position 0 has no tab.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int pos = tab.getPosition();
        if (binding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            binding.recyclerView.smoothScrollToPosition(pos + 1);
        }
    }

    /**
     * No action on unselect; the scroll happens only in onTabSelected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does not scroll again.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private int tabSelect = 0;
}
