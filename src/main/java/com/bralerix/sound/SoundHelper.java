/*
 * Manages which key-click sound is active and where downloaded sound packs are stored. A lazily
 * created singleton resolves the app's "/sound" files directory, where each pack is a folder or
 * zip named after Sound.name. Sound metadata is written as Gson JSON to a file named after the
 * sound, and the list of saved names is cached in keys and persisted under "sound_keys" through
 * WorkMan IO tasks. setCurrentKeySound turns a Sound into a SoundItem with convertSound, records
 * the choice in SettingService, then hands the item to AudioAndHapticFeedbackManager.
 */
package com.bralerix.sound;

import app.TextConcat;

import android.content.Context;
import android.text.TextUtils;

import com.android.inputmethod.latin.AudioAndHapticFeedbackManager;
import com.google.gson.Gson;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.nordara.featureconfig.FeatureConfig;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.utils.app.FileUtils2;
import com.bralerix.utils.app.LogUtils;

import java.io.File;
import java.util.ArrayList;

public class SoundHelper {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private static volatile SoundHelper sInstance;
    private final String AB_SOUND_LOCK_PERCENT = "sound_lock_percent";
    private final int DEFAULT_LOCK_POSITION = 3;
    private final String SOUND_KEYS = "sound_keys";

    /**
     * Cached list of saved sound names, newest first; null until appendKeys assigns it, after
     * which getKeys returns it without reading the file again.
     */
    private ArrayList<String> keys;

    /**
     * Absolute path of the sound directory, set in the constructor and recomputed by getZipPackage
     * if it is empty.
     */
    private String ZIP_PACKAGE;

    public SoundHelper() {
        ZIP_PACKAGE = FileUtils2.getFileDir(ApplicationHelper.getInstance().getContext(), "/sound").getAbsolutePath();
    }

