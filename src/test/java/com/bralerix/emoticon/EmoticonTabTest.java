/*
 * Shows EmoticonFragment in a bare host activity while RequestManager points at a local JDK
 * HttpServer whose /v1/emoticons handler answers with a chosen status and body. showTab starts the
 * server, attaches the fragment, and polls until the list holds at least five items, the number of
 * packs bundled with the app. tearDown stops the server after each test. One test serves one pack
 * and checks it comes first and opens EmoticonContentActivity; the other serves a 500 and checks
 * only the bundled packs remain.
 */
package com.bralerix.emoticon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.emoticon.ui.fragment.EmoticonFragment;
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.widget.UltimateRecyclerView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;

/** The Customize tab's emoticon page lists the server's packs before the bundled ones; a row opens the pack. */
@RunWith(RobolectricTestRunner.class)
public class EmoticonTabTest {

    public static class Host extends AppCompatActivity {
        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            // AppTheme is set before super.onCreate so the activity and the fragment's views are
            // built with the app's theme attributes.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    private HttpServer server;

    private RecyclerView showTab(int status, String body) throws Exception {
        // Port 0 lets the system choose a free port; the real port is read back from getAddress to
        // build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] bytes = body.getBytes("UTF-8");
        server.createContext("/v1/emoticons", exchange -> {
            // The chosen status is sent with the body's exact byte length, so even a 500 carries
            // its body.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The base URL is set before the fragment is added, so the fragment's request goes to this
        // server.
        RequestManager.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        EmoticonFragment fragment = new EmoticonFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = ((UltimateRecyclerView) fragment.requireView().findViewById(R.id.recycler_view)).getRecyclerView();
        // The request finishes on another thread. This polls up to 100 times with 50 ms sleeps,
        // idling the main looper so posted results are applied, and stops once at least five items
        // are shown.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 5; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void serverPacksComeFirstAndARowOpensThePack() throws Exception {
        RecyclerView list = showTab(200, "{\"errorCode\":0,\"data\":{\"list\":[{\"title\":\"Cats\",\"imgUrl\":\"cats.png\","
                + "\"arr\":[\"=^.^=\"]}]}}");
        list.measure(0, 0);
        // Layout gives position 0 a view holder; findViewHolderForAdapterPosition returns null for
        // positions with no laid-out view.
        list.layout(0, 0, 1000, 4000);
        // Cats from the server, then face, angry, sad, animal and kissing from the app.
        assertEquals(6, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf((AppCompatActivity) list.getContext()).getNextStartedActivity();
        assertEquals(EmoticonContentActivity.class.getName(), open.getComponent().getClassName());
        // The pack reaches the activity as a Serializable extra under extra_emoticon_entity, and
        // its title shows it is the server's pack.
        assertEquals("Cats", ((EmoticonEntity) open.getSerializableExtra("extra_emoticon_entity")).title);
    }

    @Test
    public void aServerErrorLeavesTheBundledPacks() throws Exception {
        RecyclerView list = showTab(500, "{}");
        // Here the polling loop ends once the five bundled packs show, and the count must be
        // exactly five.
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
