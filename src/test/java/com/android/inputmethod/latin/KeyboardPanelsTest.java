/*
 * Runs LatinIME as a Robolectric service connected to a real EditText, drives it with synthetic
 * touches and checks the editor's text, the strip and its panels. startTyping builds and lays out
 * a fresh keyboard for a test, and touch, tap and idle send events and run the main looper. Tests
 * that need the network point the remote data source at a local HTTP server and stop it in
 * finally. Background work is awaited by polling loops that mix looper idling with short real
 * sleeps.
 */
package com.android.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.core.dictionary.DictionaryFacilitator;
import com.android.inputmethod.latin.suggestions.MoreSuggestionsView;
import com.bralerix.data.source.remote.DatasetRemoteDataSource;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.MoreKeysPanel;
import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.inputmethod.keyboard.ui.helper.FunctionEntryHelper;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionSearchView;
import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionWordView;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.plugin.R;
import com.bralerix.ui.entry.SplashLauncher;
import com.bralerix.utils.IntentPack;
import com.bralerix.utils.IntentTransformer;
import com.bralerix.utils.app.FileUtils2;
import com.bralerix.zallerio.ZalleRioDetailActivity;
import com.nordara.featureconfig.FeatureConfig;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.nordara.inputmethod.BinaryDictionary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The keyboard's panels from LatinIME's start: a held key's more keys, more suggestions, the strip's search. */
// One graphics mode for the whole class: a second sandbox could not load the dictionary's native library again.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyboardPanelsTest {
    /**
     * Set by startTyping or by the test itself; JUnit makes a new instance for each test, so
     * nothing carries over between tests.
     */
    private LatinIME ime;
    private EditText editor;
    private KeyboardView keyboardView;

    private void startTyping() {
        // create() runs the service's onCreate before any input view exists.
        ime = Robolectric.buildService(LatinIME.class).create().get();
        View inputView = ime.onCreateInputView();
        // Its input connection carries the keyboard's commits into the text that the assertions
        // read.
        editor = new EditText(RuntimeEnvironment.getApplication());
        editor.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        ime.getInputMethod().startInput(editor.onCreateInputConnection(info), info);
        // false marks a fresh input start rather than a restart in the same field.
        ime.onStartInputView(info, false);
        keyboardView = ime.getUIManager().getKeyboardView();
        // Exactly 1080 px wide and free in height, so the keyboard chooses its own height; the
        // layout then gives every key the position that touches aim at.
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
        // The input logic registers its listeners through the main looper.
        idle();
    }

    private void touch(View view, int action, float x, float y) {
        // Every event gets the current uptime as both its down time and its event time.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private void tap(int code) {
        // A char argument widens to its code, so tap('e') finds the e key; a code missing from the
        // keyboard returns null, and the next line then throws.
        Key key = keyboardView.getKeyboard().getKeyByCode(code);
        // Down and up at the key's centre with no looper idling between them, so the hold timer
        // has no chance to fire.
        touch(keyboardView, MotionEvent.ACTION_DOWN, key.getX() + key.getWidth() / 2f, key.getY() + key.getHeight() / 2f);
        touch(keyboardView, MotionEvent.ACTION_UP, key.getX() + key.getWidth() / 2f, key.getY() + key.getHeight() / 2f);
    }

    private void idle() {
        // Runs only the tasks already due on the main looper and, unlike idleFor, does not move
        // the clock forward.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aHeldKeyShowsItsMoreKeysAndTheOnePickedIsTyped() {
        startTyping();
        Key e = keyboardView.getKeyboard().getKeyByCode('e');
        float x = e.getX() + e.getWidth() / 2f, y = e.getY() + e.getHeight() / 2f;
        // Held: the panel of "3èéêëē" opens with its first key under the finger; sliding one key
        // right and lifting types that key instead of e.
        touch(keyboardView, MotionEvent.ACTION_DOWN, x, y);
        // Advancing the fake clock by one second lets the held key's delayed task run and open the
        // panel.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(keyboardView, MotionEvent.ACTION_MOVE, x + e.getDrawWidth(), y);
        touch(keyboardView, MotionEvent.ACTION_UP, x + e.getDrawWidth(), y);
        assertEquals("è", editor.getText().toString());

        // Lifted where it was held, the first more key is typed; a tap still types e.
        touch(keyboardView, MotionEvent.ACTION_DOWN, x, y);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(keyboardView, MotionEvent.ACTION_UP, x, y);
        tap('e');
        // All text goes into one editor: "è", then "3", then "e".
        assertEquals("è3e", editor.getText().toString());
    }

    @Test
    public void theScreenTallWindowKeepsTheAppAboveTheKeysAndAPressedKeyShowsItsPreviewAboveIt() {
        // No startTyping here: the input view is created by showWindow and laid out in the real
        // window.
        ime = Robolectric.buildService(LatinIME.class).create().get();
        editor = new EditText(RuntimeEnvironment.getApplication());
        EditorInfo info = new EditorInfo();
        ime.getInputMethod().startInput(editor.onCreateInputConnection(info), info);
        // The token the system gives the keyboard's window; then the window shows and is laid out.
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        ime.showWindow(true);
        // A 100 ms advance lets the posted window and layout work run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View decor = ime.getWindow().getWindow().getDecorView();
        View keys = ime.getUIManager().getInputRootView().getKeyboardContainer();
        int[] top = new int[2];
        keys.getLocationInWindow(top);
        // The decor spans the full screen height, not only the keyboard's.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels, decor.getHeight());
        // The keys' bottom edge meets the decor's bottom, since their top plus their height equals
        // the decor's height.
        assertEquals(decor.getHeight(), top[1] + keys.getHeight());
        InputMethodService.Insets insets = new InputMethodService.Insets();
        ime.onComputeInsets(insets);
        // The content top inset equals the keys' top, so the app's content area ends where the
        // keys begin, even though the window is as tall as the screen.
        assertEquals(top[1], insets.contentTopInsets);

        keyboardView = ime.getUIManager().getKeyboardView();
        Key g = keyboardView.getKeyboard().getKeyByCode('g');
        // Only ACTION_DOWN is sent, so the key stays pressed while its preview is checked.
        touch(keyboardView, MotionEvent.ACTION_DOWN, g.getX() + g.getWidth() / 2f, g.getY() + g.getHeight() / 2f);
        // The preview layer lies over the window's content, the letter's bubble above the key.
        ViewGroup content = decor.findViewById(android.R.id.content);
        ArrayList<View> found = new ArrayList<>();
        // The last child of content is taken as the preview layer, and its views whose text
        // contains "g" are collected.
        content.getChildAt(content.getChildCount() - 1).findViewsWithText(found, "g", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).isShown());
        // The top byte of the colour is alpha, so 0xFF means the letter is drawn fully opaque.
        assertEquals(0xFF, ((TextView) found.get(0)).getCurrentTextColor() >>> 24);
        int[] preview = new int[2];
        found.get(0).getLocationInWindow(preview);
        // top is reused here for the keyboard view's own position in the window.
        keyboardView.getLocationInWindow(top);
        // Both values are window coordinates: the preview's top lies above the key's top, which is
        // the keyboard's top plus the key's y.
        assertTrue(preview[1] < top[1] + g.getY());
    }

    @Test
    public void the123KeySwitchesToTheSymbolsAndAbcBack() {
        startTyping();
        tap(Key.CODE_SWITCH_ALPHA_SYMBOL);
        // The symbols keyboard has no q key, which shows that the switch took place.
        assertEquals(null, keyboardView.getKeyboard().getKeyByCode('q'));
        tap('1');
        tap('@');
        tap(Key.CODE_SWITCH_ALPHA_SYMBOL);
        // After switching back the q key exists again, so the three taps give "1@q".
        tap('q');
        assertEquals("1@q", editor.getText().toString());

        // A non-Latin keyboard's number keys show the number keyboards.
        NonLatinKeyboard nonLatin = new NonLatinKeyboard() {
        };
        // processFunctionKeys returns true for a code it handles; after -26 the keyboard view
        // holds a 5 key but no + key.
        assertTrue(nonLatin.processFunctionKeys(-26));
        assertEquals(null, keyboardView.getKeyboard().getKeyByCode('+'));
        assertNotNull(keyboardView.getKeyboard().getKeyByCode('5'));
        assertTrue(nonLatin.processFunctionKeys(-25));
        assertNotNull(keyboardView.getKeyboard().getKeyByCode('+'));
        // A letter code is not handled, so the call returns false.
        assertFalse(nonLatin.processFunctionKeys('a'));
    }

    @Test
    public void theMoreButtonShowsTheOtherSuggestionsAndOnePickedReplacesTheWord() throws Exception {
        // Written as main_en_us under the app's dictLocal folder before startTyping builds the
        // engine.
        File file = new File(FileUtils2.getInnerFileDir(RuntimeEnvironment.getApplication(), "dictLocal"), "main_en_us");
        BinaryDictionary made = new BinaryDictionary(file.getPath(), false, Locale.US, 7L,
                Collections.singletonMap("dictionary", "main"));
        String[] words = {"hello", "help", "helper", "helium", "helmet"};
        for (int i = 0; i < words.length; i++) {
            // Frequencies fall by 20 per word: hello 200, help 180, helper 160, helium 140 and
            // helmet 120, so helmet ranks lowest.
            made.addUnigramEntry(words[i], null, 200 - i * 20, false, false, false, 0, -1);
        }
        // flush writes the entries to the file, and close releases this dictionary before the
        // engine reads the file.
        made.flush();
        made.close();
        startTyping();
        DictionaryFacilitator dictionaries = InputManager.getInstance().getInputEngine().getDictionaryFacilitator();
        // Reloads the main dictionary. Loading happens off the test thread, so the loop polls up
        // to 300 times 10 ms, about 3 s, until helmet is known.
        dictionaries.resetDictionary("main");
        for (int i = 0; i < 300 && !dictionaries.isValidWord("helmet"); i++) {
            Thread.sleep(10);
        }
        tap('h');
        tap('e');
        tap('l');
        FunctionWordView strip = null;
        // Up to 1000 rounds of idling and 10 ms sleeps, waiting until suggestions computed in the
        // background reach the strip as exactly three words.
        for (int i = 0; i < 1000 && strip == null; i++) {
            idle();
            View content = ime.getUIManager().getFunctionStripView().getStripContent();
            if (content instanceof FunctionWordView && ((FunctionWordView) content).getShownWords().length == 3) {
                strip = (FunctionWordView) content;
            }
            Thread.sleep(10);
        }
        // A null strip means the three words never appeared in time.
        assertNotNull(strip);
        // After the three words, the more button.
        strip.getChildAt(strip.getChildCount() - 1).performClick();
        MoreKeysPanel panel = FunctionWordView.getMoreKeysPanel(strip);
        assertTrue(panel.isShowingInParent());
        MoreSuggestionsView view = (MoreSuggestionsView) panel;
        Key helmet = null;
        // Helmet's key is found by its label rather than by its position.
        for (Key key : view.getKeyboard().getKeys()) {
            if ("helmet".equals(key.getLabel())) {
                helmet = key;
            }
        }
        assertNotNull(helmet);
        // Pressed 5 px inside the key's top-left corner.
        touch(view, MotionEvent.ACTION_DOWN, helmet.getX() + 5, helmet.getY() + 5);
        touch(view, MotionEvent.ACTION_UP, helmet.getX() + 5, helmet.getY() + 5);
        // The pick replaces the typed "hel" instead of being appended to it, so the editor holds
        // only "helmet".
        assertEquals("helmet", editor.getText().toString());
        assertFalse(panel.isShowingInParent());
    }

    @Test
    public void theSearchEntrySearchesTheTypedTextAndKeepsItsHistory() {
        startTyping();
        // The entries strip: the menu, then the search entry.
        View search = ((android.view.ViewGroup) ime.getUIManager().getFunctionStripView().getStripContent()).getChildAt(1);
        tap('c');
        tap('a');
        tap('t');
        // Opening search carries the typed word over as the query.
        search.performClick();
        FunctionSearchView searchView = (FunctionSearchView) ime.getUIManager().getFunctionStripView().getStripContent();
        assertEquals("cat", searchView.getQuery());
        searchView.findViewById(R.id.search_enter).performClick();
        // Robolectric records started activities; the next one is the web search for the query.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, started.getAction());
        assertEquals("cat", started.getStringExtra(SearchManager.QUERY));

        // The history lists the words searched, newest first; a row searches its word again and is
        // removed by its remove button.
        searchView.show("dog");
        searchView.findViewById(R.id.search_enter).performClick();
        RecyclerView history = searchView.findViewById(R.id.history_rv);
        // The history list creates row views only after a measure and layout pass, and the rows
        // are needed for the clicks.
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        history.layout(0, 0, 1080, history.getMeasuredHeight());
        assertEquals(2, history.getAdapter().getItemCount());
        // Row 0 holds "dog" and row 1 holds the older "cat".
        View second = history.getChildAt(1);
        assertEquals("cat", ((TextView) second.findViewById(R.id.history_text)).getText().toString());
        second.findViewById(R.id.history_content).performClick();
        assertEquals("cat", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getStringExtra(SearchManager.QUERY));
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        history.layout(0, 0, 1080, history.getMeasuredHeight());
        history.getChildAt(0).findViewById(R.id.remove).performClick();
        assertEquals(1, history.getAdapter().getItemCount());
    }

    private RecyclerView openCoolFontBoard(int fonts) throws InterruptedException {
        // The strip shows only the models with position 0 among the first maxEntryCount models, so
        // the entry of type 10 is located by its index among those.
        int index = -1;
        List<EntryModel> left = new ArrayList<>();
        for (EntryModel model : FunctionEntryHelper.buildEntryModels().subList(0, FunctionEntryHelper.maxEntryCount())) {
            if (model.getPos() == 0) left.add(model);
            // Read right after the add, left.size() - 1 is the entry's index among the left
            // entries.
            if (model.entryType() == 10) index = left.size() - 1;
        }
        ((ViewGroup) ime.getUIManager().getFunctionStripView().getStripContent()).getChildAt(index).performClick();
        View root = ime.getUIManager().getInputRootView();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Up to 500 rounds, until the list shows the requested number of rows: advance the looper
        // 20 ms, measure and lay out so the list creates children, and sleep 10 ms for the network
        // threads.
        for (int i = 0; i < 500 && list.getChildCount() < fonts; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            Thread.sleep(10);
        }
        // Returned even when the count was not reached; the callers' assertions then fail.
        return list;
    }

    /** A local font server for the cool-font board, with the strip's cool-font entry switched on. */
    private static HttpServer serveFonts(HttpHandler handler) throws Exception {
        // Port 0 lets the system choose a free loopback port, which is read back for the base
        // address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v1/zalleRio/", handler);
        server.start();
        // Remote dataset requests now go to the local server's port.
        DatasetRemoteDataSource.INSTANCE.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        FeatureConfig.getInstance().update(Collections.singletonMap("keyboard_fun_entry_mode", "1"));
        return server;
    }

    @Test
    // With no font category from the server the board still lists the default font.
    public void theCoolFontBoardShowsTheDefaultFontWithoutCategories() throws Exception {
        HttpServer server = serveFonts(ex -> {
            // An empty sections list means no categories, so the board shows only the default
            // font's row.
            byte[] json = "{\"data\":{\"sections\":[]}}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, json.length);
            ex.getResponseBody().write(json);
            ex.close();
        });
        try {
            startTyping();
            assertEquals(1, openCoolFontBoard(1).getChildCount());
        } finally {
            server.stop(0);
        }
    }

    @Test
    // Letters the fonts cannot draw are typed plain; the native graphics tell which they can.
    public void theCoolFontBoardPicksTheKeyboardsFont() throws Exception {
        List<String> asked = new ArrayList<>();
        StringBuilder wide = new StringBuilder();
        // Builds the JSON array of lower-case letters: 'a' becomes 0xFF41, 'b' 0xFF42 and so on up
        // to 'z' at 0xFF5A; the first element opens with [ and the others with a comma.
        for (char c = 'a'; c <= 'z'; c++) wide.append(wide.length() == 0 ? "[" : ",").append('"').append((char) (c - 'a' + 0xFF41)).append('"');
        // The first answer lists one section with the key "hot"; the second holds its single item,
        // whose lower case is the array built above.
        String[] answers = {"{\"data\":{\"sections\":[{\"key\":\"hot\"}]}}", "{\"data\":{\"sections\":[{\"items\":[{\"title\":"
                + "\"Wide Font\",\"key\":\"wide\",\"lock\":{\"type\":0},\"zallerioContent\":{\"lowerCase\":" + wide + "]}}]}]}}"};
        HttpServer server = serveFonts(ex -> {
            asked.add(ex.getRequestURI().getPath());
            // Paths ending in "page" get the section list, and all other paths get the items.
            byte[] json = answers[ex.getRequestURI().getPath().endsWith("page") ? 0 : 1].getBytes("UTF-8");
            ex.sendResponseHeaders(200, json.length);
            ex.getResponseBody().write(json);
            ex.close();
        });
        try {
            startTyping();
            // The strip's cool-font entry: the default font, then the server's, each written in itself.
            RecyclerView list = openCoolFontBoard(2);
            // As tall as the keyboard: the app stays above it.
            assertEquals(UIHelper.getKeyboardHeight(), ((View) list.getParent()).getHeight());
            TextView wideFont = list.getChildAt(1).findViewById(R.id.titleTV);
            // The title is written in its own font, so w becomes 0xFF57, i becomes 0xFF49 and so
            // on, with the space kept.
            assertEquals("\uFF57\uFF49\uFF44\uFF45 \uFF46\uFF4F\uFF4E\uFF54", wideFont.getText().toString());
            // A font not yet added opens its detail page, where it is added and applied.
            list.getChildAt(1).performClick();
            // The click goes through the splash launcher. The real target travels as an IntentPack
            // extra and is turned back into an intent for the detail activity.
            IntentPack target = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                    .getParcelableExtra(SplashLauncher.KEY_INTENT);
            ZalleRioDetailActivity detail = Robolectric.buildActivity(ZalleRioDetailActivity.class,
                    IntentTransformer.extractToIntent(RuntimeEnvironment.getApplication(), target)).setup().get();
            // The fourth row's button is pressed twice, each time after a fresh measure and layout
            // and followed by a 3 s advance so its work can finish.
            for (int i = 0; i < 2; i++) {
                RecyclerView actions = detail.findViewById(R.id.recyclerList);
                actions.measure(0, 0);
                actions.layout(0, 0, 1000, 3000);
                actions.getChildAt(3).findViewById(R.id.btnAction).performClick();
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            }
            tap('h');
            // h comes 7 letters after a, so it is typed as 0xFF41 + 7 = 0xFF48.
            assertEquals("\uFF48", editor.getText().toString());

            // The board again shows the fonts kept from the first load; the default font is picked back.
            openCoolFontBoard(2).getChildAt(0).performClick();
            tap('a');
            // With the default font picked again, a is typed plain after the earlier letter.
            assertEquals("\uFF48a", editor.getText().toString());
            // Only the two requests of the first opening reached the server.
            assertEquals(2, asked.size());
        } finally {
            // Stopped with no delay, even when an assertion has failed.
            server.stop(0);
        }
    }
}
