/*
 * Supplies the keyboard's typeface. The user's pick is held in one static Typeface shared by every
 * instance, and any font from the current theme takes precedence over it. initFontType restores
 * the pick from saved settings only while nothing is loaded. removeFontSettings clears the pick,
 * the theme font and the stored preferences. The remaining overrides pass folder and callback
 * settings straight to the FontCenter singleton.
 */
package com.bralerix.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;

import com.kika.kikaguide.moduleBussiness.font.FontService;
import com.kika.modulesystem.SystemContext;
import com.bralerix.data.model.font.FontInfo;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.keyboardtheme.custom.CustomTheme;
import com.bralerix.modularization.Theme;
import com.bralerix.ui.fragment.BaseCategoryFragment;
import com.bralerix.utils.app.MiscUtil;
import com.xinmei365.fontsdk.FontCenter;
import com.xinmei365.fontsdk.callback.FontPackChangeFontCallBack;

import java.util.List;

public class Font extends com.bralerix.modularization.Font {
    /**
     * Bundled font names; each is loaded from the asset fonts/<name>.ttf in initFontType and in
     * the scan task.
     */
    public static final String[] FONTS = ("Fassil,MidoRound,GalaxyTextStd,Joker").split(",");
    private static final String TAG = "Font";
    /**
     * Static so that objects from getRealInstance, which builds a new one on every call, all see
     * the same pick; null means nothing is chosen or loaded.
     */
    private static Typeface mFontType = null;

    public static Font getRealInstance() {
        return new Font();
    }

    public static boolean isUsingThemeFont() {
        // Compares references, so it is true when themes are supported and the pick is a different
        // object from the theme font, including when only one of them is null.
        return Theme.isSupport() && mFontType != Theme.getInstance().getThemeFontType();
    }

    public static void removeFontSettings() {
        // setFontType clears the theme font only under a custom theme, so the explicit call below
        // also clears it under other themes.
        setFontType(null);
        setFontTypeWithoutChangeThemeFont(null);
        if (Theme.isSupport()) {
            Theme.getInstance().setThemeFontType(null);
        }

        FontService fontService = (FontService) SystemContext.getInstance().getSystemService("kika_font");
        fontService.removeMultiKeys(new String[]{"pref_keyboard_font_name",
                "pref_keyboard_font_package_name",
                "pref_keyboard_font_path",
                "pref_keyboard_font_index",
                "pref_keyboard_font_with_custom_theme",
                "pref_keyboard_font_with_apk_theme"});
    }

    public static void setFontType(Typeface fontType) {
        mFontType = fontType;
        if (ThemeManager.getInstance().isCustomTheme()) {
            Theme.getInstance().setThemeFontType(mFontType);
        }
    }

    public static void setFontTypeWithoutChangeThemeFont(Typeface fontType) {
        mFontType = fontType;
    }

    @Override
    public void initFontCenter(String appCode, Context context) {
        FontCenter.initFontCenter(appCode, context);
    }

    @Override
    public void setFontFolder(String font) {
        FontCenter.getInstance().setFolder_font(font);
    }

    @Override
    public String getFontFolder() {
        return FontCenter.getInstance().getFolder_font();
    }

    @Override
    public void setFontPackChangeFontCallBack(FontPackChangeFontCallBack fontPackChangeFontCallBack) {
        FontCenter.getInstance().setFontPackChangeFontCallBack(fontPackChangeFontCallBack);
    }

    @Override
    public BaseCategoryFragment getBaseCategoryFragment() {
        return null;
    }

    @Override
    public Typeface getThemeFontType(Context context) {
        // Lookup order is the custom theme's own font, then Theme's font, then null. A version 2
        // custom theme skips its own font and goes straight to the Theme check, while versions 1,
        // 3 and higher use getFont() when it is set.
        if (ThemeManager.getInstance().isCustomTheme()) {
            CustomTheme theme = (CustomTheme) ThemeManager.getInstance().getCurrentTheme();
            if (theme.getVersion() == 1 || theme.getVersion() >= 3) {
                if (theme.getFont() != null) {
                    return theme.getFont().getTypeface(context);
                }
            }
        }

        if (Theme.isSupport() && Theme.getInstance().getThemeFontType() != null) {
            return Theme.getInstance().getThemeFontType();
        }

        return null;
    }

