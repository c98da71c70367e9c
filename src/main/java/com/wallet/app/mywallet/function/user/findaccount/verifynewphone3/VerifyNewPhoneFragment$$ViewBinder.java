/*
 * Binds VerifyNewPhoneFragment's toolbar, mobile and code fields and two buttons by resource id.
 * Both buttons get debounced listeners that call the same onClick, where the view id decides
 * between sending a code and submitting. A new clickable view therefore needs both a listener here
 * and a case in onClick. unbind clears all five fields.
 */
package com.wallet.app.mywallet.function.user.findaccount.verifynewphone3;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class VerifyNewPhoneFragment$$ViewBinder<T extends VerifyNewPhoneFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.common_toolbar, "field 'mCommonToolbar'");
        target.mCommonToolbar = (Toolbar) finder.castView(view, R.id.common_toolbar, "field 'mCommonToolbar'");
        view = (View) finder.findRequiredView(source, R.id.widget_code_mobile_btn_code_ed_mobile, "field 'mWidgetCodeMobileBtnCodeEdMobile'");
        target.mWidgetCodeMobileBtnCodeEdMobile = (AppCompatEditText) finder.castView(view, R.id.widget_code_mobile_btn_code_ed_mobile, "field 'mWidgetCodeMobileBtnCodeEdMobile'");
        view = (View) finder.findRequiredView(source, R.id.widget_code_mobile_btn_code_ed_code, "field 'mWidgetCodeMobileBtnCodeEdCode'");
        target.mWidgetCodeMobileBtnCodeEdCode = (AppCompatEditText) finder.castView(view, R.id.widget_code_mobile_btn_code_ed_code, "field 'mWidgetCodeMobileBtnCodeEdCode'");
        // view is reused for each lookup, so each listener is set right after its own button is
        // found and before the next lookup replaces view.
        view = (View) finder.findRequiredView(source, R.id.widget_code_mobile_btn_code, "field 'mWidgetCodeMobileBtnCode' and method 'onClick'");
        target.mWidgetCodeMobileBtnCode = (Button) finder.castView(view, R.id.widget_code_mobile_btn_code, "field 'mWidgetCodeMobileBtnCode'");
        // Debouncing keeps a double tap on the code button from calling sendCode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Overwriting view here does not affect the code button, whose listener was already
        // attached above.
        view = (View) finder.findRequiredView(source, R.id.fragment_find_account_bt_commit, "field 'mFragmentFindAccountBtCommit' and method 'onClick'");
        target.mFragmentFindAccountBtCommit = (Button) finder.castView(view, R.id.fragment_find_account_bt_commit, "field 'mFragmentFindAccountBtCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // All five bound fields are nulled, matching what bind assigned.
        target.mCommonToolbar = null;
        target.mWidgetCodeMobileBtnCodeEdMobile = null;
        target.mWidgetCodeMobileBtnCodeEdCode = null;
        target.mWidgetCodeMobileBtnCode = null;
        target.mFragmentFindAccountBtCommit = null;
    }
}
