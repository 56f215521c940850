/*
 * Shows a five-column grid of theme backgrounds and lets the user take a new one from the gallery
 * or the camera, asking for the camera permission first when needed. The list comes from the
 * BackgroundViewModel backgroundItems LiveData, which hides the loading spinner and hands the
 * items to BgExpandableAdapter. The adapter reports a chosen background through setImageUrl, which
 * forwards it to the listener given to newInstance and scrolls the selected holder into view.
 * Picker intents are started on the host activity, so their results arrive there, and the activity
 * reads the capture target through getCameraUri.
 */
package com.bralerix.tortaren.bg

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingFragment
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bralerix.application.ApplicationHelper
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.FragmentCustomThemeBackgroundBinding
import com.bralerix.tortaren.OnListScrollListener
import com.bralerix.tortaren.TortaRenEvent
import com.bralerix.tortaren.model.BackgroundLayoutItem
import com.bralerix.ui.BaseActivity
import com.bralerix.utils.PermissionUtils
import com.bralerix.utils.app.DensityUtil
import com.bralerix.utils.app.FileUtils2
import com.bralerix.widget.CircleImageButton
import java.io.File

class BackgroundFragment : BindingFragment<FragmentCustomThemeBackgroundBinding>() {

    private val viewModel by viewModels<BackgroundViewModel>()

    /**
     * Buttons that setSelect and deselectAll treat as one single-choice group.
     */
    private val singleChoiceButtons = ArrayList<CircleImageButton>()
    /**
     * Set by pickImage just before the capture intent starts, so the host can read it through
     * getCameraUri once the camera has written the photo; each camera launch overwrites it.
     */
    private var cameraUri: Uri? = null
    /**
     * Created in initViews, so onDestroy and setDownloadUrl throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var listAdapter: BgExpandableAdapter

    interface OnBackgroundItemClickListener {
        fun onItemClick(view: View?, uri: Uri?, downloadingUrl: String?)
    }

    private var listScrollListener: OnListScrollListener? = null
    /**
     * Set only by newInstance; while it is null, setImageUrl still adjusts the padding and the
     * scroll position.
     */
    private var onItemClickListener: OnBackgroundItemClickListener? = null

    companion object {
        private const val TAG = "BackgroundFragment"

        private const val COLUMN_COUNT = 5

        private const val DOWNLOAD_URL = "download_url"

        /**
         * The gallery and camera codes go to the host activity's startActivityForResult, so the
         * activity's result handling must use the same values; the permission codes come back to
         * onRequestPermissionsResult here.
         */
        private const val REQUEST_CODE_GALLERY = 0x01

        private const val REQUEST_CODE_CAMERA = 0x00

        private const val REQUEST_CODE_PERMISSION_CAMERA = 0x02
        /**
         * When this code is granted, the adapter saves the current background.
         */
        const val REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE = 0x03

        @JvmStatic
        fun newInstance(
            downloadUrl: String?,
            listener: OnBackgroundItemClickListener?
        ): BackgroundFragment {
            // The URL goes into the arguments, where initViews reads it back, while the listener
            // is held only in a field.
            return BackgroundFragment().also {
                val args = Bundle()
                args.putString(DOWNLOAD_URL, downloadUrl)
                it.arguments = args
                it.onItemClickListener = listener
            }
        }
    }

