/*
 * Tests the message pull. pull() turns the asynchronous pullInternal callback into a blocking
 * result, and each test points PullMsgManager at an HTTP server on this machine through
 * setServerUrl. The first test checks that stored messages can be read back by their trigger value
 * and are recorded as pulled. The second follows a shown notification's tap through the entry and
 * main screens to the theme detail page. The server and the static URL are reset after each test
 * so neither leaks into the next.
 */
package com.bralerix.pushmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.model.app.Item;
import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The daily pull: waiting messages from the message server are stored for their trigger and marked as pulled; a real-time one is shown at once. */
@RunWith(RobolectricTestRunner.class)
public class PullMsgManagerTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
        // The URL is static on PullMsgManager, so without this reset it would stay set for later
        // tests.
        PullMsgManager.setServerUrl(null);
    }

    private static boolean pull() throws InterruptedException {
        // A one-element array lets the anonymous callback record success while the captured local
        // stays effectively final.
        boolean[] ok = {false};
        CountDownLatch done = new CountDownLatch(1);
        PullMsgManager.getInstance().pullInternal(new PullMsgManager.PullCallBack() {
            @Override
            public void error(Exception e) {
                done.countDown();
            }

            @Override
            public void success() {
                ok[0] = true;
                done.countDown();
            }
        });
        // Error and success both release the latch; asserting on a 5 s wait turns a callback that
        // never comes into a failure instead of a hang.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return ok[0];
    }

    @Test
    public void pulledMessagesWaitForTheirTrigger() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationHelper.getInstance().setContext(app);
        // The store needs the application context before the pull writes to it.
        PushMsgSQLHelper.getInstance().init(app);
        assertTrue("no server set: the pull fails", !pull());

        byte[] body = ("{\"data\":[{\"pubId\":9,\"msgType\":1,\"trigCondition\":3,\"isPull\":1,"
                + "\"startTime\":\"2020-01-01 00:00:00\",\"endTime\":\"2099-01-01 00:00:00\","
                + "\"content\":{\"notification\":{\"title\":\"Pulled\",\"targetInfo\":{\"targetType\":54}}}}]}")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pull", exchange -> {
            // The length sent must equal the bytes written, here the whole body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        PullMsgManager.setServerUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/pull");

        assertTrue(pull());
        List<PushMsgData> waiting = null;
        // The write may land after the callback, so the store is polled up to 100 times at 20 ms,
        // about 2 s, until a message with trigCondition 3 appears.
        for (int i = 0; i < 100 && (waiting == null || waiting.isEmpty()); i++) {
            Thread.sleep(20);
            waiting = PushMsgSQLHelper.getInstance().getDataByTrigCondition(3);
        }
        assertEquals(1, waiting.size());
        assertEquals("Pulled", waiting.get(0).title);
        // pubId 9 from the body is now recorded as pulled.
        assertTrue(PullMsgManager.getInstance().checkIsPullMsg(app, 9));
    }

    @Test
    public void theStandInsRealTimeMessageIsShownAndItsTapOpensItsTheme() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PullMsgManager.setServerUrl(new StandInServer().getUrl() + "/push/pull");
        assertTrue(pull());
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Polls up to 50 times at 40 ms, about 2 s, idling the main looper each round so posted
        // work can reach the notification bar.
        for (int i = 0; i < 50 && shadowOf(nm).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Notification shown = shadowOf(nm).getNotification(102);
        assertEquals("Pink keys", shown.extras.getString(Notification.EXTRA_TITLE));

        // The tap goes through the launcher to the main screen, which opens the theme's detail page.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        Activity entry = Robolectric.buildActivity(EntryActivity.class, tap).setup().get();
        // Ten seconds of looper time lets the entry screen's delayed work start the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent main = shadowOf(entry).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("pink", detail.<Item>getParcelableExtra("key_item").key);
    }
}
