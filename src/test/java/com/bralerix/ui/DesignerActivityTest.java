/*
 * Checks that the designer page loads two things from a local server, the designer's details and
 * the designer's themes. It waits until both have arrived, checks the title against the server's
 * name and the list against the served themes, and checks that a tapped theme starts the theme
 * detail activity. Every request URI is recorded so the themes query can be checked.
 */
package com.bralerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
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
public class DesignerActivityTest {
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void theDesignerPageListsTheDesignersThemesAndOneOpensInDetail() throws Exception {
        List<String> queries = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The designer path is a prefix of the themes path; HttpServer sends each request to the
        // context with the longest matching prefix, so the order of these two calls does not
        // matter.
        serve("/v1/themes/designer/themes", queries,
                "{\"errorCode\":0,\"data\":{\"themeList\":[{\"key\":\"a\",\"name\":\"Pink\"},{\"key\":\"b\",\"name\":\"Blue\"}]}}");
        serve("/v1/themes/designer", queries, "{\"errorCode\":0,\"data\":{\"key\":\"ann\",\"name\":\"Ann Lee\"}}");
        server.start();
        RequestManager.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");

        Designer designer = new Designer();
        designer.key = "ann";
        // The name passed in differs from the one the server returns, so a title equal to the
        // server's name shows the details were fetched and shown.
        designer.name = "Ann";
        DesignerActivity activity = Robolectric.buildActivity(DesignerActivity.class,
                DesignerActivity.newIntent(RuntimeEnvironment.getApplication(), designer)).setup().get();
        RecyclerView list = DesignerActivity.getRecyclerView(activity).getRecyclerView();
        TextView title = activity.findViewById(R.id.text_title);
        // Waits until both requests have been reflected, the list holding two themes and the title
        // updated, polling in 50 ms steps for at most 100 rounds.
        for (int i = 0; i < 100 && (list.getAdapter().getItemCount() < 2 || !"Ann Lee".contentEquals(title.getText())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Ann Lee", title.getText().toString());
        // The recorded URI string holds the path and query, so this checks that the themes were
        // asked for by the designer's key.
        assertTrue(queries.contains("/v1/themes/designer/themes?key=ann"));

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Blue", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The target is compared by class name as a string, so the detail activity's class is not
        // needed here.
        assertEquals("com.bralerix.ui.themes.detail.ThemeDetailActivity", next.getComponent().getClassName());
    }

    /**
     * Adds a handler that records the request URI and always answers 200 with the given JSON; the
     * body bytes are encoded once and shared by every request.
     */
    private void serve(String path, List<String> queries, String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        server.createContext(path, exchange -> {
            queries.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }
}
