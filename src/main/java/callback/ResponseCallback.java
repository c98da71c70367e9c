package callback;

/**
 * 接口结果回调：WalletApi 的每个方法收到一个成功回调和一个 Throwable 失败回调。
 */
public interface ResponseCallback<T> {
    void onResult(T result);
}
