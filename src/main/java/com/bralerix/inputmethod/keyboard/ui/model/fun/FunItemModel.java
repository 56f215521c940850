/*
 * Pairs a data item with its category and a numeric data type, all fixed at construction. Taps are
 * forwarded to a listener that is set later.
 */
package com.bralerix.inputmethod.keyboard.ui.model.fun;

import android.view.View;

/** One item of a fun-content category (a text art …); a tap goes to its click listener. */
public class FunItemModel {
    /**
     * The item's payload, exposed both as a string and as an int; which one matters depends on the
     * implementation.
     */
    public interface DataItem {
        String getString();

        int getInt();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, FunItemModel item);

        boolean onItemLongClick(View view, int position, FunItemModel item);
    }

    private final FunCategoryModel mCategoryModel;
    private final DataItem mDataItem;
    private final int mItemDataType;
    private OnItemClickListener mOnItemClickListener;

    public FunItemModel(FunCategoryModel categoryModel, DataItem dataItem, int itemDataType) {
        mCategoryModel = categoryModel;
        mDataItem = dataItem;
        mItemDataType = itemDataType;
    }

    public DataItem getDataItem() {
        return mDataItem;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * With no listener set, a tap does nothing. The adapter position is passed through to the
     * listener together with this item.
     */
    public void onClick(View view, int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, position, this);
        }
    }
}
