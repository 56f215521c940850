/*
 * Runs the create-then-upload flow against a JDK HttpServer started on a free loopback port before
 * each test and stopped after it. pickAndGoOn walks the create page to the upload page by feeding
 * back an album-picker result that holds a temp file. submit then fills in the two names and waits
 * for the upload page to finish. serve registers a canned reply per path and records each hit in
 * calls, so tests can check which requests were made and in what order. Paths that are not served
 * get the server's default 404.
 */
package com.bralerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A picked image becomes a new sticker pack: the create page lists it, the upload page sends it to this machine's server and keeps the pack. */
@RunWith(RobolectricTestRunner.class)
public class StickerCreateTest {

    private HttpServer server;
    /**
     * Synchronized since handler threads append to it while the test reads it.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    /**
     * The request body is read in full before replying, so the client's upload is drained. The
     * reply is written with its exact length, and try-with-resources closes the stream, which ends
     * the exchange.
     */
    private void serve(String path, int status, String body) {
        byte[] bytes = body.getBytes();
        server.createContext(path, exchange -> {
            // Records the registered path rather than the full URI, so calls has one entry per
            // handled request.
            calls.add(path);
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        // Set in setUp so every request the pages make during a test reaches this server.
        RequestManager.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Sticker2UploadStickerActivity pickAndGoOn(Context context) throws Exception {
        // A four-byte temp file whose path is what the picker result hands back.
        File image = File.createTempFile("cat", ".png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Sticker2CreateStickerActivity create = Robolectric.buildActivity(Sticker2CreateStickerActivity.class,
                Sticker2CreateStickerActivity.newIntent(context)).setup().get();
        // Next starts disabled while no image is picked.
        assertFalse(create.findViewById(R.id.next).isEnabled());
        RecyclerView list = create.findViewById(R.id.recycler_view);
        // The layout creates the holders. The holder at position 0 is the one whose image starts
        // the album picker.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.common.R.id.image).performClick();
        Intent pick = shadowOf(create).getNextStartedActivity();
        assertEquals(Sticker2SelectAlbumActivity.class.getName(), pick.getComponent().getClassName());

        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(image.getPath()));
        // Plays back the picker's reply, RESULT_SELECTED with the path list under EXTRA_SELECTED,
        // as onActivityResult would receive it.
        shadowOf(create).receiveResult(pick, Sticker2SelectAlbumActivity.RESULT_SELECTED,
                new Intent().putStringArrayListExtra(Sticker2SelectAlbumActivity.EXTRA_SELECTED, picked));
        // The picked image brings the list to two items and enables Next.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(create.findViewById(R.id.next).isEnabled());
        create.findViewById(R.id.next).performClick();
        Intent upload = shadowOf(create).getNextStartedActivity();
        // The upload page is built from the exact intent Next started, so its extras arrive as
        // they would in the app.
        return Robolectric.buildActivity(Sticker2UploadStickerActivity.class, upload).setup().get();
    }

    /**
     * First waits up to 100 rounds of 30 ms for the page to finish, then always runs 20 more
     * rounds so work posted after finishing has time to run. It never asserts, so after a refused
     * upload the first loop simply runs out.
     */
    private void submit(Sticker2UploadStickerActivity page) throws InterruptedException {
        ((android.widget.EditText) page.findViewById(R.id.sticker_name)).setText("My cats");
        ((android.widget.EditText) page.findViewById(R.id.creator_name)).setText("Me");
        page.findViewById(R.id.submit).performClick();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aPickedImageIsUploadedAsANewPack() throws Exception {
        serve("/v1/stickers/upload", 200, "{\"errorCode\":0,\"data\":{\"uploadStickerInfos\":[{\"key\":\"s1\"}]}}");
        serve("/v1/stickers/group/create", 200, "{\"errorCode\":0}");
        Context context = RuntimeEnvironment.getApplication();
        Sticker2UploadStickerActivity page = pickAndGoOn(context);
        submit(page);
        assertTrue(page.isFinishing());
        // The order is checked too: the group is created only after the upload has returned the
        // sticker key "s1", which the stored pack must carry.
        assertEquals(List.of("/v1/stickers/upload", "/v1/stickers/group/create"), calls);
        Sticker2.StickerGroup pack = Sticker2Manager.getInstance().queryAll(context).get(0);
        assertEquals("My cats", pack.name);
        assertEquals("s1", pack.stickers.get(0).key);
    }

    @Test
    public void aRefusedUploadKeepsNoPack() throws Exception {
        // Only the upload path is served here, so any group/create request would get a 404. The
        // page must stay open and no pack may be stored.
        serve("/v1/stickers/upload", 500, "{}");
        Context context = RuntimeEnvironment.getApplication();
        Sticker2UploadStickerActivity page = pickAndGoOn(context);
        submit(page);
        assertFalse(page.isFinishing());
        assertTrue(Sticker2Manager.getInstance().queryAll(context).isEmpty());
    }
}
