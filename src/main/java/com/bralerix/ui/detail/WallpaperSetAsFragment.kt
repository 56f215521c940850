/*
 * Bottom sheet that applies a wallpaper to the home screen, the lock screen or both. Tapping a
 * choice hides the choices, shows a progress bar and picks a bitmap source: an image URL loaded by
 * Glide, a downloaded file, or a bundled resource as fallback. The bitmap is set on a new
 * single-thread executor, then completion is posted back to the view. That step dismisses the
 * sheet and notifies a hosting activity that implements the listener.
 */
package com.bralerix.ui.detail

import android.app.WallpaperManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import base.BindingBottomSheetDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.ad.wallpaper.WallpaperSetupNativeAd
import com.bralerix.plugin.databinding.WallpaperSetAsFragmentBinding
import com.bralerix.plugin.manager.wallpaperId
import com.bralerix.plugin.utils.setAsWallpaper
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

/**
 * 点击设置壁纸，弹出的壁纸设置界面
 */
class WallpaperSetAsFragment : BindingBottomSheetDialogFragment<WallpaperSetAsFragmentBinding>(),
    View.OnClickListener {

    /**
     * Set in onAttach only when the host context implements the listener; otherwise completion
     * just dismisses the sheet.
     */
    private var onSetCompleteListener: OnSetCompleteListener? = null

    /**
     * Filled in initViews with the rows shown on this API level, so setAsWallpaper hides exactly
     * those while work runs.
     */
    private val visibleChoiceViews: MutableList<View> = ArrayList()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WallpaperSetAsFragmentBinding {
        return WallpaperSetAsFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 布局完成后再调整底部弹窗
        view.post {
            // The posted block can run after the fragment is removed; this check keeps setupDialog
            // from touching a detached view.
            if (!isAdded) {
                return@post
            }
            setupDialog(view)
        }
    }

    override fun initViews() {
        showAndLoadNativeAd()
        // Below API 24 only the plain wallpaper row is shown, since the FLAG_SYSTEM and FLAG_LOCK
        // flags used in onClick need that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            visibleChoiceViews.add(binding.setAsWallpaperTV)
            visibleChoiceViews.add(binding.setAsLockscreenDivider)
            visibleChoiceViews.add(binding.setAsLockscreenTV)
            visibleChoiceViews.add(binding.setAsBothDivider)
            visibleChoiceViews.add(binding.setAsBothTV)
        } else {
            visibleChoiceViews.add(binding.setAsWallpaperTV)
        }
        for (view in visibleChoiceViews) {
            view.visibility = View.VISIBLE
        }
    }

    override fun initObservers() {
        binding.setAsWallpaperTV.setOnClickListener(this)
        binding.setAsLockscreenTV.setOnClickListener(this)
        binding.setAsBothTV.setOnClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnSetCompleteListener) {
            onSetCompleteListener = context
        }
    }

    override fun onClick(v: View) {
        // Home maps to FLAG_SYSTEM, lock screen to FLAG_LOCK, and both to null; below API 24 every
        // row passes null.
        if (v == binding.setAsWallpaperTV) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setAsWallpaper(WallpaperManager.FLAG_SYSTEM)
            } else {
                setAsWallpaper()
            }
        } else if (v == binding.setAsLockscreenTV) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setAsWallpaper(WallpaperManager.FLAG_LOCK)
            } else {
                setAsWallpaper()
            }
        } else if (v == binding.setAsBothTV) {
            setAsWallpaper()
        }
    }

    /**
     * Makes the sheet's container transparent and sets the peek height to the full screen height,
     * e.g. 2400 px on a 2400-pixel-tall display, so the peek state can show the whole sheet. Any
     * exception, such as a parent without a BottomSheetBehavior, is ignored.
     */
    private fun setupDialog(view: View) {
        try {
            val parent = view.parent as View
            parent.setBackgroundColor(Color.TRANSPARENT)
            val bttomSheetBehavior = BottomSheetBehavior.from(parent)
            bttomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        } catch (ignore: Exception) {
        }
    }

    /**
     * With a wallpaper argument the image is fetched; without one, the bundled resource is used
     * straight away.
     */
    private fun setAsWallpaper(which: Int? = null) {
        for (view in visibleChoiceViews) {
            view.visibility = View.INVISIBLE
        }
        binding.progressBar.visibility = View.VISIBLE
        val wallpaper = arguments?.getParcelable<Wallpaper>(KEY_WALLPAPER)
        if (wallpaper != null) {
            downloadWallpaperThenApply(wallpaper, which)
        } else {
            decodeInternalWallpaperThenApply(which)
        }
    }

    /**
     * A non-empty image URL goes through Glide; otherwise asyncDownload supplies a file path in
     * the lifecycle scope.
     */
    private fun downloadWallpaperThenApply(wallpaper: Wallpaper, which: Int?) {
        if (!wallpaper.content.imageUrl.isNullOrEmpty()) {
            downloadWallpaperThenApply(wallpaper.content.imageUrl, which)
            return
        }
        lifecycleScope.launch {
            val filePath = wallpaper.asyncDownload()
            // The download can outlast the sheet, so nothing is applied once the fragment is
            // removed.
            if (!isAdded) {
                return@launch
            }
            if (!filePath.isNullOrEmpty()) {
                val bitmap = BitmapFactory.decodeFile(filePath)
                if (bitmap != null) {
                    applyWallpaper(bitmap, which)
                } else {
                    // An undecodable file also falls back to the bundled resource.
                    decodeInternalWallpaperThenApply(which)
                }
            } else {
                decodeInternalWallpaperThenApply(which)
            }
        }
    }

    /**
     * Decodes the drawable chosen by wallpaperId synchronously on the calling thread.
     */
    private fun decodeInternalWallpaperThenApply(which: Int?) {
        val bitmap = BitmapFactory.decodeResource(
            resources, wallpaperId(resources)
        )
        // A null decode throws NullPointerException here.
        applyWallpaper(bitmap!!, which)
    }

    /**
     * Overload taking a URL; Glide ties the request to this fragment's lifecycle and reports the
     * bitmap or the failure to the callbacks below.
     */
    private fun downloadWallpaperThenApply(url: String?, which: Int?) {
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Skips applying when the fragment is no longer added.
                    if (!isAdded) {
                        return
                    }
                    applyWallpaper(resource, which)
                }

                // A failed load falls back to the bundled resource.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    if (!isAdded) {
                        return
                    }
                    decodeInternalWallpaperThenApply(which)
                }

                // Nothing is held here to clear, since the bitmap is only passed on to
                // applyWallpaper.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Each call creates a new single-thread executor to run the set call off the calling thread,
     * then returns through binding.root.post to finish.
     */
    private fun applyWallpaper(bitmap: Bitmap, which: Int?) {
        Executors.newSingleThreadExecutor().submit(Runnable {
            // requireContext throws if the fragment detached before the task ran, so the later
            // checks only cover removal during or after the set call.
            val context = requireContext()
            setAsWallpaper(context.applicationContext, bitmap, which)
            if (!isAdded) {
                return@Runnable
            }
            // Posting runs the dismiss on the view's thread; the second check covers removal
            // between posting and running.
            binding.root.post {
                if (!isAdded) {
                    return@post
                }
                onSetComplete(which)
            }
        })
    }

    private fun showAndLoadNativeAd() {
        WallpaperSetupNativeAd.show(binding.adContainer, requireActivity())
    }

    private fun onSetComplete(which: Int?) {
        // Allowing state loss lets completion dismiss even after the host has saved its state; the
        // listener is then told which flag was applied.
        dismissAllowingStateLoss()
        if (onSetCompleteListener != null) {
            onSetCompleteListener!!.onSetComplete(which)
        }
    }

    /**
     * Implemented by the host activity; null means the default set call without a flag.
     */
    interface OnSetCompleteListener {
        fun onSetComplete(which: Int?)
    }

    companion object {
        private const val KEY_WALLPAPER = "wallpaper"

        /**
         * 创建壁纸设置界面，传入壁纸时作为参数保存
         */
        fun newInstance(wallpaper: Wallpaper?) =
            WallpaperSetAsFragment().apply {
                // Without a wallpaper no arguments are set, so setAsWallpaper finds null and uses
                // the bundled resource.
                wallpaper?.let {
                    arguments = Bundle().apply {
                        putParcelable(KEY_WALLPAPER, it)
                    }
                }
            }
    }
}
