package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;

/**
 * 上传银行卡
 */

public class UploadBankCardResBean implements Serializable{
}
