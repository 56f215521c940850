/*
 * Describes a page of a fun-content tab and creates what a RecyclerView needs to show it. The
 * adapter is made once per category and reused. Its item layout depends on the layout kind: the
 * text-art layout for a staggered grid, the plain text one otherwise. A new layout manager is made
 * on each request, with the column count clamped to the items at hand. ItemAdapter copies the
 * given items into its own list, binds each item's text into the view with id text_view and passes
 * taps back to the item.
 */
package com.bralerix.inputmethod.keyboard.ui.model.fun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bralerix.plugin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One category (one page) of a fun-content tab: its key and title, how its tab is shown, and how
 * its items are laid out (columns of a grid, or a staggered grid for text of varied height).
 */
public class FunCategoryModel {
    public enum PresentType {
        TEXT, RES_IMAGE, TEXT_BRITENIX_ONLINE
    }

    public enum ItemLayoutManager {
        GRID, STAGGERED_GRID
    }

    private final PresentType mCategoryType;
    private final String mKey;
    private final String mTitle;
    private final int mColumnCount;
    private final ItemLayoutManager mItemLayoutManager;
    /**
     * Only stored and returned here; callers decide what edge value it keeps.
     */
    private int mItemListPageEdge;
    private ItemAdapter mAdapter;

    public FunCategoryModel(PresentType categoryType, int iconRes, String key, String title,
                            int columnCount, ItemLayoutManager itemLayoutManager) {
        mCategoryType = categoryType;
        mKey = key;
        mTitle = title;
        mColumnCount = columnCount;
        mItemLayoutManager = itemLayoutManager;
    }

    public PresentType getCategoryType() {
        return mCategoryType;
    }

    public String getKey() {
        return mKey;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getItemListPageEdge() {
        return mItemListPageEdge;
    }

    public void setItemListPageEdge(int edge) {
        mItemListPageEdge = edge;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        if (mAdapter == null) {
            // Created on first request and reused, so every caller shares one adapter and its
            // items.
            mAdapter = new ItemAdapter(mItemLayoutManager == ItemLayoutManager.STAGGERED_GRID
                    ? R.layout.fun_content_item_textart : R.layout.fun_content_item_text);
        }
        return mAdapter;
    }

    /** The category's columns; fewer items than columns share the width. */
    public RecyclerView.LayoutManager getLayoutManager(Context context, List<?> items) {
        // Clamped between 1 and mColumnCount by the item count. Example: 4 columns with 2 items
        // gives 2; no items, null items or a column count of 0 all give 1.
        int columns = Math.max(1, Math.min(mColumnCount, items == null ? 1 : items.size()));
        if (mItemLayoutManager == ItemLayoutManager.STAGGERED_GRID) {
            // A new manager on each call, since a RecyclerView layout manager can be attached to
            // only one RecyclerView.
            return new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL);
        }
        return new GridLayoutManager(context, columns);
    }

    /** The items of the page, each showing its text; a tap goes to the item. */
    public static final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int mLayout;
        private final List<FunItemModel> mItems = new ArrayList<>();

        ItemAdapter(int layout) {
            mLayout = layout;
        }

        public void setItems(List<?> items) {
            // The list is replaced, not appended to; null leaves it empty.
            mItems.clear();
            if (items != null) {
                for (Object item : items) {
                    // Each element is cast, so anything other than a FunItemModel throws
                    // ClassCastException.
                    mItems.add((FunItemModel) item);
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false);
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FunItemModel item = mItems.get(position);
            ((TextView) holder.itemView.findViewById(R.id.text_view)).setText(item.getDataItem().getString());
            // The position is read at tap time, not at bind time, so it follows later moves; it
            // can be NO_POSITION if the item has gone.
            holder.itemView.setOnClickListener(v -> item.onClick(v, holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
