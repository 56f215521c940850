/*
 * Listens for AdCoverManager's cover events and switches the theme fragment's ad container between
 * invisible and visible.
 */
package com.bralerix.ui.fragment;

import android.view.View;

import com.bralerix.plugin.R;
import com.kk.adpack.ext.util.AdCoverManager;

/** Hides the theme page's ad while a covering page is open, and shows it again after. */
public final class AdCoverObserver implements AdCoverManager.OnCoverPageListener {
    private final ThemeManagementFragment fragment;

    public AdCoverObserver(ThemeManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCoverShow() {
        setAdVisibility(View.INVISIBLE);
    }

    @Override
    public void onCoverClose() {
        setAdVisibility(View.VISIBLE);
    }

    private void setAdVisibility(int visibility) {
        // The container is looked up on every event. If there is no fragment view, or no
        // adContainer in it, nothing changes. INVISIBLE keeps the container's space, so the page
        // doesn't shift.
        View view = fragment.getView();
        View ad = view == null ? null : view.findViewById(R.id.adContainer);
        if (ad != null) {
            ad.setVisibility(visibility);
        }
    }
}
