/*
 * Plain data object for emoticon packs, with public fields that callers fill directly; being
 * Serializable lets a pack travel in a Bundle or Intent. The empty constructor leaves isResData
 * false, while the three-argument one sets it true. Equality and the hash use the title and
 * isResData together, so a bundled pack and a server pack with the same title are different packs.
 */
package com.bralerix.inputmethod.keyboard.ui.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * One emoticon (text face) pack: its title, icon and faces. Bundled packs carry a drawable
 * ({@link #isResData}); packs from the server carry an image url. {@link #type} is 1 when the pack
 * is added to the keyboard, 0 when it can be added. The server's answer is a pack whose
 * {@link #list} holds the packs offered.
 */
@Keep
public class EmoticonEntity implements Serializable {

    public String title;
    public int type;
    public int resId;
    public String imgUrl;
    public boolean isResData;
    /**
     * Starts empty and is never null unless reassigned, whereas list stays null until set.
     */
    public ArrayList<String> arr = new ArrayList<>();
    public ArrayList<EmoticonEntity> list;

    public EmoticonEntity() {
    }

    /** A bundled pack. */
    public EmoticonEntity(String title, int type, int resId) {
        this.title = title;
        this.type = type;
        this.resId = resId;
        this.isResData = true;
    }

    /** Packs are the same pack when their titles match. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmoticonEntity)) return false;
        EmoticonEntity other = (EmoticonEntity) o;
        // Null titles match each other through Objects.equals.
        return isResData == other.isResData && Objects.equals(title, other.title);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal packs hash alike in sets and maps.
        return Objects.hash(title, isResData);
    }
}
