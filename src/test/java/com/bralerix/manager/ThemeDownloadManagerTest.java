/*
 * Exercises the ThemeDownloadManager singleton against a local HttpServer on a free port. The
 * server sends a real theme zip at /theme.zip and a plain-text body at /notatheme.zip, and has no
 * handler for other paths. Each download reports its result as a local broadcast. setUp registers
 * a receiver that collects these intents in statuses, and awaitStatus idles the looper until one
 * is in. The tests then check the status extra, the cached file on disk, and what ThemeManager
 * reports about the pack theme.
 */
package com.bralerix.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.testing.ThemePacks;
import com.bralerix.utils.app.FileUtils2;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A theme package is downloaded from a server on this machine into the pack-theme folder and installed. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDownloadManagerTest {

    /**
     * Static and rebuilt in each setUp. The /theme.zip handler sends these bytes, and the first
     * test compares the saved file with them byte for byte.
     */
    private static byte[] PACKAGE;
    private HttpServer server;
    /**
     * Filled by the receiver on the main looper, so a test reads it only after awaitStatus has
     * idled that looper.
     */
    private final List<Intent> statuses = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        PACKAGE = ThemePacks.zip(0xFF3366, "#FFFFFFFF");
        // Port 0 lets the system choose a free port, which the tests read back from getAddress.
        // Backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/notatheme.zip", exchange -> {
            byte[] body = "theme package bytes".getBytes();
            // The declared length equals the body size, so the client receives exactly these bytes
            // with a fixed content length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/theme.zip", exchange -> {
            exchange.sendResponseHeaders(200, PACKAGE.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(PACKAGE);
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        // LocalBroadcastManager delivers through the main looper. Under Robolectric that looper
        // runs only when idled, which awaitStatus does while the download works on its own thread.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                statuses.add(intent);
            }
        }, new IntentFilter(ThemeDownloadManager.ACTION_STATUS_CHANGED));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Polls up to 100 times with a 50 ms sleep and a looper idle each time, about 5 s in all, and
     * returns as soon as any status is collected. On timeout it returns silently, and the
     * following statuses.get(0) then throws.
     */
    private void awaitStatus() throws InterruptedException {
        for (int i = 0; i < 100 && statuses.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void downloadWritesThePackageInstallsItAndReportsSuccess() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/theme.zip";
        ThemeDownloadManager.INSTANCE.download("Pink", url, "com.theme.pink");
        awaitStatus();

        assertEquals(ThemeDownloadManager.STATUS_SUCCESS, statuses.get(0).getIntExtra("status", -1));
        File file = FileUtils2.getPackThemeCacheFile(RuntimeEnvironment.getApplication(), "com.theme.pink");
        assertArrayEquals(PACKAGE, Files.readAllBytes(file.toPath()));
        assertFalse(ThemeDownloadManager.INSTANCE.isDownloading(url));
        assertTrue(ThemeManager.getInstance().packThemeExists("com.theme.pink"));
        assertEquals("Pink", ThemeManager.getInstance().getPackTheme("com.theme.pink").getDisplayName());
    }

    @Test
    public void deletingOneDownloadedThemeKeepsTheOther() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/theme.zip";
        ThemeDownloadManager.INSTANCE.download("Ocean", url, "com.theme.ocean");
        awaitStatus();
        // Cleared so the second awaitStatus waits for the second download's status, not the first
        // one still in the list.
        statuses.clear();
        // The added query makes a second, distinct URL. The server matches only the path, so
        // /theme.zip still serves it.
        ThemeDownloadManager.INSTANCE.download("Sand", url + "?sand", "com.theme.sand");
        awaitStatus();
        ThemeManager themes = ThemeManager.getInstance();
        // ThemeManager is initialised with the application context before the two pack themes are
        // looked up.
        themes.init(RuntimeEnvironment.getApplication());

        // The file path is read before deleting, while the theme can still be looked up.
        // Afterwards the file must be gone from disk while the other theme's file stays.
        String ocean = themes.getPackTheme("com.theme.ocean").getFilePath();
        themes.deletePackTheme(themes.getPackTheme("com.theme.ocean"));
        assertFalse(themes.packThemeExists("com.theme.ocean"));
        assertFalse(new File(ocean).exists());
        assertTrue(themes.getPackTheme("com.theme.sand").fileExists());
    }

    @Test
    public void aPackageWithoutAThemeReportsFailureAndIsNotInstalled() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/notatheme.zip";
        ThemeDownloadManager.INSTANCE.download("Gray", url, "com.theme.gray");
        awaitStatus();

        // The server answered 200 with a complete body here, so the failure comes from the body
        // not being a theme package.
        assertEquals(ThemeDownloadManager.STATUS_FAILED, statuses.get(0).getIntExtra("status", -1));
        assertFalse(ThemeManager.getInstance().packThemeExists("com.theme.gray"));
    }

    @Test
    public void aMissingPackageReportsFailureAndLeavesNoFile() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/missing.zip";
        ThemeDownloadManager.INSTANCE.download("Blue", url, "com.theme.blue");
        awaitStatus();

        assertEquals(ThemeDownloadManager.STATUS_FAILED, statuses.get(0).getIntExtra("status", -1));
        // No context matches /missing.zip, so the transfer fails and no cache file for the package
        // may remain.
        assertFalse(FileUtils2.getPackThemeCacheFile(RuntimeEnvironment.getApplication(), "com.theme.blue").exists());
    }
}
