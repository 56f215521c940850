/*
 * Runs the parallax live wallpaper, with one engine per wallpaper instance. On creation the engine
 * reads the stored Parallax, starts decoding its layers in a main-thread coroutine and redraws
 * when the loader's callback delivers them. While visible, gravity sensor events update tiltX and
 * tiltY and trigger a redraw, and draw offsets every layer by its own factors times the current
 * tilt over a background color. Hiding the wallpaper unregisters the sensor, and destroying it
 * also cancels pending loads.
 */
package com.kk.parallax.wallpaper

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.kk.parallax3d.model.BitmapElement
import com.kk.parallax3d.util.BitmapElementLoader
import com.kk.parallax3d.util.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 3D parallax live wallpaper: layers drawn over each other, each shifted by its (tx, ty) times the
 * device tilt. Drawn on the surface's canvas.
 */
class ParallaxWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = ParallaxEngine()

    inner class ParallaxEngine : Engine(), SensorEventListener {
        // SupervisorJob keeps one failed load from cancelling the scope. The scope is cancelled in
        // onDestroy.
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        private var bgColor = Color.BLACK
        // Replaced as a whole by the loader callback, and empty until then, so draw shows only the
        // background color at first.
        var layers: List<BitmapElement> = emptyList()
            private set
        // Each axis stays in -1..1, and both are 0 until the first sensor event, so layers start
        // unshifted.
        private var tiltX = 0f
        private var tiltY = 0f

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            // Loading starts as soon as the engine is created, before it is first visible.
            reload()
        }

        /** Decodes the stored layers through BitmapElementLoader, then draws them. */
        fun reload(): Job? {
            // With nothing stored, reload returns null and keeps the current layers and color.
            val parallax = ParallaxWallpaperSettings.getParallaxImage(applicationContext) ?: return null
            // The color changes immediately, so a draw before the new layers arrive shows the new
            // color behind the old layers.
            bgColor = parallax.bgColor ?: Color.BLACK
            val loader = ImageLoader(applicationContext) { loaded ->
                layers = loaded
                draw()
            }
            // The returned Job lets a caller wait for or cancel this load. Exceptions are caught
            // inside so they never reach the scope.
            return scope.launch {
                try {
                    BitmapElementLoader(parallax.elements, loader).load(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun draw() {
            // No surface yet means no frame.
            val holder = surfaceHolder ?: return
            // lockCanvas can fail or return null while the surface is not ready; either way this
            // frame is skipped.
            val canvas: Canvas = try {
                holder.lockCanvas()
            } catch (e: Exception) {
                null
            } ?: return
            // The finally block always posts the locked canvas, even if drawing throws, so the
            // surface is not left locked.
            try {
                canvas.drawColor(bgColor)
                // Every layer is stretched over the full canvas before it is shifted.
                val frame = Rect(0, 0, canvas.width, canvas.height)
                layers.forEach { layer ->
                    canvas.save()
                    // The offset is the layer factor times the tilt: tx 40 with tiltX 0.5 moves
                    // the layer 20 px right, and tiltX -1 moves it 40 px left.
                    canvas.translate(layer.tx * tiltX, layer.ty * tiltY)
                    canvas.drawBitmap(layer.bitmap, null, frame, null)
                    // Restoring undoes this layer's translation so the next layer starts from the
                    // origin.
                    canvas.restore()
                }
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            if (visible) {
                // Uses the gravity sensor at game rate. Without one, no listener is added and the
                // tilt stays where it was.
                sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)?.let {
                    sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
                }
                // Repaints the current layers and tilt whenever the wallpaper becomes visible.
                draw()
            } else {
                // Sensor updates stop while hidden, so no redraws happen off screen.
                sensorManager.unregisterListener(this)
            }
        }

        /** Tilt in -1..1 per axis from the gravity vector. */
        override fun onSensorChanged(event: SensorEvent) {
            // Example: values[0] = 4.9 gives about 0.5; readings beyond one g are clamped to ±1.
            // Every event redraws.
            tiltX = (event.values[0] / SensorManager.GRAVITY_EARTH).coerceIn(-1f, 1f)
            tiltY = (event.values[1] / SensorManager.GRAVITY_EARTH).coerceIn(-1f, 1f)
            draw()
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

        override fun onDestroy() {
            super.onDestroy()
            (getSystemService(SENSOR_SERVICE) as SensorManager).unregisterListener(this)
            scope.cancel()
        }
    }
}
