package storage;

import java.io.File;

public class FileUtils {

    /**
     * 确保目录存在: 不存在时逐级创建. 目录已存在或创建成功时返回 true.
     */
    public static boolean ensureDir(String dirPath) {
        File dir = new File(dirPath);
        if (dir.isDirectory()) {
            return true;
        }
        return dir.mkdirs() || dir.isDirectory();
    }
}
