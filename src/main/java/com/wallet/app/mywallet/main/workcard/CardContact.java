/*
 * MVP contract for the work-card screen. It covers three requests: uploading a work-card URL for
 * an enterprise, loading companies filtered by type codes, and obtaining file upload URLs. Each
 * request has its own success callback, and company-list failure has a separate callback that
 * carries no message.
 */
package com.wallet.app.mywallet.main.workcard;

import com.talrator.tu.base.base.BasePresenter;
import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.CompanyListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

public class CardContact {

    interface View extends BaseView {

        void uploadWorkCardSuccess();

        void getCompanyListSuccess(CompanyListResBean body);

        void getCompanyListFailed();

        void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp result);

        void error(String message);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 上传工牌到业务后台
         * @param workCardUrl 工牌url地址
         */
        void uploadWorkCard(long entId,String workCardUrl);

        /**
         * Each int is a type code used to filter the returned companies.
         */
        void getCompanyList(int[] spTypeList);

        void getAliyunUploadFileUrls(int bizCode, int uploadFileType, String uploadFileName);

    }

}
