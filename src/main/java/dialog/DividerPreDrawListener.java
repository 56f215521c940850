/*
 * Waits until a view has a measured height, then either hands it to the root layout for divider
 * updates driven by scrolling, or turns off the requested dividers when the view, treated as a
 * WebView, cannot scroll. It removes itself after the first pass with a nonzero height, so each
 * registration does its work once.
 */
package dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.afollestad.materialdialogs.internal.MDRootLayout;

public final class DividerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final MDRootLayout layout;
    public final boolean showBottomDivider;
    public final boolean showTopDivider;
    public final View view;

    public DividerPreDrawListener(MDRootLayout mDRootLayout, View view, boolean showTopDivider, boolean showBottomDivider) {
        this.layout = mDRootLayout;
        this.view = view;
        this.showTopDivider = showTopDivider;
        this.showBottomDivider = showBottomDivider;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // A zero height means layout has not run yet, so returning true lets the frame draw and
        // keeps the listener for the next pass.
        if (this.view.getMeasuredHeight() == 0) {
            return true;
        }
        if (MDRootLayout.canWebViewScroll((WebView) this.view)) {
            MDRootLayout mDRootLayout = this.layout;
            mDRootLayout.addScrollListener((ViewGroup) this.view, this.showTopDivider, this.showBottomDivider);
        } else {
            // Only the dividers the caller asked for are switched off, and the other flag keeps
            // whatever value the layout already holds.
            if (this.showTopDivider) {
                this.layout.drawTopDivider = false;
            }
            if (this.showBottomDivider) {
                this.layout.drawBottomDivider = false;
            }
        }
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
