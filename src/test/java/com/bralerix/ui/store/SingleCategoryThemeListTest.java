/*
 * Each test calls open, which builds a theme list of the given size as JSON, serves it from an
 * HTTP server on a free loopback port, points RequestManager's base URL there and adds
 * SingleCategoryThemeListFragment for the category "cute". The test then polls until the grid's
 * adapter has items. The first test also checks the query sent, lays the grid out and clicks a
 * cell to check the detail intent; the second checks that a category of eight themes shows all
 * eight. The server is created in open and stopped after each test.
 */
package com.bralerix.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.store.singlecategory.page.SingleCategoryThemeListFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleCategoryThemeListTest {
    private HttpServer server;
    /**
     * Holds the query string of each request in arrival order; the server's handler adds to it
     * while the test polls it.
     */
    private final List<String> queries = new ArrayList<>();

    @After
    public void stop() {
        server.stop(0);
    }

    private RecyclerView open(int themes) throws Exception {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < themes; i++) {
            // Writes one object per theme, with a comma before every one but the first; with two
            // themes it gives {"key":"k0","name":"Theme
            // 0","pkg_name":"com.theme.t0"},{"key":"k1","name":"Theme
            // 1","pkg_name":"com.theme.t1"}.
            list.append(i == 0 ? "" : ",").append("{\"key\":\"k").append(i).append("\",\"name\":\"Theme ").append(i)
                    .append("\",\"pkg_name\":\"com.theme.t").append(i).append("\"}");
        }
        byte[] body = ("{\"errorCode\":0,\"data\":{\"themeList\":[" + list + "]}}").getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Sends the same fixed body for any query and records the query, so the test can check
        // which category was asked for.
        server.createContext("/v1/themes/category/themes", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set before the fragment is added, so its request goes to this server.
        RequestManager.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SingleCategoryThemeListFragment.newInstance("cute")).commitNow();
        RecyclerView grid = activity.findViewById(R.id.contentContainer);
        // The condition reads as (i < 100 and no query yet) or i < 10: the loop always makes ten
        // passes, about 300 ms, then continues until the first request is recorded or 100 passes
        // have run.
        for (int i = 0; i < 100 && queries.isEmpty() || i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return grid;
    }

    @Test
    public void theCategoryListsTheServersThemesAndOneOpensInDetail() throws Exception {
        RecyclerView grid = open(10);
        // The request may already be recorded before the reply is shown, so the adapter is polled
        // on its own for up to 100 passes.
        for (int i = 0; i < 100 && grid.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("key=cute", queries.get(0));
        assertEquals(10, grid.getAdapter().getItemCount());

        // Exact specs give the grid a full-size frame, so its cells are created as children that
        // can be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Child 1 is the second cell on screen.
        grid.getChildAt(1).performClick();
        Intent next = shadowOf((FragmentActivity) grid.getContext()).getNextStartedActivity();
        // Compared by class name string, so the test does not import the detail activity.
        assertEquals("com.bralerix.ui.themes.detail.ThemeDetailActivity", next.getComponent().getClassName());
    }

    @Test
    public void aCategoryOfEightOrFewerThemesShowsThemAll() throws Exception {
        // Eight themes, at the limit the test name gives; all eight must reach the adapter and the
        // grid must be showing.
        RecyclerView grid = open(8);
        for (int i = 0; i < 100 && grid.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(grid.isShown());
        assertEquals(8, grid.getAdapter().getItemCount());
    }
}
