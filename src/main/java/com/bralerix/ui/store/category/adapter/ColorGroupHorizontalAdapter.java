/*
 * Backs a horizontal RecyclerView in which each ColorGroup gets one ColorGroupHolder. Each bind
 * passes the holder its position, the total item count, and a new AdapterClickListener that
 * carries this adapter, the group and the selector 0. The context and source string are exposed
 * through static getters, and setColorGroupList replaces the whole list and redraws it.
 */
package com.bralerix.ui.store.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.click.AdapterClickListener;

import com.bralerix.ui.store.category.holder.ColorGroupHolder;
import com.bralerix.ui.store.category.model.ColorGroup;

import java.util.ArrayList;
import java.util.List;

public class ColorGroupHorizontalAdapter extends RecyclerView.Adapter<ColorGroupHolder> {
    private Context mContext;
    private List<ColorGroup> mColorGroupList;
    private LayoutInflater mInflater;
    private String mSource;

    public ColorGroupHorizontalAdapter(Context context, String source) {
        this.mContext = context;
        this.mSource = source;
        this.mInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        // Starts empty, so getItemCount returns 0 until setColorGroupList supplies items.
        this.mColorGroupList = new ArrayList();
    }

    public static Context getContext(ColorGroupHorizontalAdapter adapter) {
        return adapter.mContext;
    }

    public static String getSource(ColorGroupHorizontalAdapter adapter) {
        return adapter.mSource;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.mColorGroupList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ColorGroupHolder colorGroupHolder, int position) {
        ColorGroup colorGroup = this.mColorGroupList.get(position);
        // A new listener is created on each bind, so after recycling it always refers to the group
        // now at this position.
        colorGroupHolder.bind(colorGroup, position, getItemCount(), new AdapterClickListener(this, colorGroup, 0));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ColorGroupHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, because every row of this list uses the same holder layout.
        return ColorGroupHolder.create(this.mInflater, viewGroup);
    }

    /**
     * Copies the elements rather than keeping the caller's list, and a null argument makes addAll
     * throw; every visible row is then rebound.
     */
    public void setColorGroupList(List<ColorGroup> list) {
        this.mColorGroupList.clear();
        this.mColorGroupList.addAll(list);
        notifyDataSetChanged();
    }
}
