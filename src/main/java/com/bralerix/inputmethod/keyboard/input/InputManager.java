/*
 * A process-wide keyboard action listener that routes key presses by kind. Shift and letter codes
 * change the keyboard's shift state, then go with delete through InputHelper's before, handle and
 * after steps. The alpha/symbol switch goes to the keyboard state, and text goes straight to the
 * editor. After each key, shift follows the editor's caps mode unless caps is locked. onStartInput
 * must run for each editor first: it binds the connection to the service and resets the composing
 * state, and until then key codes are ignored.
 */
package com.bralerix.inputmethod.keyboard.input;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.core.engine.InputEngine;
import com.android.inputmethod.core.engine.suggest.SuggestedWords;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.WordComposer;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.Keyboard;
import com.bralerix.inputmethod.keyboard.KeyboardActionListener;
import com.bralerix.inputmethod.keyboard.KeyboardId;
import com.bralerix.inputmethod.keyboard.ime.EditInfoManager;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView;
import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionWordView;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

/**
 * The host of the input logic: it keeps the editor connection, the word being composed, the
 * space state, the last known selection and the shown suggestions, which {@link InputHelper}
 * reads and changes. Key actions from the keyboard view become {@link InputEvent}s handed to the
 * helper; the helper's results (suggestions, shift state) come back through an
 * {@link IInputListener} that shows them in the function strip and on the keyboard.
 */
public final class InputManager implements KeyboardActionListener {
    /**
     * Created at class load; its constructor subscribes one StripEvents object to the default
     * EventBus.
     */
    private static final InputManager INSTANCE = new InputManager();

    /**
     * Lets a delete repeat asked for off the main thread run on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private KeyboardView mKeyboardView;
    /**
     * True while caps is locked, and updateShiftState then leaves shift alone; cleared by the next
     * shift press and by onStartInput.
     */
    private boolean mShiftLocked;
    private final InputEngine mInputEngine = new InputEngine();
    private InputHelper mHelper;

    public final WordComposer mWordComposer = new WordComposer();
    /**
     * Bound to no service until onStartInput, so reads give null and edits do nothing.
     */
    public RichInputConnection mInputConnection = new RichInputConnection(null);
    public LatinIME mInputService;
    public boolean mIsLastInBatchInput;
    /** 0 none, 1 after a double-space period, 2 space swapped, 3 after a space, 4 phantom space pending. */
    public int mSpaceState;
    /**
     * -1 while the cursor is unknown; onStartInput estimates both, and onUpdateSelection sets the
     * editor's values.
     */
    public int mLastSelectionStart = -1;
    public int mLastSelectionEnd = -1;
    public SuggestedWords mSuggestedWords = SuggestedWords.EMPTY;

    private FunctionStripView mFunctionStripView;
    private FunctionWordView mWordView;

    private InputManager() {
        org.greenrobot.eventbus.EventBus.getDefault().register(new StripEvents());
    }

    public static InputManager getInstance() {
        return INSTANCE;
    }

    public InputEngine getInputEngine() {
        return mInputEngine;
    }

    /** The input logic; made on first use, on the main thread whose looper its handlers use. */
    public InputHelper getHelper() {
        if (mHelper == null) {
            mHelper = new InputHelper(this, mInputEngine);
            // The listener is added only here, when the helper is made, so the view listener is
            // attached once.
            mHelper.addInputListener(mViewListener);
        }
        return mHelper;
    }

    public void setKeyboardView(KeyboardView keyboardView) {
        mKeyboardView = keyboardView;
        if (keyboardView != null) {
            // The view reports its key actions to this object from now on.
            keyboardView.setKeyboardActionListener(this);
        }
    }

    public void setFunctionStripView(FunctionStripView view) {
        mFunctionStripView = view;
        // Dropped so the next suggestions make a word view with the new strip's context.
        mWordView = null;
    }

    public RichInputConnection getInputConnection() {
        return mInputConnection;
    }

    public WordComposer getWordComposer() {
        return mWordComposer;
    }

    public EditorInfo getCurrentEditorInfo() {
        return EditInfoManager.getInstance().getEditorInfo();
    }

