/*
 * Covers ShareUtil's share list and share dialog, with packages installed through Robolectric's
 * package manager shadow. getShareList builds one entry per installed messaging package it knows,
 * plus a last entry with no package that opens the system chooser. showDialog shows that list in a
 * SetupDialog, which the test reaches through getDialogReference. Tapping an app row starts an
 * ACTION_SEND intent aimed at that package, and tapping the last row starts a chooser that wraps
 * the same intent. The tests read either one back as the activity's next started activity.
 */
package com.bralerix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupDialog;
import com.bralerix.model.app.ThemeShare;
import com.bralerix.plugin.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The share dialog lists the installed messaging apps and shares the text to the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilTest {

    /**
     * Registers a package name as installed; a PackageInfo with only the name is enough for
     * ShareUtil to list it.
     */
    private static void install(Activity activity, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void theDialogListsInstalledAppsAndSharesToTheTappedOne() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With nothing installed the list is empty, so the chooser entry is never offered on its
        // own.
        assertTrue("nothing to share to", ShareUtil.getShareList(ShareUtil.Source.THEME).isEmpty());
        install(activity, ShareUtil.MESSAGER_PKG_NAME);
        install(activity, ShareUtil.WHATSAPP_PKG_NAME);

        List<ThemeShare> list = ShareUtil.getShareList(ShareUtil.Source.THEME);
        // The two installed apps plus the chooser entry.
        assertEquals(3, list.size());
        // WHATSAPP_PKG_NAME comes first although it was installed second, so ShareUtil's own order
        // decides, not the install order.
        assertEquals(ShareUtil.WHATSAPP_PKG_NAME, list.get(0).getPkgName());
        assertEquals(ShareUtil.MESSAGER_PKG_NAME, list.get(1).getPkgName());
        assertNull("the last one opens the chooser", list.get(2).getPkgName());

        ShareUtil.showDialog(activity, ShareUtil.Source.THEME, "My new keyboard", R.drawable.ic_icon);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is reached through the reference that ShareUtil keeps.
        SetupDialog dialog = (SetupDialog) ShareUtil.getDialogReference().get();
        assertTrue(dialog.isShowing());
        RecyclerView row = (RecyclerView) dialog.getViewById(R.id.rv_share);
        // A measure spec of 0 is unspecified; with the layout bounds, the RecyclerView creates its
        // rows so view holders exist.
        row.measure(0, 0);
        row.layout(0, 0, 600, 200);
        assertEquals(3, row.getChildCount());

        // Position 0 is the first app in list order.
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(ShareUtil.WHATSAPP_PKG_NAME, sent.getPackage());
        // The shared text starts with the given message and a space; only that prefix is checked.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("My new keyboard "));
    }

    @Test
    public void theMoreEntrySharesTheTextThroughTheChooser() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        install(activity, ShareUtil.WHATSAPP_PKG_NAME);

        ShareUtil.showDialog(activity, ShareUtil.Source.THEME, "My new keyboard", R.drawable.ic_icon);
        shadowOf(Looper.getMainLooper()).idle();
        SetupDialog dialog = (SetupDialog) ShareUtil.getDialogReference().get();
        RecyclerView row = (RecyclerView) dialog.getViewById(R.id.rv_share);
        row.measure(0, 0);
        row.layout(0, 0, 600, 200);

        // With one app installed, the chooser entry sits at position 1.
        row.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as EXTRA_INTENT.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("My new keyboard "));
    }
}
