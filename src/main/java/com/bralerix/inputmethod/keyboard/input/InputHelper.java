/*
 * Turns keyboard events into edits of the focused editor. Characters grow a word held in the
 * manager's word composer, and separators commit that word, possibly autocorrected. Backspace
 * shrinks the word, reverts the last commit or deletes text, while shift, arrow, option and
 * language keys take their own paths. Suggestion and selection work runs on a private
 * HandlerThread through mInputHandler, and results, shift updates and listener changes are posted
 * to mUIHandler and mInputListenerHandler, reaching the private handlers through the static
 * dispatch methods. Space state, selection, current suggestions and the composer live on
 * InputManager and are shared with it, and updateInputbefore and updateInputAfter are meant to
 * bracket each event because the first arms mNeedDeactivate, which the second reads.
 */
package com.bralerix.inputmethod.keyboard.input;

import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.style.SuggestionSpan;
import android.view.KeyEvent;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

import com.android.inputmethod.core.dictionary.internal.BaseDictionary;
import com.android.inputmethod.core.engine.Engine;
import com.android.inputmethod.core.engine.InputContext;
import com.android.inputmethod.core.engine.InputEngine;
import com.android.inputmethod.core.engine.suggest.SuggestedWords;
import com.android.inputmethod.latin.InputLogicLifeCycle;
import com.android.inputmethod.latin.LastComposedWord;
import com.android.inputmethod.latin.SubtypeSwitcher;
import com.android.inputmethod.latin.analysis.PerformanceInfo;
import com.android.inputmethod.latin.analysis.SpaceRevertCommitInfo;
import com.android.inputmethod.latin.app.utils.CollectionUtils;
import com.android.inputmethod.latin.app.utils.InputTypeUtils;
import com.android.inputmethod.latin.app.utils.RecapitalizeStatus;
import com.android.inputmethod.latin.app.utils.StringUtils;
import com.android.inputmethod.latin.app.utils.TextRange;
import com.android.inputmethod.vi.telex.IncrementalTelexUnicodeConverter;
import com.nordara.inputmethod.InputPointers;
import com.bralerix.inputmethod.app.compat.SuggestionSpanUtils;
import com.bralerix.inputmethod.keyboard.DynamicKeyAreaUtil;
import com.bralerix.inputmethod.keyboard.Keyboard;
import com.bralerix.inputmethod.keyboard.input.log.InputCommit;
import com.bralerix.inputmethod.keyboard.input.log.InputEfficient;
import com.bralerix.inputmethod.keyboard.service.EmojiService;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.inputmethod.keyboard.ue.UEFeatureManager;
import com.bralerix.inputmethod.keyboard.ui.helper.LogHelper;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.util.ComUtil;
import com.bralerix.inputmethod.keyboard.ui.util.TextUtil;
import com.bralerix.modularization.ZalleRio;
import com.bralerix.utils.app.CommonUtils;
import com.bralerix.utils.app.LogUtils;
import com.bralerix.zallerio.CoolFontsManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 输入处理（输入、删除、建议等）
 */
public class InputHelper {
    private static final String TAG = "InputHelper";
    /**
     * handleBackSpace only turns the word ending at the cursor back into a composing word while
     * mDeleteCount is below this value, so a long run of quick deletes just removes characters.
     */
    private static final int DELETE_ACCELERATE_AT = 10;
    /**
     * Number of characters read before the cursor in deleteSingleCode when looking for a
     * multi-character emoji sequence to delete as one unit.
     */
    private static final int MAX_EMOJI_CODE_LENGTH = 14; // emoji encode长度
    private InputEngine mInputEngine;
    /**
     * Static, so it is shared by every instance. It counts consecutive backspaces:
     * updateInputbefore resets it on any other key or after a gap of more than 200 ms, startInput
     * resets it, and handleBackSpace takes it back down by one when there was nothing to delete.
     */
    public static int mDeleteCount;
    private InputManager manager;
    private InputHelperHandler mInputHandler;
    private InputMessageHandler mUIHandler;
    private SecondaryMessageHandler mInputListenerHandler;
    /**
     * Listeners are held weakly, and every loop skips entries whose referent has been collected
     * rather than removing them. The list is only changed by messages handled on
     * mInputListenerHandler.
     */
    private List<WeakReference<IInputListener>> mInputListener;
    Keyboard mKeyboard;
    /**
     * Copied from mWillAutoCorrect of the latest suggestions, and cleared by updateInputbefore
     * whenever no word is being composed.
     */
    boolean mIsAutoCorrectionIndicatorOn;
    RecapitalizeStatus mRecapitalizeStatus;
    boolean mExpectingUpdateSelection;
    private long mLastKeyTime;
    /**
     * Stamp of the last space typed. It is zeroed by any other key and after a double-space period
     * is inserted, so maybeDoubleSpacePeriod sees no recent space.
     */
    private long mDoubleSpacePeriodTimerStart;
    /**
     * Incremented by every suggestion request and by each gesture lookup, reset to zero in
     * startInput, and handed to every SuggestedWordsCallback created here.
     */
    private int mSuggestionToken;
    /**
     * Result of the last WordComposer.commitWord. A backspace may revert it, and it is replaced by
     * LastComposedWord.NOT_A_COMPOSED_WORD on startInput, on a reset and after a revert.
     */
    LastComposedWord mLastComposedWord;
    /**
     * Cleared by every key except backspace. While it is set and still equals the text before the
     * cursor, one backspace deletes it whole.
     */
    String mEnteredText;
    /**
     * True only when the last chosen word equalled the typed word outside gesture input. The next
     * backspace then counts a perfect delete and clears it.
     */
    boolean mIsPerfectInput = false;
    /**
     * False after a commit with event 1 (commitWord), true after any other commit and after an
     * emoji commit; handleBackSpace only calls revertCommit while it is true.
     */
    private boolean mCanRevert = true;
    /**
     * Armed by updateInputbefore and cleared by handleSeparator after an autocorrect commit, so
     * updateInputAfter leaves that commit active for the following event.
     */
    private boolean mNeedDeactivate;
    IWordListener mWordListener = new InputWordListener(this);
    /** The keys typed for the word being composed, for the telex converter. */
    private final StringBuilder mTelexKeys = new StringBuilder();

    /**
     * mInputHandler gets its own started HandlerThread, so the work posted to it runs off the
     * thread that delivers key events.
     */
    public InputHelper(@NonNull InputManager manager, @NonNull InputEngine inputEngine) {
        HandlerThread handlerThread = new HandlerThread(InputHelperHandler.class.getSimpleName());
        handlerThread.start();
        mInputHandler = new InputHelperHandler(this, handlerThread.getLooper());
        mUIHandler = new InputMessageHandler(this);
        mInputListenerHandler = new SecondaryMessageHandler(this);
        mInputListener = new ArrayList<>();
        mRecapitalizeStatus = new RecapitalizeStatus();

        this.manager = manager;
        mInputEngine = inputEngine;
    }

    // Static entry points into the helper's state and message handling
    public static InputEngine getInputEngine(InputHelper helper) {
        return helper.mInputEngine;
    }

    public static List getInputListeners(InputHelper helper) {
        return helper.mInputListener;
    }

    public static int getSuggestionToken(InputHelper helper) {
        return helper.mSuggestionToken;
    }

    public static InputMessageHandler getUIHandler(InputHelper helper) {
        return helper.mUIHandler;
    }

    public static InputManager getManager(InputHelper helper) {
        return helper.manager;
    }

    public static void dispatchAddInputListener(InputHelper helper, Message message) {
        helper.handleAddInputListener(message);
    }

    public static void dispatchBatchSuggestion(InputHelper helper, Message message) {
        helper.handleBatchSuggestion(message);
    }

    public static void dispatchGetTextAll(InputHelper helper) {
        helper.handleGetTextAll();
    }

    public static void dispatchOnBatchSuggestion(InputHelper helper, Message message) {
        helper.handleOnBatchSuggestion(message);
    }

    public static void dispatchOnEditorAction(InputHelper helper) {
        helper.handleOnEditorAction();
    }

    public static void dispatchOnFixSelection(InputHelper helper) {
        helper.handleOnFixSelection();
    }

    public static void dispatchOnLanguageSwitch(InputHelper helper, Message message) {
        helper.handleOnLanguageSwitch(message);
    }

    public static void dispatchOnOptionSelect(InputHelper helper) {
        helper.handleOnOptionSelect();
    }

    public static void dispatchOnUpdateGp(InputHelper helper, Message message) {
        helper.handleOnUpdateGp(message);
    }

    public static void dispatchOnUpdateSelection(InputHelper helper, Message message) {
        helper.handleOnUpdateSelection(message);
    }

    public static void dispatchOnUpdateSelectionInThirdThread(InputHelper helper) {
        helper.handleOnUpdateSelectionInThirdThread();
    }

    public static void dispatchOnUpdateShift(InputHelper helper) {
        helper.handleOnUpdateShift();
    }

    public static void dispatchOnUpdateSuggestion(InputHelper helper, Message message) {
        helper.handleOnUpdateSuggestion(message);
    }

