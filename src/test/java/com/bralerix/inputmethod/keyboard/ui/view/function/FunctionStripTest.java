/*
 * Checks what the function strip above the keys offers in two cases: suggestions while typing, and
 * a paste offer after a copy. start builds the IME against a text EditText and lays the input view
 * out. tap then sends a down/up touch pair to a key's centre, and stripContent reads whatever view
 * the strip holds at that moment. The strip swaps its content as input changes, so each check
 * reads stripContent again instead of keeping the old view.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.android.inputmethod.core.dictionary.DictionaryFacilitator;
import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FunctionStripTest {
    private LatinIME ime;
    private EditText editor;
    private KeyboardView keyboardView;

    private void start() {
        ime = Robolectric.buildService(LatinIME.class).create().get();
        View inputView = ime.onCreateInputView();
        editor = new EditText(RuntimeEnvironment.getApplication());
        editor.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        ime.getInputMethod().startInput(editor.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        keyboardView = ime.getUIManager().getKeyboardView();
        // The height is UNSPECIFIED, so the input view takes the height it asks for. The key
        // positions that tap reads come from this layout.
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
    }

    /**
     * Aims at the key's centre: a key at x 0 with width 108 is touched at x 54. The up event is
     * stamped 50 ms after the down, and both use the same point, so the pair forms one tap.
     */
    private void tap(int code) {
        Key key = keyboardView.getKeyboard().getKeyByCode(code);
        float x = key.getX() + key.getWidth() / 2f, y = key.getY() + key.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private View stripContent() {
        return ime.getUIManager().getFunctionStripView().getStripContent();
    }

    @Test
    public void aPickedUnknownWordCanBeAddedToTheDictionary() throws Exception {
        start();
        // The user dictionary may not be loaded yet. The loop waits at most 200 × 10 ms, about 2
        // s, then goes on regardless, so a slow load shows up later as a failed assertion.
        DictionaryFacilitator dictionaries = InputManager.getInstance().getInputEngine().getDictionaryFacilitator();
        for (int i = 0; i < 200 && dictionaries.getDictionary("user") == null; i++) {
            Thread.sleep(10);
        }
        tap('q');
        tap('z');
        tap('x');
        FunctionWordView words = null;
        // Suggestions arrive asynchronously. Each pass runs the main looper and accepts the strip
        // only when it is a FunctionWordView with children whose first shown word is qzx. 1000
        // passes of 10 ms allow about 10 s, after which words stays null and assertNotNull fails.
        for (int i = 0; i < 1000 && words == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (stripContent() instanceof FunctionWordView && ((FunctionWordView) stripContent()).getChildCount() > 0
                    && "qzx".equals(((FunctionWordView) stripContent()).getShownWords()[0])) {
                words = (FunctionWordView) stripContent();
            }
            Thread.sleep(10);
        }
        assertNotNull(words);
        // Clicking the first suggestion commits it. Idling lets the commit and the strip's next
        // content settle before the editor and strip are read.
        words.getChildAt(0).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("qzx", editor.getText().toString());

        // Unknown to every dictionary, the word is offered for adding; once added, it is known.
        View add = stripContent().findViewById(R.id.add_to_dictionary);
        assertNotNull(add);
        add.performClick();
        assertTrue(InputManager.getInstance().getInputEngine().isValidWord("qzx"));
        // After adding, the strip holds a different view than the suggestion row found earlier.
        assertNotSame(words, stripContent());
    }

    @Test
    public void aTextJustCopiedIsOfferedForPasting() {
        start();
        ClipboardManager clipboard = (ClipboardManager) ime.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is set and the looper idled so the strip can react to the clipboard change. The
        // strip's whole content is then clicked, and the clip text must end up in the editor.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "copied text"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        stripContent().performClick();
        assertEquals("copied text", editor.getText().toString());
    }
}
