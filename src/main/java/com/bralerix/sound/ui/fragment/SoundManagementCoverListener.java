/*
 * Hides the fragment's ad container while an ad cover page is showing and makes it visible again
 * when the cover closes, reaching the container through SoundManagementFragment.getAdLayout. Both
 * callbacks do nothing while the container is null, as before onCreateView has run, or while the
 * fragment is hidden. In those cases the container's visibility is left as it was.
 */
package com.bralerix.sound.ui.fragment;

import android.view.View;
import com.kk.adpack.ext.util.AdCoverManager;

public final class SoundManagementCoverListener implements AdCoverManager.OnCoverPageListener {
    public final SoundManagementFragment fragment;

    public SoundManagementCoverListener(SoundManagementFragment soundManagementFragment) {
        this.fragment = soundManagementFragment;
    }

    @Override // com.kk.adpack.ext.util.AdCoverManager.OnCoverPageListener
    public final void onCoverClose() {
        SoundManagementFragment soundManagementFragment = this.fragment;
        if (SoundManagementFragment.getAdLayout(soundManagementFragment) == null || soundManagementFragment.isHidden()) {
            return;
        }
        SoundManagementFragment.getAdLayout(soundManagementFragment).setVisibility(View.VISIBLE);
    }

    @Override // com.kk.adpack.ext.util.AdCoverManager.OnCoverPageListener
    public final void onCoverShow() {
        SoundManagementFragment soundManagementFragment = this.fragment;
        if (SoundManagementFragment.getAdLayout(soundManagementFragment) == null || soundManagementFragment.isHidden()) {
            return;
        }
        SoundManagementFragment.getAdLayout(soundManagementFragment).setVisibility(View.GONE);
    }

    @Override // com.kk.adpack.ext.util.AdCoverManager.OnCoverPageListener
    public final int getLayers() {
        // Always reports layer 0 to AdCoverManager.
        return 0;
    }
}
