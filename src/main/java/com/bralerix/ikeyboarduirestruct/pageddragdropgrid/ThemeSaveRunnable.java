package com.bralerix.ikeyboarduirestruct.pageddragdropgrid;

/** Runs after a selector button did its work: kind 0 refreshes which buttons apply to the editor's text now. */
public final class ThemeSaveRunnable implements Runnable {
    private final SelectorWindow mWindow;
    private final int mKind;

    public ThemeSaveRunnable(SelectorWindow window, int kind) {
        mWindow = window;
        mKind = kind;
    }

    @Override
    public void run() {
        if (mKind == 0) {
            SelectorWindow.refreshStatus(mWindow);
        }
    }
}