    /** Called when the keyboard starts typing into an editor. */
    public void onStartInput() {
        mInputService = LatinIME.getInstance();
        // A new wrapper on each start; it asks the service for its current connection on every
        // call.
        mInputConnection = new RichInputConnection(mInputService);
        ((SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING)).refresh();
        // Caps lock does not carry over to a new editor.
        mShiftLocked = false;
        mWordComposer.reset();
        mSpaceState = 0;
        mIsLastInBatchInput = false;
        mSuggestedWords = SuggestedWords.EMPTY;
        CharSequence before = mInputConnection.getTextBeforeCursor(1024, 0);
        // Only an estimate: with "Hello" before the cursor both become 5. At most 1024 characters
        // are read, so a cursor further in gets 1024, and no editor gives -1.
        mLastSelectionStart = mLastSelectionEnd = before == null ? -1 : before.length();
        // With the field just emptied, this puts the strip back to its default content.
        showSuggestions(SuggestedWords.EMPTY);
        mInputEngine.onStartInput(com.bralerix.application.ApplicationHelper.getInstance().getContext(),
                com.android.inputmethod.latin.SubtypeSwitcher.getInstance().getCurrentSubtypeLocale());
        if (mInputService != null) {
            // The input logic starts only with an editor of the service (the settings screen
            // starts the word engine alone).
            InputHelper helper = getHelper();
            // The helper gets the keyboard shown now before it starts, as it does before every
            // key.
            helper.mKeyboard = getKeyboard();
            helper.startInput();
        }
        // Shifts the keyboard when the new editor wants caps at the cursor.
        updateShiftState();
    }

    /**
     * The editor's selection moved (reported by the service, with the composing region). A move
     * the input logic expects, or the cursor at the end of the word being composed, is its own
     * typing; any other is the user's.
     */
    public void onUpdateSelection(int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd) {
        // Stored before the helper check, so later reads see the editor's selection even before
        // the input logic exists.
        mLastSelectionStart = newSelStart;
        mLastSelectionEnd = newSelEnd;
        if (mHelper == null) {
            return;
        }
        // Example: composing "hel" at 10 to 13 with the cursor at 13 and nothing selected is the
        // composer's own update. A negative candidatesStart means there is no composing region.
        boolean atComposingEnd = mWordComposer.isComposingWord() && candidatesStart >= 0
                && newSelStart == newSelEnd && newSelEnd == candidatesEnd;
        if (mHelper.mExpectingUpdateSelection || atComposingEnd) {
            // One update uses up the expectation, so the next unexpected move counts as the
            // user's.
            mHelper.mExpectingUpdateSelection = false;
            return;
        }
        // The user moved the cursor: the word being composed stays where it was, and a word the
        // cursor now touches is resumed as the composed word.
        if (mWordComposer.isComposingWord()) {
            mHelper.resetEntireInputState(newSelStart);
        }
        mHelper.requestUpdateSelection();
    }

    /**
     * Only the suggestion, shift and add-to-dictionary calls change the views; both language
     * switches answer false, as unhandled.
     */
    private final IInputListener mViewListener = new IInputListener() {
        @Override
        public void onStartInput(EditorInfo editorInfo, String textAll) {
        }

        @Override
        public void onUpdateInput(EditorInfo editorInfo, String textAll) {
        }

        @Override
        public void onUpdateSuggestion(SuggestedWords suggestedWords, boolean isBatch) {
            showSuggestions(suggestedWords);
        }

        @Override
        public void onUpdateGP(SuggestedWords suggestedWords) {
        }

        @Override
        public void onUpdateShift(int autoCapsState, int recapitalizeState) {
            // Both states passed in are ignored: shift is worked out again from the editor's caps
            // mode, unless caps is locked.
            updateShiftState();
        }

        @Override
        public boolean onLanguageSwitch(int direction) {
            return false;
        }

        @Override
        public boolean onLanguageSwitch(String shortcutName) {
            return false;
        }

        @Override
        public void onEditorAction() {
        }

        @Override
        public void onOptionSelect() {
        }

        @Override
        public void onAddToDictionary(String word) {
            if (mFunctionStripView == null) {
                return;
            }
            if (mWordView == null) {
                mWordView = new FunctionWordView(mFunctionStripView.getContext());
            }
            mWordView.setSuggestionListener(mHelper.mWordListener);
            mWordView.showAddToDictionary(word, textColor());
            // Compared by reference, so the strip content is set only when another view is shown.
            if (mFunctionStripView.getStripContent() != mWordView) {
                mFunctionStripView.setStripContent(mWordView);
            }
        }
    };

