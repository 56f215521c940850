/*
 * Shows one for-you theme cover in a RecyclerView row. create inflates the thumb layout and the
 * constructor finds the cover image view. bind loads the cover through Glide and attaches the
 * row's click listener.
 */
package com.bralerix.ui.store.foryou.holder;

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
import com.bralerix.ui.store.foryou.model.ForyouThumb;
import com.bralerix.utils.app.DensityUtil;

public class ForyouThumbHolder extends RecyclerView.ViewHolder {
    private ImageView mCoverIV;

    /**
     * Field initializers run after super(itemView), so itemView is already set here; the 12dp
     * corner radius is converted to pixels once per holder.
     */
    private int mCoverRadius = DensityUtil.dp2px(itemView.getContext(), 12.0F);

    public ForyouThumbHolder(View itemView) {
        super(itemView);
        mCoverIV = itemView.findViewById(R.id.cover);
    }

    public static ForyouThumbHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_theme_thumb, parent, false);
        return new ForyouThumbHolder(view);
    }

    public void bind(ForyouThumb foryouThumb, View.OnClickListener listener) {
        // Glide shows the placeholder while loading and also when loading fails. FitCenter scales
        // the image first, and the rounded-corner transformation is then applied to that result.
        Glide.with(itemView.getContext())
                .load(foryouThumb.getCover())
                .placeholder(R.drawable.promotion_theme_placeholder)
                .error(R.drawable.promotion_theme_placeholder)
                .apply(
                        new RequestOptions().transforms(
                                new FitCenter(),
                                new RoundedCornersTransformation(
                                        itemView.getContext(), mCoverRadius, 0
                                )
                        )
                )
                .into(mCoverIV);

        itemView.setOnClickListener(listener);
    }
}
