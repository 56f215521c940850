/*
 * Lookup table used by switch statements over LoadMoreStatus: the ordinal of Complete maps to 1,
 * Fail to 2, End to 3 and Loading to 4.
 */
package com.bralerix.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

// Maps LoadMoreStatus constants to switch case indices
public abstract class LoadMoreStatusSwitchMap {
    /**
     * The array is sized to the enum's constant count, and any slot not set below stays 0, which
     * matches no case.
     */
    public static final int[] $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus = new int[LoadMoreStatus.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing from the enum at run time
        // raises NoSuchFieldError and leaves only its own slot at 0.
        try {
            $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Complete.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Fail.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.End.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$chad$library$adapter$base$loadmore$LoadMoreStatus[LoadMoreStatus.Loading.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }

    public LoadMoreStatusSwitchMap() {
    }
}
