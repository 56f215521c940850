/*
 * Shows one category of keyboard themes in a two-column grid and loads them lazily from the
 * server. When the page becomes visible with an empty adapter, initData shows progress and
 * enqueues a request for the category key held in the arguments. Each callback ends either in
 * updateUI, which filters themes into thumbs for SingleCategoryAdapter, or in showEmptyMessage.
 * CategoryThemeListEmptyLifeCycle fills in the empty-state views, and its retry button calls
 * initData again.
 */
package com.bralerix.ui.store.singlecategory.page

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList
import com.bralerix.application.ApplicationHelper
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.model.app.ResultData
import com.bralerix.plugin.R
import com.bralerix.request.RequestManager
import com.bralerix.ui.fragment.LazyFragment
import com.bralerix.ui.store.singlecategory.adapter.SingleCategoryAdapter
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb
import com.bralerix.utils.app.PackageUtil
import com.bralerix.widget.EmptyLayout
import java.io.IOException
import retrofit2.Response

class CategoryThemeListFragment : LazyFragment() {

    /**
     * This field is public so that CategoryThemeListEmptyLifeCycle can assign it. It stays null
     * until that lifecycle's onCreate runs, and until then showEmptyMessage sets no text.
     */
    var mEmptyTitleTV: TextView? = null
    private var mEmptyLayout: EmptyLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: SingleCategoryAdapter? = null
    var mEmptyBtn: TextView? = null

    override val layoutRes: Int
        get() = R.layout.category_fragment_foryou

    override fun initView(rootView: View) {
        initEmptyLayout(rootView)
        initContainer(rootView)
    }

    override fun onFragmentLoad() {
        // Fetches only while nothing has been loaded, so a page that becomes visible again after a
        // successful load keeps its current list.
        if ((mAdapter?.itemCount ?: 0) == 0) {
            initData()
        }
    }

    override fun onFragmentLoadStop() {
        stopRequests()
        stopDisposables()
    }

    private fun initEmptyLayout(parent: View) {
        mEmptyLayout = parent.findViewById(R.id.emptyLayout)
        mEmptyLayout?.setEmptyLifeCycle(CategoryThemeListEmptyLifeCycle(this))
        mEmptyLayout?.startWork()
    }

    private fun initContainer(parent: View) {
        mRecyclerView = parent.findViewById(R.id.contentContainer)
        mRecyclerView?.layoutManager = GridLayoutManager(context, 2)
        mAdapter = SingleCategoryAdapter(context)
        mRecyclerView?.adapter = mAdapter
    }

    internal fun initData() {
        // Shows only the progress indicator until a callback switches the layout to content or to
        // the empty message.
        mEmptyLayout?.showContent(false)
        mEmptyLayout?.showEmpty(false)
        mEmptyLayout?.showProgress(true)
        fetchInternal(arguments?.getString("key_request_theme") ?: "")
    }

    private fun fetchInternal(category: String) {
        val request = RequestManager.getInstance()
            .kikaApi()
            .fetchCategoryThemes(category)
        request.enqueue(object : RequestManager.Callback<ResultData<ThemeList>>() {

            override fun success(
                back: Response<ResultData<ThemeList>>?,
                response: ResultData<ThemeList>?
            ) {
                // The response can arrive after the screen is gone. Nothing is touched unless the
                // activity is alive and the fragment is still added, because getString needs an
                // attached fragment.
                if (null == activity || activity!!.isFinishing) return
                if (!isDetached && isAdded) {
                    // A null body, null data or null theme list each lead to the same empty-data
                    // message, so updateUI can rely on themeList.themeList being non-null.
                    if (null == back?.body()) {
                        showEmptyMessage(getString(R.string.empty_data))
                        return
                    }
                    val themeList = back.body()?.data
                    if (themeList == null) {
                        showEmptyMessage(getString(R.string.empty_data))
                        return
                    }
                    if (themeList.themeList == null) {
                        showEmptyMessage(getString(R.string.empty_data))
                        return
                    }
                    updateUI(themeList)
                }
            }

            override fun networkError(e: IOException) {
                super.networkError(e)
                if (activity == null || activity!!.isFinishing) return
                if (!isDetached && isAdded && context != null) {
                    showEmptyMessage(getString(R.string.server_error_text))
                }
            }

            override fun serverError(response: Response<ResultData<ThemeList>>?, errorMsg: String) {
                super.serverError(response, errorMsg)
                // Unlike success and networkError, these callbacks skip the activity check and
                // rely only on the isAdded guard inside showEmptyMessage.
                showEmptyMessage(errorMsg)
            }

            override fun clientError(
                response: Response<ResultData<ThemeList>>?,
                error: RequestManager.Error,
                errorMsg: String
            ) {
                super.clientError(response, error, errorMsg)
                showEmptyMessage(errorMsg)
            }

        })
        addRequest(request)
    }

    private fun showEmptyMessage(message: String) {
        if (isDetached || !isAdded) return
        mEmptyLayout?.showContent(false)
        mEmptyLayout?.showEmpty(true)
        mEmptyLayout?.showProgress(false)
        mEmptyTitleTV?.text = message
    }

    private fun updateUI(themeList: ThemeList) {
        if (isDetached || !isAdded) return
        mEmptyLayout?.showContent(true)
        mEmptyLayout?.showEmpty(false)
        mEmptyLayout?.showProgress(false)
        val categoryList = ArrayList<SingleCategoryThemeThumb>()
        var size = themeList.themeList.size
        // Walks the list with a manual index because removeAt shifts later items down. On a
        // removal, i stays where it is and size shrinks, so the next theme is read from the same
        // index.
        var i = 0
        // Drops installed themes; filtering only runs while more than 8 themes remain
        while (i < size) {
            val theme = themeList.themeList[i]
            // Example: with 10 themes where the first three are installed, index 0 is removed
            // twice (size goes 10, 9, 8). The third installed theme is then kept because size is
            // no longer above 8. Removal changes the list inside the response object itself.
            if (size > 8 && (PackageUtil.hasDownloaded(ApplicationHelper.getInstance().context, theme.pkg_name) ||
                ThemeManager.getInstance().packThemeExists(theme.pkg_name))
            ) {
                themeList.themeList.removeAt(i)
                size -= 1
                continue
            }
            // Falls back to the full preview when the compressed preview is null or empty.
            val icon = if (!TextUtils.isEmpty(theme.previewCompress))
                theme.previewCompress else theme.preview
            // i equals the number of thumbs added so far, so the last argument is true for thumbs
            // 0, 2, 4 and so on.
            categoryList.add(
                SingleCategoryThemeThumb(
                    icon, "GET", theme.pkg_name, theme.download_url, theme.key, theme.name,
                    i % 2 == 0
                )
            )
            i++
        }
        mAdapter?.setThumbs(categoryList)
    }

    companion object {

        /**
         * Builds the fragment with the category key that initData later reads from the arguments.
         */
        fun newInstance(requestKey: String): CategoryThemeListFragment {
            return CategoryThemeListFragment().apply {
                // The key is stored under "key_request_theme" and the fetch sends it as the
                // category.
                arguments = bundleOf(
                    "key_request_theme" to requestKey
                )
            }
        }
    }
}
