/*
 * An AsyncTask whose group, sticker and position fields must be set before execute. doInBackground
 * passes them, with the "file_" prefix, to Sticker2Adapter.getDrawableFromApk and returns its
 * drawable.
 */
package com.bralerix.inputmethod.keyboard;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.bralerix.model.Sticker2;

/** Reads the sticker at position of an installed pack's app off the main thread. */
public class DrawableLoadTask extends AsyncTask<Void, Void, Drawable> {
    Sticker2.StickerGroup group;
    Sticker2 sticker;
    int position;

    @Override
    protected Drawable doInBackground(Void... voids) {
        return Sticker2Adapter.getDrawableFromApk(group, sticker, "file_", position);
    }
}
