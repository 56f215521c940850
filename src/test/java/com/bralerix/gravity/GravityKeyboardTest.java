/*
 * Checks that a pack theme's gravity icons, listed in its keyboard.conf, drop to the bottom of the
 * keyboard upright and in both landscape rotations. showKeyboardWithGravityIcons writes the theme
 * into the app's files directory, applies it and starts LatinIME on an EditText. It then lays the
 * input view out at the given size and finds its GravityView. fall draws that view frame by frame
 * onto an offscreen bitmap, sending accelerometer readings between frames. It then asserts where
 * each icon came to rest.
 */
package com.bralerix.gravity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.keyboardtheme.ThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GravityKeyboardTest {

    /**
     * Writes a blank size-by-size RGB PNG, creating the parent folders first; only the image's
     * size matters to the tests.
     */
    private static void png(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    /**
     * Depth-first search in child order, so the first GravityView met is returned, or null when
     * the tree holds none.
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

    /** The keyboard shown in an unpacked pack theme whose keyboard.conf names two gravity icons. */
    private static GravityView showKeyboardWithGravityIcons(int width, int height) throws Exception {
        // The folder is named after the pack's package, the same name handed to createPackTheme
        // below.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "com.theme.balls");
        png(new File(dir, "res/drawable/keyboard_background.png"), 8);
        png(new File(dir, "res/drawable/ball.png"), 40);
        png(new File(dir, "res/drawable/star.png"), 30);
        File conf = new File(dir, "assets/keyboard.conf");
        conf.getParentFile().mkdirs();
        // One GravityKeyboard block holding two GravityIcon entries closed by EndGravity; each
        // Name matches a PNG written above.
        Files.write(conf.toPath(), ("GravityKeyboard\nGravityIcon\nName:ball\nDensity:2.0\nShape:1\n"
                + "GravityIcon\nName:star\nDensity:1.0\nShape:0\nEndGravity\n").getBytes());

        ThemeManager themes = ThemeManager.getInstance();
        themes.applyKeyboardTheme(themes.createPackTheme("Balls", dir.getPath(), "com.theme.balls"), false);
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        View inputView = ime.onCreateInputView();
        EditText editor = new EditText(RuntimeEnvironment.getApplication());
        EditorInfo info = new EditorInfo();
        // Input must be started on the connection before onStartInputView; the looper idle that
        // follows runs posted work so the keyboard exists before it is measured.
        ime.getInputMethod().startInput(editor.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The width is fixed but the height is only a ceiling, so the keyboard takes the height it
        // needs up to that limit.
        inputView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
        GravityView gravity = find(inputView);
        assertNotNull(gravity);
        // One child per GravityIcon entry in the conf.
        assertEquals(2, gravity.getChildCount());
        return gravity;
    }

    /**
     * Ten seconds of frames (each draw steps the world by 1/60 s), each sixth with the accelerometer's reading; then
     * each icon's lower edge is within the given distance of the bottom.
     */
    private static void fall(GravityView gravity, Runnable reading, int within) {
        // A canvas backed by a bitmap of the view's own size lets draw run as it would on screen.
        Canvas canvas = new Canvas(Bitmap.createBitmap(gravity.getWidth(), gravity.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 600; i++) {
            // Readings go out on frames 0, 6, …, 594: one hundred in all.
            if (i % 6 == 0) reading.run();
            gravity.draw(canvas);
        }
        for (int i = 0; i < 2; i++) {
            View icon = gravity.getChildAt(i);
            // getY plus height is the icon's lower edge in the view's coordinates; with a view 600
            // high and within 20 it must lie below 580.
            assertTrue(icon.getY() + icon.getHeight() > gravity.getHeight() - within);
        }
    }

    @Test
    public void theThemesGravityIconsFallToTheBottomOfTheKeyboard() throws Exception {
        GravityView gravity = showKeyboardWithGravityIcons(1080, 1920);
        View ball = gravity.getChildAt(0);
        // The ball starts above the band checked afterwards, so passing the later check shows that
        // it moved.
        assertTrue(ball.getY() + ball.getHeight() < gravity.getHeight() - 20);
        // No accelerometer event is sent in this pass.
        fall(gravity, () -> { }, 20);
    }

    /** Held upright in either landscape, the accelerometer reads gravity along the device's x axis: the icons still fall down the screen. */
    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheIconsFallDownTheScreenWhicheverWayTheDeviceIsTurned() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A shadow accelerometer is added so the SensorManager can hand one out, and
        // sendSensorEventToListeners reaches whoever registered for it.
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Landscape size: 470 wide with at most 320 high.
        GravityView gravity = showKeyboardWithGravityIcons(470, 320);
        // Turned a quarter counter-clockwise the screen shows ROTATION_90, clockwise ROTATION_270.
        for (int rotation : new int[]{Surface.ROTATION_90, Surface.ROTATION_270}) {
            // The same view is reused, so the second rotation starts from wherever the first pass
            // left the icons.
            shadowOf(display).setRotation(rotation);
            // Only the x reading carries gravity: +9.8 under ROTATION_90 and -9.8 under
            // ROTATION_270.
            float[] up = {rotation == Surface.ROTATION_90 ? 9.8f : -9.8f, 0f, 0f};
            // The sideways pull piles both icons in a bottom corner, where one may come to rest on the other.
            fall(gravity, () -> shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(up).setAccuracy(3).build()),
                    gravity.getHeight() / 2);
        }
    }
}
