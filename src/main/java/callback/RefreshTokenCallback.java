package callback;

import com.wallet.app.mywallet.entity.resmodle.RefreshTokenRes;

/**
 * TokenRefresher 的结果回调，在刷新线程上执行，不在主线程。
 */
public interface RefreshTokenCallback {
    /** 刷新成功，res 里是新的 token 和过期时间（秒） */
    void onSuccess(RefreshTokenRes res);

    /** 请求失败（网络错误或非 2xx），res 里是错误码和描述 */
    void onFailure(RefreshTokenRes res);

    /** 服务器拒绝刷新（990002），需要重新登录 */
    void onTokenRejected();
}
