/*
 * An image button that records the Uri last passed to setImageURI so it can be read back.
 */
package com.bralerix.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * A round image button of a single-choice group; it remembers the Uri of the image it shows, so
 * the group can select the button whose image is the current one.
 */
public class CircleImageButton extends AppCompatImageButton {
    private Uri imagedUri;

    public CircleImageButton(Context context) {
        super(context);
    }

    public CircleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Uri getImagedUri() {
        return imagedUri;
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // Only this setter updates the field; images set by resource or drawable leave the
        // previous Uri in place.
        imagedUri = uri;
    }
}
