/*
 * Adds only a public parentView field to the ViewHolder; it stays null until whoever binds the
 * card sets it.
 */
package com.bralerix.menu.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A card of the keyboard menu's grid; it knows the menu view it sits in. */
public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
    public View parentView;

    public MenuItemViewHolder(View itemView) {
        super(itemView);
    }
}
