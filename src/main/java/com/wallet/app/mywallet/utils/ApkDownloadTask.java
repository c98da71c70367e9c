/*
 * Downloads an APK through the system DownloadManager and reports its state to the Handler given
 * by the caller, as messages whose what is a DownloadManager status constant. run lowers the
 * thread's priority and calls startDownload, which enqueues a request that saves
 * app-demo-release.apk in the app's external Downloads directory and hands the download id to
 * monitorDownload. That loop queries the download's row again and again and sends a message for
 * each status it reads, with the percent as obj for RUNNING, until it sees SUCCESSFUL or FAILED or
 * a query throws.
 */
package com.wallet.app.mywallet.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.wallet.app.mywallet.R;

import java.io.File;

import app.util.AppInfo;

public class ApkDownloadTask implements Runnable {
    private Context context;
    private String url;
    private Handler handler;

    public ApkDownloadTask(Context context, String url, Handler handler) {
        this.context = context;
        this.url = url;
        this.handler = handler;
    }

    private DownloadManager.Request buildRequest(String url){
        DownloadManager.Request request  = null;
        try {
            // Removing any earlier copy keeps the new download at exactly this name, which is the
            // path AppUpdater reads after success.
            File outFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/app-demo-release.apk");
            if (outFile.exists()){
                outFile.delete();
            }
            AppInfo.init(context) ;
            request = new DownloadManager.Request(Uri.parse(url));
            // With the notification hidden, the user sees progress only through the messages sent
            // to handler.
            request.setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_HIDDEN);
            request.allowScanningByMediaScanner();
            request.setDestinationInExternalFilesDir(
                    context, Environment.DIRECTORY_DOWNLOADS, "app-demo-release.apk");
        } catch (Exception e){
            // Shown from the main thread, as this worker thread has no Looper for the Toast.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, context.getString(R.string.download_address_error)+url, Toast.LENGTH_SHORT).show());
            // Any failure above, such as an unparsable URL or a null external files directory,
            // sends FAILED so the handler closes its dialog, and leaves request null so
            // startDownload enqueues nothing.
            handler.obtainMessage(DownloadManager.STATUS_FAILED).sendToTarget();
        }
        return request;
    }

    private void monitorDownload(long downloadId, DownloadManager manager){
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        boolean isDownloading = true;
        while (isDownloading) {
            try {
                Cursor cursor = manager.query(query);
                if (cursor != null && cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor
                            .getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        case DownloadManager.STATUS_PAUSED:
                            handler.obtainMessage(DownloadManager.STATUS_PAUSED).sendToTarget();
                            break;
                        case DownloadManager.STATUS_PENDING:
                            handler.obtainMessage(DownloadManager.STATUS_PENDING).sendToTarget();
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            final int total_size = cursor.getInt(cursor
                                    .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            final int bytes_so_far = cursor.getInt(cursor
                                    .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            // Example: 524288 of 2097152 bytes gives 0.25 * 100 = 25; while the
                            // total is 0 or negative the result is not a 0 to 100 value.
                            final int percent = (int) (((float) bytes_so_far / (float) total_size) * 100);
                            handler.obtainMessage(DownloadManager.STATUS_RUNNING, percent).sendToTarget();
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            // Only the two final states clear isDownloading; PAUSED, PENDING and
                            // RUNNING keep the loop polling.
                            isDownloading = false;
                            handler.obtainMessage(DownloadManager.STATUS_SUCCESSFUL).sendToTarget();
                            break;
                        case DownloadManager.STATUS_FAILED:
                            isDownloading = false;
                            handler.obtainMessage(DownloadManager.STATUS_FAILED).sendToTarget();
                            break;
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A query error ends polling without sending a final status message.
                break;
            }
        }
    }

    private void startDownload() {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first buildRequest call only tests that a request can be built; enqueue receives a
        // second, newly built request, and each call deletes any existing file first.
        if (buildRequest(url) != null) {
            long downloadId = manager.enqueue(buildRequest(url));
            monitorDownload(downloadId, manager);
        }
    }

    @Override
    public void run() {
        // Background priority makes the scheduler favour foreground threads over this polling
        // loop.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        startDownload();
    }
}
