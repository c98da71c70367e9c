/*
 * Binds a WorkTimeFragment's fields to views found in a source by resource id, and clears them
 * again. bind looks up seven required views, casts each to its field's type, and puts click
 * listeners on the detail text and the date view that both call the fragment's single onClick.
 * unbind sets the same seven fields to null, so the fields are only usable between bind and
 * unbind.
 */
package com.wallet.app.mywallet.function.user.worktime;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.wallet.app.mywallet.R;

public class WorkTimeFragment$$ViewBinder<T extends WorkTimeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.commonToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.common_toolbar, "field 'commonToolbar'"), R.id.common_toolbar, "field 'commonToolbar'");
        // The view is kept in a local because it serves both the field and the listener, and its
        // description string names both uses for ButterKnife's error message if the id is missing.
        View view = (View) finder.findRequiredView(source, R.id.tv_work_time_detail, "field 'tvWorkTimeDetail' and method 'onClick'");
        target.tvWorkTimeDetail = (TextView) finder.castView(view, R.id.tv_work_time_detail, "field 'tvWorkTimeDetail'");
        // DebouncingOnClickListener drops rapid repeat clicks, so only the first click of a quick
        // burst reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.snpl_moment_add_photos = (BGASortableNinePhotoLayout) finder.castView((View) finder.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'snpl_moment_add_photos'"), R.id.snpl_moment_add_photos, "field 'snpl_moment_add_photos'");
        target.etWorkTimeEnterpriseName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_work_time_enterprise_name, "field 'etWorkTimeEnterpriseName'"), R.id.et_work_time_enterprise_name, "field 'etWorkTimeEnterpriseName'");
        target.etWorkTimeWorkNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_work_time_work_num, "field 'etWorkTimeWorkNum'"), R.id.et_work_time_work_num, "field 'etWorkTimeWorkNum'");
        // This is the second click source, and onClick tells it apart from the detail view by its
        // id.
        View view2 = (View) finder.findRequiredView(source, R.id.et_work_time_date, "field 'etWorkTimeDate' and method 'onClick'");
        target.etWorkTimeDate = (TextView) finder.castView(view2, R.id.et_work_time_date, "field 'etWorkTimeDate'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etWorkTimeTotalTime = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_work_time_total_time, "field 'etWorkTimeTotalTime'"), R.id.et_work_time_total_time, "field 'etWorkTimeTotalTime'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the fragment's references to the views, but the listeners set
        // in bind stay on the views themselves.
        target.commonToolbar = null;
        target.tvWorkTimeDetail = null;
        target.snpl_moment_add_photos = null;
        target.etWorkTimeEnterpriseName = null;
        target.etWorkTimeWorkNum = null;
        target.etWorkTimeDate = null;
        target.etWorkTimeTotalTime = null;
    }
}
