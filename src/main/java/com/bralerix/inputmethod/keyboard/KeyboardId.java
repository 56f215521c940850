package com.bralerix.inputmethod.keyboard;

import com.bralerix.subtype.SubtypeIME;

import java.util.Locale;

/** Which keyboard this is: its layout resource and the subtype (language) it is for. */
public class KeyboardId {
    public final int mXmlId;
    public final SubtypeIME mSubtype;
    public final Locale mLocale;

    public KeyboardId(int xmlId, SubtypeIME subtype) {
        mXmlId = xmlId;
        mSubtype = subtype;
        mLocale = subtype != null ? subtype.getLocale() : Locale.getDefault();
    }
}
