/*
 * Every getter may return null, so the sheet has to cope with a page that has no unlock ad,
 * embedded ad or title. The listener slot accepts null so the sheet can detach itself. Only
 * getResourcePage has a default, so implementers may leave it out.
 */
package com.bralerix.ui.common;

import androidx.annotation.Nullable;

import com.bralerix.plugin.ad.EmbeddedAd;
import com.bralerix.plugin.ad.FullscreenAd;

/**
 * A page whose resource is unlocked through the unlock sheet: the sheet shows the page's embedded
 * ad, plays its unlock ad and, once the reward is earned, asks the page to unlock the resource;
 * the page then reports the download to the listener the sheet sets, and applyResource uses it.
 */
public interface UnlockResourcePage {
    @Nullable
    FullscreenAd getUnlockAd();

    @Nullable
    EmbeddedAd getEmbeddedAd();

    @Nullable
    String getUnlockedTitle();

    void unlockResource();

    void applyResource();

    void reportAction(String action);

    void setResourceListener(@Nullable ResourceDownloadListener listener);

    /** The activity the page lives in; null when the page does not say. */
    @Nullable
    default androidx.fragment.app.FragmentActivity getResourcePage() {
        return null;
    }
}
