/*
 * Fills and clears the five view fields of the salary list fragment, including the contact text
 * shown under the list. bind finds each view by id in the source, casts it to the field's type and
 * stores it on the target. unbind nulls the same fields, so adding a view means changing both
 * methods.
 */
package com.wallet.app.mywallet.function.money.serial;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.app.base.commonwidget.ProgressActivity;
import com.common.app.base.commonwidget.SpringView;
import com.wallet.app.mywallet.R;

public class SerialListFragment$$ViewBinder<T extends SerialListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'common_toolbar'");
    target.common_toolbar = finder.castView(view, R.id.common_toolbar, "field 'common_toolbar'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progress_view'");
    target.progress_view = finder.castView(view, R.id.progress_view, "field 'progress_view'");
    view = finder.findRequiredView(source, R.id.sp_view, "field 'sp_view'");
    target.sp_view = finder.castView(view, R.id.sp_view, "field 'sp_view'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    // SerialListFragment reads this field in onSerialListLoaded and bindListeners, so it must be
    // bound before either runs.
    view = finder.findRequiredView(source, R.id.tv_contact_salary, "field 'tv_contact_salary'");
    target.tv_contact_salary = finder.castView(view, R.id.tv_contact_salary, "field 'tv_contact_salary'");
  }

  @Override
  public void unbind(T target) {
    target.common_toolbar = null;
    target.progress_view = null;
    target.sp_view = null;
    target.mRecyclerView = null;
    target.tv_contact_salary = null;
  }
}
