/*
 * Once submitted work completes, serializes the held CustomTheme2 to JSON and saves that string
 * under one fixed key. The result passed to done is ignored.
 */
package com.bralerix.keyboardtheme;

import android.content.Context;

import com.kika.modulesystem.workman.WorkMan;
import com.bralerix.model.CustomTheme2;
import com.bralerix.utils.app.FileUtils2;
import com.bralerix.utils.app.LogUtils;

import org.json.JSONObject;

public final class CustomThemeMigrationTask implements WorkMan.WorkSubmitCallback {

    public final CustomTheme2 customTheme;
    public final Context context;

    public CustomThemeMigrationTask(Context context, CustomTheme2 theme) {
        customTheme = theme;
        this.context = context;
    }

    @Override
    public void done(Object result) {
        try {
            final JSONObject json = customTheme.toJson();
            // Any exception from serializing or saving is logged and swallowed, so done never
            // throws.
            FileUtils2.saveObject(context,
                    "sSelectedCustomThemeNewFile", json.toString());
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }
}
