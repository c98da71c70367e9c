/*
 * Callbacks for the complaint screen: upload URLs received, and complaint submission succeeded or
 * failed with a message.
 */
package com.wallet.app.mywallet.main.complain;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.GetUploadFileUrlsRsp;

interface ComplainView extends BaseView {

    /**
     * 获取上传文件的url成功
     */
    void getAliyunUploadFileUrlsSuccess(GetUploadFileUrlsRsp resBean);

    /**
     * 申请补签成功
     */
    void commitComplainSuccess();

    /**
     * 申请补签失败
     */
    void commitComplainError(String msg);

}
