/*
 * Screen for recording the hours worked on one day. The date comes from intent extras or defaults
 * to today, is shown as year, month and day labels, and can be changed through an animated
 * calendar overlay that refuses future days. A global layout listener infers whether the soft
 * keyboard is open from the visible window height and notifies KeyboardStateListener entries, one
 * of which scrolls the form so the confirm button stays visible. Confirm converts the typed hours
 * to hundredths and passes them with the formatted date to AddWorkTimePresenter, which answers
 * through addWorkHourSuccess or error.
 */
package com.wallet.app.mywallet.main.worktime;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrator.tu.base.base.BaseMvpActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.utils.AnalyticsUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

import app.util.DateUtil;
import app.util.DensityUtil;
import app.util.ToastUtil;

import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

public class AddWorkTimeActivity extends BaseMvpActivity<AddWorkTimePresenter> implements AddWorkTimeView  {
    private View backspaceBtn;
    private View confirmBtn;
    private EditText editText;
    private MaterialCalendarView calendarView;
    private TextView title;

    private TextView dateDay;
    private TextView dateMonth;
    private TextView dateYear;
    private View dateView;

    private RelativeLayout calendarLayout;
    private View calendarMaskView;
    /**
     * Guards the date entry so repeated taps while the calendar opens do nothing; cleared again by
     * showCalendar(false).
     */
    private boolean isCalendarViewShowing = false;
    /**
     * year, month and day hold the chosen date, with month 1-based (January is 1), unlike Calendar
     * and CalendarDay, which are converted with month - 1.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Only read by the global layout listener, which calls every entry each time the keyboard
     * state flips.
     */
    private ArrayList<KeyboardStateListener> mKeyboardStateListeners;
    /**
     * Last keyboard state reported, so listeners fire on changes only and not on every layout
     * pass.
     */
    private boolean mIsSoftKeyboardShowing;

    private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener;

    private View mRootView;

