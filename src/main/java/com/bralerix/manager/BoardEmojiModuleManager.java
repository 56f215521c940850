/*
 * An eagerly created singleton holding one in-memory value. It starts at the emoji tab and is lost
 * when the process ends.
 */
package com.bralerix.manager;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;

/** Remembers the emoji board's tab used last, for the next time the board opens. */
public final class BoardEmojiModuleManager {
    private static final BoardEmojiModuleManager INSTANCE = new BoardEmojiModuleManager();
    private FunModel.FunType mLastFunType = FunModel.FunType.FUN_TYPE_EMOJI;

    private BoardEmojiModuleManager() {
    }

    public static BoardEmojiModuleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Any value is stored as given, null included, in which case getLastFunType returns null.
     */
    public void setLastFunType(FunModel.FunType type) {
        mLastFunType = type;
    }

    public FunModel.FunType getLastFunType() {
        return mLastFunType;
    }
}
