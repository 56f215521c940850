/*
 * Lays out a PhotoMakerView at 200 by 400 with native graphics, so real pixels can be read back.
 * It gives the view an empty story record, a blue background and a red photo layer, then renders
 * at 100 by 200 and samples one pixel outside the photo's box and one inside it. Deleting the
 * selected layer must leave only the background in the next render.
 */
package com.bralerix.ui.maker

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.util.Size
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoMakerViewTest {

    /**
     * Makes a bitmap of one solid color, so any sampled pixel tells which layer covers it.
     */
    private fun solid(w: Int, h: Int, color: Int) =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    @Test
    fun makesThePuzzleImageFromBackgroundAndPhotoLayers() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = PhotoMakerView(activity)
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 400)
        view.renderStory(InsStoryRecord())
        view.setBg(solid(10, 10, Color.BLUE))
        // The box is a fraction of the view: 0.25 to 0.75 across and 0.25 to 0.5 down; at 100 by
        // 200 that is x 25 to 75 and y 50 to 100, so (50, 75) falls inside and (5, 5) outside.
        view.addLayer(solid(50, 50, Color.RED), ImageView.ScaleType.CENTER_INSIDE, RectF(0.25f, 0.25f, 0.75f, 0.5f))
        assertEquals(2, view.getLayersCount())

        // The requested size keeps the view's 1:2 shape, so the fractions scale the same way on
        // both axes.
        val made = view.make(Size(100, 200))!!
        assertEquals(100, made.width)
        assertEquals(Color.BLUE, made.getPixel(5, 5))
        assertEquals(Color.RED, made.getPixel(50, 75))

        // the background is not selectable; deleting the photo leaves only the background
        val photo = view.getSelectedLayer()
        // Index 0 is the background and index 1 the photo, which is the one selected after it is
        // added.
        assertSame(view.getStoryRecord()!!.layers[1], photo)
        view.delete()
        assertNull(view.getSelectedLayer())
        assertEquals(Color.BLUE, view.make(Size(100, 200))!!.getPixel(50, 75))
    }
}
