/*
 * Connects VerifyCodeFragment's layout to its fields and its click handler through ButterKnife.
 * bind looks up each view by id in source and stores five of them in the target's fields. It also
 * attaches debouncing click listeners to four views, and every listener forwards to
 * target.onClick, which switches on the view id. unbind clears the same five fields, so the
 * fragment no longer holds those view references.
 */
package com.wallet.app.mywallet.function.register.verifycode;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class VerifyCodeFragment$$ViewBinder<T extends VerifyCodeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if the id is absent from source, and the quoted description names
     * the field or method in that error. castView then casts the view to the field's declared
     * type, so a layout whose view has another type fails here rather than later.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.common_toolbar, "field 'mCommonToolbar'");
        target.mCommonToolbar = finder.castView(view, R.id.common_toolbar, "field 'mCommonToolbar'");
        view = finder.findRequiredView(source, R.id.widget_code_mobile_btn_code_ed_mobile, "field 'mWidgetCodeMobileBtnCodeEdMobile'");
        target.mWidgetCodeMobileBtnCodeEdMobile = finder.castView(view, R.id.widget_code_mobile_btn_code_ed_mobile, "field 'mWidgetCodeMobileBtnCodeEdMobile'");
        view = finder.findRequiredView(source, R.id.widget_code_mobile_btn_code_ed_code, "field 'mWidgetCodeMobileBtnCodeEdCode'");
        target.mWidgetCodeMobileBtnCodeEdCode = finder.castView(view, R.id.widget_code_mobile_btn_code_ed_code, "field 'mWidgetCodeMobileBtnCodeEdCode'");
        view = finder.findRequiredView(source, R.id.widget_code_mobile_btn_code, "field 'mWidgetCodeMobileBtnCode' and method 'onClick'");
        target.mWidgetCodeMobileBtnCode = finder.castView(view, R.id.widget_code_mobile_btn_code, "field 'mWidgetCodeMobileBtnCode'");
        // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick, so a
        // quick double tap reaches onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_register_btn_commit, "field 'mFragmentRegisterBtnCommit' and method 'onClick'");
        target.mFragmentRegisterBtnCommit = finder.castView(view, R.id.fragment_register_btn_commit, "field 'mFragmentRegisterBtnCommit'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
        // The terms and privacy views are looked up only to attach listeners. They have no target
        // fields, which is why unbind does not touch them.
        view = finder.findRequiredView(source, R.id.userTermsTextView, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.privacyTextView, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked
            ) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only the fields are nulled; the click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.mCommonToolbar = null;
        target.mWidgetCodeMobileBtnCodeEdMobile = null;
        target.mWidgetCodeMobileBtnCodeEdCode = null;
        target.mWidgetCodeMobileBtnCode = null;
        target.mFragmentRegisterBtnCommit = null;
    }
}
