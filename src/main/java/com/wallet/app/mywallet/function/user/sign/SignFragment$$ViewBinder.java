/*
 * Binds the clock-in screen's widgets to SignFragment and sends taps on the address text, the two
 * sign buttons and the alarm link to its onClickView. bind finds each view by id in source, casts
 * it and stores it on target; unbind nulls the same nine fields. The alarm link is wired for
 * clicks only and gets no field, so unbind has nothing of it to clear.
 */
package com.wallet.app.mywallet.function.user.sign;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class SignFragment$$ViewBinder<T extends SignFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'common_toolbar'");
    target.common_toolbar = (Toolbar) finder.castView(view, R.id.common_toolbar, "field 'common_toolbar'");
    view = finder.findRequiredView(source, R.id.fragment_sign_tv_time, "field 'fragment_sign_tv_time'");
    target.fragment_sign_tv_time = (TextView) finder.castView(view, R.id.fragment_sign_tv_time, "field 'fragment_sign_tv_time'");
    view = finder.findRequiredView(source, R.id.fragment_sign_tv_day, "field 'fragment_sign_tv_day'");
    target.fragment_sign_tv_day = (TextView) finder.castView(view, R.id.fragment_sign_tv_day, "field 'fragment_sign_tv_day'");
    view = finder.findRequiredView(source, R.id.fragment_sign_tv_week, "field 'fragment_sign_tv_week'");
    target.fragment_sign_tv_week = (TextView) finder.castView(view, R.id.fragment_sign_tv_week, "field 'fragment_sign_tv_week'");
    view = finder.findRequiredView(source, R.id.fragment_sign_tv_date, "field 'fragment_sign_tv_date'");
    target.fragment_sign_tv_date = (TextView) finder.castView(view, R.id.fragment_sign_tv_date, "field 'fragment_sign_tv_date'");
    // The address text is clickable as well as displayed; its tap goes to onClickView, which
    // retries location.
    view = finder.findRequiredView(source, R.id.fragment_sign_tv_address, "field 'fragment_sign_tv_address' and method 'onClickView'");
    target.fragment_sign_tv_address = (TextView) finder.castView(view, R.id.fragment_sign_tv_address, "field 'fragment_sign_tv_address'");
    // Every listener here forwards to the same onClickView, which branches on the view id; the
    // debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickView(v);
      }
    });
    // Both sign buttons share one handler; the fragment sets the sign type from whichever id was
    // tapped.
    view = finder.findRequiredView(source, R.id.fragment_sign_btn_on_work, "field 'fragment_sign_btn_on_work' and method 'onClickView'");
    target.fragment_sign_btn_on_work = (Button) finder.castView(view, R.id.fragment_sign_btn_on_work, "field 'fragment_sign_btn_on_work'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_sign_btn_off_work, "field 'fragment_sign_btn_off_work' and method 'onClickView'");
    target.fragment_sign_btn_off_work = (Button) finder.castView(view, R.id.fragment_sign_btn_off_work, "field 'fragment_sign_btn_off_work'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickView(v);
      }
    });
    // The warning text is bound as a field only; the fragment shows and hides it in response to
    // bus events.
    view = finder.findRequiredView(source, R.id.widget_warning_tv, "field 'widget_warning_tv'");
    target.widget_warning_tv = (TextView) finder.castView(view, R.id.widget_warning_tv, "field 'widget_warning_tv'");
    // findRequiredView still fails if this id is missing from the layout, even though no field
    // receives the view.
    view = finder.findRequiredView(source, R.id.fragment_sign_tv_set_alarm, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order as bind assigns them; the listeners stay attached to
    // the views.
    target.common_toolbar = null;
    target.fragment_sign_tv_time = null;
    target.fragment_sign_tv_day = null;
    target.fragment_sign_tv_week = null;
    target.fragment_sign_tv_date = null;
    target.fragment_sign_tv_address = null;
    target.fragment_sign_btn_on_work = null;
    target.fragment_sign_btn_off_work = null;
    target.widget_warning_tv = null;
  }
}
