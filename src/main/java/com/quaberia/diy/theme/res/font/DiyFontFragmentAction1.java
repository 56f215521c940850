/*
 * Lets one Kotlin Function1 object serve five font fragment callbacks, casting the argument per
 * action. Action 0 attaches the font adapter to a RecyclerView, 1 and 2 toggle the status page
 * with a Boolean, 3 sets the font list, and the rest handle a download result.
 */
package com.quaberia.diy.theme.res.font;

import androidx.recyclerview.widget.RecyclerView;

import com.quaberia.diy.theme.res.font.model.LoadFontResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Dispatches to one of the fragment's one-argument callbacks, chosen by action index.
public final class DiyFontFragmentAction1 implements Function1 {
    public final int action;
    public final DiyFontFragment fragment;

    public DiyFontFragmentAction1(DiyFontFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The index order differs from the effect fragment's version, where the adapter comes
        // last, so the same number means a different callback in each class.
        switch (this.action) {
            case 0:
                ((RecyclerView) value).setAdapter(this.fragment.getFontAdapter()); return Unit.INSTANCE;
            case 1:
                this.fragment.getBinding().statusPage.setLoadingVisible((Boolean) value); return Unit.INSTANCE;
            case 2:
                this.fragment.getBinding().statusPage.setErrorVisible((Boolean) value); return Unit.INSTANCE;
            case 3:
                this.fragment.setFontList((List) value); return Unit.INSTANCE;
            default:
                // Unpacks the font and its success flag from the result and passes both to
                // onDownloadItem.
                LoadFontResult result = (LoadFontResult) value; this.fragment.onDownloadItem(result.getFont(), result.getHasSuccess()); return Unit.INSTANCE;
        }
    }
}
