/*
 * Listens for AdCoverManager's cover events and switches the sticker fragment's ad layout between
 * invisible and visible.
 */
package com.bralerix.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.kk.adpack.ext.util.AdCoverManager;

/** Hides the sticker page's ad while a covering page is open, and shows it again after. */
public final class AdCoverObserver2 implements AdCoverManager.OnCoverPageListener {
    private final Sticker2ManagementFragment fragment;

    public AdCoverObserver2(Sticker2ManagementFragment fragment) {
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
        // The layout comes from the fragment's static accessor on every event; a null result
        // changes nothing. INVISIBLE keeps its space, so the page doesn't shift.
        ViewGroup ad = Sticker2ManagementFragment.getAdLayout(fragment);
        if (ad != null) {
            ad.setVisibility(visibility);
        }
    }
}
