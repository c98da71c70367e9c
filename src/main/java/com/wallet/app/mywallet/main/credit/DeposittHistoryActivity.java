/*
 * Lets the user pick a year and a month to filter deposit history, holding the choice in reqYear
 * and reqMonth, where a reqMonth of 0 means every month. initView records the current year and
 * month from Calendar and starts reqYear at the current year. initEvent then wires the year and
 * month buttons to pickers that are rebuilt on each tap. The month list depends on reqYear, and
 * switching to the current year resets a later month back to all months.
 */
package com.wallet.app.mywallet.main.credit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;

import app.util.DensityUtil;
import cn.qqtheme.framework.picker.OptionPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DeposittHistoryActivity extends BaseMvpActivity
{

    /**
     * The oldest year the year picker offers.
     */
    private final int MIN_YEAR = 2019;
    private int currentYear;
    private int currentMonth;
    private TextView title;
    private View btBack;
    private View btYear;
    private View btMonth;

    private View vNull;
    private RecyclerView vRecycler;
    private DepositHistoryAdapter mAdaper;

    private TextView tvYear;
    private TextView tvRemark;
    private TextView tvMonth;
    /**
     * Stays 0 until initView sets it to the current year.
     */
    private int reqYear = 0;
    /**
     * 0 stands for the all-months entry.
     */
    private int reqMonth = 0;

    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_depositt_history;
    }

    @Override
    protected void initInject() {

    }

    private String[] getMonthArray()
    {
        List<String> monthList = new ArrayList<>();
        monthList.add("全部");
        int max = 12;
        if(reqYear == currentYear)
        {
            max = currentMonth;
        }
        for(int i = 1; i <= max; i ++)
        {
            monthList.add("" + i);
        }
        String[] monthArray = new String[monthList.size()];
        monthList.toArray(monthArray);
        return monthArray;
    }

    private String[] getYearArray()
    {
        List<String> yearList = new ArrayList<>();
        for(int y = currentYear; y >= MIN_YEAR; y --)
        {
            yearList.add(y + "");
        }
        String[] yearArray = new String[yearList.size()];
        yearList.toArray(yearArray);
        return yearArray;
    }

    private void initMonthPick()
    {
        OptionPicker picker = new OptionPicker(this, getMonthArray());
        picker.setLabel("月");
        picker.setHeight(DensityUtil.dp2px(mContext, 200.0F));
        picker.setOffset(2);
        // The picker opens on the all-months entry every time, not on the current reqMonth.
        picker.setSelectedIndex(0);
        picker.setTextSize(18);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The entry at index 0 has a non-numeric label, so it is mapped to 0 instead of
                // being parsed.
                if(index == 0)
                {
                    reqMonth = 0;
                }
                else
                {
                    reqMonth = Integer.valueOf(item);
                }
                tvMonth.setText(item);
            }
        });
        picker.show();
    }

    private void initYearPick()
    {
        OptionPicker picker = new OptionPicker(this, getYearArray());

        picker.setOffset(2);
        picker.setHeight(DensityUtil.dp2px(mContext, 200.0F));
        picker.setLabel("年");
        picker.setSelectedIndex(0);
        picker.setTextSize(18);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                int newYear = Integer.valueOf(item);
                // Picking the year that is already selected returns early and leaves the month
                // untouched.
                if(newYear != reqYear)
                {
                    reqYear = Integer.valueOf(item);
                    tvYear.setText(item);
                }
                else
                {
                    return;
                }
                // the current year only offers months up to now
                if(reqYear == currentYear)
                {
                    // For example, with reqMonth 11 and currentMonth 5, month 11 is not offered
                    // for the current year, so the filter falls back to all months.
                    if(reqMonth > currentMonth)
                    {
                        reqMonth = 0;
                        tvMonth.setText("全部");
                    }
                }
            }
        });
        picker.show();
    }

    @Override
    protected void initEvent() {
        btBack.setOnClickListener(v -> {
            finish();
        });
        btYear.setOnClickListener(v -> {
            initYearPick();
        });
        btMonth.setOnClickListener(v -> {
            initMonthPick();
        });
    }

    @Override
    protected void initView() {
        super.initView();
        btBack = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        title.setText("历史存款");
        btYear = findViewById(R.id.bt_year);
        btMonth = findViewById(R.id.bt_month);
        tvYear = findViewById(R.id.tv_year);
        tvMonth = findViewById(R.id.tv_month);
        tvRemark = findViewById(R.id.tv_remark);
        vNull = findViewById(R.id.v_null);
        vRecycler = findViewById(R.id.v_recycler);

        mAdaper = new DepositHistoryAdapter(mContext, new ArrayList<>());
        vRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        vRecycler.setAdapter(mAdaper);
        mAdaper.notifyDataSetChanged();
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, which matches the month
        // picker's labels.
        currentMonth = c.get(Calendar.MONTH) + 1;
        reqYear = currentYear;
    }

    @Override
    public void showError(String error) {

    }
}
