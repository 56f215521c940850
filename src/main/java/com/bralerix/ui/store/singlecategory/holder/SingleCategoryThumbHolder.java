/*
 * Holds one theme thumbnail row. create inflates the row layout, and bind uses Glide to load the
 * cover into a fitted ImageView with rounded corners, then sets the row's click listener.
 */
package com.bralerix.ui.store.singlecategory.holder;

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
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.utils.app.DensityUtil;

public class SingleCategoryThumbHolder extends RecyclerView.ViewHolder {

    private ImageView mCoverIV;
    private View mContainer;
    /**
     * Field initializers run after super(itemView) returns, so itemView is already set here;
     * DensityUtil.dp2px turns 12 dp into the corner radius in pixels for this device.
     */
    private int mCoverRadius = DensityUtil.dp2px(itemView.getContext(), 12.0F);

    public SingleCategoryThumbHolder(View itemView) {
        super(itemView);
        this.mCoverIV = itemView.findViewById(R.id.cover);
        this.mContainer = itemView.findViewById(R.id.theme_container);
    }

    public static SingleCategoryThumbHolder create(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.item_theme_thumb, parent, false);
        return new SingleCategoryThumbHolder(view);
    }

    public void bind(SingleCategoryThemeThumb thumb, int position, View.OnClickListener onClick) {
        // The same drawable shows while loading and on failure. FitCenter runs before the corner
        // rounding, so the corners are cut on the fitted image.
        Glide.with(itemView.getContext())
                .load(thumb.getCover())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.promotion_theme_placeholder)
                        .error(R.drawable.promotion_theme_placeholder)
                        .transforms(new FitCenter(), new RoundedCornersTransformation(itemView.getContext(), mCoverRadius, 0)))
                .into(mCoverIV);
        // Replaces any listener a recycled view kept from its previous position.
        itemView.setOnClickListener(onClick);
    }
}
