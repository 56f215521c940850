/*
 * Callback for item clicks, given the clicked holder, its position and a view.
 */
package base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when an item of a {@link BaseMultipleAdapter} is clicked, with its holder and position.
 */
public interface OnMultipleItemHolderClickListener {
    void onItemHolderClick(RecyclerView.ViewHolder holder, int position, View view);
}
