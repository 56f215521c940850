/*
 * Feeds the developer-options list: each DeveloperOptionsItem in items becomes one row, and its
 * itemType picks the layout. Type 0 builds a switch row whose holder receives the item and listens
 * for checked changes. Type 1 builds a text row that passes taps to an OptionItemClickListener for
 * that item and position. Items are appended with addItem, so rows appear in insertion order.
 */
package com.bralerix.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;

import java.util.ArrayList;

public final class DeveloperOptionsAdapter extends RecyclerView.Adapter {

    public final ArrayList<DeveloperOptionsItem> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.view_item_developer_options_switch, parent, false);
            return new SwitchOptionViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.view_item_developer_options_text, parent, false);
            return new TextViewHolder(view);
        }
        // Any itemType other than 0 or 1 reaches here and yields no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        DeveloperOptionsItem item = items.get(position);
        if (viewHolder instanceof SwitchOptionViewHolder) {
            SwitchOptionViewHolder switchHolder = (SwitchOptionViewHolder) viewHolder;
            // The holder gets the bound item before it is registered as the switch's
            // checked-change listener.
            switchHolder.item = item;
            switchHolder.titleView.setText(item.key);
            SwitchCompat switchView = switchHolder.switchView;
            switchView.setChecked(item.checked);
            switchView.setOnCheckedChangeListener(switchHolder);
        } else if (viewHolder instanceof TextViewHolder) {
            TextView titleView = ((TextViewHolder) viewHolder).textView;
            titleView.setText(item.key);
            // Rows whose item has no optionClickListener get no click listener attached here.
            if (item.optionClickListener != null) {
                titleView.setOnClickListener(new OptionItemClickListener(item, position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type returned here is the viewType later passed to onCreateViewHolder.
        DeveloperOptionsItem item = items.get(position);
        return item.itemType;
    }

    public void addItem(DeveloperOptionsItem item) {
        items.add(item);
    }
}
