/*
 * Holds the photo maker's layers and the active one. Replacing the background keeps it at the same
 * place in the stack.
 */
package com.bralerix.ui.maker

import com.bralerix.ui.maker.layer.Layer

/** The layer stack of one made picture, bottom first; the background (if any) is at [backgroundIndex]. */
class InsStoryRecord {
    val layers: MutableList<Layer> = mutableListOf()
    var activeLayer: Layer? = null
        private set

    /**
     * -1 when no background is set or it is no longer in layers.
     */
    val backgroundIndex: Int
        get() = if (background != null) layers.indexOf(background) else -1

    private var background: Layer? = null

    /** Replaces the background, or puts it under every layer. */
    fun setBackgroundLayer(layer: Layer) {
        val index = backgroundIndex
        // E.g. [A, B] with no background becomes [bg, A, B]; a second call swaps in the new
        // background at index 0.
        if (index >= 0) layers[index] = layer else layers.add(0, layer)
        background = layer
    }

    fun setActiveLayer(layer: Layer?) {
        activeLayer = layer
    }

    fun addLayer(layer: Layer) {
        layers.add(layer)
    }
}
