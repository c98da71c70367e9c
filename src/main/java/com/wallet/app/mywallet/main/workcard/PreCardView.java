/*
 * Callbacks PreCardPresenter calls on its screen on top of BaseView: company list results, upload
 * target results and the final work-card registration outcome.
 */
package com.wallet.app.mywallet.main.workcard;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.CompanyListResBean;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

interface PreCardView extends BaseView {
    void getCompanyListSuccess(CompanyListResBean response);

    void getCompanyListFailed();

    void uploadWorkCardSuccess();

    void error(String error);

    void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp rsp);
}
