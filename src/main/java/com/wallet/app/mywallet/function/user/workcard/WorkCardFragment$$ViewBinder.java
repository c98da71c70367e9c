/*
 * Wires the work-card fragment's layout views into its fields, and sends clicks on the upload area
 * and the commit button to its one onClickView handler. bind looks up each required view by id in
 * the source, casts it to the field's type and assigns it. unbind clears the same five view fields
 * so the fragment stops holding them. bind must run once the layout exists and before any of these
 * fields are read.
 */
package com.wallet.app.mywallet.function.user.workcard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class WorkCardFragment$$ViewBinder<T extends WorkCardFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing from the source;
        // the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.common_toolbar, "field 'common_toolbar'");
        target.common_toolbar = finder.castView(view, R.id.common_toolbar, "field 'common_toolbar'");
        view = finder.findRequiredView(source, R.id.fragment_work_card_auto_tv_enterprise, "field 'fragment_work_card_auto_tv_enterprise'");
        target.fragment_work_card_auto_tv_enterprise = finder.castView(view, R.id.fragment_work_card_auto_tv_enterprise, "field 'fragment_work_card_auto_tv_enterprise'");
        view = finder.findRequiredView(source, R.id.fragment_work_card_et_work_num, "field 'fragment_work_card_et_work_num'");
        target.fragment_work_card_et_work_num = finder.castView(view, R.id.fragment_work_card_et_work_num, "field 'fragment_work_card_et_work_num'");
        view = finder.findRequiredView(source, R.id.fragment_work_card_iv_card, "field 'fragment_work_card_iv_card'");
        target.fragment_work_card_iv_card = finder.castView(view, R.id.fragment_work_card_iv_card, "field 'fragment_work_card_iv_card'");
        view = finder.findRequiredView(source, R.id.widget_warning_tv, "field 'widget_warning_tv'");
        target.widget_warning_tv = finder.castView(view, R.id.widget_warning_tv, "field 'widget_warning_tv'");
        view = finder.findRequiredView(source, R.id.fragment_work_card_view_upload, "method 'onClickView'");
        // A DebouncingOnClickListener drops further taps that arrive before its pending re-enable
        // post has run, so a quick double tap calls onClickView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Both listeners call the same method, and the fragment tells them apart by the clicked
        // view's id.
        view = finder.findRequiredView(source, R.id.fragment_work_card_add_btn_commit, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners stay attached to their
        // views.
        target.common_toolbar = null;
        target.fragment_work_card_auto_tv_enterprise = null;
        target.fragment_work_card_et_work_num = null;
        target.fragment_work_card_iv_card = null;
        target.widget_warning_tv = null;
    }
}
