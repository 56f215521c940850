/*
 * Saves, restores and clears the chosen keyboard theme for each kind: inner, pack and installed
 * apk themes through SettingService, and custom themes as a JSON object stored with FileUtils2. It
 * also stores the full custom and pack theme lists as JSON arrays, repoints custom theme image
 * paths containing "_wallpapers_" into the image folder, and converts the older
 * wallpaper-and-text-color setting into a custom theme. Restore methods return null when nothing
 * usable is stored.
 */
package com.bralerix.keyboardtheme;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.ArraySet;
import androidx.core.util.Pair;

import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.application.Constants;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.keyboardtheme.custom.CustomTheme;
import com.bralerix.keyboardtheme.inner.InnerTheme;
import com.bralerix.keyboardtheme.inner.InnerThemeCompat;
import com.bralerix.keyboardtheme.installedapk.InstalledApkTheme;
import com.bralerix.keyboardtheme.pack.PackTheme;
import com.bralerix.keyboardtheme.pack.PackThemeInfo;
import com.bralerix.model.CustomTheme2;
import com.bralerix.utils.app.FileUtils2;
import com.bralerix.utils.app.LogUtils;
import com.bralerix.utils.app.PackageUtil;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeSettingUtil {
    public static final String TAG = "ThemeSettingUtil";
    /**
     * Holds one JSON object: the selected custom theme, as opposed to the full list under
     * CUSTOM_THEME_FILE_NAME_NEW.
     */
    private static final String SELECTED_CUSTOM_THEME_NEW_FILE = "sSelectedCustomThemeNewFile";
    public static final String CUSTOM_THEME_FILE_NAME_NEW = "custom_theme_json_new";
    public static final String PACK_THEME_LIST_FILE_NAME = "pack_theme_list_json";
    private static final String TELEGRAM_SPECIFIC_THEMES = "telegram_specific_themes";
    private static final String WHATSAPP_SPECIFIC_THEMES = "whatsapp_specific_themes";

    /**
     * Deletes only the selected custom theme; the stored full custom theme list is untouched.
     */
    public static void removeCustomThemeSetting() {
        Context context = ApplicationHelper.getInstance().getContext();
        FileUtils2.removeObject(context, SELECTED_CUSTOM_THEME_NEW_FILE);
    }

    /**
     * Writes each theme's CustomTheme2 into one JSON array string; a null or empty list deletes
     * the stored array and still returns true. If any element throws, for example one whose
     * getCustomTheme2 is null, the array is deleted too and false is returned.
     */
    public static boolean saveAllCustomThemeSetting(List<CustomTheme> customThemeList) {
        if (customThemeList == null || customThemeList.isEmpty()) {
            FileUtils2.removeObject(ApplicationHelper.getInstance().getContext(), CUSTOM_THEME_FILE_NAME_NEW);
        } else {
            try {
                JSONArray array = new JSONArray();
                for (CustomTheme customTheme : customThemeList) {
                    CustomTheme2 data = customTheme.getCustomTheme2();
                    JSONObject jsonObject = data.toJson();
                    array.put(jsonObject);
                }
                FileUtils2.saveObject(ApplicationHelper.getInstance().getContext(), CUSTOM_THEME_FILE_NAME_NEW, array.toString());
            } catch (Exception e) {
                FileUtils2.removeObject(ApplicationHelper.getInstance().getContext(), CUSTOM_THEME_FILE_NAME_NEW);
                return false;
            }
        }
        return true;
    }

    /**
     * Same scheme as saveAllCustomThemeSetting, storing each pack's PackThemeInfo JSON under
     * PACK_THEME_LIST_FILE_NAME.
     */
    public static boolean saveAllPackThemeSetting(List<PackTheme> packThemeList) {
        if (packThemeList == null || packThemeList.isEmpty()) {
            FileUtils2.removeObject(ApplicationHelper.getInstance().getContext(), PACK_THEME_LIST_FILE_NAME);
        } else {
            try {
                JSONArray array = new JSONArray();
                for (PackTheme packTheme : packThemeList) {
                    array.put(packTheme.getPackThemeInfo().toJson());
                }
                FileUtils2.saveObject(ApplicationHelper.getInstance().getContext(), PACK_THEME_LIST_FILE_NAME, array.toString());
            } catch (Exception e) {
                FileUtils2.removeObject(ApplicationHelper.getInstance().getContext(), PACK_THEME_LIST_FILE_NAME);
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds the inner theme from the stored setting name; an empty name gives null, and any
     * exception while converting the name or creating the theme is logged and also gives null.
     */
    public static KeyboardTheme restoreInnerThemeSetting() {
        KeyboardTheme keyboardTheme = null;
        String name = SettingService.readThemeSettingName();
        if (!TextUtils.isEmpty(name)) {
            try {
                int resId = InnerThemeCompat.convertNameToThemeResId(name);
                keyboardTheme = ThemeManager.getInstance().createInnerTheme(resId);
                // A name ThemeManager does not report as valid still yields a theme, and is also
                // written through writeKeepThemeSettingName.
                if (!ThemeManager.isValidTheme(name)) {
                    SettingService.writeKeepThemeSettingName(name);
                }
            } catch (Exception e) {
                LogUtils.error(e);
                return null;
            }
        }
        return keyboardTheme;
    }

    /**
     * An empty name is what restoreInnerThemeSetting treats as no selection.
     */
    public static void removeInnerThemeSetting() {
        SettingService.writeThemeSettingName("");
    }

    public static void removePackThemeSetting() {
        // All three pack fields are cleared together, since restorePackThemeSetting reads them as
        // one record.
        SettingService.writePackThemeName(null);
        SettingService.writePackThemePackageName(null);
        SettingService.writePackThemeFilePath(null);
    }

    /**
     * Reads the three pack fields, defaulting each to an empty string, and uses a PackThemeInfo
     * only to check them; when isValid fails nothing is created and null is returned.
     */
    @Nullable
    public static KeyboardTheme restorePackThemeSetting(Context context) {
        String displayName = SettingService.readPackThemeName("");
        String packName = SettingService.readPackThemePackageName("");
        String filePath = SettingService.readPackThemeFilePath("");
        PackThemeInfo info = new PackThemeInfo(displayName, filePath, packName);
        if (!info.isValid()) {
            return null;
        }
        return ThemeManager.getInstance().createPackTheme(displayName, filePath, packName);
    }

    /**
     * Writes the three fields that restorePackThemeSetting later reads back.
     */
    public static void savePackThemeSetting(PackTheme packTheme) {
        SettingService.writePackThemeName(packTheme.getDisplayName());
        SettingService.writePackThemePackageName(packTheme.getPackageName());
        SettingService.writePackThemeFilePath(packTheme.getFilePath());
    }

    /**
     * Loads the selected custom theme from its JSON object; an empty value, malformed JSON or a
     * null from CustomTheme2.fromJSON gives null. Image paths containing "_wallpapers_" are
     * repointed to a same-named file in the image folder when that file exists, and the theme is
     * built from the repointed paths.
     */
    @Nullable
    public static CustomTheme restoreCustomThemeSetting(Context context) {
        CustomTheme customTheme = null;
        String json = (String) FileUtils2.getObject(context, SELECTED_CUSTOM_THEME_NEW_FILE, String.class);
        if (!TextUtils.isEmpty(json)) {
            JSONObject jjo;
            try {
                jjo = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            CustomTheme2 ttt = CustomTheme2.fromJSON(jjo);
            if (ttt != null) {
                boolean changed = false;
                if (ttt.backgroundImagePath != null) {
                    // Example: a background path "/d/x_wallpapers_/bg.jpg" becomes "<image
                    // folder>/bg.jpg" if that file exists; otherwise the old path is kept.
                    if (ttt.backgroundImagePath.contains("_wallpapers_")) {
                        File file = getNewStoreFile(context, ttt.backgroundImagePath);
                        if (FileUtils2.isFileExist(file)) {
                            ttt.backgroundImagePath = file.getAbsolutePath();
                            changed = true;
                        }
                    }
                }
                if (ttt.previewImagePath != null) {
                    if (ttt.previewImagePath.contains("_wallpapers_")) {
                        File file = getNewStoreFile(context, ttt.previewImagePath);
                        if (FileUtils2.isFileExist(file)) {
                            ttt.previewImagePath = file.getAbsolutePath();
                            changed = true;
                        }
                    }
                }
                // The repointed data is passed to CustomThemeMigrationTask on WorkMan's BigIO
                // mode; this method returns without waiting for it.
                if (changed) {
                    WorkMan.getInstance().obtain(Void.class)
                            .submit(WorkMode.BigIO(), new CustomThemeMigrationTask(context, ttt));
                }
            }
            if (ttt != null) {
                customTheme = ThemeManager.getInstance().createCustomTheme(ttt);
            }
        }
        return customTheme;
    }

    /**
     * Keeps only the last name segment of the path and places it in the image folder, without
     * checking that the file exists.
     */
    private static File getNewStoreFile(Context context, String imagePath) {
        File tem = new File(imagePath);
        return new File(FileUtils2.getImageFolder(context), tem.getName());
    }

    /**
     * Stores the selected custom theme as one JSON object; a null theme or one with no
     * CustomTheme2 leaves the earlier selection in place.
     */
    public static void saveCustomThemeSetting(CustomTheme customTheme) {

        if (customTheme != null && customTheme.getCustomTheme2() != null) {
            CustomTheme2 customTheme2 = customTheme.getCustomTheme2();
            JSONObject jsonObject = customTheme2.toJson();
            Context context = ApplicationHelper.getInstance().getContext();
            FileUtils2.saveObject(context, SELECTED_CUSTOM_THEME_NEW_FILE, jsonObject.toString());
        }
    }

    /**
     * Stores the inner theme's name for restoreInnerThemeSetting.
     */
    public static void saveInnerThemeSetting(InnerTheme innerTheme) {
        SettingService.writeThemeSettingName(innerTheme.getName());
    }

    /**
     * Lazily loaded caches of the stored sets; they stay null while nothing is stored, so each
     * getter retries the preference read until a set exists.
     */
    private static Set<String> telegramThemes;
    private static Set<String> whatsAppThemes;

    /**
     * With a cached set, the path is added to that same set before it is written back, so later
     * checks see it at once; otherwise a new set is written but the cache stays null until the
     * next read.
     */
    public static void addTelegramTheme(Context context, @NonNull String filePath) {
        Set<String> themes = getTelegramThemes(context);
        if (themes == null) {
            themes = new ArraySet<>();
        }
        themes.add(filePath);
        SharedPreferencesUtils.setStringSet(TELEGRAM_SPECIFIC_THEMES, themes);
    }

    /**
     * Returns the cached set, reading preferences only while the cache is null; null means no
     * paths are stored under TELEGRAM_SPECIFIC_THEMES.
     */
    @Nullable
    public static Set<String> getTelegramThemes(Context context) {
        if (telegramThemes == null) {
            telegramThemes = SharedPreferencesUtils.getStringSet(TELEGRAM_SPECIFIC_THEMES, null);
        }
        return telegramThemes;
    }

    /**
     * True only when a stored set contains this exact path string.
     */
    public static boolean isTelegramThemeEnabled(Context context, String themeJsonFilePath) {
        Set<String> themes = getTelegramThemes(context);
        return themes != null && themes.contains(themeJsonFilePath);
    }

    /**
     * Same caching and write-back behaviour as addTelegramTheme, for WHATSAPP_SPECIFIC_THEMES.
     */
    public static void addWhatsAppTheme(Context context, @NonNull String filePath) {
        Set<String> themes = getWhatsAppThemes(context);
        if (themes == null) {
            themes = new ArraySet<>();
        }
        themes.add(filePath);
        SharedPreferencesUtils.setStringSet(WHATSAPP_SPECIFIC_THEMES, themes);
    }

    @Nullable
    public static Set<String> getWhatsAppThemes(Context context) {
        if (whatsAppThemes == null) {
            whatsAppThemes = SharedPreferencesUtils.getStringSet(WHATSAPP_SPECIFIC_THEMES, null);
        }
        return whatsAppThemes;
    }

    /**
     * True only when the stored WHATSAPP_SPECIFIC_THEMES set contains this exact path.
     */
    public static boolean isWhatsappThemeEnabled(Context context, String themeJsonFilePath) {
        Set<String> themes = getWhatsAppThemes(context);
        return themes != null && themes.contains(themeJsonFilePath);
    }

    /**
     * Restores the apk theme from the stored pair of package name and theme name. An empty
     * package, a package with either excluded prefix, a context that cannot be created or a failed
     * multi-theme lookup all give null.
     */
    @Nullable
    public static KeyboardTheme restoreApkThemeSetting(Context context) {
        Pair<String, String> selectedApkTheme = SettingService.readSelectedApkTheme();
        if (selectedApkTheme == null || selectedApkTheme.first == null || selectedApkTheme.first.isEmpty()) {
            return null;
        }
        if (selectedApkTheme.first.startsWith("com.jb.gokeyboard.theme")) { // From pack theme
            return null;
        }
        if (selectedApkTheme.first.startsWith("com.ikeyboard.theme.petal")) { // From pack theme
            return null;
        }

        Context keyboardThemeContext = getContextFromPackageName(context, selectedApkTheme.first);
        if (keyboardThemeContext == null) {
            return null;
        }
        Pair<List<InstalledApkTheme>, InstalledApkTheme> apkMultiThemes
                = ThemeManager.getInstance().createInstalledApkMultiThemes(keyboardThemeContext);
        if (apkMultiThemes == null || apkMultiThemes.first == null) {
            return null;
        }
        // An empty or literal "null" theme name selects the default theme returned as the lookup's
        // second value; otherwise the first listed theme with an equal name is returned, and no
        // match gives null.
        if (TextUtils.isEmpty(selectedApkTheme.second) || TextUtils.equals("null", selectedApkTheme.second)) {
            return apkMultiThemes.second;
        }
        for (InstalledApkTheme theme : apkMultiThemes.first) {
            if (TextUtils.equals(theme.getThemeName(), selectedApkTheme.second)) {
                return theme;
            }
        }
        return null;
    }

    /**
     * The themeName argument, not the theme's own name, is what restoreApkThemeSetting later
     * matches against.
     */
    public static void saveApkThemeSetting(InstalledApkTheme theme, String themeName) {
        SettingService.writeSelectedApkTheme(theme.getPackageName(), themeName);
    }

    public static void removeApkThemeSetting() {
        SettingService.clearSelectedApkTheme();
    }

    /**
     * Creates a Context for another installed package; a null name gives null, and any exception,
     * such as the package not being installed, is printed and also gives null.
     */
    @Nullable
    public static Context getContextFromPackageName(Context context, String themePackageName) {
        if (themePackageName == null) {
            return null;
        }
        try {
            return context.createPackageContext(themePackageName, Context.CONTEXT_IGNORE_SECURITY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True when the name starts with a prefix in Constants.APK_PACKAGE_NAME_THEMES or
     * PackageUtil.isThemePackageInstalledBySignature accepts it; the signature check repeats for
     * each prefix until one matches, and with no prefixes it never runs. Empty names and
     * exceptions give false.
     */
    public static boolean isValidThemePackageName(String packageName) {
        try {
            if (!TextUtils.isEmpty(packageName)) {
                for (String themePackageName : Constants.APK_PACKAGE_NAME_THEMES) {
                    if (packageName.startsWith(themePackageName)
                            || PackageUtil.isThemePackageInstalledBySignature(
                            ApplicationHelper.getInstance().getContext(), packageName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Rewrites the stored custom theme list with "_wallpapers_" image paths repointed as in
     * restoreCustomThemeSetting. Entries that are not JSON objects or that fromJSON rejects are
     * dropped, and an exception partway through keeps the themes parsed before it.
     */
    @WorkerThread
    public static void upgradeCustomThemeSetting(Context context) {
        String json = (String) FileUtils2.getObject(
                ApplicationHelper.getInstance().getContext(), ThemeSettingUtil.CUSTOM_THEME_FILE_NAME_NEW, String.class);
        LinkedList<CustomTheme2> data = new LinkedList<CustomTheme2>();
        boolean changed = false;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject != null) {
                        CustomTheme2 theme2 = CustomTheme2.fromJSON(jsonObject);
                        if (theme2 != null) {
                            if (theme2.backgroundImagePath != null) {
                                if (theme2.backgroundImagePath.contains("_wallpapers_")) {
                                    File file = getNewStoreFile(context, theme2.backgroundImagePath);
                                    if (FileUtils2.isFileExist(file)) {
                                        theme2.backgroundImagePath = file.getAbsolutePath();
                                        changed = true;
                                    }
                                }
                            }
                            if (theme2.previewImagePath != null) {
                                if (theme2.previewImagePath.contains("_wallpapers_")) {
                                    File file = getNewStoreFile(context, theme2.previewImagePath);
                                    if (FileUtils2.isFileExist(file)) {
                                        theme2.previewImagePath = file.getAbsolutePath();
                                        changed = true;
                                    }
                                }
                            }
                            data.add(theme2);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.error(e);
            }
        }

        // No surviving theme, including a missing, empty or unparsable stored value, deletes the
        // stored list.
        if (data.isEmpty()) {
            FileUtils2.removeObject(ApplicationHelper.getInstance().getContext(), ThemeSettingUtil.CUSTOM_THEME_FILE_NAME_NEW);
        } else {
            // The file is rewritten only when a path changed, so otherwise dropped entries stay in
            // it; a serialization failure deletes the list.
            if (changed) {
                try {
                    JSONArray array = new JSONArray();
                    for (CustomTheme2 customTheme2 : data) {
                        JSONObject jsonObject = customTheme2.toJson();
                        array.put(jsonObject);
                    }
                    FileUtils2.saveObject(ApplicationHelper.getInstance().getContext(),
                            ThemeSettingUtil.CUSTOM_THEME_FILE_NAME_NEW, array.toString());
                } catch (Exception e) {
                    LogUtils.error(e);
                    FileUtils2.removeObject(ApplicationHelper.getInstance().getContext(), ThemeSettingUtil.CUSTOM_THEME_FILE_NAME_NEW);
                }
            }
        }
    }

    /**
     * Converts the older setting, a wallpaper path plus a text color string, into a custom theme;
     * both must be non-empty or null is returned.
     */
    @Nullable
    public static KeyboardTheme restoreOldVersionCustomThemeSetting(Context context) {
        String background = SettingService.readWallpaperPath("");
        String text = SettingService.readCustomThemeTextColor("");
        if (TextUtils.isEmpty(background) || TextUtils.isEmpty(text)) {
            return null;
        }
        CustomTheme2 customTheme2 = new CustomTheme2();
        File bf = new File(background);
        // For "temp_1500.jpg" the stamp 1500 becomes timeStamp, the wallpaper is renamed to the
        // theme's background file and "1500_prev.jpg" beside it to the preview file; a failed
        // rename keeps the old background path, or uses it for the preview.
        if (bf.getName().startsWith("temp_")) {
            String stampStr = bf.getName().replace("temp_", "").replace(".jpg", "");
            if (!TextUtils.isEmpty(stampStr)) {
                try {
                    customTheme2.timeStamp = Long.parseLong(stampStr);
                    File file = customTheme2.getBackgroundFile(context);
                    if (FileUtils2.fileRenameTo(bf, file, true)) {
                        customTheme2.backgroundImagePath = file.getAbsolutePath();
                    } else {
                        customTheme2.backgroundImagePath = background;
                    }
                    File pf = new File(bf.getParent(), stampStr + "_prev.jpg");
                    file = customTheme2.getPreviewFile(context);
                    if (FileUtils2.fileRenameTo(pf, file, true)) {
                        customTheme2.previewImagePath = file.getAbsolutePath();
                    } else {
                        customTheme2.previewImagePath = customTheme2.backgroundImagePath;
                    }
                } catch (Exception e) {
                    customTheme2.timeStamp = 0;
                }
            }
        }
        // A timeStamp of 0, from no stamp or a failed parse, means the current time is used and
        // the original wallpaper path serves as both background and preview.
        if (customTheme2.timeStamp == 0) {
            customTheme2.timeStamp = System.currentTimeMillis();
            customTheme2.backgroundImagePath = background;
            customTheme2.previewImagePath = background;
        }
        try {
            // The color is stored as a decimal integer string; anything else falls back to opaque
            // white, 0xffffffff, and the hint label color copies the result.
            customTheme2.textColor = Integer.parseInt(text);
        } catch (Exception e) {
            customTheme2.textColor = 0xffffffff;
        }
        customTheme2.hintLabelColor = customTheme2.textColor;
        customTheme2.version = 0;
        customTheme2.type = 0;
        // Both old keys are cleared before the theme is built; the returned theme is not saved
        // here.
        SettingService.writeWallpaperPath(null);
        SettingService.writeCustomThemeTextColor(null);
        return ThemeManager.getInstance().createCustomTheme(customTheme2);
    }
}
