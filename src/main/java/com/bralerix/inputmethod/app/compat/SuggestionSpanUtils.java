/*
 * Wraps the string in a SpannableString with one SuggestionSpan over the whole text, flagged as
 * auto-correction and carrying an empty suggestion list.
 */
package com.bralerix.inputmethod.app.compat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.SuggestionSpan;

/** Marks composing text as an auto-correction candidate, which the editor shows underlined. */
public final class SuggestionSpanUtils {
    private SuggestionSpanUtils() {
    }

    public static CharSequence getTextWithUnderline(Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        // SPAN_COMPOSING ties the span to the composing region, and the exclusive ends keep text
        // typed at either edge outside the span.
        spannable.setSpan(new SuggestionSpan(context, null, new String[0], SuggestionSpan.FLAG_AUTO_CORRECTION, null),
                0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE | Spannable.SPAN_COMPOSING);
        return spannable;
    }
}
