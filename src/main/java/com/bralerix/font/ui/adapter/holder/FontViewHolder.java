/*
 * Holds the card of one listed font in an expandable recycler list. bind gives the card asymmetric
 * horizontal margins that alternate between even and odd positions.
 */
package com.bralerix.font.ui.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.room.util.CommonHelpers;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.bralerix.plugin.R;

public class FontViewHolder extends AbstractExpandableItemViewHolder {
    public View container;
    public AppCompatTextView textFontPreview;
    public View selected;
    public AppCompatImageButton actionDelete;

    /**
     * Converted once for each holder and then reused by every bind call.
     */
    private int mMarginMin = CommonHelpers.dpToPx(3.0f);
    private int mMarginMax = CommonHelpers.dpToPx(5.0f);

    public FontViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.card_view);
        textFontPreview = (AppCompatTextView) itemView.findViewById(R.id.text_font_preview);
        actionDelete = itemView.findViewById(R.id.action_delete);
        selected = itemView.findViewById(R.id.selected);
    }

    public void bind(int position) {
        if (0 == position % 2) {
            // The cast requires the card's parent to be a FrameLayout. Even positions get 3dp on
            // the left and 5dp on the right, and odd positions get the reverse.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
            // setLayoutParams requests a new layout, so it is called only when the margins
            // actually differ.
            if (lp.leftMargin != mMarginMin || lp.rightMargin != mMarginMax) {
                lp.leftMargin = mMarginMin;
                lp.rightMargin = mMarginMax;
                container.setLayoutParams(lp);
            }
        } else {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
            if (lp.leftMargin != mMarginMax || lp.rightMargin != mMarginMin) {
                lp.leftMargin = mMarginMax;
                lp.rightMargin = mMarginMin;
                container.setLayoutParams(lp);
            }
        }
    }

}
