/*
 * Forwards Kotlin one-argument callbacks to DiyButtonFragment. Each branch handles one input: a
 * clicked button item, a RecyclerView to attach the button adapter to, status-page loading and
 * error flags, the button list, or the download result. invoke casts its argument to that branch's
 * type and returns Unit.
 */
package com.quaberia.diy.theme.res.button;

import androidx.recyclerview.widget.RecyclerView;

import com.quaberia.diy.theme.res.button.model.DiyButtonItem;
import com.quaberia.diy.theme.res.button.model.LoadButtonResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared callback; branch selects which fragment handler runs.
public final class DiyButtonFragmentCallback implements Function1 {
    public final int branch;
    public final DiyButtonFragment fragment;

    public DiyButtonFragmentCallback(DiyButtonFragment diyButtonFragment, int branch) {
        this.branch = branch;
        this.fragment = diyButtonFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.branch) {
            case 0:
                this.fragment.onItemClick((DiyButtonItem) value); return Unit.INSTANCE;
            // The adapter is fetched from the fragment when invoke runs, so the RecyclerView gets
            // whatever adapter the fragment holds at that moment.
            case 1:
                ((RecyclerView) value).setAdapter(this.fragment.getButtonAdapter()); return Unit.INSTANCE;
            case 2:
                // A non-Boolean value throws ClassCastException before the status page is touched.
                this.fragment.getBinding().statusPage.setLoadingVisible((Boolean) value); return Unit.INSTANCE;
            case 3:
                this.fragment.getBinding().statusPage.setErrorVisible((Boolean) value); return Unit.INSTANCE;
            case 4:
                this.fragment.setButtonList((List) value); return Unit.INSTANCE;
            default:
                this.fragment.onDownloadButtonResult((LoadButtonResult) value); return Unit.INSTANCE;
        }
    }
}
