/*
 * Recomputes the top and bottom dividers of the root layout each time the tracked view's scroll
 * position changes, then asks the layout to redraw. It first works out whether any dialog button
 * is present and not GONE. It passes that result to the layout together with the caller's divider
 * choices, sending web views and other scrolling containers to separate layout methods.
 */
package dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.afollestad.materialdialogs.internal.MDButton;
import com.afollestad.materialdialogs.internal.MDRootLayout;

public final class ScrollChangeDividerListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MDRootLayout layout;
    public final ViewGroup scrollView;
    public final boolean showTopDivider;
    public final boolean showBottomDivider;

    public ScrollChangeDividerListener(MDRootLayout mDRootLayout, ViewGroup scrollView, boolean showTopDivider, boolean showBottomDivider) {
        layout = mDRootLayout;
        this.scrollView = scrollView;
        this.showTopDivider = showTopDivider;
        this.showBottomDivider = showBottomDivider;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        boolean hasButtons;
        MDRootLayout mDRootLayout = layout;
        MDButton[] mDButtonArr = mDRootLayout.buttons;
        int length = mDButtonArr.length;
        int i = 0;
        // Stops at the first non-null button that is not GONE, so an INVISIBLE button still
        // counts. An empty or all-null array leaves hasButtons false.
        while (true) {
            if (i >= length) {
                hasButtons = false;
                break;
            }
            View view = mDButtonArr[i];
            if (view != null && view.getVisibility() != View.GONE) {
                hasButtons = true;
                break;
            }
            i++;
        }
        if (scrollView instanceof WebView) {
            layout.invalidateDividersForWebView((WebView) scrollView, showTopDivider, showBottomDivider, hasButtons);
        } else {
            layout.invalidateDividersForScrollingView(scrollView, showTopDivider, showBottomDivider, hasButtons);
        }
        layout.invalidate();
    }
}
