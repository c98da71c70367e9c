/*
 * Lists the SDK's error conditions, each pairing a numeric code with a Chinese message read
 * through getCode and getMessage. The codes fall into bands: 10xxx for local permission, album,
 * connection, configuration and model problems, 201xx for failed requests, 202xx for bad
 * server-side parameters, and 30xxx for faults the service reports.
 */
package com.alrarex.ai.error;

/**
 * Declaration order is not numeric (10200 is declared after 30000), so ordinal() does not follow
 * the code; compare constants by getCode. Each code appears once, so a code maps back to exactly
 * one constant.
 */
public enum ErrorCode {
    AIERROR_HAS_NO_PERMISSION(10000, "存储权限未被授予"),
    REQUEST_FAIL(20100, "请求出错，请检查网络"),
    SERVER_TIMEFILTER_AIERROR(20200, "服务器参数 max_scan_days 配置错误"),
    SERVER_WIDTHFILLTER_AIERROR(20201, "服务器参数 min_scan_photo_width 配置错误"),
    SERVER_HEIGHTFILLTER_AIERROR(20202, "服务器参数 min_scan_photo_height 配置错误"),
    SERVER_ORDERFILLTER_AIERROR(20203, "服务器参数 timeOrderType 配置错误"),
    SERVER_RECOGNIZEPHOTOSIZE_AIERROR(20204, "服务器参数 photo_classify_input_size 配置错误"),
    SERVER_UPLOADTHUMBSIZE_AIERROR(20205, "服务器参数 photo_upload_size 配置错误"),
    SERVER_FINISHHANDLERCLASS_AIERROR(20206, "服务器参数 finish_handler_class 配置错误"),

    NMDErrorUnknown(30000, "未知错误"),
    NMDErrorAccessDeniedAlbum(10200, "用户拒绝访问相册"),
    NMDErrorRestrictedAlbum(10201, "用户限制相访问权限"),
    NMDErrorAlbumContentNone(10202, "相册内容为空"),
    NMDErrorNotConnectedToHost(10101, "无法连接到服务器"),
    NMDErrorFinishTaskFail(10203, "完成请求错误"),
    NMDErrorAIRecognizeFail(10206, "图像识别为空"),

     NMDErrorMissingParameter(30002, "缺少参数"),
     NMDErrorTaskTypeNotBeNil(30001, "taskType不能为空"),
     NMDErrorTaskTypeNotExist(30004, "taskType不存在"),
     NMDErrorInvalidApiKey(30012, "无效的APIkey"),
     NMDErrorInvalidTaskToken(30018, "TaskToken为空"),
     NMDErrorNotApiKeyAndHost(10100, "未配置APIkey和Host"),
     NMDErrorInvalidSecret(30013, "无效的Secret"),
     NMDErrorApiKeySecretNotMatch(30014, "ApiKey 或 Secret不匹配"),
     NMDErrorResultUnavailable(30101, "该task暂未生成结果"),
     NMDErrorUnsupportedDevice(30017, "不支持设备"),
     NMDErrorUnauthorizedTaskType(30011, "taskType未签约"),


     NMDErrorModelInitFail(10204, "模型初始化失败"),
     NMDErrorModelUploadTerminateFail(10205, "terminate异常上报失败"),
     NMDErrorModelPathNull(10207, "模型路径为空");

    private int code;
    private String message;

    /**
     * Both values are set once per constant here and nothing in this file reassigns them.
     */
    ErrorCode(int code, String msg) {
        this.code = code;
        this.message = msg;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }
}
