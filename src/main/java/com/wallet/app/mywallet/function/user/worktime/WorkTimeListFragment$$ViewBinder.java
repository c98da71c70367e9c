/*
 * Fills the fragment's view fields from a source view and wires its click handling. Each required
 * view is found by id, cast to its field's type and stored on the target. Four of them also get
 * click listeners that all forward to the target's single onClick. bind must run before the
 * fragment reads any of these fields, and unbind clears the same thirteen fields so the fragment
 * keeps no view references once its view is gone.
 */
package com.wallet.app.mywallet.function.user.worktime;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class WorkTimeListFragment$$ViewBinder<T extends WorkTimeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is only read before the next
    // findRequiredView overwrites it.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout missing any of these ids fails here at bind time instead of later as a null field.
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'mCommonToolbar'");
    target.mCommonToolbar = finder.castView(view, R.id.common_toolbar, "field 'mCommonToolbar'");
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = finder.findRequiredView(source, R.id.tv_work_time_upload_attendance, "field 'mTvWorkTimeUploadAttendance' and method 'onClick'");
    target.mTvWorkTimeUploadAttendance = finder.castView(view, R.id.tv_work_time_upload_attendance, "field 'mTvWorkTimeUploadAttendance'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once;
    // the target tells the four buttons apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as above: field binding plus a debounced listener forwarding to the shared
    // onClick.
    view = finder.findRequiredView(source, R.id.record_attendance_button, "field 'mRecordAttendanceButton' and method 'onClick'");
    target.mRecordAttendanceButton = finder.castView(view, R.id.record_attendance_button, "field 'mRecordAttendanceButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.date_textView, "field 'mDateTextView'");
    target.mDateTextView = finder.castView(view, R.id.date_textView, "field 'mDateTextView'");
    view = finder.findRequiredView(source, R.id.total_work_time_textView, "field 'mTotalWorkTimeTextView'");
    target.mTotalWorkTimeTextView = finder.castView(view, R.id.total_work_time_textView, "field 'mTotalWorkTimeTextView'");
    view = finder.findRequiredView(source, R.id.total_income_assess_textView, "field 'mTotalIncomeAssessTextView'");
    target.mTotalIncomeAssessTextView = finder.castView(view, R.id.total_income_assess_textView, "field 'mTotalIncomeAssessTextView'");
    view = finder.findRequiredView(source, R.id.sp_view, "field 'mSpView'");
    target.mSpView = finder.castView(view, R.id.sp_view, "field 'mSpView'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.mProgressView = finder.castView(view, R.id.progress_view, "field 'mProgressView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    // Quit buttons route through the same onClick, where they dismiss the guide overlays.
    view = finder.findRequiredView(source, R.id.recordQuitButton, "field 'mRecordQuitButton' and method 'onClick'");
    target.mRecordQuitButton = finder.castView(view, R.id.recordQuitButton, "field 'mRecordQuitButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recordShadeLayout, "field 'mRecordShadeLayout'");
    target.mRecordShadeLayout = finder.castView(view, R.id.recordShadeLayout, "field 'mRecordShadeLayout'");
    view = finder.findRequiredView(source, R.id.uploadQuitButton, "field 'mUploadQuitButton' and method 'onClick'");
    target.mUploadQuitButton = finder.castView(view, R.id.uploadQuitButton, "field 'mUploadQuitButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.uploadShadeLayout, "field 'mUploadShadeLayout'");
    target.mUploadShadeLayout = finder.castView(view, R.id.uploadShadeLayout, "field 'mUploadShadeLayout'");
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views, which are released along
   * with the view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.mCommonToolbar = null;
    target.mTvWorkTimeUploadAttendance = null;
    target.mRecordAttendanceButton = null;
    target.mDateTextView = null;
    target.mTotalWorkTimeTextView = null;
    target.mTotalIncomeAssessTextView = null;
    target.mSpView = null;
    target.mProgressView = null;
    target.mListView = null;
    target.mRecordQuitButton = null;
    target.mRecordShadeLayout = null;
    target.mUploadQuitButton = null;
    target.mUploadShadeLayout = null;
  }
}
