/*
 * Shows the clock-in history for one month in a list inside a progress container with
 * pull-to-refresh. initData creates the presenter, attaches this view and reads the month
 * argument, and initView then shows the loading state and asks the presenter for that month's
 * history. The presenter answers through showHistory or showError, which switch the container to
 * content, an empty notice or a network error. The empty notice and the error each carry a button
 * that reloads, and a pull-down triggers the same load.
 */
package com.wallet.app.mywallet.function.user.sign.list;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.common.app.base.commonwidget.ProgressActivity;
import com.common.app.base.commonwidget.SpringView;
import com.common.app.base.view.SpringViewHeader;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.SignHistoryEntity;

import java.util.List;

public class SignHistoryFragment extends BasePresenterFragment<SignHistoryPresenter> implements SpringView.SpringViewListener, SignHistoryContract.View2 {
    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;
    @Bind(R.id.progress_view)
    ProgressActivity progress_view;
    @Bind(R.id.sp_view)
    SpringView sp_view;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    SignHistoryAdapter adapter;
    /**
     * Month key from the arguments, passed unchanged to every loadHistory call.
     */
    private String month;

    public static SignHistoryFragment newInstance(String month) {
        Bundle bundle = new Bundle();
        bundle.putString("month", month);
        SignHistoryFragment signHistoryFragment = new SignHistoryFragment();
        signHistoryFragment.setArguments(bundle);
        return signHistoryFragment;
    }

    /**
     * A pull-down reloads without showing the loading state; the pull animation ends only when
     * hideRefreshing is called.
     */
    @Override
    public void onRefresh() {
        presenter.loadHistory(month);
    }

    @Override
    public void onLoadMore() {
        //不需要使用
    }

    @Override
    public void hideRefreshing() {
        sp_view.finishRefresh();
    }

    @Override
    public void showLoading() {
        progress_view.showLoading();
    }

    @Override
    public void showHistory(List<SignHistoryEntity> historyEntities) {
        // An empty list shows a notice with a refresh button instead of an empty RecyclerView, and
        // the adapter keeps whatever data it held before.
        if (historyEntities.size() > 0) {
            progress_view.showContent();
            adapter.setData(historyEntities);
        } else {
            progress_view.showError(ContextCompat.getDrawable(k(), R.drawable.monkey_cry),
                    "没有找到数据", "暂时没有记录", "刷新", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            presenter.loadHistory(month);
                        }
                    });
        }
    }

    @Override
    public void showError() {
        super.showError();
        progress_view.showError(ContextCompat.getDrawable(k(), R.drawable.monkey_cry),
                "网络连接异常", "请检查网络后重试", "重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        presenter.loadHistory(month);
                    }
                });
    }

    @Override
    public void initData() {
        // initView uses presenter, adapter and month, so this must run before it. The adapter
        // starts with null data until showHistory supplies a list.
        super.initData();
        presenter = new SignHistoryPresenter();
        presenter.attachView(this);
        adapter = new SignHistoryAdapter(null);
        month = getArguments().getString("month");

    }

    @Override
    public void initView() {
        super.initView();
        setContentLayout(R.layout.fragment_sign_history_list);
        initToolbar(common_toolbar, true);
        common_toolbar.setTitle("打卡记录明细");
        sp_view.setType(SpringView.SpringViewType.FOLLOW);
        sp_view.setHeader(new SpringViewHeader(k()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(k()));
        mRecyclerView.setAdapter(adapter);
        showLoading();
        presenter.loadHistory(month);
    }

    @Override
    public void initListener() {
        super.initListener();
        sp_view.setListener(this);
    }
}
