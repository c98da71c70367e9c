package com.wallet.app.mywallet.entity.resmodle;

/**
 * 工时登记返回数据
 */

public class SetWorkHourResBean {
}
