/*
 * Caches the views of an expandable-list child cell: a ratio-sized content image, a circular
 * loading indicator with its backdrop, a "new" tag, and a selection icon with its background. Here
 * the ratio goes to the content image, not to the root view as in the icon variant.
 */
package com.bralerix.tortaren.adapter.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bralerix.plugin.R;
import com.bralerix.widget.RatioImageView;

public class BgChildImageViewHolder extends AbstractExpandableItemViewHolder {

    public RatioImageView ivContent;

    public CircularProgressBar pbLoading;
    public View vPbBackground;
    public View vTagNew;

    public AppCompatImageView selected;
    public View selectedBg;

    public BgChildImageViewHolder(View itemView, float ratio) {
        super(itemView);
        ivContent = (RatioImageView) itemView.findViewById(R.id.iv_content);
        pbLoading = (CircularProgressBar) itemView.findViewById(R.id.pb_Loading);
        vPbBackground = itemView.findViewById(R.id.v_pb_background);
        vTagNew = itemView.findViewById(R.id.v_tag_new);
        // ivContent must be non-null, so the layout has to contain iv_content as a RatioImageView.
        ivContent.setRatio(ratio);
        // The selection icon id is read from the com.appsflyer R class rather than
        // com.bralerix.plugin.R.
        selected = itemView.findViewById(com.appsflyer.R.id.selected);
        selectedBg = itemView.findViewById(R.id.view_selected_background);
    }

}
