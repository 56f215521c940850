/*
 * Runs a live wallpaper in which images fall as JBox2D bodies over a background, pulled by the
 * device's tilt. Each engine loads the applied elements through OnlineElementsProvider in a
 * main-thread coroutine. When they arrive it builds a world with four walls, and it reloads when
 * an in-app broadcast arrives. While visible, a handler loop steps the world and redraws about
 * every 16 ms, and accelerometer readings replace the world's gravity. Positions are in metres,
 * and RATIO converts them to pixels.
 */
package com.tallatro.gwp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.tallatro.jbox2d.DrawableElement
import com.tallatro.jbox2d.OnlineElementsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.jbox2d.collision.shapes.CircleShape
import org.jbox2d.collision.shapes.PolygonShape
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.FixtureDef
import org.jbox2d.dynamics.World
import java.util.Random

/** Live wallpaper whose elements fall and bounce with the device's tilt (JBox2D). */
class GravityWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = GravityEngine()

    inner class GravityEngine : Engine(), SensorEventListener, OnlineElementsProvider.BoxElementsListener {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        private var loadJob: Job? = null
        private val random = Random()
        // Start from the display size; onSurfaceChanged replaces them with the surface's size.
        private var width = resources.displayMetrics.widthPixels
        private var height = resources.displayMetrics.heightPixels
        private var visible = false

        var world: World? = null
            private set
        private var background: Drawable? = null
        // Each body is paired with the element it draws. createWorld rebuilds the list and addBody
        // appends to it.
        val bodies = mutableListOf<Pair<Body, DrawableElement>>()

        private val drawRunnable = object : Runnable {
            override fun run() {
                step()
                draw()
                // The loop reposts itself only while visible, so hiding the wallpaper ends it
                // after the current frame.
                if (visible) handler.postDelayed(this, FRAME_MS)
            }
        }
        // Runs the frame loop on the main thread.
        private val handler = android.os.Handler(android.os.Looper.getMainLooper())

        private val changeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                reload()
            }
        }

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            val filter = IntentFilter(GravityWallpaperSettings.ACTION_BOX_ELEMENTS_CHANGED)
            // From Android 13 the export flag can be given. NOT_EXPORTED accepts only this app's
            // broadcasts, which matches the package-targeted broadcast sent by
            // GravityWallpaperSettings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(changeReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(changeReceiver, filter)
            }
            reload()
        }

        /** Loads the applied elements through the package loaders; the world is rebuilt when ready. */
        fun reload(): Job? {
            // With nothing applied and no preview there is nothing to load: null is returned and
            // any running load goes on.
            val elements = GravityWallpaperSettings.getBoxElements(applicationContext) ?: return null
            // Cancelling the earlier load lets the newest element set be the one that builds the
            // world.
            loadJob?.cancel()
            val provider = OnlineElementsProvider(applicationContext, elements)
            provider.boxElementsListener = this
            loadJob = scope.launch {
                try {
                    provider.load()
                } catch (e: Exception) {
                    // A failed load is only printed, and the current world stays as it is.
                    e.printStackTrace()
                }
            }
            return loadJob
        }

        // A full load replaces the background and rebuilds the world, then draws once so the new
        // scene shows even before the frame loop runs.
        override fun onResourceReady(background: Drawable, elements: List<DrawableElement>) {
            this.background = background
            createWorld(elements)
            draw()
        }

        // Adds to the current world without clearing it. With no world yet, addBody drops these
        // elements.
        override fun onResourceElements(elements: List<DrawableElement>) {
            elements.forEach { addBody(it) }
        }

        private fun createWorld(elements: List<DrawableElement>) {
            // Starts with a downward pull of 10 m/s² (y grows down the screen) until the first
            // sensor reading replaces it.
            val world = World(Vec2(0f, 10f))
            this.world = world
            bodies.clear()
            // The screen size in metres: 1080 x 2400 px gives 21.6 x 48 m.
            val w = width / RATIO
            val h = height / RATIO
            // four static walls around the screen
            listOf(
                floatArrayOf(w / 2, -0.5f, w / 2, 0.5f), floatArrayOf(w / 2, h + 0.5f, w / 2, 0.5f),
                floatArrayOf(-0.5f, h / 2, 0.5f, h / 2), floatArrayOf(w + 0.5f, h / 2, 0.5f, h / 2)
            ).forEach { (x, y, hw, hh) ->
                val body = world.createBody(BodyDef().apply { type = BodyType.STATIC; position.set(x, y) })
                // Each wall is a box 1 m thick, centred half a metre outside one edge, so its
                // inner face lies on that edge; the top wall spans y from -1 to 0. Density 0 suits
                // a static body.
                body.createFixture(PolygonShape().apply { setAsBox(hw, hh) }, 0f)
            }
            elements.forEach { addBody(it) }
        }

        private fun addBody(element: DrawableElement) {
            // Needs a world from createWorld; without one nothing is added.
            val world = world ?: return
            val size = elementSize(element)
            val def = BodyDef().apply {
                type = BodyType.DYNAMIC
                // Pixel positions are divided by RATIO. x stays one size in from each side, and y
                // lies between size and size plus half the height. Example: width 1080 and size
                // 180 give x from 180 to 900 px, which is 3.6 to 18 m.
                position.set((size + random.nextFloat() * (width - 2 * size)) / RATIO, (size + random.nextFloat() * (height / 2f)) / RATIO)
            }
            val shape = if (element.isCircle) {
                // size is the element's full width in pixels, so the radius or half-extent is size
                // / 2 / RATIO; 180 px gives 1.8 m.
                CircleShape().apply { m_radius = size / 2 / RATIO }
            } else {
                PolygonShape().apply { setAsBox(size / 2 / RATIO, size / 2 / RATIO) }
            }
            val body = world.createBody(def)
            body.createFixture(FixtureDef().apply {
                this.shape = shape
                density = element.density
                friction = 0.3f
                restitution = 0.3f
            })
            bodies.add(body to element)
        }

        private fun elementSize(element: DrawableElement): Float {
            val w = element.drawable.intrinsicWidth
            // Falls back to a sixth of the surface width when the drawable reports no width, as a
            // ColorDrawable does (-1). A width of 1080 px gives 180.
            return (if (w > 0) w else width / 6).toFloat()
        }

        fun step() {
            // Advances a fixed 1/60 s per frame, with 3 velocity and 10 position iterations,
            // whatever time really passed between frames.
            world?.step(1f / 60f, 3, 10)
        }

        private fun draw() {
            // When there is no surface, or the canvas cannot be locked (an exception or null),
            // this frame is skipped.
            val holder = surfaceHolder ?: return
            val canvas: Canvas = try {
                holder.lockCanvas()
            } catch (e: Exception) {
                null
            } ?: return
            try {
                background?.setBounds(0, 0, width, height)
                background?.draw(canvas)
                // Each drawable is centred on its body: the canvas moves to the body's position in
                // pixels, turns by its angle, and the bounds run from -size/2 to size/2 around
                // that origin.
                bodies.forEach { (body, element) ->
                    val size = elementSize(element)
                    canvas.save()
                    canvas.translate(body.position.x * RATIO, body.position.y * RATIO)
                    canvas.rotate(Math.toDegrees(body.angle.toDouble()).toFloat())
                    element.drawable.setBounds((-size / 2).toInt(), (-size / 2).toInt(), (size / 2).toInt(), (size / 2).toInt())
                    element.drawable.draw(canvas)
                    canvas.restore()
                }
            } finally {
                // Posted in finally, so a draw that fails still releases the locked canvas.
                holder.unlockCanvasAndPost(canvas)
            }
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            // Only worlds built later use the new size; the current walls stay where createWorld
            // put them.
            this.width = width
            this.height = height
        }

        override fun onVisibilityChanged(visible: Boolean) {
            this.visible = visible
            val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            // Callbacks are removed first, so only one frame loop is ever queued, whichever way
            // visibility changes.
            handler.removeCallbacks(drawRunnable)
            if (visible) {
                // Without an accelerometer the gravity stays at its last value, but the scene
                // still animates.
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
                    sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
                }
                handler.post(drawRunnable)
            } else {
                sensorManager.unregisterListener(this)
            }
        }

        /** The accelerometer's x/y become the world's gravity (x is mirrored on screen). */
        override fun onSensorChanged(event: SensorEvent) {
            // Device gravity becomes world gravity. An upright phone reads about (0, 9.8), which
            // pulls bodies down the screen.
            world?.gravity = Vec2(-event.values[0], event.values[1])
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

        override fun onDestroy() {
            super.onDestroy()
            // visible is cleared so a frame that is already queued does not repost itself. Then
            // the sensor, the receiver and the coroutines are torn down.
            visible = false
            handler.removeCallbacks(drawRunnable)
            (getSystemService(SENSOR_SERVICE) as SensorManager).unregisterListener(this)
            try {
                unregisterReceiver(changeReceiver)
            } catch (e: Exception) {
            }
            // Cancelling the scope stops any load still in progress.
            scope.cancel()
        }
    }

    companion object {
        /** Pixels per metre of the physics world. */
        private const val RATIO = 50f
        /**
         * The delay between frames, about 60 frames a second, matching the step size.
         */
        private const val FRAME_MS = 16L
    }
}
