/*
 * Passing this object to a logger instead of a string puts off the loop until toString runs, and
 * it runs again on every call.
 */
package com.bralerix.manager;

import com.bralerix.model.Sticker2;

import java.util.List;

/** A log message naming the sticker groups of a list; its text is built only when it is printed. */
class StickerGroupListMessage {
    private final List<Sticker2.StickerGroup> mGroups;

    StickerGroupListMessage(List<Sticker2.StickerGroup> groups) {
        mGroups = groups;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("sticker groups:");
        if (mGroups != null) {
            for (Sticker2.StickerGroup group : mGroups) {
                // Example: groups with keys a and b plus a null group give "sticker groups: a b
                // null"; a null list gives just the prefix.
                sb.append(' ').append(group == null ? null : group.key);
            }
        }
        return sb.toString();
    }
}
