/*
 * Callbacks the retry presenter makes to its screen: job-info load, final submit, upload-slot
 * result and stored-image URL. Upload-slot failures have no method of their own and reach the view
 * through the inherited showError.
 */
package com.wallet.app.mywallet.main.idcard;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetCurrentJobInfoResBean;
import com.wallet.app.mywallet.entity.resmodle.GetOssFileUrlRsp;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

interface IdCardRetryView extends BaseView {

    void getCurrentJobInfoSuccess(GetCurrentJobInfoResBean bean);

    void getCurrentJobInfoError(String msg);

    void uploadSuccess();

    void uploadFailed(String msg);

    void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp response);

    void getOssFileUrlSuccess(GetOssFileUrlRsp res);

    void getOssFileUrlError(String msg);
}
