/*
 * Binds the withdrawal detail fragment's eight views (a toolbar, five text views, a progress
 * RecyclerView and a ProgressActivity container) after its layout is inflated. bind looks up each
 * id in the source through the Finder, casts the view to the declared field type and assigns it to
 * the target. unbind sets all eight fields back to null. The field names match their ids one to
 * one.
 */
package com.wallet.app.mywallet.function.money.payments.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.wallet.app.mywallet.R;

public class PaySerialDetailFragment$$ViewBinder<T extends PaySerialDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for each lookup. The quoted text names the field for the
        // error raised when a required id is absent.
        View view;
        view = (View) finder.findRequiredView(source, R.id.common_toolbar, "field 'common_toolbar'");
        target.common_toolbar = finder.castView(view, R.id.common_toolbar, "field 'common_toolbar'");
        view = (View) finder.findRequiredView(source, R.id.fragment_pay_serial_tv_bank, "field 'fragment_pay_serial_tv_bank'");
        target.fragment_pay_serial_tv_bank = finder.castView(view, R.id.fragment_pay_serial_tv_bank, "field 'fragment_pay_serial_tv_bank'");
        view = (View) finder.findRequiredView(source, R.id.fragment_pay_serial_tv_money, "field 'fragment_pay_serial_tv_money'");
        target.fragment_pay_serial_tv_money = finder.castView(view, R.id.fragment_pay_serial_tv_money, "field 'fragment_pay_serial_tv_money'");
        // The id and field with progress_rv hold the RecyclerView of progress steps. The one with
        // progress_view is the ProgressActivity that switches the screen between loading, error
        // and content.
        view = (View) finder.findRequiredView(source, R.id.fragment_pay_serial_tv_progress_rv, "field 'fragment_pay_serial_tv_progress_rv'");
        target.fragment_pay_serial_tv_progress_rv = finder.castView(view, R.id.fragment_pay_serial_tv_progress_rv, "field 'fragment_pay_serial_tv_progress_rv'");
        view = (View) finder.findRequiredView(source, R.id.fragment_pay_serial_tv_statue, "field 'fragment_pay_serial_tv_statue'");
        target.fragment_pay_serial_tv_statue = finder.castView(view, R.id.fragment_pay_serial_tv_statue, "field 'fragment_pay_serial_tv_statue'");
        view = (View) finder.findRequiredView(source, R.id.fragment_pay_serial_tv_remark, "field 'fragment_pay_serial_tv_remark'");
        target.fragment_pay_serial_tv_remark = finder.castView(view, R.id.fragment_pay_serial_tv_remark, "field 'fragment_pay_serial_tv_remark'");
        view = (View) finder.findRequiredView(source, R.id.fragment_pay_serial_tv_create_time, "field 'fragment_pay_serial_tv_create_time'");
        target.fragment_pay_serial_tv_create_time = finder.castView(view, R.id.fragment_pay_serial_tv_create_time, "field 'fragment_pay_serial_tv_create_time'");
        view = (View) finder.findRequiredView(source, R.id.fragment_pay_serial_tv_progress_view, "field 'fragment_pay_serial_tv_progress_view'");
        target.fragment_pay_serial_tv_progress_view = finder.castView(view, R.id.fragment_pay_serial_tv_progress_view, "field 'fragment_pay_serial_tv_progress_view'");
    }

    /**
     * Nulls every bound field, so the fragment keeps no views from a destroyed layout.
     */
    @Override
    public void unbind(T target) {
        target.common_toolbar = null;
        target.fragment_pay_serial_tv_bank = null;
        target.fragment_pay_serial_tv_money = null;
        target.fragment_pay_serial_tv_progress_rv = null;
        target.fragment_pay_serial_tv_statue = null;
        target.fragment_pay_serial_tv_remark = null;
        target.fragment_pay_serial_tv_create_time = null;
        target.fragment_pay_serial_tv_progress_view = null;
    }
}
