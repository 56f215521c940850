/*
 * A WorkMan step that persists the list of downloaded sound keys. It writes the list as a Gson
 * JSON array under one fixed name, or removes that entry when the list is null. It ignores its
 * input and returns null.
 */
package com.bralerix.sound;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.utils.app.FileUtils2;
import com.google.gson.Gson;
import com.kika.modulesystem.workman.WorkMan;

import java.util.ArrayList;

/** Writes the list of downloaded sound keys as json ("sound_keys"); a null list removes it. */
public class SaveKeysTask implements WorkMan.WorkNextCallback<Object, Void> {
    private final ArrayList<String> keys;

    public SaveKeysTask(ArrayList<String> keys) {
        this.keys = keys;
    }

    @Override
    public Void work(Object input) {
        // Only null clears the saved keys; an empty list is still written, as "[]".
        if (keys == null) {
            FileUtils2.removeObject(ApplicationHelper.getInstance().getContext(), "sound_keys");
        } else {
            FileUtils2.writeStringToFile(ApplicationHelper.getInstance().getContext(), "sound_keys", new Gson().toJson(keys));
        }
        return null;
    }
}
