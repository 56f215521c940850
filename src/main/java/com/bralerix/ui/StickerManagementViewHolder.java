/*
 * Shows one sticker group in the management list: its name, its icon loaded with Glide, and an
 * action icon. The adapter passes its swipe flag in as selectionMode. In that mode the action icon
 * is a delete button that removes the group through the adapter, except for groups whose key is in
 * DEFAULT_KEEP_ITEM_KEY, whose icon is hidden. Outside that mode the action icon shows a different
 * drawable and clicks do nothing.
 */
package com.bralerix.ui;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.common.R;
import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.utils.app.LogUtils;

public final class StickerManagementViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppCompatTextView titleView;
    public final AppCompatImageView iconView;
    public final AppCompatImageView actionView;

    public boolean selectionMode;
    public Sticker2.StickerGroup group;
    public StickerManagementAdapter adapter;

    public StickerManagementViewHolder(View itemView) {
        super(itemView);
        // Title and icon ids come from com.common.R, while the action icon id comes from the
        // plugin's R.
        titleView = itemView.findViewById(R.id.title);
        iconView = itemView.findViewById(R.id.icon);
        actionView = itemView.findViewById(com.bralerix.plugin.R.id.icon1);
    }

    public void bind(Sticker2.StickerGroup group, boolean selectionMode, StickerManagementAdapter adapter) {
        if (LogUtils.verbose("Sticker2M")) {
            Log.v("Sticker2M", "viewHolder.bind");
        }
        this.selectionMode = selectionMode;
        this.adapter = adapter;
        this.group = group;
        titleView.setText(group.name);

        if (selectionMode) {
            if (Sticker2Manager.DEFAULT_KEEP_ITEM_KEY.contains(group.key)) {
                actionView.setVisibility(View.GONE);
            } else {
                actionView.setVisibility(View.VISIBLE);
                actionView.setImageResource(com.bralerix.plugin.R.drawable.ic_action_delete);
            }
        } else {
            actionView.setVisibility(View.VISIBLE);
            actionView.setImageResource(com.bralerix.plugin.R.drawable.menu_mine_point);
        }
        // The tint is applied after the image resource is chosen, because setImageResource
        // replaces the drawable.
        Drawable actionViewDrawable = DrawableCompat.wrap(actionView.getDrawable());
        DrawableCompat.setTint(actionViewDrawable, ContextCompat.getColor(itemView.getContext(), com.bralerix.plugin.R.color.text_color_disabled));
        actionView.setOnClickListener(this);

        // The default background colour is shown while loading and when loading fails, and
        // fitCenter scales the image inside the view.
        RequestBuilder<Drawable> request = Glide.with(iconView.getContext()).load(group.icon)
                .apply(new RequestOptions()
                .placeholder(com.bralerix.plugin.R.color.item_default_background)
                .error(com.bralerix.plugin.R.color.item_default_background)
                .fitCenter());
        request.transition(DrawableTransitionOptions.withCrossFade()).into(iconView);
    }

    @Override
    public void onClick(View v) {
        if (selectionMode) {
            if (Sticker2Manager.DEFAULT_KEEP_ITEM_KEY.contains(group.key)) {
                return;
            }
            // getAdapterPosition is read at click time, so it reflects later moves. It can return
            // NO_POSITION (-1), which removeItem's range check ignores.
            adapter.removeItem(group, getAdapterPosition());
        }
    }
}
