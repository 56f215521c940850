/*
 * Feeds a RecyclerView from a mixed list of CategoryThumb and ColorGroupHorizontalContainer items.
 * getItemViewType maps each element to type 1 or 2, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder binds the element to it, giving each thumb a click listener that holds this
 * adapter and the item. The source string goes to color-group holders, and both it and the context
 * are exposed through static getters. setDatas replaces the whole list and redraws every row.
 */
package com.bralerix.ui.store.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import click.CategoryThumbClickListener;

import com.bralerix.ui.store.category.holder.CategoryThumbHolder;
import com.bralerix.ui.store.category.holder.ColorGroupHorizontalContainerHolder;
import com.bralerix.ui.store.category.model.CategoryThumb;
import com.bralerix.ui.store.category.model.ColorGroupHorizontalContainer;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter {
    public static final int CATEGORY_THUMB = 1;
    public static final int COLOR_GROUP_HORIZONTAL = 2;
    private Context mContext;
    /**
     * Created empty in the constructor; every element must be a CategoryThumb or a
     * ColorGroupHorizontalContainer, because binding casts anything that is not a thumb to the
     * container type.
     */
    private List mDatas;
    private LayoutInflater mInflater;
    private String mSource;

    public CategoryListAdapter(Context context, String source) {
        this.mContext = context;
        this.mSource = source;
        this.mInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.mDatas = new ArrayList();
    }

    public static Context getContext(CategoryListAdapter adapter) {
        return adapter.mContext;
    }

    public static String getSource(CategoryListAdapter adapter) {
        return adapter.mSource;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List list = this.mDatas;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Only CategoryThumb elements get type 1; every other element reports type 2 and is
        // treated as a color-group row.
        if (this.mDatas.get(position) instanceof CategoryThumb) {
            return 1;
        }
        return 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object obj = this.mDatas.get(position);
        // The row kind is taken from the holder's class rather than from the data element, which
        // matches onCreateViewHolder: a CategoryThumbHolder means 1 and any other holder means 2.
        int itemViewType = viewHolder instanceof CategoryThumbHolder ? 1 : 2;
        if (itemViewType != 1) {
            if (itemViewType != 2) {
                return;
            }
            ((ColorGroupHorizontalContainerHolder) viewHolder).bind((ColorGroupHorizontalContainer) obj, position);
        } else {
            CategoryThumb categoryThumb = (CategoryThumb) obj;
            ((CategoryThumbHolder) viewHolder).bind(categoryThumb, position, new CategoryThumbClickListener(this, categoryThumb));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only types 1 and 2 produce a holder; type 2 also receives the source string.
        if (viewType != 1) {
            if (viewType != 2) {
                return null;
            }
            return ColorGroupHorizontalContainerHolder.create(this.mInflater, viewGroup, this.mSource);
        }
        return CategoryThumbHolder.create(this.mInflater, viewGroup);
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen; a null argument makes addAll throw. notifyDataSetChanged then rebinds every
     * visible row.
     */
    public void setDatas(List list) {
        this.mDatas.clear();
        this.mDatas.addAll(list);
        notifyDataSetChanged();
    }
}
