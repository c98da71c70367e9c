/*
 * Connects WithdrawMoneyFragment's annotated fields to views found in the given source, and sends
 * taps on the withdraw button, the all-money text and the bank row to the fragment's onClickView.
 * bind looks up each id as a required view, casts it to the field's type and stores it. unbind
 * clears the seven fields that bind filled. The bank row is wired only for clicks and gets no
 * field.
 */
package com.wallet.app.mywallet.function.money.withdraw;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

/**
 * 提现 WithdrawMoneyFragment ViewBinding
 */

public class WithdrawMoneyFragment$$ViewBinder<T extends WithdrawMoneyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T fragment, Object source) {
        // Each lookup carries a description of the field, so a missing id fails with that text
        // rather than leaving the field null. castView then converts the view to the field's
        // declared type.
        fragment.common_toolbar = finder.castView((View) finder.findRequiredView(source, R.id.common_toolbar, "field 'common_toolbar'"), R.id.common_toolbar, "field 'common_toolbar'");
        fragment.item_main_menu_tv_title = finder.castView((View) finder.findRequiredView(source, R.id.item_main_menu_tv_title, "field 'item_main_menu_tv_title'"), R.id.item_main_menu_tv_title, "field 'item_main_menu_tv_title'");
        fragment.item_main_menu_tv_assist = finder.castView((View) finder.findRequiredView(source, R.id.item_main_menu_tv_assist, "field 'item_main_menu_tv_assist'"), R.id.item_main_menu_tv_assist, "field 'item_main_menu_tv_assist'");
        fragment.fragment_withdraw_et_money = finder.castView((View) finder.findRequiredView(source, R.id.fragment_withdraw_et_money, "field 'fragment_withdraw_et_money'"), R.id.fragment_withdraw_et_money, "field 'fragment_withdraw_et_money'");
        fragment.fragment_withdraw_tv_desc = finder.castView((View) finder.findRequiredView(source, R.id.fragment_withdraw_tv_desc, "field 'fragment_withdraw_tv_desc'"), R.id.fragment_withdraw_tv_desc, "field 'fragment_withdraw_tv_desc'");
        // The view is kept in a local so it can both fill the field and take the click listener
        // without a second lookup.
        View view = (View) finder.findRequiredView(source, R.id.fragment_withdraw_btn_money, "field 'fragment_withdraw_btn_money' and method 'onClickView'");
        fragment.fragment_withdraw_btn_money = finder.castView(view, R.id.fragment_withdraw_btn_money, "field 'fragment_withdraw_btn_money'");
        // DebouncingOnClickListener drops taps that come in quick succession, so a double tap on
        // the withdraw button does not call onClickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClickView(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fragment_withdraw_tv_all_money, "field 'fragment_withdraw_tv_all_money' and method 'onClickView'");
        fragment.fragment_withdraw_tv_all_money = finder.castView(view, R.id.fragment_withdraw_tv_all_money, "field 'fragment_withdraw_tv_all_money'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClickView(clickedView);
            }
        });
        // item_bank_list_root has no matching field, so only a listener is attached and unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.item_bank_list_root, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here; the click listeners set in bind are not removed.
        target.common_toolbar = null;
        target.item_main_menu_tv_title = null;
        target.item_main_menu_tv_assist = null;
        target.fragment_withdraw_et_money = null;
        target.fragment_withdraw_tv_desc = null;
        target.fragment_withdraw_btn_money = null;
        target.fragment_withdraw_tv_all_money = null;
    }
}
