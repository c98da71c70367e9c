/*
 * Connects the fragment's layout to its fields and its click handler. bind looks up each required
 * view by resource id in source through the Finder, casts it to the field's declared type and
 * stores it on target. For seven of the views it also installs a click listener that forwards to
 * target.onClick. unbind sets each of the eighteen fields back to null. bind needs a source that
 * already contains every listed id.
 */
package com.wallet.app.mywallet.function.user.worktime;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class WorkTimeEditFragment$$ViewBinder<T extends WorkTimeEditFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; each step overwrites it with the next view before that view is
        // cast and stored.
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent from
        // source, so a layout missing any of these ids stops binding at that point rather than
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.common_toolbar, "field 'mCommonToolbar'");
        target.mCommonToolbar = finder.castView(view, R.id.common_toolbar, "field 'mCommonToolbar'");
        view = finder.findRequiredView(source, R.id.month_textView, "field 'mMonthTextView'");
        target.mMonthTextView = finder.castView(view, R.id.month_textView, "field 'mMonthTextView'");
        view = finder.findRequiredView(source, R.id.day_textView, "field 'mDayTextView'");
        target.mDayTextView = finder.castView(view, R.id.day_textView, "field 'mDayTextView'");
        view = finder.findRequiredView(source, R.id.year_textView, "field 'mYearTextView'");
        target.mYearTextView = finder.castView(view, R.id.year_textView, "field 'mYearTextView'");
        // The description names both the field and onClick because this view serves both. The same
        // pattern repeats for ok_button, calendar_entry_layout, rootView and the three quit
        // buttons.
        view = finder.findRequiredView(source, R.id.work_hour_editText, "field 'mWorkHourEditText' and method 'onClick'");
        target.mWorkHourEditText = finder.castView(view, R.id.work_hour_editText, "field 'mWorkHourEditText'");
        // DebouncingOnClickListener ignores further taps until a reset it posts to the main thread
        // has run, so a quick double tap reaches onClick once. Every forwarded click goes to the
        // same onClick, which tells the views apart by getId.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ok_button, "field 'mOkButton' and method 'onClick'");
        target.mOkButton = finder.castView(view, R.id.ok_button, "field 'mOkButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.calendar_entry_layout, "field 'mCalendarEntryLayout' and method 'onClick'");
        target.mCalendarEntryLayout = finder.castView(view, R.id.calendar_entry_layout, "field 'mCalendarEntryLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView' and method 'onClick'");
        target.mRootView = finder.castView(view, R.id.rootView, "field 'mRootView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.holder, "field 'mHolder'");
        // mHolder is declared as a plain View, so the found view is stored without castView;
        // mCalendarViewMaskView below is handled the same way.
        target.mHolder = view;
        view = finder.findRequiredView(source, R.id.editQuitButton, "field 'mEditQuitButton' and method 'onClick'");
        target.mEditQuitButton = finder.castView(view, R.id.editQuitButton, "field 'mEditQuitButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.editShadeLayout, "field 'mEditShadeLayout'");
        target.mEditShadeLayout = finder.castView(view, R.id.editShadeLayout, "field 'mEditShadeLayout'");
        view = finder.findRequiredView(source, R.id.showCalendarQuitButton, "field 'mShowCalendarQuitButton' and method 'onClick'");
        target.mShowCalendarQuitButton = finder.castView(view, R.id.showCalendarQuitButton, "field 'mShowCalendarQuitButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.showCalendarShadeLayout, "field 'mShowCalendarShadeLayout'");
        target.mShowCalendarShadeLayout = finder.castView(view, R.id.showCalendarShadeLayout, "field 'mShowCalendarShadeLayout'");
        view = finder.findRequiredView(source, R.id.selCalendarQuitButton, "field 'mSelCalendarQuitButton' and method 'onClick'");
        target.mSelCalendarQuitButton = finder.castView(view, R.id.selCalendarQuitButton, "field 'mSelCalendarQuitButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.selCalendarShadeLayout, "field 'mSelCalendarShadeLayout'");
        target.mSelCalendarShadeLayout = finder.castView(view, R.id.selCalendarShadeLayout, "field 'mSelCalendarShadeLayout'");
        view = finder.findRequiredView(source, R.id.pickCalendarView, "field 'mPickCalendarView'");
        target.mPickCalendarView = finder.castView(view, R.id.pickCalendarView, "field 'mPickCalendarView'");
        view = finder.findRequiredView(source, R.id.pickCalendarLayout, "field 'mPickCalendarLayout'");
        target.mPickCalendarLayout = finder.castView(view, R.id.pickCalendarLayout, "field 'mPickCalendarLayout'");
        view = finder.findRequiredView(source, R.id.calendarViewMaskView, "field 'mCalendarViewMaskView'");
        target.mCalendarViewMaskView = view;
    }

    /**
     * Clears every field that bind assigned. The click listeners are not removed here, so they
     * stay on the views and still hold target through the captured final parameter.
     */
    @Override
    public void unbind(T target) {
        target.mCommonToolbar = null;
        target.mMonthTextView = null;
        target.mDayTextView = null;
        target.mYearTextView = null;
        target.mWorkHourEditText = null;
        target.mOkButton = null;
        target.mCalendarEntryLayout = null;
        target.mRootView = null;
        target.mHolder = null;
        target.mEditQuitButton = null;
        target.mEditShadeLayout = null;
        target.mShowCalendarQuitButton = null;
        target.mShowCalendarShadeLayout = null;
        target.mSelCalendarQuitButton = null;
        target.mSelCalendarShadeLayout = null;
        target.mPickCalendarView = null;
        target.mPickCalendarLayout = null;
        target.mCalendarViewMaskView = null;
    }
}
