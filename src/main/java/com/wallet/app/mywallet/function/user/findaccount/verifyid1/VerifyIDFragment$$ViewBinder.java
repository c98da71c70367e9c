/*
 * Binds VerifyIDFragment's toolbar, ID card edit view and next button by resource id, and routes
 * debounced clicks on next to the fragment's onClick. The ID field is cast to the app's
 * IDCardEditView, so the view in the layout with that id must be of that type. unbind nulls all
 * three fields.
 */
package com.wallet.app.mywallet.function.user.findaccount.verifyid1;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;
import com.wallet.app.mywallet.function.user.findaccount.IDCardEditView;

public class VerifyIDFragment$$ViewBinder<T extends VerifyIDFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.common_toolbar, "field 'mCommonToolbar'");
        target.mCommonToolbar = (Toolbar) finder.castView(view, R.id.common_toolbar, "field 'mCommonToolbar'");
        view = (View) finder.findRequiredView(source, R.id.find_account_idcard_editview, "field 'mFindAccountIdcardEditview'");
        target.mFindAccountIdcardEditview = (IDCardEditView) finder.castView(view, R.id.find_account_idcard_editview, "field 'mFindAccountIdcardEditview'");
        // The listener set below goes on this same found view, which is also stored in
        // mFindAccoutIdcardNext.
        view = (View) finder.findRequiredView(source, R.id.find_accout_idcard_next, "field 'mFindAccoutIdcardNext' and method 'onClick'");
        target.mFindAccoutIdcardNext = (Button) finder.castView(view, R.id.find_accout_idcard_next, "field 'mFindAccoutIdcardNext'");
        // Debouncing keeps a quick double tap from calling verifyIdNumber twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the same three fields bind assigned.
        target.mCommonToolbar = null;
        target.mFindAccountIdcardEditview = null;
        target.mFindAccoutIdcardNext = null;
    }
}
