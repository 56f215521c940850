/*
 * Shows the unlock bottom sheet over a minimal host activity and presses its reward button when no
 * reward ad has loaded. LockedPage fills the UnlockResourcePage role and hands the sheet the
 * shared reward and embedded ad objects. It also records what the sheet asks of it: how many
 * unlock requests arrive and the last reported action. The test reads those fields afterwards to
 * tell a reported click from an actual unlock.
 */
package com.bralerix.ui.unlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.EmbeddedAd;
import com.bralerix.plugin.ad.FullscreenAd;
import com.bralerix.plugin.ad.keyboard.KeyboardRewardAd;
import com.bralerix.plugin.ad.keyboard.KeyboardUnlockNativeAd;
import com.bralerix.plugin.databinding.FragmentUnlockSheetBinding;
import com.bralerix.ui.common.ResourceDownloadListener;
import com.bralerix.ui.common.UnlockResourcePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The unlock sheet unlocks a locked resource only through a reward; without one it stays locked. */
@RunWith(RobolectricTestRunner.class)
public class UnlockBottomSheetFragmentTest {

    /**
     * Public and static, so Robolectric can create it as an activity without an outer instance.
     */
    public static class LockedPage extends AppCompatActivity implements UnlockResourcePage {
        int unlockRequests;
        String lastAction;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that it applies to the activity and to the
            // sheet shown over it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override public FullscreenAd getUnlockAd() { return KeyboardRewardAd.INSTANCE; }
        @Override public EmbeddedAd getEmbeddedAd() { return KeyboardUnlockNativeAd.INSTANCE; }
        @Override public String getUnlockedTitle() { return "Unlocked"; }
        /**
         * Counts calls, so the test can prove that none happened.
         */
        @Override public void unlockResource() { unlockRequests++; }
        @Override public void applyResource() { }
        @Override public void reportAction(String action) { lastAction = action; }
        @Override public void setResourceListener(ResourceDownloadListener listener) { }
    }

    @Test
    public void withoutARewardTheResourceStaysLocked() {
        LockedPage page = Robolectric.buildActivity(LockedPage.class).setup().get();
        // newInstance takes the page, and that is how the sheet reaches the ads and callbacks
        // above.
        UnlockBottomSheetFragment sheet = UnlockBottomSheetFragment.Companion.newInstance(page);
        sheet.show(page.getSupportFragmentManager(), UnlockBottomSheetFragment.FRAG_TAG);
        // Showing a dialog fragment is a posted transaction; idling runs it so the binding exists.
        shadowOf(Looper.getMainLooper()).idle();

        // getBinding is typed more generally than this sheet's layout, hence the cast.
        FragmentUnlockSheetBinding binding = (FragmentUnlockSheetBinding) sheet.getBinding();
        binding.btnUnlockAd.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("unlock_click", page.lastAction);
        // The click is reported, but with no loaded reward ad unlockResource is never reached.
        assertEquals(0, page.unlockRequests);
        assertFalse(KeyboardRewardAd.INSTANCE.isLoaded());
    }
}
