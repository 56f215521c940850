/*
 * Base for panels that fill a container inside a parent view and set a shared title view. A static
 * reference tracks the one panel on screen across all subclasses. Showing one dismisses any other
 * first, and dismissing clears the reference and the title. Subclasses only supply the view, which
 * is built anew on every show.
 */
package com.bralerix.menu.view.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralerix.plugin.R;

/**
 * A panel the keyboard menu shows in place of its grid (clipboard, layout, cursor selector), in
 * the container named by id, with its title in the menu's title bar. One shows at a time.
 */
public abstract class Pop {
    private static Pop sShowing;
    private View mView;
    private boolean mShow;

    public boolean isShow() {
        return mShow;
    }

    public void show(Context context, ViewGroup parent, int containerId, String title) {
        ViewGroup container = parent.findViewById(containerId);
        // If the parent has no container with that id, nothing is shown and no state changes.
        if (container == null) {
            return;
        }
        // Showing the same panel again skips the dismiss and just rebuilds its view.
        if (sShowing != null && sShowing != this) {
            sShowing.dismiss(parent);
        }
        mView = onCreateView(context, container);
        // Clears whatever the container held before, not only a previous panel's view.
        container.removeAllViews();
        container.addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.setVisibility(View.VISIBLE);
        setTitle(parent, title);
        mShow = true;
        sShowing = this;
    }

    public void dismiss(ViewGroup parent) {
        if (!mShow) {
            return;
        }
        mShow = false;
        if (sShowing == this) {
            sShowing = null;
        }
        // The container is found from the view's parent rather than from an id, so dismiss needs
        // no container id.
        ViewGroup container = mView == null ? null : (ViewGroup) mView.getParent();
        if (container != null) {
            container.removeView(mView);
            container.setVisibility(View.GONE);
        }
        mView = null;
        // Passing null empties the title text.
        setTitle(parent, null);
    }

    private static void setTitle(ViewGroup parent, String title) {
        TextView titleView = parent.findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    protected abstract View onCreateView(Context context, ViewGroup container);
}
