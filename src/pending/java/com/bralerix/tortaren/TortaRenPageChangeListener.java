package com.bralerix.tortaren;

import androidx.viewpager.widget.ViewPager;

import com.bralerix.inputmethod.keyboard.ui.helper.ButtonEffectHelper;
import com.bralerix.tortaren.adapter.Adapter;

/**
 * Shows the preview widgets for the selected page and hides all the others. Page 0 is background,
 * 1 is button, 2 is effect, and Adapter.POSITION_SOUND is sound.
 */
public final class TortaRenPageChangeListener implements ViewPager.OnPageChangeListener {
    public final TortaRenActivity activity;

    public TortaRenPageChangeListener(TortaRenActivity tortaRenActivity) {
        this.activity = tortaRenActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        TortaRenActivity tortaRenActivity = this.activity;
        if (i == 0) {
            TortaRenActivity.getKeyboardPreview(tortaRenActivity).blurSeekbarViewHolder.show();
            // Selecting the background page arms the first-time flag in TortaRenEvent, and the
            // next background click clears it.
            TortaRenEvent.setFirstTimeEnter(true);
            TortaRenEvent.customizedPageName(tortaRenActivity.getApplication(), "background");
        } else {
            TortaRenActivity.getKeyboardPreview(tortaRenActivity).blurSeekbarViewHolder.hide();
        }
        if (i == 1) {
            TortaRenActivity.getKeyboardPreview(tortaRenActivity).opacitySeekBarViewHolder.show();
            TortaRenActivity.getKeyboardPreview(tortaRenActivity).opacitySeekBarViewHolder.setEnable(true);
            // These are View visibility codes: 0 is VISIBLE and 8 is GONE. The addition view only
            // appears on the button page.
            TortaRenActivity.getKeyboardPreview(tortaRenActivity).addition.setVisibility(0);
            TortaRenEvent.customizedPageName(tortaRenActivity.getApplication(), "Button");
        } else {
            TortaRenActivity.getKeyboardPreview(tortaRenActivity).opacitySeekBarViewHolder.hide();
            TortaRenActivity.getKeyboardPreview(tortaRenActivity).addition.setVisibility(8);
        }
        // The text color seek bar is hidden on every page change, whatever page is selected.
        TortaRenActivity.getKeyboardPreview(tortaRenActivity).textColorSeekBarViewHolder.hide();
        // The effect preview appears only when the button effect switch is on. Otherwise it stays
        // hidden even on page 2.
        if (i == 2 && ButtonEffectHelper.isButtonEffectSwitchOn()) {
            TortaRenActivity.getKeyboardPreview(tortaRenActivity).buttonEffectPreviewHolder.show();
            TortaRenEvent.customizedPageName(tortaRenActivity.getApplication(), "Effect");
        } else {
            TortaRenActivity.getKeyboardPreview(tortaRenActivity).buttonEffectPreviewHolder.hide();
        }
        if (i == Adapter.POSITION_SOUND) {
            TortaRenActivity.getKeyboardPreview(tortaRenActivity).soundPreviewHolder.show();
        } else {
            TortaRenActivity.getKeyboardPreview(tortaRenActivity).soundPreviewHolder.hide();
        }
        // The tab and action views are refreshed after the preview widgets have been updated.
        TortaRenActivity.updateTabViews(tortaRenActivity);
        TortaRenActivity.updateActionViews(tortaRenActivity);
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
