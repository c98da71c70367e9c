/*
 * Lets the user fill in a missed clock-in or clock-out for a recent day and send it with the
 * device location and device id. A paged month calendar is loaded from the presenter. Tapping an
 * allowed day, or a reload of the month list, passes that day's record to showRecordDetail.
 * showRecordDetail fills the clock-in and clock-out date and time fields, unlocks the missing
 * parts and sets clockType and the submit button's state. Submit checks the fields and an
 * eight-hour minimum, then calls the presenter; its success or error callback re-enables the
 * button and, on success, reloads the month and the remaining count. The shared state is clockDt,
 * clockType, the coordinates and mCurCalendarView.
 */
package com.wallet.app.mywallet.main.repairclock;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.entity.resmodle.GetZxxClockMonthDetailResBean;
import com.wallet.app.mywallet.entity.resmodle.MonthRepairCountResBean;
import com.wallet.app.mywallet.entity.resmodle.ZxxClockResBean;
import com.wallet.app.mywallet.utils.AnalyticsUtils;
import com.wallet.app.mywallet.utils.AppUpdater;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.LogUtil;

import app.calendar2.CalendarPagerAdapter;
import calendar.CalendarView;
import app.calendar.model.CalendarDateFormatter;
import app.calendar.model.ReturnFeeDateBean;
import app.dialog.MessageImageDialog;
import app.dialog.RaiseTipDialog;
import app.dialog.TitleTipDialog;
import location.LocationService;
import app.util.DateUtil;
import app.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Acts as the RepairClockView for RepairClockPresenterImpl, whose results arrive through the
 * callbacks at the bottom.
 */
public class RepairClkActivity extends BaseMvpActivity<RepairClockPresenter> implements RepairClockView {

    private ImageView btTips;
    private TextView title;
    private View signRecord;
    private View backspaceBtn;
    private TextView tvIsNight;
    private ImageView arrIsNight;
    private ImageView arrClockIn, arrClockOut;
    private TextView tvClockInDt, tvClockOutDt;
    private TextView tvClockInTm, tvClockOutTm;
    private Button btSubmit;
    private View btCalLeft;
    private View btCalRight;

    private TextView chooseDayText;
    private ViewPager vpCalender;
    private CalendarPagerAdapter adapter;
    private List<View> calenderViews = new ArrayList<>();
    /**
     * Start page of the pager. Pages reuse the three views by position % 3, and 120 % 3 = 0, so
     * the first page shown uses calenderViews[0], with 120 pages left to go back through.
     */
    private int INIT_PAGER_INDEX = 120;
    /**
     * Null until the first onPageSelected. While it is null, month records go to the adapter's
     * view 0 and currentWeekRange falls back to calendar.
     */
    private CalendarView mCurCalendarView;
    /**
     * Set to yesterday in initView; it seeds the calendar pages and the fallback month.
     */
    private Calendar calendar;

    /**
     * Built on submit as "<date> HH:mm", and sent with ":00.000000" appended.
     */
    private String clockInTm = "";
    private String clockOutTm = "";
    /**
     * The clock-in day as "yyyy-MM-dd". It is set by showRecordDetail and defaults to yesterday on
     * the first list load; the night-shift picker derives the clock-out date from it.
     */
    private String clockDt = "";
    /**
     * Of these values, only 2 and 3 change behavior elsewhere. 2 keeps the clock-out date when
     * night shift is picked, and 3 hides submit. Value 2 is also used when a clock-out exists
     * without a clock-in.
     */
    private int clockType = 0;   // 0 无记录 1 有上班记录 2 有下班记录 3 记录完整
    /**
     * The coordinates are 0 until a fix arrives and return to 0 after a network or criteria
     * failure, and they are sent as they stand.
     */
    private double longitude;
    private double latitude;
    private LocationService locationService;
    private TextView tvRepairCount;
    /**
     * The picker returns an index into this list, so its order decides which answer means night
     * shift.
     */
    private List<String> options1Items = new ArrayList<>();    // 否/是
    /**
     * Rebuilt on each month-list success for the day in clockDt.
     */
    private ReturnFeeDateBean mDateBean;



