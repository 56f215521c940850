/*
 * Adapter for the management list of sticker groups. It implements ItemTouchHelperAdapter, so a
 * touch helper can ask whether drag or swipe is on and can report moves and dismissals. Edit mode
 * is read from the fragment on each call, so toggling it takes effect at the next bind or gesture.
 * groups is public and guarded by lock: changes happen inside the lock, while adapter
 * notifications and callbacks run after it is released. Moves and removals go out through the
 * update and remove callbacks.
 */
package com.bralerix.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bralerix.inputmethod.keyboard.Sticker2Callback;
import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.ui.adapter.ItemTouchHelperAdapter;
import com.bralerix.widget.AutoMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's sticker groups on the My tab. In edit mode a row is removed by its delete icon or a
 * swipe; otherwise rows are reordered by long-press drag. Default groups cannot be removed.
 */
public final class Sticker2GroupAdapter extends AutoMoreRecyclerView.Adapter<Sticker2GroupAdapter.Holder>
        implements ItemTouchHelperAdapter {
    /**
     * Any other code that touches groups should hold this lock, as onItemMove and onItemDismiss
     * do.
     */
    public final Object lock = new Object();
    public final List<Sticker2.StickerGroup> groups = new ArrayList<>();
    private final Sticker2ManagementFragment fragment;
    private final Sticker2Callback.StickerGroupRemoveCallback removeCallback;
    private final Sticker2Callback.StickerGroupUpdateCallback updateCallback;

    public Sticker2GroupAdapter(Sticker2ManagementFragment fragment, Context context,
                                Sticker2Callback.StickerGroupRemoveCallback removeCallback,
                                Sticker2Callback.StickerGroupUpdateCallback updateCallback) {
        this.fragment = fragment;
        this.removeCallback = removeCallback;
        this.updateCallback = updateCallback;
    }

    private boolean isEditing() {
        return Sticker2ManagementFragment.isEditMode(fragment);
    }

    @Override
    public int getNormalItemCount() {
        return groups.size();
    }

    @Override
    public Holder onCreateNormalViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_view_sticker2_management, parent, false));
    }

    @Override
    public void onBindNormalViewHolder(Holder holder, int position) {
        Sticker2.StickerGroup group = groups.get(position);
        holder.titleView.setText(group.name);
        // Groups whose key is in DEFAULT_KEEP_ITEM_KEY never show the delete icon, even in edit
        // mode.
        boolean removable = isEditing() && !Sticker2Manager.DEFAULT_KEEP_ITEM_KEY.contains(group.key);
        holder.actionView.setVisibility(removable ? View.VISIBLE : View.GONE);
        holder.actionView.setImageResource(R.drawable.ic_action_delete);
        // The position is read when the icon is tapped, so it is correct even after rows have been
        // moved or removed since binding.
        holder.actionView.setOnClickListener(v -> onItemDismiss(holder.getAdapterPosition()));
        Glide.with(holder.iconView.getContext()).load(group.icon)
                .apply(new RequestOptions().placeholder(R.color.item_default_background)
                        .error(R.color.item_default_background).fitCenter())
                .into(holder.iconView);
    }

    @Override
    public boolean onItemMove(RecyclerView.ViewHolder viewHolder, int from, int to) {
        synchronized (lock) {
            // Out-of-range indices are refused with false, and the list is left unchanged.
            if (from < 0 || to < 0 || from >= groups.size() || to >= groups.size()) {
                return false;
            }
            // Remove-then-insert shifts the rows in between: with [A, B, C], moving 0 to 2 gives
            // [B, C] and then [B, C, A].
            groups.add(to, groups.remove(from));
        }
        notifyItemMoved(from, to);
        if (updateCallback != null) {
            // Each successful move reports on its own; refused moves report nothing.
            updateCallback.onPositionUpdated();
        }
        return true;
    }

    @Override
    public boolean isItemMoveEnabled(RecyclerView.ViewHolder viewHolder) {
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Drag and swipe never overlap: long-press reorders only outside edit mode, and swipe
        // deletes only inside it.
        return !isEditing();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isEditing();
    }

    @Override
    public void onItemDismiss(int position) {
        Sticker2.StickerGroup removed;
        synchronized (lock) {
            if (position < 0 || position >= groups.size()) {
                return;
            }
            // The default-group check is repeated here because a swipe reaches this method without
            // passing through the icon's visibility check.
            if (Sticker2Manager.DEFAULT_KEEP_ITEM_KEY.contains(groups.get(position).key)) {
                removed = null;
            } else {
                removed = groups.remove(position);
            }
        }
        if (removed == null) {
            // A swiped default group is redrawn in place.
            notifyItemChanged(position);
            return;
        }
        // The callback receives the removed group rather than its position, since positions shift
        // after a removal.
        notifyItemRemoved(position);
        if (removeCallback != null) {
            removeCallback.onRemove(removed);
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final AppCompatTextView titleView;
        final AppCompatImageView iconView;
        final AppCompatImageView actionView;

        Holder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            iconView = itemView.findViewById(R.id.icon);
            // icon1 holds the delete action, shown only for removable groups in edit mode.
            actionView = itemView.findViewById(R.id.icon1);
        }
    }
}
