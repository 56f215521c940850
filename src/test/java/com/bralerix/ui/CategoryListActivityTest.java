/*
 * Serves a fixed category page from a local HTTP server and points the request layer at it. It
 * then opens the category list and checks the list rows, which come from the layout blocks in the
 * body. A tap on a category tile, or on a chip in the colour-group row, must start the category
 * themes screen with that item's key. The server is stopped after each test.
 */
package com.bralerix.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {
    /**
     * Set inside the test and stopped in stop(); the tear-down therefore relies on the test having
     * created the server.
     */
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void theStoreCategoriesAreListedAndATapOpensTheCategorysThemes() throws Exception {
        // Two layout blocks: type 17 holds the two colour groups and type 18 the three image
        // categories.
        byte[] body = ("{\"errorCode\":0,\"data\":{\"layoutList\":["
                + "{\"type\":17,\"items\":[{\"key\":\"pink\",\"name\":\"Pink\"},{\"key\":\"blue\",\"name\":\"Blue\"}]},"
                + "{\"type\":18,\"items\":[{\"key\":\"cute\",\"name\":\"Cute\",\"image\":\"c.png\"},{\"key\":\"neon\",\"name\":\"Neon\",\"image\":\"n.png\"},{\"key\":\"love\",\"name\":\"Love\",\"image\":\"l.png\"}]}]}}")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 asks the system for any free port; the port actually used is read back from the
        // server's address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/themes/category/page", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Every request the screen makes now goes to this local server, so the path below must
        // match the one the client requests.
        RequestManager.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");

        CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class,
                CategoryListActivity.createBySource(RuntimeEnvironment.getApplication(), "home_category_all")).setup().get();
        RecyclerView list = activity.findViewById(R.id.contentContainer);
        // Polls for up to 100 rounds of 50 ms, about five seconds, idling the main looper each
        // time so that results posted from the network thread are delivered to the adapter.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // one colour-group row, then the three categories padded to a full grid row
        assertEquals(5, list.getAdapter().getItemCount());

        // A RecyclerView only creates child views during layout, so it is measured and laid out at
        // a phone-sized 1080x1920 before any position is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 0 is the colour-group row and position 1 is the first category, so position 2
        // is the second category.
        View neon = list.getLayoutManager().findViewByPosition(2);
        assertEquals("Neon", ((TextView) neon.findViewById(com.common.R.id.content)).getText().toString());
        neon.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryThemesActivity.class.getName(), next.getComponent().getClassName());
        // The tile passes its item's key, not its display name, as "category_key".
        assertEquals("neon", next.getStringExtra("category_key"));

        RecyclerView colours = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.colorgroup_list);
        // Both specs of 0 are UNSPECIFIED, letting the nested list size itself before layout
        // creates its chips; chip 0 is the first colour group.
        colours.measure(0, 0);
        colours.layout(0, 0, 1080, 400);
        colours.getChildAt(0).performClick();
        assertEquals("pink", shadowOf(activity).getNextStartedActivity().getStringExtra("category_key"));
    }
}
