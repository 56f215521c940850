/*
 * A WorkMan step that removes one downloaded sound from storage: the object saved under its key,
 * and the directory SoundHelper gives for that key. It ignores its input and returns null.
 */
package com.bralerix.sound;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.utils.app.FileUtils2;
import com.kika.modulesystem.workman.WorkMan;

/** Deletes the stored json of one sound (named by its key) and its unpacked folder. */
public class RemoveDataTask implements WorkMan.WorkNextCallback<Object, Void> {
    private final SoundHelper helper;
    private final String key;

    public RemoveDataTask(SoundHelper helper, String key) {
        this.helper = helper;
        this.key = key;
    }

    @Override
    public Void work(Object input) {
        // Both removals use the same key, so the key must be the one the sound was saved under.
        FileUtils2.removeObject(ApplicationHelper.getInstance().getContext(), key);
        FileUtils2.deleteDir(new java.io.File(helper.getDirectory(key)));
        return null;
    }
}
