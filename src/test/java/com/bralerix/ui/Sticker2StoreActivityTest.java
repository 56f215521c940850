/*
 * Runs Sticker2StoreActivity against a JDK HttpServer on a free loopback port, with RequestManager
 * pointed at it, to check paged loading, error retry, the push-to-store path and the group button.
 * Handlers answer one JSON shape whose stickerGroups array is full or empty depending on the
 * query. The tests wait with await, which alternates real sleeps with main-looper idles so network
 * threads can deliver. The server field is shared with the After method, which stops it whether or
 * not the test passed.
 */
package com.bralerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;
import com.bralerix.pushmsg.PushMessagingService;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.fragment.Sticker2GroupViewHolder;
import com.bralerix.ui.fragment.Sticker2StoreTrendingFragment;
import com.bralerix.widget.UltimateRecyclerView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Sticker2StoreActivityTest {
    /**
     * Stays null in the test that starts no server, which is why stop checks it.
     */
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    @Test
    public void aStickerStorePushOpensTheStoreWhichListsTheServersPacks() throws Exception {
        // Synchronized because the server's handler threads add entries while the test thread
        // calls contains.
        List<String> queries = java.util.Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/stickers/", exchange -> {
            // Rebuilt as path?query, for example /v1/stickers/trending?page=0&pageSize=20, so the
            // checks below match whole strings.
            String query = exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery();
            queries.add(query);
            // Each list has one page of two packs: the trending one starts at page 0, "all" at 1.
            boolean first = query.contains("trending?page=0&") || query.contains("all?page=1&");
            // The trailing & in the checks above keeps a page such as 10 from matching page=1;
            // every other page gets an empty array.
            byte[] body = ("{\"errorCode\":0,\"data\":{\"stickerGroups\":["
                    + (first ? "{\"key\":\"cats\",\"name\":\"Cats\"},{\"key\":\"dogs\",\"name\":\"Dogs\"}" : "") + "]}}")
                    .getBytes(StandardCharsets.UTF_8);
            // The length sent is the exact body size, and close ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set before any store page is built, so its first request already goes to this server.
        RequestManager.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");

        // The message extra carries the payload as a JSON string. The test checks only that the
        // resulting notification opens Sticker2StoreActivity.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
        push.putExtra("google.message_id", "m-29");
        push.putExtra("message", "{\"data\":{\"pubId\":4129,\"msgType\":1,\"trigCondition\":101,"
                + "\"content\":{\"notification\":{\"title\":\"New stickers\",\"subTitle\":\"Cats and dogs\","
                + "\"targetInfo\":{\"targetType\":29}}}}}");
        // startCommand delivers the intent the way a started service receives it. The notification
        // may be posted later, hence the await.
        Robolectric.buildService(PushMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        // The saved intent is what the notification's PendingIntent wraps, so the store is built
        // from exactly what a tap would send.
        Intent opened = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Sticker2StoreActivity.class.getName(), opened.getComponent().getClassName());

        Sticker2StoreActivity store = Robolectric.buildActivity(Sticker2StoreActivity.class, opened).setup().get();
        Sticker2StoreTrendingFragment trending = (Sticker2StoreTrendingFragment) store.getSupportFragmentManager()
                .getFragments().get(0);
        RecyclerView list = ((UltimateRecyclerView) trending.getView().findViewById(R.id.recycler_view)).getRecyclerView();
        String next = "/v1/stickers/trending?page=1&pageSize=20";
        // Waiting for the page-1 request shows the list asked for more after the first page, and
        // isShown requires the list itself to be visible.
        await(() -> list.getAdapter().getItemCount() == 2 && list.isShown() && queries.contains(next));
        assertTrue(queries.contains("/v1/stickers/trending?page=0&pageSize=20"));
        // Laying out at 1080x1920 creates the child rows read through getChildAt below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // The empty second page ended the paging.
        assertFalse(queries.contains("/v1/stickers/trending?page=2&pageSize=20"));
        // Child 1 is the second pack in the response, so the rows keep the server's order.
        assertEquals("Dogs", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

        // A pack added on its content page shows as added in the store.
        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(store).getNextStartedActivityForResult();
        Sticker2ContentActivity content = Robolectric.buildActivity(Sticker2ContentActivity.class, detail.intent).setup().get();
        content.findViewById(R.id.tv_sticker2_download).performClick();
        for (int i = 0; i < 100 && content.findViewById(R.id.tv_sticker2_applied).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // receiveResult passes the content page's code and intent to the store as onActivityResult
        // would, and idling then lets the store update row 0.
        shadowOf(store).receiveResult(detail.intent, shadowOf(content).getResultCode(), shadowOf(content).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // isLocal on the row's holder is how the store marks a pack the user already has.
        assertTrue(((Sticker2GroupViewHolder) list.getChildViewHolder(list.getChildAt(0))).isLocal);
    }

    @Test
    public void aFailedPageShowsItsMessageAndRetryLoadsIt() throws Exception {
        // Atomic because the handler reads the flag on server threads while the test changes it.
        java.util.concurrent.atomic.AtomicBoolean failing = new java.util.concurrent.atomic.AtomicBoolean(true);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/stickers/", exchange -> {
            // Only a query starting with page=0 gets a pack, so a successful load ends with
            // exactly one item.
            byte[] body = ("{\"errorCode\":0,\"data\":{\"stickerGroups\":["
                    + (exchange.getRequestURI().getQuery().startsWith("page=0") ? "{\"key\":\"cats\",\"name\":\"Cats\"}" : "") + "]}}")
                    .getBytes(StandardCharsets.UTF_8);
            // While failing, the reply is status 500 with length -1, which means no body, so
            // writing an empty array adds nothing.
            exchange.sendResponseHeaders(failing.get() ? 500 : 200, failing.get() ? -1 : body.length);
            exchange.getResponseBody().write(failing.get() ? new byte[0] : body);
            exchange.close();
        });
        server.start();
        RequestManager.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");

        Sticker2StoreActivity store = Robolectric.buildActivity(Sticker2StoreActivity.class,
                Sticker2StoreActivity.newIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        // The same container also holds the empty, title, retry and progress views looked up
        // below.
        UltimateRecyclerView page = store.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        await(() -> page.findViewById(R.id.empty_layout_empty).isShown());
        // The 500 must appear on the empty view as server_error_text.
        assertEquals(store.getString(R.string.server_error_text), ((TextView) page.findViewById(R.id.empty_title)).getText().toString());

        failing.set(false);
        // The retry must switch to the progress view at once, before any reply, which the next
        // line checks without idling.
        page.findViewById(R.id.empty_btn_empty).performClick();
        assertTrue(page.findViewById(R.id.progressContainer).isShown()); // loading
        // One item: "cats" from page 0, since later pages come back empty.
        await(() -> page.getRecyclerView().getAdapter().getItemCount() == 1 && page.getRecyclerView().isShown());
    }

    @Test
    public void theWhatsAppButtonInvitesToTheGroupAndJoinOpensItsLink() {
        Sticker2StoreActivity store = Robolectric.buildActivity(Sticker2StoreActivity.class,
                Sticker2StoreActivity.newIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        // The group button opens the dialog held in store.dialog. Its positive button must both
        // dismiss it and start an ACTION_VIEW for the whatsapp_group_link string.
        store.findViewById(R.id.whatsapp_group).performClick();
        assertTrue(store.dialog.isShowing());
        store.dialog.findViewById(R.id.positive_button).performClick();

        assertFalse(store.dialog.isShowing());
        Intent opened = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(store.getString(R.string.whatsapp_group_link), opened.getDataString());
    }

    /**
     * Polls up to 100 times, sleeping 50 ms of real time and idling the main looper each round,
     * about 5 s in all. The final assert turns a timeout into a failure.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
