package com.kika.parallax.image.feature.parallax.model

import android.graphics.Bitmap

/** Pixel size of a parallax image (the size of its first layer). */
data class Resolution(val width: Int, val height: Int)

/** How far a layer moves with the device tilt, each axis in -1..1. */
data class Power(val x: Float, val y: Float)

/** A mask bitmap over a layer with its own movement. */
data class Mask(val bitmap: Bitmap, val power: Power)

/** One layer of a parallax image, drawn in index order. */
data class Layer(val index: Int, val bitmap: Bitmap, val power: Power, val mask: Mask?)

/** A parallax keyboard background: its size, background color (e.g. "#ff000000") and layers. */
data class ParallaxImage(val resolution: Resolution, val backgroundColor: String?, val layers: List<Layer>)
