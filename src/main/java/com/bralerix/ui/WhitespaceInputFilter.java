package com.bralerix.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class WhitespaceInputFilter implements InputFilter {
    // Rejects a typed space or line break, keeps any other input unchanged
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only input that is exactly one space or one newline is matched, so longer pasted text is
        // accepted. Returning null keeps the source unchanged.
        if (source.equals(" ") || source.toString().contentEquals("\n")) {
            return "";
        }
        return null;
    }
}
