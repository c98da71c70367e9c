package com.wallet.app.mywallet.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.wallet.app.mywallet.entity.eventbus.OffClockEventBean;
import com.wallet.app.mywallet.entity.reqmodle.ZxxOfflineClockBean;
import com.wallet.app.mywallet.entity.reqmodle.ZxxOfflineClockReqBean;
import com.wallet.app.mywallet.utils.RecentItemsList;
import com.wallet.app.mywallet.utils.SerializedPrefsStore;

import org.greenrobot.eventbus.EventBus;

import app.util.DeviceUtil;

/**
 * 离线打卡上传：SignActivity keeps the clocks that failed to send in prefs
 * (SerializedPrefsStore.getOfflineClockList). An alarm starts this service now and then; when the
 * network is up and clocks are waiting, it uploads them all in one request, clears the list on
 * success and posts OffClockEventBean(true) so the home calendar reloads. On failure the list is
 * kept for the next run.
 */
public class OutlineClockService extends Service implements UploadView {
    private static final String TAG = "OutlineClockService";
    private static final long INTERVAL = AlarmManager.INTERVAL_FIFTEEN_MINUTES;

    private OfflineClockPresenter presenter;

    /**
     * isOn true arms a repeating alarm that starts this service (first run at once); false cancels it.
     */
    public static void setServiceAlarm(Context context, boolean isOn) {
        Intent intent = new Intent(context, OutlineClockService.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, flags);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        if (isOn) {
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(),
                    INTERVAL, pendingIntent);
        } else {
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (presenter != null) {
            // An upload is still running; it stops the service when it ends.
            return START_NOT_STICKY;
        }
        RecentItemsList<ZxxOfflineClockBean> offlineClocks = SerializedPrefsStore.getOfflineClockList(this);
        if (!DeviceUtil.isNetworkAvailable() || offlineClocks.size() <= 0) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        ZxxOfflineClockReqBean.ClockRecord[] records = new ZxxOfflineClockReqBean.ClockRecord[offlineClocks.size()];
        for (int i = 0; i < offlineClocks.size(); i++) {
            ZxxOfflineClockBean clock = offlineClocks.get(i);
            ZxxOfflineClockReqBean.ClockRecord record = new ZxxOfflineClockReqBean.ClockRecord();
            record.setClockTime(clock.getClockTime());
            record.setType(clock.getType());
            record.setLat(clock.getLat());
            record.setLnt(clock.getLnt());
            record.setWorkAddress(clock.getWorkAddress());
            record.setDevice(clock.getDevice());
            records[i] = record;
        }
        presenter = new OfflineClockPresenter();
        presenter.attachView(this);
        presenter.uploadOfflineClock(records.length, records);
        return START_NOT_STICKY;
    }

    @Override
    public void uploadSuccess() {
        // RecentItemsList has no clear(), so an empty list is stored in its place.
        SerializedPrefsStore.saveOfflineClockList(this, new RecentItemsList<ZxxOfflineClockBean>());
        EventBus.getDefault().post(new OffClockEventBean(true));
        finishUpload();
    }

    @Override
    public void uploadError(String e) {
        Log.w(TAG, "offline clock upload failed: " + e);
        finishUpload();
    }

    @Override
    public void showError(String errorMsg) {
        Log.w(TAG, "offline clock upload: " + errorMsg);
    }

    private void finishUpload() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }
}
