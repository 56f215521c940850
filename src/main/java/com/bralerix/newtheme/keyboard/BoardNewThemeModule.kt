/*
 * Shows a keyboard panel of recommended new themes, with a large preview of the selected one, and
 * opens the theme detail screen from the keyboard. onCreateView styles the root, toolbar and list,
 * then starts refreshData, which fetches a page chosen by the weekday, fills the adapter and loads
 * the preview through switchKeyboard. Fetched pages are kept in the companion object, so later
 * instances and each onResume on the same weekday can reuse them instead of calling the
 * repository. The isLoading flag and the visibility changes in showLoading and hideLoading hide
 * the list while the first page loads.
 */
package com.bralerix.newtheme.keyboard

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.common.util.MScope
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.data.model.dataset.toTheme
import com.bralerix.data.source.ThemeRepository
import com.bralerix.inputmethod.keyboard.service.StateService
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager
import com.bralerix.inputmethod.keyboard.ui.data.DataPipeline
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper
import com.bralerix.inputmethod.keyboard.ui.manager.KeyboardHostEntryManager
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator
import com.bralerix.inputmethod.keyboard.ui.module.base.PopupAnimKillerModule
import com.bralerix.inputmethod.keyboard.ui.presenter.base.GroupPresenter
import com.bralerix.inputmethod.keyboard.ui.presenter.board.BoardBgPresenter
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.newtheme.adapter.NewThemeBoardAdapter
import com.bralerix.newtheme.data.NewThemeItem
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.BoardNewThemeModuleBinding
import com.bralerix.plugin.track.TrackOpenType
import com.bralerix.ui.entry.SplashArgs
import com.bralerix.ui.themes.detail.ThemeDetail
import com.bralerix.widget.gone
import com.bralerix.widget.show

import java.util.Calendar

import kotlinx.coroutines.launch

/**
 * Key in the keyboard-size pipeline; a non-null value under it makes onResume recompute the
 * background height and then clear the key.
 */
private const val RESET_SIZE_PIPELINE = "reset_size_pipeline"

class BoardNewThemeModule : PopupAnimKillerModule() {

    /**
     * Page size for each repository request, and also the step between weekday offsets in
     * getOffsetByWeek.
     */
    private val SIZE = 10
    private var offset = -1
    private var isLoading = false
    /**
     * Set by onResume and cleared by onPause; isShow reports it.
     */
    private var isShown = false

    private var bgPresenter: BoardBgPresenter? = null
    private var groupPresenter: GroupPresenter? = null

    private var binding: BoardNewThemeModuleBinding? = null
    private val listAdapter = NewThemeBoardAdapter()
    /**
     * Obtained in onCreate from the state service, read and cleared in onResume, and closed in
     * onDestroy.
     */
    private var resetSizePipeline: DataPipeline? = null

    override fun onCreate(intent: Intent?) {
        super.onCreate(intent)
        resetSizePipeline = (ServiceManager.getService(ServiceCreator.SERVICE_STATE)
                as StateService).getDataPipeline("BoardLayoutModule", "KeyboardSize")
    }

    override fun onCreateView(parent: ViewGroup?): View {
        val themeContext = UIHelper.getThemeContext()
        // The theme context gets AppTheme before inflation so the binding's views resolve the
        // app's style attributes.
        themeContext.setTheme(R.style.AppTheme)
        binding = BoardNewThemeModuleBinding.inflate(LayoutInflater.from(themeContext))
        val root = binding!!.root

        // 初始化根布局
        initRootBg(root)

        // 初始化工具栏
        initToolbar(binding!!)

        // 初始化列表
        initList(themeContext, binding!!)

        // 刷新数据
        refreshData()

        return binding!!.root
    }

    private fun initRootBg(rootView: View) {
        // 根据主题设置不同的背景颜色
        val theme = ThemeManager.getInstance().currentTheme?.name
        if (theme == "Concise"
            || theme == "Dolomite"
            || theme == "Wind"
        ) {
            // 这些主题使用半透明白色背景
            rootView.setBackgroundColor(0x33FFFFFF)
        } else {
            // 其他主题使用主题色背景
            rootView.setBackgroundColor(
                ThemeManager.getInstance().getThemeColor(
                    "colorMenuBgMask", 0x33000000
                )
            )
        }

        bgPresenter = BoardBgPresenter()
        groupPresenter = GroupPresenter(rootView)
        // Binds the background presenter to the root view; onResume later asks it for blur and
        // height updates, and onDestroy unbinds the group.
        groupPresenter!!.add(bgPresenter).bind(null)

        // 关键：消费根布局的点击事件，防止事件穿透到底层
        rootView.setOnClickListener { }
    }

    private fun initToolbar(binding: BoardNewThemeModuleBinding) {
        // 使用主题强调色
        val accentColor = ThemeManager.getInstance().getThemeColor("colorSuggested", 0)

        binding.backBtn.setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY)
        binding.backBtn.setOnClickListener { closeModule() }

        // 设置分割线颜色（带透明度）
        val dividerColor = ((accentColor and 0x00FFFFFF) or 0x33000000.toInt())
        binding.divider.setBackgroundColor(dividerColor)
        binding.divider2.setBackgroundColor(dividerColor)