    public static void dispatchRmInputListener(InputHelper helper, Message message) {
        helper.handleRmInputListener(message);
    }

    public static void dispatchUpdateSuggestion(InputHelper helper) {
        helper.handleUpdateSuggestion();
    }

    public static void dispatchUpdateTextAll(InputHelper helper, Message message) {
        helper.handleUpdateTextAll(message);
    }

    public static void dispatchRequestUpdateInput(InputHelper helper) {
        helper.requestUpdateInput();
    }

    /**
     * Runs before each event. Example: a backspace (-5) 150 ms after the previous key keeps
     * mDeleteCount growing, while one 250 ms later, or any other key, starts the count again from
     * zero.
     */
    public void updateInputbefore(InputEvent inputEvent) {
        long deta = SystemClock.uptimeMillis();
        int keyCode = inputEvent.mKeyCode;
        if (keyCode != -5 || deta - mLastKeyTime > 200) {
            mDeleteCount = 0;
        }
        mLastKeyTime = deta;
        // Only a space (32) keeps the double-space timer, so a space followed by a letter and
        // another space does not insert a period.
        if (inputEvent.mCodePoint != 32) {
            mDoubleSpacePeriodTimerStart = 0;
        }

        if (-5 != keyCode) {
            mEnteredText = null;
        }
        // The autocorrection indicator only makes sense while a word is composing, so it is
        // dropped as soon as none is.
        if (!manager.mWordComposer.isComposingWord()) {
            mIsAutoCorrectionIndicatorOn = false;
        }

        mNeedDeactivate = true;
    }

    /**
     * After every key except codes -1, -2 and -3, the last composed word is deactivated, unless
     * handleSeparator cleared mNeedDeactivate during this same event because it had just committed
     * an autocorrection.
     */
    public void updateInputAfter(InputEvent inputEvent) {
        LogUtils.i("xthkb", "InputHelper updateInputAfter()");
        if (mLastComposedWord != null && inputEvent != null && mNeedDeactivate) {
            switch (inputEvent.mKeyCode) {
                case -1:
                case -2:
                case -3:
                    break;
                default:
                    mLastComposedWord.deactivate();
                    break;
            }
        }
    }

    /**
     * Only the engine reference changes; the composer, last composed word and token are kept, so
     * the next lookup uses the new engine on the current word.
     */
    public void switchInputEngine(@NonNull InputEngine inputEngine) {
        mInputEngine = inputEngine;
    }

    /**
     * Clears per-field state so that no revert, recapitalization or whole-text delete carries over
     * from a previous field, then posts message 1008 to the input thread.
     */
    public void startInput() {
        LogUtils.i("xthkb", "InputHelper startInput()");
        mDeleteCount = 0;
        mSuggestionToken = 0;
        mEnteredText = null;
        mRecapitalizeStatus.deactivate();
        mLastComposedWord = LastComposedWord.NOT_A_COMPOSED_WORD;
        ComUtil.sendMessageDelay(mInputHandler, 1008);
    }

    /**
     * Dispatches function keys by their negative key code. -9 and -8 perform the previous and next
     * editor actions and count as type actions, -7 switches to the shortcut IME, and unlisted
     * codes are ignored.
     */
    public void handleFunction(InputEvent inputEvent) {
        switch (inputEvent.mKeyCode) {
            case -1:
                handleRecapitalize();
                break;
            case -12:
                handleShiftEnter(inputEvent);
                break;
            case -5:
                handleBackSpace(inputEvent);
                break;
            case -19:
                handleLanguageSwitch(1);
                break;
            case -18:
                handleLanguageSwitch(-1);
                break;
            case -23:
            case -24:
            case -21:
            case -22:
                handleArrow(inputEvent);
                break;
            case -6:
                handleOptionSelect();
                break;
            case -9:
                manager.mInputConnection.performEditorAction(EditorInfo.IME_ACTION_PREVIOUS);
                InputEfficient.getInstence().typeActionCounts++;
                break;
            case -8:
                manager.mInputConnection.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                InputEfficient.getInstence().typeActionCounts++;
                break;
            case -7:
                SubtypeSwitcher.getInstance().switchToShortcutIME(manager.mInputService);
                break;
            default:
                break;
        }
    }

    /**
     * Uses commit event 1 like commitWord, but commitChosenEmoji sets mCanRevert to true
     * regardless of the event.
     */
    public static void commitEmoji(InputHelper helper, String word) {
        helper.commitChosenEmoji(word, 1, "");
    }

    /**
     * Expands the repeat form text + "x" + count. For example, "abcx2" splits into "abc" and "2"
     * and becomes "abcabc". Input of length two or less, a count that is not a number, a second
     * "x" (three parts) or a trailing "x" (split drops the empty tail, leaving one part) all
     * return the input unchanged.
     */
    private String formatEmoji(String emoji) {
        if (emoji.length() > 2) {
            String[] strs = emoji.split("x");
            if (strs.length == 2) {
                try {
                    int t = Integer.parseInt(strs[1]);
                    StringBuilder sb = new StringBuilder(strs[0].length() * t);
                    for (int i = 0; i < t; i++) {
                        sb.append(strs[0]);
                    }
                    return sb.toString();
                } catch (NumberFormatException e) {

                }
            }
        }
        return emoji;
    }

    /**
     * Uses the same split as formatEmoji: a two-part string is an emoji end only if the part
     * before "x" ends in an emoji and the part after it is all digits, and anything else is
     * checked as a whole.
     */
    public boolean isEndOfEmoji(String beforeWord) {
        if (beforeWord.length() > 2) {
            String[] strs = beforeWord.split("x");
            if (strs.length == 2) {
                return TextUtil.isEmojiOfLastCharacter(strs[0]) && TextUtils.isDigitsOnly(strs[1]);
            } else {
                return TextUtil.isEmojiOfLastCharacter(beforeWord);
            }
        }
        return TextUtil.isEmojiOfLastCharacter(beforeWord);
    }

    /**
     * Commits the expanded text to the editor, but passes the unexpanded form to the history and
     * to commitWord. revertCommit therefore expands it again through isEndOfEmoji to know how many
     * characters to delete.
     */
    private void commitChosenEmoji(String suggestion, int commitEvent,
                                   final String separatorString) {
        mCanRevert = true;
        final String typedWord = manager.mWordComposer.getTypedWord();
        if (typedWord.equals(suggestion)) {
            InputCommit.increasePerfect();
        }
        String formatEmoji = formatEmoji(suggestion);
        String revertWord = typedWord;
        InputLogicLifeCycle.onCommitChosenWord(formatEmoji, revertWord, suggestion);
        manager.mInputConnection.commitText(formatEmoji, 1);
        String prevWord = addToUserHistoryDictionary(suggestion, commitEvent);
        mLastComposedWord = manager.mWordComposer.commitWord(commitEvent, suggestion,
                separatorString, prevWord);
    }

    /**
     * Event 1 marks a word picked by hand, and commitChosenWord makes it non-revertable by
     * backspace.
     */
    public static void commitWord(InputHelper helper, String suggestion) {
        helper.commitChosenWord(suggestion, 1, "");
    }

    /**
     * @param suggestion        选中的Word
     * @param commitEvent       提交事件
     * @param separatorString   分隔符
     */
    private void commitChosenWord(final String suggestion, final int commitEvent, final String separatorString) {
        // Event values used here: 1 from commitWord, 0 from commitTypedWithoutUpdateInput and 2
        // from commitAutoCorrectWithoutUpdateInput. Only event 1 blocks a later revert.
        if (commitEvent == 1) {
            mCanRevert = false;
        } else {
            mCanRevert = true;
        }
        String autoCorrectionOrNull = manager.mWordComposer.getAutoCorrectionOrNull();
        final String typedWord = manager.mWordComposer.getTypedWord();
        // A gesture word, or the first commit after gesture input (mIsLastInBatchInput), never
        // counts as perfect even when it matches the typed word.
        if (typedWord.equals(suggestion) && !manager.mWordComposer.isBatchMode() && !manager.mIsLastInBatchInput) {
            InputCommit.increasePerfect();
            mIsPerfectInput = true;
        } else {
            mIsPerfectInput = false;
        }
        // 替换万 后用户输入为1500 展示为1500
        if (autoCorrectionOrNull == null) {
            // Falls back to the typed word so the commit log always receives a non-null
            // correction.
            autoCorrectionOrNull = typedWord;
        }

        // 锁定计数,记录日志
        InputLogicLifeCycle.onCommitChosenWord(autoCorrectionOrNull, typedWord, suggestion);

        // The word is committed before the history update, so the editor text that
        // getNthPreviousWord reads already contains it. The separator is not committed here;
        // callers send it afterwards and it is only recorded in the LastComposedWord.
        manager.mInputConnection.commitText(suggestion, 1);
        // prevWord is null when the history update was skipped or failed. revertCommit only
        // removes a history entry when the stored previous word is non-empty.
        String prevWord = addToUserHistoryDictionary(suggestion, commitEvent);
        mLastComposedWord = manager.mWordComposer.commitWord(commitEvent,
                suggestion, separatorString, prevWord);

        manager.mIsLastInBatchInput = false;
    }

