/*
 * Plugs cool fonts into the generic saved-items screen: the items come from CoolFontsManager's
 * added list, and each row is labelled with the font's preview text.
 */
package com.bralerix.zallerio.ui.fragment;

import com.bralerix.ui.fragment.SavedItemsManagementFragment;
import com.bralerix.zallerio.CoolFontsManager;
import com.bralerix.zallerio.model.ZalleRioResouce;

import java.util.ArrayList;
import java.util.List;

/** My downloads: the cool fonts the user added; deleting one removes it from the added list. */
public class ZalleRioManagementFragment extends SavedItemsManagementFragment<ZalleRioResouce> {

    @Override
    protected List<ZalleRioResouce> loadItems() {
        // The added list is copied into a new ArrayList, so changes the screen makes to it do not
        // alter the list returned by the manager.
        return new ArrayList<>(CoolFontsManager.getInstance().getAddedCoolFonts());
    }

    @Override
    protected void deleteItem(ZalleRioResouce item) {
        CoolFontsManager.getInstance().deleteAddedZalleRio(item);
    }

    @Override
    protected CharSequence labelOf(ZalleRioResouce item) {
        return item.getPreview();
    }
}
