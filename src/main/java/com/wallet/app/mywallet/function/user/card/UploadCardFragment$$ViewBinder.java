/*
 * Wires the upload-card screen's views to its fragment. The camera button, toolbar and card image
 * are stored in fields, and both the camera button and the commit button send clicks to
 * onClickView. Each handler is a DebouncingOnClickListener, which ignores rapid repeat clicks.
 * unbind clears the three fields but leaves the click listeners on the views.
 */
package com.wallet.app.mywallet.function.user.card;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class UploadCardFragment$$ViewBinder<T extends UploadCardFragment> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // One lookup serves both the field cast and the click listener, and the message names both
        // so a missing view reports what depended on it.
        view = (View) finder.findRequiredView(source, R.id.fragment_register_btn_camera,
                "field 'fragment_register_btn_camera' and method 'onClickView'");
        target.fragment_register_btn_camera = (Button) finder.castView(view, R.id.fragment_register_btn_camera, "field " +
                "'fragment_register_btn_camera'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickView(p0);
            }
        });
        target.common_toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.common_toolbar,
                "field" +
                " 'common_toolbar'"), R.id.common_toolbar, "field 'common_toolbar'");
        target.withdraw_card_info_front = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id
                        .withdraw_card_info_front,
                "field 'withdraw_card_info_front'"), R.id.withdraw_card_info_front, "field " +
                "'withdraw_card_info_front'");
        // The commit button is looked up only to attach its click handler and has no field, so
        // unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.fragment_upload_card_btn_commit, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind(T target)
    {
        target.fragment_register_btn_camera = null;
        target.common_toolbar = null;
        target.withdraw_card_info_front = null;
    }
}
