/*
 * Once a wallpaper file has been copied, turns it into a content Uri through FileProvider and
 * opens ImageCropActivity for a result with request code 16. A failed copy does nothing.
 */
package com.bralerix.tortaren;

import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import com.bralerix.tortaren.crop.ImageCropActivity;
import com.bralerix.tortaren.task.CopyWallpaperTask;

import java.io.File;

public final class TortaRenWallpaperCopyListener implements CopyWallpaperTask.OnFileCopiedListener {
    public final TortaRenActivity activity;

    public TortaRenWallpaperCopyListener(TortaRenActivity tortaRenActivity) {
        this.activity = tortaRenActivity;
    }

    @Override
    public final void onSuccessful(AsyncTask asyncTask, File file) {
        TortaRenActivity tortaRenActivity = this.activity;
        try {
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths. The catch only prints the trace, so in that case the
            // crop screen is not opened.
            Uri uriForFile = FileProvider.getUriForFile(tortaRenActivity.getApplicationContext(),
                    "com.ikeyboard.theme.pastel.girly.provider.files", file);
            if (uriForFile != null) {
                tortaRenActivity.startActivityForResult(ImageCropActivity.newIntent(tortaRenActivity.getApplicationContext(), uriForFile), 16);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailed(AsyncTask asyncTask) {
    }
}
