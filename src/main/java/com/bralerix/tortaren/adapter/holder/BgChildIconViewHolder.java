/*
 * Caches the views of an expandable-list child cell whose root is itself a RatioCardView, holding
 * a content image and an icon image, and gives that root the aspect ratio passed in.
 */
package com.bralerix.tortaren.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.bralerix.plugin.R;
import com.bralerix.widget.RatioCardView;

public class BgChildIconViewHolder extends AbstractExpandableItemViewHolder {

    public RatioCardView rflParent;
    public ImageView ivContent;
    public ImageView ivIcon;

    public BgChildIconViewHolder(View itemView, float ratio) {
        super(itemView);
        // The item view is cast directly, so the inflated root must be a RatioCardView or
        // construction throws ClassCastException.
        rflParent = (RatioCardView) itemView;
        ivContent = (ImageView) itemView.findViewById(R.id.iv_content);
        ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        rflParent.setRatio(ratio);
    }
}
