// Stand-in for the image selector com.ufo.imageselector.DWImages, which no registry serves. It
// hands the pick to the system's image chooser and copies the chosen images into the app cache,
// so callers get plain file paths.
package com.ufo.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DWImages {

    private static final String TAG = "DWImages";
    /** Request code of the chooser; parserResult ignores every other result. */
    public static final int REQUEST_CODE = 7001;

    private static int pendingMax = 1;
    private static Context appContext;

    public interface GetImagesCallback {
        void onResult(List<String> paths);
    }

    /**
     * Opens the system image chooser. selected images are already chosen elsewhere and count
     * against max, the most images the caller wants.
     */
    public static void getImages(Activity activity, int selected, int max) {
        appContext = activity.getApplicationContext();
        pendingMax = Math.max(1, max - selected);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, pendingMax > 1);
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE);
    }

    /**
     * Reads the chooser's answer. For any other request code nothing happens; a cancelled pick
     * gives an empty list.
     */
    public static void parserResult(int requestCode, Intent data, GetImagesCallback callback) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (paths.size() >= pendingMax) {
                break;
            }
            String path = toLocalFile(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        callback.onResult(paths);
    }

    private static String toLocalFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext == null) {
            return null;
        }
        File out = new File(appContext.getCacheDir(), "dwimages_" + System.nanoTime() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "copy failed: " + uri, e);
            return null;
        }
    }
}
