/*
 * Shows sticker bar models as icon items in a RecyclerView. setStickerBarModelList diffs the
 * adapter's own copy against a new list through DiffCallback and then replaces the copy. Binding
 * loads each icon with Glide and attaches a StickerBarItemClickListener for that model. The click
 * listener is held only through a WeakReference, so the adapter does not keep it alive.
 */
package com.bralerix.stickerbar;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.graph.MiscHelpers;
import com.bralerix.plugin.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import viewholder.StickerBarViewHolder;

public class StickerBarAdapter extends RecyclerView.Adapter<StickerBarViewHolder> {

    private WeakReference<OnItemClickListener> mListener;
    private List<StickerBarModel> mStickerBarModelList;

    // Accessor used by the item click listener.
    public static WeakReference getListenerReference(StickerBarAdapter stickerBarAdapter) {
        return stickerBarAdapter.mListener;
    }

    public int getItemCount() {
        List<StickerBarModel> list = this.mStickerBarModelList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public StickerBarViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StickerBarViewHolder(MiscHelpers.inflate(viewGroup, R.layout.adapter_sticker_bar, viewGroup, false));
    }

    /**
     * A null argument is ignored, so any earlier listener stays set.
     */
    public void setListener(OnItemClickListener onItemClickListener) {
        if (onItemClickListener != null) {
            this.mListener = new WeakReference<>(onItemClickListener);
        }
    }

    public void setStickerBarModelList(List<StickerBarModel> list) {
        if (this.mStickerBarModelList == null) {
            this.mStickerBarModelList = new ArrayList();
        }
        // The diff runs while the adapter's list still holds the old contents. Copying the
        // elements afterward means later changes to the caller's list do not affect the adapter.
        DiffCallback.notifyDataSetChanged(this, this.mStickerBarModelList, list);
        this.mStickerBarModelList.clear();
        this.mStickerBarModelList.addAll(list);
    }

    public void onBindViewHolder(StickerBarViewHolder stickerBarViewHolder, int i) {
        StickerBarModel stickerBarModel = this.mStickerBarModelList.get(i);
        // A null model or an empty icon makes no image request.
        if (stickerBarModel != null && !TextUtils.isEmpty(stickerBarModel.getIcon())) {
            RequestOptions requestOptions = new RequestOptions();
            // The same color serves as both placeholder and error image, and ALL caches the
            // original and the transformed image on disk.
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.item_default_background).error(R.color.item_default_background);
            Glide.with(stickerBarViewHolder.itemView.getContext()).load(stickerBarModel.getIcon()).apply(requestOptions).into(stickerBarViewHolder.icon);
        }
        // A click listener is set for every position, including one whose model is null.
        stickerBarViewHolder.itemView.setOnClickListener(new StickerBarItemClickListener(this, stickerBarModel));
    }

    public interface OnItemClickListener {
        void onItemClick(StickerBarModel stickerBarModel);
    }
}
