/*
 * Shows a paged list of work-time photo records with pull-down refresh and pull-up paging, driven
 * by a presenter through the view contract. initData and onRefresh request page 1, and onLoadMore
 * asks for the next page. Each answer returns through showRecords, which replaces or appends rows
 * depending on the shared loadingMore flag. currentPage and totalCount, the total reported by the
 * latest answer, decide when paging stops. The progress view switches between loading, content and
 * error panels, and each error panel's button requests currentPage again.
 */
package com.wallet.app.mywallet.function.user.worktimedetail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.common.app.base.adapter.BaseRecyclerAdapter.OnRecyclerItemClickListener;
import com.common.app.base.commonwidget.ProgressActivity;
import com.common.app.base.commonwidget.RecyclerViewDivider;
import com.common.app.base.commonwidget.SpringView;
import com.common.app.base.refresh.RefreshFooter;
import com.common.app.base.refresh.RefreshHeader;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.WorkTimePicRecordEntity;

import java.util.ArrayList;
import java.util.List;

public class WorkTimeDetailFragment extends BasePresenterFragment<WorkTimeDetailPresenter>
        implements OnRecyclerItemClickListener, SpringView.SpringViewListener,
        WorkTimeDetailContract.WorkTimeDetailView {

    public static WorkTimeDetailFragment newInstance() {
        Bundle args = new Bundle();
        WorkTimeDetailFragment fragment = new WorkTimeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.common_toolbar)
    Toolbar commonToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.sp_view)
    SpringView spView;
    @Bind(R.id.progress_view)
    ProgressActivity progressView;
    /**
     * Page number sent to the presenter, 1-based once initData runs. showRecords steps it back
     * when a load-more returns nothing.
     */
    private int currentPage = -1;
    private int pageSize = 20;
    private WorkTimeDetailAdapter adapter;
    List<WorkTimePicRecordEntity> records = new ArrayList<>();
    /**
     * True while the latest request is a next-page fetch, so showRecords appends instead of
     * replacing. Only initData, onRefresh and onLoadMore change it.
     */
    private boolean loadingMore = false;
    /**
     * Total from the most recent answer, and zero until the first answer arrives.
     */
    private int totalCount;

    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = new WorkTimeDetailPresenter();
        presenter.attachView(this);
    }


    @Override
    public void initView() {
        super.initView();
        setContentLayout(R.layout.fragment_work_time_detail);
        setupToolbar(commonToolbar, false);
        commonToolbar.setTitle("考勤明细");
        spView.setType(SpringView.SpringViewType.FOLLOW);
        spView.setHeader(new RefreshHeader(getContext()));
        spView.setFooter(new RefreshFooter(getContext()));
        spView.setGive(SpringView.SpringViewGive.BOTH);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), 0, 1,
                ContextCompat.getColor(getContext(), R.color.divider)));
        // Starts empty; rows arrive later through setData or addData in showRecords.
        adapter = new WorkTimeDetailAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-down calls onRefresh and pull-up calls onLoadMore, so spView must already be
        // configured by initView.
        spView.setListener(this);
        adapter.setOnGridImageClickListener(new WorkTimeDetailAdapter.OnGridImageClickListener() {
            @Override
            public void onGridImageClick(List<String> paths, int index) {
                // The adapter's path list is cast to ArrayList, so it must really be one or the
                // cast throws. The preview opens at the tapped index.
                startActivity(BGAPhotoPickerPreviewActivity.newIntent(getActivity(), 0, new ArrayList<String>(),
                        (ArrayList<String>) paths, index, false));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // A fresh load uses page 1 with replace semantics. The presenter comes from initPresenter,
        // which must run first.
        currentPage = 1;
        loadingMore = false;
        showLoading();
        presenter.loadRecords(currentPage, pageSize);
    }

    @Override
    public void showRecords(List<WorkTimePicRecordEntity> listData, int totalCount) {
        this.totalCount = totalCount;
        if (listData.size() > 0) {
            if (loadingMore) {
                records.addAll(listData);
                adapter.addData(listData);
            } else {
                // Leaves the loading panel for the list, then resets both the local copy and the
                // adapter so they hold the same rows.
                progressView.showContent();
                records.clear();
                records.addAll(listData);
                adapter.setData(listData);
            }
        } else if (loadingMore) {
            // An empty page after the last one keeps the rows already shown.
            currentPage--;
            showToast("没有更多数据了");
        } else {
            // An empty fresh load shows the error panel with a refresh action.
            progressView.showError(ContextCompat.getDrawable(getContext(), R.drawable.monkey_cry), "没有找到数据",
                    "暂时没有记录", "刷新",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retries the page in currentPage, with loadingMore left as it was.
                            showLoading();
                            presenter.loadRecords(currentPage, pageSize);
                        }
                    });
        }
    }

    @Override
    public void finishRefresh() {
        // Stops both the header and footer animations, since either one may have started the
        // request.
        spView.finishRefreshAndLoad();
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public void onRefresh() {
        // Pull-down restarts from page 1 and shows the loading panel, so the next answer replaces
        // every row.
        loadingMore = false;
        currentPage = 1;
        showLoading();
        presenter.loadRecords(currentPage, pageSize);
    }

    @Override
    public void onLoadMore() {
        // Paging ends once the fetched pages cover totalCount. With pageSize 20 and totalCount 45:
        // page 1 gives 20 < 45 and fetches page 2; page 2 gives 40 < 45 and fetches page 3; page 3
        // gives 60 >= 45 and stops.
        if (currentPage * pageSize >= totalCount) {
            showToast("没有更多数据了");
            // No request is made on this path, so the footer is released here directly.
            spView.finishRefreshAndLoad();
        } else {
            // No loading panel is shown here, so the current rows stay visible while the next page
            // loads.
            loadingMore = true;
            currentPage++;
            presenter.loadRecords(currentPage, pageSize);
        }
    }

    @Override
    public void showLoading() {
        progressView.showLoading();
    }

    @Override
    public void showNetError() {
        super.showNetError();
        // Runs after the base handling and replaces the current panel with an error panel whose
        // button retries currentPage.
        progressView.showError(ContextCompat.getDrawable(getContext(), R.drawable.monkey_cry), "网络连接异常",
                "请检查网络后重试", "重试",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        presenter.loadRecords(currentPage, pageSize);
                    }
                });
    }
}
