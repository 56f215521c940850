/*
 * Plain data holder for one server layout section; every field is public and is set by whatever
 * reads it.
 */
package com.bralerix.model.app;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One section of a server layout: its title and key, a "more" url, the layout type (4 = theme
 * row), prefer = how many cards to show (0 = all) and its items.
 */
@Keep
public class LayoutItem {
    public String title;
    public String key;
    public String url;
    public int type;
    public int prefer;
    public List<Item> items;
    /**
     * Transient, so serializers that honour the modifier skip this field.
     */
    public transient boolean isLocalData;
}
