/*
 * Runnable that, when run, passes the held AdView to one of seven static AdView methods chosen by
 * kind; kinds 0 to 5 each map to one method.
 */
package bidmachine.callbacks;

import io.bidmachine.rendering.ad.view.AdView;

public final class AdViewActionTask implements Runnable {
    public final int kind;
    public final AdView view;

    public AdViewActionTask(AdView adView, int i) {
        this.kind = i;
        this.view = adView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdView.s(this.view);
                return;
            case 1:
                AdView.p(this.view);
                return;
            case 2:
                AdView.l(this.view);
                return;
            case 3:
                AdView.r(this.view);
                return;
            case 4:
                AdView.q(this.view);
                return;
            case 5:
                AdView.o(this.view);
                return;
            // Kind 6 and any other value outside 0 to 5, including negatives, end up here.
            default:
                AdView.k(this.view);
                return;
        }
    }
}
