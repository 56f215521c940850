/*
 * Checks the two permission dialogs that the app settings activity can show. Pressing positive on
 * the denied dialog opens the system details page for this package, calls the callback with
 * POSITIVE, and closes the dialog. Pressing negative on the need-grant dialog only calls the
 * negative callback and closes it, starting no activity.
 */
package com.bralerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bralerix.ui.settings.AppSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    @Test
    public void deniedDialogOpensThisAppsSettingsThenRunsTheCallback() {
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        List<DialogAction> calls = new ArrayList<>();
        // The first argument is passed as null, and the test still expects the dialog to be shown.
        activity.showPermissionDeniedDialog(null, (dialog, which) -> calls.add(which));

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The started intent is the platform's app-details settings screen for this app.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // The app-details screen is chosen by a "package:" URI built from this app's package name.
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
        assertEquals(List.of(DialogAction.POSITIVE), calls);
        // The dialog is closed once the positive action has been handled.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void needGrantDialogNegativeOnlyCloses() {
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        List<DialogAction> calls = new ArrayList<>();
        // Separate callbacks for the positive and negative buttons; both record into the same
        // list, so the list shows which of them ran.
        activity.showPermissionNeedGrantDialog("why", (d, w) -> calls.add(w), (d, w) -> calls.add(w));

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(DialogAction.NEGATIVE), calls);
        assertFalse(dialog.isShowing());
        // Negative starts no activity, so no started intent is queued.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
