/*
 * Holds the title view of a group header row in an expandable list, which the layout must supply
 * as an AppCompatTextView with id tv_group_title.
 */
package com.bralerix.tortaren.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.bralerix.plugin.R;

public class BgGroupItemViewHolder extends AbstractExpandableItemViewHolder {

    public AppCompatTextView tvTitle;

    public BgGroupItemViewHolder(View itemView) {
        super(itemView);
        tvTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_group_title);
    }
}
