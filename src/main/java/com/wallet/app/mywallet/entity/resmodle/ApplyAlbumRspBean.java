package com.wallet.app.mywallet.entity.resmodle;

/**
 * Answer of sdkapi/getResultForOrg; no caller reads it.
 */
public class ApplyAlbumRspBean {
}
