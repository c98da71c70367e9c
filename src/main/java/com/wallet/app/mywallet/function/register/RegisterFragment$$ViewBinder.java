/*
 * Wires RegisterFragment's views and click handling from a view source. `bind` looks up each
 * required view by resource id and casts it into the matching target field. For the three buttons
 * it also attaches a `DebouncingOnClickListener` that forwards the tap to `target.onClickView`.
 * `unbind` later nulls the same fields. The fields stay null until `bind` has run, so the fragment
 * must not touch them earlier.
 */
package com.wallet.app.mywallet.function.register;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error that `findRequiredView` reports when the id
    // is missing from the source.
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'common_toolbar'");
    target.common_toolbar = finder.castView(view, R.id.common_toolbar, "field 'common_toolbar'");
    view = finder.findRequiredView(source, R.id.fragment_register_ed_user_name, "field 'fragment_register_ed_user_name'");
    target.fragment_register_ed_user_name = finder.castView(view, R.id.fragment_register_ed_user_name, "field 'fragment_register_ed_user_name'");
    view = finder.findRequiredView(source, R.id.fragment_register_ed_card_num, "field 'fragment_register_ed_card_num'");
    target.fragment_register_ed_card_num = finder.castView(view, R.id.fragment_register_ed_card_num, "field 'fragment_register_ed_card_num'");
    view = finder.findRequiredView(source, R.id.widget_code_mobile_btn_code_ed_mobile, "field 'widget_code_mobile_btn_code_ed_mobile'");
    target.widget_code_mobile_btn_code_ed_mobile = finder.castView(view, R.id.widget_code_mobile_btn_code_ed_mobile, "field 'widget_code_mobile_btn_code_ed_mobile'");
    view = finder.findRequiredView(source, R.id.widget_code_mobile_btn_code_ed_code, "field 'widget_code_mobile_btn_code_ed_code'");
    target.widget_code_mobile_btn_code_ed_code = finder.castView(view, R.id.widget_code_mobile_btn_code_ed_code, "field 'widget_code_mobile_btn_code_ed_code'");
    view = finder.findRequiredView(source, R.id.widget_code_mobile_btn_code, "field 'widget_code_mobile_btn_code' and method 'onClickView'");
    target.widget_code_mobile_btn_code = finder.castView(view, R.id.widget_code_mobile_btn_code, "field 'widget_code_mobile_btn_code'");
    // The same `onClickView` serves all three buttons, and the fragment tells them apart by view
    // id. The debouncing listener drops a second tap that follows the first too quickly.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickView(v
          );
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_register_btn_commit, "field 'fragment_register_btn_commit' and method 'onClickView'");
    target.fragment_register_btn_commit = finder.castView(view, R.id.fragment_register_btn_commit, "field 'fragment_register_btn_commit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickView(v
          );
        }
      });
    // Only a listener is attached here, because the fragment declares no field for this id, so
    // `unbind` has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fragment_register_btn_camera, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickView(v
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.common_toolbar = null;
    target.fragment_register_ed_user_name = null;
    target.fragment_register_ed_card_num = null;
    target.widget_code_mobile_btn_code_ed_mobile = null;
    target.widget_code_mobile_btn_code_ed_code = null;
    target.widget_code_mobile_btn_code = null;
    target.fragment_register_btn_commit = null;
  }
}
