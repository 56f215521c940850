package com.bralerix.inputmethod.keyboard.input;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.app.utils.InputTypeUtils;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.Keyboard;
import com.bralerix.inputmethod.keyboard.KeyboardActionListener;
import com.bralerix.inputmethod.keyboard.ime.EditInfoManager;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

/**
 * Turns key actions into edits of the current editor through the service's InputConnection:
 * letters are committed (upper case while shifted), delete removes the selection or the character
 * before the cursor, enter runs the editor's action or inserts a line break, and the shift state
 * follows the editor's caps mode after each edit.
 */
public final class InputManager implements KeyboardActionListener {
    private static final InputManager INSTANCE = new InputManager();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private KeyboardView mKeyboardView;
    private boolean mShiftLocked;
    private final com.android.inputmethod.core.engine.InputEngine mInputEngine =
            new com.android.inputmethod.core.engine.InputEngine();

    private InputManager() {
    }

    public com.android.inputmethod.core.engine.InputEngine getInputEngine() {
        return mInputEngine;
    }

    public static InputManager getInstance() {
        return INSTANCE;
    }

    public void setKeyboardView(KeyboardView keyboardView) {
        mKeyboardView = keyboardView;
        if (keyboardView != null) {
            keyboardView.setKeyboardActionListener(this);
        }
    }

    private InputConnection getInputConnection() {
        LatinIME ime = LatinIME.getInstance();
        return ime == null ? null : ime.getCurrentInputConnection();
    }

    /** Called when the keyboard starts typing into an editor. */
    public void onStartInput() {
        mShiftLocked = false;
        mWordComposer.reset();
        mPrevWord = null;
        showSuggestions(com.android.inputmethod.core.engine.suggest.SuggestedWords.EMPTY);
        mInputEngine.onStartInput(com.bralerix.application.ApplicationHelper.getInstance().getContext(),
                com.android.inputmethod.latin.SubtypeSwitcher.getInstance().getCurrentSubtypeLocale());
        updateShiftState();
    }

    private final com.android.inputmethod.latin.WordComposer mWordComposer = new com.android.inputmethod.latin.WordComposer();
    private String mPrevWord;
    private com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView mFunctionStripView;
    private com.bralerix.inputmethod.keyboard.ui.view.function.FunctionWordView mWordView;

    public void setFunctionStripView(com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView view) {
        mFunctionStripView = view;
        mWordView = null;
    }

    public com.android.inputmethod.latin.WordComposer getWordComposer() {
        return mWordComposer;
    }

    /** Letters (and apostrophes) make up the word being typed; anything else ends it. */
    private void onComposingInput(int code) {
        if (code == Key.CODE_DELETE) {
            mWordComposer.deleteLast();
        } else if (Character.isLetter(code) || code == '\'') {
            mWordComposer.add(code);
        } else {
            if (mWordComposer.isComposingWord()) {
                mInputEngine.addToUserHistoryDictionary(mWordComposer.getTypedWord(), mPrevWord);
                mPrevWord = mWordComposer.getTypedWord();
            }
            mWordComposer.reset();
        }
        updateSuggestions();
    }

    private void updateSuggestions() {
        int width = mKeyboardView == null ? 0 : mKeyboardView.getWidth();
        int height = mKeyboardView == null ? 0 : mKeyboardView.getHeight();
        showSuggestions(mInputEngine.getSuggestedWords(mWordComposer.getTypedWord(), mPrevWord, width, height));
    }

    /** The suggestions in the function strip; none brings the strip back to its default content. */
    private void showSuggestions(com.android.inputmethod.core.engine.suggest.SuggestedWords words) {
        if (mFunctionStripView == null) {
            return;
        }
        if (words.isEmpty()) {
            mFunctionStripView.switchToDefault();
            return;
        }
        if (mWordView == null) {
            mWordView = new com.bralerix.inputmethod.keyboard.ui.view.function.FunctionWordView(mFunctionStripView.getContext());
        }
        int color = mKeyboardView != null && mKeyboardView.getKeyboard() != null
                && mKeyboardView.getKeyboard().getKeys().length > 0
                ? mKeyboardView.getKeyTextColor(mKeyboardView.getKeyboard().getKeys()[0]) : android.graphics.Color.WHITE;
        mWordView.setSuggestions(words, color, this::pickSuggestion);
        if (mFunctionStripView.getStripContent() != mWordView) {
            mFunctionStripView.setStripContent(mWordView);
        }
    }

    /** The picked word replaces the typed one, followed by a space. */
    public void pickSuggestion(String word) {
        InputConnection ic = getInputConnection();
        if (ic == null) {
            return;
        }
        String typed = mWordComposer.getTypedWord();
        ic.beginBatchEdit();
        if (!typed.isEmpty()) {
            ic.deleteSurroundingText(typed.length(), 0);
        }
        ic.commitText(word + " ", 1);
        ic.endBatchEdit();
        mInputEngine.addToUserHistoryDictionary(word, mPrevWord);
        mPrevWord = word;
        mWordComposer.reset();
        showSuggestions(com.android.inputmethod.core.engine.suggest.SuggestedWords.EMPTY);
        updateShiftState();
    }

