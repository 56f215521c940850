/*
 * Hosts a horizontally scrolling list of color groups inside a single row of an outer list. The
 * constructor builds the inner RecyclerView once, with its own adapter, a horizontal layout
 * manager and margin decoration. bind only hands a new group list to that adapter, so a recycled
 * row keeps the same inner list and decoration.
 */
package com.bralerix.ui.store.category.holder;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.zallerio.selectorbar.MarginRectItemDecoration;
import com.bralerix.plugin.R;
import com.bralerix.ui.store.category.adapter.ColorGroupHorizontalAdapter;
import com.bralerix.ui.store.category.model.ColorGroupHorizontalContainer;
import com.bralerix.utils.app.DensityUtil;

public class ColorGroupHorizontalContainerHolder extends RecyclerView.ViewHolder {

    private RecyclerView mRecyclerView;
    private ColorGroupHorizontalAdapter mAdapter;

    public ColorGroupHorizontalContainerHolder(View itemView, String source) {
        super(itemView);
        mRecyclerView = itemView.findViewById(R.id.colorgroup_list);
        // The source string is passed unchanged to the inner adapter.
        mAdapter = new ColorGroupHorizontalAdapter(itemView.getContext(), source);

        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        int dp8 = DensityUtil.dp2px(itemView.getContext(), 8);
        int dp16 = DensityUtil.dp2px(itemView.getContext(), 16);

        // Rect values are left, top, right, bottom. The first rect has an 8dp left margin and no
        // right margin, the middle one 8dp on the right, and the last none on either side. All
        // three use 8dp top and 16dp bottom, and MarginRectItemDecoration decides which items get
        // which rect.
        Rect firstRect = new Rect(dp8, dp8, 0, dp16);
        Rect middleRect = new Rect(0, dp8, dp8, dp16);
        Rect lastRect = new Rect(0, dp8, 0, dp16);
        mRecyclerView.addItemDecoration(new MarginRectItemDecoration(firstRect, middleRect, lastRect));

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }

    public void bind(ColorGroupHorizontalContainer containerData, int adapterPosition) {
        // Each bind replaces the whole group list on the shared inner adapter.
        mAdapter.setColorGroupList(containerData.getGroups());
    }

    public static ColorGroupHorizontalContainerHolder create(LayoutInflater layoutInflater, ViewGroup parent, String source) {
        View view = layoutInflater.inflate(R.layout.item_colorgroup_horizontal_container, parent, false);
        return new ColorGroupHorizontalContainerHolder(view, source);
    }

}
