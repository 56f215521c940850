/*
 * Lets a fragment get an image from the camera or from a content picker, optionally passes it
 * through a crop screen, and hands the final Uri to a listener. All result launchers are
 * registered as fields while the bridge is constructed, so it must be created while the fragment
 * is being set up, before it starts. A launch call stores the crop choice, checks permissions, and
 * may request them first, with the permission callback continuing the same launch. Picker and
 * camera results go to the crop launcher or straight to notifyImageResult, and the crop result
 * then goes to the listener set by initBridge.
 */
package com.quaberia.diy.theme.res.bg.birdge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.common.R
import com.common.util.launchCompat
import com.quaberia.diy.theme.cameraPermission
import com.quaberia.diy.theme.readStoragePermission
import com.quaberia.diy.theme.crop.ImageCropActivity
import com.bralerix.ui.dialog.GeneralDialogFragment
import com.bralerix.utils.app.FileUtils2
import com.tallatro.util.hasPermissions
import com.tallatro.util.openAppSettings
import java.io.File

/**
 * Keeps no state of its own across process death, so the crop flag and camera Uri live only as
 * long as this object.
 */
class DiyGetImageBridge(private val compatFragment: Fragment) {

    companion object {
        private const val TAG = "GetImageBridge"
        private const val DIY_IMAGE_LAUNCHER_TYPE = "image/*"
    }

    private val requestPermissionTask = ActivityResultContracts.RequestMultiplePermissions()

    /**
     * If any requested permission is denied, the callback shows the settings dialog and stops. An
     * empty result map skips that check and still opens the picker.
     */
    private val requestPermissionLauncher =
        compatFragment.registerForActivityResult(requestPermissionTask) { permissions ->
            if (permissions.isNotEmpty()) {
                permissions.entries.forEach {
                    if (!it.value) {
                        showPermissionDeniedDialog()
                        return@registerForActivityResult
                    }
                }
            }
            // Reached only when every entry was granted or the map was empty. It opens the picker
            // filtered to image MIME types.
            launchCompat(choseLocalAlbumLauncher, DIY_IMAGE_LAUNCHER_TYPE)
        }
    private val startForResultTask = ActivityResultContracts.StartActivityForResult()
    private val cropImageLauncher =
        compatFragment.registerForActivityResult(startForResultTask) { result ->
            onCropImageResult(result)
        }
    private val galleryTask = ActivityResultContracts.GetContent()
    /**
     * GetContent yields a null Uri when the user backs out of the picker, and onChoseAlbumResult
     * ignores that case.
     */
    private val choseLocalAlbumLauncher =
        compatFragment.registerForActivityResult(galleryTask) { uri ->
            onChoseAlbumResult(uri)
        }
    private val openCameraLauncher =
        compatFragment.registerForActivityResult(startForResultTask) { result ->
            onCameraResult(result)
        }

