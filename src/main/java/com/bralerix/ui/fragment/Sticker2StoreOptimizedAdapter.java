/*
 * Binds sticker store rows using the popular-item layout. The data list mDataList, the key set
 * mLocalSet and the callback all come from Sticker2StoreAdapter, and the fragment keeps mLocalSet
 * current through addLocal and setLocal. Each bind fills a StickerViewHolder, and that same holder
 * handles clicks on both the row and its action button. Every bind also gives the row a new
 * horizontal preview adapter for its group.
 */
package com.bralerix.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.ui.listener.Sticker2StoreItemCallback;
import com.bralerix.utils.app.DensityUtil;

public class Sticker2StoreOptimizedAdapter extends Sticker2StoreAdapter {

    public Sticker2StoreOptimizedAdapter(@NonNull Context context, @NonNull Sticker2StoreItemCallback callback) {
        super(context, callback);
    }

    @Override
    public void addLocal(Sticker2.StickerGroup data) {
        // Only delegates; added or locked rows behave as in the base adapter.
        super.addLocal(data);
    }

    @Override
    public int getNormalItemViewType(int position) {
        return super.getNormalItemViewType(position);
    }

    @Override
    public int getLoadMoreLayout() {
        // Layout for the load-more footer shown while the next page loads.
        return R.layout.sticker2_store_optimized_load_more_progress;
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder normalViewHolder, final int position) {
        // Holders of any other type are left untouched.
        if (!(normalViewHolder instanceof StickerViewHolder)) {
            return;
        }
        int realPos = getRealDataPosition(position);
        final Sticker2.StickerGroup data = mDataList.get(realPos);
        // A row counts as added when its group key is in mLocalSet.
        boolean added = mLocalSet.contains(data.key);
        final StickerViewHolder holder = (StickerViewHolder)normalViewHolder;
        // When isFromOptimazied() is true the name is drawn gray; the color is not reset when it
        // is false.
        boolean isUnlockPopularSticker = isFromOptimazied();
        // The holder keeps the callback, the group and the added flag, so its click handling works
        // on the row now bound to it, even after recycling.
        holder.callback = mCallback;
        holder.group = data;
        holder.added = added;

        String name = data.name;
        holder.nameView.setText(name);

        // Set sticker type display
        AppCompatTextView nameView = holder.nameView;
        // GIF groups get an icon left of the name with a 5 dp gap. Other groups have the icon and
        // padding cleared, because recycled holders may still carry them.
        if (data.isGifType()) {
            nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gifsticker, 0, 0, 0);
            nameView.setCompoundDrawablePadding(DensityUtil.dp2px(holder.itemView.getContext(), 5f));
        } else {
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            nameView.setCompoundDrawablePadding(0);
        }

        if (isUnlockPopularSticker) {
            nameView.setTextColor(Color.parseColor("#777777"));
        }
        AppCompatTextView actionView = holder.actionView;
        // The button reads "Added" for saved groups, the unlock text for locked ones, and "Add"
        // otherwise, each with a matching background.
        if (added) {
            actionView.setText("Added");
            actionView.setBackgroundResource(R.drawable.sticker2_store_added_btn_bg);
        } else {
            if (data.needLock()) {
                actionView.setText(R.string.sticker2_action_unlock_title);
            } else {
                actionView.setText("Add");
            }
            actionView.setBackgroundDrawable(actionView.getContext().getResources().getDrawable(R.drawable.sticker2_store_add_btn_bg));
        }
        actionView.setOnClickListener(holder);

        RecyclerView previewList = holder.previewList;
        // The preview list may be missing from the layout; when present, it gets a new adapter and
        // layout manager on every bind.
        if (previewList != null) {
            StickerItemListener stickerItemListener = new StickerItemListener(holder);
            StickerPreviewAdapter stickerPreviewAdapter = new StickerPreviewAdapter();
            stickerPreviewAdapter.stickerGroup = data;
            stickerPreviewAdapter.listener = stickerItemListener;
            Context context = actionView.getContext();
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            previewList.setLayoutManager(manager);
            previewList.setAdapter(stickerPreviewAdapter);
        }
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new StickerViewHolder(inflater.inflate(R.layout.item_view_sticker2_list_popular, parent, false));
    }

    private int getRealDataPosition(int position) {
        // Positions map one to one, so the adapter position is used directly as the index into
        // mDataList.
        return position;
    }
}
