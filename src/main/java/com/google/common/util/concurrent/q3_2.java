package com.google.common.util.concurrent;

import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.keyboardtheme.installedapk.KeyboardConfig;

/** Delayed task of the keyboard theme: type 6 hides the key animation of the captured key. */
public final class q3_2 implements Runnable {
    private final Object owner;
    private final Object arg;
    private final boolean flag;
    private final int type;

    public q3_2(Object owner, Object arg, boolean flag, int type) {
        this.owner = owner;
        this.arg = arg;
        this.flag = flag;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 6) {
            ((KeyboardConfig) owner).hideKeyAnimation((Key) arg);
        }
    }
}
