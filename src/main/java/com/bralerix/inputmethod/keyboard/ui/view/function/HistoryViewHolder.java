/*
 * Holds the five child views of one search-history row. FunctionSearchHistoryAdapter sets them in
 * onCreateViewHolder, and they are null until then.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView copyIcon;
    public LinearLayout historyContent;
    public ImageView historyIcon;
    public TextView historyText;
    public ImageView removeIcon;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
