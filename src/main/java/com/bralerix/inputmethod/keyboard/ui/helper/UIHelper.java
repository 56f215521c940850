/*
 * Gives the rest of the input method static access to its on-screen pieces. Nearly every lookup
 * starts from the LatinIME singleton, goes through its UIManager, and ends at the board-input
 * module or the InputRootView; it returns null, false, 0 or an empty result when any link in that
 * chain is missing. Module helpers open, close and query modules through the UIManager's push and
 * pop stacks. Height helpers add the configured keyboard height, the function strip height and the
 * shared sDynamicHeight, so later height queries see a new value only after
 * setKeyboardDynamicHeight runs. Locale helpers read the subtype switcher, and switchSubtype runs
 * a fixed sequence that refreshes settings, the input engine locale and the loaded keyboard.
 */
package com.bralerix.inputmethod.keyboard.ui.helper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.InputType;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import com.android.inputmethod.korean.KoreanKeyboard;
import com.android.inputmethod.latin.AudioAndHapticFeedbackManager;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.SubtypeSwitcher;
import com.android.inputmethod.latin.app.utils.InputTypeUtils;
import com.android.inputmethod.latin.app.utils.LocaleUtils;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.floatingkbd.BothLineProgress;
import com.bralerix.floatingkbd.FloatKeyboardManager;
import com.bralerix.inputmethod.keyboard.DynamicKeyAreaUtil;
import com.bralerix.inputmethod.keyboard.Keyboard;
import com.bralerix.inputmethod.keyboard.KeyboardActionListener;
import com.bralerix.inputmethod.keyboard.PointerTracker;
import com.bralerix.inputmethod.keyboard.ime.ContextManager;
import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.inputmethod.keyboard.internal.KeyboardState;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.inputmethod.keyboard.ui.manager.UIManager;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleManager;
import com.bralerix.inputmethod.keyboard.ui.module.base.BaseModule;
import com.bralerix.inputmethod.keyboard.ui.module.board.BoardInputModule;
import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.plugin.R;
import com.bralerix.subtype.SubtypeIME;

import java.util.Locale;

/**
 * 操作View辅助类
 */

public class UIHelper {
    /**
     * Extra pixels added on top of the keyboard and function strip heights.
     * setKeyboardDynamicHeight writes it, and getDynamicHeight and both getKeyboardHeight
     * overloads read it. It starts at 0 until first set.
     */
    public static int sDynamicHeight;

    /**
     * 操作Keyboard
     */

    public static Keyboard getKeyboard() {
        // The result is null whenever the board-input module or any link before it is unavailable,
        // so callers must check it.
        KeyboardView keyboardView = getKeyboardView();
        if (keyboardView != null) {
            return keyboardView.getKeyboard();
        }
        return null;
    }

