/*
 * Shows a paged two-column grid of themes fetched from the request API, listing only themes that
 * are neither downloaded nor already known to ThemeManager. initView sets up the empty layout,
 * then the grid, then starts the first fetch. A scroll listener asks for the next page near the
 * end of the list, and each successful fetch advances mPage and appends filtered items to the
 * adapter. EmptyLayout switches between progress, content and an empty state whose button reruns
 * initData, while EventBus messages either prune newly installed themes or reset paging and
 * reload.
 */
package com.bralerix.ui.store.foryou.page

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList
import com.bralerix.application.ApplicationHelper
import com.bralerix.inputmethod.keyboard.ui.util.app.EventMsg
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.model.app.ResultData
import com.bralerix.plugin.R
import com.bralerix.request.RequestManager
import com.bralerix.ui.fragment.LazyFragment
import com.bralerix.ui.store.foryou.adapter.ForyouCategoryAdapter
import com.bralerix.ui.store.foryou.model.ForyouThumb
import com.bralerix.utils.app.PackageUtil
import com.bralerix.widget.EmptyLayout
import java.io.IOException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Response

class CategoryForYouFragment : LazyFragment() {
    private var mRecyclerView: RecyclerView? = null
    var mAdapter: ForyouCategoryAdapter? = null
    private var mEmptyLayout: EmptyLayout? = null
    var mEmptyTitleTV: TextView? = null
    var mEmptyBtn: TextView? = null

    private var mOnScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Next page to request. It starts at 1 and grows only after a non-empty successful response,
     * so after two loaded pages it is 3.
     */
    private var mPage = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Paired with the unregister in onDestroyView so each view lifetime registers exactly
        // once, since EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun initContainer(view: View) {
        mRecyclerView = view.findViewById(R.id.contentContainer)

