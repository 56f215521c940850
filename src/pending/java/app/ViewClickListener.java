/*
 * Routes a tap to CloseableLayout: action 0 dispatches a close click and any other value
 * dispatches a dismiss click. CloseableLayout's constructor passes 0 and removeAllViews passes 1.
 */
package app;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public final int action;
    public final CloseableLayout layout;

    public ViewClickListener(CloseableLayout closeableLayout, int i) {
        this.action = i;
        this.layout = closeableLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        switch (this.action) {
            case 0:
                CloseableLayout.dispatchCloseClick(this.layout, view);
                break;
            default:
                CloseableLayout.dispatchDismissClick(this.layout, view);
                break;
        }
    }
}
