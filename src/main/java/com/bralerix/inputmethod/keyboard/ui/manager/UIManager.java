package com.bralerix.inputmethod.keyboard.ui.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latin.app.utils.ResourceUtils;
import com.bralerix.inputmethod.keyboard.Keyboard;
import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.plugin.R;
import com.bralerix.plugin.databinding.KikaInputViewBinding;
import com.bralerix.plugin.databinding.KikaRootViewBinding;

/**
 * Builds and holds the keyboard window: the root view (kika_root_view) with the input view
 * (kika_input_view: function strip and keyboard view) in its keyboard container, and loads the
 * key layout into the keyboard view.
 */
public class UIManager {
    private final Context mContext;
    private KikaRootViewBinding mRootBinding;
    private KikaInputViewBinding mInputBinding;

    public UIManager(Context context) {
        mContext = context;
    }

    public InputRootView createInputView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mRootBinding = KikaRootViewBinding.inflate(inflater);
        mInputBinding = KikaInputViewBinding.inflate(inflater, mRootBinding.keyboardContainer, false);
        mRootBinding.getRoot().setKeyboardContent(mInputBinding.getRoot());
        InputManager.getInstance().setKeyboardView(mInputBinding.keyboardView);
        return mRootBinding.getRoot();
    }

    /** Loads the letter layout, as wide as the screen and as high as the keyboard dimension. */
    public void loadKeyboard(EditorInfo editorInfo) {
        if (mInputBinding == null) {
            return;
        }
        int width = ResourceUtils.getDefaultKeyboardWidthFillScreen(mContext.getResources());
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.keyboardHeight);
        mInputBinding.keyboardView.setKeyboard(new Keyboard(mContext, R.xml.kbd_qwerty, width, height));
    }

    public Context getThemeContext() {
        return mContext;
    }

    public InputRootView getInputRootView() {
        return mRootBinding == null ? null : mRootBinding.getRoot();
    }

    public KeyboardView getKeyboardView() {
        return mInputBinding == null ? null : mInputBinding.keyboardView;
    }

    public FunctionStripView getFunctionStripView() {
        return mInputBinding == null ? null : mInputBinding.functionStripView;
    }
}
