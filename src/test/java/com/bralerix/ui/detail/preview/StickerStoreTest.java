/*
 * Runs the sticker store flow against a JDK HttpServer on a free loopback port. setUp serves one
 * fixed top-section JSON with a free pack, cats, and a locked one, dogs, and points
 * DatasetRemoteDataSource at it; tearDown stops the server. The first test fetches the list and
 * checks each pack's status through StickerPreviewViewModel. It then downloads the free pack and
 * checks that only that pack is stored and later reported as added. The second test builds a
 * locked group by hand and checks that Sticker2ContentViewModel stores nothing until unlock is
 * called. Both tests read and write the same Sticker2Manager store.
 */
package com.bralerix.ui.detail.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bralerix.data.source.remote.DatasetRemoteDataSource;
import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.ui.list.StickerResViewItem;
import com.bralerix.ui.viewmodel.Sticker2ContentViewModel;
import com.bralerix.ui.viewmodel.Sticker2Status;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;

/** The store lists sticker packs from a server on this machine; adding a free pack stores it, a locked one stays locked. */
@RunWith(RobolectricTestRunner.class)
public class StickerStoreTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so the real port must be read back from the
        // server before any URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every URL in the body is built from this base, so the whole test talks only to this
        // loopback server.
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Pack order matters: index 0 is cats with lock type 0, and index 1 is dogs with lock type
        // 1. The test below picks packs by these positions.
        byte[] body = ("{\"data\":{\"sections\":[{\"key\":\"top\",\"items\":["
                + "{\"title\":\"Cats\",\"key\":\"cats\",\"thumbUrl\":\"" + base + "cats.png\",\"lock\":{\"type\":0},"
                + "\"stickerContent\":{\"stickerConfigs\":[{\"key\":\"cat1\",\"url\":\"" + base + "cat1.png\"}]}},"
                + "{\"title\":\"Dogs\",\"key\":\"dogs\",\"thumbUrl\":\"" + base + "dogs.png\",\"lock\":{\"type\":1},"
                + "\"stickerContent\":{\"stickerConfigs\":[{\"key\":\"dog1\",\"url\":\"" + base + "dog1.png\"}]}}"
                + "]}]}}").getBytes();
        // Every request to this path gets the same body whatever its paging parameters, so a
        // second fetch returns the same two packs.
        server.createContext("/api/v1/sticker/top", exchange -> {
            // The exact body length is sent up front, so the whole array must be written before
            // the stream closes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // DatasetRemoteDataSource is a Kotlin object, so this base URL stays in force for every
        // later request in the process until it is set again.
        DatasetRemoteDataSource.INSTANCE.setBaseUrl(base);
    }

    @After
    public void tearDown() {
        // A delay of 0 closes the listener at once, so each test gets a fresh server on a new
        // port.
        server.stop(0);
    }

    @Test
    public void aFreePackIsAddedAndALockedOneStaysLocked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Offset 0 with page size 20 covers both packs the server sends.
        List<StickerResViewItem> packs = DatasetRemoteDataSource.INSTANCE.fetchTopSticker(0, 20);
        assertEquals(2, packs.size());
        // Nothing has been stored yet, so the free pack starts as not added.
        assertFalse(packs.get(0).isAdded());

        StickerPreviewViewModel locked = new StickerPreviewViewModel();
        locked.attach(packs.get(1), "customize_page_Sticker");
        locked.loadStickerDetail();
        // Lock type 1 yields the lock status as soon as the detail is loaded, with no download
        // attempted.
        assertEquals(StickerPreviewViewModel.STICKER_STATUS_LOCK, (int) locked.getStickerStatus().getValue());

        StickerPreviewViewModel free = new StickerPreviewViewModel();
        free.attach(packs.get(0), "customize_page_Sticker");
        free.loadStickerDetail();
        assertEquals(StickerPreviewViewModel.STICKER_STATUS_FREE, (int) free.getStickerStatus().getValue());
        free.downloadSticker();
        // The download finishes off the main thread. Each round sleeps real time for that work and
        // then advances the main looper so posted status updates land. It gives up after 200
        // rounds, about 4 seconds of sleep.
        for (int i = 0; i < 200 && free.getStickerStatus().getValue() != StickerPreviewViewModel.STICKER_STATUS_DOWNLOADED; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(StickerPreviewViewModel.STICKER_STATUS_DOWNLOADED, (int) free.getStickerStatus().getValue());

        List<Sticker2.StickerGroup> stored = Sticker2Manager.getInstance().queryAll(context);
        boolean hasCats = false;
        for (Sticker2.StickerGroup group : stored) {
            // Cats must be present. Dogs must never appear, because the locked pack was only
            // loaded, never downloaded.
            hasCats |= "cats".equals(group.key);
            assertFalse("dogs".equals(group.key));
        }
        assertTrue(hasCats);
        // A fresh fetch now marks the stored pack as added, so the list items reflect what was
        // saved locally.
        assertTrue(DatasetRemoteDataSource.INSTANCE.fetchTopSticker(0, 20).get(0).isAdded());
    }

    @Test
    public void aLockedStorePackIsNotDownloadedUntilUnlocked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Sticker2.StickerGroup group = new Sticker2.StickerGroup();
        group.key = "owls";
        group.name = "Owls";
        // This group never comes from the server; its locked flag alone sets the model's starting
        // status.
        group.locked = true;
        Sticker2ContentViewModel model = new Sticker2ContentViewModel();
        model.attach(group);
        assertEquals(Sticker2Status.LOCKED, model.getStatus().getValue());
        // The download is asked for while still locked. After a second of main-looper time the
        // store must still be empty.
        model.download();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Sticker2Manager.getInstance().queryAll(context).isEmpty());

        // Unlocking leads to the pack being added. The loop waits up to 100 rounds of 20 ms for
        // the ADDED status.
        model.unlock();
        for (int i = 0; i < 100 && model.getStatus().getValue() != Sticker2Status.ADDED; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(Sticker2Status.ADDED, model.getStatus().getValue());
        assertEquals("owls", Sticker2Manager.getInstance().queryAll(context).get(0).key);
        // The exit data is an Intent that carries the stored group as a parcelable under the key
        // group.
        assertEquals("owls", ((Sticker2.StickerGroup) model.getExitData().getValue().getParcelableExtra("group")).key);
    }
}
