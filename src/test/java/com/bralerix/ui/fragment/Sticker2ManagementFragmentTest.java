/*
 * Fills Sticker2Manager with two packs, cats then dogs, and opens Sticker2ManagementFragment in a
 * bare activity. It checks that deleting the first pack in edit mode is written back to the store.
 * It also checks that dragging the first pack below the second is written back. settle gives
 * asynchronous work real time and drains the main looper between rounds, because the page's loads
 * and saves do not finish inside the click or move call.
 */
package com.bralerix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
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

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The My tab's sticker page: the user's packs are listed, and one deleted in edit mode is saved as gone. */
@RunWith(RobolectricTestRunner.class)
public class Sticker2ManagementFragmentTest {

    /**
     * Key and name are the same string, so each pack is known by one word in the assertions.
     */
    private static Sticker2.StickerGroup pack(String key) {
        Sticker2.StickerGroup group = new Sticker2.StickerGroup();
        group.key = key;
        group.name = key;
        return group;
    }

    /**
     * Twenty rounds of 20 ms sleep plus a looper drain, about 400 ms in all, with no early exit.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Sticker2ManagementFragment openPageWithCatsAndDogs(Context context) throws Exception {
        // saveAll sets the starting order: cats at position 0 and dogs at 1. Both tests depend on
        // that order.
        Sticker2Manager.getInstance().saveAll(context, Arrays.asList(pack("cats"), pack("dogs")));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Sticker2ManagementFragment page = new Sticker2ManagementFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        settle();
        return page;
    }

    @Test
    public void aPackDeletedInEditModeIsSavedAsGone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Sticker2ManagementFragment page = openPageWithCatsAndDogs(context);
        RecyclerView list = ((UltimateRecyclerView) page.requireView().findViewById(R.id.recycler_view)).getRecyclerView();
        assertEquals(2, list.getAdapter().getItemCount());

        // Edit mode is switched on before the rows are laid out. Then icon1 on row 0 is clicked to
        // delete cats.
        page.setEditing(true);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon1).performClick();
        // The adapter drops the row at once, but the store is checked only after settle.
        assertEquals(1, list.getAdapter().getItemCount());
        settle();
        List<Sticker2.StickerGroup> kept = Sticker2Manager.getInstance().queryAll(context);
        assertEquals(1, kept.size());
        assertEquals("dogs", kept.get(0).key);
    }

    @Test
    public void aPackDraggedBelowTheNextIsSavedInItsNewPlace() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Sticker2ManagementFragment page = openPageWithCatsAndDogs(context);
        // Editing is off here; the move goes straight through itemTouchHelperCallback rather than
        // a touch gesture.
        page.setEditing(false);
        RecyclerView list = ((UltimateRecyclerView) page.requireView().findViewById(R.id.recycler_view)).getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // Row 0 is the source and row 1 the target, as if cats were dragged below dogs.
        page.itemTouchHelperCallback.onMove(list, list.findViewHolderForAdapterPosition(0),
                list.findViewHolderForAdapterPosition(1));
        // idleFor runs main-thread tasks due within 600 ms of looper time, and settle then waits
        // for background work before the store is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle();
        List<Sticker2.StickerGroup> saved = Sticker2Manager.getInstance().queryAll(context);
        assertEquals("dogs", saved.get(0).key);
        assertEquals("cats", saved.get(1).key);
    }
}
