/*
 * Lists one month's payment records, one row per record, under a title built from the month
 * string. Each of three constructors takes a different record list type and fixes the type field
 * to 1, 2 or 3. initData then reads type to choose the title and the list to draw. Every row is
 * inflated from the same item layout and shows a formatted date and an amount divided by 100.
 * Types 2 and 3 also show a pay type label, and they reveal a notice line once any record's pay
 * type equals the back-pay marker.
 */
package com.wallet.app.mywallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DateUtil;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.PayrollResBean;
import com.wallet.app.mywallet.utils.OtherUtil;

import java.util.List;

public class ZxxWeekPayDetailDialog extends Dialog {

	/**
	 * Only the list passed to the chosen constructor is set. The other two stay null, and initData
	 * reads only the list matching type.
	 */
	private List<PayrollResBean.RecordListBean.WeekPayInfoListBean> weekPayInfoListBeans;
	private List<PayrollResBean.RecordListBean.RemainPayInfoListBean> remainPayInfoListBeans;
	private List<PayrollResBean.RecordListBean.MonthPayInfoListBean> monthPayInfoListBeans;
	private Context context;
	/**
	 * Set only by the constructors: 1 for the week list, 2 for the remain list, 3 for the month
	 * list.
	 */
	private int type;
	private LinearLayout mViewGroup;//展示数据的父布局
	private TextView title;
	private String monthStr;
	private TextView tvTip;

	public ZxxWeekPayDetailDialog(Context context, List<PayrollResBean.RecordListBean.WeekPayInfoListBean> beans, String monthStr) {
		super(context, R.style.zxx_dialog);
		this.context = context;
		this.monthStr = monthStr;
		weekPayInfoListBeans = beans;
		type = 1;
	}

	/**
	 * The int parameter only selects this overload; its value is not stored, and type is always 2.
	 */
	public ZxxWeekPayDetailDialog(Context context, List<PayrollResBean.RecordListBean.RemainPayInfoListBean> beans, String monthStr, int type) {
		super(context, R.style.zxx_dialog);
		this.context = context;
		this.monthStr = monthStr;
		remainPayInfoListBeans = beans;
		this.type = 2;
	}

	/**
	 * The String parameter likewise only selects this overload; type is always 3.
	 */
	public ZxxWeekPayDetailDialog(Context context, List<PayrollResBean.RecordListBean.MonthPayInfoListBean> beans, String monthStr, String type) {
		super(context, R.style.zxx_dialog);
		this.context = context;
		this.monthStr = monthStr;
		monthPayInfoListBeans = beans;
		this.type = 3;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.zxx_dialog_11);
		// Unlike the tip dialogs, tapping outside closes this one.
		setCanceledOnTouchOutside(true);
		initView();
		initData();
		initEvent();
	}

	private void initView() {
		title = findViewById(R.id.message);
		tvTip = findViewById(R.id.tv_tip);
		mViewGroup = findViewById(R.id.view_group);
	}

	private void initData() {
		// The notice starts hidden; the type 2 and 3 loops may reveal it.
		tvTip.setVisibility(View.GONE);
		if (type == 1) {
			title.setText(monthStr + "周薪详情");
			// The list must be non-null, or size() throws. An empty list leaves just the title
			// with no rows.
			for (int i = 0; i < weekPayInfoListBeans.size(); i++) {
				PayrollResBean.RecordListBean.WeekPayInfoListBean weekPayInfoListBean = weekPayInfoListBeans.get(i);
				View inflate = LayoutInflater.from(context).inflate(R.layout.zxx_week_pay_item_layout, null, false);
				TextView date = inflate.findViewById(R.id.date);
				TextView money = inflate.findViewById(R.id.money);
				// Casting before dividing keeps the fraction: a payAmt of 12345 becomes 123.45,
				// which is then passed to OtherUtil.formatDouble.
				double v = (double) weekPayInfoListBean.getPayAmt() / 100;
				// The payDate string goes through DateUtil.parseDateTime, and the result through
				// DateUtil.formatDay, before it is shown.
				date.setText(DateUtil.formatDay(DateUtil.parseDateTime((weekPayInfoListBean.getPayDate()))));
				money.setText(OtherUtil.formatDouble(v));
				mViewGroup.addView(inflate);
			}
		} else if (type == 2) {
			title.setText(monthStr + "结余详情");
			for (int i = 0; i < remainPayInfoListBeans.size(); i++) {
				PayrollResBean.RecordListBean.RemainPayInfoListBean remainPayInfoListBean = remainPayInfoListBeans.get(i);
				View inflate = LayoutInflater.from(context).inflate(R.layout.zxx_week_pay_item_layout, null, false);
				TextView date = inflate.findViewById(R.id.date);
				// Inside this loop the local TextView named type shadows the int field; the branch
				// test above still reads the field.
				TextView type = inflate.findViewById(R.id.type);
				type.setText(remainPayInfoListBean.getPayType());
				TextView money = inflate.findViewById(R.id.money);
				double v = (double) remainPayInfoListBean.getPayAmt() / 100;
				date.setText(DateUtil.formatDay(DateUtil.parseDateTime((remainPayInfoListBean.getPayDate()))));
				money.setText(OtherUtil.formatDouble(v));
				mViewGroup.addView(inflate);
				// The first record whose pay type equals the back-pay marker sets and shows the
				// notice, and the visibility check skips it for later matches. A null pay type
				// would throw here.
				if (remainPayInfoListBean.getPayType().equals("补发") && tvTip.getVisibility() != View.VISIBLE) {
					tvTip.setText("部分结余不符：系统关账其他月份工资只能归属到本月导致的展示问题，以上是对应的打款明细，此金额仅供参考。");
					tvTip.setVisibility(View.VISIBLE);
				}
			}
		} else if (type == 3) {
			title.setText(monthStr + "月薪详情");
			for (int i = 0; i < monthPayInfoListBeans.size(); i++) {
				PayrollResBean.RecordListBean.MonthPayInfoListBean monthPayInfoListBean = monthPayInfoListBeans.get(i);
				View inflate = LayoutInflater.from(context).inflate(R.layout.zxx_week_pay_item_layout, null, false);
				TextView date = inflate.findViewById(R.id.date);
				TextView type = inflate.findViewById(R.id.type);
				type.setText(monthPayInfoListBean.getPayType());
				TextView money = inflate.findViewById(R.id.money);
				double v = (double) monthPayInfoListBean.getPayAmt() / 100;
				date.setText(DateUtil.formatDay(DateUtil.parseDateTime((monthPayInfoListBean.getPayDate()))));
				money.setText(OtherUtil.formatDouble(v));
				mViewGroup.addView(inflate);
				// Same rule as the remain list, but with notice text about the paid amount.
				if (monthPayInfoListBean.getPayType().equals("补发") && tvTip.getVisibility() != View.VISIBLE) {
					tvTip.setText("部分实发不符：系统关账其他月份工资只能归属到本月导致的展示问题，以上是对应的打款明细，此金额仅供参考。");
					tvTip.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * No listeners are attached; the dialog closes by an outside tap or the Dialog's default back
	 * handling.
	 */
	private void initEvent() {
	}
}