    override fun initViews() {
        super.initViews()

        val downloadUrl = arguments?.getString(DOWNLOAD_URL).orEmpty()
        val gridLayoutManager = GridLayoutManager(context, COLUMN_COUNT)
        listAdapter = BgExpandableAdapter(this)
        // View type 2 takes all five spans and every other type takes one, so a type-2 header
        // followed by 7 items lays out as a full row, a row of 5 and a row of 2.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // items of view type 2 take the whole row
                return if (listAdapter.getItemViewType(position) == 2) {
                    COLUMN_COUNT
                } else {
                    1
                }
            }
        }
        listAdapter.setDownloadUrl(downloadUrl)
        binding.rvCustomBackground.also {
            it.layoutManager = gridLayoutManager
            it.adapter = listAdapter
            it.itemAnimator = null
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only vertical movement counts, so a call with dy 0 neither notifies the
                    // listener nor drops the preview padding.
                    if (dy != 0) {
                        onListScroll()
                        setRvPadding(showPreview = false)
                    }
                }
            })
        }
        // The spinner stays visible until the first list arrives in setBackgroundList.
        binding.pbLoading.visibility = View.VISIBLE
        setRvPadding(showPreview = false)
    }

    private fun onListScroll() {
        listScrollListener?.onListScrolled()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is used as the scroll listener only if it implements OnListScrollListener;
        // otherwise scroll events go nowhere.
        if (context is OnListScrollListener) {
            listScrollListener = context
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCustomThemeBackgroundBinding {
        return FragmentCustomThemeBackgroundBinding.inflate(inflater, container, false)
    }

    override fun initObservers() {
        super.initObservers()
        // Tied to the view lifecycle, so updates stop when the view is destroyed and a new view
        // receives the latest list again.
        viewModel.backgroundItems.observe(viewLifecycleOwner, ::setBackgroundList)
    }

    fun onCameraClick(view: View) {
        val activity = requireActivity()
        val application = view.context.applicationContext as Application
        TortaRenEvent.openCamera(application)
        // Order of checks: if hasPermission is false, or isPermissionGranted is true, the camera
        // opens at once; otherwise a rationale dialog appears when the system asks for one, and if
        // not, the permission is requested directly.
        if (!PermissionUtils.hasPermission(activity, Manifest.permission.CAMERA)) {
            pickImage(REQUEST_CODE_CAMERA)
            return
        }
        if (PermissionUtils.isPermissionGranted(activity, Manifest.permission.CAMERA)) {
            pickImage(REQUEST_CODE_CAMERA)
            return
        }
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            (activity as? BaseActivity)?.showPermissionNeedGrantDialog(
                getString(R.string.permission_rationale_camera_content, getString(com.common.R.string.app_name)),
                null
            ) { dialog, which ->
                requestCameraPermission(dialog, which)
            }
            return
        }
        requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            REQUEST_CODE_PERMISSION_CAMERA
        )
    }

    private fun requestCameraPermission(
        dialog: MaterialDialog,
        which: DialogAction
    ) {
        // The dialog and the action it reports are not read; any callback from the rationale
        // dialog leads to the request.
        requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_PERMISSION_CAMERA)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Android delivers empty arrays when a request is interrupted, and that case is ignored
        // here.
        if (permissions.isEmpty()) return
        val permission = permissions[0]
        val result = grantResults[0]
        // Only the first result decides, and a denial shows the denied dialog whatever the request
        // code.
        if (result != PackageManager.PERMISSION_GRANTED) {
            (activity as BaseActivity).showPermissionDeniedDialog(null, null)
            return
        }
        when (requestCode) {
            REQUEST_CODE_PERMISSION_CAMERA -> {
                pickImage(REQUEST_CODE_CAMERA)
                PermissionUtils.tracePermission(context, permission)
            }
            REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE -> {
                // The fragment's root view is passed to the adapter.
                listAdapter.saveBackground(view)
            }
        }
    }

    fun onGalleryClick(view: View) {
        pickImage(REQUEST_CODE_GALLERY)
        TortaRenEvent.openGallery(view.context.applicationContext as Application)
    }

    private fun pickImage(requestCode: Int) {
        var intent: Intent? = null
        // An unknown code builds no intent and gives an empty event name, but the event is still
        // sent.
        val eventAction = when (requestCode) {
            REQUEST_CODE_GALLERY -> {
                intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "image/*"
                }
                "galley"
            }
            REQUEST_CODE_CAMERA -> {
                intent = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
                val context = ApplicationHelper.getInstance().context
                // The path is the same every time, so each capture overwrites the previous photo.
                val theFile = File(FileUtils2.getFileDir(context, "camera"), "camera.jpg")
                cameraUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Uri.fromFile(theFile)
                } else {
                    try {
                        FileProvider.getUriForFile(
                            context,
                            "com.ikeyboard.theme.pastel.girly.provider.files",
                            theFile
                        )
                    } catch (e: Exception) {
                        Uri.fromFile(theFile)
                    }
                }
                // With EXTRA_OUTPUT, the camera writes the full image to cameraUri instead of
                // returning a thumbnail.
                intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, cameraUri)
                "camera"
            }
            else -> ""
        }
        if (intent != null) {
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            try {
                // The intent is started on the activity rather than the fragment, so the
                // activity's onActivityResult receives the result; a failure such as
                // ActivityNotFoundException is only logged.
                requireActivity().startActivityForResult(intent, requestCode)
            } catch (e: Exception) {
                Log.e(TAG, "open activity failed!", e)
            }
        }
        TortaRenEvent.customized(this.activity?.application, eventAction)
    }

    override fun onDestroy() {
        // Releases the adapter's download work before the fragment is torn down.
        listAdapter.releaseDownloadTask()
        super.onDestroy()
    }

    private fun setBackgroundList(list: List<BackgroundLayoutItem>) {
        binding.pbLoading.visibility = View.GONE
        listAdapter.setData(list)
    }

    fun getCameraUri(): Uri? = cameraUri

    fun setSelect(uri: Uri) {
        for (imageButton in singleChoiceButtons) {
            // A button stays selected only when its imagedUri equals uri, so this call also clears
            // any earlier selection.
            imageButton.isSelected = imageButton.imagedUri != null && imageButton.imagedUri == uri
        }
    }

    fun deselectAll() {
        for (button in singleChoiceButtons) {
            button.isSelected = false
        }
    }

    fun setImageUrl(view: View?, uri: Uri?, downloadingUrl: String?) {
        onItemClickListener?.onItemClick(view, uri, downloadingUrl)
        setRvPadding(showPreview = true)
        val rvLayoutManager = realBinding?.rvCustomBackground?.layoutManager
        (rvLayoutManager as? GridLayoutManager)?.also {
            val selected = listAdapter.getCurrentBackgroundHolder()
            if (selected != null) {
                // Int.MIN_VALUE equals LinearLayoutManager.INVALID_OFFSET, so this behaves like
                // scrollToPosition and scrolls only as far as needed to bring the item into view.
                it.scrollToPositionWithOffset(selected.layoutPosition, Int.MIN_VALUE)
            }
        }
    }

    fun setDownloadUrl(url: String?) {
        listAdapter.setDownloadUrl(url)
        // Rebinds every item so each holder sees the new URL.
        listAdapter.notifyDataSetChanged()
    }

    private fun setRvPadding(showPreview: Boolean) {
        val rv = realBinding?.rvCustomBackground
        // Posting defers the padding change until the view's queued work has run, which is why
        // applyRvPadding checks the lifecycle again.
        rv?.post { applyRvPadding(showPreview) }
    }

    private fun applyRvPadding(showPreview: Boolean) {
        if (!isAdded || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // 4 dp is 12 px at density 3; without a preview, the bottom padding is half the keyboard
        // height, for example 400 px for an 800 px keyboard.
        val pixel = DensityUtil.dp2px(activity, 4f)
        if (showPreview) {
            realBinding?.rvCustomBackground?.setPadding(pixel, pixel, pixel, pixel)
        } else {
            realBinding?.rvCustomBackground?.setPadding(
                pixel,
                pixel,
                pixel,
                UIHelper.getKeyboardHeight() / 2
            )
        }
    }
}
