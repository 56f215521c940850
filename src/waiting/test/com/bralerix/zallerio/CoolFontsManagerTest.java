package com.bralerix.zallerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bralerix.modularization.ZalleRio;
import com.bralerix.zallerio.model.ZalleRioResouce;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoolFontsManagerTest {

    private static final String CIRCLED = "\u24D7\u24D4\u24DB\u24DB\u24DE";

    private ZalleRioResouce font(String preview) {
        for (ZalleRioResouce r : CoolFontsManager.getInstance().getInnerZalleRio()) {
            if (preview.equals(r.getPreview())) return r;
        }
        throw new AssertionError(preview);
    }

    @Test
    public void appliedFontConvertsTypedText() {
        Context context = RuntimeEnvironment.getApplication();
        CoolFontsManager manager = CoolFontsManager.getInstance();
        ZalleRioResouce circled = font(CIRCLED);

        assertTrue(manager.applyZalleRio(context, circled));
        assertEquals(CIRCLED, ZalleRio.getInstance().getZalleRioStyle());
        // letters map through the qwerty-ordered table; other characters pass through
        assertEquals("\u24D7\u24D8 1!", manager.getZalleRioString("hi 1!"));
        // a lowercase-only font serves capitals from its lowercase table
        assertEquals("\u24D7", manager.getZalleRioCode('H', false));
        // applying the same font again is refused
        assertFalse(manager.applyZalleRio(context, circled));

        assertTrue(manager.removeApplyZalleRio(context, circled));
        assertEquals("hi", manager.getZalleRioString("hi"));
    }
}
