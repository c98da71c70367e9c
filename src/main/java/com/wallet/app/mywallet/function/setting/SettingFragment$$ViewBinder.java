/*
 * Binds SettingFragment's toolbar and menu layout through ButterKnife. bind finds each required
 * view by id in source, fails with the quoted field name if the view is missing, and casts it to
 * the field type; unbind clears both fields. No click listeners are set here, because
 * SettingFragment registers its own menu listener.
 */
package com.wallet.app.mywallet.function.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.maiml.library.BaseItemLayout;
import com.wallet.app.mywallet.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'common_toolbar'");
    target.common_toolbar = finder.castView(view, R.id.common_toolbar, "field 'common_toolbar'");
    view = finder.findRequiredView(source, R.id.activity_main_menu_bil_item, "field 'activity_main_menu_bil_item'");
    target.activity_main_menu_bil_item = finder.castView(view, R.id.activity_main_menu_bil_item, "field 'activity_main_menu_bil_item'");
  }

  @Override public void unbind(T target) {
    target.common_toolbar = null;
    target.activity_main_menu_bil_item = null;
  }
}
