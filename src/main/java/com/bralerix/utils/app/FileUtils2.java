/*
 * Manages the app's folders and files: named folders under external files or cache storage with
 * internal storage as the fallback, and private folders from getDir. It also checks and creates
 * files, deletes folders recursively, renames with a copy fallback, copies streams, and keeps
 * string or Gson JSON files under the private saved-objects folder. The folder getters create
 * missing folders as a side effect. On failure, readers log and return null and writers log and
 * return false, and methods given a stream always close it.
 */
package com.bralerix.utils.app;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * File helpers: the app's folders (external storage when mounted, else internal), plain string files
 * and Gson-serialized objects under the private "saved_objects" folder (app_saved_objects), copies
 * and deletes.
 */
public final class FileUtils2 {

    private static final String SAVED_OBJECTS = "saved_objects";
    private static final String PRIVATE_FILES = "private";

    private FileUtils2() {
    }

    // ---- folders ----

    /** A folder under the external files dir, or under the internal one when external storage is absent. */
    public static File getFileDir(Context context, String name) {
        File root = null;
        try {
            // External storage may be unavailable, giving null or an exception, and both fall back
            // to internal storage below.
            root = context.getExternalFilesDir(null);
        } catch (Exception ignored) {
        }
        if (root == null) {
            return getInnerFileDir(context, name);
        }
        return ensureDir(new File(root, name));
    }

    public static File getInnerFileDir(Context context, String name) {
        return ensureDir(new File(context.getFilesDir(), name));
    }

    public static File getCacheDir(Context context, String name) {
        File root = null;
        try {
            root = context.getExternalCacheDir();
        } catch (Exception ignored) {
        }
        if (root == null) {
            return getInnerCacheDir(context, name);
        }
        return ensureDir(new File(root, name));
    }

    public static File getInnerCacheDir(Context context, String name) {
        return ensureDir(new File(context.getCacheDir(), name));
    }

    public static File getPrivateFile(Context context, String name) {
        // getDir creates the private folder, but the returned file is only a path and is not
        // created.
        return new File(context.getDir(PRIVATE_FILES, Context.MODE_PRIVATE), name);
    }

    public static String getShareFileDir(Context context) {
        return getCacheDir(context, "share").getAbsolutePath();
    }

    public static File getNewPopupFileDir(Context context) {
        return getCacheDir(context, "new_popup");
    }

    public static File getImageFolder(Context context) {
        return getFileDir(context, "images");
    }

    public static File getPackThemeCacheFile(Context context, String packageName) {
        // Only a path named after the package with .apk, and no file is created in the cache
        // folder.
        return new File(getCacheDir(context, "pack_theme"), packageName + ".apk");
    }

