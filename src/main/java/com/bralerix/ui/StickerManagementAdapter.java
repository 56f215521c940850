/*
 * Backs the sticker-group management list and applies its edits to items. Rows can be reordered by
 * long-press drag while mSwipeEnabled is false. While it is true, rows can be swiped away or
 * deleted through their action button. Every move or removal updates items, notifies the
 * RecyclerView and passes the list to the activity's onUpdated, and removed groups are also
 * collected in removedItems. Groups whose key is in Sticker2Manager.DEFAULT_KEEP_ITEM_KEY are
 * never removed by a swipe.
 */
package com.bralerix.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.ui.adapter.ItemTouchHelperAdapter;
import com.bralerix.utils.app.LogUtils;
import com.bralerix.widget.AutoMoreRecyclerView;

import java.util.ArrayList;

public final class StickerManagementAdapter extends AutoMoreRecyclerView.Adapter implements ItemTouchHelperAdapter {
    public final Sticker2ManagementActivity mCallBack;
    /**
     * Guards items and removedItems during removals.
     */
    public final Object lock = new Object();

    public boolean mSwipeEnabled = false;
    public final ArrayList items = new ArrayList<>();
    public final ArrayList removedItems = new ArrayList<>();

    public StickerManagementAdapter(Sticker2ManagementActivity activity,
            Sticker2ManagementActivity callBack) {
        this.mCallBack = callBack;
    }

    public void removeItem(Sticker2.StickerGroup data, int position) {
        synchronized (lock) {
            // Out-of-range positions, such as RecyclerView.NO_POSITION (-1), are ignored.
            if (position < 0 || position >= items.size()) {
                return;
            }

            removedItems.add(data);
            items.remove(position);
        }
        notifyItemRemoved(position);
        if (mCallBack != null) {
            mCallBack.onUpdated(items);
        }
    }

    @Override
    public int getNormalItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_view_sticker2_management, parent, false);
        return new StickerManagementViewHolder(view);
    }

    @Override
    public void onBindNormalViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StickerManagementViewHolder) {
            StickerManagementViewHolder viewHolder = (StickerManagementViewHolder) holder;
            Sticker2.StickerGroup data = (Sticker2.StickerGroup) items.get(position);
            viewHolder.bind(data, mSwipeEnabled, this);
        }
    }

    @Override
    public boolean onItemMove(
            @NonNull RecyclerView.ViewHolder fromViewHolder,
            int fromPosition,
            int toPosition) {
        if (LogUtils.verbose("Sticker2M")) {
            Log.v("Sticker2M", "onItemMove");
        }
        final ArrayList group = items;
        // For items A,B,C,D, moving 1 to 3 removes B and then inserts it at 3, giving A,C,D,B.
        // Moving 3 to 1 inserts D at 1 first, so the old copy shifts to index 4 and is removed
        // from there, giving A,D,B,C.
        final Sticker2.StickerGroup picked = (Sticker2.StickerGroup) group.get(fromPosition);

        if(fromPosition < toPosition) {
            group.remove(fromPosition);
            group.add(toPosition, picked);
        }
        else {
            group.add(toPosition, picked);
            group.remove(fromPosition + 1);
        }

        notifyItemMoved(fromPosition, toPosition);

        if (mCallBack != null) {
            mCallBack.onUpdated(group);
        }

        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drag and swipe are exclusive: long-press drag is on exactly when swiping is off.
        return !mSwipeEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return mSwipeEnabled;
    }

    @Override public boolean isItemMoveEnabled(@NonNull RecyclerView.ViewHolder fromViewHolder) {
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        synchronized (lock) {
            if (position < 0 || position >= items.size()) {
                return;
            }
            Sticker2.StickerGroup data = (Sticker2.StickerGroup) items.get(position);
            if (Sticker2Manager.DEFAULT_KEEP_ITEM_KEY.contains(data.key)) {
                // A protected group stays in items, and the whole list is redrawn instead of the
                // row being removed.
                notifyDataSetChanged();
            } else {
                // removeItem takes the same lock again, and Java monitors are reentrant, so this
                // nested acquisition does not block.
                removeItem(data, position);
            }
        }
    }
}
