/*
 * Static helpers over text. One fits a TextView label into a width by horizontal scaling, then
 * middle ellipsis. The other two check the end of typed text, one for a trailing emoji and one for
 * a URL-like last word.
 */
package com.bralerix.inputmethod.keyboard.ui.util;

import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

/** Text helpers of the keyboard: fitting a label into a width, emoji and URL checks on typed text. */
public final class TextUtil {
    private TextUtil() {
    }

    public static void ellipsize(TextView textView, int maxWidth, float minScaleX) {
        CharSequence text = textView.getText();
        // The scale is reset first so the paint measures the text at full width again.
        textView.setTextScaleX(1f);
        if (TextUtils.isEmpty(text) || maxWidth <= 0) {
            return;
        }
        TextPaint paint = textView.getPaint();
        float width = paint.measureText(text, 0, text.length());
        if (width <= maxWidth) {
            return;
        }
        // Example: 150 px of text in 120 px gives a scale of 0.8. With minScaleX 0.7 that scale is
        // used; with 0.9 the text is cut instead.
        float scale = maxWidth / width;
        if (scale >= minScaleX) {
            textView.setTextScaleX(scale);
            return;
        }
        textView.setTextScaleX(minScaleX);
        // The paint gets the minimum scale too, so the ellipsis measures the text as it will be
        // drawn.
        paint.setTextScaleX(minScaleX);
        textView.setText(TextUtils.ellipsize(text, paint, maxWidth, TextUtils.TruncateAt.MIDDLE));
    }

    /** Whether the text ends with an emoji (a symbol code point, or one followed by a variation selector). */
    public static boolean isEmojiOfLastCharacter(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        int end = text.length();
        int cp = text.codePointBefore(end);
        if (cp == 0xFE0F && end > 1) {
            cp = text.codePointBefore(end - 1);
        }
        return Character.getType(cp) == Character.OTHER_SYMBOL;
    }

    /**
     * Whether the last space-separated part of the text looks like a URL: it contains a dot between
     * letters, or starts with a scheme ("http:", "www.").
     */
    public static boolean lastPartLooksLikeURL(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String s = text.toString();
        String last = s.substring(s.lastIndexOf(' ') + 1);
        if (last.isEmpty()) {
            return false;
        }
        if (last.startsWith("www.") || last.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) {
            return true;
        }
        int dot = last.indexOf('.');
        // Otherwise a dot that is neither first nor last and is followed by a letter counts:
        // "a.com" passes, but ".com" and "3.5" do not.
        return dot > 0 && dot < last.length() - 1 && Character.isLetter(last.charAt(dot + 1));
    }
}
