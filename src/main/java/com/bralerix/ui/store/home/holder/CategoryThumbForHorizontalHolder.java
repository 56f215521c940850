/*
 * Holds one category tile inside the horizontal category strip. The constructor caches the cover
 * and label views plus a 4dp corner radius, and bind fills them from a CategoryThumb. Glide loads
 * the image, so the cover appears asynchronously after bind returns and shows the placeholder
 * colour until then.
 */
package com.bralerix.ui.store.home.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bralerix.inputmethod.keyboard.ui.util.RoundedCornersTransformation;
import com.bralerix.plugin.R;
import com.bralerix.ui.store.category.model.CategoryThumb;
import com.bralerix.utils.app.DensityUtil;

public class CategoryThumbForHorizontalHolder extends RecyclerView.ViewHolder{
    
    private ImageView mCoverIV;
    private TextView mContentTV;
    private int mCoverRadius;
    
    public CategoryThumbForHorizontalHolder(@NonNull View view){
        super(view);
        // Computed once per holder rather than on every bind; it is reused for each image request.
        mCoverRadius = DensityUtil.dp2px(itemView.getContext(), 4F);
        mCoverIV = view.findViewById(R.id.cover);
        mContentTV = view.findViewById(com.common.R.id.content);
    }
    
    public static CategoryThumbForHorizontalHolder create(LayoutInflater inflater, ViewGroup parent){
        View view = inflater.inflate(R.layout.item_category_honrizontal, parent, false);
        return new CategoryThumbForHorizontalHolder(view);
    }
    
    public void bind(CategoryThumb item, int position, int itemCount, View.OnClickListener onClickListener){
        // The transforms run in order: FitCenter first scales the image into the view, then the
        // corners are rounded on the scaled result.
        Glide.with(itemView.getContext())
                .load(item.getCover())
                .placeholder(R.color.category_default_color)
                .apply(new RequestOptions().transforms(new FitCenter(), new RoundedCornersTransformation(itemView.getContext(), mCoverRadius, 0)))
                .into(mCoverIV);
    
        mContentTV.setText(item.getName());
        // Set on every bind because holders are recycled; the previous item's listener is replaced
        // rather than kept.
        itemView.setOnClickListener(onClickListener);
    }
}
