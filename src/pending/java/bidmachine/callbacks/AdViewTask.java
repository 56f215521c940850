package bidmachine.callbacks;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.j_2;
import io.bidmachine.rendering.internal.v_2;
import io.bidmachine.rendering.internal.view.f_2;

/**
 * Implements j_2 for an AdView and an f_2 callback: run passes this task to c_2.b, onRun hands
 * view and callback to AdView.n for kind 0 or AdView.t otherwise, and onThrows passes this task
 * and the throwable to v_2.a.
 */
public final class AdViewTask implements j_2 {
    public final f_2 callback;
    public final int kind;
    public final AdView view;

    public AdViewTask(AdView view, f_2 callback, int i) {
        this.kind = i;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onRun() {
        switch (this.kind) {
            case 0:
                AdView.n(this.view, this.callback);
                return;
            default:
                AdView.t(this.view, this.callback);
                return;
        }
    }

    @Override
    public final void onThrows(Throwable th) {
        // The switch has only a default branch, so kind does not change the outcome.
        switch (this.kind) {
            default:
                v_2.a(this, th);
                return;
        }
    }

    @Override
    public final void run() {
        // As in onThrows, every kind takes the same path.
        switch (this.kind) {
            default:
                io.bidmachine.rendering.utils.c_2.b(this);
                return;
        }
    }
}
