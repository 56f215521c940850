/*
 * Singleton that holds the in-memory catalog of keyboard themes (inner style themes, installed-APK
 * themes, pack themes and custom themes) together with the theme now in use. init creates the
 * whitelisted inner themes, then picks the current theme through a fixed fallback chain of saved
 * settings, ending with a default inner theme. applyKeyboardTheme frees the old theme, parses the
 * new one, keeps only the new type's saved setting, updates key sounds, notifies change listeners
 * and broadcasts a keyboard refresh. Theme scans and listener registration are delegated to a
 * ThemeScanner, and the set*Themes methods replace whole lists. The AttrValueGetter methods
 * forward every lookup to the current theme, so one must already be set.
 */
package com.bralerix.keyboardtheme;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.inputmethod.latin.AudioAndHapticFeedbackManager;
import com.bluelinelabs.logansquare.LoganSquare;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.ime.SpecificAppThemeManager;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.keyboardtheme.custom.CustomTheme;
import com.bralerix.keyboardtheme.inner.InnerTheme;
import com.bralerix.keyboardtheme.inner.InnerThemeCompat;
import com.bralerix.keyboardtheme.installedapk.InstalledApkTheme;
import com.bralerix.keyboardtheme.installedapk.InstalledThemeConfig;
import com.bralerix.keyboardtheme.pack.PackTheme;
import com.bralerix.model.CustomTheme2;
import com.bralerix.modularization.Theme;
import com.bralerix.plugin.R;
import com.bralerix.plugin.manager.App;
import com.bralerix.sound.SoundHelper;
import com.bralerix.sound.SoundItem;
import com.bralerix.sound.ThemeSoundItem;
import com.bralerix.utils.PermissionUtils;
import com.bralerix.utils.app.FileUtils2;
import com.bralerix.utils.app.LogUtils;
import com.bralerix.utils.app.PackageUtil;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ThemeManager implements AttrValueGetter {

    private static final String TAG = "ThemeManager";

    public static final String DEFAULT = "Default";
    public static final String TEST_POS = "TestPos";
    public static final String WIND = "Wind";
    public static final String ANONYMOUS = "Anonymous";
    public static final String GALAXY = "Galaxy";

    /**
     * Only these exact, case-sensitive names pass isValidTheme, so only they are created eagerly
     * by initInnerTheme; other entries of INNER_THEMES are created on demand.
     */
    private static final String[] THEME_FILTERS = new String[] {
            DEFAULT, TEST_POS, WIND, ANONYMOUS
    };

    /**
     * Lock taken only by setApkThemes while it replaces and sorts mApkThemes and checks the
     * current theme against the new list.
     */
    private final Object mObject = new Object();
    private final List<PackTheme> mPackThemes = new ArrayList<>();
    /**
     * Cache keyed by style resource id, so createInnerTheme returns the same InnerTheme instance
     * for repeated ids.
     */
    private final SparseArray<InnerTheme> mInnerThemes = new SparseArray<>();
    /**
     * Separate cache filled only by getBasicTheme; its entries never enter mInnerThemeIds, so
     * getInnerThemes never lists them.
     */
    private final SparseArray<InnerTheme> mBasicThemes = new SparseArray<>();
    /**
     * Ids of non-anonymous inner themes in creation order; getInnerThemes walks this list to give
     * mInnerThemes an order.
     */
    private final ArrayList<Integer> mInnerThemeIds = new ArrayList<>();
    private final List<InstalledApkTheme> mApkThemes = new ArrayList<>();
    private final List<CustomTheme> mCustomThemes = new ArrayList<>();
    private final ThemeScanner mThemeScanner = new ThemeScanner();

    /**
     * Set at the end of init; after that init returns at once on every call.
     */
    private boolean mHasInit;
    /**
     * Null until init restores a theme or applyKeyboardTheme assigns one; the no-argument getter
     * and the AttrValueGetter methods do not fill it in.
     */
    private KeyboardTheme mCurrentTheme;
    /**
     * Set when createInnerTheme builds the theme named ANONYMOUS, which is kept out of
     * mInnerThemeIds.
     */
    private InnerTheme mAnonymousTheme;

    public static ThemeManager getInstance() {
        return ThemeManagerHolder.themeManager;
    }

    private ThemeManager() {
    }

    /**
     * Holder idiom: the JVM initializes this class on the first getInstance call, so the singleton
     * is created lazily and exactly once.
     */
    private static class ThemeManagerHolder {
        private static final ThemeManager themeManager = new ThemeManager();
    }

    /**
     * Triggers init only while no theme is set; once mHasInit is true, init returns immediately,
     * so this can still return null if the theme was never restored.
     */
    public KeyboardTheme getCurrentTheme(Context context) {
        if (mCurrentTheme == null) {
            init(context);
        }
        return mCurrentTheme;
    }

    @MainThread
    public void startScanTheme(@Nullable ThemeScanner.OnThemeScanListener scanListener){
        mThemeScanner.startThemeScanTask(scanListener);
    }

    public void startScanCustomTheme(@Nullable ThemeScanner.OnThemeScanListener scanListener){
        mThemeScanner.startCustomThemeScanTask(scanListener);
    }

    @MainThread
    public void startScanPackTheme(@Nullable ThemeScanner.OnThemeScanListener scanListener){
        mThemeScanner.startPackThemeScanTask(scanListener);
    }

    @MainThread
    public void startScanApkTheme(@Nullable ThemeScanner.OnThemeScanListener scanListener){
        mThemeScanner.startApkThemeScanTask(scanListener);
    }

    @MainThread
    public void cancelScanTheme() {
        mThemeScanner.cancelThemeScanTask();
    }

    /**
     * Looks up this app's own package first, which may load its bundled configured themes, and
     * otherwise builds a single InstalledApkTheme from the context; it is the last fallback before
     * the default inner theme.
     */
    private InstalledApkTheme getRestoreThemeInstallApkTheme(Context context) {
        InstalledApkTheme restoreTheme = getInstalledApkTheme(context.getPackageName());
        if (restoreTheme == null) {
            restoreTheme = createInstalledApkTheme(context);
        }
        return restoreTheme;
    }

    /**
     * createInnerTheme caches by id, so an id produced twice here (whitelisted and also the kept
     * theme) still yields one instance.
     */
    private void initInnerTheme() {
        ArrayList<String> innerThemeNames = new ArrayList<>();
        innerThemeNames.addAll(Arrays.asList(InnerThemeCompat.INNER_THEMES));
        for (String innerThemeName : innerThemeNames) {
            if (!isValidTheme(innerThemeName)) {
                continue;
            }
            int themeResId = InnerThemeCompat.convertNameToThemeResId(innerThemeName);
            createInnerTheme(themeResId);
        }

        // The kept theme is created even when it is not whitelisted, so it also appears in
        // getInnerThemes.
        String keepThemeName = SettingService.readKeepThemeSettingName();
        if (!TextUtils.isEmpty(keepThemeName) && isInnerTheme(keepThemeName)) {
            int keepThemeId = InnerThemeCompat.convertNameToThemeResId(keepThemeName);
            createInnerTheme(keepThemeId);
        }
    }

    /**
     * Exact, case-sensitive match against INNER_THEMES; a null name never matches.
     */
    private static boolean isInnerTheme(String keepThemeName) {
        for (String innerTheme : InnerThemeCompat.INNER_THEMES) {
            if (innerTheme.equals(keepThemeName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * filter.equals(null) is false, so a null name returns false.
     */
    public static boolean isValidTheme(String themeName) {
        for (String filter : THEME_FILTERS) {
            if (filter.equals(themeName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tries each source in order and keeps the first non-null result. For example, with anonymous
     * mode off, no saved custom theme and a saved APK theme, the APK theme wins and the pack, old
     * custom, inner and own-APK steps are skipped. createDefaultInnerTheme always returns a theme,
     * so setupRestoredTheme always receives one.
     */
    private void restoreThemeSettings(Context context) {
        KeyboardTheme theme = null;

        SettingService settingService = (SettingService) ServiceManager.getService(
                ServiceCreator.SERVICE_SETTING);
        boolean isAnonymousMode = settingService.isAnonymousMode();
        if (isAnonymousMode) {
            int themeResId = InnerThemeCompat.convertNameToThemeResId(ANONYMOUS);
            theme = getInstance().createInnerTheme(themeResId);
        }

        if (theme == null) {
            theme = ThemeSettingUtil.restoreCustomThemeSetting(context);
        }

        if (theme == null) {
            theme = ThemeSettingUtil.restoreApkThemeSetting(context);
        }

        if (theme == null) {
            theme = ThemeSettingUtil.restorePackThemeSetting(context);
        }

        if (theme == null) {
            theme = ThemeSettingUtil.restoreOldVersionCustomThemeSetting(context);
        }

        if (theme == null) {
            theme = ThemeSettingUtil.restoreInnerThemeSetting();
        }

        if (theme == null) {
            theme = getRestoreThemeInstallApkTheme(context);
        }

        if (theme == null) {
            theme = createDefaultInnerTheme();
        }
        setupRestoredTheme(theme);
    }

    /**
     * Clears the font type for every type except 2 and 5, the types the apply switch casts to
     * InstalledApkTheme and PackTheme. It only stores the theme; no parseTheme call or settings
     * write happens here.
     */
    private void setupRestoredTheme(KeyboardTheme theme) {
        if (2 != theme.getType() && 5 != theme.getType()) {
            Theme.getInstance().setThemeFontType(null);
        }
        mCurrentTheme = theme;
    }

    /**
     * Re-runs the full restore chain, so the outcome follows isAnonymousMode: while that is still
     * true, the anonymous theme is chosen again. The result is then applied as a normal theme.
     */
    public void closeAnonymousTheme(Context context) {
        restoreThemeSettings(context);
        applyKeyboardTheme(mCurrentTheme, true);
    }

    /**
     * Frees the previous theme's resources before parsing the new one. The anonymous theme is
     * parsed but none of the saved theme settings are written or removed, so a later restore still
     * finds the user's earlier choice.
     */
    public void applyKeyboardTheme(@NonNull KeyboardTheme keyboardTheme, boolean keepTheme) {
        if (keyboardTheme == null) {
            return;
        }
        if (mCurrentTheme != null) {
            mCurrentTheme.freeResource();
        }
        if (isAnonymousTheme(keyboardTheme)) {
            InnerTheme innerTheme = (InnerTheme) keyboardTheme;
            innerTheme.parseTheme();
        } else {
            switch (keyboardTheme.getType()) {
                // Type 3 is handled as a CustomTheme; as with types 2 and 5, its default theme is
                // parsed instead of the theme itself.
                case 3:
                    keyboardTheme.getDefaultTheme().parseTheme();
                    ThemeSettingUtil.saveCustomThemeSetting((CustomTheme) keyboardTheme);
                    break;
                case 1:
                    InnerTheme innerTheme = (InnerTheme) keyboardTheme;
                    innerTheme.parseTheme();
                    ThemeSettingUtil.saveInnerThemeSetting(innerTheme);
                    break;
                // Type 2 additionally informs SpecificAppThemeManager after its setting is saved.
                case 2:
                    keyboardTheme.getDefaultTheme().parseTheme();
                    InstalledApkTheme apkTheme = (InstalledApkTheme) keyboardTheme;
                    ThemeSettingUtil.saveApkThemeSetting(apkTheme, apkTheme.getThemeName());
                    SpecificAppThemeManager.INSTANCE.onInstalledApkThemeApplied(apkTheme);
                    break;
                case 5:
                    keyboardTheme.getDefaultTheme().parseTheme();
                    ThemeSettingUtil.savePackThemeSetting((PackTheme) keyboardTheme);
                    break;
                // Any other type parses and saves nothing, and the block below then removes all
                // four saved settings.
                default:
                    break;
            }

            // For types 1, 2, 3 and 5, exactly one of the four saved settings survives: the one
            // just written. The restore chain therefore cannot pick up a stale setting of another
            // type.
            if (1 !=
                    keyboardTheme.getType()) {
                ThemeSettingUtil.removeInnerThemeSetting();
            }

            if (2 !=
                    keyboardTheme.getType()) {
                ThemeSettingUtil.removeApkThemeSetting();
            }

            if (3 !=
                    keyboardTheme.getType()) {
                ThemeSettingUtil.removeCustomThemeSetting();
            }

            if (5
                    != keyboardTheme.getType()) {
                ThemeSettingUtil.removePackThemeSetting();
            }
        }

        // Same font rule as setupRestoredTheme. It also applies to the anonymous theme, which
        // skips the switch.
        if (5 != keyboardTheme.getType()
                && 2 != keyboardTheme.getType()) {
            Theme.getInstance().setThemeFontType(null);
        }

        SettingService settingService = (SettingService) ServiceManager.getService(
                ServiceCreator.SERVICE_SETTING);
        // The restart-IME flag is set on every apply, including the anonymous case.
        settingService.setRestartIME(true);

        // reset the sound of the previous theme
        if (mCurrentTheme != null && mCurrentTheme.hasSound()) {
            // This must run before mCurrentTheme is reassigned below, because it acts on the
            // outgoing theme.
            mCurrentTheme.resetSound();
        }

        // After this assignment both references point to the same object, so the check below is
        // true exactly when the new theme is a CustomTheme.
        mCurrentTheme = keyboardTheme;
        // The sound setting name is written whenever the theme has a sound, but the live feedback
        // sound is swapped only if keypress sound is enabled.
        if (keyboardTheme.hasSound()) {
            SettingService.writeKeySoundSettingName(
                    ApplicationHelper.getInstance().getContext(), "Theme.Sound");
            if (SettingService.readKeypressSoundEnabled()) {
                AudioAndHapticFeedbackManager.getInstance()
                        .updateSoundItem(new ThemeSoundItem("Theme.Sound"));
            }
        }
        // A custom theme's own Sound overrides the setting name chosen above. For sound type 5,
        // the name is written only once SoundHelper reports the sound downloaded; any other type
        // writes its package name. Sound on or off is then decided solely by whether convertSound
        // yields an item.
        if (mCurrentTheme instanceof CustomTheme
                && keyboardTheme instanceof CustomTheme) {
            CustomTheme2 customTheme2 = ((CustomTheme) keyboardTheme).getCustomTheme2();
            if (customTheme2 != null) {
                Sound sound = customTheme2.getSound();
                if (sound != null) {
                    if (sound.type == 5) {
                        if (SoundHelper.getInstance().hasDownloaded(sound)) {
                            SettingService.writeKeySoundSettingName(
                                    ApplicationHelper.getInstance().getContext(), sound.name);
                        }
                    } else {
                        SettingService
                                .writeKeySoundSettingName(
                                        ApplicationHelper.getInstance().getContext(),
                                        sound.pkgName);
                    }

                    SoundItem soundItem = SoundHelper.convertSound(customTheme2.getSound());
                    if (soundItem != null) {
                        // The user's keypress volume is applied before the item is handed to the
                        // feedback manager.
                        soundItem.updateVolume(settingService.getKeypressSoundVolume());
                        AudioAndHapticFeedbackManager.getInstance().updateSoundItem(soundItem);
                        settingService.setSoundOn(true);
                    } else {
                        AudioAndHapticFeedbackManager.getInstance().updateSoundItem(null);
                        settingService.setSoundOn(false);
                    }
                }
            }
        }
        // Listeners and the refresh broadcast come last, after the theme, settings and sound are
        // all updated.
        mThemeScanner.notifyThemeChangeListener(null);
        refreshKeyboard();

        // Camera permission state is recorded only when the theme supports a transparent keyboard
        // and TransparentKeyboardManager.isABEnabled is true.
        if (keyboardTheme.isSupportTransparentKeyboard()
                && TransparentKeyboardManager.isABEnabled()) {
            Context context = ApplicationHelper.getInstance().getContext();
            TransparentKeyboardManager.recordPermissionGranted(context,
                    PermissionUtils.isPermissionGranted(context, "android.permission.CAMERA") );
        }
    }

    /**
     * A stored id of 0 means no default has been chosen yet. A fresh install, or a non-empty theme
     * setting name, picks GRAPHITE; otherwise DEFAULT's id is used. Either id is persisted, so
     * later calls skip this branch and return the same theme.
     */
    public InnerTheme createDefaultInnerTheme() {
        int themeId = SharedPreferencesUtils.getInt("pref_default_theme_id", 0);
        if (themeId == 0) {
            if (checkIsFirstInstall() || !SettingService.readThemeSettingName().isEmpty()) {
                themeId = R.style.KeyboardTheme_GRAPHITE;
            } else {
                themeId = InnerThemeCompat.convertNameToThemeResId(DEFAULT);
            }
            SharedPreferencesUtils.setInt("pref_default_theme_id", themeId);
        }

        return createInnerTheme(themeId);
    }

    /**
     * 判断是否是第一次安装
     *
     * @return boolean
     */
    public boolean checkIsFirstInstall() {
        // A package that was never updated has equal firstInstallTime and lastUpdateTime; a
        // missing package info counts as not a first install.
        long firstInstallTime;
        long updateInstallTime;
        Context context = App.getInstance();
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(
                    context.getPackageName(), 0);
            firstInstallTime = packageInfo.firstInstallTime;
            updateInstallTime = packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return firstInstallTime == updateInstallTime;
    }

    /**
     * On a cache miss, a new theme is created and registered; the anonymous theme is recorded
     * separately from the listed ids. The GRAPHITE resource is loaded on every call, cached or
     * not.
     */
    @NonNull
    public InnerTheme createInnerTheme(@InnerThemeCompat.InnerThemeResIds int themeResId) {
        InnerTheme theme = mInnerThemes.get(themeResId);
        if (theme == null) {
            theme = new InnerTheme(themeResId);
            theme.onThemeCreate();
            mInnerThemes.put(themeResId, theme);
            if (TextUtils.equals(ANONYMOUS, theme.getName())) {
                mAnonymousTheme = theme;
            } else {
                mInnerThemeIds.add(themeResId);
            }
        }
        // check the keyboard led theme resource.
        if (themeResId == R.style.KeyboardTheme_GRAPHITE) {
            theme.loadResource(ApplicationHelper.getInstance().getContext(),
                    "keyboard_led.conf");
        }
        return theme;
    }

    /**
     * The cache is separate from mInnerThemes, so the same id yields a different instance here
     * than from createInnerTheme, and the anonymous handling does not apply.
     */
    public InnerTheme getBasicTheme(@InnerThemeCompat.InnerThemeResIds int themeResId) {
        InnerTheme theme = mBasicThemes.get(themeResId);
        if (theme == null) {
            theme = new InnerTheme(themeResId);
            theme.onThemeCreate();
            mBasicThemes.put(themeResId, theme);
        }
        return theme;
    }

    /**
     * Always builds and initializes a new instance, then replaces any entry with the same name in
     * place or otherwise inserts at the front. For example, [A, B] plus a new B gives [A, B'], and
     * then a new C gives [C, A, B'].
     */
    @NonNull
    public InstalledApkTheme createInstalledApkTheme(Context context) {
        InstalledApkTheme theme = new InstalledApkTheme(context);
        theme.onThemeCreate();
        for (int i = 0; i < mApkThemes.size(); i++) {
            if (TextUtils.equals(mApkThemes.get(i).getName(), theme.getName())) {
                mApkThemes.set(i, theme);
                return theme;
            }
        }
        mApkThemes.add(0, theme);
        return theme;
    }

    /**
     * Same replace-or-prepend rule by name as the single-theme variant, for one configured theme
     * of a multi-theme APK.
     */
    public InstalledApkTheme createInstalledApkTheme(Context context, String themeResSuffix,
            String themeName) {
        InstalledApkTheme theme = new InstalledApkTheme(context, themeResSuffix, themeName);
        theme.onThemeCreate();
        for (int i = 0; i < mApkThemes.size(); i++) {
            if (TextUtils.equals(mApkThemes.get(i).getName(), theme.getName())) {
                mApkThemes.set(i, theme);
                return theme;
            }
        }
        mApkThemes.add(0, theme);
        return theme;
    }

    /**
     * Looks for a raw theme_config resource in the given context's package; if it is absent, or
     * the lookup throws, resId stays 0 and a single default theme is returned as both list and
     * primary. A failed parse or an empty config list returns null. Configs [X, Y] produce the
     * list [X, Y] but leave mApkThemes starting [Y, X], because each one is prepended. The primary
     * is the last config flagged primary, or null if none is.
     */
    @Nullable
    public Pair<List<InstalledApkTheme>, InstalledApkTheme> createInstalledApkMultiThemes(
            @NonNull Context context) {
        int resId = 0;
        try {
            resId = context.getResources().getIdentifier(
                    context.getPackageName() + ":raw/theme_config",
                    null, null);
        } catch (Exception e) {
            //ignored
        }

        List<InstalledApkTheme> themes = new ArrayList<>();
        if (resId <= 0) {
            InstalledApkTheme theme = createInstalledApkTheme(context);
            themes.add(theme);
            return new Pair<>(themes, theme);
        }

        InputStream inputStream = null;
        List<InstalledThemeConfig> installedThemeConfigs = null;
        try {
            inputStream = context.getResources().openRawResource(resId);
            installedThemeConfigs = LoganSquare.parseList(inputStream,
                    InstalledThemeConfig.class);
        } catch (IOException e) {
            LogUtils.error(TAG, e, false);
        } finally {
            // Runs whether or not parsing failed, so the resource stream is closed on both paths.
            FileUtils2.closeQuietly(inputStream);
        }
        if (installedThemeConfigs == null || installedThemeConfigs.size() == 0) {
            return null;
        }

        InstalledApkTheme primaryTheme = null;
        for (InstalledThemeConfig installedThemeConfig : installedThemeConfigs) {
            InstalledApkTheme theme = createInstalledApkTheme(context,
                    installedThemeConfig.resourceSuffix, installedThemeConfig.name);
            themes.add(theme);
            if (installedThemeConfig.primary) {
                primaryTheme = theme;
            }
        }

        return new Pair<>(themes, primaryTheme);
    }

    /**
     * If the pack's resources fail to load, the method returns null and the list is unchanged.
     * Unlike the other create methods, it matches existing entries by package name rather than
     * theme name.
     */
    @Nullable
    public PackTheme createPackTheme(String packagePath, String packTempPath, String packageName) {
        PackTheme theme = new PackTheme(packagePath, packTempPath, packageName);
        if (!theme.loadResource(ApplicationHelper.getInstance().getContext())) {
            return null;
        }

        for (int i = 0; i < mPackThemes.size(); i++) {
            if (TextUtils.equals(mPackThemes.get(i).getPackageName(), packageName)) {
                mPackThemes.set(i, theme);
                return theme;
            }
        }
        mPackThemes.add(0, theme);

        return theme;
    }

    /**
     * Replaces an existing custom theme with the same name in place, or otherwise inserts the new
     * one at the front.
     */
    @NonNull
    public CustomTheme createCustomTheme(CustomTheme2 customTheme2) {
        CustomTheme theme = new CustomTheme(customTheme2);
        theme.onThemeCreate();
        for (int i = 0; i < mCustomThemes.size(); i++) {
            if (TextUtils.equals(
                    mCustomThemes.get(i).getName(), theme.getName())) {
                mCustomThemes.set(i, theme);
                return theme;
            }
        }
        mCustomThemes.add(0, theme);

        return theme;
    }

    /**
     * The theme is removed from memory before the remaining list is persisted. If that save fails,
     * a rescan rebuilds the list from storage. Deleting the theme in use falls back to the
     * GRAPHITE default.
     */
    public void deletePackTheme(@NonNull PackTheme target) {
        mPackThemes.remove(target);
        boolean success = saveAllPackTheme();
        target.deleteFiles();
        if (!success) {
            mThemeScanner.startPackThemeScanTask(null);
        }
        if (mCurrentTheme.equals(target)) {
            resetToDefaultTheme();
        }
    }

    /**
     * Same order as deletePackTheme, but it clears the theme's cache instead of deleting pack
     * files.
     */
    public void deleteCustomTheme(@NonNull CustomTheme theme) {
        mCustomThemes.remove(theme);
        boolean success = saveAllCustomTheme();
        theme.deleteCache();
        if (!success) {
            mThemeScanner.startCustomThemeScanTask(null);
        }

        if (mCurrentTheme.equals(theme)) {
            resetToDefaultTheme();
        }
    }

    public boolean isScanningTheme() {
        return mThemeScanner.isScanningTheme();
    }

    /**
     * Compares names only, so a theme of another type that shares the current name still counts.
     * isCurrentUsingTheme also requires the same type.
     */
    public boolean isUsingTheme(String themeName) {
        if (mCurrentTheme == null || TextUtils.isEmpty(themeName)) {
            return false;
        }
        return TextUtils.equals(themeName, mCurrentTheme.getName());
    }

    public boolean isCurrentUsingTheme(KeyboardTheme keyboardTheme) {
        if (mCurrentTheme != null && keyboardTheme != null) {
            if (mCurrentTheme.getType() != keyboardTheme.getType()) {
                return false;
            }
            return TextUtils.equals(mCurrentTheme.getName(), keyboardTheme.getName());
        }
        return false;
    }

    public boolean isCustomTheme() {
        return mCurrentTheme != null
                && mCurrentTheme.getType() == 3;
    }

    /**
     * Matches by name alone, whatever the theme's type.
     */
    public boolean isAnonymousTheme(KeyboardTheme keyboardTheme) {
        return keyboardTheme != null && TextUtils.equals(ANONYMOUS, keyboardTheme.getName());
    }

    /**
     * Unlike getCurrentTheme(Context), this never triggers init and may return null.
     */
    public KeyboardTheme getCurrentTheme() {
        return mCurrentTheme;
    }

    /**
     * Fallbacks when no theme is set: style level 0 here, "none" for the level name, and type 1
     * for the theme type.
     */
    @KeyboardTheme.KeyboardThemeStyleLevel
    public int getCurrentThemeStyleLevel() {
        if (mCurrentTheme != null) {
            return mCurrentTheme.getThemeStyleLevel();
        }
        return 0;
    }

    public String getCurrentThemeStyleLevelName() {
        if (mCurrentTheme != null) {
            return mCurrentTheme.getStyleLevelName();
        }
        return "none";
    }

    @KeyboardTheme.KeyboardThemeType
    public int getCurrentThemeType() {
        if (mCurrentTheme != null) {
            return mCurrentTheme.getType();
        }
        return 1;
    }

    /**
     * These overrides call the no-argument getter, so they require a current theme; none of them
     * run init.
     */
    @Override
    public int getThemeColor(String colorAttr, int defValue) {
        return getCurrentTheme().getThemeColor(colorAttr, defValue);
    }

    @Override
    public int getThemeColor(String themeAttr) {
        return getCurrentTheme().getThemeColor(themeAttr);
    }

    @Override
    public ColorStateList getThemeColorStateList(String colorAttr) {
        return getCurrentTheme().getThemeColorStateList(colorAttr);
    }

    /**
     * A StateListDrawable is rebuilt from its constant state, so each caller gets its own instance
     * instead of the one held by the theme.
     */
    @Override
    public Drawable getThemeDrawable(String attr) {
        Drawable drawable = getCurrentTheme().getThemeDrawable(attr);
        if (drawable instanceof StateListDrawable) {
            return drawable.getConstantState().newDrawable();
        }
        return drawable;
    }

    @Override
    public Drawable getThemeIcon(int id) {
        return getCurrentTheme().getThemeIcon(id);
    }

    @Override
    public int getThemeInt(String attr, int defValue) {
        return getCurrentTheme().getThemeInt(attr, defValue);
    }

    @Override
    public String getThemeString(String attr) {
        return getCurrentTheme().getThemeString(attr);
    }

    @Override
    public Uri getThemeUri(String attr) {
        return getCurrentTheme().getThemeUri(attr);
    }

    /**
     * Inner themes are created before the restore chain runs; mHasInit is set only after both
     * steps finish.
     */
    public void init(Context context) {
        if (mHasInit) {
            return;
        }
        initInnerTheme();
        restoreThemeSettings(context);
        mHasInit = true;
    }

    /**
     * Linear search that skips null entries and returns the first exact name match.
     */
    @Nullable
    public CustomTheme getCustomTheme(String name) {
        List<CustomTheme> customs = getCustomThemes();
        if (customs.isEmpty()) {
            return null;
        }

        for (int i = 0; i < customs.size(); i++) {
            CustomTheme theme = customs.get(i);
            if (theme != null && TextUtils.equals(name, theme.getName())) {
                return theme;
            }
        }

        return null;
    }

    /**
     * An entry whose files no longer exist counts as absent, here and in getPackTheme.
     */
    public boolean packThemeExists(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        for (PackTheme theme : mPackThemes) {
            if (theme != null
                    && TextUtils.equals(packageName, theme.getPackageName())
                    && theme.fileExists()) {
                return true;
            }
        }
        return false;
    }

    public PackTheme getPackTheme(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        for (int i = 0; i < mPackThemes.size(); i++) {
            PackTheme theme = mPackThemes.get(i);
            if (theme != null
                    && TextUtils.equals(packageName, theme.getPackageName())
                    && theme.fileExists()) {
                return theme;
            }
        }
        return null;
    }

    /**
     * When nothing matches and the package is this app's own, the app's bundled themes are loaded
     * through a package context. createInstalledApkTheme has already placed each one in
     * mApkThemes, so the contains check keeps them from being added twice. The returned list
     * always has at least one element, and its first entry is returned. Any exception on this path
     * ends in null.
     */
    public InstalledApkTheme getInstalledApkTheme(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        for (InstalledApkTheme theme : mApkThemes) {
            if (theme != null && TextUtils.equals(packageName, theme.getPackageName())) {
                return theme;
            }
        }
        // for the app's own package, load its bundled themes and return the first one.
        if (ApplicationHelper.getInstance().getContext().getPackageName().equals(packageName)) {
            try {
                Context contextThemes = ApplicationHelper.getInstance().getContext()
                        .createPackageContext(App.getContext().getPackageName(),
                                Context.CONTEXT_IGNORE_SECURITY);
                Pair<List<InstalledApkTheme>, InstalledApkTheme> multiThemes =
                        createInstalledApkMultiThemes(contextThemes);
                if (multiThemes != null && multiThemes.first != null) {
                    for (InstalledApkTheme theme : multiThemes.first) {
                        if (!mApkThemes.contains(theme)) {
                            mApkThemes.add(theme);
                        }
                    }
                    return multiThemes.first.get(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns whether persisting succeeded; the delete methods rescan when it returns false.
     */
    public boolean saveAllPackTheme() {
        return ThemeSettingUtil.saveAllPackThemeSetting(mPackThemes);
    }

    public boolean saveAllCustomTheme() {
        return ThemeSettingUtil.saveAllCustomThemeSetting(mCustomThemes);
    }

    /**
     * Writing the GRAPHITE id first makes createDefaultInnerTheme skip its first-install decision
     * and return that theme.
     */
    public void resetToDefaultTheme() {
        int id = R.style.KeyboardTheme_GRAPHITE;
        SharedPreferencesUtils.setInt("pref_default_theme_id", id);
        applyKeyboardTheme(createDefaultInnerTheme(), false);
    }

    /**
     * Notifies theme-change listeners without changing the current theme.
     */
    public void notifyLocalThemeChange() {
        if (mThemeScanner != null) {
            mThemeScanner.notifyThemeChangeListener(null);
        }
    }

    @MainThread
    public void registerThemeChangeListener(ThemeScanner.OnThemeChangeListener listener) {
        mThemeScanner.registerThemeChangeListener(listener);
    }

    @MainThread
    public void unregisterThemeChangeListener(ThemeScanner.OnThemeChangeListener listener) {
        mThemeScanner.unregisterThemeChangeListener(listener);
    }

    /**
     * The caller's contents are copied into the manager's own list, so a list reference obtained
     * earlier from getCustomThemes stays the live one.
     */
    public void setCustomThemes(List<CustomTheme> themes) {
        mCustomThemes.clear();
        mCustomThemes.addAll(themes);
    }

    /**
     * Runs under mObject, including the possible reset to the default theme. It falls back only
     * when the current APK theme is missing from the sorted new list and its package is also no
     * longer installed; if either condition fails, the theme stays. The key sound resets only if
     * it was the theme's own sound.
     */
    public void setApkThemes(List<InstalledApkTheme> themes) {
        synchronized (mObject) {
            mApkThemes.clear();
            mApkThemes.addAll(themes);
            Collections.sort(mApkThemes);

            if (mCurrentTheme != null
                    && mCurrentTheme.getType() == 2
                    && !mApkThemes.contains(mCurrentTheme)
                    && !PackageUtil.isPackageInstalled(
                    ApplicationHelper.getInstance().getContext(),
                    ((InstalledApkTheme) mCurrentTheme).getPackageName())) {
                // the original apk theme or themes have been uninstalled, fall back to default
                // keyboard theme.
                resetToDefaultTheme();

                String soundName = SettingService
                        .readKeySoundSettingName(ApplicationHelper.getInstance().getContext(),
                                "Default");
                if ("Theme.Sound".equals(soundName)) {
                    SettingService.resetSoundToDefault(
                            ApplicationHelper.getInstance().getContext());
                }
            }
        }
    }

    /**
     * Replaces contents in place, as setCustomThemes does.
     */
    public void setPackThemes(List<PackTheme> themes) {
        mPackThemes.clear();
        mPackThemes.addAll(themes);
    }

    /**
     * Builds a new list on each call, in creation order, without the anonymous theme or basic
     * themes.
     */
    @NonNull
    public List<InnerTheme> getInnerThemes() {
        ArrayList<InnerTheme> themes = new ArrayList<>();
        for(int i=0; i<mInnerThemeIds.size(); i++) {
            themes.add(mInnerThemes.get(mInnerThemeIds.get(i)));
        }
        return themes;
    }

    /**
     * Returns the internal list itself, so changes made by callers change the manager's state. The
     * same holds for the APK and pack getters below.
     */
    @NonNull
    public List<CustomTheme> getCustomThemes() {
        return mCustomThemes;
    }

    @NonNull
    public List<InstalledApkTheme> getApkThemes() {
        return mApkThemes;
    }

    @NonNull
    public List<PackTheme> getPackThemes() {
        return mPackThemes;
    }

    /**
     * Parses the current theme's default theme without saving settings or notifying listeners.
     */
    public void parseCurrentTheme() {
        if (mCurrentTheme != null) {
            mCurrentTheme.getDefaultTheme().parseTheme();
        }
    }

    /**
     * Searches getInnerThemes, so the anonymous theme and basic themes are never found by name.
     */
    @Nullable
    public InnerTheme getInnerTheme(String name) {
        List<InnerTheme> innerThemes = getInnerThemes();
        for (int i = 0; i < innerThemes.size(); i++) {
            InnerTheme theme = innerThemes.get(i);
            if (TextUtils.equals(theme.getName(), name)) {
                return theme;
            }
        }
        return null;
    }

    /**
     * A local broadcast stays within this app's process and reaches only receivers registered for
     * this action.
     */
    public void refreshKeyboard() {
        Intent intent = new Intent("action_refresh_keyboard");
        LocalBroadcastManager.getInstance(
                ApplicationHelper.getInstance().getContext()).sendBroadcast(intent);
    }
}
