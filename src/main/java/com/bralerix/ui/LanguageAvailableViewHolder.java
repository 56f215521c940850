/*
 * Row holder for the suggested and undownloaded language groups. LanguageChooserAdapter stores
 * groupPosition and childPosition on each bind. The add button carries this holder as its tag, so
 * a click can identify its row.
 */
package com.bralerix.ui;

import android.view.View;
import android.widget.TextView;

public final class LanguageAvailableViewHolder extends LanguageBaseViewHolder {
    public TextView nameView;
    public TextView subNameView;
    public View addButton;
    public int groupPosition;
    public int childPosition;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && LanguageAvailableViewHolder.class == o.getClass()) {
            LanguageAvailableViewHolder another = (LanguageAvailableViewHolder) o;
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
