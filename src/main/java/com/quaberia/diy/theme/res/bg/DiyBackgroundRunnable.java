/*
 * Packages one of two DiyBackgroundFragment tasks as a Runnable. One reselects the last chosen
 * background in the adapter; the other asks the view model to load more.
 */
package com.quaberia.diy.theme.res.bg;

// Shared runnable; branch selects which fragment task runs.
public final class DiyBackgroundRunnable implements Runnable {
    public final int branch;
    public final DiyBackgroundFragment fragment;

    public DiyBackgroundRunnable(DiyBackgroundFragment diyBackgroundFragment, int branch) {
        this.branch = branch;
        this.fragment = diyBackgroundFragment;
    }

    @Override
    public final void run() {
        switch (this.branch) {
            case 0:
                // The path and URL are read when run executes, not at construction, so the latest
                // selection is used.
                this.fragment.getBackgroundAdapter().selectItem(this.fragment.getLastSelectLocalPath(), this.fragment.getLastSelectUrl(), false);
                return;
            default:
                this.fragment.getViewModel().loadMore();
                return;
        }
    }
}