    /** The suggestions in the function strip; none brings the strip back to its default content. */
    private void showSuggestions(SuggestedWords words) {
        if (mFunctionStripView == null) {
            return;
        }
        // Punctuation-only suggestions are not shown as words either.
        if (words.isEmpty() || words.mIsPunctuationSuggestions) {
            mFunctionStripView.switchToDefault();
            return;
        }
        if (mWordView == null) {
            mWordView = new FunctionWordView(mFunctionStripView.getContext());
        }
        // Set on every call; getHelper makes the input logic if it does not exist yet.
        mWordView.setSuggestionListener(getHelper().mWordListener);
        // Taps report the word's text, and pickSuggestion maps it back to an index.
        mWordView.setSuggestions(words, textColor(), this::pickSuggestion);
        if (mFunctionStripView.getStripContent() != mWordView) {
            mFunctionStripView.setStripContent(mWordView);
        }
    }

    /**
     * Strip text takes the colour of the keyboard's first key, or white when there is no keyboard
     * or it has no keys.
     */
    private int textColor() {
        return mKeyboardView != null && mKeyboardView.getKeyboard() != null
                && mKeyboardView.getKeyboard().getKeys().length > 0
                ? mKeyboardView.getKeyTextColor(mKeyboardView.getKeyboard().getKeys()[0]) : android.graphics.Color.WHITE;
    }

    /**
     * Strip events: 1, the word added to the dictionary, puts the strip back to its default content;
     * 17, a text sent from a board (text art …), is typed.
     */
    public static final class StripEvents {
        @org.greenrobot.eventbus.Subscribe
        public void onEvent(com.bralerix.inputmethod.keyboard.ui.util.app.EventMsg msg) {
            if (msg.type == 1) {
                INSTANCE.showSuggestions(SuggestedWords.EMPTY);
            } else if (msg.type == 17 && msg.obj instanceof String) {
                INSTANCE.commitTextDirectly((String) msg.obj);
            }
        }
    }

    /** A word picked in the strip goes to the input logic's word listener. */
    public void pickSuggestion(String word) {
        // Looks in mSuggestedWords, not in the words shown. The first equal word wins, so picking
        // "then" from [the, then] gives index 1, and a word not found does nothing.
        SuggestedWords words = mSuggestedWords;
        for (int i = 0; i < words.size(); i++) {
            if (words.getWord(i).equals(word)) {
                getHelper().mWordListener.pickWord(i, words.getInfo(i));
                return;
            }
        }
    }

    @Override
    public void onPressKey(int code, Key key, int repeatCount, boolean isSinglePointer) {
        // Sound and vibration come on press; release does nothing.
        com.android.inputmethod.latin.AudioAndHapticFeedbackManager.getInstance().performAudioFeedback(code, key);
        com.android.inputmethod.latin.AudioAndHapticFeedbackManager.getInstance().performHapticFeedback();
    }

    @Override
    public void onReleaseKey(int code, boolean withSliding) {
    }

    @Override
    public void onCodeInput(int code, int x, int y, boolean isKeyRepeat) {
        // Without an editor connection every code is dropped, shift included.
        if (mInputService == null || mInputService.getCurrentInputConnection() == null) {
            return;
        }
        // The alpha/symbol switch goes only to the keyboard state machine, as an event with code
        // point 0, and never reaches the input logic.
        if (code == Key.CODE_SWITCH_ALPHA_SYMBOL) {
            com.bralerix.inputmethod.keyboard.internal.KeyboardState state =
                    com.bralerix.inputmethod.keyboard.ui.helper.UIHelper.getKeyboardState();
            if (state != null) {
                state.onEvent(InputEvent.createKeypressEvent(0, code, null, x, y, false), null, getAutoCapsState());
            }
            return;
        }
        if (code == Key.CODE_SHIFT) {
            Keyboard keyboard = getKeyboard();
            if (keyboard != null) {
                // A second shift press while shifted locks caps; a third releases it.
                if (keyboard.isShifted() && !mShiftLocked
                        && keyboard.mId.mElementId == KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED) {
                    mShiftLocked = true;
                    // Only the element changes, since the keyboard is already shifted.
                    keyboard.mId.mElementId = KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED;
                } else {
                    mShiftLocked = false;
                    setShifted(!keyboard.isShifted(), KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED);
                }
            }
        } else if (code > 0) {
            Keyboard keyboard = getKeyboard();
            if (keyboard != null && keyboard.isShifted()) {
                // Letters are cased here, so 97 'a' becomes 65 'A'. After the key,
                // updateShiftState drops a manual shift when the editor wants no caps.
                code = Character.toUpperCase(code);
            }
        } else if (code != Key.CODE_DELETE) {
            return;
        }
        InputHelper helper = getHelper();
        helper.mKeyboard = getKeyboard();
        // A positive code goes in as the code point with key code 0; shift and delete go in as the
        // key code with code point 0.
        InputEvent event = InputEvent.createKeypressEvent(code > 0 ? code : 0, code > 0 ? 0 : code, null, x, y,
                isKeyRepeat);
        helper.updateInputbefore(event);
        if (code < 0) {
            helper.handleFunction(event);
        } else {
            helper.handleNonFunction(event);
        }
        helper.updateInputAfter(event);
        // Skipped after a shift press, where the caps mode would undo the press at once.
        if (code != Key.CODE_SHIFT) {
            updateShiftState();
        }
    }

