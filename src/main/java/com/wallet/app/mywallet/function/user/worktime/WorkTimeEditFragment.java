/*
 * Records the hours worked on one date. The screen keeps a year, a 1-based month, a day and an
 * hour value, shows them in text views, and lets the date be changed through a
 * MaterialCalendarView overlay. The ok button validates the typed hours and passes them to
 * WorkTimePresenter.saveWorkTime. readArguments fills the fields from the arguments Bundle and
 * attaches the presenter, onViewInit sets the layout and fills the views, and a registers a
 * global-layout listener that infers when the keyboard shows or hides and scrolls the root view to
 * match. When ViewUtils.needShowGuide is true, isEditMode routes clicks and date picks through a
 * sequence of shade overlays instead of the normal actions, until a quit button clears it.
 */
package com.wallet.app.mywallet.function.user.worktime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.b.d_2;
import com.common.app.base.util.DensityUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.base.BasePresenterFragment;
import com.wallet.app.mywallet.entity.MessageBundleEvent;
import com.wallet.app.mywallet.utils.ViewUtils;
import com.wallet.app.mywallet.utils.DateUtils2;

import org.a.a.c_2;

import java.util.ArrayList;
import java.util.Calendar;

public class WorkTimeEditFragment extends BasePresenterFragment<WorkTimePresenter> implements OnDateSelectedListener, WorkTimeContract.View2 {
    @Bind(R.id.common_toolbar)
    Toolbar mCommonToolbar;
    @Bind(R.id.month_textView)
    TextView mMonthTextView;
    @Bind(R.id.day_textView)
    TextView mDayTextView;
    @Bind(R.id.year_textView)
    TextView mYearTextView;
    @Bind(R.id.work_hour_editText)
    EditText mWorkHourEditText;
    @Bind(R.id.ok_button)
    Button mOkButton;
    @Bind(R.id.calendar_entry_layout)
    LinearLayout mCalendarEntryLayout;
    @Bind(R.id.rootView)
    LinearLayout mRootView;
    @Bind(R.id.holder)
    View mHolder;
    @Bind(R.id.editQuitButton)
    Button mEditQuitButton;
    @Bind(R.id.editShadeLayout)
    RelativeLayout mEditShadeLayout;
    @Bind(R.id.showCalendarQuitButton)
    Button mShowCalendarQuitButton;
    @Bind(R.id.showCalendarShadeLayout)
    RelativeLayout mShowCalendarShadeLayout;
    @Bind(R.id.selCalendarQuitButton)
    Button mSelCalendarQuitButton;
    @Bind(R.id.selCalendarShadeLayout)
    RelativeLayout mSelCalendarShadeLayout;
    @Bind(R.id.pickCalendarView)
    MaterialCalendarView mPickCalendarView;
    @Bind(R.id.pickCalendarLayout)
    RelativeLayout mPickCalendarLayout;
    @Bind(R.id.calendarViewMaskView)
    View mCalendarViewMaskView;


    /**
     * The date fields start at -1, and month is 1-based because readArguments adds 1 to
     * Calendar.MONTH. The calendar calls subtract 1 again.
     */
    private int month = -1;
    private int day = -1;
    private int year = -1;
    private float workHour = 0;
    /**
     * Set only in readArguments and cleared only by hideShadeLayouts.
     */
    private boolean isEditMode = false;

    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * Created in a, and add and remove both dereference it, so listeners can only be registered
     * after a has run.
     */
    private ArrayList<SoftKeyboardListener> softKeyboardListeners;
    /**
     * The last keyboard state reported to listeners; the layout callback notifies them only when a
     * new reading differs from it.
     */
    private boolean isKeyboardVisible;
    /**
     * Lets the guided calendar step open the picker only on the first tap of
     * calendar_entry_layout; nothing resets it.
     */
    private boolean isCalendarEntryOpened = false;

    /**
     * Stores the date and hours under the keys that readArguments reads back, then passes the
     * Bundle to g.
     */
    public static WorkTimeEditFragment newInstance(int year, int month, int day, float workHour) {
        WorkTimeEditFragment result = new WorkTimeEditFragment();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        args.putFloat("work_hour", workHour);
        result.g(args);
        return result;
    }

