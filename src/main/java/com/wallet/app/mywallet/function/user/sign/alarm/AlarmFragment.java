/*
 * Lets the user choose repeat weekdays and a start and end clock-in time, and turns each picked
 * time into a system alarm through the AlarmClock set-alarm intent. Taps on the three rows of the
 * item layout arrive in a(int) by position. Position 0 opens a weekday dialog that rewrites
 * repeatDays, while positions 1 and 2 open a time picker whose callback stores the time, updates
 * the row and calls setAlarm. repeatDays is shared by both alarms and is read only when setAlarm
 * runs, so weekdays chosen after a time is picked do not change the alarm already created.
 */
package com.wallet.app.mywallet.function.user.sign.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.maiml.library.BaseItemLayout;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.picker.TimePicker;

public class AlarmFragment extends BaseFragment implements BaseItemLayout.b_2 {
    //----------------view------------------------
    @Bind(R.id.common_toolbar)
    Toolbar common_toolbar;
    @Bind(R.id.fragment_alarm_set_bil)
    BaseItemLayout fragment_alarm_set_bil;
    //----------------数据------------------------
    private int startHour = -1, startMinute = -1, endHour = -1, endMinute = -1;
    /**
     * Dialog labels from Sunday to Saturday; their indices 0 to 6 are what the multi-choice
     * callback maps onto repeatDays.
     */
    private String[] weekNames = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六",};
    /**
     * Initial choice handed to the weekday dialog; this class does not reassign it.
     */
    private Integer[] selectedDays = new Integer[0];
    /**
     * Weekdays sent as AlarmClock.EXTRA_DAYS, held as Calendar day values from 1 (Sunday) to 7
     * (Saturday).
     */
    private ArrayList<Integer> repeatDays = new ArrayList<>();

    /***
     * 设置提醒
     *
     * @param hour
     * @param minute
     * @param message
     */
    private void setAlarm(int hour, int minute, String message) {
        // Each call asks the clock app to create one alarm with the current repeatDays, so the
        // repeat days must be chosen before the time is picked.
        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
        intent.putExtra(AlarmClock.EXTRA_MESSAGE, message);
        intent.putExtra(AlarmClock.EXTRA_HOUR, hour);
        intent.putExtra(AlarmClock.EXTRA_MINUTES, minute);
        // 是否跳过手机闹钟设置界面
        intent.putExtra(AlarmClock.EXTRA_SKIP_UI, true);
        //每个重复周
        intent.putExtra(AlarmClock.EXTRA_DAYS, repeatDays);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public static AlarmFragment newInstance() {
        Bundle bundle = new Bundle();
        AlarmFragment alarmFragment = new AlarmFragment();
        alarmFragment.setArguments(bundle);
        return alarmFragment;
    }

    /**
     * Fills the item layout with three rows whose order defines the positions handled in a(int): 0
     * for repeat, 1 for start time and 2 for end time, each with the same icon.
     */
    private void setupItems() {
        List<String> itemList = new ArrayList<>();
        itemList.add("重复");
        itemList.add("上班时间");
        itemList.add("下班时间");
        List<Integer> itemIconList = new ArrayList<>();
        itemIconList.add(R.drawable.iconfont_high_priority);
        itemIconList.add(R.drawable.iconfont_high_priority);
        itemIconList.add(R.drawable.iconfont_high_priority);
        //右
        fragment_alarm_set_bil
                .b(R.drawable.iconfont_right_arrow)
                .a(itemList)
                .b(itemIconList)
                .a(0, 20)
                .a(0)
                .d(24)
                .c(24)
                .a(BaseItemLayout.a_2.TXT)
                .a();
    }

    @Override
    public void a(int position) {
        switch (position) {
            //重复
            case 0:
                // Opens the weekday dialog over weekNames, with selectedDays as the initial
                // choice.
                new MaterialDialog.Builder(k())
                        .items(weekNames)
                        .a("重复")
                        .itemsCallbackMultiChoice(selectedDays, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                // 以本次选择为准，替换之前的重复日
                                repeatDays.clear();
                                // Each chosen index is shifted by one to a Calendar day. For
                                // example, checking 星期一 and 星期五 (indices 1 and 4) leaves
                                // repeatDays as [2, 5]. An index outside 0 to 6 matches no case
                                // and adds nothing.
                                for (int i = 0; i < which.length; i++) {
                                    Log.d("which.size", which[i] + "--");
                                    switch (which[i]) {
                                        case 0:
                                            repeatDays.add(1);
                                            break;
                                        case 1:
                                            repeatDays.add(2);
                                            break;
                                        case 2:
                                            repeatDays.add(3);
                                            break;
                                        case 3:
                                            repeatDays.add(4);
                                            break;
                                        case 4:
                                            repeatDays.add(5);
                                            break;
                                        case 5:
                                            repeatDays.add(6);
                                            break;
                                        case 6:
                                            repeatDays.add(7);
                                            break;
                                    }
                                }
                                return true;
                            }
                        })
                        .c("设置")
                        .e("取消")
                        .a(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        })
                        .d();
                break;
            //上班时间
            case 1:
                // The picker hands back hour and minute as strings, which are parsed to int before
                // use.
                final TimePicker timePicker = new TimePicker(l(), 0);
                timePicker.a(0, 0);
                timePicker.b(23, 59);
                timePicker.b(false);
                timePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void a(String hour, String minute) {
                        startHour = Integer.valueOf(hour);
                        startMinute = Integer.valueOf(minute);
                        // The row text is built from the ints without padding, so a pick of 08 and
                        // 05 shows as 8:5.
                        fragment_alarm_set_bil.a(1, startHour + ":" + startMinute);
                        setAlarm(startHour, startMinute, "上班打卡时间到啦，赶紧去打卡"); // 设置打卡时间
                    }
                });

                timePicker.i();

                break;
            case 2:
                //下班时间
                final TimePicker timePickerEnd = new TimePicker(l(), 0);
                timePickerEnd.a(0, 0);
                timePickerEnd.b(23, 59);
                timePickerEnd.b(false);
                timePickerEnd.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void a(String hour, String minute) {
                        endHour = Integer.valueOf(hour);
                        endMinute = Integer.valueOf(minute);
                        fragment_alarm_set_bil.a(2, endHour + ":" + endMinute);
                        setAlarm(endHour, endMinute, "下班打卡时间到啦，赶紧去打卡"); // 设置打卡时间
                    }
                });
                timePickerEnd.i();
                break;
        }
    }

    //-------------------menu-----------------

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.alarm_menu_set, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
            // The alarm_list item opens the system alarm list and consumes the event; any other
            // item goes to the base class.
            case R.id.alarm_list:
                startActivity(new Intent(AlarmClock.ACTION_SHOW_ALARMS));
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }
    //--------------------系统方法------------------

    @Override
    public void initView() {
        super.initView();
        setContentLayout(R.layout.fragment_set_alarm);
        initToolbar(common_toolbar, true);
        common_toolbar.setTitle("设置提醒");
        setupItems();
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Sends row taps to a(int), so its positions must keep matching the row order set in
        // setupItems.
        fragment_alarm_set_bil.setOnBaseItemClick(this);
    }

}
