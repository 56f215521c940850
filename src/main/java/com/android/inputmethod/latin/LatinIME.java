/*
 * Runs the keyboard as an Android input method service. onCreate builds the UI manager and a
 * broadcast receiver, and onCreateInputView hands the system the keyboard view. Each editor
 * session then passes through onStartInput, onStartInputView, onUpdateSelection and onFinishInput,
 * which keep the shared editor info and the input manager in step. The window is set to fill the
 * screen, while onComputeInsets limits layout and touches to the keyboard area. A static instance
 * lets other code reach the running service; it is set in onCreate and cleared in onDestroy.
 */
package com.android.inputmethod.latin;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.LinearLayout;

import com.bralerix.floatingkbd.FloatKeyboardManager;
import com.bralerix.inputmethod.keyboard.ime.ContextManager;
import com.bralerix.inputmethod.keyboard.ime.EditInfoManager;
import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.manager.UIManager;

/**
 * The keyboard service. Its input view is the keyboard window built by {@link UIManager}; key
 * presses go from the keyboard view to {@link InputManager}, which edits the current editor.
 */
public class LatinIME extends InputMethodService {
    /**
     * Set in onCreate and cleared in onDestroy only when it still points to this object; null
     * while no service runs.
     */
    private static LatinIME sInstance;

    private UIManager mUIManager;
    /**
     * Created on the first call to getInputMethod and cached, so later calls return the same
     * interface object.
     */
    private InputMethod mInputMethod;
    /**
     * Text held until the next onStartInputView; null or empty means nothing is pending.
     */
    private String mPendingInputText;
    private com.bralerix.inputmethod.keyboard.ime.ReceiverManager mReceiverManager;

    public static LatinIME getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the managers are built, so getInstance already returns this service while
        // they are set up.
        sInstance = this;
        com.kika.kikaguide.moduleBussiness.sound.SoundService.register(this);
        // Initialised here, before reloadSettings can reach the feedback manager through
        // getInstance.
        AudioAndHapticFeedbackManager.init();
        mUIManager = new UIManager(this);
        mReceiverManager = new com.bralerix.inputmethod.keyboard.ime.ReceiverManager(this);
        // Paired with unregister in onDestroy.
        mReceiverManager.register();
    }

    @Override
    public void onDestroy() {
        mReceiverManager.unregister();
        // A newer instance created before this one is destroyed keeps its own reference.
        if (sInstance == this) {
            sInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateInputView() {
        return mUIManager.createInputView();
    }

    /**
     * The window is as tall as the screen with the keyboard at its bottom, so key previews and
     * more keys draw above the keys; {@link #onComputeInsets} keeps the app above the keyboard.
     */
    @Override
    public void onConfigureWindow(Window win, boolean isFullscreen, boolean isCandidatesOnly) {
        super.onConfigureWindow(win, isFullscreen, isCandidatesOnly);
        // Both dimensions fill the screen; the input area's parent is then given bottom gravity,
        // so the keyboard sits at the bottom of that tall window.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((LinearLayout) win.findViewById(android.R.id.inputArea).getParent()).setGravity(Gravity.BOTTOM);
    }

    /**
     * The app is laid out above the keyboard (strip included), a floating keyboard leaves it the
     * whole window; touches reach the keyboard, an open pop, and an open more-keys panel above it.
     */
    @Override
    public void onComputeInsets(Insets outInsets) {
        super.onComputeInsets(outInsets);
        // The keyboard container of the input root view, or null when the input view has not been
        // built yet.
        View keyboard = mUIManager.getInputRootView() == null ? null : mUIManager.getInputRootView().getKeyboardContainer();
        // Without a visible keyboard, or in fullscreen mode, the insets computed by the base class
        // are left unchanged.
        if (keyboard == null || !keyboard.isShown() || isFullscreenMode()) {
            return;
        }
        int[] at = new int[2];
        // Window coordinates, the same frame as the touchable region and the insets: at[1] is the
        // keyboard's top edge.
        keyboard.getLocationInWindow(at);
        Rect touchable = new Rect(at[0], at[1], at[0] + keyboard.getWidth(), at[1] + keyboard.getHeight());
        // Grows the rectangle to the smallest one that also covers the pop; an empty pop rectangle
        // leaves it unchanged.
        touchable.union(UIHelper.getPopRect());
        if (mUIManager.isShowingMorePanel()) {
            // The more-keys panel may reach above the keyboard, so everything from the window's
            // top down is made touchable.
            touchable.top = 0;
        }
        // Example: a keyboard whose top is at y 1400 gives top insets of 1400, so the app is laid
        // out in the 1400 pixels above it; in float style the inset is the decor view's full
        // height, so the keyboard takes no space from the app.
        outInsets.contentTopInsets = outInsets.visibleTopInsets = FloatKeyboardManager.getInstance().isFloatStyle()
                ? getWindow().getWindow().getDecorView().getHeight() : at[1];
        // Only touches inside the region go to the keyboard window; the rest pass through to the
        // app below.
        outInsets.touchableInsets = Insets.TOUCHABLE_INSETS_REGION;
        outInsets.touchableRegion.set(touchable);
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // Stored again in onStartInputView and cleared in onFinishInput, so it describes the
        // editor now bound, or is null when none is.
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
            // The flag is cleared before reloading, so one change leads to one reload.
            settings.setRestartIME(false);
            reloadSettings();
        }
        // Settings are reloaded before the keyboard is loaded, so the new keyboard reads the fresh
        // values.
        mUIManager.loadKeyboard(info);
        InputManager.getInstance().onStartInput();
        // Text handed over while the keyboard was away goes in once an editor is ready.
        if (!TextUtils.isEmpty(mPendingInputText)) {
            // Committed after InputManager.onStartInput, once the input manager has started on the
            // new editor; the text is then cleared so it goes in only once.
            InputManager.getInstance().commitTextDirectly(mPendingInputText);
            mPendingInputText = null;
        }
    }

    /** Below Android 12 the refresh broadcast applies the settings through a configuration change. */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The settings are reloaded before the base class handles the new configuration.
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
        // Only the new selection and the composing span are passed on; the old positions are
        // dropped.
        InputManager.getInstance().onUpdateSelection(newSelStart, newSelEnd, candidatesStart, candidatesEnd);
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        // Null marks that no editor is bound.
        EditInfoManager.getInstance().setEditorInfo(null);
    }

    public UIManager getUIManager() {
        return mUIManager;
    }

    /** The service's InputMethod interface, as the system would bind it. */
    public InputMethod getInputMethod() {
        if (mInputMethod == null) {
            // onCreateInputMethodInterface makes a new object on each call, so caching gives every
            // caller one shared interface.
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
            // The composing text is left in the editor as plain text before the window hides; with
            // no input connection, only the hide happens.
            ic.finishComposingText();
        }
        hideWindow();
    }
}
