package com.wallet.app.mywallet.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.wallet.app.mywallet.entity.eventbus.ApplyRemitEventBean;
import com.wallet.app.mywallet.utils.DataResourceCache;

import org.greenrobot.eventbus.EventBus;

/**
 * 相册授信：started by ApplyActivity after the user agreed. The album authorisation runs on the
 * vendor's on-device recognizer (com.alrarex.normandyai.AlbumRecognition, which needs the native
 * library libNormandyAI) and its upload service; only after that does the org hold a task result
 * to report through InsertAlbumRemitResult. Neither the native library nor the vendor service is
 * part of this build, so the authorisation is reported as not done: the "授权中" mark
 * (DataResourceCache index 1) is cleared and ApplyRemitEventBean(false) is posted, on which
 * ApplyActivity shows its failure dialog and reloads. Nothing is reported to the server.
 */
public class ApplyAlbumRemitService extends Service {
    private static final String TAG = "ApplyAlbumRemitService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.w(TAG, "album authorisation unavailable: no recognizer or vendor service in this build");
        DataResourceCache.getInstance().setIndex(0);
        EventBus.getDefault().post(new ApplyRemitEventBean(false));
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
