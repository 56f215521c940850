/*
 * Opens Sticker2ContentActivity for a pack built by open, taps the download view and checks what
 * Sticker2Manager stored and what result the page returns. The free-pack test polls the applied
 * view, mixing real sleeps with main-looper time so work on other threads can finish and post
 * back. The locked-pack test just advances the looper two seconds and checks nothing was stored.
 */
package com.bralerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The store's pack page: a free pack is added with one tap; a locked one stays out while no rewarded ad has paid. */
@RunWith(RobolectricTestRunner.class)
public class Sticker2ContentActivityTest {

    /**
     * Builds a minimal group whose key and name are both the given key. newIntent's last argument
     * is false in both tests.
     */
    private Sticker2ContentActivity open(String key, boolean locked) {
        Context context = RuntimeEnvironment.getApplication();
        Sticker2.StickerGroup group = new Sticker2.StickerGroup();
        group.key = key;
        group.name = key;
        group.locked = locked;
        return Robolectric.buildActivity(Sticker2ContentActivity.class,
                Sticker2ContentActivity.Companion.newIntent(context, group, false)).setup().get();
    }

    @Test
    public void aFreePackIsAddedAndReturnedToTheStore() throws Exception {
        Sticker2ContentActivity activity = open("frogs", false);
        activity.findViewById(R.id.tv_sticker2_download).performClick();
        // At most 100 rounds, each a 20 ms real sleep and 100 ms of looper time. If the applied
        // view never appears, the assert after the loop fails.
        for (int i = 0; i < 100 && activity.findViewById(R.id.tv_sticker2_applied).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_sticker2_applied).getVisibility());
        // The new pack is expected to be the first stored entry.
        assertEquals("frogs", Sticker2Manager.getInstance().queryAll(activity).get(0).key);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(32768, shadow.getResultCode()); // the code the store's pages read
        // The store reads the pack back from the "group" extra, so its key must match the one
        // added.
        assertEquals("frogs", ((Sticker2.StickerGroup) shadow.getResultIntent().getParcelableExtra("group")).key);
    }

    @Test
    public void aLockedPackStaysOutWithoutAPaidReward() {
        Sticker2ContentActivity activity = open("owls", true);
        activity.findViewById(R.id.tv_sticker2_download).performClick();
        // Two seconds of looper time give any posted add a chance to run before the store is
        // checked as empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Sticker2Manager.getInstance().queryAll(activity).isEmpty());
        // The download view still showing means the page never switched to its added state.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_sticker2_download).getVisibility());
    }
}
