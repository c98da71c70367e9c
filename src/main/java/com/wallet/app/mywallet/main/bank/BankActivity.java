/*
 * Shows the user's bank cards in a pull-to-refresh list, deletes a card after a long press, and
 * gates adding a new card. The card list is fetched on every resume and on each pull, and
 * presenter callbacks rewrite the list that the adapter holds. A deletion passes through a confirm
 * dialog and, unless the card is under review, a reason dialog. The chosen card is kept in
 * signRecordListBean until deleteBankCardSuccess removes it. The add button first queries remit
 * info, and opens AddBankActivity only when no pending bill blocks it.
 */
package com.wallet.app.mywallet.main.bank;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetBankCardListResBean;
import com.wallet.app.mywallet.entity.resmodle.QueryRemitInfoByUserIdRsp;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.LogUtil;

import app.dialog.DeleteConfirmDialog;
import app.dialog.DeleteReasonDialog;
import app.dialog.TitleTipDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtil;

public class BankActivity extends BaseMvpActivity<BankCardPresenter> implements BankCardView {

    private View backspace;
    private TextView title;
    private View vEmpty;
    private XRecyclerView recyclerView;
    /**
     * This is the same list instance given to the adapter, so callbacks change it in place and
     * then notify.
     */
    private List<GetBankCardListResBean.RecordListBean> data;
    private BankCardAdapter adapter;

    @Override
    protected void backMethod() {

    }

    /**
     * Read from the "type" intent extra; 0, the default, selects the plain bank card title and any
     * other value the monthly salary title.
     */
    private int type = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_bank;
    }

    @Override
    protected void initView() {
        super.initView();
        backspace = findViewById(R.id.backspace_btn);
        type = getIntent().getIntExtra("type", 0);
        title = findViewById(R.id.title);
        title.setText(type == 0 ? "银行卡" : "月薪银行卡");
        vEmpty = findViewById(R.id.v_empty);
        recyclerView = findViewById(R.id.swipe_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setRefreshProgressStyle(22);
        // Load-more is off and onLoadMore does nothing, so only a refresh fetches data.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        data = new ArrayList<>();
        adapter = new BankCardAdapter(mContext, data);
        recyclerView.setAdapter(adapter);

        LogUtil.logWarning("BankCard_Entry");

        AnalyticsUtils.trackEvent("YHK");
    }


    @Override
    protected void initInject() {
        mPresenter = new BankCardPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
                mPresenter.getBankCardList();
            }
        });
        backspace.setOnClickListener(v -> {
            finish();
        });
        adapter.setLongClickListener(bean -> {
            final DeleteConfirmDialog confirmDialog = new DeleteConfirmDialog(mContext);
            confirmDialog.setMessage("删除银行卡可能会影响您的工资发放，确认要这么做吗？");
            confirmDialog.show();
            confirmDialog.setConfirmListener(() -> {
                confirmDialog.dismiss();
                // The card is remembered so that deleteBankCardSuccess knows which entry to
                // remove.
                signRecordListBean = bean;
                final DeleteReasonDialog reasonDialog = new DeleteReasonDialog(mContext);
                // audit status 1: the card is still under review
                if (signRecordListBean.getAuditSts() != 1) {
                    reasonDialog.show();
                } else {
                    ToastUtil.showShort(mContext, "审核中的银行卡不能删除哦～");
                }
                reasonDialog.setCancelListener(() -> {
                    reasonDialog.dismiss();
                });
                reasonDialog.setConfirmListener(s -> {
                    reasonDialog.dismiss();
                    // The delete uses the card's audit id together with the reason text returned
                    // by the dialog.
                    mPresenter.deleteBankCard(bean.getUserBankCardAuditId(), s);
                });
            });
            confirmDialog.setCancelListener(() -> {
                confirmDialog.dismiss();
            });
        });
        adapter.setAddClickListener(() -> {
            mPresenter.queryRemitInfoByUserId();
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes a card added in AddBankActivity appear on return.
        mPresenter.getBankCardList();
    }

    @Override
    public void showError(String info) {

    }

    @Override
    public void getBankCardListSuccess(GetBankCardListResBean data) {
        // Clearing and then adding all records replaces the contents while keeping the list the
        // adapter holds. refreshComplete ends the pull-to-refresh indicator.
        this.data.clear();
        this.data.addAll(data.getRecordList());
        if (data.getRecordList().size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void getBankCardListError() {
        recyclerView.refreshComplete();
        // The empty view is shown, but any previously loaded cards stay in the list.
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteBankCardSuccess() {
        // The list is changed locally with no refetch, relying on the card remembered when the
        // delete was confirmed.
        data.remove(signRecordListBean);
        adapter.notifyDataSetChanged();
    }

    private GetBankCardListResBean.RecordListBean signRecordListBean;

    @Override
    public void deleteBankCardError(String errMsg) {
    }

    @Override
    public void queryRemitInfoByUserIdFailed(String error) {
        ToastUtil.showShort(mContext, "服务器开小差，稍后再试试吧~");
    }

    @Override
    public void queryRemitInfoByUserIdSuccess(QueryRemitInfoByUserIdRsp rsp) {
        // Adding is blocked only when both the remit info count and the bank card count are
        // positive. A null response or any zero count opens AddBankActivity.
        if (rsp != null && rsp.getRemitInfoCnt() > 0 && rsp.getBankCardCnt() > 0) {
            TitleTipDialog dialog = new TitleTipDialog(mContext);
            dialog.setTitle("温馨提示");
            dialog.setMessage("亲爱的会员宝宝，您有一笔正在审核中的账单，暂不支持修改/新增银行卡，如有问题请联系经纪人处理");
            dialog.show();
            dialog.setButtons("我知道了");
        } else {
            startActivity(new Intent(mContext, AddBankActivity.class));
        }
    }
}
