/*
 * Keeps one string on disk in a file named DEFAULT_FILE inside the given directory, with a
 * millisecond timestamp on the first line and the content on the lines after it. write replaces
 * the whole file and clear empties it. read returns the content, either unconditionally or only
 * while it is younger than a given age. lastModifiedTime returns the stored timestamp and caches
 * it in a field that write resets. Only clear and write synchronize on mLock.
 */
package com.nordara.featureconfig.internal;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class DiskCache implements Closeable {

    /**
     * Guards clear and write so that truncating and writing never interleave between threads;
     * read, read(age) and lastModifiedTime do not take it.
     */
    private final Object mLock = new Object();

    private final static String TAG = "FC.Cache";

    private final static String DEFAULT_FILE = ".feature_config_disk_cache";

    private File mFile;

    /**
     * Timestamp cached by lastModifiedTime; -1 means it has not been read from the file yet, and
     * write sets it back to -1 so the next call re-reads the first line.
     */
    private long lastModifiedTime = -1;

    public DiskCache(File dir) {
        mFile = new File(dir, DEFAULT_FILE);
    }

    /**
     * Deletes any existing file, creates missing parent directories and creates an empty file.
     * Returns true if a regular file exists afterwards, including when the delete did not go
     * through, and false if creation throws.
     */
    private boolean createAfterDeleteFileIfNecessary() {
        if (mFile.exists() && mFile.isFile()) {
            mFile.delete();
        }
        if (!mFile.getParentFile().exists()) {
            mFile.getParentFile().mkdirs();
        }
        if (mFile.isFile() && mFile.exists()) {
            return true;
        }

        try {
            return mFile.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Opening a PrintWriter on the file truncates it to zero length; if that throws, the file is
     * deleted instead. After truncation read() returns an empty string and read(age) returns null,
     * because there is no timestamp line.
     */
    public void clear() {
        synchronized (mLock) {
            PrintWriter pw = null;
            try {
                pw = new PrintWriter(mFile);
                pw.write("");
            } catch (Exception e) {
                mFile.delete();
            } finally {
                if (pw != null) {
                    try {
                        pw.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        mFile = null;
    }

    /**
     * Returns 0 when there is no regular file or the first line is empty. A first line that cannot
     * be parsed is logged and returns 0 without being cached, so the next call parses it again.
     */
    public long lastModifiedTime() {
        if (!mFile.exists() || !mFile.isFile()) return 0;

        if (lastModifiedTime != -1) {
            return lastModifiedTime;
        }

        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(mFile));
            String line = br.readLine();
            if (TextUtils.isEmpty(line)) {
                lastModifiedTime = 0;
            } else {
                lastModifiedTime = Long.parseLong(line);
            }

            return lastModifiedTime;
        } catch (Exception e) {
            if (Log.isLoggable(TAG, Log.ERROR)) Log.e(TAG, "Get lastModifiedTime failed!", e);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ignore) {
                }
            }
        }

        return 0;
    }

    /**
     * Returns the content only while timestamp + age is later than now. With a stored timestamp of
     * 1000 and an age of 500, a call at 1400 returns it, and a call at 1500 returns null because
     * 1500 is not greater than 1500. A missing file, or a blank or non-numeric first line, gives
     * null without logging.
     */
    public String read(long age) {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(mFile));
            String ts = br.readLine();
            if (TextUtils.isEmpty(ts)) {
                return null;
            }

            long timestamp = Long.parseLong(ts);
            if (timestamp + age > System.currentTimeMillis()) {
                // readLine strips line ends, so the lines are rejoined with "\n" and a trailing
                // line break in the stored content is lost.
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    if (sb.length() > 0) {
                        sb.append("\n");
                    }

                    sb.append(line);
                }

                return sb.toString();
            }
        } catch (Exception ignore){
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ignore) {
                }
            }
        }

        return null;
    }

    public boolean write(String line) {
        return write(System.currentTimeMillis(), line);
    }

    /**
     * Stores ts in decimal, the system line separator, then line as given. write(1000, "a\nb")
     * therefore reads back as "a\nb" through read(). Any write error is logged and returns false.
     */
    public boolean write(long ts, String line) {
        synchronized (mLock) {
            createAfterDeleteFileIfNecessary();
            BufferedWriter bw = null;
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(mFile, false);
                bw = new BufferedWriter(new OutputStreamWriter(fos));

                bw.write(String.valueOf(ts));
                lastModifiedTime = -1;
                bw.newLine();
                bw.write(line);
                bw.flush();

                return true;
            } catch (Exception e) {
                if (Log.isLoggable(TAG, Log.ERROR)) Log.e(TAG, "write failed!", e);
            } finally {
                if (bw != null) {
                    try {
                        bw.close();
                    } catch (Exception ignore) {
                    }
                }

                // Closing bw already closes fos through the writer chain, so this second close has
                // nothing left to release.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ignore) {
                    }
                }
            }
            return false;
        }
    }

    /**
     * Returns the content whatever its age, skipping the timestamp line. Returns null after
     * close() or when there is no regular file, and an empty string for an empty file.
     */
    public String read() {
        if (mFile == null || !mFile.exists() || !mFile.isFile()) return null;

        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(mFile));

            // Skip timestamp
            br.readLine();

            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(line);
            }

            return sb.toString();
        } catch (Exception e) {
            if (Log.isLoggable(TAG, Log.ERROR)) Log.e(TAG, "Read failed!", e);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ignore) {
                }
            }
        }

        return null;
    }
}
