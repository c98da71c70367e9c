/*
 * Binds the bank-list fragment's toolbar and RecyclerView from the source view by resource id. It
 * also clears both references on unbind, so the fragment holds no views from a hierarchy that has
 * been torn down.
 */
package com.wallet.app.mywallet.function.user.bank.local;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.wallet.app.mywallet.R;

public class BankLocalFragment$$ViewBinder<T extends BankLocalFragment> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        target.common_toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.common_toolbar,
                "field 'common_toolbar'"), R.id.common_toolbar, "field 'common_toolbar'");
        target.fragment_local_bank_list_rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_local_bank_list_rv,
                "field 'fragment_local_bank_list_rv'"), R.id.fragment_local_bank_list_rv, "field 'fragment_local_bank_list_rv'");
    }

    @Override
    public void unbind(T target)
    {
        target.common_toolbar = null;
        target.fragment_local_bank_list_rv = null;
    }
}
