/*
 * Connects LoginFragment's view fields and click handling to an inflated layout. bind looks up
 * each required view by id from source and casts it into the matching field of target. For the
 * four clickable views it also attaches a debounced listener that forwards to target.onClickView.
 * unbind later clears the six fields, while the listeners stay on the views.
 */
package com.wallet.app.mywallet.function.login;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted description
        // names the field in that failure message; castView converts the view to the field's
        // declared type.
        view = (View) finder.findRequiredView(source, R.id.common_toolbar, "field 'common_toolbar'");
        target.common_toolbar = finder.castView(view,R.id.common_toolbar,"field 'common_toolbar'");
        view = (View) finder.findRequiredView(source,R.id.fragment_login_btn_login,"field 'fragment_login_btn_login' and method 'onClickView'");
        target.fragment_login_btn_login = finder.castView(view,R.id.fragment_login_btn_login,"field 'fragment_login_btn_login'");
        // The anonymous listener captures target, which is why target is final;
        // DebouncingOnClickListener drops rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = (View) finder.findRequiredView(source,R.id.fragment_login_btn_go_register,"field 'fragment_login_btn_go_register' and method 'onClickView'");
        target.fragment_login_btn_go_register = finder.castView(view,R.id.fragment_login_btn_go_register,"field 'fragment_login_btn_go_register'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // The two edit texts only get fields and no listener, since LoginFragment reads them
        // through getMobile and getCode rather than reacting to clicks.
        view = (View) finder.findRequiredView(source,R.id.widget_code_mobile_btn_code_ed_mobile,"field 'widget_code_mobile_btn_code_ed_mobile'");
        target.widget_code_mobile_btn_code_ed_mobile = finder.castView(view,R.id.widget_code_mobile_btn_code_ed_mobile,"field 'widget_code_mobile_btn_code_ed_mobile'");

        view = (View) finder.findRequiredView(source,R.id.widget_code_mobile_btn_code_ed_code,"field 'widget_code_mobile_btn_code_ed_code'");
        target.widget_code_mobile_btn_code_ed_code = finder.castView(view,R.id.widget_code_mobile_btn_code_ed_code,"field 'widget_code_mobile_btn_code_ed_code'");

        view = (View) finder.findRequiredView(source,R.id.widget_code_mobile_btn_code,"field 'widget_code_mobile_btn_code' and method 'onClickView'");
        target.widget_code_mobile_btn_code = finder.castView(view,R.id.widget_code_mobile_btn_code,"field 'widget_code_mobile_btn_code'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // LoginFragment has no field for this view, so it is looked up only to attach the
        // listener, and unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source,R.id.fragment_login_btn_lost_telephone,"method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; the listeners set in bind remain attached to the
        // views.
        target.common_toolbar = null;
        target.fragment_login_btn_login = null;
        target.fragment_login_btn_go_register = null;
        target.widget_code_mobile_btn_code_ed_mobile = null;
        target.widget_code_mobile_btn_code_ed_code = null;
        target.widget_code_mobile_btn_code = null;
    }
}