    /**
     * Follows the same rule as the storage callback: for example, {CAMERA=false} shows the dialog,
     * while {CAMERA=true} starts the capture.
     */
    private val requestCameraPermissionLauncher = compatFragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result.isNotEmpty()) {
            result.entries.forEach { (_, v) ->
                if (!v) {
                    showCameraPermissionDeniedDialog()
                    return@registerForActivityResult
                }
            }
        }
        launcherCamera()
    }

    /**
     * Set just before the capture intent is sent and read back in onCameraResult. With
     * EXTRA_OUTPUT the camera writes to this Uri, so the result intent is not relied on for the
     * image.
     */
    private var cameraUri: Uri? = null
    private var onResultListener: OnGetImageResultListener? = null
    private var mSource: String = ""
    /**
     * Overwritten by every launchCamera or launchGallery call. Only the gallery result path reads
     * it.
     */
    private var hasCropDispose: Boolean = true


    interface OnGetImageResultListener {
        fun onGetImageResult(uri: Uri?)
    }

    private fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        return compatFragment.getString(resId, *formatArgs)
    }

    private fun launcherCamera() {
        val context = compatFragment.requireActivity()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Each capture targets the same camera.jpg file, so a new photo replaces the previous one.
        cameraUri = File(FileUtils2.getFileDir(context, "camera"), "camera.jpg").toUriCompat(context)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
        launchCompat(openCameraLauncher, intent)
    }

    /**
     * Until this is called, notifyImageResult does nothing, because it calls the listener through
     * a null-safe call.
     */
    fun initBridge(source: String, resultListener: OnGetImageResultListener) {
        mSource = source
        onResultListener = resultListener
    }

    fun launchCamera(hasCrop: Boolean = true) {
        // Stored before the permission check so the value is already in place if the flow resumes
        // from the permission callback.
        hasCropDispose = hasCrop
        val context = compatFragment.requireActivity()
        if (context.hasPermissions(*cameraPermission)) {
            launcherCamera()
        } else {
            launchCompat(
                requestCameraPermissionLauncher,
                cameraPermission
            )
        }
    }

    fun launchGallery(hasCrop: Boolean = true) {
        hasCropDispose = hasCrop
        // On API 33 and above the picker is opened without any storage permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launchCompat(choseLocalAlbumLauncher, DIY_IMAGE_LAUNCHER_TYPE)
        } else {
            val context = compatFragment.requireActivity()
            if (context.hasPermissions(*readStoragePermission)) {
                launchCompat(choseLocalAlbumLauncher, DIY_IMAGE_LAUNCHER_TYPE)
            } else {
                launchCompat(requestPermissionLauncher, readStoragePermission)
            }
        }
    }

    fun onDestroy() {
        // Results that arrive after this are dropped silently.
        onResultListener = null
    }

    private fun notifyImageResult(uri: Uri) {
        onResultListener?.onGetImageResult(uri)
    }

    private fun onCameraResult(result: ActivityResult?) {
        // A null result or a non-OK code, such as a cancelled capture, leaves the stored file
        // unused and notifies nobody.
        if (result?.resultCode == Activity.RESULT_OK) {
            cameraUri?.let {
                val act = compatFragment.requireActivity()
                // Tells content observers of this Uri that its data has changed now that the
                // camera has written to it.
                act.contentResolver.notifyChange(it, null)
                // The camera path opens the crop screen regardless of the hasCrop value passed to
                // launchCamera.
                openCropActivity(it)
            }
        }
    }

    private fun onChoseAlbumResult(uri: Uri?) {
        uri ?: return
        if (hasCropDispose) {
            openCropActivity(uri)
        } else {
            notifyImageResult(uri)
        }
    }

    private fun onCropImageResult(result: ActivityResult) {
        // Only the Uri carried in the returned intent's data reaches the listener. A missing
        // intent or Uri produces no callback.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { notifyImageResult(it) }
        }
    }

    private fun openCropActivity(sourceUri: Uri) {
        val act = compatFragment.requireActivity()
        cropImageLauncher.launch(ImageCropActivity.newIntent(act, sourceUri))
    }

    /**
     * The positive button sends the user to this app's system settings page, where permissions can
     * be granted by hand.
     */
    private fun showCameraPermissionDeniedDialog() {
        val act = compatFragment.requireActivity()
        val appName = getString(R.string.app_name)
        GeneralDialogFragment
            .content(getString(com.bralerix.plugin.R.string.diy_permission_camera_hint_text, appName))
            .negative(getString(com.bralerix.plugin.R.string.diy_permission_negative))
            .negativeClickListener {
                true
            }
            .positive(getString(com.bralerix.plugin.R.string.diy_permission_positive))
            .positiveColor(com.bralerix.plugin.R.color.diy_permission_positive_color)
            .positiveClickListener {
                act.openAppSettings()
                true
            }
            .build()
            .showAllowingStateLoss(compatFragment.childFragmentManager, "PermissionDialog")
    }

    private fun showPermissionDeniedDialog() {
        val act = compatFragment.requireActivity()
        val appName = getString(R.string.app_name)
        val cameraPermissionHintText = getString(com.bralerix.plugin.R.string.diy_permission_camera_hint_text, appName)
        GeneralDialogFragment
            .content(cameraPermissionHintText)
            .negative(getString(com.bralerix.plugin.R.string.diy_permission_negative))
            .negativeClickListener {
                true
            }
            .positive(getString(com.bralerix.plugin.R.string.diy_permission_positive))
            .positiveColor(com.bralerix.plugin.R.color.diy_permission_positive_color)
            .positiveClickListener {
                act.openAppSettings()
                true
            }
            .build()
            .showAllowingStateLoss(compatFragment.childFragmentManager, "PermissionDialog")
    }

    /**
     * From API 24, a file Uri shared with another app throws FileUriExposedException, so a
     * FileProvider content Uri is built instead. If getUriForFile throws, for example because the
     * provider does not cover the path, it falls back to a plain file Uri. Below API 24 a plain
     * file Uri is used directly.
     */
    private fun File.toUriCompat(context: Context): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                FileProvider.getUriForFile(
                    context,
                    "com.ikeyboard.theme.pastel.girly.provider.files",
                    this
                )
            } catch (e: Exception) {
                Uri.fromFile(this)
            }
        } else {
            Uri.fromFile(this)
        }
    }
}
