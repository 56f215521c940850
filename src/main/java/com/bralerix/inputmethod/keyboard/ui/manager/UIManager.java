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
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleManager;
import com.bralerix.inputmethod.keyboard.ui.module.base.BaseModule;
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
    private final ModuleManager[] mModuleManagers = new ModuleManager[2];

    public UIManager(Context context) {
        mContext = context;
    }

    public InputRootView createInputView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mRootBinding = KikaRootViewBinding.inflate(inflater);
        mInputBinding = KikaInputViewBinding.inflate(inflater, mRootBinding.keyboardContainer, false);
        mRootBinding.getRoot().setKeyboardContent(mInputBinding.getRoot());
        InputManager.getInstance().setKeyboardView(mInputBinding.keyboardView);
        InputManager.getInstance().setFunctionStripView(mInputBinding.functionStripView);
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
        mInputBinding.keyboardView.setKeyboardTheme(
                com.bralerix.keyboardtheme.ThemeManager.getInstance().getCurrentTheme(mContext));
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

    /** The module stack of a window: 0 the keyboard container, 1 the extra container above it. */
    public ModuleManager getModuleManager(@BaseModule.WindowMode int windowMode) {
        if (mModuleManagers[windowMode] == null) {
            InputRootView root = getInputRootView();
            android.view.ViewGroup container = root == null ? null
                    : windowMode == 0 ? root.getKeyboardContainer() : root.getExtraContainer();
            mModuleManagers[windowMode] = new ModuleManager(container);
        }
        return mModuleManagers[windowMode];
    }

    public <T extends BaseModule> T getModule(ModuleCreator creator) {
        return getModuleManager(creator.windowMode()).getModule(creator);
    }

    public void push(ModuleCreator creator, android.content.Intent intent) {
        getModuleManager(creator.windowMode()).push(creator, intent);
    }

    public void pop(ModuleCreator creator) {
        getModuleManager(creator.windowMode()).pop(creator);
    }

    /** A panel open in the extra window covers the keys, so key popup animations are not shown. */
    public boolean hasPopupAnimKillModule() {
        return !getModuleManager(1).mUIStack.isEmpty();
    }

    public void makeToast(String text, int duration) {
        android.widget.Toast.makeText(mContext, text, duration).show();
    }
}
