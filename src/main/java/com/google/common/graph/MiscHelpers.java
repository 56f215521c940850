/*
 * Three unrelated static helpers with no state: one inflates a layout, one builds a
 * ZalleRioResouce, and one begins a JSON array field on a Jackson generator.
 */
package com.google.common.graph;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralerix.zallerio.model.ZalleRioResouce;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * The project's outlined helper class (R8 moved small repeated call sequences here): inflating an
 * item view, building a built-in cool font, and opening a JSON array field.
 */
public final class MiscHelpers {
    private MiscHelpers() {
    }

    /** Inflates {@code layout} with the context of {@code contextView}. */
    public static View inflate(View contextView, int layout, ViewGroup parent, boolean attachToRoot) {
        // Taking the context from an existing view gives the inflated layout that view's theme.
        return LayoutInflater.from(contextView.getContext()).inflate(layout, parent, attachToRoot);
    }

    /** A built-in cool font: id, preview, the cases its tables cover, and whether it is VIP. */
    public static ZalleRioResouce coolFont(String id, String preview, boolean supportLowCase,
                                    boolean supportUpperCase, boolean vip) {
        ZalleRioResouce resouce = new ZalleRioResouce(id, preview, supportLowCase, supportUpperCase);
        // VIP is not a constructor argument, so it is set on the new object before it is returned.
        resouce.setVip(vip);
        return resouce;
    }

    /** Writes {@code name} as an array field of {@code g} and returns the list's iterator. */
    public static Iterator writeArrayField(JsonGenerator g, String name, List list) throws IOException {
        // The generator must be inside an object for the field name; the caller writes each
        // element from the returned iterator and then calls writeEndArray.
        g.writeFieldName(name);
        g.writeStartArray();
        return list.iterator();
    }
}
