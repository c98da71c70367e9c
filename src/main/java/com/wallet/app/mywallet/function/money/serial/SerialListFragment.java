/*
 * Shows the user's salary records by month in a pull-to-refresh list. Each row can open the
 * payslip page or a dialog listing month salary, week salary or balance entries. Clicking the
 * payslip link asks the presenter for a URL, and onSalaryUrlLoaded opens that URL in a web view.
 * The three dialogs need no request: they use the lists already on the row's SerialEntity, which
 * go through showSalaryDetails, then onMonthDetailLoaded or onWeekDetailLoaded, then
 * showDetailDialog. The presenter delivers the rows through onSerialListLoaded. That method also
 * shows the contact text under the list only when there are rows, and clicking that text opens the
 * phone dialer.
 */
package com.wallet.app.mywallet.function.money.serial;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.common.app.base.adapter.BaseRecyclerViewAdapter;
import com.common.app.base.commonwidget.ProgressActivity;
import com.common.app.base.commonwidget.SpringView;
import com.common.app.base.header.RefreshHeader;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.SalaryDetailItemEntity;
import com.wallet.app.mywallet.entity.SerialEntity;
import com.wallet.app.mywallet.function.web.WebViewFragment;
import com.wallet.app.mywallet.utils.DateUtils;

import java.util.List;

public class SerialListFragment extends BasePresenterFragment<SerialListPresenter> implements View.OnClickListener, SpringView.SpringViewListener, SerialContract.SalaryListView {
    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;
    @Bind(R.id.progress_view)
    ProgressActivity progress_view;
    @Bind(R.id.sp_view)
    SpringView sp_view;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Bind(R.id.tv_contact_salary)
    TextView tv_contact_salary;

    SerialListAdapter adapter;

    /**
     * type is 1 for month salary, 2 for week salary and 3 for balance; any other value does
     * nothing.
     */
    private void showSalaryDetails(SerialEntity item, int type){
        String month = item.getMonth();
        String eId = item.geteId();

        switch (type){
            //结余
            case 3:
                // When the month amount is the literal "未结", no dialog opens. The same check
                // applies to type 1.
                if (!"未结".equals(item.getMonthAmount())){
                    onMonthDetailLoaded(true, 200, "ok", month, 3, item.getMonthDetailList());
                }
                break;
            //月薪
            case 1:
                if (!"未结".equals(item.getMonthAmount())){
                    onMonthDetailLoaded(true, 200, "ok", month, 1, item.getMonthDetailList());
                }
                break;
            case 2:
                // Week details open whatever the month amount is.
                onWeekDetailLoaded(true, 200, "ok", month, item.getWeekDetailList());
                break;
        }
    }

