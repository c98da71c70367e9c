/*
 * Looks up the toolbar, progress container, pull-to-refresh view and list in the given source by
 * id, casts each to its field's type and assigns it. unbind sets all four fields back to null so
 * the fragment no longer holds the views.
 */
package com.wallet.app.mywallet.function.user.sign.list;

import android.view.View;

import butterknife.ButterKnife;

import com.wallet.app.mywallet.R;

public class SignHistoryFragment$$ViewBinder<T extends SignHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'common_toolbar'");
    target.common_toolbar = finder.castView(view, R.id.common_toolbar, "field 'common_toolbar'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progress_view'");
    target.progress_view = finder.castView(view, R.id.progress_view, "field 'progress_view'");
    view = finder.findRequiredView(source, R.id.sp_view, "field 'sp_view'");
    target.sp_view = finder.castView(view, R.id.sp_view, "field 'sp_view'");
    // The list comes from the id recyclerView but goes into the field mRecyclerView; the quoted
    // name in the message is the field's.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.common_toolbar = null;
    target.progress_view = null;
    target.sp_view = null;
    target.mRecyclerView = null;
  }
}
