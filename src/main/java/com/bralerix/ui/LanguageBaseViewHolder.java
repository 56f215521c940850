/*
 * Common holder state: the bound SubtypeIME and the row's root view.
 */
package com.bralerix.ui;

import android.view.View;

import com.bralerix.subtype.SubtypeIME;

public abstract class LanguageBaseViewHolder {
    public SubtypeIME subtype;
    public View view;
}
