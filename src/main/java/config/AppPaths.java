package config;

import android.content.Context;
import android.os.Environment;

import com.talrator.tu.base.app.App;

import java.io.File;

public class AppPaths {

    /**
     * 照片保存目录: 应用专属的图片目录 (无需存储权限), 以 "/" 结尾, 调用方直接拼接文件名.
     */
    public static String imageDir = resolveImageDir();

    private static String resolveImageDir() {
        Context cx = App.getInstance();
        File dir = cx.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // 外部存储不可用时退回内部存储
            dir = new File(cx.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
