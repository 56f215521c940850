/*
 * Owns the views of one keyboard window and the two module stacks drawn in it. createInputView
 * must run first: it rebuilds both stacks and pushes the typing board as the base of the keyboard
 * stack. It then binds the board's view as the input view and wires its keyboard view and function
 * strip into InputManager, a preview presenter and the clipboard listener. loadKeyboard needs that
 * binding and the keyboard state taken from the board, and before it the view getters return null.
 * Other code opens and closes boards through push, pop and getModule, which pick the stack by the
 * creator's window mode.
 */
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
import com.bralerix.plugin.databinding.KikaInputViewBinding;
import com.bralerix.plugin.databinding.KikaRootViewBinding;

/**
 * Builds and holds the keyboard window: the root view (kika_root_view) with the input view
 * (kika_input_view: function strip and keyboard view) in its keyboard container, and loads the
 * key layout into the keyboard view.
 */
public class UIManager {
    private final Context mContext;
    private Context mThemeContext;
    private KikaRootViewBinding mRootBinding;
    private KikaInputViewBinding mInputBinding;
    private final ModuleManager[] mModuleManagers = new ModuleManager[2];
    private com.bralerix.manager.ClipManager.OnClipTimeChangedListener mClipListener;
    private static com.bralerix.inputmethod.keyboard.ui.presenter.input.InputPreviewPresenter sPreviewPresenter;

    public UIManager(Context context) {
        mContext = context;
    }

