/*
 * Responds to the pager landing on a page by showing that page's preview controls and hiding the
 * others, through the activity's preview holder. The blur bar belongs to the background page, the
 * opacity bar and addition view to the button page, the effect preview to the effect page, and the
 * sound preview to the sound page. Selecting the background, button or effect page also reports a
 * page name to TortaRenEvent.
 */
package com.bralerix.tortaren;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import com.bralerix.inputmethod.keyboard.ui.helper.ButtonEffectHelper;
import com.bralerix.tortaren.adapter.Adapter;

public final class TortaRenPageChangeListener implements ViewPager.OnPageChangeListener {
    public final TortaRenActivity activity;

    public TortaRenPageChangeListener(TortaRenActivity tortaRenActivity) {
        this.activity = tortaRenActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        TortaRenActivity tortaRenActivity = this.activity;
        if (position == Adapter.POSITION_BACKGROUND) {
            TortaRenActivity.getPreviewHolder(tortaRenActivity).blurSeekbarViewHolder.show();
            // Selecting the background page arms the first-time flag in TortaRenEvent, and the
            // next background click clears it.
            TortaRenEvent.setFirstTimeEnter(true);
            TortaRenEvent.customizedPageName(tortaRenActivity.getApplication(), "background");
        } else {
            TortaRenActivity.getPreviewHolder(tortaRenActivity).blurSeekbarViewHolder.hide();
        }
        if (position == Adapter.POSITION_BUTTON) {
            TortaRenActivity.getPreviewHolder(tortaRenActivity).opacitySeekBarViewHolder.show();
            // The opacity bar is enabled on every visit to this page, so a bar left disabled
            // becomes usable again.
            TortaRenActivity.getPreviewHolder(tortaRenActivity).opacitySeekBarViewHolder.setEnable(true);
            // The addition view only appears on the button page.
            TortaRenActivity.getPreviewHolder(tortaRenActivity).addition.setVisibility(View.VISIBLE);
            TortaRenEvent.customizedPageName(tortaRenActivity.getApplication(), "Button");
        } else {
            TortaRenActivity.getPreviewHolder(tortaRenActivity).opacitySeekBarViewHolder.hide();
            TortaRenActivity.getPreviewHolder(tortaRenActivity).addition.setVisibility(View.GONE);
        }
        // The text color bar is hidden on every selection, whatever the position.
        TortaRenActivity.getPreviewHolder(tortaRenActivity).textColorSeekBarViewHolder.hide();
        // The effect preview needs both the effect page and the global switch to be on. With the
        // switch off, the preview stays hidden and no page name is reported, even on that page.
        if (position == Adapter.POSITION_BUTTON_EFFECT && ButtonEffectHelper.isButtonEffectSwitchOn()) {
            TortaRenActivity.getPreviewHolder(tortaRenActivity).buttonEffectPreviewHolder.show();
            TortaRenEvent.customizedPageName(tortaRenActivity.getApplication(), "Effect");
        } else {
            TortaRenActivity.getPreviewHolder(tortaRenActivity).buttonEffectPreviewHolder.hide();
        }
        if (position == Adapter.POSITION_SOUND) {
            TortaRenActivity.getPreviewHolder(tortaRenActivity).soundPreviewHolder.show();
        } else {
            TortaRenActivity.getPreviewHolder(tortaRenActivity).soundPreviewHolder.hide();
        }
        // Both activity event flags are reset after the views are updated, so each page selection
        // starts with them cleared.
        TortaRenActivity.resetBlurEventFlag(tortaRenActivity);
        TortaRenActivity.resetReportEventFlag(tortaRenActivity);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