    /** Writes the bitmap as a JPEG into the theme background folder and returns the file. */
    public static File saveThemeBackgroundBitmap(Context context, Bitmap bitmap) throws IOException {
        // Named by the current millis, so each save makes a new file. JPEG quality 100 still drops
        // any alpha channel.
        File file = new File(getInnerFileDir(context, "theme_background"), System.currentTimeMillis() + ".jpg");
        createFileIfNecessary(file);
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            // Closed in finally, so a compress error still releases the file.
            closeQuietly(out);
        }
        return file;
    }

    /**
     * Callers get the folder whether or not mkdirs succeeded.
     */
    private static File ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    // ---- checks, create, delete ----

    public static boolean isFileExist(File file) {
        return file != null && file.exists() && file.isFile();
    }

    public static boolean isFileExist(String path) {
        return path != null && isFileExist(new File(path));
    }

    public static boolean isFolderExist(File folder) {
        return folder != null && folder.exists() && folder.isDirectory();
    }

    public static boolean createFolderIfNecessary(File folder) {
        // True when the folder already exists or mkdirs creates it, and null gives false.
        return isFolderExist(folder) || (folder != null && folder.mkdirs());
    }

    public static boolean createFileIfNecessary(File file) throws IOException {
        if (isFileExist(file)) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            createFolderIfNecessary(parent);
        }
        // Parents are made first so createNewFile can succeed. It returns false if the file
        // appeared in the meantime.
        return file.createNewFile();
    }

    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            return deleteDir(file);
        }
        return file.delete();
    }

    /** Deletes the folder with everything in it. */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are removed depth first and their results are ignored, so dir.delete
                // fails if anything was left behind.
                if (child.isDirectory()) {
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }

    public static boolean fileRenameTo(File from, File to, boolean overwrite) {
        if (!isFileExist(from)) {
            return false;
        }
        if (to.exists()) {
            if (!overwrite) {
                return false;
            }
            // An existing target is removed first, recursively when it is a folder.
            delete(to);
        }
        File parent = to.getParentFile();
        if (parent != null) {
            createFolderIfNecessary(parent);
        }
        // renameTo fails between file systems, such as external and internal storage. In that case
        // the file is copied and the source deleted, and a false result here can leave both files
        // in place.
        return from.renameTo(to) || (copy(from, to) && from.delete());
    }

    // ---- copy and streams ----

    public static boolean copy(File from, String to) {
        return copy(from, new File(to));
    }

    public static boolean copy(File from, File to) {
        if (!isFileExist(from)) {
            return false;
        }
        try {
            // The input stream is handed over and closed by writeFileFromIS.
            return writeFileFromIS(to, new FileInputStream(from), false);
        } catch (IOException e) {
            LogUtils.error(e);
            return false;
        }
    }

    /** Writes the whole stream into the file (appending or replacing) and closes the stream. */
    public static boolean writeFileFromIS(File file, InputStream in, boolean append) {
        if (file == null || in == null) {
            // The method owns the stream, so it is closed even when nothing is written.
            closeQuietly(in);
            return false;
        }
        OutputStream out = null;
        try {
            // Parent folders are created as needed, and append false truncates an existing file.
            createFileIfNecessary(file);
            out = new FileOutputStream(file, append);
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            LogUtils.error(e);
            return false;
        } finally {
            // Both streams are closed on every path, including after a read or write error.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Close failures are swallowed, so this fits cleanup in finally blocks.
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static void closeIO(Closeable... closeables) {
        if (closeables != null) {
            for (Closeable c : closeables) {
                // Each is closed on its own, and null entries are skipped by closeQuietly.
                closeQuietly(c);
            }
        }
    }

    // ---- string files and saved objects (private storage) ----

    /** Reads the saved file of that name; null when it does not exist or cannot be read. */
    public static String readStringFromFile(Context context, String name) {
        return readString(savedObjectFile(context, name));
    }

    /** Writes the text as the saved file of that name (the folder getJson-style readers look in). */
    public static boolean writeStringToFile(Context context, String name, String content) {
        return writeString(savedObjectFile(context, name), content);
    }

    /** Saves the object as JSON under the name. */
    public static boolean saveObject(Context context, String name, Object object) {
        if (object == null) {
            // Saving null deletes the saved file instead, so a later getObject returns null.
            return removeObject(context, name);
        }
        // The JSON replaces any earlier content under that name.
        return writeString(savedObjectFile(context, name), new Gson().toJson(object));
    }

    /** The object saved under the name, or null. */
    public static Object getObject(Context context, String name, Class<?> type) {
        String json = readString(savedObjectFile(context, name));
        if (json == null) {
            return null;
        }
        try {
            // Callers must cast the result. Malformed JSON or a type mismatch is logged and gives
            // null.
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            LogUtils.error(e);
            return null;
        }
    }

    public static boolean removeObject(Context context, String name) {
        return delete(savedObjectFile(context, name));
    }

    private static File savedObjectFile(Context context, String name) {
        // getDir creates the private folder when it is missing, so every saved name resolves
        // inside it.
        return new File(context.getDir(SAVED_OBJECTS, Context.MODE_PRIVATE), name);
    }

    private static String readString(File file) {
        if (!isFileExist(file)) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // All bytes are collected before decoding as UTF-8, so a multi-byte character is never
            // split between buffers.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.error(e);
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    private static boolean writeString(File file, String content) {
        // Null content writes nothing and leaves any existing file untouched.
        if (content == null) {
            return false;
        }
        OutputStream out = null;
        try {
            createFileIfNecessary(file);
            // false opens in replace mode, which truncates the old content.
            out = new FileOutputStream(file, false);
            out.write(content.getBytes(StandardCharsets.UTF_8));
            out.flush();
            return true;
        } catch (IOException e) {
            LogUtils.error(e);
            return false;
        } finally {
            closeQuietly(out);
        }
    }
}
