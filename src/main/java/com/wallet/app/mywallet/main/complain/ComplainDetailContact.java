/*
 * Declares the contract between the complaint detail screen and its presenter: the presenter
 * requests upload URLs and submits a complaint, and each result comes back through a View
 * callback.
 */
package com.wallet.app.mywallet.main.complain;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

import java.util.List;

public class ComplainDetailContact {

    interface View extends BaseView {
        /**
         * 获取上传图片链接
         */
        void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp bean);

        void commitComplainSuccess();

        void commitComplainError(String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 获取上传图片链接
         */
        void getAliyunUploadFileUrls(int bizType, int fileType, String fileDir);

        /**
         * The presenter sends billDetailID and imageUrls together in one CommitComplainReqBean.
         */
        void commitComplain(int billDetailID, List<String> imageUrls);
    }
}
