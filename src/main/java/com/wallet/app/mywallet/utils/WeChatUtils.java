/*
 * Launches a WeChat mini program through the WeChat Open SDK by sending one launch request per
 * call.
 */
package com.wallet.app.mywallet.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信工具
 */
public class WeChatUtils {


    /**
     * Delegates to the four-argument version with an empty path.
     */
    public static void openMiniProgram(Context context, String appId, String originId) {
        openMiniProgram(context, appId, originId, "");
    }

    /**
     * @param context
     * @param appId    应用id
     * @param originId 小程序原始id
     * @param path     跳转小程序的路径
     */
    public static void openMiniProgram(Context context, String appId, String originId, String path) {
        // A new IWXAPI is created for appId on every call; originId, not appId, selects the mini
        // program through userName.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId;
        req.path = path;
        //正式版:0
        req.miniprogramType = 0;
        wxApi.sendReq(req);
    }
}
