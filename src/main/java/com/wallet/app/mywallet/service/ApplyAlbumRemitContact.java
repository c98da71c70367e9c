/*
 * Declares the contracts for an album remittance flow. The presenter makes three requests:
 * recording a remittance result with a remark and order number, submitting remit info with a code
 * and bank card, and fetching a result for an organisation by label. The view has a success
 * callback and a failure callback with a message for each request.
 */
package com.wallet.app.mywallet.service;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;

public class ApplyAlbumRemitContact {
    interface View extends BaseView {
        void insertAlbumRemitResultSuccess();
        void insertAlbumRemitResultFailed(String msg);

        void insertUserRemitInfoSuccess();
        void insertUserRemitInfoFailed(String msg);

        void getResultForOrgSuccess();
        void getResultForOrgFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void insertAlbumRemitResult(int result, String remark, String orderNo);
        void insertUserRemitInfo(int orderNo, String code, String bankCard);
        void getResultForOrg(String label);
    }
}
