/*
 * Checks the old creator's crop screen with no ratio extra. It is given a 300x330 picture, Apply
 * is pressed, and the test expects the result bitmap to be 300x220, which is a 15:11 crop.
 */
package com.bralerix.tortaren.crop;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The old creator's crop screen: without a ratio extra it crops to its default 15:11. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropActivityTest {

    @Test
    public void cropsThePickedPictureToFifteenByEleven() throws Exception {
        com.quaberia.diy.theme.crop.ImageCropActivityTest.clearFileProviderRoots();
        Context context = RuntimeEnvironment.getApplication();
        ImageCropActivity activity = Robolectric.buildActivity(ImageCropActivity.class,
                ImageCropActivity.newIntent(context,
                        com.quaberia.diy.theme.crop.ImageCropActivityTest.picture(context, 300, 330))).setup().get();
        // The crop view loads its drawable asynchronously; Apply is only pressed once it has one.
        com.quaberia.diy.theme.crop.ImageCropActivityTest.waitFor(() -> activity.getBinding().cropView.getDrawable() != null);

        activity.getBinding().btnApply.performClick();
        com.quaberia.diy.theme.crop.ImageCropActivityTest.waitFor(activity::isFinishing);

        Bitmap cropped = com.quaberia.diy.theme.crop.ImageCropActivityTest.resultBitmap(context, activity);
        // At the full width of 300, a 15:11 ratio gives a height of 300 * 11 / 15 = 220, which
        // fits inside the 330-pixel height, so the width is kept whole.
        assertEquals(300, cropped.getWidth());
        assertEquals(220, cropped.getHeight());
    }
}
