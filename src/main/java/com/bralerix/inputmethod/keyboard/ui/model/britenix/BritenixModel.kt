/*
 * Supplies the categories and items for a keyboard panel of britenix, text art or quote content,
 * chosen by the BritenixType given at construction. fetchCategories builds a fixed recent category
 * followed by groups from BritenixRepository. fetchItems then turns a category key into items from
 * recent history, local group contents or an online detail, and makes this model the click
 * listener for each item. Every coroutine is launched on one MainScope, and its Job is kept in
 * itemJobs, which both cancel methods cancel and empty. Clicking an item saves it as a recent
 * entry and posts its text on EventBus, unless its profile is unknown.
 */
package com.bralerix.inputmethod.keyboard.ui.model.britenix

import android.content.Context
import android.view.View

import androidx.room.util.CommonHelpers

import com.bralerix.data.source.remote.BritenixRepository
import com.bralerix.inputmethod.keyboard.ui.event.BaseEventSender
import com.bralerix.inputmethod.keyboard.ui.event.BritenixEventSender
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunCategoryModel
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunContentModel
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunItemModel
import com.bralerix.inputmethod.keyboard.ui.util.app.EventMsg
import com.bralerix.ui.britenix.BritenixType
import com.bralerix.ui.britenix.data.BritenixContent
import com.bralerix.ui.britenix.data.BritenixRecent

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class BritenixModel(val britenixType: BritenixType) : FunContentModel(), FunItemModel.OnItemClickListener {
    /**
     * Computed once at construction and applied to the item list of every category this model
     * builds.
     */
    private val itemPageEdge = CommonHelpers.dpToPx(9f)
    /**
     * Bodies launched here run on the main thread, so listener callbacks fire there after the
     * suspending repository calls return.
     */
    private val modelScope = MainScope()

    private val eventSender = BritenixEventSender()

    /**
     * Fetch jobs and click jobs share this one list, so cancelling categories also cancels pending
     * item fetches and item clicks.
     */
    private val itemJobs = mutableListOf<Job>()
    /**
     * Cancels each collected job and then empties the list. Cancelling a job that has already
     * finished has no effect.
     */
    private fun clearDataJobs() {
        itemJobs.forEach {
            it?.cancel()
        }
        itemJobs.clear()
    }

    /**
     * Column count for both category kinds: 3 for britenix, 2 for text art, 1 for anything else
     * such as quotes.
     */
    private val itemColumnCount: Int =
        when (britenixType) {
            BritenixType.BRITENIX -> 3
            BritenixType.TEXT_ART -> 2
            else -> 1
        }

    /**
     * Only text art uses the staggered grid. Britenix and quote use the plain grid with the column
     * counts above.
     */
    private val layoutManager: FunCategoryModel.ItemLayoutManager =
        if (britenixType == BritenixType.TEXT_ART) {
            FunCategoryModel.ItemLayoutManager.STAGGERED_GRID
        } else {
            FunCategoryModel.ItemLayoutManager.GRID
        }

    /**
     * The when has no else branch, so adding a BritenixType value forces this mapping to be updated
     * before the code compiles.
     */
    private val itemDataType: Int
        get() {
            return when (britenixType) {
                BritenixType.BRITENIX -> 13
                BritenixType.TEXT_ART -> 14
                BritenixType.QUOTE -> 15
            }
        }

    /**
     * Each repository group becomes a TEXT category keyed by kbGroupKey and titled kbGroupTitle.
     * An empty repository result gives an empty list.
     */
    private suspend fun getBritenixGroups(): List<FunCategoryModel> {
        val categories = mutableListOf<FunCategoryModel>()
        val britenixGroups = BritenixRepository.getBritenixKbGroups(britenixType)
        if (britenixGroups.isNotEmpty()) {
            categories.addAll(britenixGroups.map {
                FunCategoryModel(
                    FunCategoryModel.PresentType.TEXT,
                    0,
                    it.kbGroupKey,
                    it.kbGroupTitle,
                    itemColumnCount,
                    layoutManager
                ).apply {
                    setItemListPageEdge(itemPageEdge)
                }
            })
        }
        return categories
    }

    /**
     * Entries keep the repository's order and all share recentCategoryModel as their category. No
     * click listener is set here; fetchItems and fetchRecentData attach it.
     */
    suspend fun getRecentContents(recentCategoryModel: FunCategoryModel): List<FunItemModel> {
        val recents = BritenixRepository.getRecentContents(britenixType)
        val itemDataType = this.itemDataType
        return recents.map {
            FunItemModel(recentCategoryModel, RecentDataItem(it), itemDataType)
        }
    }

    /**
     * Both branches stamp the entry with the current time. A BritenixDataItem is saved under this
     * model's type value, with an empty key when its content has none. A RecentDataItem keeps its
     * stored key and type. Any other data type saves nothing.
     */
    suspend fun saveRecentBritenix(item: FunItemModel) {
        val timestamp = System.currentTimeMillis()
        when (val itemData = item.dataItem) {
            is BritenixDataItem -> {
                val recent = BritenixRecent(
                    itemData.content.key.orEmpty(),
                    britenixType.value,
                    itemData.content.content,
                    timestamp
                )
                BritenixRepository.saveRecent(recent)
            }
            is RecentDataItem -> {
                val recent = BritenixRecent(
                    itemData.recent.key,
                    itemData.recent.type,
                    itemData.recent.content,
                    timestamp
                )
                BritenixRepository.saveRecent(recent)
            }
        }
    }

    override fun cancelFetchCategories() {
        clearDataJobs()
    }

    override fun cancelFetchItems() {
        clearDataJobs()
    }

    /**
     * The recent category always comes first, using its key as its title. For example, two
     * repository groups give three categories, with recent at index 0. If the job is cancelled
     * before the repository returns, the listener is never called.
     */
    override fun fetchCategories(listener: OnFetchCategoriesFinishListener?) {
        itemJobs.add(modelScope.launch {
            val categories = mutableListOf<FunCategoryModel>().apply {
                add(
                    FunCategoryModel(
                        FunCategoryModel.PresentType.RES_IMAGE,
                        0,
                        RECENT_CATEGORY_KEY,
                        RECENT_CATEGORY_KEY,
                        itemColumnCount,
                        layoutManager
                    )
                )
                addAll(getBritenixGroups())
            }.onEach {
                // Remote groups already had the page edge set in getBritenixGroups; applying it
                // again here is what covers the recent category.
                it.setItemListPageEdge(itemPageEdge)
            }
            listener?.onFetchCategoryFinish(categories)
        })
    }

    override fun fetchItems(categoryModel: FunCategoryModel?, listener: OnItemFetchedListener?) {
        // When the category or its key is null, the method returns before launching anything, so
        // the listener gets no callback.
        val key = categoryModel?.key ?: return
        itemJobs.add(modelScope.launch {
            val items = if (key == RECENT_CATEGORY_KEY) {
                getRecentContents(categoryModel)
            } else {
                // Categories built by getBritenixGroups have type TEXT, so they take this local
                // branch.
                if (categoryModel.categoryType != FunCategoryModel.PresentType.TEXT_BRITENIX_ONLINE) {
                    // Local group: flatten the contents of every profile in the group
                    val britenixGroups = BritenixRepository.getBritenixKbContentByGroup(key, britenixType)
                    // A group whose profiles hold 3 and 2 contents gives 5 items, in profile
                    // order. A profile with null content adds none.
                    mutableListOf<FunItemModel>().apply {
                        britenixGroups.forEach { profile ->
                            val list = profile.content.orEmpty().map {
                                FunItemModel(
                                    categoryModel,
                                    BritenixDataItem(profile.key, it),
                                    itemDataType
                                )
                            }
                            addAll(list)
                        }
                    }
                } else {
                    // Online category: contents come from a single detail item
                    val britenixGroups = BritenixRepository.getOnlineBritenixDetail(key, britenixType.value)
                    val profileKey = britenixGroups?.key
                    val contents = britenixGroups?.content
                    // A missing detail or a null content list gives an empty list, and the
                    // listener is still called with it.
                    if (britenixGroups != null && contents != null) {
                        contents.map {
                            // A null detail key becomes an empty profile key. onItemClick later
                            // passes that key to getBritenixProfile.
                            FunItemModel(categoryModel, BritenixDataItem(profileKey.orEmpty(), it), itemDataType)
                        }
                    } else {
                        emptyList()
                    }
                }
            }
            // Every item gets this model as its click listener before it reaches the listener, so
            // clicks go to onItemClick.
            items.forEach {
                it.setOnItemClickListener(this@BritenixModel)
            }
            listener?.onFetchFinish(items)
        })
    }

    override fun fetchRecentData(recentCategoryModel: FunCategoryModel?, listener: OnItemFetchedListener?) {
        itemJobs.add(modelScope.launch {
            // A null category ends the job without a callback, but the job has already been added
            // to itemJobs.
            val category = recentCategoryModel ?: return@launch
            val items = getRecentContents(category)
            items.forEach {
                it.setOnItemClickListener(this@BritenixModel)
            }
            listener?.onFetchFinish(items)
        })
    }

    override fun getEventSender(): BaseEventSender {
        return eventSender
    }

    override fun onItemClick(view: View?, position: Int, item: FunItemModel?) {
        // The view is required because the detail page needs its context.
        if (view == null || item == null) return
        itemJobs.add(modelScope.launch {
            // Only a BritenixDataItem whose profile is not found takes the detail-page branch and
            // returns before saving or posting; a RecentDataItem or any other data type falls
            // through to save and commit.
            when (val data = item.dataItem ?: return@launch) {
                is BritenixDataItem -> {
                    // Unknown profile: open its detail page instead of committing the text
                    val profile = BritenixRepository.getBritenixProfile(data.profileKey)
                    if (profile == null) {
                        // This receives the raw profile key and the numeric type value, not the
                        // BritenixType.
                        openBritenixDetailPage(view.context, data.profileKey, britenixType.value)
                        return@launch
                    }
                }
            }
            saveRecentBritenix(item)
            // The committed text comes from DataItem.getString(), which for a BritenixDataItem is
            // never null (missing content becomes an empty string) but for a RecentDataItem may be
            // null.
            EventBus.getDefault().post(EventMsg(17, item.dataItem.string))
        })
    }

    /**
     * Long clicks are never consumed, so they fall through to whatever handles them next.
     */
    override fun onItemLongClick(view: View?, position: Int, item: FunItemModel?): Boolean {
        return false
    }

    companion object {
        const val EXTRA_BRITENIX_TYPE = "extra_britenix_type"

        const val RECENT_CATEGORY_KEY = "recent"
        const val KEY_DIY_TEXT_ART_TAB = "diy_text_art_key"

        const val MAX_ONLINE_CATEGORY_COUNT = 10

        fun openBritenixDetailPage(context: Context, profileKey: String, britenixType: Int) {
        }
    }

    /**
     * Holds the key of the profile the content came from. onItemClick uses it to decide between
     * committing the text and opening the detail page.
     */
    class BritenixDataItem(val profileKey: String, val content: BritenixContent) : FunItemModel.DataItem {
        override fun getString(): String {
            return content.content ?: ""
        }

        /**
         * Both data item types return -1 here.
         */
        override fun getInt(): Int {
            return -1
        }
    }

    /**
     * Wraps a stored recent entry unchanged, so saving it again keeps its original key and type.
     */
    class RecentDataItem(val recent: BritenixRecent) : FunItemModel.DataItem {
        override fun getString(): String? {
            return recent.content
        }

        override fun getInt(): Int {
            return -1
        }
    }
}
