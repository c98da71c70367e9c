/*
 * Looks up the four views that MessageFragment injects, assigns each to its field, and clears them
 * again in unbind. bind resolves every id through the Finder against the given source. unbind
 * nulls the same four fields, so the fragment stops holding these views after unbinding.
 */
package com.wallet.app.mywallet.function.message;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.common.app.base.commonwidget.ProgressActivity;
import com.common.app.base.commonwidget.SpringView;
import com.wallet.app.mywallet.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'common_toolbar'");
    target.common_toolbar = finder.castView(view, R.id.common_toolbar, "field 'common_toolbar'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progress_view'");
    target.progress_view = finder.castView(view, R.id.progress_view, "field 'progress_view'");
    view = finder.findRequiredView(source, R.id.sp_view, "field 'sp_view'");
    target.sp_view = finder.castView(view, R.id.sp_view, "field 'sp_view'");
    // The quoted name is used only in the failure message when a lookup or cast fails. Here the id
    // recyclerView feeds the field mRecyclerView, so the id and the field name differ.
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
