package com.wallet.app.mywallet.entity.reqmodle;

/**
 * Has no fields or methods, so it carries no data of its own.
 */
public class GetRetrunFeeListReqBean {
}