    /**
     * type decides which amount each line shows, so callers must pass the same 1, 2 or 3 used to
     * pick the list.
     */
    private void showDetailDialog(String title, final int type, List<SalaryDetailItemEntity> list){
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .a(title)
                .a(true)
                .b(true)
                .a(R.layout.dialog_salary_detail_list, false)
                .c();
        dialog.show();

        // The list view lives in the dialog's custom layout, dialog_salary_detail_list.
        ListView listView = (ListView) dialog.findViewById(R.id.listView);
        BGAAdapterViewAdapter<SalaryDetailItemEntity> detailAdapter = new BGAAdapterViewAdapter<SalaryDetailItemEntity>(getContext(), R.layout.list_item_salary_detail_list) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, SalaryDetailItemEntity item) {
                convert(helper, position, item);
            }
            protected void convert(BGAViewHolderHelper helper, int position, SalaryDetailItemEntity item){
                helper.setText(R.id.dateTextView, item.getSendDate());
                helper.setText(R.id.typeTextView, item.getSalaryType());

                // Types 1 and 2 show the amount and type 3 shows the difference amount. Any other
                // type leaves the amount view as the row layout sets it.
                switch (type){
                    case 1:
                    case 2:
                        helper.setText(R.id.amountTextView, DateUtils.formatAmount(item.getAmount()));
                        break;
                    case 3:
                        helper.setText(R.id.amountTextView, DateUtils.formatAmount(item.getDiffAmount()));
                        break;
                }
            }
        };

        listView.setAdapter(detailAdapter);
        detailAdapter.setData(list);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData();
    }

    public void onMonthDetailLoaded(boolean success, int code, String message, String monthString, int type, List<SalaryDetailItemEntity> list) {
        if (success) {
            // Type 1 gets the suffix 月薪详情, and every other type, including 3, gets 结余详情 after the
            // month text.
            String title = monthString + (type == 1 ? "月薪详情" : "结余详情");
            showDetailDialog(title, type,list);
        } else {
            showError(message);
        }
    }

    @Override
    public void onSalaryUrlLoaded(boolean success, int code, String message, String month, String url) {
        // A failed URL load shows the error message and opens no page.
        if (success){
            startFragment(WebViewFragment.newInstance(url,month + "工资单详情"));
        } else {
            showError(message);
        }
    }

    public void onWeekDetailLoaded(boolean success, int code, String message, String month, List<SalaryDetailItemEntity> list) {
        if (success) {
            // The type is fixed at 2, so each line shows the entry's amount rather than its
            // difference amount.
            showDetailDialog(month+"周薪详情",2,list);
        } else {
            showError(message);
        }
    }

    @Override
    public void onSerialListLoaded(boolean success, int code, String message, List<SerialEntity> list) {
        // Only the list decides the panel, not success. A null or empty list shows the error panel
        // with a refresh button and hides the contact text.
        if (list != null && list.size() > 0) {
            progress_view.showContent();
            adapter.setData(list);
            tv_contact_salary.setVisibility(View.VISIBLE);
        } else {
            progress_view.showError(ContextCompat.a(getContext(), R.drawable.monkey_cry), "没有找到数据", "暂时没有记录", "刷新", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoading();
                    mPresenter.loadData();
                }
            });
            tv_contact_salary.setVisibility(View.GONE);
        }
    }

    @Override
    public void createPresenter() {
        super.createPresenter();
        // Built here so that initView and bindListeners can both use it.
        adapter = new SerialListAdapter(null);
        mPresenter = new SerialListPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.fragment_salary_detail);
        sp_view.setType(SpringView.SpringViewType.FOLLOW);
        sp_view.setHeader(new RefreshHeader(getContext()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        setupToolbar(common_toolbar, false);
        common_toolbar.setTitle("我的工资单");
        showLoading();
        // The loading panel stays up until onSerialListLoaded or showNetworkError replaces it.
        mPresenter.loadData();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        sp_view.setListener(this);
        // This text view is the only view given this fragment as click listener, so onClick below
        // only runs for it.
        tv_contact_salary.setOnClickListener(this);
        adapter.setOnRecyclerViewItemChildClickListener(new BaseRecyclerViewAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseRecyclerViewAdapter adapter, View v, int i) {
                // The callback's own adapter parameter hides the field of the same name, so the
                // field is reached through SerialListFragment.this; i is the clicked row's
                // position.
                SerialEntity item = SerialListFragment.this.adapter.getItem(i);
                // Clicks on any other child id are ignored.
                switch (v.getId()){
                    //明细
                    case R.id.showDetailTextView:
                        // Only this branch goes to the presenter; the answer arrives in
                        // onSalaryUrlLoaded.
                        mPresenter.loadSalaryUrl(item.getMonth(),item.geteId());
                        break;
                    //月薪
                    case R.id.monthSalaryLayout:
                        showSalaryDetails(item, 1);
                        break;
                    //周薪
                    case R.id.weekSalaryLayout:
                        showSalaryDetails(item, 2);
                        break;
                    //结余查询
                    case R.id.balanceLayout:
                        showSalaryDetails(item, 3);
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // this list has no load-more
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
        // Only ends the refresh animation; onSerialListLoaded switches the panel.
        sp_view.finishRefresh();
    }

    //拨打电话
    @Override
    public void onClick(View v) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        startIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
    }
}
