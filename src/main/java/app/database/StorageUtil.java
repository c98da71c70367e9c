/*
 * Picks a database directory on external storage when it is mounted, and otherwise under the
 * context cache directory, and creates files in it on demand. getDatabaseDir resolves the
 * directory once and keeps it in a static field. The folder name depends on whether the static
 * context is set.
 */
package app.database;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 内部/外部存储设备统一封装类
 */
class StorageUtil {
    private static File databaseDir = null;
    private final static String separator = File.separator;
    private static Context context;

    public static File getDatabaseDir() {
        if (null == databaseDir) {
            // Resolved only on the first call; later calls return the cached File even if the
            // storage state has changed since.
            databaseDir = resolveDir(context, getFolderName() + separator + "database");
        }
        return databaseDir;
    }

    /**
     * 获取文件夹路径
     *
     * @param context 上下文
     * @param folderAppend 自定义文件夹
     */
    private static File resolveDir(Context context, String folderAppend) {
        String storageState = Environment.getExternalStorageState();
        File rootDir = null;
        if (!storageState.equals(Environment.MEDIA_MOUNTED)) {
            //未挂载
            // 未挂载使用内部存储设备 未做剩余空间验证
            rootDir = new File(context.getCacheDir(), folderAppend);
        } else {
            // 已挂载 使用外部存储设备
            rootDir = new File(Environment.getExternalStorageDirectory(), folderAppend);
        }
        // The result of mkdirs is ignored, so the path is returned whether or not the directory
        // could be made.
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        return rootDir;
    }

    /**
     * 创建文件
     * @param directory 文件夹路径
     * @param fileName 文件名称
     */
    public static File getOrCreateFile(File directory, String fileName) {
        File file = new File(directory, fileName);
        // Any exception from createNewFile is printed and swallowed, and the File is returned
        // either way, so callers cannot tell whether it exists.
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 文件夹名称
     */
    private static String getFolderName() {
        // Returns one of two fixed folder names, chosen by whether context has been set.
        return context != null ? "chuanglan" : "chuanglan_shanyan";
    }
}
