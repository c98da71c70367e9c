/*
 * Butter Knife binder for WorkTimeDetailFragment. bind finds each of four required views by id,
 * casts it to the field's type and stores it on the target. findRequiredView throws if the layout
 * lacks an id, and names the quoted field in the message.
 */
package com.wallet.app.mywallet.function.user.worktimedetail;

import android.view.View;

import butterknife.ButterKnife;

import com.wallet.app.mywallet.R;

public class WorkTimeDetailFragment$$ViewBinder<T extends WorkTimeDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'commonToolbar'");
    target.commonToolbar = finder.castView(view, R.id.common_toolbar, "field 'commonToolbar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.sp_view, "field 'spView'");
    target.spView = finder.castView(view, R.id.sp_view, "field 'spView'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progress_view, "field 'progressView'");
  }

  /**
   * Drops the four view references taken in bind. It has to be called only after bind, on the same
   * target.
   */
  @Override public void unbind(T target) {
    target.commonToolbar = null;
    target.recyclerView = null;
    target.spView = null;
    target.progressView = null;
  }
}
