/*
 * Shows a live keyboard preview for a custom theme that is being edited, plus the control panels
 * that change it. Slider and colour-picker changes go into the activity-scoped
 * CreateThemeViewModel. The preview is redrawn when the view model emits events, which this
 * fragment observes, rather than being updated directly from the controls. viewModel.resType picks
 * which panel is visible. A banner ad and a cover-page observer hide or show the ad container, and
 * onResume reapplies the key border style once the preview has been laid out.
 */
package com.quaberia.diy.theme.preview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.activityViewModels
import base.BindingFragment
import com.quaberia.diy.theme.create.CreateThemeViewModel
import com.quaberia.diy.theme.create.OnThemePreviewBackListener
import com.quaberia.diy.theme.preview.layout.DiyBgBlurLayout
import com.quaberia.diy.theme.preview.layout.DiyButtonAlphaLayout
import com.quaberia.diy.theme.preview.layout.DiyFontColorLayout
import com.kk.adpack.ext.util.AdCoverManager
import com.bralerix.ext.getApplicationFactory
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.ad.diy.DiyTortaRenBannerAd
import com.bralerix.plugin.ad.keyboard.KeyboardUnlockNativeAd
import com.bralerix.plugin.databinding.FragmentDiyPreviewBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show

class PreviewFragment : BindingFragment<FragmentDiyPreviewBinding>() {

