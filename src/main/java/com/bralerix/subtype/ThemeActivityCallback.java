/*
 * When the submitted background work completes, asks the manager to download the dictionary for
 * every added subtype locale. Each request passes the engine type resolved from that locale and a
 * version argument of 0.
 */
package com.bralerix.subtype;

import com.android.inputmethod.core.engine.Engine;
import com.kika.modulesystem.workman.WorkMan;

/** The background step of downloading all dictionaries: the main dictionary of each enabled language is checked for an update. */
public final class ThemeActivityCallback implements WorkMan.WorkSubmitCallback<Class<Void>> {
    private final DictDownloadManager mManager;

    public ThemeActivityCallback(DictDownloadManager manager) {
        mManager = manager;
    }

    @Override
    public void done(Class<Void> result) {
        for (String locale : SubtypeContainer.getInstance().getAddedSubtypeLocaleStrings()) {
            mManager.downloadDict(Engine.getDictEngineType(locale), 0, locale);
        }
    }
}
