/*
 * Renders a live preview of a keyboard theme inside a host layout, built from the theme identified
 * by the given package name. drawKeyboard builds the strip, the scaled key layout and the optional
 * gravity, video and parallax layers in that order, inserting each extra layer at a fixed child
 * index of the container. startAutoPopup runs a main-thread loop that alternately shows a key
 * popup for a random letter and hides it, each phase lasting POPUP_DURATION. onPause, onResume and
 * release forward lifecycle changes to the optional layers. The handler's queued runnables and the
 * pressedKey and popupStarted fields are the state this loop shares.
 */
package com.bralerix.plugin.keyboard

import android.content.Context
import android.graphics.LightingColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kika.parallax.image.feature.parallax.engine.gl.ParallaxSurfaceView
import com.kika.parallax.image.feature.parallax.engine.gl.isGlEs2Supported
import com.kika.parallax.image.feature.parallax.lib.engine.GLEngine
import com.kika.parallax.image.feature.parallax.model.ParallaxImage
import com.kika.parallax.image.lib.orientationprovider.GyroscopeOrientationSensorProvider
import com.bralerix.plugin.R
import com.bralerix.plugin.R.id as ViewIds
import com.bralerix.plugin.gravity.GravityKeyboardPresenter
import com.bralerix.plugin.gravity.GravityView
import com.bralerix.plugin.view.VideoPlayer
import com.yqritc.scalablevideoview.ScalableType
import java.util.Random

class KeyboardPreviewViewHolder(keyboardPreview: View, val packageName: String) {

    companion object {
        /**
         * 提示框显示时长(毫秒)
         */
        private const val POPUP_DURATION = 300L

        private const val TOOLBAR_ICON_SCALE = 0.6638889F

        /**
         * Runs on an AsyncTask worker thread; it does nothing unless the theme has a parallax
         * image and the engine was created, and otherwise starts the engine with that image and
         * resumes it.
         */
        @JvmStatic
        private fun callInitParallaxView(holder: KeyboardPreviewViewHolder) {
            val parallaxImage: ParallaxImage? = holder.theme.parallaxImage

            parallaxImage?.let {
                holder.glEngine?.let { engine ->
                    engine.start(parallaxImage)
                    holder.resumeParallaxView()
                }
            }
        }

        /**
         * Hide phase of the popup loop: it always clears the popup, and it queues the next show
         * only while the loop is still running.
         */
        @JvmStatic
        private fun callHidePreviewRunnable(holder: KeyboardPreviewViewHolder) {
            holder.hidePopup()

            if (holder.popupStarted) {
                holder.handler.postDelayed(holder.showPreviewRunnable, POPUP_DURATION)
            }
        }

        /**
         * Show phase: if the loop was stopped in the meantime, it hides instead of showing and
         * queues nothing, which ends the cycle.
         */
        @JvmStatic
        private fun callShowPreviewRunnable(holder: KeyboardPreviewViewHolder) {
            if (holder.popupStarted) {
                holder.randomPopup()
                holder.handler.postDelayed(holder.hidePreviewRunnable, POPUP_DURATION)
            } else {
                holder.hidePopup()
            }
        }

        /**
         * Once the video is ready it loops forever, and the static background image is hidden so
         * that the video is what shows.
         */
        @JvmStatic
        private fun callPreparedListener(holder: KeyboardPreviewViewHolder, mp: MediaPlayer) {
            mp.isLooping = true
            mp.start()
            holder.keyboardBackgroundIV.visibility = View.GONE
        }
    }

    private val context: Context
    private val keyboardContainer: RelativeLayout
    private val keyboardBackgroundIV: ImageView
    private val keyboardView: KeyboardView
    private val popupText: TextView
    private val stripeView: View
    private val moreOptionIV: ImageView
    private val stickerIV: ImageView

    private val theme: KeyboardTheme

    /**
     * 主线程handler
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    private val random: Random = Random()

    /**
     * True from startAutoPopup until stopAutoPopup; both runnables check it before they
     * reschedule.
     */
    private var popupStarted = false

    private var keyboard: Keyboard? = null
    /**
     * The key currently drawn as pressed by the popup loop, which hidePopup releases.
     */
    private var pressedKey: Keyboard.Key? = null
    private var gravityView: GravityView? = null
    private var gravityKeyboardPresenter: GravityKeyboardPresenter? = null

    private var videoUri: Uri? = null
    private var videoView: VideoPlayer? = null

    private var parallaxSurfaceView: ParallaxSurfaceView? = null
    private var glEngine: GLEngine? = null

