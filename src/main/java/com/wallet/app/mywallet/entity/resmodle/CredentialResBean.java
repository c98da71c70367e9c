package com.wallet.app.mywallet.entity.resmodle;

/**
 * Answer of Aliyun/WD_ALI_GetAliSTS; no caller reads it.
 */
public class CredentialResBean {
}
