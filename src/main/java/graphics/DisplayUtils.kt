/*
 * Offers two static Android helpers that share no state: one returns the shorter side of the
 * default display, the other blurs a mutable bitmap by copying its pixels to an int array,
 * averaging over passes of shrinking radius and writing the array back.
 */
package graphics

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.view.WindowManager

public object DisplayUtils {

    /**
     * Returns minimum(width or height) of device
     */
    @JvmStatic
    public fun getScreenMinSize(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val screenWidth: Int = size.x
        val screenHeight: Int = size.y
        return if (screenWidth < screenHeight) {
            screenWidth
        } else screenHeight
    }

    /**
     * Blurs the bitmap in place: each inner pixel becomes the average of its eight neighbours
     * at distance r, repeated with r halved each pass until it drops below 1.
     */
    @JvmStatic
    public fun blurBitmap(mutableBitmap: Bitmap, blurRadius: Int): Bitmap {
        val w = mutableBitmap.width
        val h = mutableBitmap.height

        val pix = IntArray(w * h)
        mutableBitmap.getPixels(pix, 0, w, 0, 0, w, h)

        var r = blurRadius
        // A radius of 8 runs passes at 8, 4, 2 and 1; a radius of 0 or less runs none, and the
        // pixels are written back unchanged.
        while (r >= 1) {

            // Rows and columns within r of an edge are skipped so every ±r offset stays inside the
            // array; those border pixels keep their values.
            for (i in r until h - r) {
                for (j in r until w - r) {
                    val top = (i - r) * w + j
                    val tl = pix[top - r]
                    val tr = pix[top + r]
                    val tc = pix[top]

                    val bottom = (i + r) * w + j
                    val bl = pix[bottom - r]
                    val br = pix[bottom + r]
                    val bc = pix[bottom]

                    val center = i * w + j
                    val cl = pix[center - r]
                    val cr = pix[center + r]
                    // Each channel is masked in its own position, summed over eight neighbours and
                    // shifted right 3 to divide by 8; the trailing mask drops bits shifted down
                    // from the channel. For example, eight green bytes of 0x40 give 0x200 before
                    // the shift and 0x40 after it. Alpha is forced to opaque.
                    val final = (0xff shl 24) or
                        (((tl and 0xff0000) + (tr and 0xff0000) + (tc and 0xff0000) + (bl and 0xff0000) +
                            (br and 0xff0000) + (bc and 0xff0000) + (cl and 0xff0000) + (cr and 0xff0000)) shr 3 and 0xff0000) or
                        (((tl and 0xff00) + (tr and 0xff00) + (tc and 0xff00) + (bl and 0xff00) +
                            (br and 0xff00) + (bc and 0xff00) + (cl and 0xff00) + (cr and 0xff00)) shr 3 and 0xff00) or
                        (((tl and 0xff) + (tr and 0xff) + (tc and 0xff) + (bl and 0xff) +
                            (br and 0xff) + (bc and 0xff) + (cl and 0xff) + (cr and 0xff)) shr 3 and 0xff)
                    // The write goes into the array being read, so later pixels already average
                    // the updated values of the rows above and of the pixel to the left.
                    pix[center] = final
                }
            }
            r /= 2
        }
        mutableBitmap.setPixels(pix, 0, w, 0, 0, w, h)
        return mutableBitmap
    }

}
