/*
 * Fills and clears the toolbar, list, spring view and progress view fields of the salary detail
 * fragment. bind finds each view by id in the source and casts it into the target's field. unbind
 * nulls the same four fields.
 */
package com.wallet.app.mywallet.function.money.serial;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.common.app.base.commonwidget.ProgressActivity;
import com.common.app.base.commonwidget.SpringView;
import com.wallet.app.mywallet.R;

public class SerialDetailFragment$$ViewBinder<T extends SerialDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'mCommonToolbar'");
    target.mCommonToolbar = finder.castView(view, R.id.common_toolbar, "field 'mCommonToolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.sp_view, "field 'mSpView'");
    target.mSpView = finder.castView(view, R.id.sp_view, "field 'mSpView'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.mProgressView = finder.castView(view, R.id.progress_view, "field 'mProgressView'");
  }

  @Override
  public void unbind(T target) {
    target.mCommonToolbar = null;
    target.mRecyclerView = null;
    target.mSpView = null;
    target.mProgressView = null;
  }
}
