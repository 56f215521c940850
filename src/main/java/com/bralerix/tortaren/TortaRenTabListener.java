/*
 * Tab listener that has StoreTabLayoutUtils update the activity's tab layout on each tab
 * selection. Reselecting or unselecting a tab does nothing, so tapping the current tab leaves the
 * layout unchanged.
 */
package com.bralerix.tortaren;

import com.bralerix.tortaren.tab_layout.TortaRenTabLayout;
import com.bralerix.utils.StoreTabLayoutUtils;

public final class TortaRenTabListener implements TortaRenTabLayout.OnTabSelectedListener {
    public final TortaRenActivity activity;

    public TortaRenTabListener(TortaRenActivity tortaRenActivity) {
        this.activity = tortaRenActivity;
    }

    @Override
    public final void onTabSelected(TortaRenTabLayout.Tab tab) {
        StoreTabLayoutUtils.updateTortaRenTabLayout(TortaRenActivity.getTabLayout(this.activity));
    }

    @Override
    public final void onTabReselected(TortaRenTabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TortaRenTabLayout.Tab tab) {
    }
}
