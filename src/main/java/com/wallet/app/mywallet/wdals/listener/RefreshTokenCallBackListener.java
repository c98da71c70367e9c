package com.wallet.app.mywallet.wdals.listener;

import com.wallet.app.mywallet.entity.resmodle.RefreshTokenRes;

public interface RefreshTokenCallBackListener {
    void success(RefreshTokenRes refreshTokenRes);
    void faild(RefreshTokenRes refreshTokenRes);
    void goLogin();
}
