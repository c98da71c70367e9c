package com.wallet.app.mywallet.entity.resmodle;

import java.io.Serializable;

/**
 * 上传身份证返回bean
 */

public class UploadIDCardResBean implements Serializable {
}
