/*
 * Makes the category themes screen meet a failing server first and then a working one. The local
 * handler answers the first request with a 503 and a plain-text body, and every later request with
 * a two-theme list. The screen must show that body with a retry button. Retry must list both
 * themes and hide the error, and a tapped theme must open its detail page carrying the theme.
 */
package com.bralerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryThemesActivityTest {
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void aServerErrorOffersRetryAndTheRetryListsTheCategorysThemesWhichOpenTheirDetail() throws Exception {
        // Records each request's query string in arrival order, so the test can check what the
        // retry asked for.
        List<String> queries = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/themes/category/themes", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            boolean first = queries.size() == 1;
            // A non-JSON body on the failing response; the screen is expected to show it as the
            // error title.
            byte[] body = (first ? "busy"
                    : "{\"errorCode\":0,\"data\":{\"themeList\":[{\"key\":\"a\",\"name\":\"Pink\"},{\"key\":\"b\",\"name\":\"Blue\"}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(first ? 503 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        RequestManager.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");

        CategoryThemesActivity activity = Robolectric.buildActivity(CategoryThemesActivity.class,
                CategoryThemesActivity.newIntent(RuntimeEnvironment.getApplication(), "cute", "Cute", 18, "test")).setup().get();
        // The retry view is reached through a static accessor on the activity rather than a view
        // id.
        TextView retry = CategoryThemesActivity.getRetryView(activity);
        await(() -> retry.isShown());
        assertEquals("busy", ((TextView) activity.findViewById(R.id.empty_title)).getText().toString());

        retry.performClick();
        RecyclerView list = activity.findViewById(R.id.contentContainer);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The retry view's parent is the whole error block, which must be gone once the list has
        // loaded.
        assertEquals(View.GONE, ((View) retry.getParent()).getVisibility());
        // The second request is the retry, and it carries the key given to newIntent as its only
        // query parameter.
        assertEquals("key=cute", queries.get(1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Measured with unspecified specs and then laid out so that both rows exist; child 1 is
        // the second theme, and its row view is itself a TextView.
        assertEquals("Blue", ((TextView) list.getChildAt(1)).getText().toString());

        // A tapped theme opens its detail page.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the whole Theme as a serializable extra, and its key
        // identifies the tapped theme.
        assertEquals("b", ((Theme) detail.getSerializableExtra("key_theme")).key);
    }

    /**
     * Polls the condition for up to 100 rounds of 50 ms, idling the main looper between checks so
     * posted callbacks run, then fails if it still does not hold.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
