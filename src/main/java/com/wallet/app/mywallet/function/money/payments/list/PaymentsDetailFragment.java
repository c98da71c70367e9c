/*
 * Shows the user's payment records in a pull-to-refresh list and opens a detail screen for some
 * rows. createPresenter makes the presenter and attaches this fragment as its view. initView sets
 * the layout, toolbar, spring view and recycler view, then starts the first load. The presenter
 * answers through showProgress, showNetworkError and showContent. These switch the progress panel
 * between loading, content and error, and stop the refresh animation. A retry or refresh button, a
 * pull on the list and a message event with code 1003 all lead back to mPresenter.loadData.
 */
package com.wallet.app.mywallet.function.money.payments.list;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.common.app.base.adapter.BaseRecyclerViewAdapter;
import com.common.app.base.commonwidget.DividerItemDecoration;
import com.common.app.base.commonwidget.ProgressActivity;
import com.common.app.base.commonwidget.SpringView;
import com.common.app.base.header.RefreshHeader;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.MessageEvent;
import com.wallet.app.mywallet.entity.PayEntity;
import com.wallet.app.mywallet.function.money.payments.detail.PaySerialDetailFragment;

import java.util.List;

import org.a.a.j;

public class PaymentsDetailFragment extends BasePresenterFragment<PaymentsDetailPresenter> implements BaseRecyclerViewAdapter.OnRecyclerItemClickListener, SpringView.SpringViewListener, PaymentsDetailContract.DetailView {
    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;
    @Bind(R.id.progress_view)
    ProgressActivity progress_view;
    @Bind(R.id.sp_view)
    SpringView sp_view;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created empty in initView; onItemClick and showProgress use it, so they need initView to
     * have run first.
     */
    private PaymentsAdapter adapter;

    @Override
    public void onRefresh() {
        mPresenter.loadData();
    }

    @Override
    public void onItemClick(View v, int position) {
        PayEntity entity = adapter.getItem(position);
        // Only rows whose serial status is above 2 open a detail screen: status 3 opens it for
        // that row's serial number, and status 0 to 2 does nothing.
        if (entity.getSerialStatus() > 2)
            startFragment(PaySerialDetailFragment.newInstance(entity.getSerialNO()));
    }


    @Override
    public void showProgress(List<PayEntity> data) {
        // The list must be non-null. An empty list gets the error panel with a refresh button, and
        // the adapter keeps whatever rows it showed before.
        if (data.size() > 0) {
            progress_view.showContent();
            adapter.setData(data);
        } else {
            progress_view.showError(ContextCompat.a(getContext(), R.drawable.monkey_cry), "没有找到数据", "暂时没有记录", "刷新", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes back to the loading state first, so the error panel is replaced while
                    // the new load runs.
                    showLoading();
                    mPresenter.loadData();
                }
            });
        }
    }

    @Override
    public void createPresenter() {
        super.createPresenter();
        // initView calls mPresenter.loadData, so the presenter must exist and be attached before
        // initView runs.
        mPresenter = new PaymentsDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The views used below come from this layout, so the layout must be set before any of them
        // is touched.
        setContentView(R.layout.fragment_payments_detail);

        setupToolbar(common_toolbar, false);
        common_toolbar.setTitle("收支明细");

        sp_view.setType(SpringView.SpringViewType.FOLLOW);
        sp_view.setHeader(new RefreshHeader(getContext()));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.a(new DividerItemDecoration(getContext(), 0, 1, ContextCompat.c(getContext(), R.color.divider)));
        // Starts with no rows; showProgress supplies them once the presenter answers.
        adapter = new PaymentsAdapter(null);
        mRecyclerView.setAdapter(adapter);
        // The loading panel stays up until showProgress or showNetworkError replaces it.
        showLoading();
        mPresenter.loadData();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        sp_view.setListener(this);
        adapter.setOnRecyclerViewItemClickListener(this);
        org.a.a.c_2.a().a(this);
    }

    @Override
    public void onLoadMore() {
        // this list has no load-more
    }

    @j
    public void onEventMessage(MessageEvent event) {
        // Other codes are ignored; code 1003 reloads the list in place, with no loading panel
        // shown first.
        if (event.getCode() == 1003)
            mPresenter.loadData();
    }

    @Override
    public void showLoading() {
        progress_view.showLoading();
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        progress_view.showError(ContextCompat.a(getContext(), R.drawable.monkey_cry), "网络连接异常", "请检查网络后重试", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                mPresenter.loadData();
            }
        });
    }

    @Override
    public void showContent() {
        // Only ends the pull-to-refresh animation; the content panel itself is switched on in
        // showProgress.
        sp_view.finishRefresh();
    }
}
