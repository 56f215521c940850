/*
 * Exercises the cool font detail page and CoolFontsManager with one built-in font, found by its
 * preview string. The first test opens ZalleRioDetailActivity for that font and checks that the
 * sample rows and the input box convert text. It then presses the action button through Add and
 * Apply and checks that the manager and ZalleRio agree. The second test copies the font into a DIY
 * resource with Gson and applies it. It then drops the manager singleton by reflection, so
 * getInstance builds a new one, and checks that the applied font is read back and can be removed.
 */
package com.bralerix.zallerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.modularization.ZalleRio;
import com.bralerix.plugin.R;
import com.bralerix.ui.tryout.chat.ZalleRioDetailEditText;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZalleRioDetailActivityTest {

    /**
     * Preview text of the built-in font the tests look for.
     */
    private static final String CIRCLED = "\u24D7\u24D4\u24DB\u24DB\u24DE";

    /**
     * Lays the list out in a large area so every row exists; the first three rows are samples
     * shown through tvContent, and later rows hold the btnAction button.
     */
    private TextView row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        int id = position < 3 ? R.id.tvContent : R.id.btnAction;
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void fontIsShownTriedAddedAndApplied() {
        Context context = RuntimeEnvironment.getApplication();
        ZalleRioResouce circled = null;
        // Picks the built-in font whose preview equals CIRCLED; if none matches, circled stays
        // null.
        for (ZalleRioResouce r : CoolFontsManager.getInstance().getInnerZalleRio()) {
            if (CIRCLED.equals(r.getPreview())) circled = r;
        }
        ZalleRioDetailActivity activity = Robolectric.buildActivity(ZalleRioDetailActivity.class,
                ZalleRioDetailActivity.Companion.newIntent(context, circled, "test")).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView list = activity.findViewById(R.id.recyclerList);
        // samples are shown in the font: a lowercase-only font serves capitals too
        assertEquals(CIRCLED, row(list, 0).getText().toString());
        ZalleRioDetailEditText edit = activity.findViewById(R.id.editInput);
        // Appended text goes through the font: each letter becomes one character, and "!" is kept.
        edit.append("hi!");
        assertEquals("\u24D7\u24D8!", edit.getText().toString());

        TextView action = row(list, 3);
        // A font that has not been added yet offers Add.
        assertEquals("Add", action.getText().toString());
        action.performClick();
        // Advances the looper clock by 3 seconds, so work delayed after the click also runs.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(CoolFontsManager.getInstance().hasAddedCoolFonts(circled));
        // The row is fetched again, so the label read is the one shown after the change.
        action = row(list, 3);
        assertEquals("Apply", action.getText().toString());

        action.performClick();
        ShadowLooper.idleMainLooper();
        // Applying stores the font's style, which reads back as CIRCLED for this built-in font.
        assertEquals(CIRCLED, ZalleRio.getInstance().getZalleRioStyle());
        assertEquals("Applied", row(list, 3).getText().toString());

        // the keyboard now types in the font; other characters pass through
        CoolFontsManager manager = CoolFontsManager.getInstance();
        assertEquals("\u24D7\u24D8 1!", manager.getZalleRioString("hi 1!"));
        // Applying the font that is already applied returns false.
        assertFalse(manager.applyZalleRio(context, circled));
        // Removing the applied font returns true and switches the mapping off.
        assertTrue(manager.removeApplyZalleRio(context, circled));
        assertEquals("hi", manager.getZalleRioString("hi"));
    }

    @Test
    public void anAppliedDiyFontStillTypesAfterARestartAndCanBeRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CoolFontsManager manager = CoolFontsManager.getInstance();
        ZalleRioResouce circled = null;
        for (ZalleRioResouce r : manager.getInnerZalleRio()) {
            if (CIRCLED.equals(r.getPreview())) circled = r;
        }
        // a DIY font as it is stored: its own ID and preview, the circled letters
        Gson gson = new Gson();
        // The JSON tree uses ZalleRioResouce's field names, so setting mID, mPreview and
        // mDiyResource overrides those fields on a copy while the letter mapping stays the circled
        // one.
        JsonObject json = gson.toJsonTree(circled).getAsJsonObject();
        json.addProperty("mID", "diy_1");
        json.addProperty("mPreview", "My font");
        json.addProperty("mDiyResource", true);
        ZalleRioResouce diy = gson.fromJson(json, ZalleRioResouce.class);
        assertTrue(manager.applyZalleRio(context, diy));
        // For the DIY font the applied style is its ID, not its preview.
        assertEquals("diy_1", ZalleRio.getInstance().getZalleRioStyle());

        // the keyboard process starts again and reads the applied font back
        Field instance = CoolFontsManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        manager = CoolFontsManager.getInstance();
        // The new manager still maps text with the DIY font.
        assertEquals("\u24D7\u24D8", manager.getZalleRioString("hi"));

        // Removing returns true, and text passes through unchanged again.
        assertTrue(manager.removeApplyZalleRio(context, diy));
        assertEquals("hi", manager.getZalleRioString("hi"));
    }
}
