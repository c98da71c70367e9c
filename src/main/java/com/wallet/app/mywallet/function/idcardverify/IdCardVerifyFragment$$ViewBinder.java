/*
 * Links IdCardVerifyFragment's three @Bind fields to views found by id and routes clicks on
 * verifyButton to its onClickView. bind must run before those fields are used, and unbind clears
 * them again. The quoted descriptions appear only in the error raised when a required view is
 * missing or has the wrong type.
 */
package com.wallet.app.mywallet.function.idcardverify;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wallet.app.mywallet.R;

public class IdCardVerifyFragment$$ViewBinder<T extends IdCardVerifyFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder paramFinder, final T paramT, Object paramObject) {
		paramT.common_toolbar = ((Toolbar) paramFinder.castView(
				(View) paramFinder.findRequiredView(paramObject,
						R.id.common_toolbar, "field 'common_toolbar'"),
				R.id.common_toolbar, "field 'common_toolbar'"));
		paramT.idCardEditText = ((AppCompatEditText) paramFinder.castView(
				(View) paramFinder.findRequiredView(paramObject,
						R.id.idCardEditText, "field 'idCardEditText'"),
				R.id.idCardEditText, "field 'idCardEditText'"));
		// One lookup serves both the field and the click listener, which is why its description
		// names both.
		View localView = (View) paramFinder
				.findRequiredView(paramObject, R.id.verifyButton,
						"field 'verifyButton' and method 'onClickView'");
		paramT.verifyButton = ((Button) paramFinder.castView(localView,
				R.id.verifyButton, "field 'verifyButton'"));
		// DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has
		// been handled, so a fast double tap reaches onClickView once.
		localView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View paramAnonymousView) {
				paramT.onClickView(paramAnonymousView);
			}
		});
	}

	@Override
	public void unbind(T paramT) {
		// Only the field references are cleared; the listener set in bind stays on the button
		// view.
		paramT.common_toolbar = null;
		paramT.idCardEditText = null;
		paramT.verifyButton = null;
	}
}
