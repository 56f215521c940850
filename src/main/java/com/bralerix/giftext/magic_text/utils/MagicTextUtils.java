/*
 * Static helper that recursively deletes a file or a whole directory tree.
 */
package com.bralerix.giftext.magic_text.utils;

import java.io.File;

/** File helpers of the downloaded resources. */
public final class MagicTextUtils {
    private MagicTextUtils() {
    }

    /** Deletes the file, or the directory with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles returns null for a plain file or on an I/O error; in the second case the
        // directory is not emptied and its own delete fails.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete cannot remove a directory that is not
                // empty. Their results are ignored.
                deleteFile(child);
            }
        }
        // Only the result for the top file is returned; a null or missing file gives false.
        return file.delete();
    }
}
