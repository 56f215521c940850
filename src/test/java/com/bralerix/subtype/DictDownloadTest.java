/*
 * Checks that adding French in LanguageChooserActivity downloads and installs its dictionary. The
 * test builds a one-word BinaryDictionary and packs it into a 7z archive. A local HttpServer
 * serves a JSON info answer and the archive. The test then taps add on the fr_FR row, confirms the
 * dialog, and polls until DictionaryFileHelper reports a main dictionary file, which it opens and
 * queries. The @After method restores the base URL and removes the French subtype for later tests.
 */
package com.bralerix.subtype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;

import com.android.inputmethod.core.dictionary.DictionaryFileHelper;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.LanguageChooserActivity;
import com.nordara.inputmethod.BinaryDictionary;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DictDownloadTest {
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
        // RequestManager is a shared singleton and would otherwise keep pointing at the stopped
        // server.
        RequestManager.getInstance().setBaseUrl(RequestManager.DEFAULT_BASE_URL);
        // The keyboard goes back to English for the tests after this one.
        SubtypeContainer languages = SubtypeContainer.getInstance();
        // Iterates over a copy because removeSubtype changes the active list during the loop.
        for (SubtypeIME subtype : new java.util.ArrayList<>(languages.getActiveSubtypeDatas())) {
            if ("fr_FR".equals(subtype.getLocaleStr())) {
                languages.removeSubtype(subtype);
            }
        }
        // Tells the switcher about the remaining current subtype so the keyboard state matches
        // after French is removed.
        com.android.inputmethod.latin.SubtypeSwitcher.getInstance().onSubtypeChanged(languages.getCurrentSubtypeData());
    }

    private static void answer(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] frenchDictionaryArchive(File work) throws Exception {
        File dict = new File(work, "fr_words");
        // Writes a French dictionary file at dict with a header map whose dictionary key is main;
        // flush and close finish the file before its bytes are read below.
        BinaryDictionary made = new BinaryDictionary(dict.getPath(), false, Locale.FRANCE, 7L,
                Collections.singletonMap("dictionary", "main"));
        // The single word bonjour is what the final isValidWord check looks for after
        // installation.
        made.addUnigramEntry("bonjour", null, 200, false, false, false, 0, -1);
        made.flush();
        made.close();
        File archive = new File(work, "fr.7z");
        try (SevenZOutputFile out = new SevenZOutputFile(archive)) {
            // The entry is stored under the name main_fr, not under the file's own name fr_words.
            SevenZArchiveEntry entry = out.createArchiveEntry(dict, "main_fr");
            out.putArchiveEntry(entry);
            out.write(Files.readAllBytes(dict.toPath()));
            out.closeArchiveEntry();
        }
        return Files.readAllBytes(archive.toPath());
    }

    @Test
    public void addingALanguageDownloadsAndInstallsItsDictionary() throws Exception {
        File work = new File(RuntimeEnvironment.getApplication().getCacheDir(), "served");
        work.mkdirs();
        byte[] archive = frenchDictionaryArchive(work);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The info answer gives engineType 0, dictType 0, locale fr, version 3 and the archive's
        // exact byte size, and its downloadUrl points at the /dict/fr.7z context on this same
        // server.
        server.createContext("/v1/dictionary/download", exchange -> answer(exchange, ("{\"errorCode\":0,\"data\":{\"dictInfo\":"
                + "{\"engineType\":0,\"dictType\":0,\"locale\":\"fr\",\"version\":3,\"size\":" + archive.length
                + ",\"downloadUrl\":\"" + base + "dict/fr.7z\"}}}").getBytes(StandardCharsets.UTF_8)));
        server.createContext("/dict/fr.7z", exchange -> answer(exchange, archive));
        server.start();
        RequestManager.getInstance().setBaseUrl(base);

        LanguageChooserActivity activity = Robolectric.buildActivity(LanguageChooserActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.list_view);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        int french = -1;
        // Searches the children of group 1; the last fr_FR match wins, and french stays -1 if none
        // is found.
        for (int i = 0; i < adapter.getChildrenCount(1); i++) {
            if ("fr_FR".equals(((SubtypeIME) adapter.getChild(1, i)).getLocaleStr())) {
                french = i;
            }
        }
        // getChildView builds the row directly, without a list layout, which is enough to reach
        // its add button.
        View row = adapter.getChildView(1, french, false, null, list);
        row.findViewById(R.id.iv_add).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        String path = "";
        // Polls up to 1500 times with 10 ms sleeps, at least 15 seconds plus looper time, until a
        // path appears.
        for (int i = 0; i < 1500 && TextUtils.isEmpty(path); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            path = DictionaryFileHelper.getMainDictionaryFilePath(activity, Locale.FRANCE, 0);
        }
        assertTrue("no dictionary installed", !TextUtils.isEmpty(path));
        // The name matches the served engineType 0, dictType 0, locale fr and version 3, joined by
        // underscores in that order.
        assertEquals("0_0_fr_3", new File(path).getName());
        // Opens the installed file in full, from offset 0 to its length in bytes.
        BinaryDictionary installed = new BinaryDictionary(path, 0, new File(path).length(), false, Locale.FRANCE, false);
        assertTrue(installed.isValidWord("bonjour"));
        installed.close();
    }
}
