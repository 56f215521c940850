/*
 * Colours tab rows in two styles. Text tabs get selected and normal text colours plus an indicator
 * colour. Icon tabs get the selected icon opaque and the rest half transparent. Both update
 * methods only paint the selection at call time, so they must be run again whenever the selected
 * tab changes.
 */
package com.bralerix.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

/**
 * Colours a tab row: the selected tab's text and indicator in one colour, the others in another.
 * Icon tab rows: the selected tab's icon is opaque, the others are dimmed.
 */
public final class StoreTabLayoutUtils {

    private StoreTabLayoutUtils() {
    }

    public static void updateTabIndicator(TabLayout tabLayout, @ColorRes int selectedColor, @ColorRes int normalColor) {
        if (tabLayout == null) {
            return;
        }
        int selected = ContextCompat.getColor(tabLayout.getContext(), selectedColor);
        int normal = ContextCompat.getColor(tabLayout.getContext(), normalColor);
        tabLayout.setTabTextColors(normal, selected);
        tabLayout.setSelectedTabIndicatorColor(selected);
        // Tab text colours do not reach custom views, so custom TextViews are coloured here by
        // each tab's current selection.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View custom = tab == null ? null : tab.getCustomView();
            if (custom instanceof TextView) {
                ((TextView) custom).setTextColor(tab.isSelected() ? selected : normal);
            }
        }
    }

    public static void setupTortaRenTabLayout(TabLayout tabLayout) {
        // Expects a non-null layout, unlike updateTabIndicator. Fixed mode with fill gravity gives
        // the tabs equal widths across the row.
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
                // mutate() gives this icon its own drawable state, so the alpha does not spread to
                // other users of the same resource. 0xFF is opaque and 0x80 is about half.
                icon.mutate().setAlpha(i == selected ? 0xFF : 0x80);
            }
        }
    }
}
