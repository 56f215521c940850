/*
 * Pairs each resource kind with the string reported for it, read through getTypeName. NONE carries
 * an empty string, and SUPERTHEM reports as "supertheme".
 */
package com.bralerix.plugin.track;

/**
 * Resource kinds as they are named in reports, ad counters and category types.
 */
public enum ResType {
    NONE(""),
    KEYBOARD("keyboard"),
    WALLPAPER("wallpaper"),
    SUPERTHEM("supertheme"),
    COOL_FONT("cool_font"),
    SOUND("sound"),
    PUZZLE_WALLPAPER("puzzle_wallpaper"),
    AUTO_WALLPAPER("auto_wallpaper");

    /**
     * Set once in the constructor; reports use this string, not the enum's name().
     */
    private final String typeName;

    ResType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
