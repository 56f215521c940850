/*
 * Re-enables the layout's close button when run and does nothing if the button is null.
 * CloseableLayout posts it after a close so taps work again once the pressed-state delay passes.
 */
package app;

public final class ButtonReenableRunnable implements Runnable {
    public final CloseableLayout layout;

    public ButtonReenableRunnable(CloseableLayout closeableLayout) {
        this.layout = closeableLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CloseableLayout closeableLayout = this.layout;
        if (CloseableLayout.getCloseButton(closeableLayout) != null) {
            CloseableLayout.getCloseButton(closeableLayout).setEnabled(true);
        }
    }
}
