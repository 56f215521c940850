/*
 * Backs a RecyclerView of theme thumbnails. The list is replaced as a whole through setThumbs,
 * each row is inflated and bound by SingleCategoryThumbHolder, and every bind attaches a new
 * CategoryThumbClickListener carrying the thumb and its position. onThumbClick turns a thumb back
 * into a Theme and opens the theme detail screen.
 */
package com.bralerix.ui.store.singlecategory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.ui.store.singlecategory.holder.SingleCategoryThumbHolder;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.ui.themes.detail.ThemeDetail;

import app.store.CategoryThumbClickListener;

import java.util.ArrayList;
import java.util.List;

public class SingleCategoryAdapter extends RecyclerView.Adapter<SingleCategoryThumbHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The adapter owns this list and never reassigns it; setThumbs copies into it, so later
     * changes to the caller's list do not change the rows.
     */
    private List<SingleCategoryThemeThumb> mThumbs;

    public SingleCategoryAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mThumbs = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mThumbs.size();
    }

    /**
     * Returns the live backing list, so edits made through it reach the RecyclerView only after a
     * notify call.
     */
    public List<SingleCategoryThemeThumb> getThumbs() {
        return mThumbs;
    }

    /**
     * Only the five fields copied here reach the detail screen; the string passed to newIntent
     * records which screen opened it.
     */
    public void onThumbClick(SingleCategoryThemeThumb thumb, int position) {
        Theme theme = new Theme();
        theme.download_url = thumb.getDownloadUrl();
        theme.preview = thumb.getCover();
        theme.key = thumb.getKey();
        theme.name = thumb.getName();
        theme.pkg_name = thumb.getPackageName();

        mContext.startActivity(ThemeDetail.newIntent(mContext, theme, "store_single_category"));
    }

    public void setThumbs(List<SingleCategoryThemeThumb> thumbs) {
        mThumbs.clear();
        mThumbs.addAll(thumbs);
        // The whole list is refreshed because no per-item diff is computed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SingleCategoryThumbHolder holder, int position) {
        SingleCategoryThemeThumb thumb = mThumbs.get(position);
        holder.bind(thumb, position, new CategoryThumbClickListener(this, thumb, position, 0));
    }

    @Override
    public SingleCategoryThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SingleCategoryThumbHolder.create(mInflater, parent);
    }
}
