/*
 * Holds the two views of one text art row, a preview text and a delete icon. They are looked up
 * once from the inflated layout so the adapter can bind them without further searches.
 */
package com.bralerix.ui.britenix.mydownload;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.bralerix.plugin.R;

public final class TextartViewHolder extends AbstractExpandableItemViewHolder {
    public final AppCompatTextView preview;
    public final AppCompatImageView deleteIcon;

    public TextartViewHolder(View view) {
        super(view);
        this.preview = view.findViewById(R.id.tvPreview);
        this.deleteIcon = view.findViewById(R.id.iv_del);
    }
}
