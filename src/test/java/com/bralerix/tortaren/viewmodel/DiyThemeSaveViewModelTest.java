/*
 * Drives the save screen's view model directly from an intent. A theme starts locked: apply does
 * nothing, and the theme is neither stored nor listed. Unlocking stores and lists it without
 * making it current, and only a later apply makes it current and sets the exit signal. An intent
 * without a theme raises only the data error.
 */
package com.bralerix.tortaren.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.keyboardtheme.custom.CustomTheme;
import com.bralerix.model.CustomTheme2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The old creator's save screen: the theme is only stored and applied once it is unlocked. */
@RunWith(RobolectricTestRunner.class)
public class DiyThemeSaveViewModelTest {

    @Test
    public void theThemeIsStoredOnUnlockAndAppliedOnlyAfterIt() {
        CustomTheme2 theme = CustomTheme2.createDefaultTheme();
        DiyThemeSaveViewModel viewModel = new DiyThemeSaveViewModel(new Intent().putExtra("key_theme", theme));
        // A theme arrives unlocked only after a reward, so the first status is PURCHASE.
        assertEquals(DiyThemeSaveStatus.PURCHASE, viewModel.getDiyThemeSaveStatus().getValue());

        viewModel.applyCustomTheme(); // locked: nothing to apply yet
        // The exit signal stays null while locked, so the screen is not asked to close.
        assertNull(viewModel.getExitContent().getValue());
        assertNull(ThemeManager.getInstance().getCustomTheme(String.valueOf(theme.timeStamp)));

        viewModel.unlockSuccess();
        assertEquals(DiyThemeSaveStatus.APPLY, viewModel.getDiyThemeSaveStatus().getValue());
        assertTrue(viewModel.hasSaved());
        CustomTheme listed = ThemeManager.getInstance().getCustomTheme(String.valueOf(theme.timeStamp));
        assertNotNull(listed);
        // Unlocking lists the theme but does not make it current; only apply does that.
        assertNotSame(listed, ThemeManager.getInstance().getCurrentTheme());

        // The save's rescan of custom themes may list a new instance of it: the name tells it.
        viewModel.applyCustomTheme();
        assertEquals(listed.getName(), ThemeManager.getInstance().getCurrentTheme().getName());
        // After a successful apply the exit signal becomes true.
        assertTrue(viewModel.getExitContent().getValue());
    }

    @Test
    public void withoutAThemeOnlyTheDataErrorIsRaised() {
        // No "key_theme" extra: the status LiveData is never set, only the error one.
        DiyThemeSaveViewModel viewModel = new DiyThemeSaveViewModel(new Intent());
        assertTrue(viewModel.getDataError().getValue());
        assertNull(viewModel.getDiyThemeSaveStatus().getValue());
    }
}
