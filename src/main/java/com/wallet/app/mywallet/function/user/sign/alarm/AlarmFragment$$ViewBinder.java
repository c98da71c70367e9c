/*
 * Copies views from the given source into the fragment's two bound fields in bind, looking each
 * one up by id and casting it to the field's type. unbind sets both fields back to null so the
 * fragment no longer holds the views.
 */
package com.wallet.app.mywallet.function.user.sign.alarm;

import android.view.View;

import butterknife.ButterKnife;

import com.wallet.app.mywallet.R;

public class AlarmFragment$$ViewBinder<T extends AlarmFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing from the source.
    view = finder.findRequiredView(source, R.id.fragment_alarm_set_bil, "field 'fragment_alarm_set_bil'");
    target.fragment_alarm_set_bil = finder.castView(view, R.id.fragment_alarm_set_bil, "field 'fragment_alarm_set_bil'");
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'common_toolbar'");
    target.common_toolbar = finder.castView(view, R.id.common_toolbar, "field 'common_toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.fragment_alarm_set_bil = null;
    target.common_toolbar = null;
  }
}
