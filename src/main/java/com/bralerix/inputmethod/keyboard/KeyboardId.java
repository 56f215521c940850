/*
 * Identifies a keyboard by its layout resource and subtype. The locale is read once from the
 * subtype, or is the device's default locale when the subtype is null. mElementId is the only
 * mutable field and starts at ELEMENT_ALPHABET.
 */
package com.bralerix.inputmethod.keyboard;

import com.bralerix.subtype.SubtypeIME;

import java.util.Locale;

/**
 * Which keyboard this is: its layout resource, the subtype (language) it is for, and its shift
 * element: 0 letters, 1 shifted by hand, 2 shifted automatically, 3 shift locked.
 */
public class KeyboardId {
    public static final int ELEMENT_ALPHABET = 0;
    public static final int ELEMENT_ALPHABET_MANUAL_SHIFTED = 1;
    public static final int ELEMENT_ALPHABET_AUTOMATIC_SHIFTED = 2;
    public static final int ELEMENT_ALPHABET_SHIFT_LOCKED = 3;
    public int mElementId = ELEMENT_ALPHABET;
    public final int mXmlId;
    public final SubtypeIME mSubtype;
    public final Locale mLocale;

    public KeyboardId(int xmlId, SubtypeIME subtype) {
        mXmlId = xmlId;
        mSubtype = subtype;
        mLocale = subtype != null ? subtype.getLocale() : Locale.getDefault();
    }
}
