/*
 * Shows one button-effect entry in a list. Type 0 gets a padded local "no effects" icon, and every
 * other type loads its preview icon through Glide with no padding. The selection ring shows for a
 * selected item unless its type is 100. onStartDownload and onEndDownload toggle the progress
 * view, and ButtonEffectDownloadListener calls them. retryLayout is public and is not changed
 * here.
 */
package com.bralerix.tortaren.adapter.holder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaberia.diy.theme.res.effect.ButtonEffectItem;
import com.bralerix.plugin.R;

public class EffectItemViewHolder extends RecyclerView.ViewHolder {

    private ImageView button;
    public View retryLayout;

    private View selectedCircle;
    private View progressLayout;

    public EffectItemViewHolder(@NonNull View itemView) {
        super(itemView);
        button = (ImageView) itemView.findViewById(R.id.iv_be_item);
        selectedCircle = itemView.findViewById(R.id.iv_be_item_selected_circle);
        progressLayout = itemView.findViewById(R.id.iv_be_item_progress_layout);
        retryLayout = itemView.findViewById(R.id.iv_be_item_retry_layout);
    }

    public void bind(ButtonEffectItem effectItem, boolean isSelected) {
        Context context = itemView.getContext();
        int type = effectItem.getType();
        if (type == 0) {
            int padding = context.getResources().getDimensionPixelOffset(R.dimen.dp_4);
            button.setPadding(padding, padding, padding, padding);
            // Clears any pending Glide load so it cannot overwrite the local resource set next on
            // a recycled row.
            Glide.with(context).clear(button);
            button.setImageResource(R.drawable.ic_diy_no_effects);
        } else {
            button.setColorFilter(null);
            button.setPadding(0, 0, 0, 0);
            String previewIcon = effectItem.getPreviewIcon();
            // With a null or empty preview icon no load starts, and the view keeps whatever
            // drawable it already had.
            if (!TextUtils.isEmpty(previewIcon)) {
                Glide.with(context).load(Uri.parse(previewIcon)).into(button);
            }
        }
        // Type 100 never shows the ring even when selected, while type 0 can.
        if (isSelected && type != 100) {
            selectedCircle.setVisibility(View.VISIBLE);
        } else {
            selectedCircle.setVisibility(View.GONE);
        }

    }

    public void onEndDownload() {
        // If the layout has no progress view, both download hooks do nothing.
        if (progressLayout == null) {
            return;
        }
        progressLayout.setVisibility(View.GONE);
    }

    public void onStartDownload() {
        if (progressLayout == null) {
            return;
        }
        progressLayout.setVisibility(View.VISIBLE);
    }
}