        val layoutManager = GridLayoutManager(context, 2)
        // View type 1 takes one of the two columns, so those cells sit two per row; every other
        // view type spans the full width.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mAdapter?.getItemViewType(position) == 1)
                    1 else 2
            }
        }

        mAdapter = ForyouCategoryAdapter(context)
        mRecyclerView?.layoutManager = layoutManager
        mRecyclerView?.adapter = mAdapter

        // The listener is only built here; initData attaches it, which lets initData clear and
        // re-add it and lets the success handler detach it after an empty later page.
        mOnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Returns while the adapter reports loading, so scroll events during a fetch don't
                // start another request for the same mPage.
                if (mAdapter == null || mAdapter!!.isLoading()) {
                    return
                }
                val itemCount = mRecyclerView?.layoutManager?.itemCount
                if (recyclerView.layoutManager is GridLayoutManager) {
                    val lastVisiblePosition = (recyclerView.layoutManager as GridLayoutManager)
                            .findLastVisibleItemPosition()
                    // For example, 20 items with last visible position 17 gives a gap of 3 and
                    // loads more, while position 16 gives 4 and does nothing.
                    if (itemCount != null) {
                        // Load the next page once the list is within three items of its end
                        if (itemCount - lastVisiblePosition <= 3) {
                            lifecycleScope.launch {
                                mAdapter?.showLoadMore()
                            }
                            loadMore()
                        }
                    }
                }
            }
        }
    }

    fun initData() {
        // A fresh load runs only on page 1 or with an empty adapter; with pages already shown the
        // call does nothing, so loaded items are not refetched.
        if (mPage <= 1 || (mAdapter?.getItemCount() ?: 0) <= 0) {
            mPage = 1

            // Clearing before adding stops repeated calls from stacking duplicate listeners, and
            // it restores the listener if an empty page removed it.
            mRecyclerView?.clearOnScrollListeners()
            mOnScrollListener?.let { mRecyclerView?.addOnScrollListener(it) }

            mEmptyLayout?.showContent(false)
            mEmptyLayout?.showEmpty(false)
            mEmptyLayout?.showProgress(true)

            // Posting runs the fetch on a later UI-thread pass, after the progress state above. If
            // mEmptyLayout is null the fetch never starts.
            mEmptyLayout?.post { fetchData() }
        }
    }

    /**
     * Requests the current mPage, which success already advanced past the last loaded page.
     */
    private fun loadMore() {
        fetchData()
    }

    private fun initEmptyLayout(rootView: View) {
        mEmptyLayout = rootView.findViewById(R.id.emptyLayout)
        mEmptyLayout?.setEmptyLifeCycle(EmptyLifeCycle(this))
        mEmptyLayout?.startWork()
    }

    /**
     * Fetches page mPage. addRequest registers the call so stopRequests in onFragmentLoadStop can
     * cancel it.
     */
    private fun fetchData() {
        val requester = RequestManager.getInstance()
            .kikaApi()
            .fetchThemesByPage("", mPage)
        requester.enqueue(object : RequestManager.Callback<ResultData<ThemeList>>() {
            override fun success(response: Response<ResultData<ThemeList>>?,
                                 result: ResultData<ThemeList>?) {
                // Each callback returns early once the activity or fragment is gone, since
                // getString and view updates need an attached fragment.
                if ((activity == null) || activity?.isFinishing == true) {
                    return
                }
                if (isDetached || !isAdded) {
                    return
                }

                val data = result?.data
                // No themes on page 1 means an empty state. On a later page it marks the end, so
                // load-more is disabled and the scroll listener removed to stop further requests.
                if (data == null || data.themeList == null || data.themeList.isEmpty()) {
                    if (mPage == 1) {
                        showEmptyMessage(getString(R.string.empty_data))
                    } else {
                        mAdapter?.disableLoadMore()
                        mAdapter?.hideLoadMore()
                        mOnScrollListener?.let {
                            mRecyclerView?.removeOnScrollListener(it)
                        }
                    }
                    return
                }
                mAdapter?.setEnableLoadMore()

                mPage++
                updateUI(response?.body()?.data)
            }

            override fun clientError(response: Response<ResultData<ThemeList>>?,
                                     error: RequestManager.Error,
                                     message: String) {
                super.clientError(response, error, message)
                if ((activity == null) || activity?.isFinishing == true) {
                    return
                }
                if (isDetached || !isAdded) {
                    return
                }
                // showEmptyMessage decides whether this error replaces the list or only hides the
                // footer.
                showEmptyMessage(message)
            }

            override fun serverError(response: Response<ResultData<ThemeList>>?,
                                     message: String) {
                super.serverError(response, message)
                if ((activity == null) || activity?.isFinishing == true) {
                    return
                }
                if (isDetached || !isAdded) {
                    return
                }
                showEmptyMessage(message)
            }

            override fun networkError(e: IOException) {
                super.networkError(e)
                if ((activity == null) || activity?.isFinishing == true) {
                    return
                }
                if (isDetached || !isAdded) {
                    return
                }
                showEmptyMessage(getString(R.string.server_error_text))
            }
        })
        addRequest(requester)
    }

    private fun updateUI(themeList: ThemeList?) {
        if (isDetached || !isAdded || themeList == null) {
            return
        }
        val datas = themeList.themeList
        mEmptyLayout?.showContent(true)
        mEmptyLayout?.showEmpty(false)
        mEmptyLayout?.showProgress(false)

        // A page whose themes are all installed appends nothing, but mPage has still advanced. The
        // cover uses previewCompress and falls back to icon when it is empty.
        val listDatas: MutableList<Any> = ArrayList()
        datas.forEach {
            if (!PackageUtil.hasDownloaded(ApplicationHelper.getInstance()
                    .context,
                       it.pkg_name) && !ThemeManager.getInstance()
                    .packThemeExists(it.pkg_name)) {
                val cover = if (TextUtils.isEmpty(it.previewCompress)) it.icon else it.previewCompress
                listDatas.add(
                    ForyouThumb(
                        cover,
                        "GET",
                        it.pkg_name,
                        it.download_url,
                        it.key,
                        it.name)
                )
            }
        }

        mAdapter?.addThemeData(listDatas)
        // Hides the footer that the scroll listener showed before the fetch.
        mAdapter?.hideLoadMore()
    }

    /**
     * The order matters: initData needs mEmptyLayout for the progress state and the post, and it
     * needs the scroll listener built in initContainer.
     */
    override fun initView(rootView: View) {
        initEmptyLayout(rootView)
        initContainer(rootView)
        initData()
    }

    override fun onFragmentLoad() {
        // Reloads only when the list is empty, so coming back to a filled page keeps its items.
        if ((mAdapter?.getItemCount() ?: 0) == 0) {
            initData()
        }
    }

    override val layoutRes: Int
        get() = R.layout.category_fragment_foryou

    private fun showEmptyMessage(message: String) {
        if (isDetached || !isAdded) {
            return
        }
        // After page 1 with items shown, an error only hides the footer and keeps the list. mPage
        // is unchanged, so the next scroll near the end retries the same page.
        if (mPage > 1 && (mAdapter?.getItemCount() ?: 0) > 0) {
            mAdapter?.hideLoadMore()
            return
        }
        mEmptyLayout?.showContent(false)
        mEmptyLayout?.showEmpty(true)
        mEmptyLayout?.showProgress(false)
        // mEmptyTitleTV is set by EmptyLifeCycle.onCreate; until then the message is not shown.
        mEmptyTitleTV?.text = message
    }

    override fun onFragmentLoadStop() {
        // Cancels requests registered through addRequest, including any page still in flight.
        stopRequests()
        stopDisposables()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyDataSetChanged() {
        // Removes, in place, ForyouThumb entries whose package is now downloaded or known to
        // ThemeManager, keeps other item types, then refreshes the whole adapter. Removing through
        // the iterator avoids a ConcurrentModificationException during the loop.
        if (mAdapter == null || mAdapter!!.datas == null || mAdapter!!.datas.isEmpty()) {
            return
        }
        mAdapter?.datas?.run {
            val iterator = listIterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item is ForyouThumb
                    && (PackageUtil.hasDownloaded(
                        ApplicationHelper.getInstance().context, item.packageName)
                            || ThemeManager.getInstance().packThemeExists(item.packageName))) {
                    iterator.remove()
                }
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Delivered on the main thread because both branches touch the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: EventMsg) {
        // Type 46 prunes installed themes. Type 47 clears the adapter and mPage first so that the
        // guard in initData passes and the list reloads from page 1.
        if (msg.type == 46) {
            notifyDataSetChanged()
        } else if (msg.type == 47) {
            mAdapter?.reset()
            mPage = 1
            initData()
        }
    }

    /**
     * Connects EmptyLayout to this fragment by storing the empty view's title and button on it,
     * and keeps a strong reference to the fragment.
     */
    class EmptyLifeCycle(private val fragment: CategoryForYouFragment) :
        EmptyLayout.LifeCycle {
        override fun onShow() {
            // do nothing
        }

        override fun onHide() {
            // do nothing
        }

        override fun onCreate(container: View) {
            fragment.mEmptyTitleTV = container.findViewById(R.id.empty_title)
            fragment.mEmptyBtn = container.findViewById(R.id.empty_btn)
            fragment.mEmptyBtn?.setOnClickListener { onEmptyButtonClick(fragment, it) }
        }

        fun onEmptyButtonClick(fragment: CategoryForYouFragment, v: View?) {
            // Retries through initData, which refetches only when mPage is at most 1 or the
            // adapter is empty.
            fragment.initData()
        }
    }
}
