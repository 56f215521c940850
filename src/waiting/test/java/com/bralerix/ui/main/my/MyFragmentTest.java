package com.bralerix.ui.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The My tab's Edit button: the shown page goes into delete mode and the pages stop swiping; a stop ends it. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Test
    public void editLocksThePagesUntilDoneOrStop() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        MyFragment my = MyFragment.Companion.newInstance();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        TextView edit = my.requireView().findViewById(R.id.editContent);
        ViewPager2 pages = my.requireView().findViewById(R.id.viewPager2);
        assertEquals(8, pages.getAdapter().getItemCount());
        assertEquals("Edit", edit.getText().toString());

        edit.performClick();
        assertEquals("Done", edit.getText().toString());
        assertFalse(pages.isUserInputEnabled());

        edit.performClick();
        assertEquals("Edit", edit.getText().toString());
        assertTrue(pages.isUserInputEnabled());

        edit.performClick();
        controller.pause().stop();
        assertEquals("Edit", edit.getText().toString());
        assertTrue(pages.isUserInputEnabled());
    }
}