    /**
     * Returns the word found two words back when the engine accepted the entry, and null for an
     * empty suggestion, with correction disabled or on a failed add. A word that was capitalized
     * only by auto-caps is stored in lower case: "The" typed at a sentence start is stored as
     * "the", while a mostly upper-case word such as "NASA" is kept as typed.
     */
    private String addToUserHistoryDictionary(final String suggestion, final int commitEvent) {
        if (TextUtils.isEmpty(suggestion)) {
            return null;
        }

        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        if (!settingService.isCorrectEnabled()) {
            return null;
        }

        final String prevPrevWord = manager.mInputConnection.getNthPreviousWord(
                settingService.getWordSeparators(), 2);

        final String secondWord;
        if (manager.mWordComposer.wasAutoCapitalized() && !manager.mWordComposer.isMostlyCaps()) {
            final Locale keyboardLocale = SubtypeSwitcher.getInstance()
                    .getCurrentSubtypeLocale();
            secondWord = suggestion.toLowerCase(keyboardLocale);
        } else {
            secondWord = suggestion;
        }

        boolean result = mInputEngine.addToUserHistoryDictionary(prevPrevWord,
                mInputEngine.getInputContext(manager.mWordComposer, mLastComposedWord,
                        manager.mInputConnection), secondWord, commitEvent, manager.mWordComposer);
        return result ? prevPrevWord : null;
    }

    /**
     * Either adds the code point to the composed word and refreshes the composing text, or commits
     * it straight to the editor when no word is composing.
     */
    private void handleCharacter(InputEvent inputEvent) {
        mIsPerfectInput = false;
        boolean isComposingWord = manager.mWordComposer.isComposingWord();
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        // In space state 4, any character that is not a word connector first gets a space inserted
        // before it through promotePhantomSpace.
        if (4 == manager.mSpaceState
                && !settingService.isWordConnector(inputEvent.mCodePoint)) {
            promotePhantomSpace();
        }
        // 修正后如果光标在前中位置，则充值下及表达，不在中间位置(如果isWordConnector)则执行组合
        if (manager.mWordComposer.isCursorFrontOrMiddleOfComposingWord()) {
            // Typing with the cursor inside the composed word drops the composition, and the
            // character then only starts a new word if the next condition allows it.
            resetEntireInputState(manager.mLastSelectionStart);
            isComposingWord = false;
        }

        // A new word only starts when nothing is composing, the key is a word character or carries
        // output text, suggestions are on, ZalleRio.isApplied() is false, and the cursor is not
        // touching a word (or the language has no spaces). An apostrophe or a hyphen passes this
        // test but cannot begin a word, so it is sent directly. The telex buffer is cleared with
        // the composer so the new word starts from no keys.
        if (!isComposingWord
                && (settingService.isWordCodePoint(inputEvent.mCodePoint) ||
                !TextUtils.isEmpty(inputEvent.mOutputText)) && settingService.isSuggestionsRequested() && !ZalleRio.isApplied()
                && (!manager.mInputConnection.isCursorTouchingWord()
                || !settingService.isCurrentLanguageHasSpaces())) {
            isComposingWord = '\'' != inputEvent.mCodePoint
                    && '-' != inputEvent.mCodePoint;
            manager.mWordComposer.reset();
            mTelexKeys.setLength(0);
        }

        if (isComposingWord) {
            // Code point -4 carries its text in mOutputText; each character is added at the same
            // touch coordinates.
            if (inputEvent.mCodePoint == -4) {
                if (!TextUtils.isEmpty(inputEvent.mOutputText)) {
                    for (int i = 0; i < inputEvent.mOutputText.length(); i++) {
                        // 调用add方法可以把字符加到mTypedWordBuilder中
                        manager.mWordComposer.add(inputEvent.mOutputText.charAt(i),
                                inputEvent.mX, inputEvent.mY);
                    }
                }
            } else if ("telex".equals(SubtypeSwitcher.getInstance().getCurrentSubtype().getLayoutSet())) {
                // Vietnamese telex: the word is converted as a whole with each key ("vieetj" types "việt").
                mTelexKeys.appendCodePoint(inputEvent.mCodePoint);
                // The composer holds the converted word, so the raw keys are kept in mTelexKeys.
                // The converter gets the current converted word, the new key and the whole raw key
                // string, and its result replaces the composer's word.
                manager.mWordComposer.setComposingWord(IncrementalTelexUnicodeConverter.getInstance(false).changeCurrentStringFromKey(
                        manager.mWordComposer.getTypedWord(), (char) inputEvent.mCodePoint, mTelexKeys.toString()), mKeyboard);
            } else {
                manager.mWordComposer.add(inputEvent.mCodePoint, inputEvent.mX, inputEvent.mY);
            }
            // If it's the first letter, make note of auto-caps state
            if (manager.mWordComposer.size() == 1) {
                manager.mWordComposer.setCapitalizedModeAtStartComposingTime(getActualCapsMode());
            }
            // Sends the whole composed word as composing text each time, with the cursor placed
            // after it.
            manager.mInputConnection.setComposingText(manager.mWordComposer.getTypedWord(), 1);
        } else {
            // Not composing: text from a -4 key is committed as a whole, and any other code point
            // is committed alone, in the applied cool font when there is one.
            if (inputEvent.mCodePoint == -4) {
                if (!TextUtils.isEmpty(inputEvent.mOutputText)) {
                    manager.mInputConnection.commitText(inputEvent.mOutputText, 1);
                }
            } else {
                sendKeyCodePoint(inputEvent.mCodePoint);
            }
        }
        InputLogicLifeCycle.onHandleCharacter(inputEvent.mCodePoint);
    }

    /**
     * Used when the composer takes a word from somewhere other than typed keys (cursor touch,
     * deletion, revert). The converted word then stands in for the raw keys, so later telex keys
     * act on it.
     */
    private void resetTelexKeys(CharSequence word) {
        mTelexKeys.setLength(0);
        mTelexKeys.append(word);
    }

    /**
     * Enter (code point 10) first tries the editor's action. When the action id from
     * InputTypeUtils is 256, the editor's own actionId is performed; another action other than
     * IME_ACTION_NONE is performed and message 2011 is posted to the UI handler. With no action,
     * the newline is typed as normal input.
     */
    public void handleNonFunction(InputEvent inputEvent) {
        if (inputEvent.mCodePoint == 10) {
            InputEfficient.getInstence().typeActionCounts++;
            EditorInfo editorInfo = manager.getCurrentEditorInfo();
            int imeOptionsActionId = InputTypeUtils.getImeOptionsActionIdFromEditorInfo(editorInfo);
            if (256 == imeOptionsActionId) {
                manager.mInputConnection.performEditorAction(editorInfo.actionId);
            } else if (EditorInfo.IME_ACTION_NONE != imeOptionsActionId) {
                manager.mInputConnection.performEditorAction(imeOptionsActionId);
                ComUtil.sendMessage(mUIHandler, 2011);
            } else {
                handleNormalInput(inputEvent);
            }
        } else {
            handleNormalInput(inputEvent);
        }
    }

    /**
     * Separators, and any code point of type OTHER_SYMBOL, go to handleSeparator. Every other code
     * point goes through handleCharacter, after which the space state is set to 0. Both paths mark
     * a selection update as expected and request a shift and suggestion refresh.
     */
    private void handleNormalInput(InputEvent inputEvent) {
        final SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        if (settingService.isWordSeparator(inputEvent.mCodePoint)
                || Character.getType(inputEvent.mCodePoint) == Character.OTHER_SYMBOL) {
            handleSeparator(inputEvent);
        } else {
            // In space state 4, the word still composing is removed from user history with event 1
            // and then dropped or committed with no separator, before the new character starts the
            // next word.
            if (4 == manager.mSpaceState) {
                removeUserHistory("", manager.mWordComposer.getTypedWord(), 1);

                if (manager.mWordComposer.isCursorFrontOrMiddleOfComposingWord()) {
                    resetEntireInputState(manager.mLastSelectionStart);
                } else {
                    commitTyped("");
                }
            }
            handleCharacter(inputEvent);
            // Any key that is not a separator clears the space state; handleSeparator sets the
            // state itself.
            manager.mSpaceState = 0;
        }
        mExpectingUpdateSelection = true;
        requestUpdateInput();
    }

