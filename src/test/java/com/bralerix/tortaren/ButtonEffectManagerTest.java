/*
 * Checks ButtonEffectManager.download against a local HTTP server that answers /effect.zip with
 * one fixed status and body. Result keeps the item passed to either callback in volatile fields,
 * and most tests poll those fields with waitFor. withDownloadPool swaps DownloadManager's private
 * executor by reflection and restores it afterwards. An inline pool finishes a download before
 * download returns; a paused pool holds tasks until they are run, which lets a test count queued
 * downloads.
 */
package com.bralerix.tortaren;

import static com.quaberia.diy.theme.crop.ImageCropActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralerix.download.app.DownloadManager;
import com.bralerix.tortaren.net.CustomDownloadListener;
import com.quaberia.diy.theme.res.effect.ButtonEffectItem;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.android.util.concurrent.PausedExecutorService;

/** Button effects of the old creator are zips downloaded from the content server and unzipped. */
@RunWith(RobolectricTestRunner.class)
public class ButtonEffectManagerTest {
    /**
     * Set by serve in each test and stopped after it.
     */
    private HttpServer server;

    private String serve(int status, byte[] body) throws Exception {
        // Port 0 lets the system pick a free port; the returned URL uses the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/effect.zip", exchange -> {
            // A length of -1 means no body, so an empty 404 sends none; any other body is sent
            // with its exact length.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/effect.zip";
    }

    @After
    public void stop() {
        // stop(0) closes at once without waiting for open exchanges.
        server.stop(0);
    }

    private static class Result extends CustomDownloadListener {
        /**
         * Volatile, so a callback's write on a download thread is seen by the thread that polls.
         */
        volatile Object succeeded;
        volatile Object failed;

        @Override
        public void onSuccess(Object item) {
            succeeded = item;
        }

        @Override
        public void onFailed(Object item) {
            failed = item;
        }
    }

    /** Runs the block with the download pool replaced, e.g. by one that ends each download before start returns. */
    static void withDownloadPool(ExecutorService pool, Runnable block) throws Exception {
        // getDeclaredField throws NoSuchFieldException if DownloadManager has no field named
        // executor.
        Field field = DownloadManager.class.getDeclaredField("executor");
        field.setAccessible(true);
        Object real = field.get(DownloadManager.getInstance());
        field.set(DownloadManager.getInstance(), pool);
        try {
            block.run();
        } finally {
            // Restored in finally, so a failing block still leaves the shared singleton with its
            // real pool.
            field.set(DownloadManager.getInstance(), real);
        }
    }

    /**
     * Every test passes its own id and URL.
     */
    private static ButtonEffectItem item(int id, String url) {
        ButtonEffectItem item = new ButtonEffectItem();
        item.setId(id);
        item.setType(1);
        item.setDownloadUrl(url);
        return item;
    }

    @Test
    public void aDownloadedEffectIsUnzippedIntoItsFrames() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            // Two entries of three bytes each; success should give two paths, one per entry.
            for (String frame : new String[]{"1.png", "2.png"}) {
                out.putNextEntry(new ZipEntry(frame));
                out.write(new byte[]{1, 2, 3});
                out.closeEntry();
            }
        }
        ButtonEffectItem item = item(7001, serve(200, zip.toByteArray()));
        Result result = new Result();

        ButtonEffectManager.getInstance().download(item, result);
        // Waits until either callback has fired.
        waitFor(() -> result.succeeded != null || result.failed != null);

        assertSame(item, result.succeeded);
        assertEquals(2, item.getEffectPathList().size());
    }

    @Test
    public void aMissingEffectIsReportedAsFailed() throws Exception {
        ButtonEffectItem item = item(7002, serve(404, new byte[0]));
        Result result = new Result();

        ButtonEffectManager.getInstance().download(item, result);
        waitFor(() -> result.succeeded != null || result.failed != null);

        assertSame(item, result.failed);
        // On failure the item's path list stays null.
        assertNull(item.getEffectPathList());
    }

    @Test
    public void anEffectThatIsNoZipIsReportedAsFailed() throws Exception {
        // A 200 answer whose body is not a zip counts as a failure, with no frames kept.
        ButtonEffectItem item = item(7003, serve(200, "not a zip".getBytes()));
        Result result = new Result();

        ButtonEffectManager.getInstance().download(item, result);
        waitFor(() -> result.succeeded != null || result.failed != null);

        assertSame(item, result.failed);
        assertNull(item.getEffectPathList());
    }

    @Test
    public void anEffectWhoseDownloadFailsAtOnceIsReportedAsFailed() throws Exception {
        ButtonEffectItem item = item(7004, serve(404, new byte[0]));
        Result result = new Result();

        // InlineExecutorService runs each task on the calling thread, so the download and its 404
        // are done before download returns. Idling the main looper then runs anything posted there
        // before the assertion.
        withDownloadPool(new InlineExecutorService(), () -> ButtonEffectManager.getInstance().download(item, result));
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(item, result.failed);
    }

    @Test
    public void anEffectTappedTwiceWhileItsDownloadWaitsIsDownloadedOnce() throws Exception {
        ButtonEffectItem item = item(7005, serve(404, new byte[0]));
        // The paused pool queues tasks until runAll, which returns how many it ran; 1 shows that
        // the second tap queued nothing new.
        PausedExecutorService pool = new PausedExecutorService();

        withDownloadPool(pool, () -> {
            ButtonEffectManager.getInstance().download(item, new Result());
            ButtonEffectManager.getInstance().download(item, new Result());
            assertEquals(1, pool.runAll());
        });
    }
}
