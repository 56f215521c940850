/*
 * Top-level holder of a layout page's sections, plus a tag saying where the page came from.
 */
package com.bralerix.model.app;

import androidx.annotation.Keep;

import java.util.List;

/** A server layout page; jsonSource is "local_storage" when it was read from the local copy. */
@Keep
public class LayoutList {
    public List<LayoutItem> layoutList;
    public String jsonSource;
}
