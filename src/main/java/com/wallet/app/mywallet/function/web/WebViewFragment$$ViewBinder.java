/*
 * Butter Knife binder for WebViewFragment. It stores the WebView, progress bar, toolbar and bottom
 * bar on the target, casting the first three. Both navigation buttons go through debounced
 * listeners to the fragment's onViewClick. A missing id makes findRequiredView throw with the
 * quoted field or method name.
 */
package com.wallet.app.mywallet.function.web;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class WebViewFragment$$ViewBinder<T extends WebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_web_view, "field 'fragment_web_view'");
    target.fragment_web_view = finder.castView(view, R.id.fragment_web_view, "field 'fragment_web_view'");
    view = finder.findRequiredView(source, R.id.widget_progress_bar, "field 'widget_progress_bar'");
    target.widget_progress_bar = finder.castView(view, R.id.widget_progress_bar, "field 'widget_progress_bar'");
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'common_toolbar'");
    target.common_toolbar = finder.castView(view, R.id.common_toolbar, "field 'common_toolbar'");
    view = finder.findRequiredView(source, R.id.bottomNavLayout, "field 'bottomNavLayout'");
    // Stored uncast because the target field's type is View.
    target.bottomNavLayout = view;
    view = finder.findRequiredView(source, R.id.backImageButton, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.forwardImageButton, "method 'onViewClick'");
    // The forward button gets its own listener instance but calls the same handler as the back
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  /**
   * Nulls the four fields; the button listeners set in bind stay attached.
   */
  @Override public void unbind(T target) {
    target.fragment_web_view = null;
    target.widget_progress_bar = null;
    target.common_toolbar = null;
    target.bottomNavLayout = null;
  }
}
