/*
 * Shared click routing for adapters: onHolderClick drops the click when the holder or listener is
 * null, or when the holder has no position in its adapter.
 */
package base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter of several view types whose item clicks go to an {@link OnMultipleItemHolderClickListener}.
 */
public abstract class BaseMultipleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Passes a click on the holder's view to the listener, unless the holder has left the list. */
    public static void onHolderClick(RecyclerView.ViewHolder holder, OnMultipleItemHolderClickListener listener, View view) {
        if (holder == null || listener == null) {
            return;
        }
        // NO_POSITION comes back while the holder is being removed or its position cannot yet be
        // worked out, so no click is reported with a wrong position.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            listener.onItemHolderClick(holder, position, view);
        }
    }
}
