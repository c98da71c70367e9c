/*
 * Binds VerifyBankFragment's toolbar, card number field and next button to views found by resource
 * id, and sends the next button's clicks to the fragment's onClick. Each lookup goes through
 * findRequiredView, so the layout must contain every one of these ids. castView checks that each
 * found view matches the type of the field it is stored in. unbind nulls the same three fields, so
 * the fragment holds no view references after teardown.
 */
package com.wallet.app.mywallet.function.user.findaccount.verifybank2;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class VerifyBankFragment$$ViewBinder<T extends VerifyBankFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.common_toolbar, "field 'mCommonToolbar'");
        target.mCommonToolbar = (Toolbar) finder.castView(view, R.id.common_toolbar, "field 'mCommonToolbar'");
        view = (View) finder.findRequiredView(source, R.id.widget_code_et_bank_number, "field 'mWidgetCodeEtBankNumber'");
        target.mWidgetCodeEtBankNumber = (AppCompatEditText) finder.castView(view, R.id.widget_code_et_bank_number, "field 'mWidgetCodeEtBankNumber'");
        // The view found here is also the one given the click listener below, so the listener sits
        // on the same button stored in mFragmentFindAccountVerifyBankNext.
        view = (View) finder.findRequiredView(source, R.id.fragment_find_account_verify_bank_next, "field 'mFragmentFindAccountVerifyBankNext' and method 'onClick'");
        target.mFragmentFindAccountVerifyBankNext = (Button) finder.castView(view, R.id.fragment_find_account_verify_bank_next, "field 'mFragmentFindAccountVerifyBankNext'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on next starts one
        // verification rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields bind assigned; the fragment must not touch them again until it
        // is bound again.
        target.mCommonToolbar = null;
        target.mWidgetCodeEtBankNumber = null;
        target.mFragmentFindAccountVerifyBankNext = null;
    }
}
