package com.wallet.app.mywallet.entity.resmodle;

/**
 * Answer of ZXX_Activity/GetAppBanners; no caller reads it.
 */
public class GetAppBannersRsp {
}
