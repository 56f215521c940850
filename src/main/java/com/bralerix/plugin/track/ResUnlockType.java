/*
 * Pairs each unlock kind with its reported string. appendUnlockParams in TrackExt.kt writes NONE's
 * "free" or AD's "ad" into TrackSpec.unlockType.
 */
package com.bralerix.plugin.track;

/**
 * How a resource was unlocked, as named in the "unlock_type" report parameter.
 */
public enum ResUnlockType {
    NONE("free"),
    AD("ad"),
    VIP("vip");

    private final String typeName;

    ResUnlockType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