    /**
     * Commits the composing word and sends the separator, then moves the space state.
     * autoCorrectHappen is true only for a space typed while composing in a language without
     * spaces: the word is committed with an empty separator, and that space is never sent.
     */
    private void handleSeparator(InputEvent inputEvent) {
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        boolean autoCorrectHappen = false;
        if (32 == inputEvent.mCodePoint && (!settingService.isCurrentLanguageHasSpaces())
                && manager.mWordComposer.isComposingWord()) {
            autoCorrectHappen = true;
        }

        // With the cursor inside the composed word, its history entry is removed and the
        // composition dropped, so nothing is committed below and the separator is only inserted.
        if (manager.mWordComposer.isCursorFrontOrMiddleOfComposingWord()) {
            removeUserHistory("", manager.mWordComposer.getTypedWord(), 1);

            resetEntireInputState(manager.mLastSelectionStart);
        }

        // 记录日志：记录补全，修正，正确次数
        boolean isComposingWord = manager.mWordComposer.isComposingWord();
        String lastAutoCorrection = manager.mWordComposer.getAutoCorrectionOrNull();
        String lastComposingWord = manager.mWordComposer.getTypedWord();
        boolean isHasSelectCandidate = manager.mWordComposer.isBatchMode();
        if (manager.mWordComposer.isComposingWord()) {
            // With correction on, the autocorrection (or the typed word if there is none) is
            // committed with the separator recorded for a possible revert. Clearing
            // mNeedDeactivate keeps that commit active after updateInputAfter, so the next
            // backspace can still revert it.
            if (settingService.isCorrectEnabled()) {
                String separator = autoCorrectHappen ? ""
                        : StringUtils.newSingleCodePointString(inputEvent.mCodePoint);
                if (TextUtils.equals(separator, " ")) {
                    InputLogicLifeCycle.onHandleSpaceSeparator();
                    // 用户输入完全匹配，提交后未被修正。
                    if (InputCommit.checkComplete(lastComposingWord, lastAutoCorrection)) {
                        InputCommit.increaseCompleteSpace();
                    } else if (lastAutoCorrection != null && !lastAutoCorrection.equals(lastComposingWord)) {
                        // 用户输入不完全匹配(单词为autoCorrect建议)，提交后被修正
                        InputCommit.increaseCorrectSpace();
                    }
                } else {
                    // 记录日志
                    if (InputCommit.checkComplete(lastComposingWord, lastAutoCorrection)) {
                        InputCommit.increaseCompleteSeparator();
                    } else if (lastAutoCorrection != null && !lastComposingWord.equals(lastAutoCorrection)) {
                        // 记录日志：赖源
                        InputCommit.increaseCorrectSeparator();
                    }
                }
                commitAutoCorrect(separator);
                mNeedDeactivate = false;
            } else {
                // With correction off, the typed word is committed unchanged and only the
                // completion counters apply.
                String separator = StringUtils.newSingleCodePointString(inputEvent.mCodePoint);
                if (TextUtils.equals(separator, " ")) {
                    if (InputCommit.checkComplete(lastComposingWord, lastAutoCorrection)) {
                        InputCommit.increaseCompleteSpace();
                    }
                } else {
                    // 记录日志
                    if (InputCommit.checkComplete(lastComposingWord, lastAutoCorrection)) {
                        InputCommit.increaseCompleteSeparator();
                    }
                }
                commitTyped(separator);
            }
            // 记录赖源
            if (manager.mSuggestedWords != null && manager.mSuggestedWords.size() > 0) {
                SuggestedWords.SuggestedWordInfo info = manager.mSuggestedWords.getInfo(0);
                if (info != null) {
                    InputCommit.increaseDictType(info.mSourceDict, info.rnnResult);
                }
            }
        }

        // In space state 4, a separator that is normally preceded by a space gets one inserted
        // first.
        if (4 == manager.mSpaceState &&
                settingService.isUsuallyPrecededBySpace(inputEvent.mCodePoint)) {
            promotePhantomSpace();
        }
        // The separator itself is sent here, after the word commit, so the editor receives the
        // word and then the separator.
        if (!autoCorrectHappen) {
            sendKeyCodePoint(inputEvent.mCodePoint);
            if (!isComposingWord) {
                if (inputEvent.isPressEmoji()) {
                    InputCommit.increaseEmoji();
                } else {
                    InputCommit.increaseSeparator();
                }
            } else {
                // 位手动选择建议词，提交后和原始输入相同次数
                if (TextUtils.equals(lastComposingWord, lastAutoCorrection) && !mIsPerfectInput && !isHasSelectCandidate) {
                    InputCommit.increaseSeparator();
                }
            }
        }

        // Space: state 1 when a double-space period was inserted, 3 when the current suggestions
        // are not the punctuation list, otherwise 0. The stamp is kept for the next double-space
        // check, and the early return leaves mSuggestedWords untouched.
        if (32 == inputEvent.mCodePoint) {
            manager.mSpaceState = 0;
            if (settingService.isSuggestionsRequested()) {
                if (maybeDoubleSpacePeriod(inputEvent)) {
                    manager.mSpaceState = 1;
                } else if (manager.mSuggestedWords == null ||
                        settingService.getSuggestPuncList() != manager.mSuggestedWords) {
                    manager.mSpaceState = 3;
                }
            }
            mDoubleSpacePeriodTimerStart = inputEvent.stamp;
            return;
        } else {
            // When maybeStripSpace returns true and the two characters before the cursor are a
            // space and the separator, the two are swapped: "hi ," becomes "hi, ", and the state
            // becomes 2.
            if (maybeStripSpace(inputEvent.mCodePoint, -2 == inputEvent.mX)) {
                CharSequence lastOne = manager.mInputConnection.getTextBeforeCursor(2, 0);
                if (lastOne != null && lastOne.length() == 2
                        && lastOne.charAt(0) == ' ') {
                    manager.mInputConnection.deleteSurroundingText(2, 0);
                    String resultText = lastOne.charAt(1) + " ";
                    manager.mInputConnection.commitText(resultText, 1);
                }
                manager.mSpaceState = 2;
            } else if (4 == manager.mSpaceState
                    && settingService.isUsuallyFollowedBySpace(inputEvent.mCodePoint)) {
                manager.mSpaceState = 4;
            } else {
                manager.mSpaceState = 0;
            }
        }

        // Every non-space separator leaves no suggestions behind.
        manager.mSuggestedWords = SuggestedWords.EMPTY;
    }

    private void handleOnOptionSelect() {
        LogUtils.i("xthkb", "InputHelper handleOnOptionSelect()");
        for (WeakReference ref : mInputListener) {
            if (ref.get() != null) {
                ((IInputListener) ref.get()).onOptionSelect();
            }
        }
    }

    /**
     * 处理单词联想(滑行输入时的联想结果), isBatchSuggestion = true
     * 单词联想(输入单词的联想) isBatchSuggestion = false
     */
    private void handleOnUpdateSuggestion(Message msg) {
        // Runs with a finished lookup. When the result says it will autocorrect, the
        // autocorrection is taken from index 1, and only when at least two entries exist;
        // otherwise the composer keeps the null that requestGetSuggestionDelay set. The composing
        // word is then redrawn underlined.
        SuggestedWords suggestedWords = (SuggestedWords) msg.obj;

        manager.mSuggestedWords = suggestedWords;
        mIsAutoCorrectionIndicatorOn = suggestedWords.mWillAutoCorrect;
        if (mIsAutoCorrectionIndicatorOn) {
            if (suggestedWords.size() > 1) {
                String autoCorrection = suggestedWords.getWord(1);
                manager.mWordComposer.setAutoCorrection(autoCorrection);
            }
            manager.mInputConnection.setComposingText(getTextWithUnderline(manager.mWordComposer.getTypedWord()), 1);
            LogHelper.hasCorrect = true;
        }

        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        // Listeners are told only while suggestions are enabled; msg.arg1 == 1 is passed through
        // as their flag.
        if (settingService.isSuggestionsRequested()) {
            for (WeakReference<IInputListener> ref : mInputListener) {
                if (ref.get() != null) {
                    ref.get().onUpdateSuggestion(suggestedWords, msg.arg1 == 1);
                }
            }
        }
    }

    /**
     * Stores the gesture pointers in the composer. For arg1 == -1 with a keyboard, the engine is
     * asked synchronously and the result is posted to the UI handler as 2000 when the top word is
     * empty and as 2007 otherwise; a null result is dropped. Any other arg1 bumps the token and
     * runs the normal lookup with arg1 as its last argument.
     */
    private void handleBatchSuggestion(Message msg) {
        InputPointers batchPointers = (InputPointers) msg.obj;
        manager.mWordComposer.setBatchInputPointers(batchPointers);
        if (msg.arg1 == -1 && mKeyboard != null) {
            SuggestedWords suggestedWords = mInputEngine == null ? SuggestedWords.EMPTY :
                    mInputEngine.getSuggestedWords(manager.mWordComposer, manager.getInputConnection(),
                            mInputEngine.getInputContext(manager.mWordComposer, mLastComposedWord, manager.mInputConnection),
                            mKeyboard.getProximityInfo(), new int[]{}, 0, msg.arg1);
            if (suggestedWords == null) {
                return;
            }
            String word = suggestedWords.isEmpty() ? null : suggestedWords.getWord(0);
            if (TextUtils.isEmpty(word)) {
                ComUtil.sendMessage(mUIHandler, 2000, 0, suggestedWords);
                return;
            }
            ComUtil.sendMessage(mUIHandler, 2007, 0, suggestedWords);
            return;
        }
        mSuggestionToken++;
        SuggestedWordsCallback callback = new SuggestedWordsCallback(this, mSuggestionToken);
        SuggestedWords suggestedWords = getSuggestion(0, msg.arg1);
        callback.handleSuggestedWords(suggestedWords, true);
    }

