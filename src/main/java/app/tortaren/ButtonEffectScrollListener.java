/*
 * Forwards vertical scrolling of a RecyclerView to its ButtonEffectFragment. Events where dy is
 * zero, meaning horizontal-only scrolling, are ignored.
 */
package app.tortaren;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.tortaren.fragment.ButtonEffectFragment;

public final class ButtonEffectScrollListener extends RecyclerView.OnScrollListener {
    public final ButtonEffectFragment fragment;

    public ButtonEffectScrollListener(ButtonEffectFragment privateThis) {
        this.fragment = privateThis;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy != 0) {
            fragment.onListScroll();
        }
    }
}
