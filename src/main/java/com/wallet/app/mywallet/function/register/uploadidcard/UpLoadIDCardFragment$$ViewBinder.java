/*
 * Binds `UpLoadIDCardFragment`'s toolbar, front image view and two buttons into fields by resource
 * id. Both buttons get debounced listeners that forward to `target.onClick`. `unbind` nulls all
 * four fields. These fields are null until `bind` has run, so the fragment's image load and button
 * changes depend on it having finished.
 */
package com.wallet.app.mywallet.function.register.uploadidcard;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class UpLoadIDCardFragment$$ViewBinder<T extends UpLoadIDCardFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'mCommonToolbar'");
    target.mCommonToolbar = finder.castView(view, R.id.common_toolbar, "field 'mCommonToolbar'");
    // The image view gets a field but no listener.
    view = finder.findRequiredView(source, R.id.withdraw_card_info_front, "field 'mWithdrawCardInfoFront'");
    target.mWithdrawCardInfoFront = finder.castView(view, R.id.withdraw_card_info_front, "field 'mWithdrawCardInfoFront'");
    // Both buttons share `onClick`, and the fragment separates retake from confirm by view id.
    view = finder.findRequiredView(source, R.id.fragment_register_btn_again, "field 'fragment_register_btn_again' and method 'onClick'");
    target.fragment_register_btn_again = finder.castView(view, R.id.fragment_register_btn_again, "field 'fragment_register_btn_again'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v
          );
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_register_btn_ok_register, "field 'fragment_register_btn_ok_register' and method 'onClick'");
    target.fragment_register_btn_ok_register = finder.castView(view, R.id.fragment_register_btn_ok_register, "field 'fragment_register_btn_ok_register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mCommonToolbar = null;
    target.mWithdrawCardInfoFront = null;
    target.fragment_register_btn_again = null;
    target.fragment_register_btn_ok_register = null;
  }
}
