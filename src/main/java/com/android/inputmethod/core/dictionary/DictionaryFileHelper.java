/*
 * Builds dictionary file names and resolves the folders and absolute paths where keyboard
 * dictionaries are stored, downloaded, unpacked or read from the app package. Most folder getters
 * pick between two storage roots by checking whether the data partition still has more than 10 MiB
 * free. The main dictionary lookup tries three sources in order: the recorded entry from
 * DictionaryInfoHelper, then the legacy local folders, then the legacy server folder. Local names
 * take the form "main_<locale>", and server names take the form
 * "<engine>_<type>_<locale>_<version>". Every member is static, and no state is kept beyond
 * constants.
 */
package com.android.inputmethod.core.dictionary;

import helper.Strings;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.inputmethod.latin.app.AssetFileAddress;
import com.bralerix.model.app.DictDownloadData;
import com.bralerix.model.app.DictDownloadInfo;
import com.bralerix.model.app.DictLocalInfo;
import com.bralerix.utils.app.FileUtils2;
import com.bralerix.utils.app.LogUtils;

import java.io.File;
import java.util.Locale;

public class DictionaryFileHelper {

    private static final String RESOURCE_PACKAGE_NAME = "com.ikeyboard.theme.pastel.girly";
    private static final String TAG = "DictionaryFileHelper";
    /**
     * Separator shared by the server-side names and headers built below, so the same parts in the
     * same order give identical strings.
     */
    public static final String DICT_NAME_SPLIT = "_";
    public static final String MAIN_DICT_PREFIX = "main_";
    public static final String OFFENSIVE_DICT_PREFIX = "offensive_";
    public static final String NAME_DICTIONARY_LOCAL = "dictLocal";
    public static final String NAME_DICTIONARY_LOCAL_TEMP = NAME_DICTIONARY_LOCAL + "_temp";
    public static final String NAME_DICTIONARY_SERVER = "dictServer";
    public static final int DICT_MAIN_TYPE = 0;

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes. The checks below use a strict greater-than, so having
     * exactly this much free selects the fallback root.
     */
    private static final long MIN_USABLE_SPACE = 10 * 1024 * 1024; //10M
    private static final String NAME_UN7Z = "un7z";

    public static String VERSION_KEY = "version";

    /**
     * Prefixes the language tag with MAIN_DICT_PREFIX; with "en_us" the result is "main_en_us".
     */
    public static String getMainDictionaryNameLocal(@NonNull String localLanguage) {
        return Strings.concat(MAIN_DICT_PREFIX, localLanguage);
    }

    public static String getOffensiveDictionaryNameLocal(@NonNull String localLanguage) {
        return Strings.concat(OFFENSIVE_DICT_PREFIX, localLanguage);
    }

    /**
     * Returns an empty string, not null, when no recorded info exists or its file cannot be
     * resolved, so callers must test for emptiness.
     */
    public static String getDictionaryFilePath(
            @NonNull Context context, Locale locale, int dictType, int subType) {
        String dictPath = "";
        DictLocalInfo dictLocalInfo = DictionaryInfoHelper.getDictionaryInfoIfFileExist(
                context, dictType, subType, locale);
        if (dictLocalInfo != null) {
            File dictLocal = DictionaryInfoHelper.getDictionaryFile(context, dictLocalInfo);
            if (dictLocal != null) {
                dictPath = dictLocal.getAbsolutePath();
            }
        }
        return dictPath;
    }

    /**
     * Free space is measured on Environment.getDataDirectory(), not on the returned folder, and is
     * re-read on every call. Later calls can therefore return the other root, which is why
     * getDictionaryFolderListLocal offers both.
     */
    public static File getDictionaryFolderLocal(@NonNull Context context) {
        File folder = null;
        long freeSpace = Environment.getDataDirectory().getUsableSpace();
        if (freeSpace > MIN_USABLE_SPACE) {
            folder = FileUtils2.getInnerFileDir(context, NAME_DICTIONARY_LOCAL);
        } else {
            folder = FileUtils2.getFileDir(context, NAME_DICTIONARY_LOCAL);
        }
        return folder;
    }

    public static File getDictionaryFolderServer(@NonNull Context context) {
        return FileUtils2.getFileDir(context, NAME_DICTIONARY_SERVER);
    }

    /**
     * Uses the same base name as getDictionaryDownloadSaveFilePath but places it under a cache
     * folder instead of the server files folder.
     */
    public static String getDictionaryDownloadFilePath(@NonNull Context context, DictDownloadData dictDownloadData) {
        return getDictionaryDownloadFolder(context).getAbsolutePath() + "/" + getDictionaryNameServer(dictDownloadData.dictInfo);
    }

    /**
     * Appends ".7z" so the archive and the unpacked file share one base name.
     */
    public static String getDictionaryDownloadFilePath7z(@NonNull Context context, DictDownloadData dictDownloadData) {
        return getDictionaryDownloadFilePath(context, dictDownloadData) + ".7z";
    }

