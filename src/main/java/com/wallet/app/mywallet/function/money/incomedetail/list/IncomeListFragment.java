/*
 * Shows a paged list of withdrawal-to-account records in a RecyclerView inside a pull-to-refresh
 * SpringView, with a ProgressActivity that switches between loading, content and error screens.
 * initView builds the widgets and calls onRefresh, which asks the presenter for page 1. The
 * presenter answers through showData or showNetworkError. The loadMore flag, set by onRefresh and
 * onLoadMore, decides whether a reply replaces or appends rows and which empty or error state
 * appears. An EventBus message with code 1003 triggers a reload through the presenter.
 */
package com.wallet.app.mywallet.function.money.incomedetail.list;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.common.app.base.adapter.BaseRecyclerAdapter.OnRecyclerItemClickListener;
import com.common.app.base.commonwidget.DividerItemDecoration;
import com.common.app.base.commonwidget.ProgressActivity;
import com.common.app.base.commonwidget.SpringView;
import com.common.app.base.springview.DefaultFooter;
import com.common.app.base.springview.DefaultHeader;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.MessageEvent;
import com.wallet.app.mywallet.entity.WithdrawEntity;
import com.wallet.app.mywallet.function.money.incomedetail.detail.IncomeDetailFragment;
import com.wallet.app.mywallet.utils.DateUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IncomeListFragment extends BasePresenterFragment<IncomeListPresenter> implements OnRecyclerItemClickListener,SpringView.SpringViewListener, IncomeListContract.View2{

    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;
    @Bind(R.id.progress_view)
    ProgressActivity progress_view;
    @Bind(R.id.sp_view)
    SpringView sp_view;
    private IncomeAdapter adapter;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * The page number is 1-based. onRefresh resets it to 1, onLoadMore increments it, and
     * showNetworkError rolls it back.
     */
    private int pageIndex = 1;

    private int pageSize = 10;

    /**
     * Holds the total from the latest showData reply and stays 0 until the first reply arrives.
     * onLoadMore uses it to decide whether another page exists.
     */
    private int totalPage = 0;

    /**
     * When true, the pending request is an extra page. It starts true, but onRefresh in initView
     * clears it before the first request goes out.
     */
    private boolean loadMore = true;

    /**
     * Clears loadMore before requesting, so showData replaces the rows and an empty reply shows
     * the full-screen empty state instead of a toast.
     */
    @Override
    public void onRefresh() {
        loadMore = false;
        showLoading();
        pageIndex = 1;
        presenter.loadList(pageIndex,pageSize);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Records without an ApplyRecordID get only a toast. Otherwise the detail screen opens
        // with the record's ID and apply type, not its ApplyRecordID.
        WithdrawEntity entity = adapter.getItem(position);
        if(entity.getApplyRecordID()!=null){
            startFragment(IncomeDetailFragment.newInstance(entity.getID(),entity.getApplyType()));
        }else {
            Toast.makeText(getContext(),"没有详情",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * There are four cases. Rows on a refresh switch to content and replace the adapter data. Rows
     * on a load more are appended. No rows on a load more show the no-more toast. No rows on a
     * refresh show an error page whose button calls onRefresh again. totalPage is stored first in
     * every case.
     */
    @Override
    public void showData(List<WithdrawEntity> list, int totalPage) {
        this.totalPage = totalPage;
        if(list.size()>0){
            if(!loadMore){
                progress_view.showContent();
                adapter.setData(list);
            }else {
                adapter.addData(list);
            }
        }else {
            if(loadMore){
                DateUtils.showNoMoreToast(getContext());
            }else {
                progress_view.showError(ContextCompat.getDrawable(getContext(),R.drawable.monkey_cry),
                        "没有找到数据", "暂时没有记录", "刷新", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IncomeListFragment.this.onRefresh();
                            }
                        });
            }

        }

    }

    @Override
    public void createPresenter() {
        // Creates the presenter and attaches this fragment as its view, so the replies to loadList
        // reach showData and showNetworkError.
        super.createPresenter();
        presenter = new com.wallet.app.mywallet.function.money.incomedetail.list.IncomeListPresenter();
        presenter.setView(this);
    }

    /**
     * Order matters. The adapter must exist and be attached before onRefresh runs at the end,
     * because the reply calls setData or addData on it.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.fragment_payments_detail);
        setupToolbar(common_toolbar,false);
        common_toolbar.setTitle("到帐明细");
        sp_view.setType(SpringView.SpringViewType.FOLLOW);
        sp_view.setHeader(new DefaultHeader(getContext()));
        sp_view.setFooter(new DefaultFooter(getContext()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                getContext(),0,
                1, ContextCompat.getColor(getContext(),R.color.divider)));//添加分割线
        adapter = new IncomeAdapter(null);
        mRecyclerView.setAdapter(adapter);
        onRefresh();
    }

    /**
     * Routes SpringView pulls to onRefresh and onLoadMore and item taps to onItemClick, and
     * registers with EventBus so onEventMessage receives events.
     */
    @Override
    public void bindListeners() {
        super.bindListeners();
        sp_view.setListener(this);
        adapter.setOnRecyclerViewItemClickListener(this);
        EventBus.getDefault().register(this);
    }

    /**
     * The page is incremented before the request. For example, with pageIndex 1, a pull asks for
     * page 2. With no further page, the toast shows and showContent stops the footer animation,
     * since no reply will come.
     */
    @Override
    public void onLoadMore() {
        loadMore = true;
        if(DateUtils.hasMorePages(pageIndex,pageSize,totalPage)){
            pageIndex++;
            presenter.loadList(pageIndex,pageSize);
        }else {
            DateUtils.showNoMoreToast(getContext());
            showContent();
        }
    }

    @Override
    public void showLoading() {
        progress_view.showLoading();
    }

    /**
     * On a refresh, an error page with a retry button is shown. On a load more, the increment from
     * onLoadMore is undone, so from pageIndex 2 it drops back to 1 and the next pull asks for page
     * 2 again.
     */
    @Override
    public void showNetworkError() {
        super.showNetworkError();
        if(!loadMore){
            progress_view.showError(ContextCompat.getDrawable(getContext(),R.drawable.monkey_cry), "网络连接异常",
                    "请检查网络后重试", "重试", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IncomeListFragment.this.onRefresh();
                        }
                    });
        }else {
            pageIndex--;
        }
    }

    /**
     * This only ends the SpringView header or footer animation. Switching the ProgressActivity to
     * content happens in showData.
     */
    @Override
    public void showContent() {
        sp_view.onFinishFreshAndLoad();
    }

    @Subscribe
    public void onEventMessage(MessageEvent event){
        // Only code 1003 reacts. presenter.refresh is called instead of onRefresh, so pageIndex is
        // not reset here and no loading screen appears.
        if(event.getCode()== 1003){
            // Routed as a refresh, so the reply replaces the rows.
            loadMore = false;
            presenter.refresh();
        }
    }
}
