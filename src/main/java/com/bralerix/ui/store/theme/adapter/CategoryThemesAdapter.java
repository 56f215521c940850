/*
 * Shows a flat list of theme thumbnails in a RecyclerView and opens a theme's detail screen on
 * request. getItemViewType types each entry in mDatas, onCreateViewHolder builds the holder and
 * onBindViewHolder fills it, giving every ThemeThumbHolder a ThemeThumbClickListener made from
 * this adapter, the thumb and its position. onThumbClick copies a thumb's fields into an Item and
 * starts ThemeDetail with it. setDatas replaces the whole list and redraws.
 */
package com.bralerix.ui.store.theme.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kika.kikaguide.moduleBussiness.theme.model.ThemeThumb;
import com.bralerix.model.app.Item;
import com.bralerix.ui.store.theme.holder.ThemeThumbHolder;
import com.bralerix.ui.themes.detail.ThemeDetail;

import gc.ThemeThumbClickListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryThemesAdapter extends RecyclerView.Adapter {
    public static final int THEME_THUMB = 0;
    public static final int NOT_SUPPORT = 3;

    private Context mContext;
    private LayoutInflater mInflater;
    private String mSource;
    /**
     * Raw list owned by the adapter; setDatas copies elements into it, so later changes to the
     * caller's list do not reach the grid.
     */
    private List mDatas = new ArrayList < > ();

    public CategoryThemesAdapter(Context context, String source) {
        mContext = context;
        mSource = source;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case THEME_THUMB:
                return ThemeThumbHolder.create(mInflater, parent);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The switch repeats getItemViewType for this position, so both casts below only run on
        // entries that really are ThemeThumb.
        Object data = mDatas.get(position);
        switch (getItemViewType(position)) {
            case THEME_THUMB:
                ((ThemeThumbHolder) holder).bind((ThemeThumb) data, position, new ThemeThumbClickListener(this, (ThemeThumb) data, position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the entry's runtime class, so anything else placed in mDatas
        // reports NOT_SUPPORT.
        if (mDatas.get(position) instanceof ThemeThumb) {
            return THEME_THUMB;
        }

        return NOT_SUPPORT;
    }

    public void onThumbClick(View view, ThemeThumb themeThumb, int position) {
        Item item = new Item();
        item.downloadUrl = themeThumb.getDownloadUrl();
        item.image = themeThumb.getCover();
        item.key = themeThumb.getKey();
        item.name = themeThumb.getName();
        item.pkgName = themeThumb.getPackageName();
        // The source string falls back per thumb: an adapter built with null or "" passes each
        // thumb's own report source, while one built with "theme_online" passes that for every
        // thumb.
        Intent intent = ThemeDetail.newIntent(mContext, item, TextUtils.isEmpty(mSource) ? themeThumb.getReportSource() : mSource, themeThumb.getCategory(), position, null);
        mContext.startActivity(intent);
    }

    public void setDatas(List datas) {
        // Clearing first makes this a full replace, so an empty list empties the grid;
        // notifyDataSetChanged then rebinds every row.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
}