    /**
     * Finishes composition first so a half-typed word stays in the editor as plain text. Listeners
     * are asked in order and the first that returns true stops the loop. A shortcut name arrives
     * in obj, and a direction arrives in arg1 (+1 from key -19, -1 from key -18).
     */
    private void handleOnLanguageSwitch(Message msg) {
        manager.mInputConnection.finishComposingText();
        for (final WeakReference<IInputListener> ref : mInputListener) {
            if (ref.get() != null) {
                if (msg.obj != null) {
                    if (ref.get().onLanguageSwitch((String) msg.obj)) {
                        break;
                    }
                } else {
                    if (ref.get().onLanguageSwitch(msg.arg1)) {
                        break;
                    }
                }
            }
        }
        resetEntireInputState(manager.mLastSelectionStart);
        requestUpdateShift();
    }

    /**
     * Places the top gesture word as composing text inside one batch edit, then sets space state 4
     * so the next character commits it first and gets a space.
     */
    private void handleOnBatchSuggestion(Message msg) {
        LogUtils.i("xthkb", "InputHelper handleOnBatchSuggestion()");
        SuggestedWords suggestedWords = (SuggestedWords) msg.obj;

        String suggestion = suggestedWords.isEmpty() ? null : suggestedWords.getWord(0);
        manager.mInputConnection.beginBatchEdit();
        if (4 == manager.mSpaceState) {
            promotePhantomSpace();
        }

        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        if (settingService.isPhraseGestureEnabled()) {
            // With phrase gestures, everything up to the last space is committed and only the last
            // word composes: "see you later" commits "see you " and composes "later". Without a
            // space, firstSeparator is 0 and nothing is committed.
            int firstSeparator = suggestion.lastIndexOf(32) + 1;
            if (firstSeparator != 0) {
                String commited = suggestion.substring(0, firstSeparator);
                manager.mInputConnection.commitText(commited, 1);
            }
            String combined = suggestion.substring(firstSeparator);
            manager.mWordComposer.setBatchInputWord(combined);
            manager.mInputConnection.setComposingText(combined, 1);
        } else {
            manager.mWordComposer.setBatchInputWord(suggestion);
            manager.mInputConnection.setComposingText(suggestion, 1);
        }
        mExpectingUpdateSelection = true;
        manager.mInputConnection.endBatchEdit();

        manager.mSuggestedWords = suggestedWords;

        manager.mSpaceState = 4;

        if (settingService.isSuggestionsRequested()) {
            // The full text is read once and reused for every listener.
            String textAll = manager.getTextAll();
            for (WeakReference<IInputListener> ref : mInputListener) {
                if (ref.get() != null) {
                    ref.get().onUpdateSuggestion(suggestedWords, msg.arg1 == 1);
                    if (CommonUtils.isInFackbook()) {
                        ref.get().onUpdateInput(manager.mInputService.getCurrentInputEditorInfo(), textAll);
                    }
                }
            }
        }
    }

    private void handleLanguageSwitch(int direction) {
        InputEfficient.getInstence().typeSwitchLangCounts++;
        ComUtil.sendMessage(mUIHandler, 2010, direction);
    }

    public void handleLanguageSwitch(String shortcutName) {
        InputEfficient.getInstence().typeSwitchLangCounts++;
        ComUtil.sendMessage(mUIHandler, 2010, 0, shortcutName);
    }

    /**
     * Reads up to 1024 characters before the cursor; their length is the real cursor offset only
     * while it is under 1024. The recorded selection is replaced (and collapsed) when the offset
     * is larger, or when both are under 1024. Example: a recorded start of 5000 with 1024 read
     * stays; a recorded 3 with 10 read becomes 10. A null read marks the selection as unknown
     * (-1).
     */
    private void handleOnFixSelection() {
        CharSequence currentText = manager.mInputConnection.getTextBeforeCursor(1024, 0);
        if (currentText == null) {
            manager.mLastSelectionStart = manager.mLastSelectionEnd = -1;
            return;
        }

        final int offset = currentText.length();
        if (offset > manager.mLastSelectionStart || (offset < 1024 && manager.mLastSelectionStart < 1024)) {
            manager.mLastSelectionStart = manager.mLastSelectionEnd = offset;
        }
    }

