/*
 * Serves as a GestureDetector listener for PhotoMakerView. onDown returns true so the detector
 * keeps reporting the rest of the gesture. A tap searches the view's layers for a hit, and a
 * scroll moves the selected layer by the finger's travel.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function

import android.view.GestureDetector
import android.view.MotionEvent
import com.bralerix.ui.maker.PhotoMakerView
import com.bralerix.ui.maker.layer.BitmapLayer

/**
 * Gestures of the photo maker ([kind] 1): a tap selects the top layer under the finger (a tap on
 * the selected one, or on a photo slot, is a click), a drag moves the selected layer.
 */
class PhotoMakerGestureListener(private val view: PhotoMakerView, private val kind: Int) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // lastOrNull searches from the end, so the last matching layer in the list wins when
        // several contain the point. A tap on nothing yields null, which changeActiveLayer
        // receives.
        val hit = view.getStoryRecord()?.layers?.lastOrNull { (it.transformable || (it as? BitmapLayer)?.type == 1) && it.contains(e.x, e.y) }
        if (hit != null && !hit.transformable) view.changeActiveLayer(hit)
        if (hit != null && hit === view.getSelectedLayer()) {
            view.onSingleClick()
        } else {
            view.changeActiveLayer(hit)
        }
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // Returns false when nothing transformable is selected, so the scroll is not consumed.
        // Distances are last minus current position, so negating them follows the finger: a 10 px
        // drag right gives distanceX -10 and a +10 translation.
        val layer = view.getSelectedLayer()?.takeIf { it.transformable } ?: return false
        layer.translate(-distanceX, -distanceY)
        return true
    }
}
