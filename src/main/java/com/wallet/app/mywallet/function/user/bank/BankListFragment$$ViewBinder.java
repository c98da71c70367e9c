/*
 * Binds the bank list screen's views into its fragment and wires up its add control. bind looks up
 * the toolbar and the list by ID and casts them into the target's fields. It routes clicks on the
 * add view to onClickView through a debouncing listener. unbind clears both fields afterward.
 */
package com.wallet.app.mywallet.function.user.bank;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class BankListFragment$$ViewBinder<T extends BankListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.common_toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R
                .id.common_toolbar, "field 'common_toolbar'"), R.id.common_toolbar, "field 'common_toolbar'");
        target.fragment_bank_rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R
                .id.fragment_bank_rv, "field 'fragment_bank_rv'"), R.id.fragment_bank_rv, "field 'fragment_bank_rv'");

        View view;
        // Only the click is bound for this ID and no field keeps the view, so unbind has nothing
        // to clear for it.
        view = (View) finder.findRequiredView(source, R.id.fragment_bank_tv_add, "method 'onClickView'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickView(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.common_toolbar = null;
        target.fragment_bank_rv = null;
    }
}
