/*
 * Shows a fixed list of five charging questions and answers in a vertical RecyclerView, and then
 * scrolls to the entry whose index came in the launching intent. onBundleData stores that index in
 * position. init builds the list and posts a delayed task that passes position to moveToPosition.
 * Because the task reads position when it runs, not when it is posted, the value used is the one
 * held 200 ms after init.
 */
package com.prirotia.client.ui.me.helper;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityQuestionBinding;
import com.prirotia.client.entity.QuestionInfo;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.utils.LogUtils;

public class QuestionActivity extends BaseActivity {

    private ActivityQuestionBinding binding;
    private QuestionAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Index of the question to bring into view, taken from the "position" extra; it is 0 when the
     * extra is absent, which scrolls to the first question.
     */
    private int position;
    private boolean move = false;
    private int mIndex;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_question;
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_question);
        initTopBar();
        initView();
    }

    private void initTopBar() {
        binding.topBarLayout.topBar.setTitle("常见问题");
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void initView() {
        adapter = new QuestionAdapter();
        String title="Q.充电枪卡住无法拔枪怎么办?";
        String content="1.熄火，关好车门，注意不要锁车 \n" +
                "2.解锁\"车充座安全锁\"\n" +
                "3.按住充电枪锁扣，稍微往里(车充电口方向)推下充电枪，再做拔枪动作";
        // A null image URL makes the adapter hide the image view for this entry; only the last two
        // entries carry an image.
        QuestionInfo info = new QuestionInfo(title,content,null);
        adapter.addData(info);
        String title1="Q.未充电但充电桩显示\"充电桩使用中\"页面，怎么办?";
        String content1="若扫码后点击\"开启充电\"出现充电桩使用中\"提示，无法进行充电，您可以在\"我的-意见反馈\"上报错误状态，或者直接拨打我们的客服电话：400-000-0000";
        QuestionInfo info1 = new QuestionInfo(title1,content1,null);
        adapter.addData(info1);
        String title2="Q.提示\"充电桩链路超时\"是什么原因?";
        String content2="点击开启充电，出现充电桩链路超时建议重新尝试2-3次";
        QuestionInfo info2 = new QuestionInfo(title2,content2,null);
        adapter.addData(info2);
        String title3="Q.急停按键已按下怎么办？";
        String content3="停按键已按下，您需要将充电桩右侧急停按钮顺时针旋起方可使用";
        // image referenced by its resource id
        QuestionInfo info3 = new QuestionInfo(title3,content3,"res:///2130903111");
        adapter.addData(info3);
        String title4="Q.充电桩指示灯代表什么？";
        String content4="第一代充电桩(绿色)，红灯表示故障，绿灯表示正常\n" +
                "第二代充电桩(黑色)黄灯代表待机，红灯表示故障，绿灯表示充电";
        QuestionInfo info4 = new QuestionInfo(title4,content4,"res:///2130903112");
        adapter.addData(info4);
        manager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(manager);
        binding.rvList.setAdapter(adapter);
        // The delay lets the RecyclerView lay out its rows first, because
        // findFirstVisibleItemPosition and findLastVisibleItemPosition have nothing to report
        // before any child views are attached.
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                moveToPosition(position);
            }
        },200);
        // This logs position when the task is posted, before the scroll has happened.
        LogUtils.i("smoothScrollToPosition==="+position);
    }

    /**
     * Picks a scroll method by where index falls against the visible range. For example, with rows
     * 0–3 visible, index 0 uses scrollToPosition, which puts the row at the top. Index 2 is
     * measured from its top and scrolled by that much, so row 2 lands at the top edge. Index 5
     * uses scrollToPosition, which only makes the row appear, typically at the bottom, and sets
     * move.
     */
    private void moveToPosition(int index) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if(index <= firstItem ){
            binding.rvList.scrollToPosition(index);
        }else if(index <= lastItem ){
            // getChildAt counts only attached views, so the adapter index is offset by firstItem;
            // with first visible 1 and index 3, child 2 is measured.
            int top = binding.rvList.getChildAt(index - firstItem).getTop();
            binding.rvList.scrollBy(0,top);
        }else{
            binding.rvList.scrollToPosition(index);
            move = true;
        }
    }
    @Override
    protected void onBundleData() {
        position = getIntent().getIntExtra("position",0);

    }

    @Override
    public void refreshView() {

    }
}
