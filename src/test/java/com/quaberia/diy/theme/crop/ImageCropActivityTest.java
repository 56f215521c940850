/*
 * Tests the crop screen and holds helpers that the other creator tests call. The helpers clear
 * FileProvider's root cache, write a picture to the cache folder, poll the main looper until a
 * condition holds, and decode an activity's result picture. A test builds the crop intent from a
 * picture Uri and a ratio, waits for the crop view to show the picture, taps apply after the tap
 * guard and reads the result. An unreadable file must instead end the screen with RESULT_CANCELED.
 */
package com.quaberia.diy.theme.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The new creator's crop screen: a picked picture in, the cropped picture (at the asked ratio) out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropActivityTest {

    /** FileProvider caches its roots per authority; each test has its own data folder. */
    @Before
    public void clearFileProviderCache() throws Exception {
        clearFileProviderRoots();
    }

    /**
     * Uses reflection to empty FileProvider's private static sCache map. It throws
     * NoSuchFieldException if that field does not exist.
     */
    public static void clearFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Writes a blue PNG of the given size to cache/picked.png and returns a file Uri. Every call
     * overwrites the same file, so only the latest picture is kept.
     */
    public static Uri picture(Context context, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 750 rounds of idling the main looper and sleeping 20 ms, about 15 s of real
        // time, so work posted from other threads gets a chance to run. The final assert fails
        // with timed out.
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    public static Bitmap resultBitmap(Context context, Activity activity) throws Exception {
        Intent result = shadowOf(activity).getResultIntent();
        // The result code must be RESULT_OK before the Uri in the result intent is opened through
        // the content resolver, and a decode that gives null fails the test.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        try (InputStream in = context.getContentResolver().openInputStream(result.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            assertNotNull(bitmap);
            return bitmap;
        }
    }

    @Test
    public void cropsThePickedPictureToTheRequestedRatio() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Ratio 1.5 on a 400x200 picture: the widest 1.5:1 box that fits the 200-pixel height is
        // 300x200, which is what the asserts expect.
        Intent intent = ImageCropActivity.newIntent(context, picture(context, 400, 200), 1.5f);
        ImageCropActivity activity = Robolectric.buildActivity(ImageCropActivity.class, intent).setup().get();
        waitFor(() -> activity.getBinding().cropView.getDrawable() != null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button ignores taps in the first half second
        activity.getBinding().btnApply.performClick();
        waitFor(activity::isFinishing);

        Bitmap cropped = resultBitmap(context, activity);
        assertEquals(300, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
    }

    @Test
    public void closesWithoutResultWhenThePictureCannotBeRead() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This file is never written, so the screen cannot read it and has to finish.
        Uri missing = Uri.fromFile(new File(context.getCacheDir(), "missing.png"));
        ImageCropActivity activity = Robolectric.buildActivity(ImageCropActivity.class,
                ImageCropActivity.newIntent(context, missing, 1f)).setup().get();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
