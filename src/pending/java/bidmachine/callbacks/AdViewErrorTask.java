/*
 * Runnable that hands the held AdView and error to one of two static AdView methods: kind 0 picks
 * AdView.u and every other kind picks AdView.v.
 */
package bidmachine.callbacks;

import io.bidmachine.rendering.ad.view.AdView;

public final class AdViewErrorTask implements Runnable {
    public final io.bidmachine.rendering.model.Error error;
    public final int kind;
    public final AdView view;

    public AdViewErrorTask(AdView adView, io.bidmachine.rendering.model.Error error, int i) {
        this.kind = i;
        this.view = adView;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdView.u(this.view, this.error);
                return;
            default:
                AdView.v(this.view, this.error);
                return;
        }
    }
}
