package selection

import com.bralerix.ui.maker.layer.Layer

/** The selected layer and, when it can be transformed, its handles wrapper. */
data class ActiveLayerPair(@JvmField val layer: Layer, @JvmField val interactive: Layer?)
