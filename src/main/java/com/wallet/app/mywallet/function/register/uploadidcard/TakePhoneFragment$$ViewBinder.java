/*
 * Binds `TakePhoneFragment`'s toolbar and camera button into its fields by resource id. Debounced
 * taps on the camera button go to `target.onClick`. `unbind` clears both fields.
 */
package com.wallet.app.mywallet.function.register.uploadidcard;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class TakePhoneFragment$$ViewBinder<T extends TakePhoneFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'mCommonToolbar'");
    target.mCommonToolbar = finder.castView(view, R.id.common_toolbar, "field 'mCommonToolbar'");
    // The description names both the field and the method, for the error raised if the id is
    // absent.
    view = finder.findRequiredView(source, R.id.fragment_register_btn_camera, "field 'mFragmentRegisterBtnCamera' and method 'onClick'");
    target.mFragmentRegisterBtnCamera = finder.castView(view, R.id.fragment_register_btn_camera, "field 'mFragmentRegisterBtnCamera'");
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
    // Nulls the two fields set in `bind`. The listener stays attached to the view.
    target.mCommonToolbar = null;
    target.mFragmentRegisterBtnCamera = null;
  }
}
