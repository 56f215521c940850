/*
 * Robolectric tests that drive LatinIME through a real EditText. startTyping creates the service,
 * makes the settings service read this run's preferences, starts input on the editor's connection
 * and lays out the input view 1080 pixels wide. tap and hold send touch events to a key's centre.
 * shownWords polls the suggestion strip until the expected first word appears. The dictionary
 * tests first write an en_US main dictionary file and reload it. Singletons such as ThemeManager,
 * InputManager and the settings service persist from test to test, so a test that changes one
 * undoes it or sets it up first.
 */
package com.android.inputmethod.latin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

import com.android.inputmethod.core.dictionary.DictionaryFacilitator;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.plugin.R;
import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionWordView;
import com.bralerix.utils.app.FileUtils2;
import com.nordara.inputmethod.BinaryDictionary;
import com.nordara.inputmethod.NgramContext;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.model.CustomTheme2;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.zallerio.CoolFontsManager;
import com.bralerix.zallerio.model.ZalleRioResouce;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

// One graphics mode for the whole class: a second sandbox could not load the dictionary's native library again.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LatinIMETest {

    /**
     * Replaced by each startTyping call, so a test may call startTyping again to begin with a new
     * field.
     */
    private LatinIME ime;
    private EditText editor;
    private KeyboardView keyboardView;

    private void startTyping(int inputType) {
        startTyping(inputType, EditorInfo.IME_ACTION_UNSPECIFIED);
    }

    private void startTyping(int inputType, int imeOptions) {
        // A new service for each call; LatinIME.getInstance then returns it.
        ime = Robolectric.buildService(LatinIME.class).create().get();
        // The settings service outlives a test's application: it reads this one's preferences.
        ((SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING)).init();
        View inputView = ime.onCreateInputView();
        editor = new EditText(RuntimeEnvironment.getApplication());
        editor.setInputType(inputType);
        editor.setImeOptions(imeOptions);
        EditorInfo info = new EditorInfo();
        // The editor fills info with its input type and IME options; the same info is then passed
        // to startInput and onStartInputView.
        InputConnection ic = editor.onCreateInputConnection(info);
        ime.getInputMethod().startInput(ic, info);
        ime.onStartInputView(info, false);
        keyboardView = ime.getUIManager().getKeyboardView();
        // The width is fixed at 1080 and the height is left for the view to choose; layout gives
        // the keys their positions, which tap needs.
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
    }

    private void tap(int code) {
        Key key = keyboardView.getKeyboard().getKeyByCode(code);
        // The centre of the key, for example x = 40 + 100 / 2 = 90 for a key at x 40 that is 100
        // wide.
        float x = key.getX() + key.getWidth() / 2f, y = key.getY() + key.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // No looper idle happens between down and up, so a tap never reaches the long-press delay.
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Holds the key down for the given time, then lifts it. */
    private void hold(int code, long millis) {
        Key key = keyboardView.getKeyboard().getKeyByCode(code);
        float x = key.getX() + key.getWidth() / 2f, y = key.getY() + key.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves the main looper's clock forward, so the delayed callbacks run while the key is
        // still down.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The words in the strip once the input logic's lookup (on its own thread) has come back. */
    private FunctionWordView shownWords(String first) throws InterruptedException {
        // At most 1000 rounds of about 10 ms each, roughly ten seconds. On timeout it returns
        // null, and the caller's next use of the result fails.
        for (int i = 0; i < 1000; i++) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            View content = ime.getUIManager().getFunctionStripView().getStripContent();
            // Matching the first word keeps a strip left over from an earlier lookup from being
            // taken.
            if (content instanceof FunctionWordView && ((FunctionWordView) content).getChildCount() > 0
                    && first.equals(((FunctionWordView) content).getShownWords()[0])) {
                return (FunctionWordView) content;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void serviceIsDeclaredAsInputMethod() {
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(new Intent("android.view.InputMethod")
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        // Exactly one service in this package answers the input method action.
        assertEquals(1, found.size());
        assertEquals(LatinIME.class.getName(), found.get(0).serviceInfo.name);
    }

    @Test
    public void keyPressesCommitTextToTheEditor() {
        startTyping(InputType.TYPE_CLASS_TEXT);
        assertSame(ime, LatinIME.getInstance());
        InputRootView root = ime.getUIManager().getInputRootView();
        assertNotNull(root.getKeyboardContainer().findViewById(com.bralerix.plugin.R.id.keyboard_view));

        tap('h');
        tap('i');
        tap(' ');
        tap('m');
        // Letters and the space are committed straight to the editor, with nothing held back.
        assertEquals("hi m", editor.getText().toString());

        tap(Key.CODE_DELETE);
        // One delete removes only the last letter.
        assertEquals("hi ", editor.getText().toString());

        // Holding a key types its hint (q carries "1"), and the release adds nothing.
        hold('q', 1000);
        // The long press types the hint "1" instead of the letter.
        assertEquals("hi 1", editor.getText().toString());
    }

    @Test
    public void shiftAndAutoCapsGiveCapitals() {
        startTyping(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        tap('o');
        tap('k');
        tap(Key.CODE_SHIFT);
        tap('k');
        // Auto-caps makes the first letter a capital, the next letter is lower case, and one shift
        // tap capitalizes only the letter after it.
        assertEquals("OkK", editor.getText().toString());
    }

    @Test
    public void oneShiftPressAtASentenceStartReleasesTheAutomaticShift() {
        startTyping(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        tap(Key.CODE_SHIFT);
        tap('o');
        tap('k');
        // Auto-caps has shift on at the start; one tap turns it off, so both letters are lower
        // case.
        assertEquals("ok", editor.getText().toString());
    }

    @Test
    public void theShiftKeyShowsTheThemesIconOfItsState() {
        ThemeManager themes = ThemeManager.getInstance();
        // Applied before startTyping, so the keyboard view is built with this theme.
        themes.applyKeyboardTheme(themes.getBasicTheme(R.style.KeyboardTheme_WIND), false);
        startTyping(InputType.TYPE_CLASS_TEXT);
        Key shift = keyboardView.getKeyboard().getKeyByCode(Key.CODE_SHIFT);
        List<Integer> drawn = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Bitmap shot = Bitmap.createBitmap(keyboardView.getWidth(), keyboardView.getHeight(), Bitmap.Config.ARGB_8888);
            keyboardView.draw(new Canvas(shot));
            // The pixel is sampled at the shift key's drawn centre, then shift is tapped, so the
            // three samples show the off, shifted and locked states.
            drawn.add(shot.getPixel(shift.getDrawX() + shift.getDrawWidth() / 2, shift.getY() + shift.getHeight() / 2));
            tap(Key.CODE_SHIFT);
        }
        // The theme's placeholders: grey off, blue shifted, orange locked.
        assertEquals(java.util.Arrays.asList(0xFF757575, 0xFF1E88E5, 0xFFFB8C00), drawn);
    }

    @Test
    public void pendingTextIsTypedWhenInputStarts() {
        ime = Robolectric.buildService(LatinIME.class).create().get();
        // Set before the input view exists; it is typed once input starts.
        ime.setPendingInputText("shared text");
        ime.onCreateInputView();
        editor = new EditText(RuntimeEnvironment.getApplication());
        EditorInfo info = new EditorInfo();
        ime.getInputMethod().startInput(editor.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        assertEquals("shared text", editor.getText().toString());
        // It is typed once only.
        ime.onStartInputView(info, true);
        assertEquals("shared text", editor.getText().toString());
    }

    @Test
    public void enterRunsTheEditorsActionOrBreaksTheLine() {
        startTyping(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEARCH);
        int[] action = {-1};
        editor.setOnEditorActionListener((v, actionId, event) -> {
            action[0] = actionId;
            return true;
        });
        tap('a');
        tap(Key.CODE_ENTER);
        // Enter runs the field's search action and adds no text.
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action[0]);
        assertEquals("a", editor.getText().toString());

        // A new field, multi-line and with no enter action, in which Enter breaks the line.
        startTyping(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        tap('a');
        tap(Key.CODE_ENTER);
        assertEquals("a\n", editor.getText().toString());
    }

    @Test
    public void heldDeleteRepeatsThroughKeyRepeatThread() throws Exception {
        startTyping(InputType.TYPE_CLASS_TEXT);
        // Eight characters, with the cursor at the end.
        editor.setText("abcdefgh");
        editor.setSelection(8);
        Key key = keyboardView.getKeyboard().getKeyByCode(Key.CODE_DELETE);
        float x = key.getX() + key.getWidth() / 2f, y = key.getY() + key.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Held (on a busy machine the repeat thread may take longer than its 400 ms start).
        for (int i = 0; i < 60 && editor.getText().length() >= 7; i++) {
            Thread.sleep(50);
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, y, 0));
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Below 7 means the repeat thread deleted at least once more after the delete on touch
        // down.
        int left = editor.getText().length();
        // One delete on touch down, then repeats after the 400 ms start timeout every 50 ms.
        assertEquals(true, left < 7);
    }

    @Test
    public void appliedThemeReachesTheKeyboardView() {
        startTyping(InputType.TYPE_CLASS_TEXT);
        CustomTheme2 made = new CustomTheme2();
        // The theme's name becomes "42", from this time stamp.
        made.timeStamp = 42;
        made.textColor = 0xFF00C853;
        made.backgroundColor = 0xFF101820;
        ThemeManager themes = ThemeManager.getInstance();
        themes.applyKeyboardTheme(themes.createCustomTheme(made), false);
        // Restarting input makes the keyboard view take up the newly applied theme.
        ime.onStartInputView(new EditorInfo(), true);

        assertEquals("42", keyboardView.getKeyboardTheme().getName());
        assertEquals(0xFF00C853, keyboardView.getKeyTextColor(keyboardView.getKeyboard().getKeyByCode('a')));
        assertEquals(0xFF101820, ((ColorDrawable) keyboardView.getBackground()).getColor());
    }

    /** Starts typing with an en_US main dictionary made here, once the keyboard has loaded it. */
    private void startTypingWithDictionary(int inputType) throws InterruptedException {
        // The test writes the file where the keyboard reads its en_US main dictionary, so the
        // reload below picks it up.
        File file = new File(FileUtils2.getInnerFileDir(RuntimeEnvironment.getApplication(), "dictLocal"), "main_en_us");
        // A new dictionary with id 7 and a header that marks it as "main".
        BinaryDictionary made = new BinaryDictionary(file.getPath(), false, Locale.US, 7L,
                Collections.singletonMap("dictionary", "main"));
        made.addUnigramEntry("hello", null, 200, false, false, false, 0, -1);
        made.addUnigramEntry("help", null, 180, false, false, false, 0, -1);
        // Possibly offensive: the keyboard asks its dictionaries to block such words.
        made.addUnigramEntry("hell", null, 190, false, true, false, 0, -1);
        made.addUnigramEntry("helmet", null, 90, false, false, false, 0, -1);
        made.addUnigramEntry("world", null, 150, false, false, false, 0, -1);
        made.addUnigramEntry("good", null, 160, false, false, false, 0, -1);
        made.addUnigramEntry("morning", null, 120, false, false, false, 0, -1);
        made.addUnigramEntry("night", null, 130, false, false, false, 0, -1);
        // Scores for the word after "good": morning 140, night 90.
        made.addNgramEntry(new NgramContext("good"), "morning", 140, 0);
        made.addNgramEntry(new NgramContext("good"), "night", 90, 0);
        made.flush();
        // Flushed and closed so the file is complete before the keyboard opens it.
        made.close();

        startTyping(inputType);
        DictionaryFacilitator dictionaries = InputManager.getInstance().getInputEngine().getDictionaryFacilitator();
        dictionaries.resetDictionary("main");
        // Waits up to 200 × 10 ms, about two seconds. A timeout does not fail here; the later
        // shownWords call then returns null.
        for (int i = 0; i < 200 && !dictionaries.hasMainDictionary(); i++) {
            Thread.sleep(10);
        }
    }

    private void type(String text) {
        for (char c : text.toCharArray()) {
            tap(c);
        }
    }

    @Test
    public void aTypedPrefixGivesSuggestionsFromTheDictionary() throws Exception {
        startTypingWithDictionary(InputType.TYPE_CLASS_TEXT);
        tap('h');
        tap('e');
        tap('l');

        FunctionWordView words = shownWords("hello");
        // Ordered by score: hello 200, help 180, helmet 90. "hell" (190) is missing because it is
        // marked possibly offensive.
        assertArrayEquals(new String[]{"hello", "help", "helmet"}, words.getShownWords());
        // The second chip holds "help"; picking it replaces the typed "hel".
        words.getChildAt(1).performClick();
        assertEquals("help", editor.getText().toString());
        // The picked word is followed by a space once the next word starts.
        tap('s');
        assertEquals("help s", editor.getText().toString());
    }

    @Test
    public void aMistypedWordIsOfferedItsNearSpellings() throws Exception {
        startTypingWithDictionary(InputType.TYPE_CLASS_TEXT);
        // Auto-correction off, as the menu's switch writes it: the typed word stays, after the corrections.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("auto_correction_threshold", "0").apply();
        ((SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING)).refreshCorrectEnabled();
        type("helo");
        // The typed word comes last, after the two corrections.
        assertArrayEquals(new String[]{"hello", "help", "helo"}, shownWords("hello").getShownWords());
        tap(' ');
        // With auto-correction off, the space commits the typed word as it is.
        assertEquals("helo ", editor.getText().toString());
    }

    @Test
    public void aSlipIsAutoCorrectedOnSpaceOrPunctuation() throws Exception {
        startTypingWithDictionary(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // CAP_SENTENCES capitalizes the first letter, so the typed word is "Helo".
        type("helo");
        // The typed word first, the correction that a space will commit second, capitalized as typed.
        assertArrayEquals(new String[]{"Helo", "Hello", "Help"}, shownWords("Helo").getShownWords());
        tap(' ');
        type("wrold");
        // Waits for the lookup of "wrold", so the period has a correction to commit.
        assertNotNull(shownWords("wrold"));
        tap('.');
        // The space replaced "Helo" with "Hello", and the period replaced "wrold" with "world".
        assertEquals("Hello world.", editor.getText().toString());
    }

    @Test
    public void theNextWordIsPredictedAfterASpace() throws Exception {
        startTypingWithDictionary(InputType.TYPE_CLASS_TEXT);
        type("good ");
        FunctionWordView words = shownWords("morning");
        // No letters are typed yet, so only predictions show, ordered by n-gram score: 140 before
        // 90.
        assertArrayEquals(new String[]{"morning", "night"}, words.getShownWords());
        words.getChildAt(1).performClick();
        // The picked prediction is committed after the space that is already there.
        assertEquals("good night", editor.getText().toString());
    }

    @Test
    public void typedWordsAreLearnedAndSuggestedAfterTheirPreviousWord() throws Exception {
        startTyping(InputType.TYPE_CLASS_TEXT);
        DictionaryFacilitator dictionaries = InputManager.getInstance().getInputEngine().getDictionaryFacilitator();
        // Waits up to about two seconds for the history dictionary to exist, so the first words
        // typed are learned.
        for (int i = 0; i < 200 && dictionaries.getDictionary("history") == null; i++) {
            Thread.sleep(10);
        }
        // "zorp" is learned after "hi" when the space ends it; the second "hi" followed by "zo"
        // then asks for it.
        for (char c : "hi zorp hi zo".toCharArray()) {
            tap(c);
        }

        assertNotNull(shownWords("zorp"));
    }

    @Test
    public void doubleSpaceEndsTheSentenceAndBackspaceTakesAWholeEmoji() {
        startTyping(InputType.TYPE_CLASS_TEXT);
        tap('h');
        tap('i');
        tap(' ');
        tap(' ');
        // The second space turns "hi " into "hi. ".
        assertEquals("hi. ", editor.getText().toString());

        editor.setText("ok \uD83D\uDC4D\uD83C\uDFFD");
        editor.setSelection(editor.getText().length());
        // One delete removes all four UTF-16 units after "ok ".
        tap(Key.CODE_DELETE);
        assertEquals("ok ", editor.getText().toString());
    }

    @Test
    public void textHandedOverByBroadcastIsTypedWhenInputStarts() {
        ime = Robolectric.buildService(LatinIME.class).create().get();
        // Sent to this package only; idle delivers it before the input view is created.
        ime.sendBroadcast(new Intent("ACTION_UPDATE_PENDING_INPUT_TEXT")
                .setPackage(ime.getPackageName()).putExtra("PENDING_INPUT_TEXT", "from the app"));
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        ime.onCreateInputView();
        editor = new EditText(RuntimeEnvironment.getApplication());
        EditorInfo info = new EditorInfo();
        ime.getInputMethod().startInput(editor.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        assertEquals("from the app", editor.getText().toString());
    }

    @Test
    public void theWordBeingTypedEndsOnlyWhenTheUserMovesTheCursor() {
        startTyping(InputType.TYPE_CLASS_TEXT);
        editor.setText("ok ");
        editor.setSelection(3);
        // Makes the input logic read the editor again, with the cursor after "ok ".
        InputManager.getInstance().onStartInput();
        tap('h');
        tap('e');
        // The editor reports the cursor at the end of the composed word: still the same word.
        ime.onUpdateSelection(4, 4, 5, 5, 3, 5);
        ime.onUpdateSelection(5, 5, 5, 5, 3, 5);
        assertEquals("he", InputManager.getInstance().getWordComposer().getTypedWord());
        // The user puts the cursor at the start: the word is left as it is.
        editor.setSelection(0);
        // The cursor moves to 0 while "he" (3 to 5) is being composed, so the word is finished and
        // the composer empties.
        ime.onUpdateSelection(5, 5, 0, 0, 3, 5);
        assertEquals("", InputManager.getInstance().getWordComposer().getTypedWord());
        tap('a');
        // The new letter goes in at the cursor, and "he" stays where it was.
        assertEquals("aok he", editor.getText().toString());
    }

    @Test
    public void numberPhoneAndDateFieldsGetTheNumberKeyboards() {
        startTyping(InputType.TYPE_CLASS_PHONE);
        // A phone field gets the number keyboard.
        assertEquals(R.xml.kbd_number, keyboardView.getKeyboard().mId.mXmlId);
        tap('5');
        tap('0');
        assertEquals("50", editor.getText().toString());
        // ABC brings the letters.
        tap(Key.CODE_SWITCH_ALPHA_SYMBOL);
        assertEquals(R.xml.kbd_qwerty, keyboardView.getKeyboard().mId.mXmlId);

        startTyping(InputType.TYPE_CLASS_NUMBER);
        // Number and date fields both get the number grid.
        assertEquals(R.xml.kbd_number_grid, keyboardView.getKeyboard().mId.mXmlId);
        startTyping(InputType.TYPE_CLASS_DATETIME);
        assertEquals(R.xml.kbd_number_grid, keyboardView.getKeyboard().mId.mXmlId);
    }

    @Test
    public void thePhonePadsEnterSendsTheFieldsAction() {
        startTyping(InputType.TYPE_CLASS_PHONE, EditorInfo.IME_ACTION_SEND);
        int[] action = {-1};
        editor.setOnEditorActionListener((v, actionId, event) -> {
            action[0] = actionId;
            return true;
        });
        // The phone pad has no editor-action key of its own, yet Enter still sends the field's
        // action.
        tap(Key.CODE_ENTER);
        assertEquals(EditorInfo.IME_ACTION_SEND, action[0]);
    }

    @Test
    public void aKeyPressVibratesWhileVibrationIsOn() {
        startTyping(InputType.TYPE_CLASS_TEXT);
        SettingService settings = ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        Vibrator vibrator = (Vibrator) ime.getSystemService(android.content.Context.VIBRATOR_SERVICE);
        tap('a');
        assertTrue(shadowOf(vibrator).isVibrating());
        // The vibration lasts the duration set in the settings.
        assertEquals(settings.getKeypressVibrationDuration(), shadowOf(vibrator).getMilliseconds());

        // Lets the first vibration end, so the next check sees only what tapping 'b' does.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        settings.setVibrationOn(false);
        tap('b');
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void aHeldKeyWaitsForTheLongPressDelayOfTheSettings() {
        startTyping(InputType.TYPE_CLASS_TEXT);
        ((SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING)).setKeyLongpressTimeout(700);
        // Held shorter than the delay, q is typed; held longer, its hint.
        hold('q', 600);
        hold('q', 800);
        // 600 ms is under the 700 ms delay, so 'q' is typed; 800 ms is over it, so the hint "1" is
        // typed.
        assertEquals("q1", editor.getText().toString());
    }

    @Test
    // Letters the fonts cannot draw are typed plain; the native graphics tell which they can.
    public void anAppliedCoolFontDrawsTheKeysAndTypesTheLetters() {
        ZalleRioResouce circled = null;
        for (ZalleRioResouce font : CoolFontsManager.getInstance().getInnerZalleRio()) {
            // The font is chosen by its preview string.
            if ("\u24D7\u24D4\u24DB\u24DB\u24DE".equals(font.getPreview())) circled = font;
        }
        // Applied before startTyping, so the keyboard is drawn and types with this font.
        CoolFontsManager.getInstance().applyZalleRio(RuntimeEnvironment.getApplication(), circled);
        try {
            startTyping(InputType.TYPE_CLASS_TEXT);
            List<String> labels = new ArrayList<>();
            // This Canvas records the text of each drawText(String, int, int, …) call instead of
            // drawing it.
            keyboardView.draw(new Canvas(Bitmap.createBitmap(1080, 1000, Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, int start, int end, float x, float y, Paint paint) {
                    labels.add(text);
                }
            });
            assertTrue(labels.contains("\u24D7"));
            tap('h');
            tap('i');
            tap(' ');
            assertEquals("\u24D7\u24D8 ", editor.getText().toString());
        } finally {
            // Removed even when an assertion fails, so later tests type plain letters.
            CoolFontsManager.getInstance().removeApplyZalleRio(RuntimeEnvironment.getApplication(), circled);
        }
    }
}
