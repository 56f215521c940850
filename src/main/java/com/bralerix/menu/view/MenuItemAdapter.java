/*
 * Shows menu items in a RecyclerView, where every position uses the same view type and the same
 * card layout. onCreateViewHolder inflates the card and gives it the adapter's parentView.
 * onBindViewHolder empties the card, asks the Item at that position to build its own view with the
 * inflater field, attaches that view centered, and calls onShow. The public inflater, parentView
 * and items fields are only read here and never set. getItemCount reads the size of items
 * directly, so the list has to exist before the first layout pass.
 */
package com.bralerix.menu.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.browser.browseractions.TargetClickListener;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.menu.view.menu.item.Item;
import com.bralerix.plugin.R;
import com.bralerix.widget.RatioFrameLayout;

import java.util.ArrayList;

public final class MenuItemAdapter extends RecyclerView.Adapter {

    public LayoutInflater inflater;

    public View parentView;
    /**
     * A raw list: each element is cast to Item when it is bound.
     */
    public ArrayList items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other class, and cards whose root is not a RatioFrameLayout, are left
        // unbound and keep whatever they showed before.
        if (holder instanceof MenuItemViewHolder) {
            final MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;
            // A non-Item element in items fails at this cast with a ClassCastException.
            final Item menuItem = (Item) items.get(position);
            if (menuItemViewHolder.itemView instanceof RatioFrameLayout) {
                RatioFrameLayout layout = (RatioFrameLayout) menuItemViewHolder.itemView;
                layout.setRatio(0);
                int spacing = menuItemViewHolder.itemView.getResources()
                        .getDimensionPixelSize(R.dimen.menu_item_spacing_new);
                layout.setPadding(0, spacing, 0, spacing);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                // A recycled card still holds the previous item's view, so it is emptied first;
                // without this step, views from earlier items would pile up in the card.
                layout.removeAllViews();
                View root = menuItem.onInitView(inflater);
                layout.addView(root, params);
                menuItem.onShow();
                // click listener bound to this item
                layout.setOnClickListener(new TargetClickListener(menuItem, 5));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This local inflater shadows the field; only onBindViewHolder uses the field's inflater.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // 4096 is the only value getItemViewType returns, and default handles any other value
            // the same way.
            case 4096:
            default:
                MenuItemViewHolder menuItemViewHolder = new MenuItemViewHolder(inflater.inflate(R.layout.layout_card, parent, false));
                menuItemViewHolder.itemView.setVisibility(View.VISIBLE);
                // The holder copies parentView when it is created, so setting the field later does
                // not change holders that already exist.
                menuItemViewHolder.parentView = parentView;
                return menuItemViewHolder;

        }
    }

    @Override
    public int getItemViewType(int position) {
        return 4096;
    }

}
