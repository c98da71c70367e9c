/*
 * Presenter contract for fetching the ID-card authentication record into an AuthIdCardView.
 */
package com.wallet.app.mywallet.setting.logout;

import com.talrator.tu.base.base.BasePresenter;

interface AuthIdCardPresenter extends BasePresenter<AuthIdCardView> {
    void getAuthIdCard();
}
