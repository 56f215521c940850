/*
 * Hides the management fragment's ad container while a cover page is shown and shows it again when
 * the cover closes. Both steps happen only when the container exists and the fragment is not
 * hidden.
 */
package com.bralerix.ui.britenix.mydownload;

import com.kk.adpack.ext.util.AdCoverManager;

public final class TextartAdCoverListener implements AdCoverManager.OnCoverPageListener {
    public final TextartManagementFragment fragment;

    public TextartAdCoverListener(TextartManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCoverClose() {
        TextartManagementFragment fragment = this.fragment;
        // findViewById may have found no container. The isHidden check keeps a hidden fragment's
        // container from being made visible.
        if (TextartManagementFragment.getAdLayout(fragment) != null && !fragment.isHidden()) {
            TextartManagementFragment.getAdLayout(fragment).setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public final int getLayers() {
        return 0;
    }

    @Override
    public final void onCoverShow() {
        TextartManagementFragment fragment = this.fragment;
        if (TextartManagementFragment.getAdLayout(fragment) != null && !fragment.isHidden()) {
            TextartManagementFragment.getAdLayout(fragment).setVisibility(android.view.View.GONE);
        }
    }
}
