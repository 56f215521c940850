package com.bralerix.sound.ui.fragment;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 routes several callbacks by functionId: 0 Boolean, 1 List, 2 Integer, any other
 * value a Pair.
 */
public final class SoundListFunction implements Function1 {
    public final int functionId;
    public final SoundListFragment fragment;

    public SoundListFunction(SoundListFragment soundListFragment, int i) {
        this.functionId = i;
        this.fragment = soundListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.functionId) {
            case 0:
                return SoundListFragment.onBooleanChanged(this.fragment, (Boolean) obj);
            case 1:
                return SoundListFragment.onListChanged(this.fragment, (List) obj);
            case 2:
                return SoundListFragment.onIntegerChanged(this.fragment, (Integer) obj);
            default:
                return SoundListFragment.onPairChanged(this.fragment, (Pair) obj);
        }
    }
}
