/*
 * Butter Knife binder for WebViewActivity. bind looks up each required view by id and casts three
 * of them to their field types. It then wires the back and forward buttons to the activity's
 * onViewClick. findRequiredView throws if an id is absent from the layout, naming the field or
 * method in the message.
 */
package com.wallet.app.mywallet.function.web;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_web_view, "field 'fragment_web_view'");
    target.fragment_web_view = finder.castView(view, R.id.fragment_web_view, "field 'fragment_web_view'");
    view = finder.findRequiredView(source, R.id.widget_progress_bar, "field 'widget_progress_bar'");
    target.widget_progress_bar = finder.castView(view, R.id.widget_progress_bar, "field 'widget_progress_bar'");
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'common_toolbar'");
    target.common_toolbar = finder.castView(view, R.id.common_toolbar, "field 'common_toolbar'");
    view = finder.findRequiredView(source, R.id.bottomNavLayout, "field 'bottomNavLayout'");
    // The bottom bar is declared as a plain View, so it is stored without a cast.
    target.bottomNavLayout = view;
    view = finder.findRequiredView(source, R.id.backImageButton, "method 'onViewClick'");
    // DebouncingOnClickListener drops a rapid repeat tap, so one quick double tap reaches
    // onViewClick once. Both buttons share that handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.forwardImageButton, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  /**
   * Clears only the four fields; the listeners set on the two buttons are not removed here.
   */
  @Override public void unbind(T target) {
    target.fragment_web_view = null;
    target.widget_progress_bar = null;
    target.common_toolbar = null;
    target.bottomNavLayout = null;
  }
}