    public static String getDictionaryDownloadSaveFilePath(@NonNull Context context, DictDownloadData dictDownloadData) {
        return getDictionaryFolderServer(context).getAbsolutePath() + "/" + getDictionaryNameServer(dictDownloadData.dictInfo);
    }

    private static File getDictionaryDownloadFolder(@NonNull Context context) {
        File folder = null;
        long freeSpace = Environment.getDataDirectory().getUsableSpace();
        if (freeSpace > MIN_USABLE_SPACE) {
            folder = FileUtils2.getInnerCacheDir(context, NAME_DICTIONARY_SERVER);
        } else {
            folder = FileUtils2.getCacheDir(context, NAME_DICTIONARY_SERVER);
        }
        return folder;
    }

    public static File getDictionaryTempFolderLocal(@NonNull Context context) {
        File folder = null;
        long freeSpace = Environment.getDataDirectory().getUsableSpace();
        if (freeSpace > MIN_USABLE_SPACE) {
            folder = FileUtils2.getInnerFileDir(context, NAME_DICTIONARY_LOCAL_TEMP);
        } else {
            folder = FileUtils2.getFileDir(context, NAME_DICTIONARY_LOCAL_TEMP);
        }
        return folder;
    }

    /**
     * Chooses the working folder for unpacking with the same free-space rule as the other local
     * folders.
     */
    public static File getDictionaryUn7z(@NonNull Context context) {
        File folder = null;
        long freeSpace = Environment.getDataDirectory().getUsableSpace();
        if (freeSpace > MIN_USABLE_SPACE) {
            folder = FileUtils2.getInnerFileDir(context, NAME_UN7Z);
        } else {
            folder = FileUtils2.getFileDir(context, NAME_UN7Z);
        }
        return folder;
    }

    /**
     * Only builds the target File; it does not create, copy or check anything.
     */
    public static File getDictionaryExtractFileFromAsset(@NonNull Context context, String locale) {
        File folder = getDictionaryFolderLocal(context);
        String fileName = getMainDictionaryNameLocal(locale);
        return new File(folder, fileName);
    }

    public static File getOffensiveDictionaryExtractFileFromAsset(@NonNull Context context, String locale) {
        File folder = getDictionaryFolderLocal(context);
        String fileName = getOffensiveDictionaryNameLocal(locale);
        return new File(folder, fileName);
    }

    /**
     * Lists the preferred root first, so the legacy lookup searches it before the other one.
     */
    public static File[] getDictionaryFolderListLocal(@NonNull Context context) {
        long freeSpace = Environment.getDataDirectory().getUsableSpace();
        if (freeSpace > MIN_USABLE_SPACE) {
            return new File[] {FileUtils2.getInnerFileDir(context, NAME_DICTIONARY_LOCAL),
                    FileUtils2.getFileDir(context, NAME_DICTIONARY_LOCAL)};
        } else {
            return new File[] {FileUtils2.getFileDir(context, NAME_DICTIONARY_LOCAL),
                    FileUtils2.getInnerFileDir(context, NAME_DICTIONARY_LOCAL)};
        }
    }

    /**
     * Returns null when the folder is missing. A country-specific name is tried first:
     * Locale("en","US") gives "en_US", lowercased to "en_us", so the file is "main_en_us" plus
     * fileType. If that file is absent, the lookup falls back to "main_en".
     */
    private static File getMainDictionaryFileLocalInternal(File folder, @NonNull Locale selectLocale, String fileType) {
        if (!FileUtils2.isFolderExist(folder)) {
            return null;
        } else {
            if (!selectLocale.getCountry().isEmpty()) {
                String dictName = selectLocale.getLanguage() + "_" + selectLocale.getCountry();
                // Locale.ROOT keeps the lowercasing independent of the device language, so letters
                // such as "I" are not mapped to locale-specific forms.
                dictName = dictName.toLowerCase(Locale.ROOT);
                File dictFile = new File(folder, getMainDictionaryNameLocal(dictName) + fileType);
                if (FileUtils2.isFileExist(dictFile)) {
                    return dictFile;
                }
            }
            File dictFile = new File(folder, getMainDictionaryNameLocal(selectLocale.getLanguage()) + fileType);
            if (FileUtils2.isFileExist(dictFile)) {
                return dictFile;
            }
            return null;
        }
    }

    /**
     * Falls through each source only while the path is still empty; the first non-empty result
     * wins.
     */
    public static String getMainDictionaryFilePath(@NonNull Context context, Locale locale, int engineType) {

        String dictPath = "";
        DictLocalInfo dictLocalInfo = DictionaryInfoHelper.getDictionaryInfoIfFileExist(
                context, engineType, DICT_MAIN_TYPE, locale);
        if (dictLocalInfo != null) {
            File dictLocal = DictionaryInfoHelper.getDictionaryFile(context, dictLocalInfo);
            if (dictLocal != null) {
                dictPath = dictLocal.getAbsolutePath();
            }
        }

        if (TextUtils.isEmpty(dictPath)) {
            dictPath = getMainDictionaryPathLocalOld(context, locale, engineType);
        }

        if (TextUtils.isEmpty(dictPath)) {
            dictPath = getMainDictionaryPathServerOld(context, locale);
        }

        return dictPath;
    }