    @Override
    protected void backMethod() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_work_time;
    }

    @Override
    protected void initInject() {
        mPresenter = new AddWorkTimePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        mRootView = findViewById(R.id.root_view);
        backspaceBtn = findViewById(R.id.backspace_btn);
        confirmBtn = findViewById(R.id.confirm_btn);
        calendarLayout = findViewById(R.id.pickCalendarLayout);
        editText = findViewById(R.id.work_hour_editText);
        calendarView = findViewById(R.id.pickCalendarView);
        calendarMaskView = findViewById(R.id.calendarViewMaskView);
        title = findViewById(R.id.title);

        dateView = findViewById(R.id.calendar_entry_layout);
        dateYear = findViewById(R.id.year_textView);
        dateMonth = findViewById(R.id.month_textView);
        dateDay = findViewById(R.id.day_textView);

        title.setText("记录工时");

        mIsSoftKeyboardShowing = false;
        mKeyboardStateListeners = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        Intent intent = getIntent();
        // Extras use a 1-based month, matching WorkTimeAdapter's edit icon; without extras the
        // form starts on today.
        year = intent.getIntExtra("year", cal.get(Calendar.YEAR));
        month = intent.getIntExtra("month", cal.get(Calendar.MONTH)+1);
        day = intent.getIntExtra("day", cal.get(Calendar.DAY_OF_MONTH));
        // Both steps read the fields just set, so they must run after the extras are read.
        fillDateView();
        initPickCalendarView();

        mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = DensityUtil.getScreenHeight(mContext);
                // Screen height minus visible frame height, e.g. 1920 - 1100 = 820 px, which is
                // above 1920 / 3 = 640, so the keyboard is treated as shown.
                int heightDiffrence = screenHeight - (r.bottom - r.top);
                // The keyboard counts as shown once it hides more than a third of the screen
                boolean visible = heightDiffrence > screenHeight / 3;
                // True only when the state flips, so a 820 px difference seen twice in a row
                // notifies the listeners once.
                if (!mIsSoftKeyboardShowing && visible || mIsSoftKeyboardShowing && !visible) {
                    mIsSoftKeyboardShowing = visible;

                    for(int i = 0; i < mKeyboardStateListeners.size(); ++i) {
                        KeyboardStateListener listener = mKeyboardStateListeners.get(i);
                        listener.onKeyboardStateChanged(mIsSoftKeyboardShowing, heightDiffrence);
                    }

                }

            }
        };
        // Registered on the decor view so it sees layout passes caused by the keyboard resizing
        // the window; removed in onDestroy.
        this.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);
    }



    @Override
    @SuppressLint("NewApi")
    public void onDestroy() {
        // removeOnGlobalLayoutListener needs API level 16, which the NewApi suppression covers;
        // removal keeps the decor view from holding this listener after destruction.
        this.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutChangeListener);
        super.onDestroy();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCalendarViewShowing) return;
                isCalendarViewShowing = true;
                showCalendar(true);
            }
        });
        backspaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // CalendarDay.from(Calendar) gives today, so only days strictly after today are
                // refused and the stored date stays unchanged.
                if (date.isAfter(CalendarDay.from(Calendar.getInstance()))) {
                    ToastUtil.showShort(mContext, "记录日期不能超过今天");
                    // Puts the highlight back on the stored date, since the widget has already
                    // selected the refused day.
                    restoreDateOfCalendarView();
                    return;
                }
                year = date.getYear();
                // CalendarDay months here are 0-based, so the stored month adds 1, e.g. 4 becomes
                // May (5).
                month = date.getMonth() + 1;
                day = date.getDay();
                showCalendar(false);
                fillDateView();
            }
        });
        // Scrolls the form up while the keyboard is open and back to the top when it closes.
        mKeyboardStateListeners.add(new KeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean shown, int heightDiffrence) {
                if (shown) {
                    mRootView.requestLayout();
                    // The 100 ms delay lets the requested layout finish, so the button's height
                    // and margin are measured before scrolling by their sum plus 6 dp.
                    mRootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRootView.scrollBy(
                                    0,
                                    confirmBtn.getHeight() +
                                            ((ViewGroup.MarginLayoutParams)confirmBtn.getLayoutParams()).topMargin +
                                            DensityUtil.dip2px(mContext, 6.0F));
                        }
                    }, 100);
                } else {
                    // Restores the unscrolled position regardless of how far the open keyboard
                    // scrolled.
                    mRootView.scrollTo(0, 0);
                }
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hours are sent in hundredths, capped at 24, so the request value is at most
                // 2400. For example, 7.5 becomes 750. Any finer fraction is truncated.
                if (!TextUtils.isEmpty(editText.getText())) {
                    float inputHour;
                    try {
                        // Text that is not a number gets the same prompt as an empty field.
                        inputHour = Float.parseFloat(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.showShort(mContext, "请填写工时");
                        return;
                    }
                    // Only values above 24 are refused; 24 itself passes and becomes 2400.
                    if (inputHour > 24) {
                        ToastUtil.showShort(mContext, "最大输入24");
                        return;
                    }
                    Calendar calendar = Calendar.getInstance();
                    // Calendar months are 0-based, so a stored month of 5 is set as 4 (May).
                    calendar.set(year, month - 1, day);
                    // Float.toString keeps the typed decimal digits, so the float's binary
                    // approximation, which can sit just below the typed value, is not truncated a
                    // whole hundredth down.
                    mPresenter.addWorkHour(DateUtil.formatDayTwo(calendar.getTimeInMillis()),
                            new BigDecimal(Float.toString(inputHour)).movePointRight(2).intValue());
                }
                else
                    ToastUtil.showShort(mContext, "请填写工时");
            }
        });
    }

    /**
     * Month goes through DateUtil.chineseMonthName, while year and day are printed as numbers.
     */
    private void fillDateView() {
        dateYear.setText("" + year + "年");
        dateMonth.setText(DateUtil.chineseMonthName(month));
        dateDay.setText("" + day);
    }

    private void hideKeyboard(View v) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void initPickCalendarView() {
        calendarView.setTileHeightDp(40);
        // CalendarDay.from takes a 0-based month, so the stored month is reduced by 1 for both the
        // displayed page and the selection.
        calendarView.setCurrentDate(CalendarDay.from(year, month-1, day));
        calendarView.setSelectedDate(CalendarDay.from(year, month - 1, day));
        calendarView.invalidateDecorators();
        calendarView.setShowOtherDates(1);
        calendarView.setTitleFormatter(new TitleFormatter() {
            @Override
            public CharSequence format(CalendarDay day) {
                // Title shows the year, then the 1-based month, e.g. year 2023 with getMonth() 4
                // shows "2023年5月".
                return (day.getYear() + "年") + (day.getMonth() + 1) + "月";
            }
        });
    }


    /**
     * Called after a refused future day so the widget shows the last accepted date again.
     */
    private void restoreDateOfCalendarView() {
        calendarView.setSelectedDate(CalendarDay.from(year, month - 1, day));
    }

    private void showCalendar(boolean isShowing) {

        // Returns early when the overlay is already in the requested state, so no animation is
        // replayed.
        if ((calendarLayout.getVisibility() == View.VISIBLE) == isShowing) return ;
        Animation contentAnim;
        Animation maskAnim;
        if (isShowing) {
            // The overlay is made visible before the enter animation so the animation can be seen;
            // the keyboard is hidden so it doesn't cover the calendar.
            calendarLayout.setVisibility(View.VISIBLE);
            hideKeyboard(calendarLayout);
            contentAnim = AnimationUtils.loadAnimation(mContext, R.anim.calendar_dialog_enter);
            maskAnim = AnimationUtils.loadAnimation(mContext, R.anim.calendar_dialog_bg_fade_in);
        } else {
            // Reset here, not when the exit animation ends, so the date entry can be tapped again
            // at once.
            isCalendarViewShowing = false;
            contentAnim = AnimationUtils.loadAnimation(mContext, R.anim.calendar_dialog_exit);
            maskAnim = AnimationUtils.loadAnimation(mContext, R.anim.calendar_dialog_bg_fade_out);
            contentAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // GONE is set only after the exit animation, so the overlay stays visible
                    // while it plays.
                    calendarLayout.setVisibility(View.GONE);
                }
            });
        }
        calendarView.startAnimation(contentAnim);
        calendarMaskView.startAnimation(maskAnim);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Receives the keyboard state and the hidden height in pixels as measured by the global layout
     * listener.
     */
    public interface KeyboardStateListener {
        void onKeyboardStateChanged(boolean shown, int heightDifference);
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Closing the screen returns to the list, which reloads its records in onResume.
     */
    @Override
    public void addWorkHourSuccess() {
        AnalyticsUtils.trackEvent("JGS-01-A");
        finish();
    }

    /**
     * The message from the presenter is ignored; a fixed failure prompt is shown.
     */
    @Override
    public void error(String msg) {
        ToastUtil.showShort(mContext, "记录工时失败，请稍后重试");
    }
}
