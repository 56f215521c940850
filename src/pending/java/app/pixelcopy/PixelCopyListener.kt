/*
 * Forwards each pixel copy result, along with the shared flag and the ad object, to m9_2.a.
 */
package app.pixelcopy

import android.view.PixelCopy

import com.inmobi.media.m9_2

import kotlin.jvm.internal.Ref

internal class PixelCopyListener(
    private val flag: Ref.BooleanRef,
    private val ad: m9_2
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        m9_2.a(flag, ad, copyResult)
    }
}
