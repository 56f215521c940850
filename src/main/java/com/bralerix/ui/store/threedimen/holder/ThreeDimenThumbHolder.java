/*
 * Holds one theme cover cell. The constructor finds the cover ImageView and turns 12dp into a
 * pixel corner radius once per holder. bind loads the item's cover URL with Glide, showing the
 * same placeholder while loading and on failure, and then sets the caller's listener on the whole
 * cell.
 */
package com.bralerix.ui.store.threedimen.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bralerix.inputmethod.keyboard.ui.util.RoundedCornersTransformation;
import com.bralerix.plugin.R;
import com.bralerix.ui.store.threedimen.model.ThreeDimenThumb;
import com.bralerix.utils.app.DensityUtil;

public class ThreeDimenThumbHolder extends RecyclerView.ViewHolder {

    private final ImageView mCoverIV;
    private int mCoverRadius;

    public ThreeDimenThumbHolder(View itemView) {
        super(itemView);
        mCoverIV = itemView.findViewById(R.id.cover);
        mCoverRadius = DensityUtil.dp2px(itemView.getContext(), 12.0F);
    }

    public static ThreeDimenThumbHolder create(LayoutInflater inflater, ViewGroup parent) {
        // Passing false lets the RecyclerView attach the view itself while parent still supplies
        // the layout params.
        View itemView = inflater.inflate(R.layout.item_theme_thumb, parent, false);
        return new ThreeDimenThumbHolder(itemView);
    }

    public void bind(ThreeDimenThumb thumb, int position, View.OnClickListener thumbClickListener) {
        // FitCenter runs before the rounding, so corners are cut on the already scaled image;
        // loading into the same ImageView replaces the request left from the cell's previous
        // binding.
        Glide.with(itemView.getContext())
                .load(thumb.getCover())
                .placeholder(R.drawable.promotion_theme_placeholder)
                .error(R.drawable.promotion_theme_placeholder)
                .apply(new RequestOptions()
                        .transforms(new FitCenter()
                                , new RoundedCornersTransformation(itemView.getContext(), mCoverRadius, 0))).into(mCoverIV);
        itemView.setOnClickListener(thumbClickListener);
    }

}
