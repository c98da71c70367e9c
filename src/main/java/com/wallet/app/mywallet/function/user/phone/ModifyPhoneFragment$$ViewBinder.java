/*
 * Binds the phone-change screen's widgets to ModifyPhoneFragment and sends both buttons' clicks to
 * that fragment. bind looks up each view by id in source, casts it to the field's type and stores
 * it on target; unbind clears those fields again. bind must run after the layout exists, and the
 * fields are null again once unbind has run.
 */
package com.wallet.app.mywallet.function.user.phone;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class ModifyPhoneFragment$$ViewBinder<T extends ModifyPhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every listed id must be present in the layout.
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'common_toolbar'");
    target.common_toolbar = (Toolbar) finder.castView(view, R.id.common_toolbar, "field 'common_toolbar'");
    view = finder.findRequiredView(source, R.id.widget_code_mobile_btn_code_ed_mobile, "field 'widget_code_mobile_btn_code_ed_mobile'");
    target.widget_code_mobile_btn_code_ed_mobile = (AppCompatEditText) finder.castView(view, R.id.widget_code_mobile_btn_code_ed_mobile, "field 'widget_code_mobile_btn_code_ed_mobile'");
    view = finder.findRequiredView(source, R.id.widget_code_mobile_btn_code_ed_code, "field 'widget_code_mobile_btn_code_ed_code'");
    target.widget_code_mobile_btn_code_ed_code = (AppCompatEditText) finder.castView(view, R.id.widget_code_mobile_btn_code_ed_code, "field 'widget_code_mobile_btn_code_ed_code'");
    view = finder.findRequiredView(source, R.id.widget_code_mobile_btn_code, "field 'widget_code_mobile_btn_code' and method 'onClickView'");
    target.widget_code_mobile_btn_code = (Button) finder.castView(view, R.id.widget_code_mobile_btn_code, "field 'widget_code_mobile_btn_code'");
    // The debouncing listener drops rapid repeat taps; both buttons call the same onClickView,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_modify_phone_btn_commit, "field 'fragment_modify_phone_btn_commit' and method 'onClickView'");
    target.fragment_modify_phone_btn_commit = (Button) finder.castView(view, R.id.fragment_modify_phone_btn_commit, "field 'fragment_modify_phone_btn_commit'");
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
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.common_toolbar = null;
    target.widget_code_mobile_btn_code_ed_mobile = null;
    target.widget_code_mobile_btn_code_ed_code = null;
    target.widget_code_mobile_btn_code = null;
    target.fragment_modify_phone_btn_commit = null;
  }
}