    @Override
    public Typeface getFontType(Context context) {
        Typeface type = getThemeFontType(context);
        if (type != null) {
            return type;
        } else if (mFontType != null) {
            // At style level 2 the plain default typeface is swapped for MiscUtil's flat variant;
            // any other pick is returned as it is.
            if (ThemeManager.getInstance().getCurrentThemeStyleLevel() == 2
                    && mFontType.equals(Typeface.DEFAULT)) {
                return MiscUtil.getDefaultFlatTypeface(mFontType);
            } else {
                return mFontType;
            }
        }
        return null;
    }

    @Override
    public void init() {
    }

    @Override
    public void initFontType(Context context) {
        // Loads only once, so a font already set through setFontType is kept.
        if (mFontType != null) {
            return;
        }
        Context targetFontContext = null;
        String targetFontPackagName = readFontSettingPackageName(null);
        String targetFontName = readFontSettingName(null);
        String targetFontPath = readFontSettingPath(null);
        if (targetFontName != null) {
            try {
                // createFromAsset throws when the asset is missing; the exception is swallowed so
                // mFontType stays null and the package route below runs.
                mFontType = Typeface.createFromAsset(context.getAssets(), "fonts/" + targetFontName + ".ttf");
            } catch (Exception e) {
            }

            if (mFontType != null) {
                if (Theme.isSupport()) {
                    // Each pending flag is applied once and then cleared. The apk-theme flag
                    // copies the font into Theme, and the custom-theme flag stores it in a version
                    // 1 custom theme.
                    if (readFontSettingWithApkTheme()) {
                        Theme.getInstance().setThemeFontType(mFontType);
                        writeFontSettingWithApkTheme(false);
                    }
                    if (readFontSettingWithCustomTheme()) {
                        if (ThemeManager.getInstance().isCustomTheme()) {
                            CustomTheme theme = (CustomTheme) ThemeManager.getInstance().getCurrentTheme();
                            if (theme.getVersion() == 1) {
                                theme.setFont(new FontInfo(targetFontName, "fonts/" + targetFontName + ".ttf", null, null, true, 1));
                            }
                        }
                        writeFontSettingWithCustomTheme(false);
                    }
                }
                return;
            }

            if (targetFontPackagName != null) {
                try {
                    targetFontContext = context.createPackageContext(targetFontPackagName, Context.CONTEXT_IGNORE_SECURITY);
                    // A font saved under this app's own package, such as one downloaded through
                    // the scan list, is read from its file path; a font from another package is
                    // read from that package's assets.
                    if (targetFontPackagName.equals(context.getPackageName())) {
                        mFontType = Typeface.createFromFile(targetFontPath);
                    } else {
                        mFontType = Typeface.createFromAsset(targetFontContext.getAssets(), "fonts/" + targetFontName + ".ttf");
                    }
                } catch (Exception e) {
                    // The saved package and name are erased so that later starts do not retry a
                    // font that failed.
                    writeFontSettingPackageName(null);
                    writeFontSettingName(null);
                }
                if (mFontType != null) {
                    if (readFontSettingWithApkTheme()) {
                        Theme.getInstance().setThemeFontType(mFontType);
                        writeFontSettingWithApkTheme(false);
                    }
                    if (readFontSettingWithCustomTheme()) {
                        if (ThemeManager.getInstance().isCustomTheme()) {
                            CustomTheme theme = (CustomTheme) ThemeManager.getInstance().getCurrentTheme();
                            if (theme.getVersion() == 1) {
                                theme.setFont(new FontInfo(targetFontName, targetFontPath, "hiFont", targetFontPackagName, false, 3));
                            }
                        }
                        writeFontSettingWithCustomTheme(false);
                    }
                }
            }
        }
    }

    @Override
    public AsyncTask<Void, Void, List<FontInfo>> getScanTask(ScanFontListener listener, String newFontPackageName, String newFontName) {
        // The package and name are passed as null, so the task never matches an entry and reports
        // index -1.
        return new FontPersonalScanFontTask(listener, null, null);
    }
}
