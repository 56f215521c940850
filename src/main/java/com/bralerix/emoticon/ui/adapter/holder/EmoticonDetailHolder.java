/*
 * Holds the one text view of an expandable-list row, looked up once when the holder is built so
 * binding skips the search.
 */
package com.bralerix.emoticon.ui.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.bralerix.plugin.R;

public class EmoticonDetailHolder extends AbstractExpandableItemViewHolder {
    public AppCompatTextView tvEmocticon;

    public EmoticonDetailHolder(View itemView) {
        super(itemView);
        tvEmocticon = itemView.findViewById(R.id.tv_emocticon);
    }
}
