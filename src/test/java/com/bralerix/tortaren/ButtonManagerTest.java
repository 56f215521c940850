/*
 * Checks ButtonManager's download path when the zip cannot be fetched. The callback's statuses are
 * collected in the order they arrive, and afterwards the item must no longer count as downloading.
 */
package com.bralerix.tortaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralerix.tortaren.model.ButtonItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;

/** Button styles of the old creator are zips downloaded from the content server. */
@RunWith(RobolectricTestRunner.class)
public class ButtonManagerTest {

    @Test
    public void aStyleWhoseDownloadFailsAtOnceIsReportedAndNoLongerDownloading() throws Exception {
        ButtonItem item = new ButtonItem("8001", "", "#1E1E1E", "http://127.0.0.1:1/8001.zip");
        List<Integer> results = new ArrayList<>();

        // InlineExecutorService runs each submitted task on the calling thread, so the download
        // attempt finishes within this call. The URL points at port 1 on the loopback address,
        // where no server of this test listens.
        ButtonEffectManagerTest.withDownloadPool(new InlineExecutorService(),
                () -> ButtonManager.getInstance().download(item, (status, resultItem) -> results.add(status)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(0, 2), results);
        assertFalse(ButtonManager.getInstance().isDownloading(item));
    }
}
