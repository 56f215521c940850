// Stand-in for material-dialogs 0.9.x: the served artifact needs the old support library at run
// time (android.support.*), which no registry here serves. The dialog root, with the divider state
// its scroll listeners update: a divider shows while content is scrolled out of view at that edge.
package com.afollestad.materialdialogs.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class MDRootLayout extends FrameLayout {
    public final MDButton[] buttons = new MDButton[3];
    public boolean drawTopDivider;
    public boolean drawBottomDivider;

    public MDRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean canWebViewScroll(WebView view) {
        return view.getMeasuredHeight() < view.getContentHeight() * view.getScale();
    }

    public void addScrollListener(ViewGroup view, boolean setForTop, boolean setForBottom) {
        // Each call adds one more listener here; the library keeps at most one per edge.
        view.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (view instanceof WebView) {
                invalidateDividersForWebView((WebView) view, setForTop, setForBottom, hasButtons());
            } else {
                invalidateDividersForScrollingView(view, setForTop, setForBottom, hasButtons());
            }
            invalidate();
        });
    }

    public void invalidateDividersForWebView(WebView view, boolean setForTop, boolean setForBottom, boolean hasButtons) {
        if (setForTop) drawTopDivider = view.getScrollY() + view.getPaddingTop() > 0;
        if (setForBottom) {
            drawBottomDivider = hasButtons && view.getScrollY() + view.getMeasuredHeight() - view.getPaddingBottom()
                    < view.getContentHeight() * view.getScale();
        }
    }

    public void invalidateDividersForScrollingView(ViewGroup view, boolean setForTop, boolean setForBottom, boolean hasButtons) {
        if (view.getChildCount() == 0) return;
        if (setForTop) drawTopDivider = view.getScrollY() + view.getPaddingTop() > view.getChildAt(0).getTop();
        if (setForBottom) {
            drawBottomDivider = hasButtons && view.getScrollY() + view.getHeight() - view.getPaddingBottom()
                    < view.getChildAt(view.getChildCount() - 1).getBottom();
        }
    }

    private boolean hasButtons() {
        for (View b : buttons) {
            if (b != null && b.getVisibility() != View.GONE) return true;
        }
        return false;
    }
}
