/*
 * Seeds Sticker2Manager with two packs, opens Sticker2ManagementActivity, switches it to edit mode
 * through handleActionClick and taps the delete icon on the first row. The adapter count drops at
 * once. The stored list is checked only after pause, when the test expects the remaining packs to
 * be written.
 */
package com.bralerix.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.widget.UltimateRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** The user's packs are listed; in edit mode a tap deletes one, and leaving the page keeps the rest. */
@RunWith(RobolectricTestRunner.class)
public class Sticker2ManagementActivityTest {

    private static Sticker2.StickerGroup pack(String key) {
        Sticker2.StickerGroup group = new Sticker2.StickerGroup();
        group.key = key;
        group.name = key;
        return group;
    }

    /**
     * Twenty rounds of a 20 ms real sleep plus a looper idle, about 400 ms, so work on other
     * threads can post back. It never fails on its own, so the asserts after it decide.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aPackDeletedInEditModeIsGoneAfterLeaving() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Sticker2Manager.getInstance().saveAll(context, Arrays.asList(pack("cats"), pack("dogs")));
        ActivityController<Sticker2ManagementActivity> controller =
                Robolectric.buildActivity(Sticker2ManagementActivity.class).setup();
        Sticker2ManagementActivity page = controller.get();
        settle();
        RecyclerView list = ((UltimateRecyclerView) page.findViewById(R.id.recycler_view)).getRecyclerView();
        assertEquals(2, list.getAdapter().getItemCount());

        Sticker2ManagementActivity.handleActionClick(page);
        // The measure and the 1000x2000 layout create view holders; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Position 0 is "cats", the first pack saved, so only "dogs" should be left.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon1).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        controller.pause();
        settle();
        List<Sticker2.StickerGroup> kept = Sticker2Manager.getInstance().queryAll(context);
        assertEquals(1, kept.size());
        assertEquals("dogs", kept.get(0).key);
    }
}
