/*
 * Turns four SoundListFragment callbacks into one Function1 class chosen by functionId. Id 0
 * passes a Boolean to onLoadingChanged, 1 a List to onItemsChanged, 2 an Integer to loadAdAt, and
 * any other id a Pair to onFeedAdUpdate. Casts are unchecked, so a wrongly typed value throws
 * ClassCastException; the result is always Unit.
 */
package com.bralerix.sound.ui.fragment;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SoundListFunction implements Function1 {
    public final int functionId;
    public final SoundListFragment fragment;

    public SoundListFunction(SoundListFragment soundListFragment, int functionId) {
        this.functionId = functionId;
        this.fragment = soundListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.functionId) {
            case 0:
                this.fragment.onLoadingChanged((Boolean) value); return Unit.INSTANCE;
            case 1:
                this.fragment.onItemsChanged((List) value); return Unit.INSTANCE;
            case 2:
                this.fragment.loadAdAt((Integer) value); return Unit.INSTANCE;
            default:
                this.fragment.onFeedAdUpdate((Pair) value); return Unit.INSTANCE;
        }
    }
}
