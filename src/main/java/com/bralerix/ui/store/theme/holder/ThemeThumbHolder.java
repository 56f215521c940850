/*
 * Renders one thumbnail cell of a two-column theme grid. create inflates item_theme_thumb and the
 * constructor caches its child views. bind then sets padding and background from the thumb's
 * column and position type, loads the cover with rounded corners, shows the action label only for
 * local data and wires the whole cell to the click listener. Pixel sizes and the white color are
 * worked out once per holder from its context.
 */
package com.bralerix.ui.store.theme.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeThumb;
import com.bralerix.inputmethod.keyboard.ui.util.RoundedCornersTransformation;
import com.bralerix.utils.app.DensityUtil;

import sg.bigo.ads.R;

public class ThemeThumbHolder extends RecyclerView.ViewHolder {
    private ImageView mCoverIV;
    private TextView mActionTV;
    private View mContainer;
    private RelativeLayout rootView;

    /**
     * These initializers can read itemView because Java runs field initializers after
     * super(itemView) has returned; they must stay instance fields for that reason.
     */
    private int mCoverRadius = DensityUtil.dp2px(itemView.getContext(), 4);
    private int dp12 = DensityUtil.dp2px(itemView.getContext(), 12);
    private int dp8 = DensityUtil.dp2px(itemView.getContext(), 8);
    private int colorWhite = ContextCompat.getColor(itemView.getContext(), R.color.white);

    public ThemeThumbHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(com.bralerix.plugin.R.id.rl_theme_root_view);
        mCoverIV = itemView.findViewById(com.bralerix.plugin.R.id.cover);
        mActionTV = itemView.findViewById(com.bralerix.plugin.R.id.action);
        mContainer = itemView.findViewById(com.bralerix.plugin.R.id.theme_container);
    }

    public static ThemeThumbHolder create(LayoutInflater inflater, ViewGroup viewGroup) {
        View itemView = inflater.inflate(com.bralerix.plugin.R.layout.item_theme_thumb, viewGroup, false);
        return new ThemeThumbHolder(itemView);
    }

    public void bind(ThemeThumb themeThumb, int position, View.OnClickListener onClickListener) {
        // position type 8 and 16 pick the rounded bottom-left / bottom-right background
        if (themeThumb.isLeft()) {
            if (themeThumb.getPositionType() == 8) {
                // Left column: 12dp on the outer left edge, 8dp toward the gutter, 12dp below and
                // none above; with the right column's mirrored 8dp the gutter totals 16dp.
                rootView.setPadding(dp12, 0, dp8, dp12);
                rootView.setBackgroundResource(com.bralerix.plugin.R.drawable.bg_shape_bottom_left_8);
            } else if (themeThumb.getPositionType() == 16) {
                rootView.setPadding(dp12, 0, dp8, dp12);
                rootView.setBackgroundResource(com.bralerix.plugin.R.drawable.bg_shape_bottom_right_8);
            } else {
                rootView.setPadding(dp12, 0, dp8, dp12);
                // Every branch sets both padding and background, so a recycled holder never keeps
                // the previous thumb's drawable or spacing.
                rootView.setBackgroundColor(colorWhite);
            }
        } else {
            if (themeThumb.getPositionType() == 8) {
                // Right column mirrors the left: 8dp toward the gutter and 12dp on the outer right
                // edge.
                rootView.setPadding(dp8, 0, dp12, dp12);
                rootView.setBackgroundResource(com.bralerix.plugin.R.drawable.bg_shape_bottom_left_8);
            } else if (themeThumb.getPositionType() == 16) {
                rootView.setPadding(dp8, 0, dp12, dp12);
                rootView.setBackgroundResource(com.bralerix.plugin.R.drawable.bg_shape_bottom_right_8);
            } else {
                rootView.setPadding(dp8, 0, dp12, dp12);
                rootView.setBackgroundColor(colorWhite);
            }
        }
        // Placeholder and error use the same default background color, so a loading cover and a
        // failed one look alike; CenterCrop runs before the rounding, so the 4dp corners are cut
        // on the cropped image.
        Glide.with(itemView.getContext())
                .load(themeThumb.getCover())
                .placeholder(com.bralerix.plugin.R.color.item_default_background)
                .error(com.bralerix.plugin.R.color.item_default_background)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCornersTransformation(itemView.getContext(), mCoverRadius, 0)))
                .into(mCoverIV);
        // Both branches set visibility, so a recycled holder cannot carry a shown label over from
        // a local thumb to a remote one.
        if (!themeThumb.isLocalData()) {
            mActionTV.setVisibility(View.GONE);
        } else {
            mActionTV.setText(themeThumb.getAction());
            mActionTV.setVisibility(View.VISIBLE);
        }
        itemView.setOnClickListener(onClickListener);
    }
}
