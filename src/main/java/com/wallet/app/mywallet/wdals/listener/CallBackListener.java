package com.wallet.app.mywallet.wdals.listener;

import com.wallet.app.mywallet.wdals.pojo.WdAlsBean;

public interface CallBackListener {
    void success(WdAlsBean result);
    void faild(String msg);
}
