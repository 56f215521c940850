/*
 * Unpacks a pack theme into the app's files directory with a keyboard.conf that declares two
 * gravity icons, applies it through ThemeManager, and starts LatinIME on an EditText. After laying
 * out the input view, the test finds the GravityView by depth-first search. It checks there is one
 * child per icon and that the first starts well above the bottom. Drawing the view repeatedly
 * advances its physics, after which both icons must rest within 20 pixels of the bottom.
 */
package com.bralerix.gravity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.keyboardtheme.ThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GravityKeyboardTest {

    /**
     * Writes a size by size RGB PNG, all black since a new BufferedImage is zero-filled, and
     * creates its parent folders first.
     */
    private static void png(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    /**
     * Depth-first in child order. Returns the first GravityView found, or null, which the test
     * asserts against.
     */
    private static GravityView find(View view) {
        if (view instanceof GravityView) return (GravityView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GravityView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theThemesGravityIconsFallToTheBottomOfTheKeyboard() throws Exception {
        // An unpacked pack theme whose keyboard.conf names two gravity icons.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "com.theme.balls");
        png(new File(dir, "res/drawable/keyboard_background.png"), 8);
        png(new File(dir, "res/drawable/ball.png"), 40);
        png(new File(dir, "res/drawable/star.png"), 30);
        File conf = new File(dir, "assets/keyboard.conf");
        conf.getParentFile().mkdirs();
        // The icons are listed between GravityKeyboard and EndGravity, each opened by GravityIcon
        // with Name, Density and Shape lines. The names ball and star match the drawable files
        // written above.
        Files.write(conf.toPath(), ("GravityKeyboard\nGravityIcon\nName:ball\nDensity:2.0\nShape:1\n"
                + "GravityIcon\nName:star\nDensity:1.0\nShape:0\nEndGravity\n").getBytes());

        ThemeManager themes = ThemeManager.getInstance();
        // The theme is applied before the service is created, so the view built by
        // onCreateInputView uses it.
        themes.applyKeyboardTheme(themes.createPackTheme("Balls", dir.getPath(), "com.theme.balls"), false);
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        View inputView = ime.onCreateInputView();
        EditText editor = new EditText(RuntimeEnvironment.getApplication());
        EditorInfo info = new EditorInfo();
        // Starting input and the input view as the framework would, then idling, lets the keyboard
        // finish building its views before they are measured.
        ime.getInputMethod().startInput(editor.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The width is exactly 1080 and the height at most 1920, so layout gets a concrete size
        // from the measured values.
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());

        GravityView gravity = find(inputView);
        assertNotNull(gravity);
        assertEquals(2, gravity.getChildCount());
        View ball = gravity.getChildAt(0);
        float startY = ball.getY();
        // Before any frame, the first icon's bottom edge sits more than 20 pixels above the
        // GravityView's bottom, so reaching the bottom later shows real movement.
        assertTrue(startY + ball.getHeight() < gravity.getHeight() - 20);

        // Each draw steps the world by 1/60 s: ten seconds of frames.
        Canvas canvas = new Canvas(Bitmap.createBitmap(gravity.getWidth(), gravity.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 600; i++) {
            gravity.draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            View icon = gravity.getChildAt(i);
            // After the frames, each icon's bottom edge must lie within 20 pixels of the view's
            // bottom.
            assertTrue(icon.getY() + icon.getHeight() > gravity.getHeight() - 20);
        }
    }
}
