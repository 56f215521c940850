/*
 * Exercises the language chooser, an expandable list with group 0 for enabled languages and group
 * 1 for those not yet added. Adding a language through its add button and a confirmation dialog
 * moves it to group 0 and makes it the current subtype in both the subtype container and the
 * switcher; unchecking it moves it back. A second test adds Vietnamese, checks its layout set is
 * telex, and types Telex keystrokes through a real input service and keyboard view to check the
 * composed text.
 */
package com.bralerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.SubtypeSwitcher;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.plugin.R;
import com.bralerix.subtype.SubtypeContainer;
import com.bralerix.subtype.SubtypeIME;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguageChooserActivityTest {

    /**
     * Returns the position of the child in the group whose locale string equals the given one, or
     * -1 when the group has none; it assumes every child is a SubtypeIME.
     */
    private static int childIndex(ExpandableListAdapter adapter, int group, String locale) {
        for (int i = 0; i < adapter.getChildrenCount(group); i++) {
            if (locale.equals(((SubtypeIME) adapter.getChild(group, i)).getLocaleStr())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void addingALanguageEnablesItAndMakesItCurrent() {
        LanguageChooserActivity activity = Robolectric.buildActivity(LanguageChooserActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.list_view);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Only English is ready; French waits in the languages without dictionary.
        assertEquals(-1, childIndex(adapter, 0, "fr_FR"));
        int french = childIndex(adapter, 1, "fr_FR");
        assertTrue(french >= 0);

        // Asks the adapter for a fresh row, passing no view to recycle, so its click listeners are
        // bound for this language.
        View row = adapter.getChildView(1, french, false, null, list);
        row.findViewById(R.id.iv_add).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The add button only asks for confirmation; the language is added after the positive
        // button is pressed and the main looper has run.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(childIndex(adapter, 0, "fr_FR") >= 0);
        assertEquals(-1, childIndex(adapter, 1, "fr_FR"));
        assertEquals("fr_FR", SubtypeContainer.getInstance().getCurrentSubtypeData().getLocaleStr());
        // Both the container and the switcher must report the added language, so the keyboard and
        // the stored selection agree.
        assertEquals("fr_FR", SubtypeSwitcher.getInstance().getCurrentSubtype().getLocaleStr());

        // Unchecking it takes it off again: without a dictionary it goes back to the others.
        View ready = adapter.getChildView(0, childIndex(adapter, 0, "fr_FR"), false, null, list);
        ((android.widget.CompoundButton) ready.findViewById(R.id.cb_lang)).setChecked(false);
        assertTrue(childIndex(adapter, 1, "fr_FR") >= 0);
        // The French entry looked up again from group 1 must not be among the active subtypes.
        assertFalse(SubtypeContainer.getInstance().getActiveSubtypeDatas().contains(
                adapter.getChild(1, childIndex(adapter, 1, "fr_FR"))));
        // With French removed, the current subtype goes back to English.
        assertEquals("en_US", SubtypeSwitcher.getInstance().getCurrentSubtype().getLocaleStr());
    }

    @Test
    public void vietnameseIsOfferedAndTypesThroughTelex() {
        LanguageChooserActivity activity = Robolectric.buildActivity(LanguageChooserActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.list_view);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Adds Vietnamese the same way French is added above, through the add button and the
        // confirmation dialog.
        adapter.getChildView(1, childIndex(adapter, 1, "vi"), false, null, list).findViewById(R.id.iv_add).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("telex", SubtypeSwitcher.getInstance().getCurrentSubtype().getLayoutSet());

        // Creates the keyboard service and its input view so that keys can be pressed as a user
        // would.
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        View inputView = ime.onCreateInputView();
        EditText editor = new EditText(activity);
        EditorInfo info = new EditorInfo();
        // Binds the service to the EditText's input connection, so committed text lands in the
        // editor.
        ime.getInputMethod().startInput(editor.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        // Exactly 1080 wide and of unspecified height, so the keyboard picks its own height before
        // layout places its keys.
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
        KeyboardView keys = ime.getUIManager().getKeyboardView();
        // Each character is found by its key code and pressed with a down and an up event at the
        // centre of the key, both stamped with the same time.
        for (char c : "vieetj nguwowif".toCharArray()) {
            Key key = keys.getKeyboard().getKeyByCode(c);
            long t = SystemClock.uptimeMillis();
            float x = key.getX() + key.getWidth() / 2f, y = key.getY() + key.getHeight() / 2f;
            keys.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            keys.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Telex turns the letter sequences into Vietnamese letters with marks, so the editor must
        // hold the composed text, not the raw keys.
        assertEquals("vi\u1EC7t ng\u01B0\u1EDDi", editor.getText().toString());

        // Unchecks Vietnamese again at the end, taking it back off the enabled languages.
        View ready = adapter.getChildView(0, childIndex(adapter, 0, "vi"), false, null, list);
        ((android.widget.CompoundButton) ready.findViewById(R.id.cb_lang)).setChecked(false);
    }
}
