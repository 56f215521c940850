/*
 * Forwards content to the package named by GifUtils.KIK_PACKAGE_NAME, with no screen of its own. A
 * path extra goes to GifUtils.shareImage. Without a path, the text extra and an optional
 * space-separated tag are sent as a plain-text ACTION_SEND limited to that package. Whichever
 * branch runs, the activity finishes inside onCreate.
 */
package com.bralerix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bralerix.inputmethod.keyboard.gif.GifUtils;

/** Sends a sticker file, or a text with its tag, to Kik, then closes. */
public class KikShareActivity extends Activity {
    private static final String EXTRA_PATH = "path";
    private static final String EXTRA_TEXT = "text";
    private static final String EXTRA_TAG = "tag";

    public static Intent newIntent(Context context, String imagePath) {
        // FLAG_ACTIVITY_NEW_TASK lets callers holding a non-activity context, such as a service,
        // start this screen.
        return new Intent(context, KikShareActivity.class).putExtra(EXTRA_PATH, imagePath)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent newIntent(Context context, String text, String tag) {
        return new Intent(context, KikShareActivity.class).putExtra(EXTRA_TEXT, text).putExtra(EXTRA_TAG, tag)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        // The path takes precedence: when an intent carries both a path and text, only the image
        // is shared.
        if (path != null) {
            GifUtils.shareImage(this, GifUtils.KIK_PACKAGE_NAME, path, null, 2, null);
        } else {
            String tag = getIntent().getStringExtra(EXTRA_TAG);
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(GifUtils.KIK_PACKAGE_NAME)
                    .putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra(EXTRA_TEXT) + (tag == null ? "" : " " + tag));
            try {
                startActivity(send);
            } catch (Exception ignored) {
            }
        }
        finish();
    }
}
