/*
 * Backs a horizontal RecyclerView of category thumbs. setThumbs replaces the whole list. Each bind
 * passes the holder the thumb, its position, the total count and a CategoryThumbClickListener that
 * opens that category.
 */
package com.bralerix.ui.store.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.store.category.model.CategoryThumb;
import com.bralerix.ui.store.home.holder.CategoryThumbForHorizontalHolder;

import java.util.ArrayList;
import java.util.List;

public class CategoryHorizontalAdapter extends RecyclerView.Adapter<CategoryThumbForHorizontalHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<CategoryThumb> mThumbs;

    public CategoryHorizontalAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mThumbs = new ArrayList<>();
    }

    // Gives the click listeners of this package access to the context.
    public static Context getContext(CategoryHorizontalAdapter adapter) {
        return adapter.mContext;
    }

    @Override public int getItemCount() {
        return mThumbs.size();
    }

    public void setThumbs(List<CategoryThumb> thumbs) {
        // The thumbs are copied into the adapter's own list, so later changes to the caller's list
        // do not show until setThumbs is called again. A full data-set change is signalled because
        // the old and new sizes may differ.
        mThumbs.clear();
        mThumbs.addAll(thumbs);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryThumbForHorizontalHolder holder, int position) {
        CategoryThumb thumb = mThumbs.get(position);
        // A new listener is made on every bind, so it always refers to the thumb now at this
        // position.
        holder.bind(
                thumb,
                position,
                getItemCount(),
                new CategoryThumbClickListener(this, thumb)
        );
    }

    @Override public CategoryThumbForHorizontalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CategoryThumbForHorizontalHolder.create(mInflater, parent);
    }

}
