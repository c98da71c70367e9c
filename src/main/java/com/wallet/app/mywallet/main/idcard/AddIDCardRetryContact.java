/*
 * Declares the package-private contract for a view that uploads an ID card image, loads current
 * job information and fetches a stored file's URL. Most requests have their own success and
 * failure callbacks. A failed upload-URL request has no dedicated callback and is reported through
 * BaseView.
 */
package com.wallet.app.mywallet.main.idcard;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.reqmodle.GetOssFileUrlReq;
import com.wallet.app.mywallet.entity.resmodle.GetCurrentJobInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetOssFileUrlRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

class AddIDCardRetryContact {

    interface View extends BaseView {

        void uploadSuccess();

        void uploadFailed(String errorMsg);

        void getCurrentJobInfoSuccess(GetCurrentJobInfoResBean resBean);

        void getCurrentJobInfoError(String errorMsg);

        void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp rsp);

        void getOssFileUrlSuccess(GetOssFileUrlRsp rsp);

        /**
         * Receives a fixed text from the presenter rather than the underlying error message.
         */
        void getOssFileUrlError(String result);
    }

    interface Presenter extends BasePresenter<View> {

        void upload(String file);

        void getCurrentJobInfo();

        /**
         * The arguments reach GetUploadFileUrlsReq's constructor in this same order.
         */
        void getAliyunUploadFileUrls(int url, int fileType, String file);

        void getOssFileUrl(GetOssFileUrlReq req);

    }

}
