package dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.internal.MDButton;
import com.afollestad.materialdialogs.internal.MDRootLayout;

/**
 * Recomputes the dividers on every scroll event.
 */
public final class ScrollDividerListener extends RecyclerView.OnScrollListener {
    public final MDRootLayout layout;
    public final RecyclerView recyclerView;
    public final boolean showTopDivider;
    public final boolean showBottomDivider;

    public ScrollDividerListener(MDRootLayout mDRootLayout, RecyclerView recyclerView, boolean z, boolean z2) {
        this.layout = mDRootLayout;
        this.recyclerView = recyclerView;
        this.showTopDivider = z;
        this.showBottomDivider = z2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        boolean z;
        super.onScrolled(recyclerView, i, i2);
        MDRootLayout mDRootLayout = this.layout;
        MDButton[] mDButtonArr = mDRootLayout.buttons;
        int length = mDButtonArr.length;
        int i3 = 0;
        // Buttons count as present when at least one is non-null and not GONE (8); that flag is
        // passed on to the divider update.
        while (true) {
            if (i3 >= length) {
                z = false;
                break;
            }
            View view = mDButtonArr[i3];
            if (view != null && view.getVisibility() != View.GONE) {
                z = true;
                break;
            }
            i3++;
        }
        // The stored view is used and not the callback argument.
        mDRootLayout.invalidateDividersForScrollingView(this.recyclerView, this.showTopDivider, this.showBottomDivider, z);
        this.layout.invalidate();
    }
}
