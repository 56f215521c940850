/*
 * WorkMan step that passes a package-change action to ThemeListKeeper, but only when
 * ThemeSettingUtil accepts the package name as a theme package. It ignores its input argument and
 * returns the package name, which may be null, as the work result.
 */
package com.bralerix.receiver;

import android.content.Intent;

import com.kika.modulesystem.workman.WorkMan;
import com.bralerix.keyboardtheme.ThemeSettingUtil;
import com.bralerix.manager.ThemeListKeeper;

public final class ThemeApkChangedCallback implements WorkMan.WorkNextCallback {

    public final String themePackageName;
    public final Intent intent;

    public ThemeApkChangedCallback(String themePackageName, Intent intent) {
        this.themePackageName = themePackageName;
        this.intent = intent;
    }

    @Override
    public final Object work(Object libName) {
        String nAme = themePackageName;
        // A null name is skipped before validation, and the work still returns null.
        if (null != nAme && ThemeSettingUtil.isValidThemePackageName(nAme)) {
            ThemeListKeeper.getInstance().OnAPKChanged(intent.getAction(), nAme);
        }
        return nAme;
    }
}
