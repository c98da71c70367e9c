/*
 * Stores images on the device: saveImageFromUrl downloads one over HTTP into Pictures/demo, by a
 * direct file write plus a media scan before Android 10 and by a MediaStore insert from Android 10
 * on, and reports the result with toasts posted to the activity's UI thread. saveBytes writes a
 * given byte array to a path unchanged, and scanMediaFile asks the media scanner to index a file.
 */
package com.wallet.app.mywallet.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageSaver {

    /**
     * Network I/O runs on the calling thread, and Android throws NetworkOnMainThreadException on
     * the main thread, so this must run on a worker thread; toasts are posted back through
     * runOnUiThread.
     */
    public static void saveImageFromUrl(Activity activity, String imageUrl) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();

            // 从网络服务器获取输入流，读取图片数据
            inputStream = connection.getInputStream();

            // 根据Android版本获取保存文件路径
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Android 10以下版本，使用公共目录保存
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File imageFolder = new File(dir, "demo");
                if (!imageFolder.exists()) {
                    // mkdir creates only the demo folder, so the public Pictures directory must
                    // already exist.
                    imageFolder.mkdir();
                }
                // The child path "/demo/xjz<millis>.png" resolves under dir, into the demo folder
                // created above.
                File savedImageFile = new File(dir, "/demo/xjz"+System.currentTimeMillis() + ".png");
                outputStream = new FileOutputStream(savedImageFile);

                // 将网络图片写入本地文件系统
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                // 关闭流
                inputStream.close();
                outputStream.close();

                // 提示保存成功，并更新相册，使图片显示在相册中
                activity.runOnUiThread(() -> showSaveSuccessLegacy(activity));
                // Scanning runs after both streams are closed, so the scanner indexes the complete
                // file and it appears in the gallery.
                scanMediaFile(activity, savedImageFile.getAbsolutePath());
            } else {
                // Android 10及以上版本，使用ContentResolver保存
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "xjz" + System.currentTimeMillis() + ".png");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                // From Android 10 this relative path makes the media store place the new row's
                // file under Pictures/demo/.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/demo/");

                Uri imageUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                Uri insertedUri = activity.getContentResolver().insert(imageUri, values);

                // A null insert result means the media store created no row; the opened input
                // stream is left unread and closed in finally.
                if (insertedUri != null) {
                    outputStream = (FileOutputStream) activity.getContentResolver().openOutputStream(insertedUri);

                    // 将网络图片写入媒体库
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }

                    // 关闭流
                    inputStream.close();
                    outputStream.close();

                    // 扫描媒体文件，使图片显示在相册中
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanIntent.setData(insertedUri);
                    activity.sendBroadcast(scanIntent);

                    // 显示保存成功提示
                    activity.runOnUiThread(() -> showSaveSuccess(activity));
                } else {
                    // 保存失败，显示保存失败提示
                    activity.runOnUiThread(() -> showSaveFailure(activity));
                }
            }
        } catch (IOException e) {
            // Only IOException, including MalformedURLException from a bad URL, is caught; other
            // exceptions still propagate after the finally block runs.
            e.printStackTrace();

            // 保存失败，显示保存失败提示
            activity.runOnUiThread(() -> showSaveFailureOnError(activity));
        } finally {
            // The streams are closed again here to cover failures mid-copy; closing an already
            // closed stream has no effect.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void showSaveSuccess(Activity activity) {
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
    }

    private static void showSaveFailure(Activity activity) {
        Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
    }

    private static void showSaveSuccessLegacy(Activity activity) {
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
    }

    private static void showSaveFailureOnError(Activity activity) {
        Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * 把调用方已压缩好的数据原样写到 path. 写成功返回 true.
     */
    public static boolean saveBytes(byte[] data, String path) {
        FileOutputStream outputStream = null;
        try {
            // The file is created or truncated; a missing parent directory raises
            // FileNotFoundException, which is returned as false.
            outputStream = new FileOutputStream(path);
            outputStream.write(data);
            outputStream.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    // A failure while closing is only printed; the true already chosen in the try
                    // block is still returned.
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void scanMediaFile(Context context, String filePath) {
        // A null MIME array lets the scanner infer the type from the file extension; the
        // completion callback does nothing.
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, ImageSaver::onMediaScanCompleted);
    }

    private static void onMediaScanCompleted(String path, Uri uri) {

    }


}
