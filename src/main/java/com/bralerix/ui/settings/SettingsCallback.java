/*
 * Wraps two static AppSettingsActivity handlers as one Kotlin one-argument function, chosen by the
 * int given at construction: 0 passes the argument as a List, any other value passes it as a
 * SettingsItem, and the handler's result is returned unchanged.
 */
package com.bralerix.ui.settings;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SettingsCallback implements Function1 {
    public final int classId;
    public final AppSettingsActivity activity;

    public SettingsCallback(AppSettingsActivity appSettingsActivity, int classId) {
        this.classId = classId;
        this.activity = appSettingsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.classId) {
            case 0:
                return AppSettingsActivity.lambda$onCreate$1(this.activity, (List) value);
            default:
                return AppSettingsActivity.lambda$initController$0(this.activity, (SettingsItem) value);
        }
    }
}