    init {
        // The application context is kept so that the holder does not hold on to the host's view
        // context.
        context = keyboardPreview.context.applicationContext

        keyboardContainer = keyboardPreview.findViewById(ViewIds.KeyboardContainer)
        keyboardBackgroundIV = keyboardPreview.findViewById(ViewIds.keyboardBackgroundIV)
        keyboardView = keyboardPreview.findViewById(ViewIds.keyboardView)
        popupText = keyboardPreview.findViewById(ViewIds.keyPopupTV)
        stripeView = keyboardPreview.findViewById(ViewIds.stripeView)
        moreOptionIV = keyboardPreview.findViewById(ViewIds.moreOptionIV)
        stickerIV = keyboardPreview.findViewById(ViewIds.stickerIV)

        theme = KeyboardTheme(context.applicationContext, packageName)

        // Falls back to the normal default typeface when the theme supplies no font.
        val typeface = theme.themeFontType ?: Typeface.defaultFromStyle(Typeface.NORMAL)
        popupText.background = theme.keyboardKeyFeedback
        popupText.setTextColor(theme.getThemeColor("keyPreviewTextColor"))
        popupText.typeface = typeface
    }

    /**
     * Should run after the container has been laid out, because the key size is derived from its
     * measured width. The extra layers are created only once, so repeat calls only redraw the
     * strip and the keys.
     */
    fun drawKeyboard() {
        drawStripeView()
        drawKeyboardView()
        initGravityView()
        initVideoView()
        initParallaxView()
    }

    private fun drawKeyboardView() {
        val res = context.resources
        val parentWidth = keyboardContainer.width - keyboardContainer.paddingLeft - keyboardContainer.paddingRight
        val standardWidth = res.getDimensionPixelSize(R.dimen.keyboardWidth)
        val standardHeight = res.getDimensionPixelSize(R.dimen.keyboardHeight)
        // Scales the reference keyboard to the container's inner width; for example, an inner
        // width of 1080 with a standard width of 720 gives 1.5, so the height becomes 1.5 times
        // the standard height.
        val scale = parentWidth.toFloat() / standardWidth.toFloat()
        keyboard = Keyboard(context, R.xml.qwerty, (standardWidth * scale).toInt(), (standardHeight * scale).toInt())

        // Non-null here because it was assigned on the line above.
        keyboardView.setKeyboard(keyboard!!, theme)
        keyboardBackgroundIV.setImageDrawable(theme.getThemeDrawable("keyboardBackground"))
    }

    private fun drawStripeView() {
        val backgroundDrawable: Drawable? = theme.getThemeDrawable("suggestionStripBackground")
        stripeView.background = backgroundDrawable

        var color = theme.getThemeColor("colorSuggested")
        // A theme color of 0 is treated as missing, so the stock suggestion color is used instead.
        if (color == 0) {
            color = ContextCompat.getColor(context, R.color.SuggestionStripView_colorSuggested)
        }

        // A LightingColorFilter with no added color multiplies each pixel's channels by this
        // color, which tints the icons.
        moreOptionIV.colorFilter = LightingColorFilter(color, 0)
        stickerIV.colorFilter = LightingColorFilter(color, 0)
    }

    private fun hidePopup() {
        // Releases the key and redraws it so that it no longer shows as pressed before the popup
        // is hidden.
        if (pressedKey != null) {
            pressedKey!!.onReleased()
            keyboardView.invalidate()
            pressedKey = null
        }
        popupText.visibility = View.GONE
    }

