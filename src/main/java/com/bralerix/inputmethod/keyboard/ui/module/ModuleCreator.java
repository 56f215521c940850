/*
 * Fixed set of module descriptors, each holding a fully qualified class name and a window mode.
 * create() builds an instance by reflection through the class's no-argument constructor.
 * ModuleManager keys its module map by these constants. Because equals and hashCode are not
 * overridden and the constructor is private, each constant is its own unique key.
 */
package com.bralerix.inputmethod.keyboard.ui.module;

import com.bralerix.inputmethod.keyboard.ui.module.base.BaseModule;

/** Names one keyboard module (panel), the window it opens in, and makes it. */
public final class ModuleCreator {
    /**
     * Package prefixes joined to the simple class names below; modules outside these packages are
     * named in full.
     */
    private static final String BOARD = "com.bralerix.inputmethod.keyboard.ui.module.board.";
    private static final String EXTRA = "com.bralerix.inputmethod.keyboard.ui.module.extra.";

    /**
     * Window mode 0 opens in the main window and 1 in the extra window, matching
     * BaseModule.WindowMode.
     */
    public static final ModuleCreator BOARD_INPUT = new ModuleCreator(BOARD + "BoardInputModule", 0);
    public static final ModuleCreator BOARD_EMOJI = new ModuleCreator(BOARD + "BoardEmojiModule", 0);
    public static final ModuleCreator BOARD_MENU = new ModuleCreator(BOARD + "BoardMenuModule", 0);
    public static final ModuleCreator BOARD_NEWTHEME = new ModuleCreator("com.bralerix.newtheme.keyboard.BoardNewThemeModule", 0);
    public static final ModuleCreator BOARD_ZALLERIO = new ModuleCreator("com.bralerix.zallerio.keyboard.BoardZalleRioModule", 0);
    public static final ModuleCreator BOARD_LANGUAGE = new ModuleCreator(BOARD + "BoardLanguageModule", 0);
    public static final ModuleCreator EXTRA_CLIPBOARD = new ModuleCreator(EXTRA + "ExtraClipboardModule", 1);
    public static final ModuleCreator FLOATING_EMOJI = new ModuleCreator("com.bralerix.inputmethod.keyboard.ui.module.floater.FloatEmojiLayoutModule", 1);

    private final String mModuleName;
    private final int mWindowMode;

    private ModuleCreator(String moduleName, int windowMode) {
        mModuleName = moduleName;
        mWindowMode = windowMode;
    }

    public String moduleName() {
        return mModuleName;
    }

    @BaseModule.WindowMode
    public int windowMode() {
        return mWindowMode;
    }

    /** A new instance of the module, or null when the app has no such module. */
    public BaseModule create() {
        try {
            // A missing class, an unreachable or absent no-argument constructor, or a constructor
            // that throws all land in the catch and yield null. ModuleManager.push then returns
            // null as well.
            return (BaseModule) Class.forName(mModuleName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return mModuleName;
    }
}
