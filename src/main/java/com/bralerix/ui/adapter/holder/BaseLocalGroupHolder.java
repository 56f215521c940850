/*
 * Holds the views of one group header row. They are pulled from the view binding once, so binding
 * code reads fields instead of searching the view tree, and create inflates the row for a given
 * parent list.
 */
package com.bralerix.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bralerix.plugin.databinding.WallpaperListGroupItemBinding;
import com.bralerix.widget.ExpandableItemIndicator;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;

/** The header row of a group in the local (My downloads) lists: name, arrow and sync action. */
public class BaseLocalGroupHolder extends AbstractExpandableItemViewHolder {
    public final LinearLayout mContainer;
    public final LinearLayout mLlContainer;
    public final ExpandableItemIndicator mIndicator;
    public final ImageView mIvSync;
    public final TextView mTvSync;
    public final TextView mGroupName;
    public final View mViewDivider;

    public BaseLocalGroupHolder(@NonNull WallpaperListGroupItemBinding binding) {
        super(binding.getRoot());
        mContainer = binding.container;
        mLlContainer = binding.llContainer;
        mIndicator = binding.indicator;
        mIvSync = binding.ivSync;
        mTvSync = binding.tvSync;
        // The group name goes in the binding's title view.
        mGroupName = binding.textTitle;
        mViewDivider = binding.viewDivider;
    }

    /**
     * Inflates with attachToParent false because the RecyclerView attaches the holder's view
     * itself. The parent only supplies the context and the layout params.
     */
    public static BaseLocalGroupHolder create(@NonNull ViewGroup parent) {
        return new BaseLocalGroupHolder(
                WallpaperListGroupItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
