/*
 * On every RecyclerView scroll callback, finds whether any dialog button is present and not GONE.
 * It passes that result and the stored divider flags to the layout's divider check for scrolling
 * views, then requests a redraw.
 */
package dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.internal.MDButton;
import com.afollestad.materialdialogs.internal.MDRootLayout;

public final class ScrollDividerListener extends RecyclerView.OnScrollListener {
    public final MDRootLayout layout;
    public final RecyclerView recyclerView;
    public final boolean showTopDivider;
    public final boolean showBottomDivider;

    public ScrollDividerListener(MDRootLayout mDRootLayout, RecyclerView recyclerView, boolean showTopDivider, boolean showBottomDivider) {
        this.layout = mDRootLayout;
        this.recyclerView = recyclerView;
        this.showTopDivider = showTopDivider;
        this.showBottomDivider = showBottomDivider;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean hasButtons;
        super.onScrolled(recyclerView, dx, dy);
        MDRootLayout mDRootLayout = this.layout;
        MDButton[] mDButtonArr = mDRootLayout.buttons;
        int length = mDButtonArr.length;
        int i = 0;
        // Scans until the first button that is non-null and not GONE. INVISIBLE buttons count, and
        // if none qualify hasButtons stays false.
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
        // Uses the stored recyclerView rather than the callback argument, so the check always
        // applies to the view given at construction.
        mDRootLayout.invalidateDividersForScrollingView(this.recyclerView, this.showTopDivider, this.showBottomDivider, hasButtons);
        this.layout.invalidate();
    }
}
