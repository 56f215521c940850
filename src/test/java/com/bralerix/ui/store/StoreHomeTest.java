/*
 * Tests the store home fragment against a local HTTP server that binds to a free port. serve
 * registers the replies for the category page and the home page. The request base URL is then
 * pointed at that server, and the category switch is turned on before the fragment is added. The
 * test runs the main looper until the list holds five rows, lays the list out so the rows get
 * views, and clicks the first row's action to check that the category list activity starts. The
 * @After hook stops the server that each test creates.
 */
package com.bralerix.ui.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.CategoryListActivity;
import com.bralerix.ui.store.home.page.CategoryHomeNewFragment;
import com.nordara.featureconfig.FeatureConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StoreHomeTest {
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void theStoreHomeShowsCategoriesAndThemesAndAllOpensTheCategoryList() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/v1/themes/category/page", "{\"errorCode\":0,\"data\":{\"layoutList\":[{\"type\":18,\"items\":["
                + "{\"key\":\"cute\",\"name\":\"Cute\",\"image\":\"c.png\"},{\"key\":\"neon\",\"name\":\"Neon\",\"image\":\"n.png\"}]}]}}");
        serve("/v1/themes/home/page", "{\"errorCode\":0,\"data\":{\"layoutList\":[{\"type\":4,\"title\":\"Hot\",\"key\":\"hot\",\"items\":["
                + "{\"key\":\"a\",\"name\":\"Pink\",\"pkgName\":\"com.t.a\",\"image\":\"a.png\"},"
                + "{\"key\":\"b\",\"name\":\"Blue\",\"pkgName\":\"com.t.b\",\"image\":\"b.png\"}]}]}}");
        server.start();
        RequestManager.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Must be set before the fragment is added, because the five expected rows include the
        // category title and its row.
        FeatureConfig.getInstance().update(Collections.singletonMap("home_show_category", "1"));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CategoryHomeNewFragment.newInstance(false, null, null, 0)).commitNow();
        RecyclerView list = activity.findViewById(R.id.contentContainer);
        // Replies arrive off the main thread, so each pass sleeps 50 ms and then runs queued
        // main-looper work. It stops at five rows or after 100 passes, about five seconds. The
        // assert below then reports a timeout as a wrong count.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 5; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // categories: title and row; themes: title and two cells
        assertEquals(5, list.getAdapter().getItemCount());

        // An exact 1080 by 1920 measure and layout makes the RecyclerView bind and attach its
        // rows, so findViewByPosition(0) can return the category title row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.action).performClick();
        // getNextStartedActivity pops the intent that the shadow activity recorded, which shows
        // whether the click started the list screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryListActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Registers one handler per path, which picks its body per request from the query and always
     * answers 200 with the exact byte length.
     */
    private void serve(String path, String json) {
        byte[] page1 = json.getBytes(StandardCharsets.UTF_8);
        byte[] none = "{\"errorCode\":0,\"data\":{\"layoutList\":[]}}".getBytes(StandardCharsets.UTF_8);
        server.createContext(path, exchange -> {
            // later pages of the store home are empty
            String query = exchange.getRequestURI().getQuery();
            // A null query or one containing page=1& gets page1. For example, ?page=1&size=20 gets
            // page1, while ?page=2&size=20 or a trailing ?page=1 gets the empty layout list.
            byte[] body = query == null || query.contains("page=1&") ? page1 : none;
            // The response length is sent before the body is written, and close ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }
}
