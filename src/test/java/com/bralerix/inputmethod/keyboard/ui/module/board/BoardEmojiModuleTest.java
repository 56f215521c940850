/*
 * Drives the whole keyboard service under Robolectric to check the emoji board. It starts LatinIME
 * against a plain-text EditText and lays the input view out at a fixed size. It then clicks the
 * strip's emoji entry, taps the first cell of the board's grid and checks the typed text in the
 * editor. Finally it checks the board's delete key. layout must run after each click that changes
 * what is shown, or the grid has no child views to tap.
 */
package com.bralerix.inputmethod.keyboard.ui.module.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;
import com.bralerix.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class BoardEmojiModuleTest {
    private View inputView;

    /**
     * Idles the main looper first, so views posted by the last click are attached. It then
     * measures at exactly 1080 wide and at most 1600 tall, and lays out at the measured size.
     */
    private void layout() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
    }

    @Test
    public void theEmojiEntryOpensTheBoardAndATappedEmojiIsTyped() {
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        inputView = ime.onCreateInputView();
        EditText editor = new EditText(RuntimeEnvironment.getApplication());
        editor.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        // The EditText's own connection is handed to the IME, so committed text lands in this
        // editor. onStartInputView follows so the strip and keys are set up for a text field.
        ime.getInputMethod().startInput(editor.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        layout();

        // The emoji entry is the first of the strip's right side, after the spacer.
        ViewGroup entries = (ViewGroup) ime.getUIManager().getFunctionStripView().getStripContent();
        // Counts the leading ViewGroup children and stops at the first child that is not one. With
        // two grouped entries first, spacer is 2 and the click goes to child 3.
        int spacer = 0;
        while (entries.getChildAt(spacer) instanceof ViewGroup) {
            spacer++;
        }
        entries.getChildAt(spacer + 1).performClick();
        // A non-null module here means the click alone created the emoji board.
        assertNotNull(UIHelper.getModule(ModuleCreator.BOARD_EMOJI));
        layout();

        // The grid is the first child of container_view. The second layout gave it cells, so child
        // 0 is the first emoji.
        RecyclerView grid = (RecyclerView) ((ViewGroup) inputView.findViewById(R.id.container_view)).getChildAt(0);
        grid.getChildAt(0).performClick();
        assertEquals("\uD83D\uDE00", editor.getText().toString());

        // The board's delete key takes the whole emoji back.
        inputView.findViewById(R.id.delete_btn).performClick();
        assertEquals("", editor.getText().toString());
    }
}
