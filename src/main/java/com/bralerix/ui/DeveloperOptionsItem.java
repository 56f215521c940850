/*
 * Models one row of the developer options list. itemType 0 is a toggle whose checked state is read
 * from stored values at creation. itemType 1 is a plain clickable row. Each factory sets only its
 * own listener and leaves the other null.
 */
package com.bralerix.ui;

import com.bralerix.utils.app.DeveloperOptionsUtils;

public final class DeveloperOptionsItem {
    public String key;
    public String value;
    public boolean checked;
    /**
     * 0 for a toggle made by createCheckItem, 1 for a clickable row made by createClickItem.
     */
    public int itemType;

    public DeveloperOptionsActivity.OnCheckedChangeListener checkedChangeListener;
    public DeveloperOptionsActivity.OnOptionClickListener optionClickListener;

    public static DeveloperOptionsItem createCheckItem(DeveloperOptionsActivity activity, final String releaseKey, String key, boolean defaultValue,
                                                DeveloperOptionsActivity.OnCheckedChangeListener checkedChangeListener) {
        DeveloperOptionsItem item = new DeveloperOptionsItem();
        // In toggle rows, key holds releaseKey as the shown label and value holds the storage key.
        // That storage key is read once here with defaultValue passed along, so later changes to
        // storage are not reflected until the item is rebuilt.
        item.key = releaseKey;
        item.value = key;
        item.checked = DeveloperOptionsUtils.readValue(activity, key, defaultValue);
        item.itemType = 0;
        item.checkedChangeListener = checkedChangeListener;
        return item;
    }

    public static DeveloperOptionsItem createClickItem(String key, String value, DeveloperOptionsActivity.OnOptionClickListener optionClickListener) {
        DeveloperOptionsItem item = new DeveloperOptionsItem();
        item.key = key;
        item.value = value;
        // checked stays false for click rows because only toggles read stored state.
        item.itemType = 1;
        item.optionClickListener = optionClickListener;
        return item;
    }
}
