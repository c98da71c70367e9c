/*
 * Builds a destination for a captured photo. On Android 10 and later it is a new, empty MediaStore
 * image entry. On older versions it is a timestamped JPEG path under the app's external pictures
 * folder, exposed through a FileProvider content Uri on Android 7 and later or as a plain file Uri
 * before that. getImageUri picks between createMediaUri and createImageFile using the SDK level
 * cached in a static field. openCamera separately opens the legacy Camera, returning null on
 * failure.
 */
package com.wallet.app.mywallet.camera.camera;

import android.content.ContentValues;
import android.content.Context;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class CameraHelper {

    /**
     * Evaluated once, when the class loads.
     */
    private static boolean isAndroidQOrLater =
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q);

    public static Uri createMediaUri(Context app) {
        // 获取sd卡的状态，判断sd卡是否可用
        String state = Environment.getExternalStorageState();
        // 如果sd卡状态 == 挂载
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // Inserting empty ContentValues creates a blank image row and returns its content Uri
            // for the picture to be written into. ContentResolver.insert may return null if the
            // row cannot be created.
            return app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());

        }
        // sd卡不可用，插入内部存储的媒体库

        return app.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
    }

    /**
     * Only the subfolder is created here, not the image file itself. Example: dir "ids" at
     * 1700000000000 ms gives <pictures>/ids/ids1700000000000.jpg.
     */
    public static File createImageFile(Context app,String dir) {
        File external =app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File d =new File(external+"/"+dir);
        if(!d.exists()){
            d.mkdir();
        }
        String name =dir + System.currentTimeMillis()+".jpg";
        File image= new File(external+"/"+dir+"/"+name);

        return image;
    }

    public static Uri getImageUri(Context app,String dir) {
        File file = null;
        Uri imageUri = null;
        if (isAndroidQOrLater) {
            imageUri = createMediaUri(app);

        } else {
            file = createImageFile(app,dir);
            if (file != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(
                            app, app.getPackageName() + ".fileprovider", file);
                } else {
                    imageUri = Uri.fromFile(file);
                }
            }
        }

        return imageUri;
    }


    /**
     * 开启相机
     *
     * @return the camera
     */
    public static Camera openCamera() {
        Camera camera = null;
        // Every exception is swallowed, so a null return is the caller's only sign that the camera
        // could not be opened.
        try {
            camera = Camera.open();
        } catch (Exception e) {

        }
        return camera;
    }
}
