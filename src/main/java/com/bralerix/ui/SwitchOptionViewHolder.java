/*
 * Binds one developer-option row to its item. Flipping the switch updates the item's checked flag
 * and writes the new value under the item's value key, in that order. The item's own listener is
 * told last, so it already sees the stored value.
 */
package com.bralerix.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;
import com.bralerix.utils.app.DeveloperOptionsUtils;

/**
 * Switch row of the developer options: a toggle stores the item's flag (under item.value) and
 * then tells the item's listener.
 */
public final class SwitchOptionViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
    public DeveloperOptionsItem item;
    public final TextView titleView;
    public final SwitchCompat switchView;

    public SwitchOptionViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.text_title);
        switchView = itemView.findViewById(R.id.switchWidget);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Returns early when no item is bound yet, or when the switch already matches the item.
        // Setting the switch to the item's own state during binding therefore writes nothing and
        // fires no listener.
        if (item == null || item.checked == isChecked) {
            return;
        }
        item.checked = isChecked;
        DeveloperOptionsUtils.writeValue(buttonView.getContext(), item.value, isChecked);
        if (item.checkedChangeListener != null) {
            item.checkedChangeListener.onCheckedChanged(item, isChecked);
        }
    }
}
