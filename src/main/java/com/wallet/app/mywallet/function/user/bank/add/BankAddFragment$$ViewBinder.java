/*
 * Connects the add-card form's views to BankAddFragment. bind finds each required view by ID and
 * casts it into the matching field. For the clickable ones it installs a debouncing listener that
 * forwards to the single onClickView handler, which tells them apart by ID. The bank name, area,
 * add button, card image and camera views share that handler. unbind nulls the eight stored
 * fields; the camera view is never stored.
 */
package com.wallet.app.mywallet.function.user.bank.add;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class BankAddFragment$$ViewBinder<T extends BankAddFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.common_toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R
                .id.common_toolbar, "field 'common_toolbar'"), R.id.common_toolbar, "field 'common_toolbar'");
        target.fragment_add_bank_et_user_name = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R
                .id.fragment_add_bank_et_user_name, "field 'fragment_add_bank_et_user_name'"), R.id.fragment_add_bank_et_user_name, "field 'fragment_add_bank_et_user_name'");
        target.fragment_add_bank_et_bank_num = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R
                .id.fragment_add_bank_et_bank_num, "field 'fragment_add_bank_et_bank_num'"), R.id.fragment_add_bank_et_bank_num, "field 'fragment_add_bank_et_bank_num'");
        // One local is reused for each view that needs both a field and a listener, so each
        // listener attaches to the view just looked up.
        View view;
        // The description string covers both the field and the method because one lookup serves
        // both uses, and it names them if the view is missing.
        view = (View) finder.findRequiredView(source, R.id.fragment_add_bank_tv_bank_name, "field 'fragment_add_bank_tv_bank_name' and method 'onClickView'");
        target.fragment_add_bank_tv_bank_name = (TextView) finder.castView(view, R.id.fragment_add_bank_tv_bank_name, "field 'fragment_add_bank_tv_bank_name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickView(view);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.fragment_add_bank_tv_bank_area, "field 'fragment_add_bank_tv_bank_area' and method 'onClickView'");
        target.fragment_add_bank_tv_bank_area = (TextView) finder.castView(view, R.id.fragment_add_bank_tv_bank_area, "field 'fragment_add_bank_tv_bank_area'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickView(view);
            }
        });


        // The branch view is stored as an editable field with no click binding, unlike the area
        // and bank name views before it.
        target.fragment_add_bank_tv_bank_branch = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R
                .id.fragment_add_bank_tv_bank_branch, "field 'fragment_add_bank_tv_bank_branch'"), R.id.fragment_add_bank_tv_bank_branch, "field 'fragment_add_bank_tv_bank_branch'");
        view = (View) finder.findRequiredView(source, R.id.fragment_bank_add_btn_add, "field 'fragment_bank_add_btn_add' and method 'onClickView'");
        target.fragment_bank_add_btn_add = (Button) finder.castView(view, R.id.fragment_bank_add_btn_add, "field 'fragment_bank_add_btn_add'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickView(view);
            }
        });

        // The field name differs from the ID here: the view with ID fragment_add_bank_iv_bank_card
        // lands in mBankCardButton, which the fragment later loads the picked image into.
        view = (View) finder.findRequiredView(source, R.id.fragment_add_bank_iv_bank_card, "field 'mBankCardButton' and method 'onClickView'");
        target.mBankCardButton = (ImageView) finder.castView(view, R.id.fragment_add_bank_iv_bank_card, "field 'mBankCardButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickView(view);
            }
        });

        // Click-only binding: the camera view gets a listener but no field, matching its absence
        // from unbind.
        view = (View) finder.findRequiredView(source, R.id.fragment_bank_add_btn_camera, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickView(view);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's references to these views; the listeners set in
        // bind stay on the views themselves.
        target.common_toolbar = null;
        target.fragment_add_bank_et_user_name = null;
        target.fragment_add_bank_et_bank_num = null;
        target.fragment_add_bank_tv_bank_name = null;
        target.fragment_add_bank_tv_bank_area = null;
        target.fragment_add_bank_tv_bank_branch = null;
        target.fragment_bank_add_btn_add = null;
        target.mBankCardButton = null;
    }
}
