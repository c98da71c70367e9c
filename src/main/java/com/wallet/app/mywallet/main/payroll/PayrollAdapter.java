/*
 * Binds payroll records to a RecyclerView, one card per record plus a single footer row after the
 * last record when the list is non-empty. The list is held by reference, so the caller appends to
 * it and then calls notifyDataSetChanged. Each card converts three amounts from cents and shows
 * either a settled or an unsettled state. It adds an optional detail link and a tip icon when any
 * pay item's type is "补发". Taps open PayrollDetailDialog for the month, weekly and remaining
 * breakdowns. The detail link either calls back through BillDetailListener or shows a fixed
 * explanation dialog.
 */
package com.wallet.app.mywallet.main.payroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.PayrollResBean;
import com.wallet.app.mywallet.utils.AppUpdater;

import app.dialog.PayrollDetailDialog;
import app.dialog.RightBlueTitleTipDialog;
import app.util.DateUtil;

import java.util.List;

public class PayrollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * This is the same list instance the activity appends to, because the constructor stores the
     * reference without copying it.
     */
    private List<PayrollResBean.RecordListBean> recordList;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * getItemViewType returns the footer type only at index recordList.size(), one past the last
     * record.
     */
    private static final int VIEW_TYPE_LAST = 0;
    /**
     * It must be set before a detail link with isDetail 2 is tapped, because onDetailClick calls
     * it directly.
     */
    private BillDetailListener detailListener;

    public void setDetailListener(BillDetailListener detailListener) {
        this.detailListener = detailListener;
    }

    public PayrollAdapter(Context context, List<PayrollResBean.RecordListBean> recordList) {
        this.context = context;
        this.recordList = recordList;
    }

    /**
     * Caches the views of one record card, each looked up once per inflated card.
     */
    static class PayrollItemHolder extends RecyclerView.ViewHolder {
        private View itemLayout;
        private TextView realMoneyText;
        private TextView weekMoneyText;
        private TextView remainMoneyText;
        private View realMoneyLine;
        private View weekMoneyLine;
        private View remainMoneyLine;
        private TextView titleText;
        private View realMoneyLayout;
        private View remainLayout;
        private View weekMoneyLayout;
        private TextView detailText;
        private View realMoneyTip;
        private View remainMoneyTip;

        public PayrollItemHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            realMoneyText = itemView.findViewById(R.id.real_money);
            weekMoneyText = itemView.findViewById(R.id.week_money);
            remainMoneyText = itemView.findViewById(R.id.remain_money);
            realMoneyLine = itemView.findViewById(R.id.real_money_line);
            weekMoneyLine = itemView.findViewById(R.id.week_money_line);
            remainMoneyLine = itemView.findViewById(R.id.remain_money_line);
            titleText = itemView.findViewById(R.id.title);
            realMoneyLayout = itemView.findViewById(R.id.real_money_layout);
            remainLayout = itemView.findViewById(R.id.remain_layout);
            weekMoneyLayout = itemView.findViewById(R.id.week_money_layout);
            detailText = itemView.findViewById(R.id.showDetailTextView);
            realMoneyTip = itemView.findViewById(R.id.iv_real_money_tip);
            remainMoneyTip = itemView.findViewById(R.id.iv_remain_money_tip);
        }
    }

    /**
     * A footer row that binds no data.
     */
    static class LastItemHolder extends RecyclerView.ViewHolder {

        public LastItemHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 records, getItemCount is 4 and position 3 is the footer.
        if (position == recordList.size()) {
            return VIEW_TYPE_LAST;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer when there are records
        return (recordList != null && recordList.size() > 0) ? recordList.size() + 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LAST) {
            return new LastItemHolder(LayoutInflater.from(context).inflate(R.layout.last_item_layout, parent, false));
        }
        return new PayrollItemHolder(LayoutInflater.from(context).inflate(R.layout.payroll_item, parent, false));
    }

    /**
     * Receives the page title and the record's bill detail URL when a detail link is tapped.
     */
    public interface BillDetailListener {
        void onBillDetail(String detailTitle, String target);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer sits at position recordList.size(), so this check skips it and the footer
        // keeps its static layout.
        if (position < recordList.size()) {
            PayrollResBean.RecordListBean bean = recordList.get(position);
            PayrollItemHolder payrollItemHolder = (PayrollItemHolder) holder;
            // The long parsed from the record's month string is reused for the card title and for
            // every dialog opened from this card.
            long billRelatedMo = DateUtil.parseDay(bean.getBillRelatedMo());
            payrollItemHolder.titleText.setText(DateUtil.formatYearMonth(billRelatedMo) + " " + bean.getEntName() + "月账单");
            // Amounts arrive in cents
            double realMoney = bean.getTrgtSpMonthlyPaidSalary() / 100.0;
            // Dividing by 100.0 gives a double, so a value of 123456 becomes 1234.56.
            double remainMoney = bean.getRemainingSalary() / 100.0;
            double weekMoney = bean.getWeeklyPaidAmt() / 100.0;
            // Both tips are reset on every bind, because a recycled holder may still show a tip
            // from an earlier record.
            payrollItemHolder.realMoneyTip.setVisibility(View.GONE);
            payrollItemHolder.remainMoneyTip.setVisibility(View.GONE);
            // isBalance 2 shows the amount in blue. Any other value shows the unsettled text in
            // red, with realMoneyLine hidden.
            if (bean.getIsBalance() == 2) {
                payrollItemHolder.realMoneyText.setText(AppUpdater.formatPrice(realMoney));
                // The line and a possible tip appear only for a non-zero amount that has a month
                // breakdown. The loop stops at the first item whose pay type is "补发".
                if (realMoney != 0 && bean.getMonthPayInfoList() != null) {
                    payrollItemHolder.realMoneyLine.setVisibility(View.VISIBLE);
                    List<PayrollResBean.RecordListBean.MonthPayInfoListBean> monthPayInfoList = bean.getMonthPayInfoList();
                    for (PayrollResBean.RecordListBean.MonthPayInfoListBean monthPayInfoListBean : monthPayInfoList) {
                        if (monthPayInfoListBean.getPayType().equals("补发")) {
                            payrollItemHolder.realMoneyTip.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                } else {
                    payrollItemHolder.realMoneyLine.setVisibility(View.GONE);
                }
                payrollItemHolder.realMoneyText.setTextColor(context.getResources().getColor(R.color.zxx_blue_0));
            } else {
                payrollItemHolder.realMoneyText.setText("未结");
                payrollItemHolder.realMoneyLine.setVisibility(View.GONE);
                payrollItemHolder.realMoneyText.setTextColor(context.getResources().getColor(R.color.red));
            }
            // isDetail 2 shows a detail link and 3 shows a second label that leads to an
            // explanation dialog. Any other value clears and hides the text.
            if (bean.getIsDetail() == 2) {
                payrollItemHolder.detailText.setText("查看详情");
                payrollItemHolder.detailText.setVisibility(View.VISIBLE);
            } else if (bean.getIsDetail() == 3) {
                payrollItemHolder.detailText.setText("同工同酬");
                payrollItemHolder.detailText.setVisibility(View.VISIBLE);
            } else {
                payrollItemHolder.detailText.setText("");
                payrollItemHolder.detailText.setVisibility(View.GONE);
            }
            // Handlers are set on every bind, so a recycled holder never keeps the previous
            // record's bean.
            payrollItemHolder.detailText.setOnClickListener(v -> onDetailClick(bean, billRelatedMo, v));
            payrollItemHolder.remainMoneyText.setText(AppUpdater.formatPrice(remainMoney));
            payrollItemHolder.weekMoneyText.setText(AppUpdater.formatPrice(weekMoney));
            // Only the amount decides the weekly line; the weekly list is checked later, in
            // showWeekPayInfo.
            if (weekMoney != 0) {
                payrollItemHolder.weekMoneyLine.setVisibility(View.VISIBLE);
            } else {
                payrollItemHolder.weekMoneyLine.setVisibility(View.GONE);
            }
            // The remaining-pay line follows the same rule as the month line: a non-zero amount, a
            // non-null list, and a tip on the first "补发" item.
            if (remainMoney != 0 && bean.getRemainPayInfoList() != null) {
                payrollItemHolder.remainMoneyLine.setVisibility(View.VISIBLE);
                List<PayrollResBean.RecordListBean.RemainPayInfoListBean> remainPayInfoList = bean.getRemainPayInfoList();
                for (PayrollResBean.RecordListBean.RemainPayInfoListBean remainPayInfoListBean : remainPayInfoList) {
                    if (remainPayInfoListBean.getPayType().equals("补发")) {
                        payrollItemHolder.remainMoneyTip.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            } else {
                payrollItemHolder.remainMoneyLine.setVisibility(View.GONE);
            }
            // Each tap opens the matching breakdown, but the handler returns without a dialog when
            // the amount is zero or its list is null.
            payrollItemHolder.weekMoneyLayout.setOnClickListener(v -> showWeekPayInfo(bean, weekMoney, billRelatedMo, v));
            payrollItemHolder.remainLayout.setOnClickListener(v -> showRemainPayInfo(bean, remainMoney, billRelatedMo, v));
            payrollItemHolder.realMoneyLayout.setOnClickListener(v -> showMonthPayInfo(bean, realMoney, billRelatedMo, v));
        }
    }

    /**
     * isDetail 2 passes the month title and the bill detail URL to the listener. Any other value
     * shows a fixed explanation dialog, which in practice means 3, since the link is hidden for
     * other values.
     */
    private void onDetailClick(PayrollResBean.RecordListBean bean, long billRelatedMo, View v) {
        if (bean.getIsDetail() == 2) {
            detailListener.onBillDetail(DateUtil.formatYearMonth(billRelatedMo) + "工资单详情", bean.getBillDetailUrl());
        } else {
            RightBlueTitleTipDialog dialog = new RightBlueTitleTipDialog(context);
            dialog.setTitle("同工同酬工资单说明");
            dialog.setMessage("企业未提供同工同酬工资明细，以下方式可查询：\n1.员工关爱中心\n2.宿舍楼下自助查询机\n3.示例企业薪资科电话拨0000－00000000,打通后转播00001/00002");
            dialog.show();
            dialog.setButtons("知道了");
        }
    }

    private void showMonthPayInfo(PayrollResBean.RecordListBean bean, double realMoney, long billRelatedMo, View v) {
        if (bean.getMonthPayInfoList() != null && realMoney != 0) {
            // The month breakdown passes the string "3", the remaining breakdown passes the int 2,
            // and the weekly one passes neither, so three different PayrollDetailDialog
            // constructors are used.
            PayrollDetailDialog payrollDetailDialog = new PayrollDetailDialog(context, bean.getMonthPayInfoList(), DateUtil.formatYearMonth(billRelatedMo), "3");
            payrollDetailDialog.show();
        }
    }

    private void showRemainPayInfo(PayrollResBean.RecordListBean bean, double remainMoney, long billRelatedMo, View v) {
        if (bean.getRemainPayInfoList() != null && remainMoney != 0) {
            PayrollDetailDialog payrollDetailDialog = new PayrollDetailDialog(context, bean.getRemainPayInfoList(), DateUtil.formatYearMonth(billRelatedMo), 2);
            payrollDetailDialog.show();
        }
    }

    private void showWeekPayInfo(PayrollResBean.RecordListBean bean, double weekMoney, long billRelatedMo, View v) {
        if (bean.getWeekPayInfoList() != null && weekMoney != 0) {
            PayrollDetailDialog payrollDetailDialog = new PayrollDetailDialog(context, bean.getWeekPayInfoList(), DateUtil.formatYearMonth(billRelatedMo));
            payrollDetailDialog.show();
        }
    }

}
