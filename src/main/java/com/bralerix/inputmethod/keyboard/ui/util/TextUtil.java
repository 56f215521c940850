package com.bralerix.inputmethod.keyboard.ui.util;

import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

/** Fits a text view's text into a width: first by narrowing the letters down to minScaleX, then by an ellipsis. */
public final class TextUtil {
    private TextUtil() {
    }

    public static void ellipsize(TextView textView, int maxWidth, float minScaleX) {
        CharSequence text = textView.getText();
        textView.setTextScaleX(1f);
        if (TextUtils.isEmpty(text) || maxWidth <= 0) {
            return;
        }
        TextPaint paint = textView.getPaint();
        float width = paint.measureText(text, 0, text.length());
        if (width <= maxWidth) {
            return;
        }
        float scale = maxWidth / width;
        if (scale >= minScaleX) {
            textView.setTextScaleX(scale);
            return;
        }
        textView.setTextScaleX(minScaleX);
        paint.setTextScaleX(minScaleX);
        textView.setText(TextUtils.ellipsize(text, paint, maxWidth, TextUtils.TruncateAt.MIDDLE));
    }
}
