/*
 * Forwards vertical scrolling of a RecyclerView to its SoundFragment. Events with zero dy, meaning
 * horizontal-only scrolling, are ignored.
 */
package app.tortaren;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.tortaren.fragment.SoundFragment;

public final class SoundScrollListener extends RecyclerView.OnScrollListener {
    public final SoundFragment fragment;

    public SoundScrollListener(SoundFragment privateThis) {
        this.fragment = privateThis;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy != 0) {
            fragment.onListScroll();
        }
    }
}
