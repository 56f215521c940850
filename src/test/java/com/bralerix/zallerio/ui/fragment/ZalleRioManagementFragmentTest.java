/*
 * Hosts ZalleRioManagementFragment in a bare activity and drives its font list against
 * CoolFontsManager's added fonts. The list is filled from the manager, so the test empties it and
 * adds two fonts before the page opens. Taps delete only while setEditing is on, and a list
 * emptied this way shows the llEmpty view.
 */
package com.bralerix.zallerio.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;
import com.bralerix.zallerio.CoolFontsManager;
import com.bralerix.zallerio.model.ZalleRioResouce;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My downloads, cool fonts page: it lists the added fonts, and in edit mode a tap deletes one. */
@RunWith(RobolectricTestRunner.class)
public class ZalleRioManagementFragmentTest {

    @Test
    public void listsAddedFontsAndDeletesTheTappedOneInEditMode() {
        CoolFontsManager fonts = CoolFontsManager.getInstance();
        // Starts from no added fonts, so the count below is exactly the two added here.
        fonts.getAddedCoolFonts().clear();
        fonts.addZalleRio(new ZalleRioResouce("a", "Ⓐⓑⓒ", true, true));
        fonts.addZalleRio(new ZalleRioResouce("b", "𝔄𝔟𝔠", true, true));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ZalleRioManagementFragment page = new ZalleRioManagementFragment();
        // commitNow attaches the fragment at once, so its view can be read on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // Lays out the list, so view holders exist for the taps.
        list.layout(0, 0, 400, 800);
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("a tap outside edit mode keeps the font", 2, fonts.getAddedCoolFonts().size());

        page.setEditing(true);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling lets the list refresh, so position 0 then shows the font that remains.
        shadowOf(Looper.getMainLooper()).idle();
        // One tap in edit mode removes one font.
        assertEquals(1, fonts.getAddedCoolFonts().size());
        // The first row held "b", the font added last, so "a" remains.
        assertEquals("a", fonts.getAddedCoolFonts().get(0).getID());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The second tap removes "a" and leaves the manager's list empty.
        assertTrue(fonts.getAddedCoolFonts().isEmpty());
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.llEmpty).getVisibility());
    }
}
