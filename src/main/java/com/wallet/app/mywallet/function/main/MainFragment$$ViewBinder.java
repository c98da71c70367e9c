/*
 * Connects MainFragment's fields and click handling to a view tree. bind looks up each required id
 * under source through the finder, casts it to the field's declared type and stores it on the
 * target. For six views it also attaches a listener that forwards clicks to target.onClickBtn.
 * unbind sets the same fields back to null. bind must run before any of these fields are read, and
 * unbind only clears references, so the views' click listeners stay attached.
 */
package com.wallet.app.mywallet.function.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

/**
 * The bound T extends MainFragment lets the binder write the fragment's package-private fields
 * directly and also serve subclasses of it.
 */
public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every block follows the same pattern: findRequiredView, then either castView or a plain
   * assignment. The shared local view is overwritten each time, so a listener must be attached
   * before the next lookup replaces it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only used in the error ButterKnife raises when the id is absent
    // from source. It names the field, and where relevant the method, that needed the view.
    view = finder.findRequiredView(source, R.id.fragment_main_rv_menu, "field 'activity_main_rv_menu'");
    target.activity_main_rv_menu = finder.castView(view, R.id.fragment_main_rv_menu, "field 'activity_main_rv_menu'");
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'common_toolbar'");
    target.common_toolbar = finder.castView(view, R.id.common_toolbar, "field 'common_toolbar'");
    view = finder.findRequiredView(source, R.id.activity_main_menu_bil_item, "field 'activity_main_menu_bil_item'");
    target.activity_main_menu_bil_item = finder.castView(view, R.id.activity_main_menu_bil_item, "field 'activity_main_menu_bil_item'");
    view = finder.findRequiredView(source, R.id.widget_money_layout_tv_money_prev_week, "field 'widget_money_layout_tv_money_prev_week'");
    target.widget_money_layout_tv_money_prev_week = finder.castView(view, R.id.widget_money_layout_tv_money_prev_week, "field 'widget_money_layout_tv_money_prev_week'");
    view = finder.findRequiredView(source, R.id.widget_money_layout_tv_money_this_week, "field 'widget_money_layout_tv_money_this_week'");
    target.widget_money_layout_tv_money_this_week = finder.castView(view, R.id.widget_money_layout_tv_money_this_week, "field 'widget_money_layout_tv_money_this_week'");
    view = finder.findRequiredView(source, R.id.widget_warning_tv, "field 'widget_warning_tv'");
    target.widget_warning_tv = finder.castView(view, R.id.widget_warning_tv, "field 'widget_warning_tv'");
    view = finder.findRequiredView(source, R.id.fragment_main_tv_enterprise, "field 'fragment_main_tv_enterprise'");
    target.fragment_main_tv_enterprise = finder.castView(view, R.id.fragment_main_tv_enterprise, "field 'fragment_main_tv_enterprise'");
    view = finder.findRequiredView(source, R.id.fragment_main_tv_user_name, "field 'fragment_main_tv_user_name'");
    target.fragment_main_tv_user_name = finder.castView(view, R.id.fragment_main_tv_user_name, "field 'fragment_main_tv_user_name'");
    // This field is declared as plain View, so the found view is stored without a castView step.
    view = finder.findRequiredView(source, R.id.widget_money_layout_view_root, "field 'widget_money_layout_view_root'");
    target.widget_money_layout_view_root = view;
    view = finder.findRequiredView(source, R.id.fragment_main_iv_arrow, "field 'fragment_main_iv_arrow'");
    target.fragment_main_iv_arrow = finder.castView(view, R.id.fragment_main_iv_arrow, "field 'fragment_main_iv_arrow'");
    view = finder.findRequiredView(source, R.id.fragment_main_tv_calendar_assist, "field 'fragment_main_tv_calendar_assist'");
    target.fragment_main_tv_calendar_assist = finder.castView(view, R.id.fragment_main_tv_calendar_assist, "field 'fragment_main_tv_calendar_assist'");
    // The description mentions both the field and onClickBtn because this one view is stored and
    // also gets a click listener.
    view = finder.findRequiredView(source, R.id.fragment_main_tv_phone, "field 'fragment_main_tv_phone' and method 'onClickBtn'");
    target.fragment_main_tv_phone = view;
    // DebouncingOnClickListener filters taps that follow each other very quickly, so a double tap
    // does not call onClickBtn twice. target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_calender, "field 'vpCalender'");
    target.vpCalender = finder.castView(view, R.id.vp_calender, "field 'vpCalender'");
    view = finder.findRequiredView(source, R.id.container, "field 'containerView'");
    target.containerView = finder.castView(view, R.id.container, "field 'containerView'");
    view = finder.findRequiredView(source, R.id.tx_today, "field 'txToday'");
    target.txToday = finder.castView(view, R.id.tx_today, "field 'txToday'");
    view = finder.findRequiredView(source, R.id.widget_get_stand_content, "field 'mStand_Content'");
    target.mStand_Content = finder.castView(view, R.id.widget_get_stand_content, "field 'mStand_Content'");
    view = finder.findRequiredView(source, R.id.widget_end_time_content, "field 'mEnd_Time_Content'");
    target.mEnd_Time_Content = finder.castView(view, R.id.widget_end_time_content, "field 'mEnd_Time_Content'");
    // Here the cast result goes into the field, but the listener is set on the uncast view, which
    // is the same object.
    view = finder.findRequiredView(source, R.id.widget_layout_price, "field 'mLinearLayout_price' and method 'onClickBtn'");
    target.mLinearLayout_price = finder.castView(view, R.id.widget_layout_price, "field 'mLinearLayout_price'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_fragment_tv_app_name, "field 'mMain_App_Name' and method 'onClickBtn'");
    target.mMain_App_Name = finder.castView(view, R.id.main_fragment_tv_app_name, "field 'mMain_App_Name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
    view = finder.findRequiredView(source, R.id.quitButton, "field 'mQuitButton' and method 'onClickBtn'");
    target.mQuitButton = finder.castView(view, R.id.quitButton, "field 'mQuitButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
    view = finder.findRequiredView(source, R.id.workTimeShadeLayout, "field 'mWorkTimeShadeLayout'");
    target.mWorkTimeShadeLayout = finder.castView(view, R.id.workTimeShadeLayout, "field 'mWorkTimeShadeLayout'");
    // mWarningLayout is declared as View, so like the phone view it is assigned without a cast
    // before its listener is set.
    view = finder.findRequiredView(source, R.id.warning_layout, "field 'mWarningLayout' and method 'onClickBtn'");
    target.mWarningLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
    view = finder.findRequiredView(source, R.id.see_more_textView, "field 'mSeeMoreTextView'");
    target.mSeeMoreTextView = finder.castView(view, R.id.see_more_textView, "field 'mSeeMoreTextView'");
    view = finder.findRequiredView(source, R.id.widget_details, "field 'mDetailPrePay'");
    target.mDetailPrePay = finder.castView(view, R.id.widget_details, "field 'mDetailPrePay'");
    // The punch-card view has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fragment_main_punch_card, "method 'onClickBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickBtn(v);
      }
    });
  }

  /**
   * Clears each field that bind assigned, in the same order. The fragment then holds no view
   * references; nothing here removes the click listeners.
   */
  @Override public void unbind(T target) {
    target.activity_main_rv_menu = null;
    target.common_toolbar = null;
    target.activity_main_menu_bil_item = null;
    target.widget_money_layout_tv_money_prev_week = null;
    target.widget_money_layout_tv_money_this_week = null;
    target.widget_warning_tv = null;
    target.fragment_main_tv_enterprise = null;
    target.fragment_main_tv_user_name = null;
    target.widget_money_layout_view_root = null;
    target.fragment_main_iv_arrow = null;
    target.fragment_main_tv_calendar_assist = null;
    target.fragment_main_tv_phone = null;
    target.vpCalender = null;
    target.containerView = null;
    target.txToday = null;
    target.mStand_Content = null;
    target.mEnd_Time_Content = null;
    target.mLinearLayout_price = null;
    target.mMain_App_Name = null;
    target.mQuitButton = null;
    target.mWorkTimeShadeLayout = null;
    target.mWarningLayout = null;
    target.mSeeMoreTextView = null;
    target.mDetailPrePay = null;
  }
}