    private fun showPopup(key: Keyboard.Key) {
        popupText.text = key.label
        popupText.visibility = View.VISIBLE

        val res = context.resources
        // With the margin at 0, the popup's left edge equals key.x.
        val horizontalKeyMargin = 0
        val flat = theme.isFlat

        // The popup is given the key's size and position, so it sits exactly over the pressed key.
        val lp = popupText.layoutParams as ViewGroup.MarginLayoutParams
        lp.width = key.width
        lp.height = key.height
        lp.leftMargin = (key.x - 0.5f * horizontalKeyMargin).toInt()
        lp.topMargin = key.y
        popupText.layoutParams = lp
        popupText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                if (flat)
                    res.getDimensionPixelSize(R.dimen.theme_preview_popup_key_text_size_flat).toFloat()
                else
                    res.getDimensionPixelSize(R.dimen.theme_preview_popup_key_text_size_normal).toFloat()
        )

    }

    private fun randomPopup() {
        keyboard?.let {
            // random lowercase letter 'a'..'z'
            val keyCode = random.nextInt(26) + 97

            // Only the first key with the matching code is used; if the layout has no such key,
            // nothing is shown in this cycle.
            for (key in it.keys) {
                if (key.code == keyCode) {
                    pressedKey = key
                    key.onPressed()
                    keyboardView.invalidate()
                    showPopup(key)
                    break
                }
            }
        }

    }

    private fun initGravityView() {
        // Created only once, and only for themes that support gravity.
        if (gravityView == null && theme.isSupportGravityKeyboard) {
            gravityView = GravityView(context)

            val lp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            // Full screen aligns the layer's top with the strip's top so that it also covers the
            // strip; otherwise it starts below the strip. In both cases it ends at the bottom of
            // the background image.
            if (theme.isGravityFullScreen) {
                lp.addRule(RelativeLayout.ALIGN_TOP, ViewIds.stripeView)
            } else {
                lp.addRule(RelativeLayout.BELOW, ViewIds.stripeView)
            }
            lp.addRule(RelativeLayout.ALIGN_BOTTOM, ViewIds.keyboardBackgroundIV)

            // Inserting at the keyboard view's index places the layer behind the keys, while
            // adding one places it on top of them.
            var index = keyboardContainer.indexOfChild(keyboardView)
            if (theme.isGravityAboveKeyboardButtons) {
                index += 1
            }
            keyboardContainer.addView(gravityView, index, lp)

            // The presenter is resumed right away so that the effect runs as soon as it is added.
            gravityKeyboardPresenter = GravityKeyboardPresenter().also {
                it.onCreate(context, theme, gravityView!!)
                it.onResume()
            }


        }
    }

    private fun initVideoView() {
        // Only the first call creates the player; themes without a background video get no player
        // at all.
        if (videoView == null) {
            videoUri = theme.getThemeUri("keyboardBackgroundVideo")
            if (videoUri != null) {
                videoView = VideoPlayer(context).also {
                    it.isSoundEffectsEnabled = false
                    val lp = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                    lp.addRule(RelativeLayout.ALIGN_TOP, ViewIds.keyboardBackgroundIV)
                    lp.addRule(RelativeLayout.ALIGN_BOTTOM, ViewIds.keyboardBackgroundIV)
                    // Placed directly above the background image and below the keys.
                    val index = keyboardContainer.indexOfChild(keyboardBackgroundIV)
                    keyboardContainer.addView(it, index + 1, lp)
                }

                startVideoPlay()
            }
        }
    }

    private fun initParallaxView() {
        // Returns early when the theme has no parallax, when a view already exists or when GLES 2
        // is unavailable.
        if (!theme.isSupportParallaxKeyboard || parallaxSurfaceView != null || !isGlEs2Supported(context)) {
            return
        }

        val hasRequiredOrientationSensor = GyroscopeOrientationSensorProvider.hasRequiredSensor(context)
        if (!hasRequiredOrientationSensor) {
            return
        }

        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE)
        sensorManager?.let {
            val sensorProvider = GyroscopeOrientationSensorProvider(sensorManager as SensorManager)
            parallaxSurfaceView = ParallaxSurfaceView(context)

            val lp = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_TOP, ViewIds.keyboardBackgroundIV)
            }
            lp.addRule(RelativeLayout.ALIGN_BOTTOM, ViewIds.keyboardBackgroundIV)
            // This runs after the video layer is added, so the parallax layer lands between the
            // background image and any video.
            val index = keyboardContainer.indexOfChild(keyboardBackgroundIV)
            keyboardContainer.addView(parallaxSurfaceView, index + 1, lp)

            glEngine = GLEngine(parallaxSurfaceView!!, sensorProvider, context)

            // Starting the engine is moved off the main thread.
            AsyncTask.execute {
                callInitParallaxView(this@KeyboardPreviewViewHolder)
            }
        }
    }

    private fun pauseParallaxView() {
        glEngine?.pause()
    }

    private fun resumeParallaxView() {
        glEngine?.resume()
    }

    /**
     * It also runs on every onResume, so each resume sets the data source again and prepares the
     * video again. Any exception thrown during setup is ignored, and the preview then stays on the
     * static background.
     */
    private fun startVideoPlay() {
        if (videoUri != null && videoView != null) {
            try {
            videoView!!.setDataSource(context, videoUri!!)
            videoView!!.setScalableType(ScalableType.FIT_XY)
            videoView!!.prepareAsync(preparedListener)
            } catch (ignore: Exception){
                
            }
        }
    }

    private fun stopVideoPlay() {
        // stop is called only while the video is playing.
        videoView?.let {
            if (it.isPlaying) {
                it.stop()
            }
        }
    }

    /**
     * onPause and onResume mirror each other across the gravity, video and parallax layers.
     */
    fun onPause() {
        gravityKeyboardPresenter?.onPause()
        stopVideoPlay()
        pauseParallaxView()
    }

    fun onResume() {
        gravityKeyboardPresenter?.onResume()
        startVideoPlay()
        resumeParallaxView()
    }

    fun release() {
        // Passing null removes every pending popup runnable before the GL engine is destroyed.
        handler.removeCallbacksAndMessages(null)

        glEngine?.destroy()
    }

    fun startAutoPopup() {
        // Starts only once and only after drawKeyboard has built the keyboard; the first popup
        // appears after one POPUP_DURATION.
        if (!popupStarted) {
            keyboard?.let {
                popupStarted = true
                handler.postDelayed(showPreviewRunnable, POPUP_DURATION)
            }
        }
    }

    fun stopAutoPopup() {
        // Clearing the flag first means that any runnable already running will not reschedule.
        popupStarted = false
        hidePopup()
        /**
         * 清除所有動畫
         */
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * These runnables and the listener are created after the init block has run, and they are
     * first used by later method calls.
     */
    private val showPreviewRunnable: Runnable = Runnable {
        callShowPreviewRunnable(this@KeyboardPreviewViewHolder)
    }

    private val hidePreviewRunnable: Runnable = Runnable {
        callHidePreviewRunnable(this@KeyboardPreviewViewHolder)
    }

    private val preparedListener = MediaPlayer.OnPreparedListener { mp ->
        callPreparedListener(this@KeyboardPreviewViewHolder, mp)
    }
}