    /**
     * A network or criteria failure zeroes the coordinates and stops there. Any other location
     * type logs its details and stores the coordinates it reports.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {

            if (location.getLocType() == BDLocation.TypeNetWorkException) {
                longitude = 0;
                latitude = 0;
                return;
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                longitude = 0;
                latitude = 0;
                return;
            }
            StringBuilder sb = new StringBuilder(256);
            sb.append("经度:").append(location.getLongitude());
            sb.append("\n纬度:").append(location.getLatitude());
            sb.append("\n时间:").append(location.getTime());
            sb.append("\n地址:").append(location.getAddrStr());//获取详细地址信息
            sb.append("\n语义:").append(location.getLocationDescribe());
            sb.append("\ntype:").append(location.getLocType());
            Log.d("BD_location", sb.toString());
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }

    };

    @Override
    protected void initInject() {
        mPresenter = new RepairClockPresenterImpl();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_repair_clock;
    }

    @Override
    protected void initView() {
        super.initView();

        // Zeroed here so that a submit sent before any location fix carries 0,0.
        latitude = 0;
        longitude = 0;
        options1Items.add("否");
        options1Items.add("是");


        title = findViewById(R.id.title);
        signRecord = findViewById(R.id.sign_record);
        backspaceBtn = findViewById(R.id.backspace_btn);
        tvRepairCount = findViewById(R.id.tv_repair_count);
        tvIsNight = findViewById(R.id.tv_is_night);
        arrIsNight = findViewById(R.id.arr_is_night);
        arrClockIn = findViewById(R.id.arr_clock_in);
        arrClockOut = findViewById(R.id.arr_clock_out);


        title.setText(R.string.repair_clock_str);

        btTips = findViewById(R.id.bt_tips);
        tvClockInDt = findViewById(R.id.tv_clock_in_dt);
        tvClockOutDt = findViewById(R.id.tv_clock_out_dt);
        tvClockInTm = findViewById(R.id.tv_clock_in_tm);
        tvClockOutTm = findViewById(R.id.tv_clock_out_tm);
        btSubmit = findViewById(R.id.bt_submit);
        btCalLeft = findViewById(R.id.bt_cal_left);
        btCalRight = findViewById(R.id.bt_cal_right);

        // The listener is registered at once, but locating only starts once coarse location is
        // granted.
        locationService = new LocationService(getApplicationContext());
        //注册监听
        locationService.registerListener(mListener);

        chooseDayText = findViewById(R.id.choose_day_text);
        vpCalender = findViewById(R.id.vp_calender);

        // Time fields stay locked until showRecordDetail decides which side is missing.
        tvClockInTm.setEnabled(false);
        tvClockOutTm.setEnabled(false);


        calendar = Calendar.getInstance();
        // Calendar is lenient, so day 0 rolls back: on the first of a month this gives the last
        // day of the previous month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        initCalendar();

        // With the permission missing, coarse and fine location are requested under code 1003.
        // Location then starts in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1003);
        }

        LogUtil.logWarning("ClockExtra_Entry");

        AnalyticsUtils.trackEvent("KQBK");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MessageImageDialog dialog = new MessageImageDialog(mContext);
                dialog.setShowImage(true);
                dialog.setMessage(getString(R.string.repair_clock_tips));
                dialog.show();
                dialog.setListener(new MessageImageDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }
                });
            }
        });
        tvIsNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIsNightDialog();
            }
        });
        backspaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        signRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logWarning("ClockExtra_Record");

                Intent intent = new Intent(mContext, RprClkRecordActivity.class);
                startActivity(intent);

            }
        });

        tvClockInTm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(tvClockInTm);
            }
        });

        tvClockOutTm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(tvClockOutTm);
            }
        });
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order: night shift, then clock-in, then clock-out. The
                // first empty field stops the submit with its toast.
                if (TextUtils.isEmpty(tvIsNight.getText().toString())) {
                    ToastUtil.showShort(mContext, "请选择是否夜班");
                    return;
                }
                if (TextUtils.isEmpty(tvClockInTm.getText().toString())) {
                    ToastUtil.showShort(mContext, "请选择上班时间");
                    return;
                }
                // Uses clockDt rather than the clock-in date text; showRecordDetail sets both to
                // the same value.
                clockInTm = clockDt + " " + tvClockInTm.getText().toString();
                if (TextUtils.isEmpty(tvClockOutTm.getText().toString())) {
                    ToastUtil.showShort(mContext, "请选择下班时间");
                    return;
                }
                // Takes the clock-out date from its field, which the night-shift picker may have
                // moved to the next day.
                clockOutTm = tvClockOutDt.getText().toString() + " " + tvClockOutTm.getText().toString();

                // The difference is checked against 28,800,000, eight hours in milliseconds. For
                // example, 09:00 to 17:00 on one day passes, 09:00 to 16:59 fails, and a night
                // shift from 22:00 to 06:00 the next day passes.
                if (DateUtil.parseMinute(clockOutTm) - DateUtil.parseMinute(clockInTm) < 60 * 60 * 8 * 1000) {
                    ToastUtil.showShort(mContext, "上班时长不足8个小时，请重新调整上下班时间");
                    return;
                }
                // RESULT_OK is set for the caller once the checks pass, before the presenter
                // replies.
                setResult(Activity.RESULT_OK);
                clockDt = tvClockInDt.getText().toString();
                // Disabled so the request can't be sent twice; zxxRepairClockSuccess and
                // zxxRepairClockError enable it again.
                btSubmit.setEnabled(false);
                // The ":00.000000" suffix turns each "yyyy-MM-dd HH:mm" into a full timestamp with
                // seconds and fractions.
                mPresenter.zxxRepairClock(latitude, longitude, clockInTm + ":00.000000",
                        clockOutTm + ":00.000000", clockDt, DataResourceCache.getInstance().getDeviceId());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is registered in initView and removed here, and location is stopped, so
        // location callbacks stop once the activity is gone.
        locationService.unregisterListener(mListener);
        locationService.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, coarse location, is checked. Both branches start locating; the
        // toast only asks for wifi when it is off.
        if (requestCode == 1003 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (!AppUpdater.isWifiEnabled2()) {
                ToastUtil.showShort(mContext, "打开wifi定位更准确哦～");
                startLocation();
            } else {
                startLocation();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the shown month and the remaining repair count. The two weekRange
        // values are passed in reverse order, as in every call in this class.
        String[] week = currentWeekRange();
        mPresenter.getCalendarSignList(week[1], week[0]);
        mPresenter.getSurplusRepairCount();
    }

    @Override
    protected void backMethod() {

    }

    /**
     * Uses the date of the page on screen when there is one, else calendar. Calendar.MONTH is
     * 0-based, so January (0) is passed as 1.
     */
    private String[] currentWeekRange() {
        Calendar ca = calendar;
        if (mCurCalendarView != null && mCurCalendarView.getCurrentDate() != null) {
            ca = Calendar.getInstance();
            ca.setTime(mCurCalendarView.getCurrentDate());
        }
        return DateUtil.weekRange(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH) + 1);
    }

    private void initCalendar() {
        chooseDayText.setText(CalendarDateFormatter.format(calendar.getTime()));

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        // Three views are enough because the pager recycles them by position % 3.
        for (int i = 0; i < 3; i++) {
            final CalendarView calendarView = new CalendarView(mContext, i, year, month);
            calendarView.setOnCalendarClickListener(new CalendarView.OnCalendarClickListener() {
                @Override
                public void onCalendarClick(int row, ReturnFeeDateBean dateBean) {
                    // For a date that starts at midnight, adding 86,400,000 ms (one day) exceeds
                    // now only for today or later. Yesterday's midnight plus one day is today's
                    // midnight, which is not after now, so yesterday is accepted.
                    if (dateBean.getDate().getTime() + 86400000 > System.currentTimeMillis()) {
                        ToastUtil.showShort(mContext, "还不能补今天及以后的卡~");
                    } else if (DateUtil.weekStartMillis(new Date()) > dateBean.getDate().getTime()) {
                        ToastUtil.showShort(mContext, "时间过去太久不能补哦~");
                    } else {
                        // Only accepted days get highlighted and loaded into the form.
                        calendarView.setSelectedPosition(row);
                        showRecordDetail(dateBean);
                    }
                }
            });
            calenderViews.add(calendarView);
        }
        adapter = new CalendarPagerAdapter(mContext, calenderViews, INIT_PAGER_INDEX, calendar);
        vpCalender.setAdapter(adapter);
        vpCalender.setCurrentItem(INIT_PAGER_INDEX);
        vpCalender.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps pager positions onto the three views: 121 gives view 1 and 119 gives view
                // 2. The old highlight is cleared before the view becomes current.
                CalendarView calendarView = (CalendarView) calenderViews.get(position % 3);
                calendarView.setSelectedPosition(-1);
                mCurCalendarView = calendarView;
                if (!TextUtils.isEmpty(calendarView.getCurrentDay())) {
                    String day = calendarView.getCurrentDay();
                    chooseDayText.setText(day);
                }
                // Each page change loads sign records for the month on that page.
                if (calendarView.getCurrentDate() != null) {
                    Date date = calendarView.getCurrentDate();
                    Calendar ca = Calendar.getInstance();
                    ca.setTime(date);
                    String[] week = DateUtil.weekRange(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH) + 1);
                    mPresenter.getCalendarSignList(week[1], week[0]);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        btCalLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one page back; the change then reaches onPageSelected like a swipe.
                vpCalender.setCurrentItem(vpCalender.getCurrentItem() - 1);
            }
        });

        btCalRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vpCalender.setCurrentItem(vpCalender.getCurrentItem() + 1);
            }
        });
    }

    @Override
    public void showError(String title) {


    }

    //挑选时间  TextView tv
    private void pickTime(final TextView targetView) {

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only hour and minute are kept; the date comes from the date fields when
                // submitting.
                String selectTm = DateUtil.formatDate(date, "HH:mm");
                targetView.setText(selectTm);
            }
        }).setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
                .isCyclic(true)
                .build();
        pvTime.show();

    }

    private void startLocation() {
        // The SDK is started before a one-off location request is made.
        locationService.start();// 定位SDK
        requestLocation();
    }

    private void requestLocation() {
        locationService.requestLocation();
    }

    /**
     * 是否夜班选择
     */
    private void showIsNightDialog() {
        // "否" puts the clock-out date on clockDt. "是" puts it one day later, and
        // GregorianCalendar.add rolls over the month and year, so a month's last day becomes the
        // next month's first. When clockType is 2 the recorded clock-out date is kept. A clockDt
        // that fails to parse leaves the date unchanged.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1);
                tvIsNight.setText(tx);

                if (tx.equals("否")) {    // 不是夜班 则 上下班时间为同一天
                    if (clockType != 2) {
                        tvClockOutDt.setText(clockDt);
                    }
                } else {             //  选择是夜班
                    if (clockType != 2) {
                        try {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            GregorianCalendar g = new GregorianCalendar();
                            g.setTime(format.parse(clockDt));
                            g.add(Calendar.DAY_OF_MONTH, 1);
                            Date d = g.getTime();
                            tvClockOutDt.setText(DateUtil.formatDate(d, "yyyy-MM-dd"));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }


            }
        }).build();
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.show();
    }


    /**
     * 点击日历，是否签到
     *
     * @param dateBean
     */
    private void showRecordDetail(ReturnFeeDateBean dateBean) {
        // Every input is locked and clockType reset first. The branches below then reopen only
        // what is missing, so nothing carries over from the previously chosen day.
        tvClockOutTm.setEnabled(false);
        tvClockInTm.setEnabled(false);
        tvIsNight.setEnabled(false);
        clockType = 0;

        //设置上班打卡：有打卡记录->选择
        //           无打卡记录-> 输入

        if (TextUtils.isEmpty(dateBean.getClockInTime())
                || "0000-00-00 00:00:00".equals(dateBean.getClockInTime())) {
            //do 上班未打卡
            clockDt = DateUtil.formatDate(dateBean.getDate(), "yyyy-MM-dd");
            // An empty value or "0000-00-00 00:00:00" counts as no clock-in, so the date comes
            // from the day tapped.
            tvClockInDt.setText(clockDt);
            tvClockInTm.setText("");
            arrClockIn.setVisibility(View.VISIBLE);

            tvIsNight.setEnabled(true);
            tvClockInTm.setEnabled(true);

        } else {
            //部分已打卡或者全部打卡。 上班已打卡
            clockDt = dateBean.getClockInTime().substring(0, 10);  // 上班时间默认同一天  下班时间才分是否夜班
            // The record is read as "yyyy-MM-dd HH:mm:ss": characters 0-10 give the date and 11-16
            // give the time, so "yyyy-MM-dd 08:30:00" shows "08:30".
            tvClockInDt.setText(clockDt);
            tvClockInTm.setText(dateBean.getClockInTime().substring(11, 16));
            arrClockIn.setVisibility(View.INVISIBLE);
            clockType = 1;

        }
        //设置下班打卡：有打卡记录-> 选择 （如果上班打卡是0）同一天）
        //           无打卡记录 ->输入
        if (TextUtils.isEmpty(dateBean.getClockOutTime())
                || "0000-00-00 00:00:00".equals(dateBean.getClockOutTime())) {
            //do 下班未打卡
            tvClockOutDt.setText(clockDt);
            // With no clock-out, the clock-out date defaults to clockDt and the night-shift answer
            // is cleared, so the user must pick it again before submitting.
            tvClockOutTm.setText("");
            tvIsNight.setText("");
            arrClockOut.setVisibility(View.VISIBLE);

            tvIsNight.setEnabled(true);
            tvClockOutTm.setEnabled(true);
        } else {
            //部分已打卡或者全部打卡。// 下班已打卡
            tvClockOutDt.setText(dateBean.getClockOutTime().substring(0, 10));
            tvClockOutTm.setText(dateBean.getClockOutTime().substring(11, 16));
            arrClockOut.setVisibility(View.INVISIBLE);

            // Night shift is inferred from the record: a clock-out on a different date from
            // clockDt means "是".
            if (dateBean.getClockOutTime().substring(0, 10).equals(clockDt)) {
                tvIsNight.setText("否");
            } else {
                tvIsNight.setText("是");
            }
            clockType = 2;
        }
        //有记录时，禁掉输入框、隐藏箭头； 无打卡记录时，输入框、箭头均可用
        arrIsNight.setVisibility(View.VISIBLE);

        // When both times exist but are under eight hours apart, all fields reopen and clockType
        // becomes 1 so the day can be resubmitted. Eight hours or more marks the day complete (3).
        if (!TextUtils.isEmpty(dateBean.getClockInTime())
                && !"0000-00-00 00:00:00".equals(dateBean.getClockInTime())
                && !TextUtils.isEmpty(dateBean.getClockOutTime())
                && !"0000-00-00 00:00:00".equals(dateBean.getClockOutTime())) {
            // 已打卡
            if ((DateUtil.parseDateTime(dateBean.getClockOutTime())
                    - DateUtil.parseDateTime(dateBean.getClockInTime())) < 8 * 60 * 60 * 1000) {
                arrClockIn.setVisibility(View.VISIBLE);
                arrClockOut.setVisibility(View.VISIBLE);
                arrIsNight.setVisibility(View.VISIBLE);

                tvIsNight.setEnabled(true);
                tvClockInTm.setEnabled(true);
                tvClockOutTm.setEnabled(true);
                clockType = 1;
                btSubmit.setEnabled(true);
            } else {
                arrIsNight.setVisibility(View.INVISIBLE);
                clockType = 3;
            }

        }
        //今日及以后不能补
        if (DateUtil.parseDay(clockDt) >= DateUtil.parseDay(DateUtil.formatDay(System.currentTimeMillis()))) {
            // Days that are today or later, or before the week start, show a disabled button. In
            // the allowed range, a complete day hides the button and any other day enables it.
            btSubmit.setEnabled(false);
            btSubmit.setVisibility(View.VISIBLE);
        } else if (DateUtil.weekStartMillis(new Date()) > DateUtil.parseDay(clockDt)) {
            btSubmit.setVisibility(View.VISIBLE);
            btSubmit.setEnabled(false);
        } else {
            if (clockType == 3) {
                btSubmit.setEnabled(false);
                btSubmit.setVisibility(View.GONE);
            } else {
                btSubmit.setEnabled(true);
                btSubmit.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void zxxRepairClockError(String msg) {
            LogUtil.logWarning("ClockExtra_Fail");
        final MessageImageDialog dialog = new MessageImageDialog(mContext);
        dialog.setShowImage(true);
        dialog.setMessage(msg);
        dialog.show();
        dialog.setListener(new MessageImageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        // Enabled again so the user can correct the fields and retry.
        btSubmit.setEnabled(true);
    }

    @Override
    public void zxxRepairClockSuccess(ZxxClockResBean resBean) {

            LogUtil.logWarning("ClockExtra_Success");
            AnalyticsUtils.trackEvent("KQBK-01-A");
        // The refresh uses the month of the page currently shown.
        String[] week = currentWeekRange();
        mPresenter.getCalendarSignList(week[1], week[0]);
        mPresenter.getSurplusRepairCount();

        // Picking the first button opens RaiseTipDialog; the other two actions do nothing.
        TitleTipDialog tipDialog = new TitleTipDialog(mContext);
        tipDialog.setTitle("补卡成功");
        tipDialog.setMessage("薪薪分高可以提升每月补卡次数哦\n");
        tipDialog.show();
        tipDialog.setButtons("如何提高薪薪分", "我知道了");
        tipDialog.setActionListener(new TitleTipDialog.TitleTipActionListener() {
            @Override
            public void onYes() {
                new RaiseTipDialog(mContext).show();
            }

            @Override
            public void onNo() {

            }

            @Override
            public void onCancel() {

            }
        });
        // Re-enabled after success so another day can be submitted.
        btSubmit.setEnabled(true);
    }

    @Override
    public void getSurplusRepairCountError(String msg) {
        // The count starts at index 7, after "本月补卡剩余" and a space, and the span ends before the
        // last character. For "本月补卡剩余 0 次" (length 10) indices 7 to 9 cover "0 " in gold at 1.2x
        // size, and the whole text is bold.
        SpannableString ss = new SpannableString("本月补卡剩余 0 次");
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zxx_gold)), 7, ss.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(1.2f), 7, ss.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),0,ss.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvRepairCount.setText(ss);
    }

    @Override
    public void getSurplusRepairCountSuccess(MonthRepairCountResBean resBean) {
        // Same layout as the error case. A count of 12 gives length 11, so indices 7 to 10 cover
        // "12 ".
        SpannableString ss = new SpannableString("本月补卡剩余 " + resBean.getCount() + " 次");
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.zxx_gold)), 7, ss.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(1.2f), 7, ss.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),0,ss.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvRepairCount.setText(ss);
    }

    @Override
    public void getCalendarSignListError(String msg) {
    }

    @Override
    public void getCalendarSignListSuccess(GetZxxClockMonthDetailResBean resBean) {

        final List<GetZxxClockMonthDetailResBean.RecordsBean> records = resBean.getRecords();
        // Posted to the pager so the records are applied after pending layout work, to whichever
        // view is current (view 0 before any page change).
        vpCalender.post(new Runnable() {
            @Override
            public void run() {
                if (mCurCalendarView == null) {
                    adapter.getCalendarView(0).setEventDays(records);
                } else {
                    mCurCalendarView.setEventDays(records);
                }
            }
        });

        GetZxxClockMonthDetailResBean.RecordsBean dayBean = new GetZxxClockMonthDetailResBean.RecordsBean();

        mDateBean = new ReturnFeeDateBean();
        // On the first load clockDt is empty and becomes yesterday: now minus 86,400,000 ms.
        if (TextUtils.isEmpty(clockDt)) {
            clockDt = DateUtil.formatDay(System.currentTimeMillis() - 24 * 3600 * 1000);
        }
        // The first record whose date string equals clockDt is taken. With no match the bean has
        // no times, so showRecordDetail treats the day as not clocked.
        for (int i = 0; i < records.size(); i++) {
            dayBean = records.get(i);
            if (dayBean.getClockDt().equals(clockDt)) {
                mDateBean.setClockOutTime(dayBean.getClockOutTm());
                mDateBean.setClockInTime(dayBean.getClockInTm());
                break;
            }
        }
        // The date is the day clockDt names. When the matched day has no clock-in,
        // showRecordDetail takes clockDt from this date again.
        mDateBean.setDate(new Date(DateUtil.parseDay(clockDt)));
        // Each month-list load redraws the form for clockDt, so after a submit the fields show the
        // record as now loaded.
        showRecordDetail(mDateBean);
    }
}
