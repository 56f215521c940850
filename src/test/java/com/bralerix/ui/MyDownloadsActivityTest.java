/*
 * Opens My downloads on its theme page with two custom themes already saved, waits for the theme
 * scan, and counts the rows of the management list. Edit mode is turned on from the options menu.
 * A tap on the first custom theme must only ask for confirmation, and confirming deletes that
 * theme, leaving one custom theme and one fewer row.
 */
package com.bralerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.model.CustomTheme2;
import com.bralerix.plugin.R;
import com.bralerix.ui.fragment.ThemeManagementFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My downloads opened on its theme page: the user's themes are listed, and Edit then a tap deletes one once confirmed. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadsActivityTest {

    /**
     * Creates and registers a custom theme that has only its timestamp set; the theme's name is
     * its timestamp as text.
     */
    private static void made(long timeStamp) {
        CustomTheme2 theme = new CustomTheme2();
        theme.timeStamp = timeStamp;
        ThemeManager.getInstance().createCustomTheme(theme);
    }

    @Test
    public void listsTheUsersThemesAndDeletesTheTappedOneInEditMode() {
        Application app = RuntimeEnvironment.getApplication();
        ThemeManager themes = ThemeManager.getInstance();
        themes.init(app);
        // Starts from an empty custom list, so only the two themes made here are counted.
        themes.setCustomThemes(new java.util.ArrayList<>());
        made(1);
        made(2);
        themes.saveAllCustomTheme();

        MyDownloadsActivity activity = Robolectric.buildActivity(MyDownloadsActivity.class,
                MyDownloadsActivity.newIntent(app, "theme")).setup().get();
        // Waits for the manager's theme scan to end, polling every 20 ms for at most 100 rounds
        // and idling the main looper so its results are delivered.
        for (int i = 0; i < 100 && themes.isScanningTheme(); i++) {
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle so work posted at the end of the scan reaches the list.
        shadowOf(Looper.getMainLooper()).idle();

        ThemeManagementFragment page = (ThemeManagementFragment) MyDownloadsActivity.getFragments(activity).get(0);
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // A tall layout, 4000 pixels, so every row is bound and positions can be looked up
        // directly.
        list.layout(0, 0, 480, 4000);
        // custom: header + 2; downloaded: header + find-more tile; pre-installed: header + the inner themes
        int inner = themes.getInnerThemes().size();
        assertEquals(3 + 2 + 1 + inner, list.getAdapter().getItemCount());

        // Menu.FIRST is the item id expected to switch the page to edit mode; the assertion fails
        // if no such item handled the click.
        assertTrue(shadowOf(activity).clickMenuItem(Menu.FIRST));
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // Lays out again so rows are rebound in edit mode, then taps position 1, the first custom
        // theme after the header.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap only opens a confirmation dialog; both themes remain until it is confirmed.
        assertEquals(2, themes.getCustomThemes().size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, themes.getCustomThemes().size());
        // The theme left is the one named "1", so the row at position 1 held the theme stamped 2.
        assertEquals("1", themes.getCustomThemes().get(0).getName());
        // The custom group loses one row: the header and 1 theme, plus the downloaded header and
        // tile, plus the pre-installed header and the inner themes.
        assertEquals(3 + 1 + 1 + inner, list.getAdapter().getItemCount());
    }
}
