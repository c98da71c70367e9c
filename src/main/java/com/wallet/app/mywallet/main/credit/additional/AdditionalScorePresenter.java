package com.wallet.app.mywallet.main.credit.additional;

import com.talrator.tu.base.base.BasePresenter;
import com.wallet.app.mywallet.entity.resmodle.GetAdditionalScoreDetailRspBean;

import app.wallet.api.WalletApi;

public class AdditionalScorePresenter extends BasePresenter<AdditionalScoreView> {

    public AdditionalScorePresenter() {

    }

    private void onScoreDetailLoaded(GetAdditionalScoreDetailRspBean scoreDetail) {
        view.showScoreDetail(scoreDetail);
    }

    private void onScoreDetailError(Throwable error) {
        // getMessage may return null, and it is passed to the view unchanged.
        view.showScoreDetailError(error.getMessage());
    }

    /**
     * Sends an empty Object as the request and registers the call with addSubscription. Results
     * arrive through the two handlers above.
     */
    public void loadScoreDetail() {
        addSubscription(WalletApi.getInstance().getAdditionalScoreDetail2(new Object(), this::onScoreDetailLoaded, this::onScoreDetailError));
    }

}
