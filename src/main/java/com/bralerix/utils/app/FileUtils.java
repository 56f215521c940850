/*
 * Keeps one app storage directory in a static field and builds paths from it, and copies directory
 * trees. Call initSdcardPath before getWallpaperDir, because until then the cached path is null.
 */
package com.bralerix.utils.app;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;

@Deprecated
public class FileUtils {
    /**
     * Set once by initSdcardPath and kept for the life of the class; later calls ignore their
     * context.
     */
    private static String SDCARDPath;

    @Deprecated
    private static File getDictCacheFile(String fileName) {
        // With a null parent, java.io.File uses the child name alone, giving a relative path.
        return new File(SDCARDPath, fileName);
    }

    @Deprecated
    public static File getWallpaperDir() {
        return getDictCacheFile("_wallpapers_");
    }

    /**
     * Copy a directory
     *
     * @param srcDir  the source directory
     * @param destDir the dest directory
     * @return true if successful
     */
    public static boolean copy(File srcDir, File destDir) {
        if (!FileUtils2.isFolderExist(srcDir)) {
            return false;
        }
        if (!FileUtils2.isFolderExist(destDir)) {
            // Creates any missing parent directories too.
            if (!destDir.mkdirs()) {
                return false;
            }
        }
        // listFiles returns null on an I/O error, which counts as a failed copy.
        File[] files = srcDir.listFiles();
        if (files == null) {
            return false;
        }
        // The copy does not stop at a failing entry, so a false result can leave a partial copy
        // behind.
        boolean allSuccess = true;
        for (File file : files) {
            if (file.isDirectory()) {
                if (!copy(file, new File(destDir, file.getName()))) {
                    allSuccess = false;
                }
            } else {
                if (!FileUtils2.copy(file, new File(destDir, file.getName()))) {
                    allSuccess = false;
                }
            }
        }
        return allSuccess;
    }

    @Deprecated
    public static String initSdcardPath(Context context) {
        if (SDCARDPath == null) {
            if (isSDCardMounted()) {
                // Uses the external storage root joined with the package name.
                SDCARDPath = Environment.getExternalStorageDirectory().toString() + System.getProperty("file.separator") + context.getPackageName();
            } else {
                File[] dirs = null;
                try {
                    // Any Throwable here is printed and treated as if no directories were found.
                    dirs = ContextCompat.getExternalFilesDirs(context, null);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (dirs != null && dirs.length > 0) {
                    for (int i = 0; i < dirs.length; i++) {
                        File dir = dirs[i];
                        if (dir == null) {
                            continue;
                        }

                        // Takes the first writable directory in array order and returns at once,
                        // so the fallback below is never reached.
                        if (dir.canWrite()) {
                            SDCARDPath = dir.getAbsolutePath();
                            return SDCARDPath;
                        }
                    }
                }

                if (null != context.getFilesDir()) {
                    // Used when no writable app-specific external directory was found.
                    SDCARDPath = "/sdcard/" + context.getPackageName();
                } else {
                    SDCARDPath = "/sdcard/" + context.getPackageName();
                }
            }
        }
        return SDCARDPath;
    }

    public static boolean isSDCardMounted() {
        // Any exception while reading the storage state is treated as not mounted.
        try {
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            return false;
        }
    }
}
