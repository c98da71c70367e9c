package upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 阿里云 OSS 上传: 每个文件用一次 HTTP PUT 传到服务器给出的预签名地址
 * (Aliyun/GetUploadFileUrls 的 FileUrl), 不需要 OSS SDK 和密钥.
 */
public class AliyunUploader {

    /** code of a failed upload (0 is success) */
    private static final int CODE_FAILED = -1;

    private static AliyunUploader instance;

    private final OkHttpClient client;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AliyunUploader() {
        this.client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The context is not kept: the pre-signed URLs need nothing from it.
     */
    public static synchronized AliyunUploader getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunUploader();
        }
        return instance;
    }

    /**
     * Uploads the files one after another off the main thread. On success the callback gets code 0
     * and the object names (FileObj) of the files, in the order given: that is what the app sends
     * back to the server. The first failure stops the run and reports CODE_FAILED.
     */
    public void upload(final List<UploadFileInfo> files, final UploadCallback<ArrayList<String>> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> objects = new ArrayList<>();
                try {
                    for (UploadFileInfo info : files) {
                        put(info);
                        objects.add(info.getFileObj());
                    }
                    deliver(callback, 0, "success", objects);
                } catch (Exception e) {
                    deliver(callback, CODE_FAILED, String.valueOf(e.getMessage()), null);
                }
            }
        });
    }

    private void put(UploadFileInfo info) throws IOException {
        if (TextUtils.isEmpty(info.getFileUrl())) {
            throw new IOException("no upload url");
        }
        File file = new File(info.getLocalPath());
        if (!file.isFile()) {
            throw new IOException("file not found: " + info.getLocalPath());
        }
        // The URL is signed for this content type, so the PUT must carry the same one.
        MediaType type = TextUtils.isEmpty(info.getContentType()) ? null : MediaType.parse(info.getContentType());
        Request request = new Request.Builder()
                .url(info.getFileUrl())
                .put(RequestBody.create(type, file))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed: HTTP " + response.code());
            }
        }
    }

    private void deliver(final UploadCallback<ArrayList<String>> callback, final int code, final String msg,
                         final ArrayList<String> data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(code, msg, data);
            }
        });
    }
}
