/*
 * Binds `TakePhoneFragment2`'s image button into `mIbtTakePhone`. It attaches debounced listeners
 * that forward taps on that button and on the back view to `target.onClick`.
 */
package com.wallet.app.mywallet.function.register.uploadidcard;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class TakePhoneFragment2$$ViewBinder<T extends TakePhoneFragment2> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibt_take_phone, "field 'mIbtTakePhone' and method 'onClick'");
    target.mIbtTakePhone = finder.castView(view, R.id.ibt_take_phone, "field 'mIbtTakePhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v
          );
        }
      });
    // The back view is bound for its click only; the fragment keeps no reference to it.
    view = finder.findRequiredView(source, R.id.tv_bt_back, "method 'onClick'");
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
    // Only `mIbtTakePhone` was stored in `bind`, so it is the single field cleared here.
    target.mIbtTakePhone = null;
  }
}