    public static KeyboardView getKeyboardView() {
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                // The cast relies on the BOARD_INPUT creator producing a BoardInputModule.
                BoardInputModule module = (BoardInputModule) uiManager.getModule(ModuleCreator.BOARD_INPUT);
                if (module != null) {
                    return module.getKeyboardView();
                }
            }
        }
        return null;
    }

    public static PointerTracker getPointerTracker(int pointerId) {
        KeyboardView keyboardView = getKeyboardView();
        if (keyboardView != null) {
            return keyboardView.getPointerTracker(pointerId);
        }
        return null;
    }

    public static SparseArray<PointerTracker> getPointerTrackers() {
        KeyboardView keyboardView = getKeyboardView();
        if (keyboardView != null) {
            return keyboardView.getPointerTracker();
        }
        return null;
    }

    public static KeyboardState getKeyboardState() {
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                BoardInputModule module = (BoardInputModule) uiManager.getModule(ModuleCreator.BOARD_INPUT);
                if (module != null) {
                    return module.getKeyboardState();
                }
                // This is reached only when the board-input module doesn't exist, so a keyboard
                // state is still returned before the board is created instead of null.
                return uiManager.getKeyboardState();
            }
        }
        return null;
    }

    /**
     * 操作Rect、RelativeLayout
     */
    public static InputRootView getInputRootView() {
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                return uiManager.getInputRootView();
            }
        }
        return null;
    }

    public static RelativeLayout getKeyboardContainer() {
        // Each container getter below walks the same LatinIME, UIManager, InputRootView chain and
        // returns null at the first missing link.
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                InputRootView inputRootView = uiManager.getInputRootView();
                if (inputRootView != null) {
                    return inputRootView.getKeyboardContainer();
                }
            }
        }
        return null;
    }

    public static RelativeLayout getExtraContainer() {
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                InputRootView inputRootView = uiManager.getInputRootView();
                if (inputRootView != null) {
                    return inputRootView.getExtraContainer();
                }
            }
        }
        return null;
    }

    public static RelativeLayout getPopContainer() {
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                InputRootView inputRootView = uiManager.getInputRootView();
                if (inputRootView != null) {
                    return inputRootView.getPopContainer();
                }
            }
        }
        return null;
    }

    public static Rect getPopRect() {
        // The rect stays all zeros when there is no pop container or it has no children, so
        // callers always get a non-null rect.
        Rect rect = new Rect();
        ViewGroup popContainer = getPopContainer();
        if (popContainer != null && popContainer.getChildCount() > 0) {
            // The last child is the most recently added one and is drawn on top, so its visible
            // bounds in screen coordinates describe the active popup.
            View topChild = popContainer.getChildAt(popContainer.getChildCount() - 1);
            topChild.getGlobalVisibleRect(rect);
            // an Integer tag on the top pop view overrides its bottom edge
            Object tag = topChild.getTag();
            if (tag instanceof Integer) {
                rect.bottom = (Integer) tag;
            }
        }
        return rect;
    }

    public static RelativeLayout getFloatContainer() {
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                InputRootView inputRootView = uiManager.getInputRootView();
                if (inputRootView != null) {
                    return inputRootView.getFloatContainer();
                }
            }
        }
        return null;
    }

    public static RelativeLayout getFloatModeTouchBarContainer() {
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                InputRootView inputRootView = uiManager.getInputRootView();
                if (inputRootView != null) {
                    return inputRootView.getFloatModeTouchBarContainer();
                }
            }
        }
        return null;
    }

    public static BothLineProgress getBothLineProgress() {
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                InputRootView inputRootView = uiManager.getInputRootView();
                if (inputRootView != null) {
                    return inputRootView.getBothLineProgress();
                }
            }
        }
        return null;
    }

    public static FunctionStripView getFunctionStripView() {
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                BoardInputModule module = (BoardInputModule) uiManager.getModule(ModuleCreator.BOARD_INPUT);
                if (module != null) {
                    return module.getFunctionStripView();
                }
            }
        }
        return null;
    }

    public static boolean isInputRootViewInFloatStyle() {
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                InputRootView inputRootView = uiManager.getInputRootView();
                if (inputRootView != null) {
                    return inputRootView.isIsFloatStyle();
                }
            }
        }
        // When the root view is unavailable, the float-style flag comes from FloatKeyboardManager,
        // so the method still gives an answer before the view exists.
        return FloatKeyboardManager.getInstance().isFloatStyle();
    }

    public static int getExtraHeight() {
        // In fullscreen mode the window's extract area view is shown, and its laid-out height is
        // returned; otherwise the result is 0.
        if (LatinIME.getInstance().isFullscreenMode()) {
            return LatinIME.getInstance().getWindow().getWindow().getDecorView().findViewById(android.R.id.extractArea).getHeight();
        }
        return 0;
    }

    public static int getExpandHeight() {
        // This is the extra container's laid-out height, so it is 0 before layout or when the
        // container is absent.
        View expandArea = getExtraContainer();
        if (expandArea != null) {
            return expandArea.getHeight();
        }
        return 0;
    }

    /**
     * 操作Module
     */
    public static <T extends BaseModule> T getModule(ModuleCreator moduleCreator) {
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                // The generic return lets callers assign the result to the concrete module type
                // without a cast; a mismatched type fails only at that assignment.
                return uiManager.getModule(moduleCreator);
            }
        }
        return null;
    }

    public static void openModule(ModuleCreator moduleCreator) {
        openModule(moduleCreator, null);
    }

    public static void openModule(ModuleCreator moduleCreator,
                                  Intent data) {
        // Opening is skipped when the module exists and is already showing, so repeated calls
        // don't push a second copy onto the stack.
        BaseModule module = getModule(moduleCreator);
        if (module != null && module.isShow()) {
            return;
        }
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                uiManager.push(moduleCreator, data);
            }
        }
    }

    public static void replaceModule(ModuleCreator moduleCreator, Intent data) {
        // Takes the same steps as openModule: it does nothing if the module is showing, otherwise
        // it pushes the module with the given intent.
        BaseModule module = getModule(moduleCreator);
        if (module != null && module.isShow()) {
            return;
        }
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                uiManager.push(moduleCreator, data);
            }
        }
    }

    public static boolean isModuleShow(ModuleCreator moduleCreator) {
        BaseModule module = getModule(moduleCreator);
        return module != null && module.isShow();
    }

    public static void closeModule(ModuleCreator moduleCreator) {
        // Only a module that is currently showing is popped; a missing or hidden module makes this
        // a no-op.
        BaseModule module = getModule(moduleCreator);
        if (module != null && module.isShow()) {
            if (LatinIME.getInstance() != null) {
                UIManager uiManager = LatinIME.getInstance().getUIManager();
                if (uiManager != null) {
                    uiManager.pop(moduleCreator);
                }
            }
        }
    }

    public static void switchSubtype(SubtypeIME subtypeIME) {
        // This check runs before onSubtypeChanged, so it tests the language being switched away
        // from, and the Korean keyboard's input start is signalled at that point.
        if (UIHelper.isLanguage(Locale.KOREAN.getLanguage())) {
            KoreanKeyboard.getInstance().onStartInput();
        }
        // Switches the current keyboard subtype and keeps track of it.
        SubtypeSwitcher.getInstance().onSubtypeChanged(subtypeIME);
        final EditorInfo editorInfo = LatinIME.getInstance().getCurrentInputEditorInfo();

        // This is read after onSubtypeChanged, so it holds whatever locale the switcher reports
        // once the new subtype has been applied.
        final Locale oldSubtypeLocale = SubtypeSwitcher.getInstance().getCurrentSubtypeLocale();
        SettingService setting = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);

        // Settings are refreshed before feedback settings are reapplied and before the keyboard
        // reloads, so both steps read values for the new subtype.
        setting.refresh();
        AudioAndHapticFeedbackManager.getInstance().onSettingsChanged();

        final String localeStr = LocaleUtils.localeToString(LatinIME.getInstance().getResources(), oldSubtypeLocale);
        // The engine is told about a locale change only when the formatted locale string differs
        // from the one cached in ContextManager. Switching to a subtype whose string matches the
        // cache leaves the engine untouched.
        if (!ContextManager.getInstance().getSubtypeLocaleStr().equals(localeStr)) {
            ContextManager.getInstance().setSubtypeLocaleStr(LocaleUtils.localeToString(LatinIME.getInstance().getResources(), oldSubtypeLocale));
            InputManager.getInstance().getInputEngine().onLocaleChanged(oldSubtypeLocale);
        }

        BoardInputModule boardInputModule = getModule(ModuleCreator.BOARD_INPUT);
        if (boardInputModule != null) {
            // Reload keyboard because the current language has been changed.
            boardInputModule.loadKeyboard(editorInfo, false);
            boardInputModule.clearLigatureKey();
        }

        // isSeparatable reads the layout set of the keyboard just loaded, so this check must
        // follow loadKeyboard. A layout that can't be separated forces the landscape split setting
        // off.
        if (!UIHelper.isSeparatable()) {
            setting.setKeyboardLandSeparate(false);
        }

        // The dynamic key area is set up last, after the new keyboard and settings are in place.
        DynamicKeyAreaUtil.setupDynamicKeyArea();
    }

    /**
     * 操作辅助类
     */
    public static void updateShiftState(int autoCapsFlags,
                                       int recapitalizeMode) {
        // Does nothing when no keyboard state can be found, for example before the UI exists.
        KeyboardState keyboardState = UIHelper.getKeyboardState();
        if (keyboardState != null) {
            keyboardState.onUpdateShiftState(autoCapsFlags, recapitalizeMode);
        }
    }

    public static void registerCode(int code) {
        // Simulates one complete key tap in the order a real touch produces: press, then code
        // input with -1 for both coordinate arguments, then release. If there is no view or no
        // listener, the code is dropped.
        if (getKeyboardView() != null) {
            KeyboardActionListener listener = getKeyboardView().getActionListener();
            if (listener != null) {
                listener.onPressKey(code,null, 0, true);
                listener.onCodeInput(code, -1, -1, false);
                listener.onReleaseKey(code, false);
            }
        }
    }

    public static int getDynamicHeight() {
        return sDynamicHeight;
    }

    /**
     * 更新sDynamicHeight
     */
    public static void setKeyboardDynamicHeight(int dynamicHeight) {
        // The container height is the function strip plus the configured keyboard height plus the
        // new dynamic value. For example, a 40 px strip, a 200 px keyboard and a dynamic value of
        // 30 give 270 px. The field is set before the layout change, so the height getters agree
        // with it at once.
        Context context = getThemeContext();
        int keyboardBgHeight = FunctionWordHelper.getFunctionStripHeight(context) +
                SettingService.getKeyBoardHeight(context);
        sDynamicHeight = dynamicHeight;
        View floatView = getKeyboardContainer();
        // Requires the keyboard container to exist and to use RelativeLayout params, since its
        // layout params are read and cast directly.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) floatView.getLayoutParams();
        params.height = keyboardBgHeight + sDynamicHeight;
        floatView.setLayoutParams(params);
    }

    public static boolean hasPopupAnimKillModule() {
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                return uiManager.hasPopupAnimKillModule();
            }
        }
        return false;
    }

    public static ModuleManager getModuleManager(@BaseModule.WindowMode int windowMode) {
        if (LatinIME.getInstance() != null) {
            return LatinIME.getInstance().getUIManager().getModuleManager(windowMode);
        }
        return null;
    }

    public static void makeToast(int resId, int duration) {
        // The resource string is resolved through the application context and then shown through
        // the same path as the text overload.
        makeToast(ApplicationHelper.getInstance().getContext().getString(resId), duration);
    }


    public static void makeToast(String text, int duration) {
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                // Does nothing when the IME or its UIManager is absent, so a toast can be dropped
                // without notice.
                uiManager.makeToast(text, duration);
            }
        }
    }

    public static int getKeyboardWidth() {
        Context context = UIHelper.getThemeContext();
        Resources res = context.getResources();
        int keyboardWidth = SettingService.getKeyboardWidth(res, context);
        if (SettingService.isOneHand()) {
            // In one-hand mode the width of the one_hand_bar dimension is added. For example, a
            // 900 px keyboard and a 60 px bar return 960.
            keyboardWidth += context.getResources().getDimensionPixelOffset(R.dimen.one_hand_bar);
        }
        return keyboardWidth;
    }

    public static Context getThemeContext() {
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                // The UIManager's themed context is preferred; before it exists the application
                // context is used, so its resources may not reflect the keyboard theme.
                if (uiManager.getThemeContext() != null) {
                    return uiManager.getThemeContext();
                }
            }
        }
        return ApplicationHelper.getInstance().getContext();
    }

    public static int getKeyboardHeight(int functionStripHeight) {
        // Computes the same sum as the no-argument overload, but uses the caller's strip height
        // instead of one computed from the theme context.
        return SettingService.getKeyBoardHeight(UIHelper.getThemeContext()) + functionStripHeight + sDynamicHeight;
    }

    public static int getKeyboardHeight() {
        Context context = getThemeContext();
        int functionStripHeight = FunctionWordHelper.getFunctionStripHeight(context);
        return SettingService.getKeyBoardHeight(context) + functionStripHeight + sDynamicHeight;
    }

    public static int getFunctionStripHeight() {
        return FunctionWordHelper.getFunctionStripHeight(getThemeContext());
    }

    public static boolean isBoardInputTopInStack() {
        // A module on the secondary stack counts as covering the board, so the result is false
        // while any secondary module exists.
        boolean hasSecondaryModule = hasSecondaryModule();
        if (hasSecondaryModule) {
            return false;
        }

        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                // window mode 0: primary module stack
                ModuleManager moduleManager = uiManager.getModuleManager(0);
                if (moduleManager != null) {
                    BaseModule baseModule = moduleManager.peekTop();
                    if (baseModule != null) {
                        // The top module matches when its class name equals the name the
                        // BOARD_INPUT creator reports.
                        return baseModule.getClass().getName().equals(ModuleCreator.BOARD_INPUT.moduleName());
                    }
                }
            }
        }
        return false;
    }

    public static boolean hasSecondaryModule() {
        if (LatinIME.getInstance() != null) {
            UIManager uiManager = LatinIME.getInstance().getUIManager();
            if (uiManager != null) {
                // window mode 1: secondary module stack
                ModuleManager moduleManager = uiManager.getModuleManager(1);
                // The secondary stack is read directly, and an empty stack means there is no
                // secondary module.
                if (moduleManager != null && !moduleManager.mUIStack.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isShowLanguage() {
        return isModuleShow(ModuleCreator.BOARD_LANGUAGE);
    }

    /**
     * @return whether the current editor is a number, phone or date/time field
     * @see InputTypeUtils
     */
    public static boolean isNumKeyboardLayout() {
        EditorInfo editorInfo = LatinIME.getInstance().getCurrentInputEditorInfo();
        if (editorInfo == null) {
            return false;
        }
        int inputType = editorInfo.inputType;
        // Only the class bits of inputType affect these checks. Text class 1 gives 1&2=0, 1&3=1
        // and 1&4=0, so all three fail. Number class 2 passes the first check, phone class 3
        // passes the first and second because 3&2=2, and date/time class 4 passes the third.
        boolean number = (inputType & InputType.TYPE_CLASS_NUMBER) == InputType.TYPE_CLASS_NUMBER;
        boolean phone = (inputType & InputType.TYPE_CLASS_PHONE) == InputType.TYPE_CLASS_PHONE;
        boolean dateTime = (inputType & InputType.TYPE_CLASS_DATETIME) == InputType.TYPE_CLASS_DATETIME;
        return number || phone || dateTime;
    }

    /**
     * @return if the current input is password
     */
    public static boolean passwordKeyboard() {
        int inputType = LatinIME.getInstance().getCurrentInputEditorInfo().inputType;
        // Returns true only for a password field while the read-number setting is off; with that
        // setting on, or for any other field, the result is false.
        if (InputTypeUtils.isTextPassword(inputType)) {
            Context context = ApplicationHelper.getInstance().getContext();
            boolean readNumberEnabled = SettingService.readNumberEnabled(context);
            if (!readNumberEnabled) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return if the current input has number assistance character on tool bar
     */
    public static boolean assistanceKeyboard() {
        int inputType = LatinIME.getInstance().getCurrentInputEditorInfo().inputType;
        // Password fields are ruled out first, so an editor that matches both tests gets no
        // assistance row.
        if (InputTypeUtils.isTextPassword(inputType)) {
            return false;
        }
        if (InputTypeUtils.isNumAssistanceEditor(inputType)) {
            return true;
        }
        return false;
    }

    public static void refreshKeyboardBgHeight() {
        UIManager uiManager = LatinIME.getInstance().getUIManager();
        if (uiManager != null) {
            InputRootView inputRootView = uiManager.getInputRootView();
            if (inputRootView != null) {
                inputRootView.refreshBgHeight();
                inputRootView.switchToNormal();
            }
        }
    }

    public static boolean isSuggestionsStripVisible() {
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        // The checks run in order. The strip must be allowed for the current display orientation;
        // if it is, application-supplied completions make it visible; otherwise visibility depends
        // on whether suggestions were requested.
        if(!settingService.isSuggestionStripVisible(ContextManager.getInstance().getDisplayOrientation())) {
            return false;
        }

        if (settingService.isApplicationSpecifiedCompletionsOn()) {
            return true;
        }
        return settingService.isSuggestionsRequested();
    }

    /**
     * @return 当前键盘布局是否可分离
     */
    public static boolean isSeparatable() {
        BoardInputModule module = (BoardInputModule) getModule(ModuleCreator.BOARD_INPUT);
        // Returns false before the board-input module exists, since there is then no loaded layout
        // set to ask.
        return module != null && module.getKeyboardLayoutSet().isSeparatable();
    }

    /**
     * @return 是否是google play的搜索输入框
     */
    public static boolean isSearchInputInGP() {
        final EditorInfo editorInfo = LatinIME.getInstance().getCurrentInputEditorInfo();
        // All conditions must hold: the editor exists, its action is search, the no-suggestions
        // flag is set, and its package name equals one fixed store package.
        return editorInfo != null
                && InputTypeUtils.getImeOptionsActionIdFromEditorInfo(editorInfo) == EditorInfo.IME_ACTION_SEARCH
                && (editorInfo.inputType & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) == InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                && editorInfo.packageName != null
                && editorInfo.packageName.equals("com.android.vending");
    }

    /**
     * @return 当前输入语言
     */
    public static String getLanguage() {
        final Locale l = SubtypeSwitcher.getInstance().getCurrentSubtypeLocale();
        final String lang = LocaleUtils.localeToString(ApplicationHelper.getInstance().getContext().getResources(), l);
        // A null conversion result becomes an empty string, so callers never receive null.
        if (lang != null) {
            return lang;
        }
        return "";
    }

    /**
     * @return 当前输入法的locale字符串
     */
    public static String getLocale() {
        Locale currentLocale = SubtypeSwitcher.getInstance().getCurrentSubtypeLocale();
        // Uses Locale.toString directly rather than LocaleUtils, so the format follows Java's
        // locale string rules and may differ from getLanguage.
        return currentLocale != null ? currentLocale.toString() : "";
    }

    /**
     * @return 当前输入语言是否以给定语言开头
     */
    public static boolean isLanguage(String language) {
        final Locale l = SubtypeSwitcher.getInstance().getCurrentSubtypeLocale();
        final String lang = LocaleUtils.localeToString(ApplicationHelper.getInstance().getContext().getResources(), l);
        // This is a prefix match: a language such as "ko" is true for any formatted locale string
        // that begins with those letters.
        return (lang != null && lang.startsWith(language));
    }

    /**
     * @return 是否是给定的locale字符串
     */
    public static boolean isLocale(String locale) {
        final Locale l = SubtypeSwitcher.getInstance().getCurrentSubtypeLocale();
        final String lang = LocaleUtils.localeToString(ApplicationHelper.getInstance().getContext().getResources(), l);
        // Requires an exact match of the formatted string, unlike the prefix test in isLanguage.
        return (lang != null && lang.equals(locale));
    }

    /**
     * @return 给定的模块是否正在显示
     */
    public static boolean isModuleShown(ModuleCreator moduleCreator) {
        final BaseModule moduleSet = getModule(moduleCreator);
        // Applies the same test as isModuleShow: the module must exist and be showing.
        return moduleSet != null && moduleSet.isShow();
    }
}
