/*
 * Callbacks from IdCardUploadPresenter: the upload-slot result first, then the submit's success or
 * its error message.
 */
package com.wallet.app.mywallet.main.idcard;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

interface IdCardUploadView extends BaseView {

    void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp response);

    void uploadSuccess();

    void uploadError(String msg);
}
