/*
 * Opens EmoticonContentActivity for a two-face pack built in the test. It checks that the faces
 * are listed and that the add button stores the pack with EmoticonHelper. After the click the main
 * looper is idled for three seconds so the add, the stored data and the progress text can settle
 * before the asserts.
 */
package com.bralerix.emoticon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;
import com.bralerix.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EmoticonContentActivityTest {

    @Test
    public void packFacesAreListedAndAddedToTheKeyboard() {
        Context context = RuntimeEnvironment.getApplication();
        EmoticonEntity pack = new EmoticonEntity();
        pack.title = "Cats";
        pack.arr = new ArrayList<>(Arrays.asList("=^.^=", "(=^-ω-^=)"));

        ActivityController<EmoticonContentActivity> controller = Robolectric.buildActivity(
                EmoticonContentActivity.class, EmoticonContentActivity.Companion.newIntent(context, pack, null)).setup();
        EmoticonContentActivity activity = controller.get();
        ShadowLooper.idleMainLooper();

        RecyclerView faces = activity.findViewById(R.id.rv_emoticon_content);
        // Measuring and laying the list out in a 1000 by 2000 box creates its item views, so child
        // 0 can be read below.
        faces.measure(0, 0);
        faces.layout(0, 0, 1000, 2000);
        assertEquals(2, faces.getAdapter().getItemCount());
        assertEquals("=^.^=", ((TextView) faces.getChildAt(0).findViewById(R.id.tv_emocticon)).getText().toString());
        // isAdded is false before the click, so the later true can only come from the add button.
        assertFalse(EmoticonHelper.isAdded(pack));

        activity.findViewById(R.id.tv_emoticon_add).performClick();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);

        assertTrue(EmoticonHelper.isAdded(pack));
        // The pack is read back under the key "cats" although its title is "Cats", with both faces
        // in their original order.
        assertEquals(Arrays.asList("=^.^=", "(=^-ω-^=)"), EmoticonHelper.getData("cats").arr);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_emoticon_added).getVisibility());
        // The download progress text ends at 100% once the add has finished.
        assertEquals("100%", ((TextView) activity.findViewById(R.id.tv_download_percent)).getText().toString());
    }
}
