/*
 * Callbacks the presenter uses to deliver a message list or an error message.
 */
package com.wallet.app.mywallet.setting.newscenter;

import com.talrator.tu.base.base.BaseView;
import com.wallet.app.mywallet.entity.resmodle.MessageResBean;

interface NewsCenterView extends BaseView {
    void getMessageList (MessageResBean res);
    void error(String msg);
}
