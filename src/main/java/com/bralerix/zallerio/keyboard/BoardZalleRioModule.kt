/*
 * Builds the keyboard's cool-font board view and routes taps out of it. onCreateView styles the
 * board from the keyboard theme, hands this module, the adapter and the binding to
 * BoardZalleRioLoader, and launches its load in a coroutine. getCache and saveCache keep a font
 * list as JSON in shared preferences. A tap goes through pick, which closes the board first and
 * then either applies the font or opens its detail screen. onResume and onPause maintain isShown,
 * which isShow reports.
 */
package com.bralerix.zallerio.keyboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.android.inputmethod.latin.LatinIME
import com.bralerix.application.ApplicationHelper
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper
import com.bralerix.inputmethod.keyboard.ui.manager.KeyboardHostEntryManager
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator
import com.bralerix.inputmethod.keyboard.ui.module.base.PopupAnimKillerModule
import com.bralerix.inputmethod.keyboard.ui.presenter.base.GroupPresenter
import com.bralerix.inputmethod.keyboard.ui.presenter.board.BoardBgPresenter
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.BoardZalleRioModuleBinding
import com.bralerix.ui.entry.SplashArgs
import com.bralerix.ui.entry.SplashLauncher
import com.bralerix.utils.app.SharedPreferencesUtils
import com.bralerix.zallerio.CoolFontsManager
import com.bralerix.zallerio.ZalleRioDetailActivity
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.ui.adapter.ZalleRioBoardAdapter
import com.common.util.MScope
import kotlinx.coroutines.launch
import zallerio.board.BoardZalleRioLoader

/**
 * Shared preferences key of the cached board list.
 */
private const val CACHE = "board_cool_fonts"

/**
 * The keyboard's cool-font board (the strip's cool-font entry opens it): the default font, then the
 * server's fonts (kept after the first load). A tapped added font becomes the keyboard's cool font;
 * any other opens its detail page, where it is unlocked and added. "More" opens the app's cool fonts.
 */
class BoardZalleRioModule : PopupAnimKillerModule() {

    /**
     * True only between onResume and onPause.
     */
    var isShown = false
        private set
    private var groupPresenter: GroupPresenter? = null
    private val adapter = ZalleRioBoardAdapter()

    override fun onCreateView(parent: ViewGroup?): View {
        val context = UIHelper.getThemeContext()
        // The theme is set before inflating so the board's views resolve AppTheme attributes.
        context.setTheme(R.style.AppTheme)
        val binding = BoardZalleRioModuleBinding.inflate(LayoutInflater.from(context))
        val root = binding.root
        // Full width and exactly the keyboard's height.
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.getKeyboardHeight())
        // The mask colour comes from the keyboard theme, with a fixed fallback when the theme has
        // none.
        root.setBackgroundColor(ThemeManager.getInstance().getThemeColor("colorMenuBgMask", 0x33000000))
        groupPresenter = GroupPresenter(root).add(BoardBgPresenter()).also { it.bind(null) }
        // An empty listener makes the root clickable, so taps on the board's gaps stop at it.
        root.setOnClickListener { }
        // Title and font names use the theme's suggestion colour, else its key text colour, else
        // dark gray.
        val accentColor = ThemeManager.getInstance().getThemeColor("colorSuggested",
            ThemeManager.getInstance().getThemeColor("keyTextColor", Color.DKGRAY))
        binding.title.setTextColor(accentColor)
        binding.backBtn.setOnClickListener { UIHelper.closeModule(ModuleCreator.BOARD_ZALLERIO) }
        binding.moreLayout.setOnClickListener { openCoolFonts() }
        adapter.textColor = accentColor
        adapter.itemClick = { pick(it) }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter
        val loader = BoardZalleRioLoader(this, adapter, binding)
        // The load is launched, not awaited, so the view is returned without waiting for it.
        MScope.launch { loader.load() }
        return root
    }

    private fun pick(font: ZalleRioResouce) {
        val context = ApplicationHelper.getInstance().context
        // The board is closed before either action, so it is gone whether the font is applied or
        // its detail screen opens.
        UIHelper.closeModule(ModuleCreator.BOARD_ZALLERIO)
        if (font.isAdded) {
            CoolFontsManager.getInstance().applyZalleRio(context, font)
        } else {
            // A font not yet added opens its detail screen, tagged with this board as the source
            // page.
            KeyboardHostEntryManager.launchFromKeyboard(
                ZalleRioDetailActivity.newIntent(context, font, "kb_cool_font_board"), coolFontsTab(), true)
        }
    }

    private fun openCoolFonts() {
        UIHelper.closeModule(ModuleCreator.BOARD_ZALLERIO)
        // Hides the keyboard window, when an input method instance exists, before the app's
        // cool-font screen opens.
        LatinIME.getInstance()?.hideWindow()
        SplashLauncher.transportTo(ApplicationHelper.getInstance().context, coolFontsTab())
    }

    private fun coolFontsTab() = SplashArgs("0", 2, 1, "kb_cool_font_entry")

    fun getCache(): List<ZalleRioResouce> = SharedPreferencesUtils.getJson(ZalleRioResouce::class.java, CACHE)

    fun saveCache(fonts: List<ZalleRioResouce>) = SharedPreferencesUtils.saveJson(fonts, ZalleRioResouce::class.java, CACHE)

    override fun isShow() = isShown

    override fun onResume() {
        super.onResume()
        isShown = true
    }

    override fun onPause() {
        super.onPause()
        isShown = false
    }

    override fun onDestroy() {
        groupPresenter?.unbind()
    }
}