    @Override
    public void onPressKey(int code, Key key, int repeatCount, boolean isSinglePointer) {
    }

    @Override
    public void onReleaseKey(int code, boolean withSliding) {
    }

    @Override
    public void onCodeInput(int code, int x, int y, boolean isKeyRepeat) {
        InputConnection ic = getInputConnection();
        if (ic == null) {
            return;
        }
        switch (code) {
            case Key.CODE_SHIFT:
                Keyboard keyboard = getKeyboard();
                if (keyboard != null) {
                    // A second shift press while shifted locks caps; a third releases it.
                    if (keyboard.isShifted() && !mShiftLocked) {
                        mShiftLocked = true;
                    } else {
                        mShiftLocked = false;
                        setShifted(!keyboard.isShifted());
                    }
                }
                return;
            case Key.CODE_DELETE:
                deleteBackward(ic);
                break;
            case Key.CODE_ENTER:
                performEnter(ic);
                break;
            case Key.CODE_SWITCH_ALPHA_SYMBOL:
                // Only the letter layout (kbd_qwerty) is in the resources.
                return;
            default:
                if (code <= 0) {
                    return;
                }
                String text = new String(Character.toChars(code));
                Keyboard kb = getKeyboard();
                if (kb != null && kb.isShifted()) {
                    text = text.toUpperCase();
                }
                ic.commitText(text, 1);
                break;
        }
        onComposingInput(code);
        updateShiftState();
    }

    @Override
    public void onTextInput(String text) {
        commitTextDirectly(text);
    }

    /** Request 1 comes from the key-repeat listener and thread: one more delete, on the main thread. */
    @Override
    public boolean onCustomRequest(int requestCode) {
        if (requestCode != CUSTOM_REQUEST_REPEAT_DELETE) {
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onCodeInput(Key.CODE_DELETE, -1, -1, true);
        } else {
            mMainHandler.post(() -> onCodeInput(Key.CODE_DELETE, -1, -1, true));
        }
        return true;
    }

    public void commitTextDirectly(String text) {
        InputConnection ic = getInputConnection();
        if (ic == null || TextUtils.isEmpty(text)) {
            return;
        }
        ic.commitText(text, 1);
        updateShiftState();
    }

    /** Sends a key down and up with the given key code (arrow keys of the cursor selector). */
    public void sendDownUpKeyEvent(int keyCode) {
        InputConnection ic = getInputConnection();
        if (ic == null) {
            return;
        }
        long time = SystemClock.uptimeMillis();
        ic.sendKeyEvent(new KeyEvent(time, time, KeyEvent.ACTION_DOWN, keyCode, 0, 0,
                KeyEvent.KEYCODE_UNKNOWN, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
        ic.sendKeyEvent(new KeyEvent(time, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0, 0,
                KeyEvent.KEYCODE_UNKNOWN, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
    }

    /** The editor's caps mode at the cursor, 0 when there is no editor or it wants none. */
    public int getAutoCapsState() {
        InputConnection ic = getInputConnection();
        EditorInfo info = EditInfoManager.getInstance().getEditorInfo();
        if (ic == null || info == null || info.inputType == 0) {
            return 0;
        }
        return ic.getCursorCapsMode(info.inputType);
    }

    private void deleteBackward(InputConnection ic) {
        CharSequence selected = ic.getSelectedText(0);
        if (!TextUtils.isEmpty(selected)) {
            ic.commitText("", 1);
            return;
        }
        CharSequence before = ic.getTextBeforeCursor(2, 0);
        // A surrogate pair is removed whole.
        int count = before != null && before.length() == 2
                && Character.isSurrogatePair(before.charAt(0), before.charAt(1)) ? 2 : 1;
        ic.deleteSurroundingText(count, 0);
    }

    private void performEnter(InputConnection ic) {
        EditorInfo info = EditInfoManager.getInstance().getEditorInfo();
        int action = info == null ? EditorInfo.IME_ACTION_NONE : InputTypeUtils.getImeOptionsActionIdFromEditorInfo(info);
        if (action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED) {
            ic.performEditorAction(action);
        } else {
            ic.commitText("\n", 1);
        }
    }

    private Keyboard getKeyboard() {
        return mKeyboardView == null ? null : mKeyboardView.getKeyboard();
    }

    private void updateShiftState() {
        if (!mShiftLocked) {
            setShifted(getAutoCapsState() != 0);
        }
    }

    private void setShifted(boolean shifted) {
        Keyboard keyboard = getKeyboard();
        if (keyboard != null && keyboard.isShifted() != shifted) {
            keyboard.setShifted(shifted);
            mKeyboardView.invalidate();
        }
    }
}
