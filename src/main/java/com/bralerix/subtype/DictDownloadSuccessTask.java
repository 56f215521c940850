/*
 * Runs off the main thread after a dictionary download finishes. doInBackground extracts the
 * archive's first regular file to the target path, writes a DictLocalInfo record and drops the
 * pending update for the requested locale. onPostExecute reloads the main dictionary only when
 * doInBackground returned true. On an IOException during extraction, the partial target is deleted
 * and the manager's download error count rises. The archive is deleted in every case once
 * extraction has been attempted.
 */
package com.bralerix.subtype;

import android.content.Context;
import android.os.AsyncTask;

import com.android.inputmethod.core.dictionary.DictionaryFacilitator;
import com.android.inputmethod.core.dictionary.DictionaryFileHelper;
import com.android.inputmethod.core.dictionary.DictionaryInfoHelper;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.download.app.DownloadInfo;
import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.model.app.DictDownloadData;
import com.bralerix.model.app.DictDownloadInfo;
import com.bralerix.model.app.DictLocalInfo;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A downloaded dictionary is installed: the dictionary file in the 7z archive is extracted to the
 * server dictionary folder under its versioned name, recorded in the dictionary list for the
 * locale it was asked for, and the keyboard's main dictionary is loaded again.
 */
public class DictDownloadSuccessTask extends AsyncTask<Void, Void, Boolean> {
    private final DownloadInfo mDownloadInfo;
    private final DictDownloadData mData;

    public DictDownloadSuccessTask(DownloadInfo downloadInfo, DictDownloadData data) {
        mDownloadInfo = downloadInfo;
        mData = data;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        Context context = ApplicationHelper.getInstance().getContext();
        File archive = new File(mDownloadInfo.getSavePath());
        File target = new File(DictionaryFileHelper.getDictionaryDownloadSaveFilePath(context, mData));
        try {
            extractFirstFile(archive, target);
        } catch (IOException e) {
            // Removes the half-written output so no truncated file stays at the install path.
            target.delete();
            DictDownloadManager.getInstance().addDownloadErrorTimes();
            return false;
        } finally {
            // The finally block runs whether extraction returned or threw, so the archive never
            // outlives the task.
            archive.delete();
        }
        DictDownloadInfo info = mData.dictInfo;
        // Used for the locale the server's dictionary is of; asked for the keyboard's locale.
        DictLocalInfo localInfo = new DictLocalInfo(info.engineType, info.locale,
                mData.toDownLocale != null ? mData.toDownLocale : info.locale, info.version,
                info.dictType, info.isABTestDict, DictionaryFileHelper.getDictionaryNameServer(info), target.length());
        DictionaryInfoHelper.updateDictionaryInfo(context, localInfo);
        DictDownloadManager.getInstance().removeDictUpdateDataMap(mData.toDownLocale);
        return true;
    }

    /**
     * Writes the first non-directory entry of the 7z archive to target, overwriting it, and
     * returns at once; later entries are ignored. An archive that holds only directories, or no
     * entries at all, ends the loop and throws, which the caller treats like any failed
     * extraction.
     */
    private static void extractFirstFile(File archive, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null) {
            // The result of mkdirs is not checked; if the folder is still missing, opening the
            // output stream throws a FileNotFoundException, which is an IOException.
            parent.mkdirs();
        }
        try (SevenZFile sevenZ = SevenZFile.builder().setFile(archive).get()) {
            SevenZArchiveEntry entry;
            while ((entry = sevenZ.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // SevenZFile.read reads only from the current entry and returns -1 at its end,
                    // so this loop copies exactly that one entry.
                    while ((n = sevenZ.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                return;
            }
        }
        throw new IOException("No dictionary in " + archive);
    }

    @Override
    protected void onPostExecute(Boolean installed) {
        DictionaryFacilitator dictionaries = InputManager.getInstance().getInputEngine().getDictionaryFacilitator();
        // installed is false after a failed extraction, and a keyboard without a dictionary
        // facilitator has nothing to reload.
        if (installed && dictionaries != null) {
            dictionaries.resetDictionary("main");
        }
    }
}
