package com.bralerix.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class KeyboardMenuTest {
    private LatinIME ime;
    private View inputView;

    private void start() {
        ime = Robolectric.buildService(LatinIME.class).create().get();
        inputView = ime.onCreateInputView();
        EditText editor = new EditText(RuntimeEnvironment.getApplication());
        editor.setInputType(InputType.TYPE_CLASS_TEXT);
        EditorInfo info = new EditorInfo();
        ime.getInputMethod().startInput(editor.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        layout();
    }

    private void layout() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
    }

    private View menuCard(String title) {
        RecyclerView grid = inputView.findViewById(R.id.recycler_view);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = grid.getChildAt(i).findViewById(R.id.menu_item_title);
            if (text != null && title.contentEquals(text.getText())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theMenuEntryOpensTheMenuAndTheVibrationItemSwitchesVibration() {
        start();
        SettingService settings = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        boolean vibrateBefore = settings.isVibrateOn();

        // The first entry of the strip is the menu.
        ViewGroup entries = (ViewGroup) ime.getUIManager().getFunctionStripView().getStripContent();
        entries.getChildAt(0).performClick();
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
}
