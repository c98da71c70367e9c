package com.wallet.app.mywallet.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.alrarex.ai.error.ErrorCode;
import com.alrarex.ai.model.ModelConfig;
import com.alrarex.ai.model.PhotoType;
import com.alrarex.ai.thread.RecognitionThread;
import com.alrarex.ai.thread.RecognitionThreadFactory;
import com.alrarex.normandyai.AlbumRecognition;
import com.alrarex.normandyai.Common;
import com.google.gson.JsonObject;
import com.wallet.app.mywallet.entity.eventbus.ApplyRemitEventBean;
import com.wallet.app.mywallet.http.ZxxRetrofitHelper;
import com.wallet.app.mywallet.utils.DataResourceCache;
import com.wallet.app.mywallet.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 相册授信：started by ApplyActivity after the user agreed. On a RecognitionThread it runs the
 * on-device album recognizer (com.alrarex.normandyai.AlbumRecognition, native library
 * libNormandyAI) over the newest photos and sums up their labels and kinds; the summary goes to
 * the server with InsertAlbumRemitResult under a new task token, and the org's result for that
 * task is read back with sdkapi/getResultForOrg. Whatever the outcome, the "授权中" mark
 * (DataResourceCache index 1, set by ApplyActivity) is cleared, ApplyRemitEventBean(success) is
 * posted (ApplyActivity shows the result and reloads) and the service stops.
 */