    public InputRootView createInputView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mRootBinding = KikaRootViewBinding.inflate(inflater);
        // The typing board (BoardInputModule: kika_input_view with its gravity layer and one-hand
        // bars) is the bottom of the keyboard window's module stack.
        for (ModuleManager manager : mModuleManagers) {
            if (manager != null) {
                // Old stacks are cleared and dropped because a stack keeps the container it was
                // made with; getModuleManager then builds new ones over the new root's containers.
                manager.clear();
            }
        }
        java.util.Arrays.fill(mModuleManagers, null);
        com.bralerix.keyboardtheme.ThemeManager.getInstance().getCurrentTheme(mContext);
        // BOARD_INPUT's window mode selects the stack, and the pushed module becomes its bottom
        // because the stack was just emptied.
        BaseModule board = getModuleManager(ModuleCreator.BOARD_INPUT.windowMode()).push(ModuleCreator.BOARD_INPUT, null);
        mRootBinding.getRoot().setKeyboardContent(board.getView());
        // Binding requires the board's view to be a kika_input_view root; the function strip and
        // keyboard view used below come from it.
        mInputBinding = KikaInputViewBinding.bind(board.getView());
        // The cast assumes that BOARD_INPUT creates a BoardInputModule; loadKeyboard relies on
        // this state.
        mKeyboardState = ((com.bralerix.inputmethod.keyboard.ui.module.board.BoardInputModule) board).getKeyboardState();
        InputManager.getInstance().setKeyboardView(mInputBinding.keyboardView);
        // Key previews and the more-keys panel; one keyboard window listens for the panel events.
        if (sPreviewPresenter != null) {
            // The presenter is static and shared by every UIManager. The earlier one is unbound
            // first, so only the newest keyboard view gets preview and panel events.
            sPreviewPresenter.unBind();
        }
        sPreviewPresenter = new com.bralerix.inputmethod.keyboard.ui.presenter.input.InputPreviewPresenter();
        sPreviewPresenter.setView(mInputBinding.keyboardView);
        sPreviewPresenter.bind(null);
        // The keyboard view sends its preview and more-keys drawing to the presenter.
        mInputBinding.keyboardView.setDrawingProxy(sPreviewPresenter);
        InputManager.getInstance().setFunctionStripView(mInputBinding.functionStripView);
        mInputBinding.functionStripView.setDefaultContent(buildEntryStrip(mContext));
        // The strip shows the entry row until something else switches it.
        mInputBinding.functionStripView.switchToDefault();
        com.bralerix.manager.ClipManager clips = com.bralerix.manager.ClipManager.get();
        if (mClipListener != null) {
            // Removing the previous input view's listener first keeps ClipManager from holding one
            // listener per rebuild, each updating a strip no longer shown.
            clips.removeOnClipTimeChangedListener(mClipListener);
        }
        mClipListener = new com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripClipTimeListener(
                mInputBinding.functionStripView);
        clips.addOnClipTimeChangedListener(mClipListener);
        return mRootBinding.getRoot();
    }

    /**
     * The strip's entries (menu, search, theme, emoji, voice, clipboard …): those of the left side
     * first, those of the right side at the end, as many as the strip holds.
     */
    private android.view.View buildEntryStrip(Context context) {
        android.widget.LinearLayout strip = new android.widget.LinearLayout(context);
        strip.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        strip.setGravity(android.view.Gravity.CENTER_VERTICAL);
        java.util.List<com.bralerix.inputmethod.keyboard.ui.model.EntryModel> models =
                com.bralerix.inputmethod.keyboard.ui.helper.FunctionEntryHelper.buildEntryModels();
        // Only the first maxEntryCount models are shown, whatever their side.
        int count = Math.min(models.size(), com.bralerix.inputmethod.keyboard.ui.helper.FunctionEntryHelper.maxEntryCount());
        android.view.View spacer = new android.view.View(context);
        // The zero-width spacer with weight 1 takes all free width, pushing right-side entries to
        // the end.
        strip.addView(spacer, new android.widget.LinearLayout.LayoutParams(0, 1, 1f));
        for (int i = 0; i < count; i++) {
            com.bralerix.inputmethod.keyboard.ui.model.EntryModel model = models.get(i);
            android.view.View item = com.bralerix.inputmethod.keyboard.ui.helper.FunctionEntryHelper.initEntryItem(model, context);
            com.bralerix.inputmethod.keyboard.ui.helper.FunctionEntryHelper.bindPresenters(item, model);
            if (model.getPos() == 0) {
                // Left entries go in just before the spacer, so they keep model order. Example:
                // models A left, B right, C left give, in turn, A spacer, then A spacer B, then A
                // C spacer B.
                strip.addView(item, strip.indexOfChild(spacer));
            } else {
                strip.addView(item);
            }
        }
        return strip;
    }

    /**
     * Null until createInputView takes it from the board.
     */
    private com.bralerix.inputmethod.keyboard.internal.KeyboardState mKeyboardState;

    /** Which keyboard of the layout set shows (letters, symbols, numbers). */
    public com.bralerix.inputmethod.keyboard.internal.KeyboardState getKeyboardState() {
        return mKeyboardState;
    }

    /** A held key's more keys or the strip's more suggestions are open above the keys. */
    public boolean isShowingMorePanel() {
        // False while no presenter exists yet.
        return sPreviewPresenter != null && sPreviewPresenter.isShowMorePanel();
    }

    /** Loads the letter layout at the keyboard's width and height (SettingService: normal, one-hand or floating). */
    public void loadKeyboard(EditorInfo editorInfo) {
        // Guards calls made before createInputView, which sets the binding and the keyboard state
        // together.
        if (mInputBinding == null) {
            return;
        }
        // The width of the layout in use: the screen's, the one-hand or the floating keyboard's.
        int width = com.bralerix.inputmethod.keyboard.service.SettingService.getKeyboardWidth(mContext.getResources(), mContext);
        if (com.bralerix.floatingkbd.FloatKeyboardManager.getInstance().isFloatStyle()) {
            // The root's float or normal arrangement is switched before the layout is built at
            // that width.
            mRootBinding.getRoot().switchToFloat(width);
        } else {
            mRootBinding.getRoot().switchToNormal();
        }
        int height = com.bralerix.inputmethod.keyboard.service.SettingService.getKeyBoardHeight(mContext);
        // Each load builds its keyboards anew, starting with the letters.
        com.bralerix.inputmethod.keyboard.KeyboardLayoutSet.clearKeyboardCache();
        mKeyboardState.setKeyboardLayoutSet(new com.bralerix.inputmethod.keyboard.KeyboardLayoutSet.Builder(mContext, editorInfo)
                .setKeyboardGeometry(width, height).build());
        // Runs after the new layout set is installed, so it acts on the new geometry.
        mKeyboardState.onLoadKeyboard();
        // A theme restored at start is not parsed yet: its inner default gives the icons the theme lacks.
        com.bralerix.keyboardtheme.ThemeManager.getInstance().parseCurrentTheme();
        // Set after parsing, so the keyboard view gets the parsed theme.
        mInputBinding.keyboardView.setKeyboardTheme(
                com.bralerix.keyboardtheme.ThemeManager.getInstance().getCurrentTheme(mContext));
    }

    /**
     * The boards' context: a wrapper of the service's, so a board may set a theme on it (the
     * service's own theme cannot change once its window exists).
     */
    public Context getThemeContext() {
        if (mThemeContext == null) {
            // Made once and reused, so a theme one board sets on it stays for later boards.
            mThemeContext = new android.view.ContextThemeWrapper(mContext, mContext.getTheme());
        }
        return mThemeContext;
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
        // Created lazily. If no root exists yet, the stack gets a null container and stays cached
        // until createInputView drops it. Any mode other than 0 maps to the extra container, and
        // only 0 and 1 fit the array.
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

    /** A panel open in the extra window, or a board on the keys, so key popup animations are not shown. */
    public boolean hasPopupAnimKillModule() {
        // Asking creates either stack if it is missing. The extra stack counts whenever it holds
        // anything; the keyboard stack counts only when its top module is a PopupAnimKillerModule.
        return !getModuleManager(1).mUIStack.isEmpty()
                || getModuleManager(0).peekTop() instanceof com.bralerix.inputmethod.keyboard.ui.module.base.PopupAnimKillerModule;
    }

    public void makeToast(String text, int duration) {
        // Shown with the context given at construction.
        android.widget.Toast.makeText(mContext, text, duration).show();
    }
}
