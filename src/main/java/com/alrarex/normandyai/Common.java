/*
 * Plain integer constants shared by the NormandyAI bindings, in four groups: preset types, result
 * codes, pixel formats and log levels. The class holds no state or logic, and every group except
 * the result codes counts up from zero, so a bare value means nothing without its group.
 */
package com.alrarex.normandyai;

public class Common {
    // type
    public static final int NA_PREST_CPU_FLOAT32_ST = 0;
    /**
     * Preset values run from 0 to 4 with no gaps.
     */
    public static final int NA_PREST_CPU_FLOAT32_MT = 1;
    public static final int NA_PREST_CPU_INT16_ST = 2;
    public static final int NA_PREST_CPU_INT16_MT = 3;
    public static final int NA_PREST_GPU_FLOAT32 = 4;

    // result code
    public static final int NAEC_OK = 0;                        // 正常
    /**
     * Every failure code is negative and NAEC_OK is the only zero, so a sign test separates
     * success from all failures.
     */
    public static final int NAEC_ALG_ERROR = -660000;           // 算法内部错误
    public static final int NAEC_INIT_ERROR = -660001;          // 算法初始化失败
    public static final int NAEC_INPUT_ERROR = -660002;         // 输入参数错误
    /**
     * Failure codes are grouped by the hundreds digit of their magnitude: 0 general, 1 file, 2
     * image, 3 path and JSON, 4 video, 5 model, 6 segmentation; for example -660202 is group 2,
     * item 2.
     */
    public static final int NAEC_FILE_OPEN = -660101;           // 本地路径错误无法打开
    public static final int NAEC_FILE_EXIST = -660102;          // 本地文件不存在
    public static final int NAEC_FILE_TYPE = -660103;           // 本地文件格式错误
    public static final int NAEC_FILE_WGET = -660104;           // 文件下载失败
    public static final int NAEC_IMAGE_NULL = -660201;          // 图像数据为空
    public static final int NAEC_IMAGE_SIZE = -660202;          // 图像尺寸错误
    public static final int NAEC_IMAGE_TYPE = -660203;          // 图像数据格式错误
    public static final int NAEC_URL_NULL = -660301;            // 文件路径为空
    public static final int NAEC_URL_TYPE = -660302;            // 文件路径格式有误
    public static final int NAEC_JSON_NULL = -660303;           // json数据为空
    public static final int NAEC_JSON_TYPE = -660304;           // json数据格式有误
    public static final int NAEC_VIDEO_ERROR = -660401;
    public static final int NAEC_VIDEO_TYPE = -660403;
    public static final int NAEC_MODEL_ERROR = -660501;
    public static final int NAEC_MODEL_TYPE = -660503;
    public static final int NAEC_SEG_NO_PERSON = -660601; //图片不包含人

    // bitmap format
    public static final int NA_PIX_FMT_GRAY8 = 0;               // 单通道灰度图
    public static final int NA_PIX_FMT_YUV420P = 1;             // YUV420P 3通道实际为单通道半高
    public static final int NA_PIX_FMT_NV12 = 2;                // YUV420SP 2通道实际为单通道半高
    public static final int NA_PIX_FMT_NV21 = 3;                // YUV420SP 2通道实际为单通道半高交替UV
    /**
     * Formats 4 to 8 are packed pixels that differ in channel order and alpha; BGRA8888 and
     * RGBA8888 take four bytes per pixel, BGR888 and RGB888 three.
     */
    public static final int NA_PIX_FMT_BGRA8888 = 4;             // BGRA8888
    public static final int NA_PIX_FMT_BGR888 = 5;              // BGR888
    public static final int NA_PIX_FMT_RGBA8888 = 6;            // RGBA8888
    public static final int NA_PIX_FMT_RGB888 = 7;             // RGB888
    public static final int NA_PIX_FMT_ARGB888 = 8;             // ARGB888

    // log class
    public static final int NA_LOG_LV_NONE = 0;
    /**
     * Levels rise in severity from VERBOSE at 1 to FATAL at 6, with NONE at 0 below them all.
     */
    public static final int NA_LOG_LV_VERBOSE = 1;
    public static final int NA_LOG_LV_DEBUG = 2;
    public static final int NA_LOG_LV_INFO = 3;
    public static final int NA_LOG_LV_WARN = 4;
    public static final int NA_LOG_LV_ERROR = 5;
    public static final int NA_LOG_LV_FATAL = 6;
}
