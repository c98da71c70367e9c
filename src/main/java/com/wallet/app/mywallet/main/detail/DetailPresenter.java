/*
 * Contract for requesting one page of trade records from a paging cursor.
 */
package com.wallet.app.mywallet.main.detail;

import com.talrator.tu.base.base.BasePresenter;

interface DetailPresenter extends BasePresenter<DetailView> {
    /**加载到账明细*/
    void loadRecords(int lastRecordID, int recordSize, int rcrtOrderReturnFeeId);

}
