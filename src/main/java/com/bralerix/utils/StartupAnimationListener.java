/*
 * Acts as a Glide target for a share image. When the bitmap arrives it is inserted into the
 * device's image store, and if that returns a URI it is attached to the caller's intent as an
 * image stream. If the insert returns no URI, or the load fails, the intent goes as plain text.
 * Both paths end in send(), which adds the text, pins the intent to the chosen package, starts it
 * and reports the click. The intent passed in is changed in place.
 */
package com.bralerix.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The image of a share by URL has arrived: it is saved to the gallery and sent with the text to
 * the target app; if it cannot be loaded the text goes alone.
 */
public final class StartupAnimationListener extends CustomTarget<Bitmap> {
    private final Activity activity;
    private final String content;
    private final String shareUrl;
    private final Intent intent;
    private final String pkgName;
    private final String source;

    public StartupAnimationListener(Activity activity, String content, String shareUrl, Intent intent,
                                    String pkgName, String source) {
        this.activity = activity;
        this.content = content;
        this.shareUrl = shareUrl;
        this.intent = intent;
        this.pkgName = pkgName;
        this.source = source;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The title is made unique by the current millis, and content and URL are joined without a
        // separator as the description. A null result means the insert failed.
        String saved = MediaStore.Images.Media.insertImage(activity.getContentResolver(), resource,
                "IMG_" + System.currentTimeMillis(), content + shareUrl);
        if (saved != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(saved));
            intent.setType("image/*");
        } else {
            intent.setType("text/plain");
        }
        send();
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        intent.setType("text/plain");
        send();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    private void send() {
        // No share starts once the activity is finishing, for example when the image arrives after
        // the user has left.
        if (activity.isFinishing()) {
            return;
        }
        intent.putExtra(Intent.EXTRA_TEXT, content + " " + shareUrl);
        intent.setPackage(pkgName);
        try {
            activity.startActivity(intent);
            // Reached only when startActivity did not throw, so a missing target package is never
            // reported as a click.
            ShareUtil.reportShareClick(pkgName, content, activity, source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
