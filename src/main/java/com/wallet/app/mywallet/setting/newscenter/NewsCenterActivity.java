/*
 * Shows the user's message list, with pull-to-refresh. initView builds the views and an adapter
 * over the activity's own data list, then asks the presenter for messages. The presenter answers
 * through getMessageList on success or error on failure. On success the data list is refilled in
 * place and either the list or the empty-state view is shown. Pulling down to refresh repeats the
 * same request with the parameters reset.
 */
package com.wallet.app.mywallet.setting.newscenter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.MessageResBean;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceUtil;

public class NewsCenterActivity extends BaseMvpActivity<NewsCenterPresenter> implements NewsCenterView {
    private XRecyclerView recyclerView;
    private View backspaceBtn;
    private View defaultView;
    private TextView title;
    private NewsCenterAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is only ever cleared and refilled and never
     * reassigned; a new list would leave the adapter showing stale rows.
     */
    private List<MessageResBean.RecordListBean> data;
    /**
     * direction, stepSize and msgId are passed in that order to requestMessageList and start as 1,
     * 2000 and 0.
     */
    private int direction = 1;
    private int stepSize = 2000;
    private int msgId = 0;
    private int recordSize;

    @Override
    protected int getLayout() {
        return R.layout.activity_news_center;
    }

    @Override
    protected void backMethod() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void getMessageList(MessageResBean res) {
        // refreshComplete and loadMoreComplete run first on both the success path and the error path.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        recordSize = res.getRecordSize();
        // Each response replaces the whole list rather than appending to it, so the screen always
        // shows exactly the latest response's records.
        data.clear();
        data.addAll(res.getRecordList());
        // An empty result swaps in the empty-state view and skips notifyDataSetChanged, because
        // the list view is hidden anyway.
        if(data.size() == 0) {
            defaultView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            defaultView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void error(String msg) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // A failure only replaces the list with the empty-state view when there is no network; any
        // other error leaves the current rows on screen.
        if (!DeviceUtil.isNetworkAvailable()) {
            defaultView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void initEvent() {
        super.initEvent();
        backspaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both values are set back to their starting values so a refresh sends the same
                // request as the first load, with stepSize left unchanged.
                msgId = 0;
                direction = 1;
                mPresenter.requestMessageList(direction,stepSize,msgId);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void initInject() {
        mPresenter = new NewsCenterPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // The list must exist before the adapter is built, since the adapter keeps this reference.
        data = new ArrayList<>();
        backspaceBtn = findViewById(R.id.backspace_btn);
        defaultView = findViewById(R.id.zxx_defalt_layout);
        recyclerView = findViewById(R.id.recycler_view);
        title = findViewById(R.id.title);
        title.setText(R.string.message_center);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));// 设置layoutManager
        recyclerView.setRefreshProgressStyle(22);// 设置下拉刷新样式
        recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);// 设置下拉刷新箭头
        recyclerView.setLoadingMoreProgressStyle(7);// 设置上拉刷新样式
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);// 设置下拉刷新时间是否可见
        recyclerView.getDefaultFootView().setNoMoreHint("已加载到最后一条……");// 加载完毕显示的文字
        adapter = new NewsCenterAdapter(mContext,data);
        recyclerView.setAdapter(adapter);
        // The first load runs here with the field defaults; mPresenter must already be set by
        // initInject at this point.
        mPresenter.requestMessageList(direction,stepSize,msgId);
    }

}
