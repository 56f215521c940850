/*
 * Shows 3D keyboard themes in a two-column grid and loads them lazily from the server. initData
 * shows progress and enqueues fetchCategoryThemes, and each callback ends either in updateUI or in
 * showEmptyMessage. Results become ThreeDimenThumb items in a ThreeDimenCategoryAdapter.
 * Category3DEmptyLifeCycle binds the empty-state title and retry button into this fragment's
 * public fields, and the button calls initData again.
 */
package com.bralerix.ui.store.threedimen.page

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.model.app.ResultData
import com.bralerix.plugin.R
import com.bralerix.request.RequestManager
import com.bralerix.ui.fragment.LazyFragment
import com.bralerix.ui.store.threedimen.adapter.ThreeDimenCategoryAdapter
import com.bralerix.ui.store.threedimen.model.ThreeDimenThumb
import com.bralerix.utils.app.PackageUtil
import com.bralerix.widget.EmptyLayout
import java.io.IOException
import retrofit2.Response

class Category3DFragment : LazyFragment() {

    /**
     * Assigned by Category3DEmptyLifeCycle.onCreate. Until then, showEmptyMessage sets no text.
     */
    var mEmptyTitleTV: TextView? = null
    private var mEmptyLayout: EmptyLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private var mAdapter: ThreeDimenCategoryAdapter? = null
    var mEmptyBtn: TextView? = null

    override val layoutRes: Int
        get() = R.layout.category_fragment_foryou

    override fun initView(rootView: View) {
        initEmptyLayout(rootView)
        initContainerView(rootView)
    }

    override fun onFragmentLoad() {
        // Loads only when the adapter is empty, so returning to a page that is already filled does
        // not fetch again.
        if ((mAdapter?.itemCount ?: 0) == 0) {
            initData()
        }
    }

    override fun onFragmentLoadStop() {
        // Pairs with addRequest in fetchInternal.
        stopRequests()
        stopDisposables()
    }

    private fun initContainerView(parent: View) {
        mRecyclerView = parent.findViewById(R.id.contentContainer)
        mRecyclerView?.layoutManager = GridLayoutManager(context, 2)
        mAdapter = ThreeDimenCategoryAdapter(context)
        mRecyclerView?.adapter = mAdapter
    }

    /**
     * Shows only progress until a callback replaces it with content or an empty message.
     */
    internal fun initData() {
        mEmptyLayout?.showContent(false)
        mEmptyLayout?.showEmpty(false)
        mEmptyLayout?.showProgress(true)
        fetchInternal()
    }

    private fun initEmptyLayout(parent: View) {
        mEmptyLayout = parent.findViewById(R.id.emptyLayout)
        mEmptyLayout?.setEmptyLifeCycle(Category3DEmptyLifeCycle(this))
        mEmptyLayout?.startWork()
    }

    private fun fetchInternal() {
        val request = RequestManager.getInstance()
            .kikaApi()
            .fetchCategoryThemes("")
        request.enqueue(object : RequestManager.Callback<ResultData<ThemeList>>() {

            override fun success(
                back: Response<ResultData<ThemeList>>?,
                response: ResultData<ThemeList>?
            ) {
                // The activity check comes first because the response can arrive after the screen
                // has closed. getString also requires an attached fragment.
                if (null == activity || activity!!.isFinishing) return
                if (!isDetached && isAdded) {
                    // A null body, null data or null theme list all give the empty-data message,
                    // which leaves updateUI a non-null list.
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
                if (!isDetached && isAdded) {
                    // Every IOException shows the server error text, not the exception's own
                    // message.
                    showEmptyMessage(getString(R.string.server_error_text))
                }
            }

            override fun serverError(response: Response<ResultData<ThemeList>>?, errorMsg: String) {
                super.serverError(response, errorMsg)
                // No activity check is made here, so the only guard is the isAdded check inside
                // showEmptyMessage.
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

    /**
     * Shows the empty view with the given text, and does nothing once the fragment is detached or
     * removed.
     */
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
        val categoryList = ArrayList<ThreeDimenThumb>()
        // On a removal, i does not advance and size shrinks, because removeAt shifts the next
        // theme into index i.
        var size = themeList.themeList.size
        var i = 0
        // Drops installed themes; filtering only runs while more than 8 themes remain
        while (i < size && size > 8) {
            val theme = themeList.themeList[i]
            // Uses the fragment's context for the download check, not the application context.
            if (PackageUtil.hasDownloaded(context, theme.pkg_name) ||
                ThemeManager.getInstance().packThemeExists(theme.pkg_name)
            ) {
                // Removing an item changes the theme list held in the response object itself.
                themeList.themeList.removeAt(i)
                size -= 1
                continue
            }
            // Falls back to the theme icon when the compressed preview is null or empty.
            val icon = if (!TextUtils.isEmpty(theme.previewCompress))
                theme.previewCompress else theme.icon
            // i counts the thumbs already added, so the last argument alternates true, false,
            // true, starting from the first thumb.
            categoryList.add(
                ThreeDimenThumb(
                    icon, "GET", theme.pkg_name, theme.download_url, theme.key, theme.name,
                    i % 2 == 0
                )
            )
            i++
        }
        mAdapter?.setThumbs(categoryList)
    }
}
