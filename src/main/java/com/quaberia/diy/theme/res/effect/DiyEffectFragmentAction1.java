/*
 * Lets one Kotlin Function1 object serve six callbacks of the effect fragment, with the argument
 * cast according to the action. Actions 0 and 1 take a Boolean for the status page, 2 a List of
 * buttons, 3 a download result Pair, 4 a clicked ButtonEffectItem, and the rest a RecyclerView
 * that gets the effect adapter.
 */
package com.quaberia.diy.theme.res.effect;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Dispatches to one of the fragment's one-argument callbacks, chosen by action index.
public final class DiyEffectFragmentAction1 implements Function1 {
    public final int action;
    public final DiyEffectFragment fragment;

    public DiyEffectFragmentAction1(DiyEffectFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must match the action's expected type, otherwise the cast throws
        // ClassCastException. Every branch returns Unit.
        switch (this.action) {
            case 0:
                this.fragment.getBinding().statusPage.setLoadingVisible((Boolean) value); return Unit.INSTANCE;
            case 1:
                this.fragment.getBinding().statusPage.setErrorVisible((Boolean) value); return Unit.INSTANCE;
            case 2:
                this.fragment.setButtonList((List) value); return Unit.INSTANCE;
            case 3:
                this.fragment.onDownloadResult((Pair) value); return Unit.INSTANCE;
            case 4:
                this.fragment.onItemClick((ButtonEffectItem) value); return Unit.INSTANCE;
            default:
                ((RecyclerView) value).setAdapter(this.fragment.getEffectAdapter()); return Unit.INSTANCE;
        }
    }
}
