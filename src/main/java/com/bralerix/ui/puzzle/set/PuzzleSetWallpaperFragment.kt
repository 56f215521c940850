/*
 * Bottom sheet that applies an image, passed in as a Uri argument, to the home screen, lock screen
 * or both, handing the work to PuzzleSetWallpaperViewModel. initViews fills the list of choice
 * buttons: three from Android N, one below. initObservers reads the Uri, attaches click listeners
 * to the buttons already in that list, and observes the view model's applying, success and failure
 * streams. On success, the chosen target is sent to the listener as a fragment result under
 * KEY_WALLPAPER_SET. The ad cover shown in initObservers is hidden again in onDestroyView.
 */
package com.bralerix.ui.puzzle.set

import android.app.WallpaperManager
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import base.BindingBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kk.adpack.ext.util.AdCoverManager
import com.bralerix.ext.getParcelableCompat
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.wallpaper.WallpaperSetupNativeAd
import com.bralerix.plugin.databinding.DialogPuzzleWallpaperSetBinding
import com.tallatro.util.EventObserver

class PuzzleSetWallpaperFragment :
    BindingBottomSheetDialogFragment<DialogPuzzleWallpaperSetBinding>(), View.OnClickListener {

    companion object {
        private const val TAG = "PuzzleSetWallpaper"
        private const val KEY_WALLPAPER_CONTENT = "key_wallpaper_uri"
        /**
         * Result key and bundle key for the target string that onSetComplete sends to whoever
         * listens for this result.
         */
        const val KEY_WALLPAPER_SET = "puzzle_wallpaper_set"
        const val KEY_TARGET = "puzzle_target"

        fun newInstance(uri: Uri): PuzzleSetWallpaperFragment {
            val args = Bundle()
            args.putParcelable(KEY_WALLPAPER_CONTENT, uri)
            val fragment = PuzzleSetWallpaperFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: PuzzleSetWallpaperViewModel by viewModels()
    /**
     * Holds only the choices offered on this API level, so showing, hiding and click wiring all go
     * through this one list.
     */
    private val visibleChoiceViews = ArrayList<View>()
    /**
     * Stays null if the argument is missing, and is passed to the view model unchanged.
     */
    private var resultUri: Uri? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogPuzzleWallpaperSetBinding {
        return DialogPuzzleWallpaperSetBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so the sheet's parent view exists. isAdded skips the work if the fragment was
        // removed before the runnable ran.
        view.post {
            if (!isAdded) return@post
            try {
                val callback = view.parent as View
                callback.setBackgroundColor(Color.TRANSPARENT)
                val behavior = BottomSheetBehavior.from(callback)
                // Sets the peek height to the full screen height so the sheet opens at its full
                // height. A cast failure or a parent without a BottomSheetBehavior lands in the
                // empty catch and leaves the defaults.
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            } catch (_: Exception) {
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        resultUri = arguments?.getParcelableCompat(KEY_WALLPAPER_CONTENT, Uri::class.java)

        visibleChoiceViews.forEach {
            it.setOnClickListener(this)
        }
        viewModel.applying.observe(viewLifecycleOwner, ::onApplyingChanged)
        viewModel.applySuccess.observe(viewLifecycleOwner, EventObserver {
            onSetComplete(it)
        })
        viewModel.applyFailed.observe(viewLifecycleOwner, EventObserver(::onApplyFailed))

        AdCoverManager.showAdCovered()
    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' space, so the sheet does not change size while
     * the progress bar shows.
     */
    fun onApplyingChanged(it: Boolean) {
            visibleChoiceViews.forEach { view ->
                view.visibility = if (it) View.INVISIBLE else View.VISIBLE
            }
            binding.progressBar.isVisible = it
    }

    /**
     * Restores every choice and hides the progress bar whatever the applying state is, so the user
     * can pick again.
     */
    fun onApplyFailed(it: Unit) {
            Toast.makeText(
                requireContext().applicationContext,
                R.string.wallpaper_set_error_msg,
                Toast.LENGTH_SHORT
            ).show()
            visibleChoiceViews.forEach { view -> view.visibility = View.VISIBLE }
            binding.progressBar.isVisible = false
    }

    override fun initViews() {
        super.initViews()
        // The lock-screen and both choices exist only from Android N, where WallpaperManager
        // accepts the FLAG_SYSTEM and FLAG_LOCK targets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            visibleChoiceViews.add(binding.setAsWallpaperTV)
            visibleChoiceViews.add(binding.setAsLockscreenTV)
            visibleChoiceViews.add(binding.setAsBothTV)
        } else {
            visibleChoiceViews.add(binding.setAsWallpaperTV)
        }
        visibleChoiceViews.forEach { view ->
            view.visibility = View.VISIBLE
        }

        WallpaperSetupNativeAd.show(binding.adContainer, requireActivity())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.setAsWallpaperTV -> {
                val context = requireContext().applicationContext
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewModel.apply(
                        context,
                        resultUri,
                        WallpaperManager.FLAG_SYSTEM
                    )
                } else {
                    // Below N there is no flag to pass, so the call has no target.
                    viewModel.apply(context, resultUri)
                }
            }
            R.id.setAsLockscreenTV -> {
                val context = requireContext().applicationContext
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewModel.apply(
                        context,
                        resultUri,
                        WallpaperManager.FLAG_LOCK
                    )
                } else {
                    viewModel.apply(context, resultUri)
                }
            }
            R.id.setAsBothTV -> {
                val context = requireContext().applicationContext
                // Passes no flag. The success value then maps to "both" through the else branch of
                // convertWhichToTarget.
                viewModel.apply(context, resultUri)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AdCoverManager.hideAdCovered()
    }

    fun onSetComplete(which: Int) {
        // Allowing state loss keeps the dismissal from throwing if the host's state is already
        // saved.
        dismissAllowingStateLoss()
        Toast.makeText(
            requireContext().applicationContext,
            R.string.wallpaper_set_success_msg,
            Toast.LENGTH_SHORT
        ).show()
        setFragmentResult(
            KEY_WALLPAPER_SET,
            bundleOf(KEY_TARGET to convertWhichToTarget(which))
        )
    }

    /**
     * Maps the flag from the view model's success event to a target name. For example, FLAG_LOCK
     * gives "screenlock", and any value that is not FLAG_SYSTEM or FLAG_LOCK gives "both".
     */
    private fun convertWhichToTarget(which: Int): String {
        return when (which) {
            WallpaperManager.FLAG_SYSTEM -> "wallpaper"
            WallpaperManager.FLAG_LOCK -> "screenlock"
            else -> "both"
        }
    }

}
