/*
 * Binds the fragment's eight view fields to views looked up by id in the inflated source, and
 * sends clicks on five of them to the target's one onClick method. That method then tells the
 * views apart by id. Each lookup is required, so bind must run after the layout holding all eight
 * ids exists. A missing id makes ButterKnife throw, using the quoted field description in its
 * message. unbind clears the same eight fields.
 */
package com.wallet.app.mywallet.function.user.uploadworktime;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.wallet.app.mywallet.R;

public class UploadWorkTimeFragment$$ViewBinder<T extends UploadWorkTimeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.common_toolbar, "field 'commonToolbar'");
        target.commonToolbar = finder.castView(view, R.id.common_toolbar, "field 'commonToolbar'");
        view = finder.findRequiredView(source, R.id.tv_work_time_detail, "field 'tvWorkTimeDetail' and method 'onClick'");
        target.tvWorkTimeDetail = finder.castView(view, R.id.tv_work_time_detail, "field 'tvWorkTimeDetail'");
        // The debouncing base class drops rapid repeated taps before doClick runs. Every click
        // forwards to target.onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.upload_Button, "field 'uploadButton' and method 'onClick'");
        target.uploadButton = finder.castView(view, R.id.upload_Button, "field 'uploadButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The photo layout gets no click listener here because the fragment registers itself as
        // its delegate in onViewCreated.
        view = finder.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'snpl_moment_add_photos'");
        target.snpl_moment_add_photos = finder.castView(view, R.id.snpl_moment_add_photos, "field 'snpl_moment_add_photos'");
        view = finder.findRequiredView(source, R.id.month_sel_textView, "field 'month_sel_textView' and method 'onClick'");
        target.month_sel_textView = finder.castView(view, R.id.month_sel_textView, "field 'month_sel_textView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.input_total_work_time_textView, "field 'input_total_work_time_textView' and " +
                "method 'onClick'");
        target.input_total_work_time_textView = finder.castView(view, R.id.input_total_work_time_textView, "field " +
                "'input_total_work_time_textView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.addPicQuitButton, "field 'mAddPicQuitButton' and method 'onClick'");
        target.mAddPicQuitButton = finder.castView(view, R.id.addPicQuitButton, "field 'mAddPicQuitButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The shade layout also gets no listener; the quit button above is what dismisses it,
        // through onClick.
        view = finder.findRequiredView(source, R.id.addPicShadeLayout, "field 'mAddPicShadeLayout'");
        target.mAddPicShadeLayout = finder.castView(view, R.id.addPicShadeLayout, "field 'mAddPicShadeLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any fragment code that reads these fields gets null, so it must not run
        // after the view is torn down.
        target.commonToolbar = null;
        target.tvWorkTimeDetail = null;
        target.uploadButton = null;
        target.snpl_moment_add_photos = null;
        target.month_sel_textView = null;
        target.input_total_work_time_textView = null;
        target.mAddPicQuitButton = null;
        target.mAddPicShadeLayout = null;
    }
}
