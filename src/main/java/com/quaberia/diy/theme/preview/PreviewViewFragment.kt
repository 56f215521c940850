/*
 * Shows the theme-preview control panel and feeds the user's adjustments back to the
 * activity-scoped CreateThemeViewModel. Depending on the view model's resType, it shows the
 * background-blur, key-alpha or sound panel, or none, with the sliders seeded from customTheme2.
 * Blur and alpha changes go back through setBgBlurBitmap and setButtonAlpha. initObservers wires
 * the clicks and the view-model events, then calls onRefresh to choose the panel and show a native
 * ad.
 */
package com.quaberia.diy.theme.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import base.BindingFragment
import com.quaberia.diy.theme.create.CreateThemeViewModel
import com.quaberia.diy.theme.create.OnThemePreviewBackListener
import com.quaberia.diy.theme.preview.layout.DiyBgBlurLayout
import com.quaberia.diy.theme.preview.layout.DiyButtonAlphaLayout
import com.bralerix.ext.getApplicationFactory
import com.bralerix.plugin.ad.diy.DiyPreviewNativeAd
import com.bralerix.plugin.ad.keyboard.KeyboardUnlockNativeAd
import com.bralerix.plugin.databinding.FragmentDiyPreviewViewBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show

class PreviewViewFragment : BindingFragment<FragmentDiyPreviewViewBinding>() {

    companion object {

        private const val TAG = "PreviewFragment"

        fun newInstance(): PreviewViewFragment {
            return PreviewViewFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    /**
     * Scoped to the host activity, so this fragment shares one view model instance with the
     * activity and its other fragments.
     */
    private val viewModel: CreateThemeViewModel by activityViewModels { getApplicationFactory() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentDiyPreviewViewBinding {
        return FragmentDiyPreviewViewBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        super.initViews()
        initControlLayout()
    }

    private fun initControlLayout() {
        val customTheme2 = viewModel.customTheme2
        // Every blur value reported is forwarded, regardless of hasStop, so the background is
        // recomputed on each slider movement.
        binding.diyBlurLayout.initBlur(customTheme2.blur, object : DiyBgBlurLayout.OnBlurChangedListener {
            override fun onBlurChanged(blur: Float, hasStop: Boolean) {
                viewModel.setBgBlurBitmap(blur)
            }
        })
        binding.diyAlphaLayout.initAlpha(customTheme2.keyBorderOpacity, object :
            DiyButtonAlphaLayout.OnAlphaChangedListener {
            override fun onAlphaChanged(alpha: Int) {
                viewModel.setButtonAlpha(alpha)
            }
        })
    }

    override fun initObservers() {
        super.initObservers()
        // The reference is read once here and reused by the buttonChangedEvent observer below.
        val customTheme2 = viewModel.customTheme2
        // The safe cast makes the close button do nothing if the host activity does not implement
        // OnThemePreviewBackListener.
        binding.ivClose.setOnClickListener {
            (activity as? OnThemePreviewBackListener)?.onBack()
        }
        // These containers get a listener with an empty body, so taps on them are consumed instead
        // of reaching views underneath.
        binding.rootKbGroup.setOnClickListener(penetrationClickListener)
        binding.adGroup.setOnClickListener(penetrationClickListener)
        binding.flKbControl.setOnClickListener(penetrationClickListener)

        viewModel.adjustBitmapEvent.observe(viewLifecycleOwner) {

        }

        // Keeps the alpha slider in step when the button style changes elsewhere, reading
        // keyBorderOpacity from the reference captured above.
        viewModel.buttonChangedEvent.observe(viewLifecycleOwner) {
            binding.diyAlphaLayout.setAlphaValue(customTheme2.keyBorderOpacity)
        }


        viewModel.textColorChangedEvent.observe(viewLifecycleOwner) {
        }

        viewModel.textMarginEvent.observe(viewLifecycleOwner) {
        }

        viewModel.textFontChangedEvent.observe(viewLifecycleOwner) {
        }


        viewModel.effectItemChangedEvent.observe(viewLifecycleOwner) {
            viewModel.customTheme2.buttonEffect
        }
        // Runs once the observers are registered, setting the initial visible panel and requesting
        // the ad.
        onRefresh()
    }

    private fun showControlLayoutView() {
        // Exactly one panel or none is visible: 1 shows alpha, 3 hides all, 4 shows sound, and any
        // other value, such as 0 or 2, shows blur.
        when (viewModel.resType) {
            1 -> {
                binding.diyAlphaLayout.show()
                binding.diyBlurLayout.gone()
                binding.diySoundLayout.gone()
            }
            3 -> {
                binding.diyBlurLayout.gone()
                binding.diyAlphaLayout.gone()
                binding.diySoundLayout.gone()
            }
            4 -> {
                binding.diySoundLayout.show()
                binding.diyBlurLayout.gone()
                binding.diyAlphaLayout.gone()
            }
            else -> {
                binding.diyBlurLayout.show()
                binding.diyAlphaLayout.gone()
                binding.diySoundLayout.gone()
            }
        }

        val customTheme2 = viewModel.customTheme2
        // Both sliders are reset from the stored theme even when hidden, so a panel shown later
        // starts at the current value.
        binding.diyBlurLayout.setBlur(customTheme2.blur)
        binding.diyAlphaLayout.setAlphaValue(customTheme2.keyBorderOpacity)
    }

    // Swallows clicks so they do not reach the views underneath.
    private val penetrationClickListener = View.OnClickListener {}

    fun onRefresh() {
        viewModel.resType
        showControlLayoutView()
        // requireActivity throws if the fragment is no longer attached, so onRefresh must only run
        // while attached.
        DiyPreviewNativeAd.show(binding.adContainer, requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Requested on every resume, not only on the first one.
        KeyboardUnlockNativeAd.loadAd(requireActivity())
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
