/*
 * Supplies SavedItemsManagementFragment with the user's custom themes from ThemeManager, deletes
 * through ThemeManager, and labels each theme by its display name.
 */
package com.bralerix.ui.fragment;

import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.keyboardtheme.custom.CustomTheme;

import java.util.ArrayList;
import java.util.List;

/** My downloads: the keyboard themes the user made (DIY); deleting one removes it from the theme store. */
public class DiyManagementFragment extends SavedItemsManagementFragment<CustomTheme> {

    @Override
    protected List<CustomTheme> loadItems() {
        List<CustomTheme> themes = ThemeManager.getInstance().getCustomThemes();
        // A null list becomes an empty one. A copy is returned so that changes to it don't touch
        // the list ThemeManager returned.
        return themes == null ? new ArrayList<>() : new ArrayList<>(themes);
    }

    @Override
    protected void deleteItem(CustomTheme item) {
        ThemeManager.getInstance().deleteCustomTheme(item);
    }

    @Override
    protected CharSequence labelOf(CustomTheme item) {
        return item.getDisplayName();
    }
}
