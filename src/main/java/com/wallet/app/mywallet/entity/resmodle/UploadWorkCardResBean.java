package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;

/**
 * 上传卡
 */

public class UploadWorkCardResBean implements Serializable {
}