    /**
     * Concatenating a float with a string keeps a decimal part, for example 8f becomes 8.0 and
     * 7.5f becomes 7.5.
     */
    private void setWorkHourText(float totalWorkHour) {
        mWorkHourEditText.setText(totalWorkHour + "");
    }

    /**
     * Does nothing when the layout's visibility already matches the request, so repeated calls
     * don't restart the animations. Showing makes the layout visible first, so the enter animation
     * can be seen, and hides the keyboard. Hiding leaves the layout visible until the exit
     * animation ends and only then sets GONE. Both cases animate the calendar and its mask view,
     * not the layout itself.
     */
    private void setPickCalendarVisible(boolean visible) {
        boolean isVisible = mPickCalendarLayout.getVisibility() == View.VISIBLE;
        if (isVisible != visible) {
            Animation enterAnim;
            Animation bgAnim;
            if (visible) {
                mPickCalendarLayout.setVisibility(View.VISIBLE);
                hideKeyboard(mPickCalendarLayout);
                enterAnim = AnimationUtils.loadAnimation(k(), R.anim.calendar_dialog_enter);
                bgAnim = AnimationUtils.loadAnimation(k(), R.anim.calendar_dialog_bg_fade_in);
            } else {
                enterAnim = AnimationUtils.loadAnimation(k(), R.anim.calendar_dialog_exit);
                bgAnim = AnimationUtils.loadAnimation(k(), R.anim.calendar_dialog_bg_fade_out);
                enterAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mPickCalendarLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
            mPickCalendarView.startAnimation(enterAnim);
            mCalendarViewMaskView.startAnimation(bgAnim);

        }
    }

    /**
     * Hides all three guide overlays and leaves edit mode, after which onClick and onDateSelected
     * take their normal branches.
     */
    private void hideShadeLayouts() {
        ViewUtils.hideViews(new View[]{
                mShowCalendarShadeLayout,
                mSelCalendarShadeLayout,
                mEditShadeLayout
        });
        isEditMode = false;
    }

    /**
     * Year gets the 年 suffix, the 1-based month goes through DateUtils2.formatMonth, and day is
     * shown as plain digits.
     */
    private void updateDateText() {
        mYearTextView.setText(year + "年");
        mMonthTextView.setText(DateUtils2.formatMonth(month));
        mDayTextView.setText(day + "");
    }

    /**
     * Both the shown page and the selection come from the date fields, with month shifted to the
     * 0-based form that java.util.Calendar uses. Registering this as the date listener sends each
     * tap to onDateSelected. The title is built from day.b() and day.c() + 1, with 年 and 月
     * appended.
     */
    private void initCalendarView() {
        mPickCalendarView.setTileHeightDp(40);
        mPickCalendarView.setOnDateChangedListener(this);
        mPickCalendarView.setCurrentDate(CalendarDay.from(year, month - 1, day));
        mPickCalendarView.e();
        mPickCalendarView.setSelectedDate(CalendarDay.from(year, month - 1, day));
        mPickCalendarView.setShowOtherDates(1);
        mPickCalendarView.setTitleFormatter(new TitleFormatter() {
            @Override
            public CharSequence format(CalendarDay day) {
                return day.b() + "年" + (day.c() + 1) + "月";
            }
        });
    }

    /**
     * With an empty Bundle, readArguments finds no year and falls back to today's date, and
     * workHour stays 0, so onViewInit does not fill the hours field.
     */
    public static WorkTimeEditFragment newEmptyInstance() {
        WorkTimeEditFragment fragment = new WorkTimeEditFragment();
        fragment.g(new Bundle());
        return fragment;
    }

    private void resetSelectedDate() {
        mPickCalendarView.setSelectedDate(CalendarDay.from(year, month - 1, day));
    }

    /**
     * Uses the window token of the given view, so any view attached to this window can be passed.
     */
    private void hideKeyboard(View view) {
        ((InputMethodManager) l().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);


    }


    /**
     * Posts MessageBundleEvent 1011 through c_2.a().c and then leaves via onBackPressed.
     */
    @Override
    public void exitWithEvent() {
        c_2.a().c(new MessageBundleEvent(1011, null));
        mActivity.onBackPressed();
    }

    /**
     * Sets up keyboard tracking. One built-in listener scrolls mRootView up when the keyboard
     * appears and back to the top when it hides, and the global-layout listener on the decor view
     * drives it. y removes that layout listener again.
     */
    @Override
    public void a(Bundle savedInstance) {
        super.a(savedInstance);
        isKeyboardVisible = false;
        softKeyboardListeners = new ArrayList<>();
        addSoftKeyboardChangedListener(new SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardChanged(boolean isShow, int keyboardHeight) {
                if (isShow) {
                    mRootView.requestLayout();
                    // The 100 ms delay lets the layout requested just above settle before
                    // scrolling. The scroll amount is the ok button's height plus its top margin
                    // plus dp2px(6), for example 144 + 48 + 18 = 210 px.
                    mRootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRootView.scrollBy(0, mOkButton.getHeight() + ((ViewGroup.MarginLayoutParams) mOkButton.getLayoutParams()).topMargin + DensityUtils.dp2px(6));
                        }
                    }, 100);
                } else {
                    mRootView.scrollTo(0, 0);
                }
            }
        });
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //Try to see the display size of current Activity
                l().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                //Get Screen Height, In some situation it changes because of soft-keys (就是那三个按钮啦)
                int screenHeight = d_2.c(l());
                // Subtracts the visible frame's height from screenHeight. For example,
                // screenHeight 1920 with a visible frame 1100 tall gives 820, which is above 1920
                // / 3 = 640, so the keyboard counts as shown. A frame 1800 tall gives 120 and
                // counts as hidden.
                int heightDifference = screenHeight - (r.bottom - r.top);

                //if height difference is bigger then a third of the Screen Size, we can consider the keyboard is visible
                boolean isKeyboardShown = heightDifference > screenHeight / 3;

                // True only when the new reading differs from isKeyboardVisible, so listeners hear
                // each show or hide once rather than on every layout pass. The height difference
                // is passed to them as the keyboard height.
                if ((isKeyboardVisible && !isKeyboardShown) || (!isKeyboardVisible && isKeyboardShown)) {
                    isKeyboardVisible = isKeyboardShown;
                    for (int i = 0; i < softKeyboardListeners.size(); i++) {
                        softKeyboardListeners.get(i).onSoftKeyboardChanged(isKeyboardVisible, heightDifference);
                    }

                }
            }
        };
        l().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * In edit mode a tap is only a guide step: it closes the picker and swaps the calendar overlay
     * for the hours-field overlay without changing the stored date. Otherwise a date for which
     * date.b(today) is true is refused with a toast and the selection is reset. Any other date is
     * copied into the fields, with c() + 1 restoring the 1-based month, and then the picker closes
     * and the text updates.
     */
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        if (isEditMode) {
            setPickCalendarVisible(false);
            mSelCalendarShadeLayout.setVisibility(View.GONE);
            mEditShadeLayout.setVisibility(View.VISIBLE);
        } else {
            //设置日期
            if (date.b(CalendarDay.from(Calendar.getInstance()))) {
                showToast("记录日期不能超过今天");
                resetSelectedDate();
            } else {
                year = date.b();
                month = date.c() + 1;
                day = date.d();
                setPickCalendarVisible(false);
                updateDateText();
            }
        }
    }

    /**
     * Null is ignored; duplicates are kept, and each copy is notified.
     */
    public void addSoftKeyboardChangedListener(SoftKeyboardListener softKeyboardListener) {
        if (softKeyboardListener != null) {
            softKeyboardListeners.add(softKeyboardListener);
        }
    }

    /**
     * Only year is checked for the -1 default. When it is missing, year, month and day all come
     * from today's Calendar, with month shifted to 1-based.
     */
    @Override
    public void readArguments() {
        super.readArguments();
        year = j().getInt("year", -1);
        month = j().getInt("month", -1);
        day = j().getInt("day", -1);
        workHour = j().getFloat("work_hour", 0);
        if (year == -1) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        mPresenter = new WorkTimePresenter();
        mPresenter.attachView(this);
        isEditMode = ViewUtils.needShowGuide();
    }

    /**
     * Hours are written only when nonzero, so a zero from the arguments leaves the field as laid
     * out. In edit mode the first guide overlay, over the calendar entry, is shown here.
     */
    @Override
    public void onViewInit() {
        super.onViewInit();
        setContentLayout(R.layout.fragment_work_time_edit);
        setupToolbar(mCommonToolbar, false);
        mCommonToolbar.setTitle("记录工时");
        updateDateText();
        if (workHour != 0) {
            setWorkHourText(workHour);
        }
        if (isEditMode) {
            mShowCalendarShadeLayout.setVisibility(View.VISIBLE);
        }

        initCalendarView();
    }


    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
    }

    @Override
    public void onLoadingStart() {
        showLoading();
    }

    @Override
    public void onLoadingStop() {
        hideLoading();
    }

    /**
     * Edit mode runs the guide. calendar_entry_layout opens the picker once and moves to the
     * selection overlay. A tap on the hours field while its overlay shows posts event 1012 and
     * leaves the screen. The quit buttons end the guide, while ok_button and rootView do nothing
     * in this mode. Normal mode handles only ok_button, calendar_entry_layout and rootView.
     */
    @OnClick({R.id.calendar_entry_layout, R.id.ok_button, R.id.rootView, R.id.editQuitButton, R.id.work_hour_editText,
            R.id.showCalendarQuitButton,
            R.id.selCalendarQuitButton
    })
    public void onClick(View view) {
        if (isEditMode) {
            switch (view.getId()) {
                case R.id.work_hour_editText:
                    if (mEditShadeLayout.getVisibility() == View.VISIBLE) {
                        mEditShadeLayout.setVisibility(View.GONE);
                        c_2.a().c(new MessageBundleEvent(1012, null));
                        mActivity.onBackPressed();
                        hideKeyboard(view);
                    }
                    break;
                case R.id.editQuitButton:
                case R.id.showCalendarQuitButton:
                case R.id.selCalendarQuitButton:
                    hideShadeLayouts();
                    break;
                case R.id.calendar_entry_layout:
                    if (!isCalendarEntryOpened) {
                        isCalendarEntryOpened = true;
                        mShowCalendarShadeLayout.setVisibility(View.GONE);
                        setPickCalendarVisible(true);
                        mSelCalendarShadeLayout.setVisibility(View.VISIBLE);
                    }
                    break;
            }

        } else {
            switch (view.getId()) {
                case R.id.ok_button:
                    // Checks run in order: empty text, then unparsable text, where the catch
                    // breaks out of the switch, then values above 24. For example, 7.5 is saved,
                    // 25 gets the limit toast and abc gets the fill-in toast. The parse overwrites
                    // workHour before the limit check, even when the value is then rejected.
                    if (!TextUtils.isEmpty(mWorkHourEditText.getText())) {
                        try {
                            workHour = Float.parseFloat(mWorkHourEditText.getText().toString());
                        } catch (NumberFormatException e) {
                            showToast("请填写工时");
                            break;
                        }
                        if (workHour > 24) {
                            showToast("最大输入24");
                        } else {
                            onLoadingStart();
                            mPresenter.saveWorkTime(year, month, day, workHour);
                        }
                    } else {
                        showToast("请填写工时");
                    }
                    break;
                case R.id.calendar_entry_layout:
                    setPickCalendarVisible(true);
                    break;
                // A tap on the background dismisses both the keyboard and the picker.
                case R.id.rootView:
                    hideKeyboard(view);
                    setPickCalendarVisible(false);
                    break;
            }
        }

    }


    /**
     * Removes the first equal entry; null is ignored.
     */
    public void removeSoftKeyboardChangedListener(SoftKeyboardListener softKeyboardListener) {
        if (softKeyboardListener != null) {
            softKeyboardListeners.remove(softKeyboardListener);
        }
    }

    /**
     * Removes the listener added in a before calling super, so layout passes on the decor view
     * stop reaching this fragment's views. The removal method has a different name from API 16 on,
     * which is why the version branch is needed.
     */
    @SuppressLint("NewApi")
    @Override
    public void y() {
        if (Build.VERSION.SDK_INT >= 16) {
            l().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        } else {
            l().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
        }
        super.y();
    }

    /**
     * Receives the new keyboard state and the measured height difference, and is called only when
     * the state changes.
     */
    public static interface SoftKeyboardListener {
        void onSoftKeyboardChanged(boolean isShow, int keyboardHeight);
    }
}