    private static String getMainDictionaryPathLocalOld(@NonNull Context context, Locale selectLocale, int engineType) {
        // Only engine type 0 (DICT_MAIN_TYPE) has legacy local files; any other engine type
        // returns "".
        if (engineType == DICT_MAIN_TYPE) {
            File[] folderList = getDictionaryFolderListLocal(context);
            for (File folder : folderList) {
                File file = getMainDictionaryFileLocalInternal(folder, selectLocale, "");
                if (file != null && file.exists()) {
                    return file.getAbsolutePath();
                }
            }
        }
        return "";
    }

    public static String getMainDictionaryPathServerOld(@NonNull Context context, Locale selectLocale) {
        File folder = getDictionaryFolderServer(context);
        // Legacy server files carry an ".mp3" extension, unlike the local legacy files, which have
        // none.
        File file = getMainDictionaryFileLocalInternal(folder, selectLocale, ".mp3");
        if (FileUtils2.isFileExist(file)) {
            // A fresh Exception is passed so that each use of this legacy path is recorded with a
            // stack trace.
            LogUtils.error(TAG, new Exception("getMainDictionaryPathServerOld exist"));
            return file.getAbsolutePath();
        }
        return "";
    }

    /**
     * Produces an address that points into the installed package file by using the APK path plus
     * the resource's start offset and length, so the raw resource can be read in place. A resource
     * id of 0 yields null.
     */
    private static AssetFileAddress loadFallbackResource(Context context, int fallbackResId) {
        if (fallbackResId == 0) {
            // Shouldn't come here, but just in case.
            return null;
        }
        final Resources fallbackRes = context.getResources();
        final AssetFileDescriptor afd = fallbackRes.openRawResourceFd(fallbackResId);
        if (afd == null) {
            // `openRawResourceFd` uses `AssetManager#openNonAssetFd` underneath, and the method
            // may return null when the resource is compressed. We reject such a case as the
            // dictionary file should have been uncompressed and this should never happen, though.
            Log.e(TAG, "Found the resource but cannot read it. Is it compressed? resId="
                            + fallbackResId);
            return null;
        }
        // The finally block closes the descriptor even if building the address throws. The address
        // only stores the package path and numbers, so it stays usable after the close.
        try {
            return AssetFileAddress.makeFromFileNameAndOffset(
                    context.getApplicationInfo().sourceDir,
                    afd.getStartOffset(),
                    afd.getLength());
        } finally {
            try {
                afd.close();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Yields "<engineType>_<dictType>_" followed by the using locale, which Strings.appendLocale
     * adds with the same separator. For example, engine 0 and type 0 give "0_0_" plus the locale.
     */
    public static String getServerDictionaryHeader(DictLocalInfo dictLocalInfo) {
        return Strings.appendLocale(new StringBuilder().append(dictLocalInfo.engineType).append(DICT_NAME_SPLIT)
                .append(dictLocalInfo.dictType).append(DICT_NAME_SPLIT), dictLocalInfo.usingLocale, DICT_NAME_SPLIT);
    }

    public static AssetFileAddress getEmojiDictionary(Context context, Locale locale) {
        if (LogUtils.verbose(TAG)) Log.v(TAG, "get emoji dictionary");
        // The path may be empty when no emoji dictionary is recorded for the locale.
        return AssetFileAddress.makeFromFileName(getEmojiPath(locale, context));
    }

    private static String getEmojiPath(Locale locale, Context context) {
        // The dictionary type and sub-type are fixed literals; the lookup itself is delegated to
        // DictionaryManager.
        return DictionaryManager.getInstance(context).getDictionaryFilePath(
                locale, 3, DICT_MAIN_TYPE);
    }

    public static AssetFileAddress getHotWordDictionary(Context context, Locale locale) {
        if (LogUtils.verbose(TAG)) Log.v(TAG, "get hot word dictionary");
        return AssetFileAddress.makeFromFileName(getHotWordDictionaryPath(locale, context));
    }

    private static String getHotWordDictionaryPath(Locale locale, Context context) {
        return DictionaryManager.getInstance(context).getDictionaryFilePath(
                locale, 0, 14);
    }

    /**
     * With engineType 0, dictType 0, usingLocale "en_US" and version 5, the name is "0_0_en_US_5".
     * This format must stay identical to the overload below so that names built from stored info
     * and from download info agree.
     */
    public static String getDictionaryNameServer(DictLocalInfo localInfo) {
        return localInfo.engineType + DICT_NAME_SPLIT
                + localInfo.dictType + DICT_NAME_SPLIT + localInfo.usingLocale + DICT_NAME_SPLIT
                + localInfo.version;
    }

    /**
     * Same layout as the overload above, but reads the locale from the download info's locale
     * field.
     */
    public static String getDictionaryNameServer(DictDownloadInfo localInfo) {
        return localInfo.engineType + DICT_NAME_SPLIT + localInfo.dictType + DICT_NAME_SPLIT
                + localInfo.locale + DICT_NAME_SPLIT + localInfo.version;
    }

}
