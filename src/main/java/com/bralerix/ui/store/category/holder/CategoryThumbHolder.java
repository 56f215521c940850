/*
 * Binds one category thumbnail in the store's category grid. The static factory inflates the item
 * layout, and the constructor looks up the views once so every later bind reuses them. bind first
 * applies padding chosen from the thumb's position type and side. A thumb without a cover is then
 * shown as a blank cell; otherwise the cover is loaded with Glide and the name is shown. Because a
 * recycled holder may have been hidden by an earlier blank thumb, bind sets visibility explicitly
 * on both paths.
 */
package com.bralerix.ui.store.category.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bralerix.inputmethod.keyboard.ui.util.RoundedCornersTransformation;
import com.bralerix.ui.store.StoreKt;
import com.bralerix.ui.store.category.model.CategoryThumb;
import com.bralerix.utils.app.DensityUtil;

import sg.bigo.ads.R;

public class CategoryThumbHolder extends RecyclerView.ViewHolder {

    /**
     * Corner radius in pixels for the rounded cover (4dp scaled by density); field initializers
     * run after super(itemView), so itemView is already usable here.
     */
    private int mCoverRadius = DensityUtil.dp2px(itemView.getContext(), 4);

    private final int dp12 = DensityUtil.dp2px(itemView.getContext(), 12);
    private final int dp8 = DensityUtil.dp2px(itemView.getContext(), 8);

    private final int colorWhite = ContextCompat.getColor(itemView.getContext(), R.color.white);

    private FrameLayout flContent;
    private ImageView mCoverIV;
    private TextView mContentTV;
    private View mContainer;

    public CategoryThumbHolder(View itemView) {
        super(itemView);
        flContent = itemView.findViewById(com.bralerix.plugin.R.id.fl_category_content);
        mCoverIV = itemView.findViewById(com.bralerix.plugin.R.id.cover);
        mContentTV = itemView.findViewById(com.common.R.id.content);
        mContainer = itemView.findViewById(com.appsflyer.R.id.container);
    }

    public static CategoryThumbHolder create(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(com.bralerix.plugin.R.layout.item_category_list, parent, false);
        return new CategoryThumbHolder(view);
    }

    public void bind(CategoryThumb thumb, int pos, View.OnClickListener onItemClickListener) {
        // Padding is set before the empty check so that filler cells keep the same spacing as real
        // ones in their row.
        StoreKt.setRoundViewPaddingForPositionType(thumb.getPositionType(), thumb.isLeft(), flContent);

        // An empty cover marks a filler cell, such as the blank thumb the fragment appends to even
        // out an odd count; INVISIBLE keeps its space in the grid, and the method returns without
        // loading an image or attaching a listener.
        if (TextUtils.isEmpty(thumb.getCover())) {
            mCoverIV.setVisibility(View.INVISIBLE);
            mContentTV.setVisibility(View.GONE);
            return;
        }
        mCoverIV.setVisibility(View.VISIBLE);
        mContentTV.setVisibility(View.VISIBLE);

        // FitCenter scales the image into the view first, and the rounding transformation then
        // cuts the corners of that scaled result; the category color placeholder shows until the
        // load completes.
        Glide.with(itemView.getContext()).load(thumb.getCover())
                .apply(new RequestOptions()
                        .placeholder(com.bralerix.plugin.R.color.category_default_color)
                        .transforms(new FitCenter(), new RoundedCornersTransformation(itemView.getContext(), mCoverRadius, 0)))
                .into(mCoverIV);
        mContentTV.setText(thumb.getName());

        // The caller supplies the listener and decides what a click on this thumbnail does.
        itemView.setOnClickListener(onItemClickListener);
    }

}
