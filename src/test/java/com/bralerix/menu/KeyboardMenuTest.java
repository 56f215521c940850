/*
 * Tests the keyboard's menu board end to end. start builds the IME against an EditText placed in a
 * focused activity window. openMenu clicks the strip's first entry, menuCard finds a grid card by
 * its title text, and openPop clicks that card and returns the container its pop shows in. The
 * tests cover the cursor selector's move, select, copy and delete, the clipboard pop, the float
 * and one-hand layouts, the vibration card with the close button, and the language card that
 * starts an activity. Each click that changes the board is followed by layout, since cards and pop
 * views are placed only then.
 */
package com.bralerix.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;
import com.bralerix.plugin.R;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.utils.IntentPack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class KeyboardMenuTest {
    private LatinIME ime;
    private View inputView;
    private EditText editor;

    private void start() {
        ime = Robolectric.buildService(LatinIME.class).create().get();
        inputView = ime.onCreateInputView();
        // The editor sits in a window, so key events sent through its connection reach it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        editor = new EditText(activity);
        activity.setContentView(editor);
        editor.requestFocus();
        editor.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        ime.getInputMethod().startInput(editor.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        layout();
    }

    /**
     * Idles the main looper so changes posted by the last click are in place. It then measures at
     * exactly 1080 wide and at most 1600 tall; that cap is what can leave menu cards below the
     * grid's visible area.
     */
    private void layout() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
    }

    /**
     * Searches the attached cards for a menu_item_title whose text equals title, for up to three
     * pages. A title not found on any page gives null, and a caller that clicks the result then
     * throws NullPointerException.
     */
    private View menuCard(String title) {
        RecyclerView grid = inputView.findViewById(R.id.recycler_view);
        // The grid scrolls within the keyboard's height: the card is looked for page by page.
        for (int page = 0; page < 3; page++, grid.scrollBy(0, grid.getHeight()), layout()) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView text = grid.getChildAt(i).findViewById(R.id.menu_item_title);
                // contentEquals compares the CharSequence from getText with the String, whether or
                // not the shown text is styled.
                if (text != null && title.contentEquals(text.getText())) {
                    return grid.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * Clicks, then idles the main looper, so edits the click posts to the editor finish before the
     * assertions read it.
     */
    private void tap(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The strip's first entry opens the menu. */
    private void openMenu() {
        ((ViewGroup) ime.getUIManager().getFunctionStripView().getStripContent()).getChildAt(0).performClick();
        layout();
    }

    /** Taps the menu item titled with the string; its pop shows in place of the grid. */
    private View openPop(int title) {
        // The title resource is resolved through the IME, so it matches the card text as the IME
        // shows it.
        menuCard(ime.getString(title)).performClick();
        layout();
        return inputView.findViewById(R.id.tab_animation_container);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cursor moves over laid-out text
    public void theSelectorMovesTheCursorSelectsAndCopies() {
        start();
        editor.setText("hello world");
        editor.setSelection(11);
        openMenu();
        View selector = openPop(R.string.edit_tool_bar_selector);
        // The cursor starts at 11, the end of hello world, and one left move brings it to 10.
        tap(selector.findViewById(R.id.iv_left));
        assertEquals(10, editor.getSelectionStart());

        // After select, four more left moves take the moving end from 10 down to 6.
        tap(selector.findViewById(R.id.select));
        for (int i = 0; i < 4; i++) {
            tap(selector.findViewById(R.id.iv_left));
        }
        // Selected from the cursor back: the anchor stays at 10.
        assertEquals(10, editor.getSelectionStart());
        assertEquals(6, editor.getSelectionEnd());
        // container2 copies the selection: characters 6 to 9 of hello world give worl.
        tap(selector.findViewById(R.id.container2));
        ClipboardManager clipboard = (ClipboardManager) ime.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("worl", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theSelectorsDeleteTakesTheLetterBeforeTheCursor() {
        start();
        editor.setText("hello");
        editor.setSelection(5);
        openMenu();
        // container4 deletes one character before the cursor: at 5 in hello it removes the o,
        // leaving hell.
        tap(openPop(R.string.edit_tool_bar_selector).findViewById(R.id.container4));
        assertEquals("hell", editor.getText().toString());
    }

    @Test
    public void aClipTappedInTheClipboardIsTyped() {
        start();
        // The menu is opened first: a clip just copied puts the paste offer in place of the entries.
        openMenu();
        ClipboardManager clipboard = (ClipboardManager) ime.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "see you soon"));
        // The clip was set while the menu was open, and the first cell of the coverflow list must
        // be that clip.
        View clips = openPop(R.string.clip_board);
        ((RecyclerView) clips.findViewById(R.id.coverflow)).getChildAt(0).performClick();
        assertEquals("see you soon", editor.getText().toString());
    }

    @Test
    public void theFloatingLayoutFloatsTheKeyboardAndNormalBringsItBack() {
        start();
        // Width of the keyboard in the normal layout. It is the reference both for the narrower
        // floating keyboard and for the width restored afterwards.
        int fullWidth = ime.getUIManager().getKeyboardView().getKeyboard().getWidth();
        openMenu();
        // fl_float must put the root in float style, narrow the keyboard and show the float touch
        // bar.
        openPop(R.string.layout).findViewById(R.id.fl_float).performClick();
        layout();
        assertTrue(UIHelper.isInputRootViewInFloatStyle());
        assertTrue(ime.getUIManager().getKeyboardView().getKeyboard().getWidth() < fullWidth);
        assertEquals(View.VISIBLE, UIHelper.getFloatModeTouchBarContainer().getVisibility());

        // The menu is opened again to pick the normal layout from the same pop.
        openMenu();
        openPop(R.string.layout).findViewById(R.id.normal).performClick();
        layout();
        assertFalse(UIHelper.isInputRootViewInFloatStyle());
        assertEquals(fullWidth, ime.getUIManager().getKeyboardView().getKeyboard().getWidth());
        assertEquals(View.GONE, UIHelper.getFloatModeTouchBarContainer().getVisibility());
    }

    @Test
    public void theOneHandLayoutShowsItsBarAtOnceAndTheBarBringsTheFullKeyboardBack() {
        start();
        int fullWidth = ime.getUIManager().getKeyboardView().getKeyboard().getWidth();
        openMenu();
        openPop(R.string.layout).findViewById(R.id.one_hand).performClick();
        layout();
        // The keys on the left, the bar with its cancel, size and switch on the right.
        View bar = inputView.findViewById(R.id.one_hand_right);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // A height above zero shows the switch was actually laid out, not only marked visible.
        assertTrue(bar.findViewById(R.id.one_hand_switch).getHeight() > 0);
        // The bar ends with the keys: the keyboard stays as tall as its keys, at the window's bottom.
        assertEquals(ime.getUIManager().getKeyboardView().getBottom(), bar.getBottom());
        assertTrue(ime.getUIManager().getKeyboardView().getKeyboard().getWidth() < fullWidth);

        // Clicking the bar itself, not one of its buttons, hides it and brings the width back to
        // fullWidth.
        bar.performClick();
        layout();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(fullWidth, ime.getUIManager().getKeyboardView().getKeyboard().getWidth());
    }

    @Test
    public void theMenuEntryOpensTheMenuAndTheVibrationItemSwitchesVibration() {
        start();
        SettingService settings = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        // The value is read first and the assertion expects its opposite, so the test holds
        // whichever way vibration was set.
        boolean vibrateBefore = settings.isVibrateOn();

        // The first entry of the strip is the menu.
        ViewGroup entries = (ViewGroup) ime.getUIManager().getFunctionStripView().getStripContent();
        entries.getChildAt(0).performClick();
        // Checked before layout: the click alone marks the menu module as shown.
        assertTrue(UIHelper.isModuleShow(ModuleCreator.BOARD_MENU));
        layout();

        View vibrate = menuCard(ime.getString(R.string.vibrate));
        assertNotNull(vibrate);
        vibrate.performClick();
        assertEquals(!vibrateBefore, settings.isVibrateOn());

        // The close button goes back to the keys.
        inputView.findViewById(R.id.dismiss_btn).performClick();
        assertFalse(UIHelper.isModuleShow(ModuleCreator.BOARD_MENU));
    }

    @Test
    public void theLanguageItemOpensTheLanguageChooserThroughTheLauncher() {
        start();
        openMenu();
        menuCard(ime.getString(R.string.menu_language)).performClick();
        // Robolectric records activities started from the application. The next one must be the
        // launcher activity, carrying the real target as an IntentPack under key_intent.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), started.getComponent().getClassName());
        IntentPack next = started.getParcelableExtra("key_intent");
        assertEquals(LanguageChooserActivity.class.getName(), next.getClassName());
        // Choosing the language card also closes the menu board.
        assertFalse(UIHelper.isModuleShow(ModuleCreator.BOARD_MENU));
    }
}
