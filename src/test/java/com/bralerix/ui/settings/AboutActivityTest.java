/*
 * Three tests. With the developer-options gate closed, the About screen shows the version and an
 * empty container. Once SettingService has stored the gate as open, the container holds one row,
 * and that row starts DeveloperOptionsActivity. On that activity, the backup row starts a backup
 * only after ten taps in a row: nine taps followed by a pause give no task, and the next ten give
 * a task whose folder holds a copy of a probe file from shared_prefs.
 */
package com.bralerix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.plugin.R;
import com.bralerix.ui.DeveloperOptionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private AboutActivity open() {
        return Robolectric.buildActivity(AboutActivity.class,
                AboutActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void showsTheVersionAndHidesDeveloperOptionsWhileTheGateIsClosed() {
        AboutActivity activity = open();
        assertEquals("1.1.0_0530(2)", ((TextView) activity.findViewById(R.id.version_num_tv)).getText().toString());
        // A fresh test environment has no stored gate state, so the gate counts as closed.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void theDeveloperPreferenceOpensDeveloperOptions() {
        SettingService.writeDeveloperOptionsState(true);
        AboutActivity activity = open();
        ViewGroup container = activity.findViewById(R.id.container);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        assertEquals(DeveloperOptionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tenTapsInARowBackUpTheUserData() throws Exception {
        DeveloperOptionsActivity activity = Robolectric.buildActivity(DeveloperOptionsActivity.class).setup().get();
        // An empty probe file under shared_prefs gives the backup a known file whose copy can be
        // checked at the end.
        File prefs = new File(activity.getDataDir(), "shared_prefs");
        prefs.mkdirs();
        new java.io.FileOutputStream(new File(prefs, "probe.xml")).close();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The list is laid out above so its children exist; index 4 is the backup row.
        View backup = list.getChildAt(4);
        assertEquals("Backup user data", ((TextView) backup).getText().toString());
        for (int i = 0; i < 9; i++) {
            backup.performClick();
        }
        // Nine taps are one short, so no backup task has been created yet.
        assertNull(DeveloperOptionsActivity.getBackupUserDataTask(activity));
        // Only the looper clock moves, by 600 ms, with no taps in between, so the next tap starts
        // a new run.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);   // the taps paused: count starts over
        for (int i = 0; i < 10; i++) {
            backup.performClick();
        }
        // Waits up to ten seconds for the backup and gets its folder; the copy keeps the data
        // directory's layout, hence shared_prefs/probe.xml inside it.
        String path = DeveloperOptionsActivity.getBackupUserDataTask(activity).get(10, TimeUnit.SECONDS);
        assertTrue(new File(path, "shared_prefs/probe.xml").isFile());
    }
}
