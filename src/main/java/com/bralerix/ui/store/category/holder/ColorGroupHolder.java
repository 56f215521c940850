/*
 * Binds one color group cell in a horizontal list. create inflates the item layout, the
 * constructor caches the cover and name views, and bind loads the cover with Glide, sets the name
 * and attaches the click listener the caller passes in.
 */
package com.bralerix.ui.store.category.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bralerix.plugin.R;
import com.bralerix.ui.store.category.model.ColorGroup;

public class ColorGroupHolder extends RecyclerView.ViewHolder {

    private ImageView mCoverIV;
    private TextView mNameTV;

    public ColorGroupHolder(View itemView) {
        super(itemView);
        mCoverIV = itemView.findViewById(R.id.cover);
        mNameTV = itemView.findViewById(R.id.name);
    }

    public static ColorGroupHolder create(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_colorgroup, parent, false);
        return new ColorGroupHolder(view);
    }

    public void bind(ColorGroup colorGroup, int pos, int parentPos, View.OnClickListener onItemClickListener) {
        // The request is tied to the application context, so it follows the app's lifecycle rather
        // than that of the hosting screen; the circular placeholder shows until the cover arrives.
        Glide.with(itemView.getContext().getApplicationContext()).load(colorGroup.getCover())
                .placeholder(R.drawable.categoty_default_color_circle)
                .into(mCoverIV);
        mNameTV.setText(colorGroup.getName());

        itemView.setOnClickListener(onItemClickListener);
    }
}
