/*
 * Declares the font module's operations as abstract methods and reaches the one implementation
 * through getInstance. It also stores the user's font choice. The protected read and write helpers
 * fetch the font service from SystemContext on every call and keep each value under a fixed
 * preference key. Implementations read and write settings only through these helpers. Each read
 * takes a default, which is returned when nothing is stored.
 */
package com.bralerix.modularization;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;

import com.bralerix.data.model.font.FontInfo;
import com.bralerix.ui.fragment.BaseCategoryFragment;
import com.kika.kikaguide.moduleBussiness.font.FontService;
import com.kika.modulesystem.SystemContext;
import com.xinmei365.fontsdk.callback.FontPackChangeFontCallBack;

import java.util.List;

/**
 * The keyboard's font module: the typeface the keys are drawn with (the theme's font first, then
 * the user's), and the user's font choice kept by the "kika_font" service.
 */
public abstract class Font {

    private static Font sInstance;

    /** The font module (com.bralerix.font.Font). */
    public static synchronized Font getInstance() {
        // The method is synchronized on the class, so concurrent first calls fetch the
        // implementation only once. Later calls return the cached object.
        if (sInstance == null) {
            sInstance = com.bralerix.font.Font.getRealInstance();
        }
        return sInstance;
    }

    /** Told on the UI thread when a font scan starts and ends; the chosen index comes from the scan thread. */
    public interface ScanFontListener {
        void onScanStart();

        void onUpdateIndex(int index);

        void onScanFinish(List<FontInfo> fonts);
    }

    public abstract void init();

    public abstract void initFontCenter(String appCode, Context context);

    public abstract void setFontFolder(String font);

    public abstract String getFontFolder();

    public abstract void setFontPackChangeFontCallBack(FontPackChangeFontCallBack fontPackChangeFontCallBack);

    public abstract BaseCategoryFragment getBaseCategoryFragment();

    /** The font of the current theme, or null. */
    public abstract Typeface getThemeFontType(Context context);

    /** The font the keys are drawn with, or null for the default one. */
    public abstract Typeface getFontType(Context context);

    /** Reads the stored user font once per process. */
    public abstract void initFontType(Context context);

    public abstract AsyncTask<Void, Void, List<FontInfo>> getScanTask(ScanFontListener listener, String newFontPackageName, String newFontName);

    /**
     * The service is looked up by FontService.NAME on every call rather than cached, so each
     * settings call uses the currently registered service.
     */
    private static FontService service() {
        return (FontService) SystemContext.getInstance().getSystemService(FontService.NAME);
    }

    /**
     * The name and the package name are kept under separate keys; defValue is returned when the
     * name key is unset.
     */
    protected String readFontSettingName(String defValue) {
        return service().getString("pref_keyboard_font_name", defValue);
    }

    /**
     * Writes only the name; the package name is stored separately by writeFontSettingPackageName.
     */
    protected void writeFontSettingName(String name) {
        service().setString("pref_keyboard_font_name", name);
    }

    protected String readFontSettingPackageName(String defValue) {
        return service().getString("pref_keyboard_font_package_name", defValue);
    }

    protected void writeFontSettingPackageName(String packageName) {
        service().setString("pref_keyboard_font_package_name", packageName);
    }

    /**
     * Returns defValue when no path is stored.
     */
    protected String readFontSettingPath(String defValue) {
        return service().getString("pref_keyboard_font_path", defValue);
    }

    /** Whether the font read next is to be given to the current apk theme too. */
    protected boolean readFontSettingWithApkTheme() {
        // Gives false when the flag was never written.
        return service().getBoolean("pref_keyboard_font_with_apk_theme", false);
    }

    protected void writeFontSettingWithApkTheme(boolean with) {
        service().setBoolean("pref_keyboard_font_with_apk_theme", with);
    }

    /** Whether the font read next is to be written into the current custom theme. */
    protected boolean readFontSettingWithCustomTheme() {
        return service().getBoolean("pref_keyboard_font_with_custom_theme", false);
    }

    protected void writeFontSettingWithCustomTheme(boolean with) {
        service().setBoolean("pref_keyboard_font_with_custom_theme", with);
    }
}
