/*
 * Shows a paged list of trade records for one id taken from the launching intent, with
 * pull-to-refresh and scroll-to-load-more. initView builds the shared record list, hands it to
 * DetailAdapter and asks DetailPresenter for the first page. The presenter answers through
 * getDetailListSuccess or getDetailError. lastRecordID is the paging cursor: 0 means start from
 * the first record, and each successful page moves it to the last loaded record's id. Refresh and
 * load-more therefore differ only in the cursor they send.
 */
package com.wallet.app.mywallet.main.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.ToastUtil;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetUserTradeListResBean;
import com.wallet.app.mywallet.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseMvpActivity<DetailPresenter> implements DetailView {

    private View            backspaceBtn;
    private TextView        title;

    private XRecyclerView  recyclerView;


    /**
     * Sent unchanged with every page request. initView sets it from the "id" intent extra, and it
     * stays 0 when that extra is absent.
     */
    private int         rcrtOrderReturnFeeId    = 0;
    private View defaultView;
    /**
     * The same list instance is given to DetailAdapter, so clearing or appending here changes what
     * the adapter shows once notifyDataSetChanged runs.
     */
    private List<GetUserTradeListResBean.RecordListBean> data;
    private int lastRecordID;
    private int recordSize;
    private DetailAdapter adapter;
    private TextView tipText;

    @Override
    protected void backMethod() {

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_detail;
    }

    @Override
    public void getDetailError(String error) {
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        defaultView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        tipText.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDetailListSuccess(GetUserTradeListResBean resBean) {
        // A response to a request from the first record (lastRecordID 0) replaces the list; a
        // load-more response is appended. A null record list on a first page shows the empty view.
        if (lastRecordID == 0) {
            data.clear();
        }
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        if (resBean.getRecordList() != null) {
            data.addAll(resBean.getRecordList());
            adapter.notifyDataSetChanged();
        }
        if(data.size() > 0) {
            defaultView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.GONE);
            // The next onLoadMore call continues after this row.
            lastRecordID = data.get(data.size() - 1).getRecordID();
        } else {
            defaultView.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        backspaceBtn.setOnClickListener(v -> finish());
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // A failed load leaves the cursor where it was, so scrolling again asks for the
                // same page.
                mPresenter.loadRecords(lastRecordID, recordSize, rcrtOrderReturnFeeId);
            }

            @Override
            public void onRefresh() {
                // Reset before the request so that the response, seeing 0, replaces the list
                // rather than appending to it.
                lastRecordID = 0;
                mPresenter.loadRecords(0, recordSize, rcrtOrderReturnFeeId);
            }
        });
    }

    @Override
    protected void initInject() {
        mPresenter = new DetailPresenterImpl();
    }

    @Override
    protected void initView() {
        super.initView();


        // Page state is set before the first loadRecords call below: cursor 0, asking for 20
        // records per request.
        lastRecordID = 0;
        recordSize = 20;

        backspaceBtn = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        defaultView = findViewById(R.id.default_view);
        data = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler_view);
        title.setText("到账明细");
        tipText = findViewById(R.id.tip_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        recyclerView.getDefaultFootView().setNoMoreHint("已加载到最后一条……");
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        adapter = new DetailAdapter(mContext, data);
        recyclerView.setAdapter(adapter);

        // Read before the first request, since every request carries this id.
        rcrtOrderReturnFeeId = getIntent().getIntExtra("id", 0);
        mPresenter.loadRecords(0, recordSize, rcrtOrderReturnFeeId);
        AnalyticsUtils.trackEvent("DZMX");
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void showError(String error) {
        ToastUtil.showShort(mContext, error);
    }

}
