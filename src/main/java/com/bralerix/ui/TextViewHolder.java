/*
 * View holder whose item view is itself a TextView, exposed as textView.
 */
package com.bralerix.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TextViewHolder(final View itemView) {
        super(itemView);
        // The cast throws if the view passed in is not a TextView.
        textView = (TextView) itemView;
    }
}
