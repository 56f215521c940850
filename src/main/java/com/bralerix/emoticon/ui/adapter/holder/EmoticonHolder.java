/*
 * Caches the title, icon, add label and delete icon of one expandable-list row so an adapter binds
 * them without repeated view lookups.
 */
package com.bralerix.emoticon.ui.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.common.R;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

public class EmoticonHolder extends AbstractExpandableItemViewHolder {
    public AppCompatTextView title;
    public AppCompatImageView icon;
    public AppCompatTextView add;
    public AppCompatImageView ivDel;

    public EmoticonHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        icon = itemView.findViewById(R.id.icon);

        add = itemView.findViewById(R.id.add);

        // Uses the plugin's resource class, not the common one used above, so this id must exist
        // in the plugin layout or findViewById leaves the field null.
        ivDel = itemView.findViewById(com.bralerix.plugin.R.id.iv_del);
    }
}
