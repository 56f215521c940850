/*
 * Keeps two in-memory lists of dictionary descriptors: built-in defaults parsed from the
 * dictionary.json asset, and the working list stored through SettingService. Each list is indexed
 * by dictFileName in a concurrent map. The working list is loaded lazily under the class lock,
 * migrated from a legacy preference value if one is present, merged against the defaults and
 * written back. updateDictionaryInfo later swaps in a rebuilt list when a newer descriptor
 * arrives. Lookups pick a descriptor by engine type, dictionary type and locale, then probe the
 * server folder and the local folders, and verifyDictFile deletes any existing file that fails its
 * size checks.
 */
package com.android.inputmethod.core.dictionary;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.model.app.DictLocalInfo;
import com.bralerix.utils.app.FileUtils2;
import com.bralerix.utils.app.LogUtils;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryInfoHelper {

    /**
     * Working list, stored through SettingService; null until getInfoList first runs, and replaced
     * whole by updateDictionaryInfo. It is volatile so the unlocked null check of the
     * double-checked load sees a published list.
     */
    private static volatile List<DictLocalInfo> sDictInfoList;
    /**
     * Built-in list from the asset file plus the offensive-words entry; null until
     * getDefaultInfoList first runs.
     */
    private static volatile List<DictLocalInfo> sDefaultDictInfoList;

    /**
     * Indexes of the working and default lists keyed by dictFileName. Entries with an empty file
     * name are left out, and a lookup returns null until the matching list has been loaded.
     */
    private static Map<String, DictLocalInfo> sDictInfoCache = new ConcurrentHashMap<>();
    private static Map<String, DictLocalInfo> sDefaultDictInfoCache = new ConcurrentHashMap<>();

    /**
     * Holds the dictFileName values of default entries that mergeDefaultConfig put in place of a
     * stored entry; only its key set is read, by isAssetDictionaryUpgrade.
     */
    private static Map<String, Boolean> mDictUpgrade = new ConcurrentHashMap<>();

    /**
     * Bit flags for getDictionaryFile. ASSET probes the local folders under dictFileName, SERVER
     * probes the server-style name in the server folder and then in the local folders, and ALL
     * (value 3) does both.
     */
    private static final int DICT_TYPE_ASSET = 1;
    private static final int DICT_TYPE_SERVER = 1 << 1;
    private static final int DICT_TYPE_ALL = DICT_TYPE_ASSET | DICT_TYPE_SERVER;

    private static final String TAG = "DictionaryInfoHelper";

    public static final String DICT_CONFIGURE_FILE = "dictionary.json";

    /**
     * Parses the current JSON array format; any parse failure is logged and yields an empty list,
     * so callers can still merge in the defaults.
     */
    private static List<DictLocalInfo> buildDictInfo(String data) {
        List<DictLocalInfo> list = new ArrayList<>();
        try {
           list = LoganSquare.parseList(data, DictLocalInfo.class);
        } catch (Exception e) {
            LogUtils.error(TAG, "json parse error", e);
        }
        return list;
    }

    /**
     * Reads the legacy format, a JSON array of one-key objects mapping a locale key to a version
     * number. Invalid JSON gives an empty list and array elements that are not objects are
     * skipped, while an object with no keys still yields an entry holding only engine type 0.
     */
    private static List<DictLocalInfo> buildDictInfoFromOldVersion(String data) {
        JSONArray arrayJson;
        try {
            arrayJson = new JSONArray(data);
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
        List<DictLocalInfo> list = new ArrayList<>();
        for (int i = 0; i < arrayJson.length(); i++) {
            JSONObject objectJson = arrayJson.optJSONObject(i);
            if (objectJson == null) {
                continue;
            }
            // default value
            DictLocalInfo localInfo = new DictLocalInfo();
            localInfo.engineType = 0;
            // only the first key of each entry is used
            Iterator<String> iterator = objectJson.keys();
            if (iterator.hasNext()) {
                String localeKey = iterator.next();
                int versionValue = objectJson.optInt(localeKey);
                // The emoji key gets fixed values, engine type 2 and version 1, and its stored
                // version is ignored.
                if (TextUtils.equals(localeKey, "emoji_v2_en")) {
                    localInfo.engineType = 2;
                    localInfo.toDownLocale = "en";
                    localInfo.usingLocale = "en";
                    localInfo.version = 1;
                    localInfo.dictType = 0;
                    localInfo.isABTestDict = 0;
                } else if (localeKey.contains("_")) {
                    String[] split = localeKey.split("_");
                    String countryName = split[1].toUpperCase();
                    localInfo.toDownLocale = split[0] + "_" + countryName;
                    localInfo.usingLocale = split[0] + "_" + countryName;
                    localInfo.version = versionValue;
                    localInfo.dictType = 0;
                    localInfo.isABTestDict = 0;
                } else {
                    localInfo.toDownLocale = localeKey;
                    localInfo.usingLocale = localeKey;
                    localInfo.version = versionValue;
                    localInfo.dictType = 0;
                    localInfo.isABTestDict = 0;
                }
            }
            list.add(localInfo);
        }
        return list;
    }

    /**
     * delete default dictionary files that fail verification.
     * */
    public static void deleteCorruptedFile(@NonNull Context context) {
        // Runs every default entry through the asset-only file probe just for its side effect:
        // verifyDictFile deletes each existing copy that fails the size checks. Does nothing if
        // the default list has not been loaded yet.
        if (sDefaultDictInfoList != null) {
            for (DictLocalInfo localInfo : sDefaultDictInfoList) {
                getDictionaryFile(context, localInfo, DICT_TYPE_ASSET);
            }
        }
    }

    /**
     * Serializes a list for storage; if serialization fails it returns an empty string, and
     * callers write that empty string.
     */
    private static String dictInfoToJsonStr(List<DictLocalInfo> dictLocalInfoList) {
        String json = "";
        try {
            json = LoganSquare.serialize(dictLocalInfoList);
            if (LogUtils.verbose(TAG)) {
                Log.v(TAG, String.format("LoganSquare.serialize->dictLocalInfoList\n%1$s", json));
            }
        } catch (Exception e) {
            LogUtils.error(TAG, "dictInfoToJsonStr error", e);
        }
        return json;
    }

    /**
     * Maps an asset file name to its dictionary name via DictionaryFileHelper and looks that up in
     * the default index; null on no match or before the defaults are loaded.
     */
    public static DictLocalInfo getDefaultInfoByAssetName(String fileName){
        String dictName = DictionaryFileHelper.getMainDictionaryNameLocal(fileName);
        return sDefaultDictInfoCache.get(dictName);
    }

    /**
     * Double-checked lazy load of the built-in list under the class lock.
     */
    public static List<DictLocalInfo> getDefaultInfoList(@NonNull Context context) {
        if (sDefaultDictInfoList == null) {
            synchronized (DictionaryInfoHelper.class) {
                if (sDefaultDictInfoList == null) {
                    InputStream is = null;
                    try {

                        is = context.getAssets().open(DICT_CONFIGURE_FILE);
                        // Any failure to open or parse the asset is logged and leaves the list
                        // null, which the check below replaces with an empty list.
                        sDefaultDictInfoList = LoganSquare.parseList(is, DictLocalInfo.class);
                    } catch (Exception e) {
                        LogUtils.error(TAG, "json parse error", e);
                    } finally {
                        FileUtils2.closeQuietly(is);
                    }
                }
                if (sDefaultDictInfoList == null) {
                    sDefaultDictInfoList = new ArrayList<>();
                    LogUtils.error(TAG, new Exception("sDefaultDictInfoList == null"));
                }

                // The offensive-words entry does not come from the asset file and is appended
                // after the asset entries.
                sDefaultDictInfoList.add(getOffensiveDictInfo());

                for (DictLocalInfo localInfo : sDefaultDictInfoList) {
                    if (!TextUtils.isEmpty(localInfo.dictFileName)) {
                        sDefaultDictInfoCache.put(localInfo.dictFileName, localInfo);
                    }
                }
            }
        }
        return sDefaultDictInfoList;
    }

    /**
     * get cached dict info by dict file name
     */
    public static DictLocalInfo getDictInfo(String dictFileName) {
        // Reads only the index, which stays empty until getInfoList or updateDictionaryInfo has
        // filled it.
        return sDictInfoCache.get(dictFileName);
    }

    /**
     * get the version of the best matching dict, 0 if none is found
     */
    public static int getDictVersion(@NonNull Context context, int engineType, int dictType, Locale locale) {
        // Uses the lookup without the local-file check, so a default entry can report its version
        // even if its file is missing. Every miss yields 0, whether or not an old-style server
        // file exists on disk.
        if (LogUtils.verbose(TAG)) {
            Log.v(TAG, "getDictVersion engineType = " + engineType + ", dictType = " + dictType + ", locale = " + locale);
        }
        DictLocalInfo dictLocalInfo = getDictionaryInfo(context, engineType, dictType, locale, false);
        if (dictLocalInfo != null) {
            return dictLocalInfo.version;
        } else {
            // try to get old version
            String dictPath = DictionaryFileHelper.getMainDictionaryPathServerOld(context, locale);
            if (!TextUtils.isEmpty(dictPath) && FileUtils2.isFileExist(new File(dictPath))) {
                if (LogUtils.verbose(TAG)) {
                    Log.v(TAG, "getDictVersion version 0");
                }
                return 0;
            } else {
                if (LogUtils.verbose(TAG)) {
                    Log.v(TAG, "getDictVersion version 0");
                }
                return 0;
            }
        }
    }

    /**
     * get dict file with dict info
     */
    public static File getDictionaryFile(@NonNull Context context, @NonNull DictLocalInfo dictInfo) {
        // Probes both locations, server-style name first, and returns the first file that passes
        // verifyDictFile, or null.
        return getDictionaryFile(context, dictInfo, DICT_TYPE_ALL);
    }

    /**
     * get best match dict info for language.
     */
    public static DictLocalInfo getDictionaryInfo(@NonNull Context context,
            int engineType,
            int dictType,
            Locale locale) {
        // Returns the best locale match; the last two search passes of the private overload return
        // a candidate without checking for its file.
        return getDictionaryInfo(context, engineType, dictType, locale, false);
    }

    public static DictLocalInfo getDictionaryInfoIfFileExist(@NonNull Context context,
            int engineType,
            int dictType,
            Locale locale) {
        // Same search, but candidates from the last two passes are returned only if their
        // dictFileName verifies in a local folder.
        return getDictionaryInfo(context, engineType, dictType, locale, true);
    }

    /**
     * get local json info
     */
    public static List<DictLocalInfo> getInfoList(@NonNull Context context) {
        // Double-checked lazy load of the working list. The source is the legacy preference value
        // if it is non-empty, which is cleared and migrated; otherwise the stored JSON; otherwise
        // the defaults. Each path writes the result back, so the next load reads the current
        // format.
        if (sDictInfoList == null) {
            synchronized (DictionaryInfoHelper.class) {
                if (sDictInfoList == null) {
                    String dictString = SettingService.readDictionaryInfo();
                    //兼容老版本数据
                    String oldData = SharedPreferencesUtils.getString(
                            "dictionary_local_version", "");
                    // The legacy value is cleared before migrating, so the migration is not
                    // attempted again on a later load.
                    if (!TextUtils.isEmpty(oldData)) {
                        SharedPreferencesUtils.setString("dictionary_local_version", "");
                        sDictInfoList = mergeDefaultConfig(context, buildDictInfoFromOldVersion(oldData));
                        SettingService.writeDictionaryInfo(dictInfoToJsonStr(sDictInfoList));
                    } else if (!TextUtils.isEmpty(dictString)) {
                        // The stored text is cut from its first '[', so any prefix before the JSON
                        // array is ignored.
                        sDictInfoList = mergeDefaultConfig(context, buildDictInfo(
                                dictString.substring(dictString.indexOf('['), dictString.length())));
                        SettingService.writeDictionaryInfo(dictInfoToJsonStr(sDictInfoList));
                    }
                    // Also reached when no stored data exists. The default list object itself
                    // becomes the working list, so both fields share one instance until
                    // updateDictionaryInfo swaps in a new list.
                    if (sDictInfoList == null) {
                        sDictInfoList = getDefaultInfoList(context);
                        SettingService.writeDictionaryInfo(dictInfoToJsonStr(sDictInfoList));
                    }
                }
                // Runs for every caller that enters the lock, not only the loader; putting the
                // same entries again leaves the index unchanged.
                for (DictLocalInfo localInfo : sDictInfoList) {
                    if (!TextUtils.isEmpty(localInfo.dictFileName)) {
                        sDictInfoCache.put(localInfo.dictFileName, localInfo);
                    }
                }

                if (LogUtils.verbose(TAG)) {
                    Log.v(TAG, "default info list " + dictInfoToJsonStr(sDefaultDictInfoList));
                    Log.v(TAG, "info list " + dictInfoToJsonStr(sDictInfoList));
                }
            }
        }
        return sDictInfoList;
    }

    /**
     * Builds the fixed built-in offensive-words entry from constant arguments; each call creates a
     * new object.
     */
    private static DictLocalInfo getOffensiveDictInfo() {
        DictLocalInfo localInfo = new DictLocalInfo(
                0,
                "en",
                "en",
                0,
                15,
                0,
                "offensive_en",
                12000L);
        return localInfo;
    }

    /**
     * get dict file with dict info
     */
    public static File getServerDictionaryFile(@NonNull Context context,
            @NonNull DictLocalInfo dictInfo) {
        // Probes only the server-style name, first in the server folder and then in the local
        // folders.
        return getDictionaryFile(context, dictInfo, DICT_TYPE_SERVER);
    }

    /**
     * Loads the defaults first, then the working list, which is merged against them.
     */
    public static void init(@NonNull Context context) {
        getDefaultInfoList(context);
        getInfoList(context);
    }

    /**
     * True when mergeDefaultConfig replaced a stored entry with the default for the dictionary
     * this asset file maps to; this class never clears the flag.
     */
    public static boolean isAssetDictionaryUpgrade(String fileName) {
        String dictName = DictionaryFileHelper.getMainDictionaryNameLocal(fileName);
        return mDictUpgrade.containsKey(dictName);
    }

    /**
     * Builds a lowercase language_country key, e.g. Locale("pt", "BR") gives "pt_br"; callers
     * compare it ignoring case.
     */
    private static String localeToString(Locale locale) {
        return (locale.getLanguage() + "_" + locale.getCountry()).toLowerCase(Locale.ROOT);
    }

    /**
     * Builds the working list from stored entries and the defaults. First, stored entries whose
     * file cannot be found are dropped, and verification deletes any bad copies. Then each default
     * is matched against the kept entries by engine type, dictionary type and usingLocale. With no
     * match the default is appended. If the default has a higher version, or the match's file no
     * longer resolves, it replaces the match at the end of the list and is recorded in
     * mDictUpgrade. E.g. a stored en version 3 against a default en version 5 yields the default;
     * a stored version 6 is kept.
     */
    private static List<DictLocalInfo> mergeDefaultConfig(@NonNull Context context, List<DictLocalInfo> srcInfos) {
        List<DictLocalInfo> defaultInfos = getDefaultInfoList(context);
        List<DictLocalInfo> destInfos = new ArrayList<>();
        if (srcInfos != null) {
            for (DictLocalInfo dictLocalInfo : srcInfos) {
                File file = getDictionaryFile(context, dictLocalInfo);
                if (file != null) {
                    destInfos.add(dictLocalInfo);
                }
            }
        }
        for (int i = 0; i < defaultInfos.size(); i++) {
            boolean exist = false; // find in json info
            DictLocalInfo localInfo = defaultInfos.get(i);
            DictLocalInfo deleteInfo = null;
            // Only the first matching kept entry is compared, because of the break below.
            for (int j = 0; j < destInfos.size(); j++) {
                DictLocalInfo dictLocalInfo = destInfos.get(j);
                if (localInfo.engineType == dictLocalInfo.engineType
                        && localInfo.dictType == dictLocalInfo.dictType
                        && TextUtils.equals(localInfo.usingLocale, dictLocalInfo.usingLocale)) {
                    exist = true;
                    File file = getDictionaryFile(context, dictLocalInfo);
                    if (localInfo.version > dictLocalInfo.version || file == null) {
                        // upgrade
                        mDictUpgrade.put(localInfo.dictFileName, true);
                        deleteInfo = dictLocalInfo;
                    }
                    break;
                }
            }
            if (deleteInfo != null) {
                destInfos.remove(deleteInfo);
                destInfos.add(localInfo);
            } else if (!exist) {
                destInfos.add(localInfo);
            }
        }
        return destInfos;
    }

    /**
     * Checks whether the entry's dictFileName is a verified file in any local folder; an entry
     * with no file name fails.
     */
    private static boolean searchLocalFolders(
            Context context,
            int engineType,
            Locale desLocale,
            DictLocalInfo destDictInfo) {
        if (destDictInfo != null && !TextUtils.isEmpty(destDictInfo.dictFileName)) {
            File[] dictFolders = DictionaryFileHelper.getDictionaryFolderListLocal(context);
            for (File dictFolder : dictFolders) {
                File file = new File(dictFolder, destDictInfo.dictFileName);
                if (verifyDictFile(context, file, destDictInfo)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查下载的字典文件是否存在
     * */
    private static boolean searchServerFolders(Context context, DictLocalInfo destDictInfo) {
        // Looks for the server-style name in the server folder first, then in each local folder,
        // and returns true on the first verified file.
        String dictFileName = DictionaryFileHelper.getDictionaryNameServer(destDictInfo);
        File file = new File(DictionaryFileHelper.getDictionaryFolderServer(context), dictFileName);
        if (verifyDictFile(context, file, destDictInfo)) {
            return true;
        }

        File[] dictFolders = DictionaryFileHelper.getDictionaryFolderListLocal(context);
        for (File dictFolder : dictFolders) {
            file = new File(dictFolder, dictFileName);
            if (verifyDictFile(context, file, destDictInfo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds or upgrades one descriptor in the working list. Stored entries with the same engine
     * type, dictionary type and usingLocale but a lower version are dropped. If such an entry has
     * an equal or higher version, it is kept and nothing changes. If an entry was dropped or no
     * match existed, the content is appended, and the list is persisted, swapped in and
     * re-indexed. E.g. stored en version 3 with content version 4: the old entry is removed, the
     * new one appended, and the old one returned. Returns null when nothing was replaced,
     * including for a new entry.
     */
    public static DictLocalInfo updateDictionaryInfo(@NonNull Context context, DictLocalInfo content) {
        if (content == null) {
            return null;
        }
        boolean exist = false;
        DictLocalInfo upgradeInfo = null;
        List<DictLocalInfo> DictInfos = new ArrayList<>();
        for (DictLocalInfo localInfo : getInfoList(context)) {
            if (localInfo.engineType == content.engineType &&
                    localInfo.dictType == content.dictType &&
                    TextUtils.equals(localInfo.usingLocale, content.usingLocale)) {
                // engineType相同 , dictType相同， locale相同
                exist = true;
                // need upgrade
                if (localInfo.version < content.version) {
                    // If several stored entries match with a lower version, all are dropped, but
                    // only the last one is remembered and returned.
                    upgradeInfo = localInfo;
                } else {
                    DictInfos.add(localInfo);
                }
            } else {
                DictInfos.add(localInfo);
            }
        }
        // A new list object is built and assigned, so readers still holding the previous list keep
        // iterating it unchanged.
        if (upgradeInfo != null || !exist) {
            DictInfos.add(content);
            SettingService.writeDictionaryInfo(dictInfoToJsonStr(DictInfos));
            // The list is rebuilt and swapped in, and sDictInfoCache is updated to match.
            sDictInfoList = DictInfos;
            // Only the returned entry's index key is removed; if its file name equals the new one,
            // the put below restores that key.
            if (upgradeInfo != null && !TextUtils.isEmpty(upgradeInfo.dictFileName)) {
                sDictInfoCache.remove(upgradeInfo.dictFileName);
            }
            if (!TextUtils.isEmpty(content.dictFileName)) {
                sDictInfoCache.put(content.dictFileName, content);
            }
        }
        return upgradeInfo;
    }

    /**
     * Checks a file against the default entry with the same file name: a length that differs from
     * its dictSize deletes the file and fails. Names not listed in the defaults pass, and apart
     * from that only an empty name fails.
     */
    public static boolean verifyAssetDictFile(Context context, File dictFile) {
        if (getDefaultInfoList(context) != null) {
            String dictFileName = dictFile.getName();
            if (TextUtils.isEmpty(dictFileName)) {
                return false;
            }

            DictLocalInfo destInfo = sDefaultDictInfoCache.get(dictFileName);
            if (destInfo != null && dictFile.length() != destInfo.dictSize) {
                if (dictFile.exists()) {
                    dictFile.delete();
                }
                LogUtils.error(TAG, new Exception("verifyAssetDictFile failed."));
                return false;
            }
        }
        return true;
    }

    /**
     * A file is valid when it exists, passes DictionaryValidator.checkDictFileSize and, if an
     * entry is given, has exactly its dictSize bytes. A file that exists but fails is deleted, and
     * if an entry was given its fields are logged. A null file or an empty name returns false
     * without touching disk.
     */
    public static boolean verifyDictFile(@NonNull Context context, File dictFile,
            DictLocalInfo destInfo) {
        if (dictFile == null || TextUtils.isEmpty(dictFile.getName())) {
            return false;
        }
        if (dictFile.exists() && DictionaryValidator.checkDictFileSize(dictFile)
                && (destInfo == null || dictFile.length() == destInfo.dictSize)) {
            // 本地字典文件正常
            return true;
        } else {
            // 本地字典文件异常
            if (dictFile.exists()) {
                dictFile.delete();
                if (destInfo != null) {
                    int dictType = destInfo.dictType;
                    String dictFileName = destInfo.dictFileName;
                    long dictSize = destInfo.dictSize;
                    int engineType1 = destInfo.engineType;
                    int version1 = destInfo.version;
                    Exception exception = new Exception("dictType: " + dictType + ",dictFileName: " + dictFileName +
                            ",dictSize: " + dictSize + ",engineType: " + engineType1 + ",version: " + version1);
                    LogUtils.error(exception, 1);
                }
            }
            return false;
        }
    }

    /**
     * Resolves a descriptor to a verified file according to the type flags. For SERVER, the
     * server-style name is tried in the server folder and then in every local folder. For ASSET,
     * the entry's own dictFileName is tried in every local folder. With ALL the server-style
     * candidates win, and the result is null when nothing verifies.
     */
    private static File getDictionaryFile(@NonNull Context context,
        @NonNull DictLocalInfo dictInfo, int type) {
        File[] dictFolders = DictionaryFileHelper.getDictionaryFolderListLocal(context);
        // downloaded dict file first
        if ((type & DICT_TYPE_SERVER) != 0) {
            String dictFileName = DictionaryFileHelper.getDictionaryNameServer(dictInfo);
            File file = new File(DictionaryFileHelper.getDictionaryFolderServer(context),
                dictFileName);
            if (verifyDictFile(context, file, dictInfo)) {
                // 本地字典文件正常
                return file;
            }

            for (File localFolder : dictFolders) {
                file = new File(localFolder, dictFileName);
                if (verifyDictFile(context, file, dictInfo)) {
                    // 本地字典文件正常
                    return file;
                }
            }
        }

        if ((type & DICT_TYPE_ASSET) != 0 && dictInfo != null && !TextUtils.isEmpty(
            dictInfo.dictFileName)) {
            for (File dictFolder : dictFolders) {
                File file = new File(dictFolder, dictInfo.dictFileName);
                if (verifyDictFile(context, file, dictInfo)) {
                    return file;
                }
            }
        }

        return null;
    }

    /**
     * Search order: (1) working list, full language_country match, accepted only if a server-style
     * file verifies; (2) working list, language-only match, with the same file check; (3) default
     * list, full locale match, returned directly unless checkLocal requires a verified local file;
     * (4) working list again by language, returned directly unless checkLocal requires one. For
     * pt_BR, pass 1 compares "pt_br" and pass 2 compares "pt" against usingLocale ignoring case; a
     * locale with no country skips passes 1 and 3.
     */
    private static DictLocalInfo getDictionaryInfo(@NonNull Context context,
            int engineType,
            int dictType,
            Locale locale,
            boolean checkLocal) {
        if (LogUtils.verbose(TAG)) {
            Log.v(TAG, String
                    .format("getDictionaryInfo : engine type : %d , dict type is %d, locale is %s ",
                            engineType, dictType, locale.toString()));
        }
        List<DictLocalInfo> localInfos = getInfoList(context);
        if (!locale.getCountry().isEmpty()) {
            // current locale
            for (DictLocalInfo localInfo : localInfos) {
                if (localInfo.engineType == engineType &&
                        localInfo.dictType == dictType &&
                        localeToString(locale).equalsIgnoreCase(localInfo.usingLocale)) {
                    if (searchServerFolders(context, localInfo)) {
                        return localInfo;
                    }
                }
            }
        }

        if (!locale.getLanguage().isEmpty()) {
            // current lang
            for (DictLocalInfo localInfo : localInfos) {
                if (localInfo.engineType == engineType &&
                        localInfo.dictType == dictType &&
                        locale.getLanguage().equalsIgnoreCase(localInfo.usingLocale)) {
                    if (searchServerFolders(context, localInfo)) {
                        return localInfo;
                    }
                }
            }
        }

        List<DictLocalInfo> defaultInfos = getDefaultInfoList(context);
        if (!locale.getCountry().isEmpty()) {
            // current locale
            for (DictLocalInfo localInfo : defaultInfos) {
                if (localInfo.engineType == engineType &&
                        localInfo.dictType == dictType &&
                        localeToString(locale).equalsIgnoreCase(localInfo.usingLocale)) {
                    if (LogUtils.verbose(TAG)) {
                        Log.v(TAG, "searchLocalFolders with full locale " + localInfo.toString());
                    }
                    if (checkLocal) {
                        if (!searchLocalFolders(context, engineType, locale,
                                localInfo)) {
                            // A candidate without a verified local file is skipped, and the search
                            // goes on with the next entry.
                            continue;
                        }
                        if (LogUtils.verbose(TAG)) {
                            Log.v(TAG, "searchLocalFolders found.");
                        }
                    }
                    return localInfo;
                }
            }
        }

        if (!locale.getLanguage().isEmpty()) {
            // current lang
            for (DictLocalInfo localInfo : localInfos) {
                if (localInfo.engineType == engineType &&
                        localInfo.dictType == dictType &&
                        locale.getLanguage().equalsIgnoreCase(localInfo.usingLocale)) {
                    if (LogUtils.verbose(TAG)) {
                        Log.v(TAG, "searchLocalFolders with full lang " + localInfo.toString());
                    }
                    if (checkLocal) {
                        if (!searchLocalFolders(context, engineType, locale,
                                localInfo)) {
                            continue;
                        }
                        if (LogUtils.verbose(TAG)) {
                            Log.v(TAG, "searchLocalFolders found.");
                        }
                    }
                    return localInfo;
                }
            }
        }

        return null;
    }
}
