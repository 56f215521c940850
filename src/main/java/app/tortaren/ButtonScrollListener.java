/*
 * Forwards vertical scrolling of a RecyclerView to its ButtonFragment. Events with zero dy,
 * meaning horizontal-only scrolling, are ignored.
 */
package app.tortaren;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.tortaren.fragment.ButtonFragment;

public final class ButtonScrollListener extends RecyclerView.OnScrollListener {
    public final ButtonFragment fragment;

    public ButtonScrollListener(ButtonFragment privateThis) {
        this.fragment = privateThis;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy != 0) {
            fragment.onListScroll();
        }
    }
}
