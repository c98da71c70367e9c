/*
 * Contract for loading one trade record's details by its record id.
 */
package com.wallet.app.mywallet.main.detail;

import com.talrator.tu.base.base.BasePresenter;

interface ShowDetailPresenter extends BasePresenter<ShowDetailView> {
    /**加载到账明细详情*/
    void loadDetail(int recordId);

}
