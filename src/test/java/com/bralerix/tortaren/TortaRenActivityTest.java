/*
 * Drives the old theme creator through two flows, with Robolectric rendering real bitmaps. The
 * first flow picks a gallery picture, crops it, saves it and unlocks it. It checks that the
 * cropped bitmap reaches the preview and the saved file, that nothing is stored before the reward,
 * and that apply then makes it the current keyboard theme. The second flow opens an existing theme
 * for editing and checks that its text colour survives the trip through the colour bar. The
 * picture, wait and file-provider helpers are the static ones imported from the other crop test
 * class.
 */
package com.bralerix.tortaren;

import static com.quaberia.diy.theme.crop.ImageCropActivityTest.clearFileProviderRoots;
import static com.quaberia.diy.theme.crop.ImageCropActivityTest.picture;
import static com.quaberia.diy.theme.crop.ImageCropActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResult;

import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.keyboardtheme.custom.CustomTheme;
import com.bralerix.manager.SetupManager;
import com.bralerix.model.CustomTheme2;
import com.bralerix.plugin.R;
import com.bralerix.tortaren.bg.BackgroundFragment;
import com.bralerix.tortaren.crop.ImageCropActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The old theme creator: a gallery picture, cropped, becomes a theme that is saved, listed and applied once unlocked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TortaRenActivityTest {

    @Test
    public void aPickedAndCroppedPictureBecomesTheAppliedTheme() throws Exception {
        // Resets the file-provider roots before any picture URI is made, so this test starts from
        // the same state whichever test ran first.
        clearFileProviderRoots();
        Context context = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so its view pager and
        // fragments exist before the next lookup.
        TortaRenActivity creator = Robolectric.buildActivity(TortaRenActivity.class,
                TortaRenActivity.newIntent(context)).setup().get();
        ShadowActivity creatorShadow = shadowOf(creator);

        // The background tab opens the system picker; the picker answers with a picture.
        BackgroundFragment background = (BackgroundFragment) creator.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        // The fragment tag is the one a FragmentPagerAdapter gives page 0 of the pager, so this
        // gets the background tab without touching the adapter.
        background.onGalleryClick(creator.findViewById(R.id.view_pager));
        ShadowActivity.IntentForResult pick = creatorShadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        // Answers the picker with a 600x600 picture, so a crop can later be told apart from the
        // whole picture by its shape.
        creatorShadow.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(picture(context, 600, 600)));

        // The picture goes to the crop screen, whose result comes back to the creator.
        ShadowActivity.IntentForResult cropStart = creatorShadow.getNextStartedActivityForResult();
        assertEquals(ImageCropActivity.class.getName(), cropStart.intent.getComponent().getClassName());
        // The crop screen is built from the exact intent the creator started, so it receives the
        // same picture URI.
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, cropStart.intent).setup().get();
        waitFor(() -> crop.getBinding().cropView.getDrawable() != null);
        // Advances the main looper's clock by a second, so main-thread work the crop view posted
        // with a delay has run before Apply is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        crop.getBinding().btnApply.performClick();
        waitFor(crop::isFinishing);
        // Hands the crop screen's own result code and intent back to the creator as if the
        // platform had delivered them.
        creatorShadow.receiveResult(cropStart.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        waitFor(() -> TortaRenActivity.getPreviewHolder(creator).background.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) TortaRenActivity.getPreviewHolder(creator).background.getDrawable()).getBitmap();
        // The input was 600x600, so a preview with unequal sides shows that the cropped bitmap,
        // not the picked one, was used.
        assertTrue("cropped, not the whole square picture", shown.getWidth() != shown.getHeight());

        // Save: the picture is written and the theme goes to the save screen, unsaved: nothing is
        // listed or applied before its unlock.
        creator.findViewById(R.id.custom_save).performClick();
        Intent saveScreen = creatorShadow.getNextStartedActivity();
        assertEquals(DiyThemeSaveActivity.class.getName(), saveScreen.getComponent().getClassName());
        // The save screen receives the whole theme as a parcelable under "key_theme".
        CustomTheme2 made = saveScreen.getParcelableExtra("key_theme");
        assertFalse(made.isSaved);
        // Themes are looked up by their timestamp as a string; before unlock the manager has no
        // entry for this one.
        assertNull(ThemeManager.getInstance().getCustomTheme(String.valueOf(made.timeStamp)));
        Bitmap stored = BitmapFactory.decodeFile(made.originalImagePath);
        // The file written on save must decode to the same size as the preview bitmap, so both
        // come from the same crop.
        assertEquals(shown.getWidth(), stored.getWidth());
        assertEquals(shown.getHeight(), stored.getHeight());

        // Once its reward is granted the theme is stored and listed, and apply makes it the keyboard's theme.
        DiyThemeSaveActivity save = Robolectric.buildActivity(DiyThemeSaveActivity.class, saveScreen).setup().get();
        // Feeds the save screen a reward result directly (reward flag true, request 1) instead of
        // launching a reward screen, which takes it down its unlock path.
        save.onRequestResult(new ActivityResult(Activity.RESULT_OK, new Intent().putExtra("galvedex_reward_result", true).putExtra("request", 1)));
        CustomTheme listed = ThemeManager.getInstance().getCustomTheme(String.valueOf(made.timeStamp));
        assertNotNull(listed);
        // Registers this app's input method as enabled and sets it as the default in secure
        // settings before apply is clicked.
        InputMethodInfo ime = new InputMethodInfo(context.getPackageName(), SetupManager.IME_SERVICE_CLASS, "Keyboard", null);
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(List.of(ime));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime.getId());
        save.findViewById(R.id.tv_diy_theme_save_apply).performClick();
        // Names are compared rather than instances, as the view-model test does, because the
        // listed theme and the current one may be different objects.
        assertTrue(ThemeManager.getInstance().getCurrentTheme() instanceof CustomTheme);
        assertEquals(listed.getName(), ThemeManager.getInstance().getCurrentTheme().getName());
    }

    @Test
    public void aThemeOpenedForEditingKeepsItsTextColor() {
        Context context = RuntimeEnvironment.getApplication();
        CustomTheme2 theme = CustomTheme2.createDefaultTheme();
        // Opaque colour with red 0x40, green 0x00 and blue 0xFF.
        theme.textColor = 0xFF4000FF;
        TortaRenActivity creator = Robolectric.buildActivity(TortaRenActivity.class,
                TortaRenActivity.newIntent(context, theme)).setup().get();

        // The text colour bar is set from the theme's colour and reports its colour back.
        int shown = TortaRenActivity.getCustomTheme(creator).textColor;
        // The delta of 2 lets each channel differ by up to 2 from 0x40, 0x00 and 0xFF after the
        // round trip through the colour bar.
        assertEquals(0x40, Color.red(shown), 2);
        assertEquals(0x00, Color.green(shown), 2);
        assertEquals(0xFF, Color.blue(shown), 2);
    }
}
