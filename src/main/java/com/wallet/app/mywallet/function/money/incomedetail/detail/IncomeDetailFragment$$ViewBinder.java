/*
 * Looks up the fourteen views that IncomeDetailFragment injects and stores each in its field, then
 * nulls all of them in unbind. Each lookup goes through the Finder using the source passed to
 * bind. Thirteen views are cast to their fields' declared types. durationLayout is stored as a
 * plain View, so the fragment can only act on it as a whole, for example by changing its
 * visibility.
 */
package com.wallet.app.mywallet.function.money.incomedetail.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.app.base.commonwidget.ProgressActivity;
import com.common.app.base.commonwidget.SpringView;
import com.wallet.app.mywallet.R;

public class IncomeDetailFragment$$ViewBinder<T extends IncomeDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when an id is missing from the bound layout, so every id below must
    // exist in the layout the fragment sets. The quoted field name appears in that failure
    // message.
    View view;
    view = finder.findRequiredView(source, R.id.common_toolbar, "field 'mCommonToolbar'");
    target.mCommonToolbar = finder.castView(view, R.id.common_toolbar, "field 'mCommonToolbar'");
    view = finder.findRequiredView(source, R.id.amountTextView, "field 'mAmountTextView'");
    target.mAmountTextView = finder.castView(view, R.id.amountTextView, "field 'mAmountTextView'");
    view = finder.findRequiredView(source, R.id.stateTextView, "field 'mStateTextView'");
    target.mStateTextView = finder.castView(view, R.id.stateTextView, "field 'mStateTextView'");
    view = finder.findRequiredView(source, R.id.nameTextView, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.nameTextView, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.factoryTextView, "field 'mFactoryTextView'");
    target.mFactoryTextView = finder.castView(view, R.id.factoryTextView, "field 'mFactoryTextView'");
    view = finder.findRequiredView(source, R.id.workCardTextView, "field 'mWorkCardTextView'");
    target.mWorkCardTextView = finder.castView(view, R.id.workCardTextView, "field 'mWorkCardTextView'");
    view = finder.findRequiredView(source, R.id.payTypeTextView, "field 'mPayTypeTextView'");
    target.mPayTypeTextView = finder.castView(view, R.id.payTypeTextView, "field 'mPayTypeTextView'");
    view = finder.findRequiredView(source, R.id.durationTextView, "field 'mDurationTextView'");
    target.mDurationTextView = finder.castView(view, R.id.durationTextView, "field 'mDurationTextView'");
    view = finder.findRequiredView(source, R.id.bankCardTextView, "field 'mBankCardTextView'");
    target.mBankCardTextView = finder.castView(view, R.id.bankCardTextView, "field 'mBankCardTextView'");
    view = finder.findRequiredView(source, R.id.payTimeTextView, "field 'mPayTimeTextView'");
    target.mPayTimeTextView = finder.castView(view, R.id.payTimeTextView, "field 'mPayTimeTextView'");
    view = finder.findRequiredView(source, R.id.payComeTimeTextView, "field 'mPayComeTimeTextView'");
    target.mPayComeTimeTextView = finder.castView(view, R.id.payComeTimeTextView, "field 'mPayComeTimeTextView'");
    // This id holds the ProgressActivity that the fragment's showLoading, showNetError and
    // showDetail drive.
    view = finder.findRequiredView(source, R.id.fragment_pay_serial_tv_progress_view, "field 'mFragmentPaySerialTvProgressView'");
    target.mFragmentPaySerialTvProgressView = finder.castView(view, R.id.fragment_pay_serial_tv_progress_view, "field 'mFragmentPaySerialTvProgressView'");
    view = finder.findRequiredView(source, R.id.sp_view, "field 'mSpView'");
    target.mSpView = finder.castView(view, R.id.sp_view, "field 'mSpView'");
    view = finder.findRequiredView(source, R.id.durationLayout, "field 'mDurationLayout'");
    // There is no castView here, because the field is typed View and the found view is assigned
    // directly.
    target.mDurationLayout = view;
  }

  @Override
  public void unbind(T target) {
    target.mCommonToolbar = null;
    target.mAmountTextView = null;
    target.mStateTextView = null;
    target.mNameTextView = null;
    target.mFactoryTextView = null;
    target.mWorkCardTextView = null;
    target.mPayTypeTextView = null;
    target.mDurationTextView = null;
    target.mBankCardTextView = null;
    target.mPayTimeTextView = null;
    target.mPayComeTimeTextView = null;
    target.mFragmentPaySerialTvProgressView = null;
    target.mSpView = null;
    target.mDurationLayout = null;
  }
}
