/*
 * Carries the kind of dictionary whose availability changed, and its new state.
 */
package com.android.inputmethod.core.dictionary;

/** Posted (event 24) when a dictionary kind became usable or not. */
public class DictEvent {
    public final String type;
    public final boolean available;

    public DictEvent(String type, boolean available) {
        this.type = type;
        this.available = available;
    }
}
