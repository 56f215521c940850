/*
 * Holds one Item for a layout row; the final field fixes the Item at construction.
 */
package com.bralerix.model;

import com.bralerix.model.app.Item;

/** One entry of a store layout row (a banner): the server item it shows and opens. */
public class LayoutItemEntry {
    public final Item item;

    public LayoutItemEntry(Item item) {
        this.item = item;
    }
}