    /**
     * Turns the word under a collapsed cursor back into a composing word. Alternatives come from
     * the word's SuggestionSpans, and the engine is only asked when there are none. The composing
     * region runs from start minus the chars before the cursor to end plus the chars after: with
     * the cursor at 12 inside "hello" starting at 10, the region is 10 to 15 and the cursor sits
     * at code point 2 in the word.
     */
    private void handleOnUpdateSelection(Message msg) {
        LogUtils.i("xthkb", "InputHelper handleOnUpdateSelection()");
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        if (settingService.isCurrentLanguageHasSpaces()) {
            TextRange range = msg.obj != null && msg.obj instanceof TextRange ? (TextRange) msg.obj : null;
            if (range != null && range.length() > 0) {
                int startIndexInWord = range.getNumberOfCharsInWordBeforeCursor();
                if (startIndexInWord <= manager.mLastSelectionStart) {
                    ArrayList<SuggestedWords.SuggestedWordInfo> suggestionsList = CollectionUtils.newArrayList();
                    String word = range.mWord.toString();
                    // A word starting with an apostrophe, a hyphen or a non-word character is left
                    // alone.
                    int firstCodePoint = word.codePointAt(0);
                    if ((settingService.isWordCodePoint(firstCodePoint)) &&
                            ('\'' != firstCodePoint) &&
                            ('-' != firstCodePoint)) {
                        int i = 0;
                        for (SuggestionSpan ss : range.getSuggestionSpansAtWord()) {
                            for (String s : ss.getSuggestions()) {
                                ++i;
                                if (!TextUtils.equals(s, word)) {
                                    // Scores fall with the running count of span entries,
                                    // including ones skipped because they equal the word: the
                                    // first entry scores 17, the second 16.
                                    suggestionsList.add(new SuggestedWords.SuggestedWordInfo(s, "", 18 - i, 9, BaseDictionary.DICTIONARY_RESUMED, -1, -1));
                                }
                            }
                        }
                        manager.mWordComposer.setComposingWord(word, mKeyboard);
                        resetTelexKeys(word);
                        manager.mWordComposer.setCursorPositionWithinWord(word.codePointCount(0, startIndexInWord));
                        manager.mInputConnection.setComposingRegion(manager.mLastSelectionStart - startIndexInWord, manager.mLastSelectionEnd + range.getNumberOfCharsInWordAfterCursor());

                        InputLogicLifeCycle.onWordTouchedByCursor(manager.mWordComposer.getTypedWord());

                        if (suggestionsList.isEmpty()) {
                            requestGetSuggestion();
                        } else {
                            SuggestedWords suggestions = new SuggestedWords(suggestionsList, true, false, false, false, false);
                            manager.mSuggestedWords = suggestions;
                            for (WeakReference<IInputListener> ref : mInputListener) {
                                if (ref.get() != null) {
                                    ref.get().onUpdateSuggestion(suggestions, false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the input thread. Only a collapsed cursor at a known position that touches a word is
     * handled; the selection is corrected first, then the word range is posted to mUIHandler as
     * message 2005.
     */
    private void handleOnUpdateSelectionInThirdThread() {
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        if (settingService.isCurrentLanguageHasSpaces()) {
            if (manager.mLastSelectionStart == manager.mLastSelectionEnd && manager.mLastSelectionStart >= 0
                    && manager.mInputConnection.isCursorTouchingWord()) {
                handleOnFixSelection();
                TextRange range = manager.mInputConnection.getWordRangeAtCursor(settingService.getWordSeparators(),
                        0, true);
                if (range != null) {
                    ComUtil.sendMessage(mUIHandler, 2005, range);
                }
            }
        }
    }

    private void handleGetTextAll() {
        String text = manager.getTextAll();
        ComUtil.sendMessage(mUIHandler, 2016, text);
    }

    private void handleOnUpdateShift() {
        int caps = manager.getAutoCapsState();
        int recaps = manager.getRecapitalizeState();
        for (WeakReference<IInputListener> ref : mInputListener) {
            if (ref.get() != null) {
                ref.get().onUpdateShift(caps, recaps);
            }
        }
    }

    private void handleOnEditorAction() {
        LogUtils.i("xthkb", "InputHelper handleOnEditorAction()");
        for (WeakReference<IInputListener> ref : mInputListener) {
            if (ref.get() != null) {
                ref.get().onEditorAction();
            }
        }
    }

    private void handleOnUpdateGp(Message msg) {
        for (WeakReference<IInputListener> iInputListenerWeakReference : mInputListener) {
            if (iInputListenerWeakReference.get() != null) {
                iInputListenerWeakReference.get().onUpdateGP((SuggestedWords) msg.obj);
            }
        }
    }

    /**
     * Matches by referent identity. The break right after remove ends the for-each before it would
     * advance over the changed list.
     */
    private void handleRmInputListener(Message msg) {
        if (msg.obj != null && msg.obj instanceof IInputListener) {
            for (WeakReference<IInputListener> listener : mInputListener) {
                if (listener.get() == msg.obj) {
                    mInputListener.remove(listener);
                    // Here we need to get rid of our IInputListener.
                    break;
                }
            }
        }
    }

    /**
     * Only a WeakReference whose referent is currently a listener is added. Duplicates are not
     * checked, so the same listener added twice is notified twice.
     */
    private void handleAddInputListener(Message msg) {
        if (msg.obj == null || !(msg.obj instanceof WeakReference)) {
            return;
        }
        WeakReference<IInputListener> listener = (WeakReference<IInputListener>) msg.obj;
        if (listener.get() instanceof IInputListener) {
            mInputListener.add(listener);
        }
    }

    /**
     * Uses the token as it stands; the bump happened when the request was posted in
     * requestGetSuggestionDelay.
     */
    private void handleUpdateSuggestion() {
        SuggestedWordsCallback callback = new SuggestedWordsCallback(this, mSuggestionToken);
        SuggestedWords suggestedWords = getSuggestion(0, -1);
        callback.handleSuggestedWords(suggestedWords, false);
    }

    private void handleUpdateTextAll(Message msg) {
        String text = msg.obj == null ? null : (String) msg.obj;
        for (WeakReference<IInputListener> ref : mInputListener) {
            if (ref.get() != null) {
                ref.get().onStartInput(manager.mInputService.getCurrentInputEditorInfo(), text);
            }
        }
    }

    /**
     * Inserts a space only when automatic spaces are on, the language uses spaces, and the text
     * before the cursor does not end like a URL.
     */
    public void promotePhantomSpace() {
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        if (settingService.shouldInsertSpacesAutomatically()
                && settingService.isCurrentLanguageHasSpaces()
                && !TextUtil.lastPartLooksLikeURL(manager.getTextBeforeCursor())) {
            sendKeyCodePoint(32);
        }
    }

    /**
     * Called after the separator has already been sent. A newline in state 2 removes the trailing
     * space and returns false. In states 2 or 3, with withFixedCursor true (mX == -2), a character
     * usually preceded by a space keeps the space, one usually followed by a space returns true so
     * the caller swaps them, and any other character has the trailing space removed.
     */
    private boolean maybeStripSpace(int codePoint, boolean withFixedCursor) {
        if (10 == codePoint && 2 == manager.mSpaceState) {
            manager.mInputConnection.removeTrailingSpace();
            return false;
        }
        if ((3 == manager.mSpaceState || 2 == manager.mSpaceState)
                && withFixedCursor) {
            SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
            if (settingService.isUsuallyPrecededBySpace(codePoint)) {
                return false;
            }
            if (settingService.isUsuallyFollowedBySpace(codePoint)) {
                return true;
            }
            manager.mInputConnection.removeTrailingSpace();
        }
        return false;
    }

    /**
     * Runs after the second space has been sent, so the last two of up to four characters before
     * the cursor must both be spaces. For "ok  " the character checked is 'k' (index len - 3),
     * unless the first two characters form a surrogate pair, in which case that code point is
     * checked. On success the two spaces become the sentence separator plus a space, e.g. "ok. ",
     * and the timer is zeroed so a third space cannot repeat it.
     */
    private boolean maybeDoubleSpacePeriod(InputEvent inputEvent) {
        final SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        if (!settingService.isCorrectEnabled()) {
            return false;
        }
        if (!settingService.isDoubleSpacePeriod()) {
            return false;
        }
        final long now = inputEvent.stamp;
        if (now - mDoubleSpacePeriodTimerStart > settingService.getDoubleSpacePeriodTimeout()) {
            return false;
        }

        CharSequence textBeforeCursor = manager.mInputConnection.getTextBeforeCursor(4, 0);
        if (textBeforeCursor == null) {
            return false;
        }
        int len = textBeforeCursor.length();
        if (len < 3) {
            return false;
        }
        if (textBeforeCursor.charAt(len - 1) != ' ') {
            return false;
        }
        if (textBeforeCursor.charAt(len - 2) != ' ') {
            return false;
        }
        char firstChar = textBeforeCursor.charAt(0);
        char secondCode = textBeforeCursor.charAt(1);
        char thirdCode = textBeforeCursor.charAt(len - 3);
        int firstCodePoint = Character.isSurrogatePair(firstChar, secondCode) ? Character.codePointAt(textBeforeCursor, 0) : (int) thirdCode;
        if (!canBeFollowedByDoubleSpacePeriod(firstCodePoint)) {
            return false;
        }

        mDoubleSpacePeriodTimerStart = 0;
        manager.mInputConnection.deleteSurroundingText(2, 0);
        CharSequence doubleSpace = new String(new int[]{settingService.getSentenceSeparator(), 32}, 0, 2);
        manager.mInputConnection.commitText(doubleSpace, 1);
        requestUpdateShift();
        return true;
    }

    /**
     * Letters, digits, closing quotes and brackets, '>' and '+', and OTHER_SYMBOL characters such
     * as emoji may be followed by a double-space period.
     */
    private boolean canBeFollowedByDoubleSpacePeriod(int codePoint) {
        return Character.isLetterOrDigit(codePoint)
                || codePoint == '\''
                || codePoint == '"'
                || codePoint == ')'
                || codePoint == ']'
                || codePoint == '}'
                || codePoint == '>'
                || codePoint == '+'
                || Character.getType(codePoint) == Character.OTHER_SYMBOL;
    }

    /**
     * A collapsed cursor away from position 0 only refreshes the composer's caps mode and asks for
     * new suggestions. A selection is instead cycled through case forms, and the status is only
     * initialized again when it is inactive or was set on a different range.
     */
    private void handleRecapitalize() {
        InputEfficient.getInstence().typeShiftCounts++;
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        if (manager.mLastSelectionStart == manager.mLastSelectionEnd && manager.mLastSelectionStart != 0) {
            manager.mWordComposer.setCapitalizedModeAtStartComposingTime(getActualCapsMode());
            requestGetSuggestion();
        }

        if (manager.mLastSelectionStart != manager.mLastSelectionEnd) {
            if (!mRecapitalizeStatus.isActive() || !mRecapitalizeStatus.isSetAt(manager.mLastSelectionStart, manager.mLastSelectionEnd)) {
                final CharSequence toRecapitalize = manager.mInputConnection.getSelectedText(0);
                if (TextUtils.isEmpty(toRecapitalize)) {
                    return;
                }
                mRecapitalizeStatus.initialize(manager.mLastSelectionStart, manager.mLastSelectionEnd, toRecapitalize.toString(),
                        SubtypeSwitcher.getInstance().getCurrentSubtypeLocale(),
                        settingService.getWordSeparators());
                // Trimming can shrink the range, so the editor selection and the recorded
                // selection are moved to the trimmed range before rotating.
                mRecapitalizeStatus.trim();
                // Trim needs tweaking the start and end index, so we need to change Last{Start/End}
                if (!mRecapitalizeStatus.isSetAt(manager.mLastSelectionStart, manager.mLastSelectionEnd)) {
                    manager.mLastSelectionStart = mRecapitalizeStatus.getNewCursorStart();
                    manager.mLastSelectionEnd = mRecapitalizeStatus.getNewCursorEnd();
                    manager.mInputConnection.setSelection(manager.mLastSelectionStart, manager.mLastSelectionEnd);
                }
            }
            mRecapitalizeStatus.rotate();
            final int numCharsDeleted = manager.mLastSelectionEnd - manager.mLastSelectionStart;
            // Cancel multiple characters
            manager.mInputConnection.setSelection(manager.mLastSelectionEnd, manager.mLastSelectionEnd);
            manager.mInputConnection.deleteSurroundingText(numCharsDeleted, 0);
            manager.mInputConnection.commitText(mRecapitalizeStatus.getRecapitalizedString(), 0);

            manager.mLastSelectionStart = mRecapitalizeStatus.getNewCursorStart();
            manager.mLastSelectionEnd = mRecapitalizeStatus.getNewCursorEnd();
            manager.mInputConnection.setSelection(manager.mLastSelectionStart, manager.mLastSelectionEnd);
            requestUpdateShift();
        }
    }

    /**
     * Left and right while composing first commit the autocorrection with no separator, then put
     * the cursor at the length of the text that was read before that commit. Up and down never
     * commit.
     */
    private void handleArrow(InputEvent inputEvent) {
        InputEfficient.getInstence().typeArrowCounts++;
        if (inputEvent.mKeyCode == -23 || inputEvent.mKeyCode == -24) {
            if (manager.mWordComposer.isComposingWord()) {
                CharSequence tempText = manager.getTextBeforeCursor();
                String text;
                if (tempText != null) {
                    text = tempText.toString();
                } else {
                    text = "";
                }
                commitAutoCorrect("");
                //选中文字区域,这里只是设定成光标之前,并最终显示的时候保持在SuggestedWord的索引0处
                manager.mInputConnection.setSelection(text.length(), text.length());
            }
        }
        switch (inputEvent.mKeyCode) {
            case -23:
                manager.sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT);
                break;
            case -24:
                manager.sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT);
                break;
            case -21:
                manager.sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_UP);
                break;
            case -22:
                manager.sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_DOWN);
                break;
            default:
        }
    }

    /**
     * Backspace, in this order: a composing word loses its last character, or a gesture word is
     * dropped whole. With no composition, a revertable commit is reverted, remembered entered text
     * or a selection is deleted, or a single character is removed and, under DELETE_ACCELERATE_AT
     * deletes in a row, the word now ending at the cursor is composed again.
     */
    private void handleBackSpace(InputEvent inputEvent) {
        InputEfficient.getInstence().typeDeleteCounts++;
        UEFeatureManager.getInstance().typedDeleteCountIncrease();
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        // Without a composing word, bigram predictions shown for the previous word are cleared.
        if (!manager.mWordComposer.isComposingWord() && settingService.isBigramPredictionEnabled()) {
            if (manager.mSuggestedWords != SuggestedWords.EMPTY) {
                manager.mSuggestedWords = SuggestedWords.EMPTY;
            }
        }
        manager.mSpaceState = 0;
        mDeleteCount++;
        mExpectingUpdateSelection = true;
        // Under this Engine check, the current typed word is removed from user history with event
        // 1 before it changes.
        if (Engine.isKikaEngine()) {
            removeUserHistory("", manager.mWordComposer.getTypedWord(), 1);
        }
        if (manager.mWordComposer.isCursorFrontOrMiddleOfComposingWord()) {
            resetEntireInputState(manager.mLastSelectionStart);
        }

        if (mIsPerfectInput) {
            InputCommit.increasePerfectDelete();
            mIsPerfectInput = false;
        }
        if (manager.mWordComposer.isComposingWord()) {
            // A gesture word is removed whole, remembered as rejected and removed from history
            // with event 2. A typed word loses one character, and the telex buffer is reset to the
            // remaining converted word, so the raw keys for it are lost.
            if (manager.mWordComposer.isBatchMode()) {
                String typedWord = manager.mWordComposer.getTypedWord();
                manager.mWordComposer.reset();
                manager.mWordComposer.setRejectedBatchModeSuggestion(typedWord);
                if (!TextUtils.isEmpty(typedWord) && Engine.isKikaEngine()) {
                    removeUserHistory("", typedWord, 2);
                }
            } else {
                manager.mWordComposer.deleteLast();
                resetTelexKeys(manager.mWordComposer.getTypedWord());

                DynamicKeyAreaUtil.handleDeleteKey();
            }

            // The suggestion request waits 300 ms, so fast repeated deletes do not each start a
            // lookup.
            requestGetSuggestionDelay(300);
            manager.mInputConnection.setComposingText(manager.mWordComposer.getTypedWord(), 1);
        } else {
            // A revertable commit is undone when mCanRevert allows it. After a word picked by
            // hand, the revert is only counted as declined and the backspace goes on to delete
            // text.
            SpaceRevertCommitInfo.spaceRevertCommit(mLastComposedWord);
            if (mLastComposedWord.canRevertCommit() && mCanRevert) {
                revertCommit();
                return;
            } else if (mLastComposedWord.canRevertCommit() && !mCanRevert) {
                InputCommit.increaseDeleteRevert();
            }
            if (mEnteredText != null && manager.mInputConnection.sameAsTextBeforeCursor(mEnteredText)) {
                manager.mInputConnection.deleteSurroundingText(mEnteredText.length(), 0);
                mEnteredText = null;
                return;
            }

            int totalDeletedLength = 0;
            final int start = manager.mLastSelectionStart;
            final int end = manager.mLastSelectionEnd;
            // Selection: the cursor moves to its end and the selection length is deleted
            // backwards; the recorded end is collapsed to the start.
            if (start != end) {
                // Move the cursor to the end of the selection and delete the selected text before it
                manager.mInputConnection.setSelection(end, end);
                manager.mLastSelectionEnd = manager.mLastSelectionStart;
                totalDeletedLength = end - start;
                manager.mInputConnection.deleteSurroundingText(totalDeletedLength, 0);
            } else {
                int codePointBeforeCursor = manager.mInputConnection.getCodePointBeforeCursor();
                CharSequence lastDeleteString = manager.mInputConnection.getTextBeforeCursorWhenDelete(1, 0);
                // Nothing before the cursor: the press is taken back out of mDeleteCount and no
                // update is requested.
                if (codePointBeforeCursor == -1 && TextUtils.isEmpty(lastDeleteString)) {
                    mDeleteCount--;
                    mExpectingUpdateSelection = false;
                    return;
                }
                // Fields without an input type receive a raw DEL key event instead of a text
                // deletion.
                if (!settingService.getInputAttributes().isTypeNull()) {
                    deleteSingleCode();
                } else {
                    // Fields without an input type get a plain delete key event.
                    manager.sendDownUpKeyEvent(KeyEvent.KEYCODE_DEL);
                }
                totalDeletedLength = 1;

                if (mDeleteCount < DELETE_ACCELERATE_AT && settingService.isSuggestionsRequested()
                        && settingService.isCurrentLanguageHasSpaces()) {
                    // Resume composing the word that now ends at the cursor
                    CharSequence word = manager.mInputConnection.getWordBeforeCursorIfAtEndOfWord();
                    // Example: "hello world" with the d deleted leaves "worl" at the cursor; those
                    // four characters are deleted and set again as composing text, so suggestions
                    // resume for them.
                    if (word != null) {
                        manager.mWordComposer.setComposingWord(word, UIHelper.getKeyboard());
                        resetTelexKeys(word);
                        totalDeletedLength = word.length();
                        manager.mInputConnection.deleteSurroundingText(totalDeletedLength, 0);
                        manager.mInputConnection.setComposingText(
                                String.valueOf(word), 1);
                    }
                }
            }
        }
        InputLogicLifeCycle.onHandleBackspace(manager.mWordComposer,
                manager.mSuggestedWords, inputEvent.mKeyCode);

        // Asks for a shift update now and a suggestion lookup after 300 ms. The early returns
        // above skip this; revertCommit asks for its own suggestions.
        requestUpdateInput(300);
    }

    /**
     * Deletes one code point (two chars for a supplementary one) unless the text before the cursor
     * ends in an emoji combination. Suffixes are checked from longest to shortest, down to a
     * length of two; the first match sets the length. Example: 14 chars read, the last 7 of which
     * match, gives i = 7 and deletes 7.
     */
    private void deleteSingleCode() {

        int preLength = Character.isSupplementaryCodePoint(manager.mInputConnection.getCodePointBeforeCursor()) ? 2 : 1;
        CharSequence lastDeleteString = manager.mInputConnection.getTextBeforeCursorFromCache(MAX_EMOJI_CODE_LENGTH);
        if (!TextUtils.isEmpty(lastDeleteString) && lastDeleteString.length() > 1) {
            EmojiService emojiService = (EmojiService) ServiceManager.getService(ServiceCreator.SERVICE_EMOJI);
            final int deleteCount = lastDeleteString.length();
            for (int i = 0; i < deleteCount - 1; i++) {
                CharSequence subSequence = lastDeleteString.subSequence(i, deleteCount);
                boolean emojiMatched = emojiService.matchEmojiCombination(subSequence);
                if (emojiMatched) {
                    preLength = deleteCount - i;
                    break;
                }
            }
        }
        manager.mInputConnection.deleteSurroundingText(preLength, 0);
    }

    /**
     * Deletes the committed word plus its separator and composes the originally typed word again.
     * Example: "teh" committed as "the" with " " deletes 4 characters and restores "teh". Setting
     * NOT_A_COMPOSED_WORD makes the next backspace delete normally.
     */
    private void revertCommit() {
        final String previousWord = mLastComposedWord.mPrevWord;
        final String originallyTypedWord = mLastComposedWord.mTypedWord;
        // An emoji repeat form is expanded again the same way as when it was committed, so the
        // length to delete matches the text in the editor.
        final String committedWord = isEndOfEmoji(mLastComposedWord.mCommittedWord)
                ? formatEmoji(mLastComposedWord.mCommittedWord) : mLastComposedWord.mCommittedWord;

        final int lengthToDelete = committedWord.length() + mLastComposedWord.mSeparatorString.length();
        InputLogicLifeCycle.revertCommitHappen(committedWord, previousWord, originallyTypedWord);
        manager.mInputConnection.deleteSurroundingText(lengthToDelete, 0);
        // The history entry is removed with event 3 only when a previous word was stored at commit
        // time.
        if (!TextUtils.isEmpty(previousWord) && !TextUtils.isEmpty(committedWord)) {
            removeUserHistory(previousWord, committedWord, 3);
        }
        manager.mWordComposer.setComposingWord(originallyTypedWord, UIHelper.getKeyboard());
        resetTelexKeys(originallyTypedWord);
        manager.mInputConnection.setComposingText(originallyTypedWord, 1);
        mLastComposedWord = LastComposedWord.NOT_A_COMPOSED_WORD;

        requestGetSuggestion();
        InputCommit.increaseDeleteRevert();
    }

    private void handleOptionSelect() {
        InputEfficient.getInstence().typeSettingCounts++;
        ComUtil.sendMessage(mUIHandler, 2012);
    }

    /**
     * The composing flag is read before reset clears it, and resetCache receives it together with
     * the new cursor position.
     */
    public void resetEntireInputState(int newCursorPosition) {
        final boolean isComposingWord = manager.mWordComposer.isComposingWord();
        manager.mWordComposer.reset();
        mLastComposedWord = LastComposedWord.NOT_A_COMPOSED_WORD;
        manager.mInputConnection.resetCache(newCursorPosition, isComposingWord);
    }

    // unset autoCommit
    public void commitTypedWithoutUpdateInput(final String separatorString) {
        // Commits the typed word unchanged with event 0, which stays revertable. Nothing is
        // committed when no word is composing or it is empty.
        if (manager.mWordComposer.isComposingWord()) {
            final String typedWord = manager.mWordComposer.getTypedWord();
            if (typedWord.length() > 0) {
                commitChosenWord(typedWord, 0, separatorString);
            }
        }
    }

    public void commitTyped(final String separatorString) {
        commitTypedWithoutUpdateInput(separatorString);
        // An update is requested only if the composer still reports a non-empty composing word
        // after the commit.
        if (manager.mWordComposer.isComposingWord() && manager.mWordComposer.getTypedWord().length() > 0) {
            requestUpdateInput();
        }
    }

    /**
     * Commits the autocorrection, or the typed word if there is none, with event 2. When they
     * differ, the editor gets a CorrectionInfo whose offset is the recorded selection end minus
     * the typed length: end 20 with "teh" gives 17.
     */
    public void commitAutoCorrectWithoutUpdateInput(final String separatorString) {
        String autoCorrectionOrNull = manager.mWordComposer.getAutoCorrectionOrNull();
        final String typedWord = manager.mWordComposer.getTypedWord();
        String autoCorrection = autoCorrectionOrNull != null ? autoCorrectionOrNull : typedWord;
        mExpectingUpdateSelection = true;
        commitChosenWord(autoCorrection, 2, separatorString);
        if (!typedWord.equals(autoCorrection)) {
            InputLogicLifeCycle.commitCurrentAutoCorrection();
            manager.mInputConnection.commitCorrection(new CorrectionInfo(manager.mLastSelectionEnd - typedWord.length(), typedWord, autoCorrection));
        }
    }

    public void commitAutoCorrect(final String separatorString) {
        commitAutoCorrectWithoutUpdateInput(separatorString);
        requestUpdateInput();
    }

    /**
     * Every single code point goes through here, so while a cool font is applied, separators and
     * characters sent outside a composed word are converted as well.
     */
    private void sendKeyCodePoint(int codePoint) {
        InputLogicLifeCycle.onSendKeyCodePoint();
        String text = StringUtils.newSingleCodePointString(codePoint);
        // Typed in the applied cool font, letter by letter.
        manager.mInputConnection.commitText(ZalleRio.isApplied() ? CoolFontsManager.getInstance().getZalleRioString(text) : text, 1);
    }

    /**
     * Returns EMPTY without an engine, with suggestions off, without a keyboard, or when nothing
     * is composing and bigram prediction is off. The engine's result may be null, and the language
     * judger result is only recorded for a non-null one.
     */
    private SuggestedWords getSuggestion(int level, int keyboardX) {
        if (mInputEngine == null) {
            return SuggestedWords.EMPTY;
        }
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        if (!settingService.isSuggestionsRequested() || mKeyboard == null) {
            return SuggestedWords.EMPTY;
        }

        if (!manager.mWordComposer.isComposingWord() && !settingService.isBigramPredictionEnabled()) {
            return SuggestedWords.EMPTY;
        }
        // create inputContext
        InputContext inputContext = mInputEngine.getInputContext(manager.mWordComposer, mLastComposedWord,
                manager.mInputConnection);

        int[] params = new int[]{};
        SuggestedWords suggestion = mInputEngine.getSuggestedWords(
                manager.mWordComposer, manager.getInputConnection(), inputContext,
                mKeyboard.getProximityInfo(), params, level, keyboardX);
        if (suggestion != null) {
            PerformanceInfo.getInstance().setLanguageJudgerResult(suggestion.getLanguageJudgerResult());
        }
        return suggestion;
    }

    private CharSequence getTextWithUnderline(final String text) {
        return SuggestionSpanUtils.getTextWithUnderline(manager.mInputService, text);
    }

    /**
     * Reverse of addToUserHistoryDictionary with the same lower-casing rule. Events used: 1 before
     * a word is replaced or deleted, 2 for a rejected gesture word, 3 for a reverted commit. An
     * empty word or disabled correction does nothing.
     */
    public void removeUserHistory(String previousWord, String word, int event) {
        if (TextUtils.isEmpty(word)) {
            return;
        }
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        if (!settingService.isCorrectEnabled()) {
            return;
        }
        final String secondWord;
        if (manager.mWordComposer.wasAutoCapitalized() && !manager.mWordComposer.isMostlyCaps()) {
            final Locale keyboardLocale = SubtypeSwitcher.getInstance()
                    .getCurrentSubtypeLocale();
            secondWord = word.toLowerCase(keyboardLocale);
        } else {
            secondWord = word;
        }
        mInputEngine.removeFromUserHistoryDictionary(previousWord,
                mInputEngine.getInputContext(manager.mWordComposer, mLastComposedWord, manager.mInputConnection),
                secondWord, event, manager.mWordComposer);
    }

    /**
     * Keyboard element ids 3 and 4 give 3, id 1 gives 1, and any other id or no keyboard gives 0.
     * Only id 2 consults the auto-caps state: bit 0x1000 set gives 7, any other non-zero state
     * gives 5, and zero gives 0.
     */
    public int getActualCapsMode() {
        int keyboardShiftMode = 0;
        if (mKeyboard != null) {
            final int id = mKeyboard.mId.mElementId;
            switch (id) {
                case 3:
                case 4:
                    keyboardShiftMode = 3;
                    break;
                case 1:
                    keyboardShiftMode = 1;
                    break;
                case 2:
                    keyboardShiftMode = 5;
                    break;
            }
        }
        if (keyboardShiftMode != 5) {
            return keyboardShiftMode;
        }
        final int auoshift = manager.getAutoCapsState();
        return (auoshift & 0x1000) != 0
                ? 7
                : auoshift != 0
                ? 5
                : 0;
    }

    /**
     * The token is bumped and the autocorrection cleared at request time, so a separator typed
     * before the new result arrives commits the typed word rather than a stale correction.
     */
    private void requestGetSuggestionDelay(int delay) {
        InputCommit.mIsSuggestion = false;
        mSuggestionToken = mSuggestionToken + 1;
        manager.mWordComposer.setAutoCorrection(null);
        if (delay > 0) {
            ComUtil.sendMessageDelay(mInputHandler, 1000, 0, 0, null, true, delay);
        } else {
            ComUtil.sendMessageDelay(mInputHandler, 1000);
        }
    }

    public void requestGetSuggestion() {
        requestGetSuggestionDelay(0);
    }

    private void requestUpdateInput() {
        requestUpdateInput(0);
    }

    /**
     * The shift update is always immediate; only the suggestion lookup is delayed.
     */
    private void requestUpdateInput(int delay) {
        requestUpdateShift();
        if (delay > 0) {
            requestGetSuggestionDelay(delay);
        } else {
            requestGetSuggestion();
        }
    }

    public void requestUpdateSelection() {
        ComUtil.sendMessageDelay(mInputHandler, 2018);
    }

    public void requestFixSelection() {
        ComUtil.sendMessageDelay(mUIHandler, 2006);
    }

    public void requestUpdateShift() {
        ComUtil.sendMessageDelay(mUIHandler, 2009);
    }

    public void requestGetBatchSuggestion(InputPointers pointers, int timeStamp) {
        ComUtil.sendMessageDelay(mInputHandler, 1005, timeStamp, pointers);
    }

    /**
     * Only a weak reference is posted, so a listener that nothing else references can be collected
     * and will then be skipped.
     */
    public void addInputListener(IInputListener inputListener) {
        Message msg = mInputListenerHandler.obtainMessage(2016);
        msg.arg1 = 0;
        msg.arg2 = 0;
        msg.obj = new WeakReference<>(inputListener);
        mInputListenerHandler.sendMessageDelayed(msg, 0);
    }

    /**
     * The listener itself is posted, and handleRmInputListener compares it with each stored
     * referent.
     */
    public void removeInputListener(IInputListener inputListener) {
        Message msg = mInputListenerHandler.obtainMessage(2017);
        msg.arg1 = 0;
        msg.arg2 = 0;
        msg.obj = inputListener;
        mInputListenerHandler.sendMessageDelayed(msg, 0);
    }

    /**
     * Sends a newline through handleNormalInput directly, skipping handleNonFunction, so
     * shift+enter never performs the editor action and always inserts the newline.
     */
    private void handleShiftEnter(InputEvent inputEvent) {
        InputEfficient.getInstence().typeEnterCounts++;
        InputEvent EnterEvent = InputEvent.createKeypressEvent(10,
                inputEvent.mKeyCode, null, inputEvent.mX, inputEvent.mY,
                inputEvent.isKeyRepeat());
        handleNormalInput(EnterEvent);
    }
}
