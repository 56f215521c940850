package com.android.inputmethod.latin;

import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;

import com.bralerix.inputmethod.keyboard.ime.ContextManager;
import com.bralerix.inputmethod.keyboard.ime.EditInfoManager;
import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.inputmethod.keyboard.ui.manager.UIManager;

/**
 * The keyboard service. Its input view is the keyboard window built by {@link UIManager}; key
 * presses go from the keyboard view to {@link InputManager}, which edits the current editor.
 */
public class LatinIME extends InputMethodService {
    private static LatinIME sInstance;

    private UIManager mUIManager;
    private InputMethod mInputMethod;
    private String mPendingInputText;
    private com.bralerix.inputmethod.keyboard.ime.ReceiverManager mReceiverManager;

    public static LatinIME getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        com.kika.kikaguide.moduleBussiness.sound.SoundService.register(this);
        AudioAndHapticFeedbackManager.init();
        mUIManager = new UIManager(this);
        mReceiverManager = new com.bralerix.inputmethod.keyboard.ime.ReceiverManager(this);
        mReceiverManager.register();
    }

    @Override
    public void onDestroy() {
        mReceiverManager.unregister();
        if (sInstance == this) {
            sInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateInputView() {
        return mUIManager.createInputView();
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        EditInfoManager.getInstance().setEditorInfo(attribute);
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        EditInfoManager.getInstance().setEditorInfo(info);
        ContextManager.getInstance().setDisplayOrientation(getResources().getConfiguration().orientation);
        // A setting, theme or cool font changed while the keyboard ran (KeyboardActionReceiver).
        SettingService settings = ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        if (settings.needRestartIME()) {
            settings.setRestartIME(false);
            reloadSettings();
        }
        mUIManager.loadKeyboard(info);
        InputManager.getInstance().onStartInput();
        // Text handed over while the keyboard was away goes in once an editor is ready.
        if (!TextUtils.isEmpty(mPendingInputText)) {
            InputManager.getInstance().commitTextDirectly(mPendingInputText);
            mPendingInputText = null;
        }
    }

    /** Below Android 12 the refresh broadcast applies the settings through a configuration change. */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        reloadSettings();
        super.onConfigurationChanged(newConfig);
    }

    /** The settings are read anew and the key sound takes the stored volume. */
    private void reloadSettings() {
        ((SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING)).refresh();
        AudioAndHapticFeedbackManager.getInstance().onSettingsChanged();
    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        InputManager.getInstance().onUpdateSelection(newSelStart, newSelEnd, candidatesStart, candidatesEnd);
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        EditInfoManager.getInstance().setEditorInfo(null);
    }

    public UIManager getUIManager() {
        return mUIManager;
    }

    /** The service's InputMethod interface, as the system would bind it. */
    public InputMethod getInputMethod() {
        if (mInputMethod == null) {
            mInputMethod = onCreateInputMethodInterface();
        }
        return mInputMethod;
    }

    /** Text to type into the next editor the keyboard starts in. */
    public void setPendingInputText(String text) {
        mPendingInputText = text;
    }

    /** The screen went off: the keyboard window is hidden. */
    public void dispatchOnScreenLock() {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            ic.finishComposingText();
        }
        hideWindow();
    }
}
