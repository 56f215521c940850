/*
 * Puts StickerStoreFragment into a themed host activity and checks that it has five tabs. It then
 * checks that switching to child tab 5 selects pager page 1. The StickerListFragment on that page
 * must fill from a loopback HttpServer and open a preview when a pack is tapped. setUp serves two
 * unlocked packs on the top sticker path and points DatasetRemoteDataSource at them; tearDown
 * stops the server.
 */
package com.bralerix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.data.source.remote.DatasetRemoteDataSource;
import com.bralerix.plugin.R;
import com.bralerix.ui.list.StickerListFragment;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;

/** The Customize tab: five pages; its sticker page lists the packs this machine's server offers, and a pack opens its preview. */
@RunWith(RobolectricTestRunner.class)
public class CustomizeTabTest {

    /**
     * setTheme runs before super.onCreate so the app theme is in place before any view or fragment
     * in this host is inflated.
     */
    public static class Host extends AppCompatActivity {
        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Both packs have lock type 0 and no thumbnail, and the list must end up showing exactly
        // these two rows.
        byte[] body = ("{\"data\":{\"sections\":[{\"key\":\"top\",\"items\":["
                + "{\"title\":\"Cats\",\"key\":\"cats\",\"lock\":{\"type\":0},"
                + "\"stickerContent\":{\"stickerConfigs\":[{\"key\":\"cat1\",\"url\":\"" + base + "cat1.png\"}]}},"
                + "{\"title\":\"Dogs\",\"key\":\"dogs\",\"lock\":{\"type\":0},"
                + "\"stickerContent\":{\"stickerConfigs\":[{\"key\":\"dog1\",\"url\":\"" + base + "dog1.png\"}]}}"
                + "]}]}}").getBytes();
        // Every request to this path gets the same two packs whatever its query, so paging cannot
        // change the count.
        server.createContext("/api/v1/sticker/top", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        DatasetRemoteDataSource.INSTANCE.setBaseUrl(base);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void theStickerPageListsTheServersPacks() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        StickerStoreFragment tab = StickerStoreFragment.Companion.newInstance();
        // commitNow attaches the fragment at once, so its view exists for the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, ((TabLayout) tab.requireView().findViewById(R.id.tabLayout)).getTabCount());

        // Child tab 5 lands on pager position 1, as the assertion checks. The number is the
        // fragment's own tab id, not a pager index.
        tab.onSwitchChildTab(5);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = tab.requireView().findViewById(R.id.viewPager2);
        assertEquals(1, pager.getCurrentItem());
        StickerListFragment stickers = null;
        // ViewPager2 pages live as child fragments of the tab. The last StickerListFragment found
        // among them is taken.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof StickerListFragment) stickers = (StickerListFragment) f;
        }
        assertNotNull(stickers);
        RecyclerView list = stickers.requireView().findViewById(R.id.rvList);
        // The list fills from the network asynchronously. The loop waits up to 100 rounds of 50
        // ms, draining the looper, until both rows are there.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring with unspecified sizes and then laying out at 1000 by 3000 makes the
        // RecyclerView bind its rows, so position 0 has a view holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The preview is added to the list fragment's own child manager under the tag
        // StickerPreview.
        assertNotNull(stickers.getChildFragmentManager().findFragmentByTag("StickerPreview"));
    }
}
