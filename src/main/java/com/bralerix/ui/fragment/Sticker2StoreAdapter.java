/*
 * Binds sticker store groups to rows showing the name, a rounded icon and an action icon that
 * depends on whether the group's key is in the local set. mDataList holds the rows in order and
 * mLocalSet holds keys of groups already local. The add, clear and set methods change them under
 * mObject and then refresh every row. Each bind gives the view holder the callback, the group and
 * the local flag, and the holder handles clicks on the row and on the action icon.
 */
package com.bralerix.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bralerix.inputmethod.keyboard.ui.util.RoundedCornersTransformation;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.ui.listener.Sticker2StoreItemCallback;
import com.bralerix.utils.app.BitmapUtils;
import com.bralerix.utils.app.DensityUtil;
import com.bralerix.widget.AutoMoreRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * sticker 2.0 store界面适配器
 */

public class Sticker2StoreAdapter extends AutoMoreRecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Lock taken by the methods that change mDataList or mLocalSet.
     */
    protected final Object mObject = new Object();
    protected Sticker2StoreItemCallback mCallback;
    protected List<Sticker2.StickerGroup> mDataList = new ArrayList<>();
    /**
     * Stores keys rather than groups, so any group object with a matching key counts as local.
     */
    protected Set<String> mLocalSet;
    protected Drawable mDefaultBackground;
    /**
     * Only stored and returned here, through the getter and setter.
     */
    protected boolean mIsFromOptimazied = false;

    public Sticker2StoreAdapter(@NonNull Context context, @NonNull Sticker2StoreItemCallback callback) {
        mCallback = callback;
        mLocalSet = new HashSet<>();
        int color = ContextCompat.getColor(context, R.color.text_color_secondary);
        mDefaultBackground = BitmapUtils.getColoredDrawable(context, R.drawable.keyboard_sticker_default, color);
    }

    /**
     * Appends without removing existing rows; a caller that wants to replace the rows calls clear
     * first.
     */
    public void addAll(Collection<Sticker2.StickerGroup> groupCollection) {
        synchronized (mObject) {
            mDataList.addAll(groupCollection);
            notifyDataSetChanged();
        }
    }

    /**
     * Adding a key already present leaves the set unchanged but still refreshes all rows.
     */
    public void addLocal(Sticker2.StickerGroup group) {
        synchronized (mObject) {
            mLocalSet.add(group.key);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        synchronized (mObject) {
            mDataList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getNormalItemCount() {
        return mDataList.size();
    }

    public boolean isContains(String groupKey) {
        return mLocalSet.contains(groupKey);
    }

    public boolean isFromOptimazied() {
        return mIsFromOptimazied;
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Sticker2GroupViewHolder) {
            Sticker2.StickerGroup group = mDataList.get(position);
            Sticker2GroupViewHolder groupHolder = (Sticker2GroupViewHolder) holder;
            // The local state is looked up at bind time, so addLocal, removeLocal and setLocal
            // take effect on the refresh that follows them.
            boolean isLocal = mLocalSet.contains(group.key);
            groupHolder.callback = mCallback;
            groupHolder.group = group;
            groupHolder.isLocal = isLocal;
            groupHolder.nameView.setText(group.name);
            AppCompatImageView actionView = groupHolder.actionView;
            // Local groups show a check tinted with the disabled color; others show a plus tinted
            // with the accent color. The drawable is wrapped so the tint can be applied.
            if (isLocal) {
                actionView.setImageResource(R.drawable.ic_generic_check);
                Drawable drawable = DrawableCompat.wrap(actionView.getDrawable());
                DrawableCompat.setTint(drawable,
                        ContextCompat.getColor(groupHolder.itemView.getContext(), R.color.text_color_disabled));
                actionView.setImageDrawable(drawable);
            } else {
                actionView.setImageResource(R.drawable.ic_generic_plus_circle_dark);
                Drawable drawable = DrawableCompat.wrap(actionView.getDrawable());
                DrawableCompat.setTint(drawable, actionView.getContext().getResources().getColor(R.color.accent_color));
                actionView.setImageDrawable(drawable);
            }
            // The holder listens to both the action icon and the whole row, using the callback,
            // group and isLocal fields set above.
            actionView.setOnClickListener(groupHolder);
            AppCompatImageView iconView = groupHolder.iconView;
            // A background color stands in while loading and on error. The icon is fit-centered,
            // then given corners of 4 dp converted to pixels, and cross-fades in.
            Glide.with(iconView.getContext()).load(group.icon)
                    .apply(new RequestOptions().placeholder(R.color.item_default_background)
                            .error(R.color.item_default_background).fitCenter()
                            .transforms(new FitCenter(),
                                    new RoundedCornersTransformation(groupHolder.itemView.getContext(),
                                            DensityUtil.dp2px(iconView.getContext(), 4.0f), 0)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iconView);
            groupHolder.itemView.setOnClickListener(groupHolder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_view_sticker2_store, parent, false);
        return new Sticker2GroupViewHolder(view);
    }

    public void removeLocal(Sticker2.StickerGroup group) {
        synchronized (mObject) {
            mLocalSet.remove(group.key);
        }
        notifyDataSetChanged();
    }

    public void setIsFromOptimazied(boolean isFromOptimazied) {
        mIsFromOptimazied = isFromOptimazied;
    }

    /**
     * Replaces the whole set; an empty list removes every local mark.
     */
    public void setLocal(List<Sticker2.StickerGroup> groups) {
        synchronized (mObject) {
            mLocalSet.clear();
            for (Sticker2.StickerGroup group : groups) {
                mLocalSet.add(group.key);
            }
        }
        notifyDataSetChanged();
    }
}
