package com.bralerix.sound.ui.fragment;

import com.kk.adpack.ext.util.AdCoverManager;

/**
 * Hides the fragment's ad container while a cover page is showing and restores it when the cover
 * closes.
 */
public final class SoundManagementCoverListener implements AdCoverManager.OnCoverPageListener {
    public final SoundManagementFragment fragment;

    public SoundManagementCoverListener(SoundManagementFragment soundManagementFragment) {
        this.fragment = soundManagementFragment;
    }

    @Override // com.kk.adpack.ext.util.AdCoverManager.OnCoverPageListener
    public final void onCoverClose() {
        SoundManagementFragment soundManagementFragment = this.fragment;
        // Nothing is done for a hidden fragment, so covers cannot make its ad visible again.
        if (SoundManagementFragment.getAdLayout(soundManagementFragment) == null || soundManagementFragment.isHidden()) {
            return;
        }
        // 0 is View.VISIBLE.
        SoundManagementFragment.getAdLayout(soundManagementFragment).setVisibility(0);
    }

    @Override // com.kk.adpack.ext.util.AdCoverManager.OnCoverPageListener
    public final void onCoverShow() {
        SoundManagementFragment soundManagementFragment = this.fragment;
        if (SoundManagementFragment.getAdLayout(soundManagementFragment) == null || soundManagementFragment.isHidden()) {
            return;
        }
        // 8 is View.GONE.
        SoundManagementFragment.getAdLayout(soundManagementFragment).setVisibility(8);
    }

    @Override // com.kk.adpack.ext.util.AdCoverManager.OnCoverPageListener
    public final int getLayers() {
        return 0;
    }
}
