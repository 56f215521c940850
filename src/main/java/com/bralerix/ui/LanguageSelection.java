/*
 * Holds a language-chooser activity and a text value, which starts as null.
 */
package com.bralerix.ui;

public final class LanguageSelection {
    public final LanguageChooserActivity activity;
    public String text;

    public LanguageSelection(LanguageChooserActivity activity) {
        this.activity = activity;
        this.text = null;
    }
}
