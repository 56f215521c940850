/*
 * Gives callers one entry point for opening the theme detail screen, with every newIntent overload
 * forwarding its arguments unchanged to ThemeDetailActivity.newIntent. It can also apply a
 * keyboard theme by package name for a tryout. That path searches several ThemeManager sources in
 * turn and applies the first theme found.
 */
package com.bralerix.ui.themes.detail

import android.content.Context
import android.content.Intent
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.application.ApplicationHelper
import com.bralerix.keyboardtheme.KeyboardTheme
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.manager.SetupManager
import com.bralerix.model.app.Item

object ThemeDetail {

    @JvmStatic
    fun newIntent(context: Context, theme: Theme, source: String?): Intent {
        return ThemeDetailActivity.newIntent(context, theme, source)
    }

    /**
     * The theme is applied only when SetupManager.checkInputMethod returns false and the named
     * theme is not already in use; otherwise the call does nothing.
     */
    fun applyThemeToTryout(pkgName: String) {
        if (!SetupManager.checkInputMethod(ApplicationHelper.getInstance().context)
            && !ThemeManager.getInstance().isUsingTheme(pkgName)
        ) {
            applyTheme(pkgName)
        }
    }

    /**
     * Lookup order: installed APK theme, then pack theme, then inner theme, then custom theme; the first non-null
     * match wins. If none is found nothing is applied.
     */
    private fun applyTheme(packageName: String) {
        var theme: KeyboardTheme? = ThemeManager.getInstance().getInstalledApkTheme(packageName)
        if (theme == null) theme = ThemeManager.getInstance().getPackTheme(packageName)
        // An inner-theme name match assigns theme; otherwise the lookup falls through to the
        // custom theme.
        if (theme == null) {
            // Looks up an inner theme by name; the first match is used.
            for (inner in ThemeManager.getInstance().innerThemes) {
                // The match compares the inner theme's name with the package name string, not with
                // any package field.
                if (inner.name == packageName) {
                    theme = inner
                    break
                }
            }
        }
        if (theme == null) theme = ThemeManager.getInstance().getCustomTheme(packageName)
        // When every lookup returns null, applyKeyboardTheme is never called.
        if (null != theme) ThemeManager.getInstance().applyKeyboardTheme(theme, false)
    }

    @JvmStatic
    fun newIntent(context: Context, theme: Theme, source: String?,
                  categoryName: String?, position: Int, showAd: Boolean): Intent {
        return ThemeDetailActivity.newIntent(context, theme, source, categoryName, position, showAd)
    }

    @JvmStatic
    fun newIntent(context: Context, theme: Theme, source: String?,
                  categoryName: String?, position: Int, showAd: Boolean, forVip: Boolean): Intent {
        return ThemeDetailActivity.newIntent(context, theme, source, categoryName, position, showAd, forVip)
    }

    /**
     * Item-based overloads pass an Item instead of a Theme, together with either a push id or
     * category and preview-hint details.
     */
    @JvmStatic
    fun newIntent(context: Context, item: Item, source: String?, pushId: Int): Intent {
        return ThemeDetailActivity.newIntent(context, item, source, pushId)
    }
    
    @JvmStatic
    fun newIntent(context: Context, item: Item, source: String?, categoryName: String?, position: Int, previewHint: String?): Intent {
        return ThemeDetailActivity.newIntent(context, item, source, categoryName, position, previewHint)
    }

    @JvmStatic
    fun newIntent(
        context: Context,
        source: String? = null,
        showAd: Boolean = true,
        key: String? = null,
        packageName: String? = null,
        forVip: Boolean = false
    ): Intent {
        return ThemeDetailActivity.newIntent(context, source, showAd, key, packageName, forVip)
    }
}
