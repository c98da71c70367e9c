/*
 * Lists payment records of one pay kind in a dialog. Each constructor stores a title and one list,
 * and sets type to choose the kind: 1 reads the week list, 2 the remain list and 3 the month list.
 * onCreate inflates one row per record into the container. Each row shows the formatted date and
 * the amount divided by 100, and rows of kinds 2 and 3 also show the pay type. For kinds 2 and 3,
 * a fixed note appears when a record's pay type is 补发.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.PayrollResBean;
import com.wallet.app.mywallet.utils.AppUpdater;

import app.util.DateUtil;

import java.util.List;

public class PayrollDetailDialog extends Dialog {

    private Context context;
    /**
     * Only the list passed to the chosen constructor is set. The other two lists stay null, and
     * populateItems reads only the list that matches type.
     */
    private int type;
    private TextView titleText;
    private TextView tipText;
    private LinearLayout container;
    private String title;
    private List<PayrollResBean.RecordListBean.WeekPayInfoListBean> weekList;
    private List<PayrollResBean.RecordListBean.RemainPayInfoListBean> remainList;
    private List<PayrollResBean.RecordListBean.MonthPayInfoListBean> monthList;

    public PayrollDetailDialog(Context context, List<PayrollResBean.RecordListBean.MonthPayInfoListBean> monthList, String title, String desc) {
        super(context, R.style.zxx_dialog);
        this.context = context;
        this.title = title;
        this.monthList = monthList;
        type = 3;
    }

    private void populateItems() {
        // The note starts hidden. It is shown at most once, on the first matching record, and the
        // visibility check keeps later matches from setting it again.
        tipText.setVisibility(View.GONE);
        if (type == 1) {
            titleText.setText(title + "周薪详情");
            for (int i = 0; i < weekList.size(); i++) {
                PayrollResBean.RecordListBean.WeekPayInfoListBean weekPay = weekList.get(i);
                // Inflating with a null parent drops the layout parameters of the row's root view,
                // so addView lays out each row with the container's default parameters.
                View view = LayoutInflater.from(context).inflate(R.layout.zxx_week_pay_item_layout, null, false);
                TextView date = view.findViewById(R.id.date);
                TextView money = view.findViewById(R.id.money);
                // The amount is cast to double before dividing so that the fraction is kept: 12345
                // gives 123.45, where integer division would give 123.
                double amount = (double) weekPay.getPayAmt() / 100;
                // DateUtil parses payDate as a date-time string, and the result is reformatted to
                // show only the day.
                date.setText(DateUtil.formatDay(DateUtil.parseDateTime(weekPay.getPayDate())));
                money.setText(AppUpdater.formatPrice(amount));
                container.addView(view);
            }
        } else if (type == 2) {
            titleText.setText(title + "结余详情");
            for (int i = 0; i < remainList.size(); i++) {
                PayrollResBean.RecordListBean.RemainPayInfoListBean remainPay = remainList.get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.zxx_week_pay_item_layout, null, false);
                TextView date = view.findViewById(R.id.date);
                TextView payType = view.findViewById(R.id.type);
                // Unlike weekly rows, remain rows and month rows fill in the type view.
                payType.setText(remainPay.getPayType());
                TextView money = view.findViewById(R.id.money);
                double amount = (double) remainPay.getPayAmt() / 100;
                date.setText(DateUtil.formatDay(DateUtil.parseDateTime(remainPay.getPayDate())));
                money.setText(AppUpdater.formatPrice(amount));
                container.addView(view);
                if (remainPay.getPayType().equals("补发") && tipText.getVisibility() != View.VISIBLE) {
                    tipText.setText("部分结余不符：系统关账其他月份工资只能归属到本月导致的展示问题，以上是对应的打款明细，此金额仅供参考。");
                    tipText.setVisibility(View.VISIBLE);
                }
            }
        } else if (type == 3) {
            titleText.setText(title + "月薪详情");
            for (int i = 0; i < monthList.size(); i++) {
                PayrollResBean.RecordListBean.MonthPayInfoListBean monthPay = monthList.get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.zxx_week_pay_item_layout, null, false);
                TextView date = view.findViewById(R.id.date);
                TextView payType = view.findViewById(R.id.type);
                payType.setText(monthPay.getPayType());
                TextView money = view.findViewById(R.id.money);
                double amount = (double) monthPay.getPayAmt() / 100;
                date.setText(DateUtil.formatDay(DateUtil.parseDateTime(monthPay.getPayDate())));
                money.setText(AppUpdater.formatPrice(amount));
                container.addView(view);
                if (monthPay.getPayType().equals("补发") && tipText.getVisibility() != View.VISIBLE) {
                    tipText.setText("部分实发不符：系统关账其他月份工资只能归属到本月导致的展示问题，以上是对应的打款明细，此金额仅供参考。");
                    tipText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initViews() {
        titleText = findViewById(R.id.message);
        tipText = findViewById(R.id.tv_tip);
        container = findViewById(R.id.view_group);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxx_dialog_11);
        setCanceledOnTouchOutside(true);
        initViews();
        // Rows are added only here, and onCreate runs once per dialog instance, so showing the
        // same dialog again does not duplicate them.
        populateItems();
        onReady();
    }

    private void onReady() {
    }

    public PayrollDetailDialog(Context context, List<PayrollResBean.RecordListBean.RemainPayInfoListBean> remainPay, String title, int type) {
        super(context, R.style.zxx_dialog);
        this.context = context;
        this.title = title;
        this.remainList = remainPay;
        this.type = 2;
    }

    public PayrollDetailDialog(Context context, List<PayrollResBean.RecordListBean.WeekPayInfoListBean> weekPays, String title) {
        super(context, R.style.zxx_dialog);
        this.context = context;
        this.title = title;
        this.weekList = weekPays;
        this.type = 1;
    }
}
