package com.bralerix.utils;

import android.graphics.drawable.Drawable;

import com.google.android.material.tabs.TabLayout;

/** Styling of the icon tab strips: the selected tab's icon is opaque, the others are dimmed. */
public final class StoreTabLayoutUtils {
    private static final int UNSELECTED_ALPHA = 0x80;

    private StoreTabLayoutUtils() {
    }

    public static void setupTortaRenTabLayout(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        updateTortaRenTabLayout(tabLayout);
    }

    public static void updateTortaRenTabLayout(TabLayout tabLayout) {
        int selected = tabLayout.getSelectedTabPosition();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            Drawable icon = tab == null ? null : tab.getIcon();
            if (icon != null) {
                icon.mutate().setAlpha(i == selected ? 0xFF : UNSELECTED_ALPHA);
            }
        }
    }
}
