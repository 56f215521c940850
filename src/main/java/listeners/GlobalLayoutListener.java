/*
 * Keeps the owner and the observer it was registered on, because it must unregister from that
 * observer; only type 2 does anything.
 */
package listeners;

import android.view.ViewTreeObserver;

import com.bralerix.tortaren.TortaRenActivity;

/**
 * One-shot layout listener: type 2 shows the old theme creator's keyboard preview once the page has
 * been laid out (the preview needs its size), then removes itself.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Object owner;
    private final ViewTreeObserver observer;
    private final int type;

    public GlobalLayoutListener(Object owner, ViewTreeObserver observer, int type) {
        this.owner = owner;
        this.observer = observer;
        this.type = type;
    }

    @Override
    public void onGlobalLayout() {
        if (type == 2) {
            TortaRenActivity activity = (TortaRenActivity) owner;
            // A ViewTreeObserver can stop being alive, and removing a listener from a dead one
            // throws, so in that case the decor view's current observer is used.
            ViewTreeObserver vto = observer.isAlive() ? observer
                    : activity.getWindow().getDecorView().getViewTreeObserver();
            // Removed before the keyboard is shown, so later layout passes do not show it again.
            vto.removeOnGlobalLayoutListener(this);
            activity.showKeyboard();
        }
    }
}
