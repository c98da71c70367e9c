package com.wallet.app.mywallet.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MiniProgramLauncher {
    
    /**
     * 拉起微信小程序
     * @param context 上下文
     * @param appId 微信开放平台的AppID
     * @param miniProgramId 小程序的原始ID
     */
    public static void launchMiniProgram(Context context, String appId, String miniProgramId) {
        launchMiniProgramWithPath(context, appId, miniProgramId, "");
    }
    
    /**
     * 拉起微信小程序并指定页面路径
     * @param context 上下文
     * @param appId 微信开放平台的AppID
     * @param miniProgramId 小程序的原始ID
     * @param path 小程序页面路径
     */
    public static void launchMiniProgramWithPath(Context context, String appId, String miniProgramId, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 正式版
        api.sendReq(req);
    }
}
