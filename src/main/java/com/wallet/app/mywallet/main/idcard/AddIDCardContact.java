/*
 * Declares the callbacks a view gets and the requests its presenter sends to submit an ID card
 * image reference. The presenter reports each request's result back through this paired view.
 */
package com.wallet.app.mywallet.main.idcard;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

public class AddIDCardContact {

    interface View extends BaseView {

        void uploadSuccess();

        void uploadError(String errorMsg);

        /**
         * Delivers the upload-URL response; a failed request for it is reported through showError
         * instead.
         */
        void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp rsp);

    }

    interface Presenter extends BasePresenter<View> {

        void upload(String file);

        void getAliyunUploadFileUrls(int fileType,int fileSize,String bankCardId);

    }

}