    companion object {
        private const val TAG = "PreviewFragment"

        /**
         * The fragment takes no parameters, so the arguments Bundle stays empty.
         */
        fun newInstance(): PreviewFragment {
            val args = Bundle()
            val fragment = PreviewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the activity, so this fragment reads and writes the same customTheme2 as the
     * activity and any sibling fragment that uses the same view model class and factory.
     */
    private val viewModel: CreateThemeViewModel by activityViewModels { getApplicationFactory() }

    /**
     * onPenetrationClick does nothing. Setting this listener makes the containers clickable, so
     * they consume taps themselves.
     */
    private val penetrationClickListener = View.OnClickListener { onPenetrationClick(it) }

    /**
     * Seeds each control with the theme's current value and forwards user changes to the view
     * model. The preview only changes when the matching view-model event comes back.
     */
    private fun initControlLayout() {
        val theme = viewModel.customTheme2
        binding.diyBlurLayout.initBlur(theme.blur, object : DiyBgBlurLayout.OnBlurChangedListener {
            // hasStop is ignored, so every intermediate blur value while dragging calls
            // setBgBlurBitmap.
            override fun onBlurChanged(blur: Float, hasStop: Boolean) {
                viewModel.setBgBlurBitmap(blur)
            }
        })
        binding.diyAlphaLayout.initAlpha(theme.keyBorderOpacity, object : DiyButtonAlphaLayout.OnAlphaChangedListener {
            override fun onAlphaChanged(alpha: Int) {
                viewModel.setButtonAlpha(alpha)
            }
        })
        binding.diyFontLayout.initColor(theme.textColor, object : DiyFontColorLayout.OnColorChangedListener {
            override fun onColorChanged(@ColorInt color: Int) {
                // Sets the colour first, then calls recoverNinePatchDrawable.
                viewModel.setTextColor(color)
                viewModel.recoverNinePatchDrawable()
            }
        })
        binding.diyFontAlphaLayout.initAlpha(theme.textAlpha, object : DiyButtonAlphaLayout.OnAlphaChangedListener {
            override fun onAlphaChanged(alpha: Int) {
                viewModel.setTextAlpha(alpha)
            }
        })
    }

    /**
     * Picks panels by resType: 1 shows border alpha; 2 shows font colour plus flKbControl2; 4
     * shows sound; 3 shows none; any other value, for example 0, shows blur. diyFontAlphaLayout is
     * never toggled here.
     */
    private fun showControlLayoutView() {
        when (viewModel.resType) {
            1 -> {
                binding.diyAlphaLayout.show()
                binding.diyBlurLayout.gone()
                binding.diyFontLayout.gone()
                binding.diySoundLayout.gone()
                binding.flKbControl2.gone()
            }
            2 -> {
                binding.diyFontLayout.show()
                binding.flKbControl2.show()
                binding.diyBlurLayout.gone()
                binding.diyAlphaLayout.gone()
                binding.diySoundLayout.gone()
            }
            4 -> {
                binding.diySoundLayout.show()
                binding.diyBlurLayout.gone()
                binding.diyAlphaLayout.gone()
                binding.diyFontLayout.gone()
                binding.flKbControl2.gone()
            }
            3 -> {
                binding.diyBlurLayout.gone()
                binding.diyAlphaLayout.gone()
                binding.diyFontLayout.gone()
                binding.diySoundLayout.gone()
                binding.flKbControl2.gone()
            }
            else -> {
                binding.diyBlurLayout.show()
                binding.diyAlphaLayout.gone()
                binding.diyFontLayout.gone()
                binding.diySoundLayout.gone()
                binding.flKbControl2.gone()
            }
        }
        // Set values
        val theme = viewModel.customTheme2
        // Blur and border alpha are re-synced from the theme even when their panels are hidden.
        binding.diyBlurLayout.setBlur(theme.blur)
        binding.diyAlphaLayout.setAlphaValue(theme.keyBorderOpacity)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDiyPreviewBinding {
        // attachToParent is false, which leaves attaching the view to the fragment framework.
        return FragmentDiyPreviewBinding.inflate(inflater, container, false)
    }

    override fun initObservers() {
        super.initObservers()
        // Captured once here. The buttonChangedEvent observer below applies this same reference
        // instead of re-reading viewModel.customTheme2.
        val customTheme2 = viewModel.customTheme2
        binding.kbLayout.setCurrentButtonEffect(customTheme2.buttonEffect)
        binding.ivClose.setOnClickListener { onBackClicked(it) }
        listOf(binding.flKbControl, binding.flKbControl2, binding.diyFontAlphaLayout).forEach {
            it.setOnClickListener(penetrationClickListener)
        }
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. Most
        // handlers ignore their Boolean payload and re-read the theme from the view model.
        viewModel.adjustBitmapEvent.observe(viewLifecycleOwner) { applyKbBackground(it) }
        viewModel.buttonChangedEvent.observe(viewLifecycleOwner) { applyKeyBorderAndAlpha(customTheme2) }
        viewModel.textColorChangedEvent.observe(viewLifecycleOwner) { applyTextColor(it) }
        // A text alpha change reapplies the whole text colour, just as a colour change does.
        viewModel.textAlphaChangedEvent.observe(viewLifecycleOwner) { refreshTextColor(it) }
        viewModel.textMarginEvent.observe(viewLifecycleOwner) { clearTextMargin(it) }
        viewModel.textFontChangedEvent.observe(viewLifecycleOwner) { applyTextFont(it) }
        viewModel.effectItemChangedEvent.observe(viewLifecycleOwner) { applyButtonEffect(it) }
        onRefresh()
    }

    fun applyKbBackground(bitmap: Bitmap?) {
        binding.kbLayout.setKbBackground(bitmap)
    }

    fun onRefresh() {
        // This when has only an else branch, so the banner is shown for every resType.
        when (viewModel.resType) {
            else -> DiyTortaRenBannerAd.show(binding.adContainer, requireActivity())
        }
        showControlLayoutView()
        // Applied after the panels are chosen, using the view model's current theme.
        binding.kbLayout.setKeyBorderStyle(viewModel.customTheme2)
    }

    private fun applyKeyBorderAndAlpha(theme: CustomTheme2) {
        binding.kbLayout.setKeyBorderStyle(theme)
        binding.diyAlphaLayout.setAlphaValue(theme.keyBorderOpacity)
    }

    /**
     * state is unused; the margins are cleared based on the current theme.
     */
    fun clearTextMargin(state: Boolean) {
        val theme = viewModel.customTheme2
        binding.kbLayout.clearTextMarginLayout(theme)
    }

    /**
     * Plays the theme's button effect on the preview. The event's payload is ignored.
     */
    fun applyButtonEffect(state: Boolean) {
        val theme = viewModel.customTheme2
        binding.kbLayout.showPreviewButtonEffect(theme.buttonEffect)
    }

    fun applyTextFont(state: Boolean) {
        val theme = viewModel.customTheme2
        binding.kbLayout.setKbTextFont(theme)
    }

    fun applyTextColor(state: Boolean) {
        val theme = viewModel.customTheme2
        binding.kbLayout.setKbTextColor(theme)
    }

    fun refreshTextColor(state: Boolean) {
        val theme = viewModel.customTheme2
        binding.kbLayout.setKbTextColor(theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Loads the unlock native ad each time the fragment resumes.
        KeyboardUnlockNativeAd.loadAd(requireActivity())

        // post defers the work until after kbLayout's next layout pass. realBinding is
        // null-checked again inside the runnable because the view may be gone by the time it runs.
        realBinding?.kbLayout?.post {
            realBinding?.kbLayout?.setKeyBorderStyle(viewModel.customTheme2)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun initViews() {
        super.initViews()
        initControlLayout()
        // Hides the ad container while an ad cover page is showing and restores it when the cover
        // closes. realBinding is null-checked because these callbacks may arrive when no view
        // exists.
        AdCoverManager.addObserver(this, object : AdCoverManager.OnCoverPageListener {
            override fun onCoverClose() {
                realBinding?.adContainer?.show()
            }

            override fun onCoverShow() {
                realBinding?.adContainer?.gone()
            }
        })
    }

    private fun onPenetrationClick(v: View) = Unit

    /**
     * Back is handled only if the host activity implements OnThemePreviewBackListener; otherwise
     * the tap does nothing.
     */
    private fun onBackClicked(v: View) {
        (activity as? OnThemePreviewBackListener)?.onBack()
    }
}
