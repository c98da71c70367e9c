/*
 * Lets the user pick a clock-in time, a clock-out time and the weekdays they repeat on, then
 * registers system alarms for them. Each time picker stores its hour and minute as strings in
 * fields and shows the time in a text view. The weekday dialog replaces the sorted day list and
 * rewrites the repeat text. Save first requires at least one day, then sets one alarm for each
 * time whose text is filled, each with its own message and the shared day list, and logs an
 * analytics event. The fields are written only by these callbacks and read only on save, so save
 * uses whatever was picked last.
 */
package com.wallet.app.mywallet.main.sign;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.dialog.WeekdaySelectDialog;
import app.util.ToastUtil;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.AppUpdater;

import cn.qqtheme.framework.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SetClockActivity extends BaseMvpActivity {
    private View backspaceBtn;
    private TextView title;
    private View repeatView;
    private View upTimeBtn;
    private View downTimeBtn;
    private View saveBtn;
    private TextView upTimeText;
    private TextView downTimeText;
    private TextView repeatText;
    /**
     * Selected repeat days, a copy handed to WeekdaySelectDialog; values run 1 to 7 and index weeks
     * with an offset of one.
     */
    private ArrayList<Integer> arrayList;
    /**
     * Hour and minute of the clock-in time with one leading zero removed. They are filled by the
     * clock-in picker, parsed on save, and stay empty until a time is picked.
     */
    private String upHourStr = "";
    private String upMinStr = "";
    /**
     * Clock-out counterparts of the two fields above, written only by the clock-out picker.
     */
    private String downHourStr = "";
    private String downMinStr = "";
    /**
     * The repeat text lists days in this array's order, because the selection is sorted before it
     * is looked up here.
     */
    private String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    @Override
    protected void initEvent() {
        super.initEvent();
        backspaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        upTimeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new picker that covers the whole day from 0:00 to 23:59 and
                // opens on the current hour and minute; the clock-out picker uses the same
                // settings.
                TimePicker picker = new TimePicker(mContext, 3);
                picker.setCycleDisable(false);
                picker.setUseWeight(false);
                picker.setRangeStart(0, 0);
                picker.setRangeEnd(23, 59);
                picker.setSelectedItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE));
                picker.setTopLineVisible(false);
                picker.setTopPadding(ConvertUtils.toPx(mContext, 15.0F));
                picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        // One leading zero is dropped because Integer.decode on save reads a
                        // leading 0 as octal, so "08" or "09" would throw. "07" becomes "7", "00"
                        // becomes "0", and "10" is kept.
                        if (hour.startsWith("0")) {
                            upHourStr = hour.substring(1);
                        } else {
                            upHourStr = hour;
                        }
                        if (minute.startsWith("0")) {
                            upMinStr = minute.substring(1);
                        } else {
                            upMinStr = minute;
                        }
                        // The text keeps the picker's own strings, so "07" and "05" show as
                        // "07:05" while the fields hold "7" and "5".
                        upTimeText.setText(hour + ":" + minute);
                    }
                });
                picker.show();
            }
        });

        downTimeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePicker picker = new TimePicker(mContext, 3);
                picker.setCycleDisable(false);
                picker.setUseWeight(false);
                picker.setRangeStart(0, 0);
                picker.setRangeEnd(23, 59);
                picker.setSelectedItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE));
                picker.setTopLineVisible(false);
                picker.setTopPadding(ConvertUtils.toPx(mContext, 15.0F));
                picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        // Same leading-zero rule as the clock-in picker, for the same
                        // Integer.decode reason on save.
                        if (hour.startsWith("0")) {
                            downHourStr = hour.substring(1);
                        } else {
                            downHourStr = hour;
                        }
                        if (minute.startsWith("0")) {
                            downMinStr = minute.substring(1);
                        } else {
                            downMinStr = minute;
                        }
                        downTimeText.setText(hour + ":" + minute);
                    }
                });
                picker.show();
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least one repeat day is required. Without one, save sets no alarm even if
                // both times were picked.
                if (arrayList.size() <= 0) {
                    ToastUtil.showShort(mContext, getString(R.string.please_set_repeat_time));
                    return;
                }

                // A non-empty time text is the sign that the picker has filled the matching hour
                // and minute fields, which Integer.decode then parses.
                if (!TextUtils.isEmpty(upTimeText.getText().toString().trim())) {
                    //设置成功Toast
                    Log.e("------", "-------1");
                    // Each filled time gets its own alarm with its own message but the same day
                    // list. When both are filled, two alarms are registered and the success toast
                    // is requested twice.
                    ToastUtil.showShort(mContext, getString(R.string.set_success));
                    //保存提醒设置
                    AppUpdater.setSystemAlarm(mContext, Integer.decode(upHourStr), Integer.decode(upMinStr), getString(R.string.go_to_up_sign), arrayList);
                    AnalyticsUtils.trackEvent("DWDK-03-A");
                }
                if (!TextUtils.isEmpty(downTimeText.getText().toString().trim())) {
                    //设置成功Toast
                    Log.e("------", "-------2");
                    ToastUtil.showShort(mContext, getString(R.string.set_success));
                    //保存提醒设置
                    AppUpdater.setSystemAlarm(mContext, Integer.decode(downHourStr), Integer.decode(downMinStr), getString(R.string.go_to_down_sign), arrayList);
                    AnalyticsUtils.trackEvent("DWDK-03-A");
                }
                // Only when neither time text is filled does save ask for a time; the day check
                // above still runs first.
                if (TextUtils.isEmpty(upTimeText.getText().toString().trim()) && TextUtils.isEmpty(downTimeText.getText().toString().trim())) {
                    //请设置时间
                    ToastUtil.showShort(mContext, getString(R.string.pltimeease_set_clock_time));
                }
            }
        });

        repeatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets a copy, so choices made in it reach arrayList only through
                // onSelect, and cancelling keeps the previous selection.
                final WeekdaySelectDialog dialog = new WeekdaySelectDialog(mContext, new ArrayList<>(arrayList));
                dialog.show();
                dialog.setCancelListener(new WeekdaySelectDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.setSelectListener(new WeekdaySelectDialog.SelectListener() {
                    @Override
                    public void onSelect(List<Integer> dateList) {
                        //排序
                        Collections.sort(dateList);
                        // dateList was sorted in place just before, so arrayList gets its own copy
                        // in week order; picks 5 and 2 become [2, 5].
                        arrayList = new ArrayList<>(dateList);
                        dialog.dismiss();
                        StringBuilder sb = new StringBuilder();
                        // One to six days list their names, each with a leading space: [2, 5]
                        // gives " 星期一 星期四". Seven days show a single word instead, and none clears
                        // the text.
                        if (arrayList.size() > 0 && arrayList.size() < 7) {
                            //拼接星期
                            for (int i = 0; i < arrayList.size(); i++) {
                                sb.append(" ").append(weeks[arrayList.get(i) - 1]);
                            }
                            //显示
                            repeatText.setText(sb.toString());
                        } else if (arrayList.size() == 7) {
                            repeatText.setText("每天");
                        } else {
                            repeatText.setText("");
                        }
                    }
                });

            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // arrayList starts empty so that save's size check works before any day is chosen.
        // initEvent's listeners rely on it and on the views found below.
        arrayList = new ArrayList<>();
        backspaceBtn = findViewById(R.id.backspace_btn);
        title = findViewById(R.id.title);
        repeatView = findViewById(R.id.repeat_layout);
        upTimeBtn = findViewById(R.id.up_time_layout);
        downTimeBtn = findViewById(R.id.down_time_layout);
        saveBtn = findViewById(R.id.save);
        upTimeText = findViewById(R.id.up_time_text);
        downTimeText = findViewById(R.id.down_time_text);
        repeatText = findViewById(R.id.repeat_text);


        title.setText("设置提醒");
        AnalyticsUtils.trackEvent("DWDK-03");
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
    protected int getLayout() {
        return R.layout.activity_set_clock;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void backMethod() {

    }

    @Override
    public void showError(String msg) {

    }
}