    /**
     * Inserts at index 0 so the newest name comes first, then persists asynchronously. Duplicates
     * are not checked, so saving one name twice lists it twice. Errors are printed and swallowed.
     */
    private void appendKeys(String key) {
        try {
            this.keys = getKeys();
            if (this.keys == null) {
                keys = new ArrayList<>();
            }
            this.keys.add(0, key);
            saveKeys(this.keys);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a null Sound, for an unknown type, and for type 1 unless the package name
     * matches "Default". The check "Sound Off".endsWith(pkgName) is a suffix test, so a pkgName of
     * "Off" also counts as sound off. Types 2 and 5 keep sound.name, while types 3 and 4 are built
     * from pkgName.
     */
    public static SoundItem convertSound(Sound sound) {
        if (sound == null) {
            return null;
        }

        SoundItem soundItem = null;

        int type = sound.type;
        if (type == 1) {
            if ("Sound Off".endsWith(sound.pkgName)) {
                return null;
            }
            if ("Default".endsWith(sound.pkgName)) {
                soundItem = new SoundItem("Default", sound.type);
            }
        } else if (type == 2) {
            soundItem = new SoundItem(sound.name, sound.type);
        } else if (type == 3) {
            soundItem = new ApkSoundItem(sound.pkgName);
        } else if (type == 4) {
            soundItem = new ThemeSoundItem(sound.pkgName);
        } else if (type == 5) {
            soundItem = new SoundItem(sound.name, sound.type);
        }
        return soundItem;
    }

    public static SoundHelper getInstance() {
        if (sInstance == null) {
            synchronized (SoundHelper.class) {
                if (sInstance == null) {
                    sInstance = new SoundHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Recomputes the directory if the cached path is empty, so later path builders never start
     * from an empty prefix.
     */
    private String getZipPackage() {
        if (TextUtils.isEmpty(ZIP_PACKAGE)) {
            ZIP_PACKAGE = FileUtils2.getFileDir(ApplicationHelper.getInstance().getContext(), "/sound").getAbsolutePath();
        }
        return ZIP_PACKAGE;
    }

    /**
     * True only for an existing directory with at least one entry. If listFiles returns null on an
     * I/O error, the directory is treated as not downloaded.
     */
    private boolean isFileChild(File isFileChild) {
        if (isFileChild == null || !isFileChild.exists() || !isFileChild.isDirectory()) {
            return false;
        }
        File[] listFiles = isFileChild.listFiles();
        return listFiles != null && listFiles.length > 0;
    }

    /**
     * Adds a synthetic type-4 entry named "Theme.Sound". convertSound turns it into a
     * ThemeSoundItem, and SoundItem's copy constructors look for that exact name.
     */
    private void putThemeSound(ArrayList<Sound> arrayList) {
        Sound sound = new Sound();
        sound.type = 4;
        sound.pkgName = "Theme.Sound";
        arrayList.add(sound);
    }

    /**
     * Queues the deletion on the IO work mode with no UI-side callback, so the caller does not
     * wait for it.
     */
    private void removeData(String key) {
        WorkMan.getInstance().obtain(Void.class).next(WorkMode.IO(), new RemoveDataTask(this, key)).submit(WorkMode.UI(), null);
    }

    private void saveKeys(ArrayList<String> list) {
        WorkMan.getInstance().obtain(Void.class).next(WorkMode.IO(), new SaveKeysTask(list)).submit(WorkMode.UI(), null);
    }

    /**
     * For a theme sound, the current theme's sound is reset before the new item is applied. Sound
     * is off only for type 1 with a pkgName matching "Sound Off". Type 5 stores its name only once
     * the pack is on disk, otherwise the stored name is left unchanged; every other type stores
     * pkgName. The feedback manager is updated in all cases.
     */
    public static void setCurrentKeySound(Sound sound) {
        if (sound == null) {
            return;
        }
        if (sound.type == 4) {
            KeyboardTheme currentTheme = ThemeManager.getInstance().getCurrentTheme();
            if (currentTheme != null && currentTheme.hasSound()) {
                currentTheme.resetSound();
            }
        }
        Context context = ApplicationHelper.getInstance().getContext();
        SoundItem soundItem = convertSound(sound);
        boolean soundOn = !(sound.type == 1 && "Sound Off".endsWith(sound.pkgName));

        ((SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING)).setSoundOn(soundOn);
        if (sound.type == 5) {
            if (getInstance().hasDownloaded(sound)) {
                SettingService.writeKeySoundSettingName(context, sound.name);
            }
        } else {
            SettingService.writeKeySoundSettingName(context, sound.pkgName);
        }

        AudioAndHapticFeedbackManager.getInstance().updateSoundItem(soundItem);
        AudioAndHapticFeedbackManager.getInstance().onSettingsChanged();
    }

    /**
     * Reads a percentage from FeatureConfig; an unparsable value counts as 0. Lists with 3 or
     * fewer entries, or null, return 0. Example: 50 percent and 11 sounds gives ceil(0.5 × 8) = 4
     * and 11 − 4 = 7. At 0 percent the result is the full size. At 100 percent or more, max clamps
     * it to 3.
     */
    public int calculateLockPosition(ArrayList<Sound> arrayList) {
        String string = FeatureConfig.getInstance().getString("sound_lock_percent", "0");
        int i = 0;
        try {
            i = Integer.parseInt(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (arrayList != null) {
            int size = arrayList.size();
            if (size > 3) {
                return Math.max(3, size - ((int) Math.ceil((((float) i) / 100.0f) * ((float) (size - 3)))));
            }
            return 0;
        }
        return 0;
    }

    /**
     * Reads the file named by key and parses it as a Sound. An empty file, a read failure or bad
     * JSON each return null rather than throwing.
     */
    public Sound getData(String key) {
        String json;
        try {
            json = FileUtils2.readStringFromFile(ApplicationHelper.getInstance().getContext(), key);
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            try {
                return new Gson().fromJson(json, Sound.class);
            } catch (Exception e) {
                LogUtils.error(e);
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Layout is <sound dir>/<name>; a null Sound gives "".
     */
    public String getDirectory(Sound sound) {
        if (sound == null) {
            return "";
        }

        return getZipPackage() + File.separator + sound.name;
    }

    /**
     * Returns a list holding only the theme entry when the current theme has a sound, and an empty
     * list otherwise.
     */
    public ArrayList<Sound> getInstallSound() {
        ArrayList<Sound> arrayList = new ArrayList<>();
        KeyboardTheme currentTheme = ThemeManager.getInstance().getCurrentTheme();

        if (currentTheme != null && currentTheme.hasSound()) {
            putThemeSound(arrayList);
        }
        return arrayList;
    }

    /**
     * The cached list wins. On a cache miss the file is parsed but the result is not stored in
     * keys, so each call until appendKeys runs reads the file again.
     */
    public ArrayList<String> getKeys() {
        if (this.keys != null) {
            return this.keys;
        }
        String json;
        try {
            json = FileUtils2.readStringFromFile(ApplicationHelper.getInstance().getContext(), SOUND_KEYS);
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            try {
                return new Gson().fromJson(json, ArrayList.class);
            } catch (Exception e) {
                LogUtils.error(e);
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Layout is <sound dir>/<name>.zip, next to the extracted folder that getDirectory names.
     */
    public String getZipPath(Sound sound) {
        if (sound == null) {
            return "";
        }
        return TextConcat.appendToString(new StringBuilder().append(getZipPackage()).append(File.separator), sound.name, ".zip");
    }

    /**
     * Checks the extracted folder, not the zip, so a zip that has not been unpacked does not
     * count.
     */
    public boolean hasDownloaded(Sound sound) {
        if (sound == null) {
            return false;
        }
        return isFileChild(new File(getDirectory(sound)));
    }

    /**
     * ArrayList.remove drops only the first matching name. The data file is deleted only when the
     * list is non-empty, but saveKeys runs either way.
     */
    public void removeKey(String key) {
        try {
            ArrayList<String> keys = getKeys();
            if (keys != null && !keys.isEmpty()) {
                keys.remove(key);
                removeData(key);
            }
            saveKeys(keys);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty name is required because it is both the data file's name and the key. The JSON
     * is written synchronously before the key is appended.
     */
    public void saveData(Sound sound) {
        if (sound == null || TextUtils.isEmpty(sound.name)) {
            return;
        }
        try {
            String json = new Gson().toJson(sound);
            FileUtils2.writeStringToFile(ApplicationHelper.getInstance().getContext(), sound.name, json);
            appendKeys(sound.name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout as the Sound overload, but without its null guard.
     */
    public String getDirectory(String name) {
        return TextConcat.appendToString(new StringBuilder().append(getZipPackage()), File.separator, name);
    }

    public boolean hasDownloaded(String name) {
        return isFileChild(new File(getDirectory(name)));
    }
}
