/*
 * Feeds a RecyclerView from a list of ThreeDimenThumb items that the adapter owns. Each row is
 * inflated through ThreeDimenThumbHolder.create and bound with a fresh CategoryThumbClickListener
 * built from this adapter, the item, its position and 1. setThumbs swaps the whole list, and
 * onThumbClick turns one thumb into a Theme and opens ThemeDetail for it.
 */
package com.bralerix.ui.store.threedimen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.store.CategoryThumbClickListener;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.plugin.R;
import com.bralerix.ui.store.threedimen.holder.ThreeDimenThumbHolder;
import com.bralerix.ui.store.threedimen.model.ThreeDimenThumb;
import com.bralerix.ui.themes.detail.ThemeDetail;

import java.util.ArrayList;
import java.util.List;

public class ThreeDimenCategoryAdapter extends RecyclerView.Adapter<ThreeDimenThumbHolder> {

    private LayoutInflater mInflater;
    /**
     * Created once in the constructor and never reassigned; setThumbs refills this same list, so
     * getThumbs hands out the live backing list rather than a snapshot.
     */
    private List<ThreeDimenThumb> mThumbs;
    private Context mContext;

    public ThreeDimenCategoryAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mThumbs = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mThumbs.size();
    }

    public List<ThreeDimenThumb> getThumbs() {
        return mThumbs;
    }

    /**
     * Only five fields are copied into the new Theme and the rest keep their defaults; the detail
     * screen also gets the fixed source tag store_3d, the branded category title and the row
     * position.
     */
    public void onThumbClick(ThreeDimenThumb threeDimenThumb, int position) {
        Theme theme = new Theme();
        theme.download_url = threeDimenThumb.getDownloadUrl();
        theme.preview = threeDimenThumb.getCover();
        theme.key = threeDimenThumb.getKey();
        theme.name = threeDimenThumb.getName();
        theme.pkg_name = threeDimenThumb.getPackageName();
        mContext.startActivity(ThemeDetail.newIntent(mContext,
                theme,
                "store_3d",
                mContext.getString(R.string.title_category_branded),
                position,
                true
        ));
    }

    public void setThumbs(List<ThreeDimenThumb> data) {
        // Clearing comes first, so passing back the list obtained from getThumbs leaves the
        // adapter empty, and a null argument makes addAll throw.
        mThumbs.clear();
        mThumbs.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ThreeDimenThumbHolder holder, int position) {
        holder.bind(mThumbs.get(position), position,
                new CategoryThumbClickListener(this,
                        mThumbs.get(position),
                        position,
                        1));
    }

    @Override
    public ThreeDimenThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ThreeDimenThumbHolder.create(mInflater, parent);
    }
}