        // 标题文字使用强调色
        binding.title.setTextColor(accentColor)
        // 设置Loading指示器颜色
        binding.loadingBar.indeterminateTintList = ColorStateList.valueOf(accentColor)
    }

    private fun initList(context: Context, binding: BoardNewThemeModuleBinding) {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = listAdapter
        // A tap selects the item, switches the large preview to it and opens its detail screen
        // right away.
        listAdapter.itemClick = {
            listAdapter.setSelect(it)
            switchKeyboard()
            launchKeyboard()
        }
        binding.cardKeyboard.setOnClickListener {
            launchKeyboard()
        }
        binding.flAction.setOnClickListener {
            launchKeyboard()
        }
    }

    private fun launchKeyboard() {
        // Does nothing when no item is selected; the tracking call runs before
        // TrackOpenType.openType is read for the intent.
        listAdapter.selectItem?.let {
            TrackOpenType.openFormKbNewThemeRecommend()
            val context = ApplicationHelper.getInstance().context
            val intent =
                ThemeDetail.newIntent(context, it.pageItem.toTheme(), TrackOpenType.openType)
            val args = SplashArgs("0")
            args.mainTab = 0
            KeyboardHostEntryManager.launchFromKeyboard(intent, args, true)
        }
    }

    private fun refreshData() {
        // isLoading is set only by showLoading, which runs only while the adapter is empty, so
        // this check skips a refresh only during a first load.
        if (isLoading) {
            return
        }
        MScope.launch {
            if (listAdapter.itemCount <= 0) {
                showLoading()
            }
            // On any exception the stack trace is printed and the adapter keeps its old items;
            // finally always clears the flag and restores visibility.
            try {
                val result = getItems(getOffsetByWeek())
                listAdapter.setItems(result)
                switchKeyboard()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                isLoading = false
                hideLoading()
            }
        }
    }

    fun switchKeyboard() {
        // Returns quietly when nothing is selected; the animated thumbnail is preferred, and the
        // static one is used only when the GIF URL is null or empty.
        val item = listAdapter.selectItem?.pageItem ?: return
        val url = if (item.thumbUrlGif.isNullOrEmpty()) item.thumbUrl else item.thumbUrlGif
        binding?.ivKeyboard?.let { view ->
            Glide.with(view.context).load(url)
                .placeholder(R.color.new_theme_place_holder)
                .into(view)
        }
    }

    /**
     * Maps the current weekday to a page start, Sunday 0 through Saturday 6, times SIZE, e.g.
     * Wednesday gives 3 * 10 = 30.
     */
    fun getOffsetByWeek(): Int {
        val calendar = Calendar.getInstance()
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> 0
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            Calendar.SATURDAY -> 6
            else -> 0
        } * SIZE
    }

    /**
     * The cache is used only when its offset equals offsetWeek and it holds items, and an empty
     * result never replaces it; because cacheOffset starts at 0, a Sunday call with no cache still
     * fetches, since cacheList is null. Each item is wrapped in NewThemeItem and the first, if
     * any, is marked selected; an empty fetch returns an empty list.
     */
    suspend fun getItems(offsetWeek: Int): List<NewThemeItem> {
        val offsetSame = cacheOffset == offsetWeek
        val items = if (offsetSame && !cacheList.isNullOrEmpty()) {
            cacheList ?: listOf()
        } else {
            ThemeRepository.getKeyboardNewThemeCategories(offsetWeek, SIZE)
        }
        if (items.isNotEmpty()) {
            cacheOffset = offsetWeek
            cacheList = items
        }
        val itemList = ArrayList<NewThemeItem>(items.size)
        items.forEach {
            itemList.add(NewThemeItem(it))
        }
        itemList.getOrNull(0)?.isSelect = true
        return itemList
    }

    override fun onDestroy() {
        groupPresenter?.unbind()
        // The pipeline is closed only when it has a non-blank name; otherwise the reference is
        // kept.
        if (resetSizePipeline != null
            && !resetSizePipeline!!.pipeName.isNullOrBlank()
        ) {
            resetSizePipeline!!.close()
            resetSizePipeline = null
        }
    }

    override fun isShow(): Boolean {
        return isShown
    }

    override fun onPause() {
        super.onPause()
        isShown = false
    }

    override fun onResume() {
        super.onResume()
        isShown = true
        // The size flag is consumed once: the background height is refreshed and the key reset to
        // null, so later resumes skip this step.
        if (resetSizePipeline != null
            && resetSizePipeline!![RESET_SIZE_PIPELINE] != null
        ) {
            bgPresenter?.refreshBgHeight()
            resetSizePipeline?.put(RESET_SIZE_PIPELINE, null)
        }
        bgPresenter?.switchToBlur()
        // Every resume reloads; on the same weekday getItems serves the cached page without a
        // repository call, provided that page is non-empty.
        refreshData()
    }

    private fun closeModule() {
        UIHelper.closeModule(ModuleCreator.BOARD_NEWTHEME)
    }

    fun hideLoading() {
        binding?.let {
            // The list, flContent and divider2 reappear only when items exist, so a failed first
            // load leaves them hidden.
            if (listAdapter.itemCount > 0) {
                it.recyclerView.show()
                it.flContent.show()
                it.divider2.show()
            }
            it.loadingBar.visibility = View.GONE
        }
    }

    fun showLoading() {
        // Setting the flag here rather than in refreshData ties the duplicate-load check to the
        // empty-list case.
        isLoading = true
        binding?.let {
            it.recyclerView.gone()
            it.flContent.gone()
            it.divider2.gone()
            it.loadingBar.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Shared by all instances for the life of the process; holds the last non-empty fetch and
         * the offset it was fetched with.
         */
        var cacheList: List<PageItem>? = null
        var cacheOffset: Int = 0
    }
}