public class ApplyAlbumRemitService extends Service implements RemitResultView {
    private static final String TAG = "ApplyAlbumRemitService";
    /** the SDK key and org account sent to getResultForOrg */
    private static final String API_KEY = "YOUR_API_KEY";
    private static final String ORG_ACCOUNT = "zxx";
    /** remit type of the album source (web sources are 2..5, see ApplyWebActivity) */
    private static final int REMIT_ALBUM = 1;
    /** how many of the newest photos are recognized */
    private static final int MAX_PHOTOS = 200;
    /** photos are decoded down to about this size for the recognizer */
    private static final int INPUT_SIZE = 224;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new RecognitionThreadFactory());
    private final RemitResultPresenterImpl presenter = new RemitResultPresenterImpl();
    private Handler mainHandler;
    private String taskToken;
    private int lastStartId;
    private boolean running;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(Looper.getMainLooper());
        presenter.attachView(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        // one authorisation at a time; a second start while one runs waits for its result
        if (!running) {
            running = true;
            executor.execute(this::recognize);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        executor.shutdownNow();
        super.onDestroy();
    }

    /** Runs on the RecognitionThread. */
    private void recognize() {
        RecognitionThread thread = (RecognitionThread) Thread.currentThread();
        thread.setTimestamp(System.currentTimeMillis());

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            finish(false, ErrorCode.AIERROR_HAS_NO_PERMISSION);
            return;
        }

        AlbumRecognition recognition;
        long id;
        try {
            recognition = new AlbumRecognition();
            thread.setAlbumRecognition(recognition);
            String modelPath = new File(getFilesDir(), ModelConfig.getAlbumModelName()).getAbsolutePath();
            id = recognition.createAlbumRecognitionInstance(modelPath, Common.NA_PREST_CPU_FLOAT32_MT);
        } catch (LinkageError e) {
            // the native library (libNormandyAI) is not there
            Log.w(TAG, "album recognizer unavailable: " + e);
            finish(false, ErrorCode.NMDErrorModelInitFail);
            return;
        }
        if (id == 0) {
            finish(false, ErrorCode.NMDErrorModelInitFail);
            return;
        }

        JsonObject summary;
        try {
            recognition.setAlbumRecognitionParams(id, AlbumRecognition.NA_ALBUM_LOG_LEVEL, Common.NA_LOG_LV_NONE);
            recognition.setAlbumRecognitionParams(id, AlbumRecognition.NA_ALBUM_TOP_N, 1f);
            List<String> photos = newestPhotos();
            if (photos.isEmpty()) {
                finish(false, ErrorCode.NMDErrorAlbumContentNone);
                return;
            }
            summary = summarize(recognition, id, photos, thread.getTimestamp());
        } finally {
            recognition.destoryAlbumRecognitionInstance(id);
        }
        if (summary.get("photoCount").getAsInt() == 0) {
            finish(false, ErrorCode.NMDErrorAIRecognizeFail);
            return;
        }

        taskToken = UUID.randomUUID().toString().replace("-", "");
        String rawData = summary.toString();
        mainHandler.post(() -> presenter.insertAlbumRemit(REMIT_ALBUM, taskToken, rawData));
    }

    /** Label and kind counts of the photos the recognizer could read. */
    private JsonObject summarize(AlbumRecognition recognition, long id, List<String> photos, long timestamp) {
        String[] labels = recognition.getAlbumRecognitionLabels(id);
        Map<String, Integer> labelCounts = new LinkedHashMap<>();
        Map<String, Integer> typeCounts = new LinkedHashMap<>();
        int count = 0;
        for (String path : photos) {
            Bitmap bitmap = decode(path);
            if (bitmap == null) {
                continue;
            }
            float[] scores = recognition.albumRecognitionActionBitmap(id, bitmap);
            bitmap.recycle();
            if (scores == null || scores.length == 0) {
                continue;
            }
            int best = 0;
            for (int i = 1; i < scores.length; i++) {
                if (scores[i] > scores[best]) {
                    best = i;
                }
            }
            String label = labels != null && best < labels.length ? labels[best] : String.valueOf(best);
            labelCounts.put(label, labelCounts.containsKey(label) ? labelCounts.get(label) + 1 : 1);
            String type = photoType(path).getPhotoType();
            typeCounts.put(type, typeCounts.containsKey(type) ? typeCounts.get(type) + 1 : 1);
            count++;
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("photoCount", count);
        JsonObject labelJson = new JsonObject();
        labelCounts.forEach(labelJson::addProperty);
        summary.add("labels", labelJson);
        JsonObject typeJson = new JsonObject();
        typeCounts.forEach(typeJson::addProperty);
        summary.add("photoTypes", typeJson);
        summary.addProperty("modelVersion", recognition.getAlbumModelVersion(id));
        summary.addProperty("libraryVersion", recognition.getAlbumLibraryVersion(id));
        summary.addProperty("timestamp", timestamp);
        return summary;
    }

    /** The newest photos' file paths, at most MAX_PHOTOS. */
    private List<String> newestPhotos() {
        List<String> paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return paths;
        }
        try {
            while (cursor.moveToNext() && paths.size() < MAX_PHOTOS) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    paths.add(path);
                }
            }
        } finally {
            cursor.close();
        }
        return paths;
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= INPUT_SIZE && options.outHeight / (sample * 2) >= INPUT_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static PhotoType photoType(String path) {
        String p = path.toLowerCase();
        if (p.contains("screenshot")) {
            return PhotoType.SCREENSHOT;
        } else if (p.contains("/dcim/camera/")) {
            return PhotoType.BACK_CAMERA;
        }
        return PhotoType.OTHERS;
    }

    /** Reads back the org's result of this task: the authorisation is done when the org holds it. */
    @Override
    public void insertAlbumRemitResultSuccess() {
        ZxxRetrofitHelper.getNetApi().getResultForOrg(API_KEY, ORG_ACCOUNT, taskToken)
                .compose(RxUtils.applySchedulers())
                .subscribe(result -> finish(true, null),
                        e -> finish(false, ErrorCode.NMDErrorResultUnavailable));
    }

    @Override
    public void insertAlbumRemitResultFailed(String msg) {
        Log.w(TAG, "InsertAlbumRemitResult refused: " + msg);
        finish(false, ErrorCode.NMDErrorFinishTaskFail);
    }

    @Override
    public void insertUserRemitInfoSuccess() {
    }

    @Override
    public void insertUserRemitInfoFailed(String msg) {
    }

    @Override
    public void showError(String msg) {
        finish(false, ErrorCode.REQUEST_FAIL);
    }

    /** Ends the authorisation on the main thread: clears the in-progress mark, reports, stops. */
    private void finish(boolean success, ErrorCode error) {
        mainHandler.post(() -> {
            if (error != null) {
                Log.w(TAG, "album authorisation failed: " + error.getCode() + " " + error.getMessage());
            }
            running = false;
            DataResourceCache.getInstance().setIndex(0);
            EventBus.getDefault().post(new ApplyRemitEventBean(success));
            stopSelf(lastStartId);
        });
    }
}
