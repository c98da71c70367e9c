package com.wallet.app.mywallet.entity.resmodle;

/**
 * Answer of ZXX_ReturnFeeBill/CurrentReturnFeeInfo; no caller reads it.
 */
public class CurrentReturnFeeInfoRspBean {
}
