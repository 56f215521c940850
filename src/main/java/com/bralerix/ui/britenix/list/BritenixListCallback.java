/*
 * Feeds observed list-screen state into static handlers on BritenixListFragment. The handler is
 * chosen by the integer code, and whatever it returns becomes the function result.
 */
package com.bralerix.ui.britenix.list;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BritenixListCallback implements Function1 {
    public final int kind;
    public final BritenixListFragment fragment;

    public BritenixListCallback(BritenixListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Codes 0, 1 and the default expect a Boolean, 2 an Integer and 3 a List. A value of any
        // other type fails the cast.
        switch (this.kind) {
            case 0:
                return BritenixListFragment.onLoadingChanged(this.fragment, (Boolean) value);
            case 1:
                return BritenixListFragment.onErrorChanged(this.fragment, (Boolean) value);
            case 2:
                return BritenixListFragment.onStatusChanged(this.fragment, (Integer) value);
            case 3:
                return BritenixListFragment.onListChanged(this.fragment, (List) value);
            default:
                return BritenixListFragment.onEmptyChanged(this.fragment, (Boolean) value);
        }
    }
}