    @Override
    public void onTextInput(String text) {
        // Text keys skip the input logic's key handling and go straight into the editor.
        commitTextDirectly(text);
    }

    /** Request 1 comes from the key-repeat listener and thread: one more delete, on the main thread. */
    @Override
    public boolean onCustomRequest(int requestCode) {
        if (requestCode != CUSTOM_REQUEST_REPEAT_DELETE) {
            return false;
        }
        // On the main thread the delete runs now; elsewhere it is posted, and true is returned
        // before it runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onCodeInput(Key.CODE_DELETE, -1, -1, true);
        } else {
            mMainHandler.post(() -> onCodeInput(Key.CODE_DELETE, -1, -1, true));
        }
        return true;
    }

    /** Text put in as it is (emoji, stickers' text, shared text): the word being composed is finished first. */
    public void commitTextDirectly(String text) {
        if (TextUtils.isEmpty(text) || mInputConnection.getConnection() == null) {
            return;
        }
        if (mHelper != null && mWordComposer.isComposingWord()) {
            // Finishes the composed word with no separator, so the text lands right after it.
            mHelper.commitTyped("");
        }
        mInputConnection.commitText(text, 1);
        if (mHelper != null) {
            mHelper.mEnteredText = text;
        }
        updateShiftState();
    }

    /** Sends a key down and up with the given key code (arrow keys of the cursor selector). */
    public void sendDownUpKeyEvent(int keyCode) {
        // Both events share one down time; the up event gets its own, later event time.
        long time = SystemClock.uptimeMillis();
        mInputConnection.sendKeyEvent(new KeyEvent(time, time, KeyEvent.ACTION_DOWN, keyCode, 0, 0,
                KeyEvent.KEYCODE_UNKNOWN, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
        mInputConnection.sendKeyEvent(new KeyEvent(time, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0, 0,
                KeyEvent.KEYCODE_UNKNOWN, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
    }

    /** The editor's caps mode at the cursor, 0 when there is no editor or it wants none. */
    public int getAutoCapsState() {
        android.view.inputmethod.InputConnection ic = mInputConnection.getConnection();
        EditorInfo info = getCurrentEditorInfo();
        // An input type of 0 is TYPE_NULL, for which no caps is asked.
        if (ic == null || info == null || info.inputType == 0) {
            return 0;
        }
        // The caps-mode flags that apply at the cursor; updateShiftState treats any nonzero value
        // as shift.
        return ic.getCursorCapsMode(info.inputType);
    }

    /** The case form of a selection cycled by shift, -1 when none is cycling. */
    public int getRecapitalizeState() {
        // Also -1 when the input logic has not been made yet.
        return mHelper == null ? -1 : mHelper.mRecapitalizeStatus.getCurrentMode();
    }

    public String getTextAll() {
        return mInputConnection.getTextAll();
    }

    public CharSequence getTextBeforeCursor() {
        return mInputConnection.getTextBeforeCursor(1024, 0);
    }

    private Keyboard getKeyboard() {
        return mKeyboardView == null ? null : mKeyboardView.getKeyboard();
    }

    private void updateShiftState() {
        if (!mShiftLocked) {
            // A nonzero caps mode shifts with AUTOMATIC_SHIFTED, and zero unshifts.
            setShifted(getAutoCapsState() != 0, KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED);
        }
    }

    private void setShifted(boolean shifted, int shiftedElement) {
        Keyboard keyboard = getKeyboard();
        // Does nothing when the keyboard already has the wanted state, so the element and the
        // redraw change only on a real switch.
        if (keyboard != null && keyboard.isShifted() != shifted) {
            keyboard.setShifted(shifted);
            keyboard.mId.mElementId = shifted ? shiftedElement : KeyboardId.ELEMENT_ALPHABET;
            mKeyboardView.invalidate();
        }
    }
}
