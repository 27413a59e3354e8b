/*
 * Gives the app's cache folder path, wraps a path in a File and creates a file's missing parent
 * folders.
 */
package com.milarel.wlhy.driver.util;

import com.milarel.wlhy.driver.app.MyApplication;

import java.io.File;

public class FileUtil {

    /**
     * The app's cache folder, ending with "/".
     */
    public static String getDataPath() {
        return MyApplication.getInstance().getCacheDir().getAbsolutePath() + "/";
    }

    public static File getFile(String path) {
        return new File(path);
    }

    public static void createParentFolder(File file) {
        file.getParentFile().mkdirs();
    }
}
