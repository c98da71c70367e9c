package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.RxPresenter;
import com.wallet.app.mywallet.entity.resmodle.GetAdditionalScoreDetailRspBean;

import app.wallet.api.WalletApi;

public class AdditionalScorePresenter extends RxPresenter<AdditionalScoreView> {

    public AdditionalScorePresenter() {

    }

    private void onScoreDetailLoaded(GetAdditionalScoreDetailRspBean scoreDetail) {
        mView.showScoreDetail(scoreDetail);
    }

    private void onScoreDetailError(Throwable error) {
        // getMessage may return null, and it is passed to the view unchanged.
        mView.showScoreDetailError(error.getMessage());
    }

    /**
     * Sends an empty Object as the request and registers the call with addSubscribe. Results
     * arrive through the two handlers above.
     */
    public void loadScoreDetail() {
        addSubscribe(WalletApi.getInstance().getAdditionalScoreDetail2(new Object(), this::onScoreDetailLoaded, this::onScoreDetailError));
    }

}
