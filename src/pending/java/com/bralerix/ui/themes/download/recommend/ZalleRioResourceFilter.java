/*
 * Wraps a captured list as a Kotlin Function1 used with ZalleRioResourceItem values. Kind 0 tests
 * whether an item's resource is in the list, and any other kind passes the list and element to
 * SequencesKt___SequencesKt$minus$4.a and returns its result.
 */
package com.bralerix.ui.themes.download.recommend;

import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.zallerio.model.ZalleRioResourceItem;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt___SequencesKt$minus$4;

public final class ZalleRioResourceFilter implements Function1 {
    public final int kind;
    public final List owner;

    public ZalleRioResourceFilter(List list, int i) {
        this.kind = i;
        this.owner = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Matching uses the list's contains, and so the resource's equals; the result
                    // is returned as a boxed Boolean.
                    ZalleRioResouce resource = ((ZalleRioResourceItem) obj).getResource();
                    return this.owner.contains(resource);
                }
            default:
                return SequencesKt___SequencesKt$minus$4.a(this.owner, obj);
        }
    }
}
