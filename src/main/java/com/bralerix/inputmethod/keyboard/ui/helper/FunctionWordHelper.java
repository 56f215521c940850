/*
 * Static helpers for the suggestion strip. init reads the auto-corrected, typed and suggested word
 * colours from the current theme into static fields; setTextColor and setEmojiSuggestedColor use
 * these, so until init runs they apply colour 0. Other helpers style words with spans, map a
 * suggestion index to a strip slot, size items inside a LinearLayout, pick divider and strip
 * backgrounds by theme name, and draw an ellipsis bitmap used as a hint.
 */
package com.bralerix.inputmethod.keyboard.ui.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.inputmethod.core.engine.suggest.SuggestedWords;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.ue.UEFeatureManager;
import com.bralerix.inputmethod.keyboard.ui.util.TextUtil;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.plugin.R;
import com.bralerix.utils.app.DensityUtil;

public class FunctionWordHelper {
    /**
     * Bit flags for the option argument of getOptionWord; 3 sets both, giving a bold, underlined
     * auto-correct word.
     */
    private static final int AUTO_CORRECT_BOLD = 1;
    private static final int AUTO_CORRECT_UNDERLINE = 2;
    public static final String FROMTHIRD = "from_third";
    public static final int MAX_SUGGESTIONS = 18;
    /**
     * Smallest horizontal text scale that layoutWord lets TextUtil.ellipsize use before it cuts
     * the text.
     */
    private static final float MIN_TEXT_XSCALE = 0.6f;
    private static final int TYPE_A = 0;
    private static final int TYPE_B = 1;
    public static final int TYPE_C = 2;
    public static final int TYPE_D = 3;
    /**
     * Style 1 is Typeface.BOLD. Each span covers the whole word it is set on.
     */
    private static final CharacterStyle BOLD_SPAN = new StyleSpan(1);
    private static final CharacterStyle UNDERLINE_SPAN = new UnderlineSpan();
    private static int colorAuto = 0;
    private static int colorWord = 0;
    private static int colorSuggest = 0;

    public static int getColorSuggested() {
        return colorSuggest;
    }

    public static LinearLayout.LayoutParams getDividerLayoutParams(Context context) {
        // 0.5 dp wide, height -1 meaning MATCH_PARENT, with equal top and bottom margins.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(context, 0.5f), -1);
        dividerParams.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.suggestion_divider_margin), 0, context.getResources().getDimensionPixelOffset(R.dimen.suggestion_divider_margin));
        return dividerParams;
    }

    /**
     * Returns 0 for a null context; search mode adds the search view height below the strip.
     */
    public static int getFunctionStripHeight(Context ctx) {
        if (ctx == null) {
            return 0;
        }
        int funcStripHeight = ctx.getResources().getDimensionPixelSize(R.dimen.suggestions_strip_height);
        int searcheViewHeight = ctx.getResources().getDimensionPixelSize(R.dimen.strip_search_view_height);
        if (UEFeatureManager.getInstance().isSearchMode()) {
            return funcStripHeight + searcheViewHeight;
        }
        return funcStripHeight;
    }

    /**
     * Measures the ellipsis glyph and rounds its size up. For example, 12x4 bounds give width
     * round(12.5)=13 and height round(4.5)=5, so the bitmap is 13x7 (5*3/2); the glyph is centred
     * at x=6 with its baseline at y=5. Empty bounds still give a 1x1 bitmap, because round(0.5) is
     * 1.
     */
    public static Drawable getMoreHint(Resources resources, float textSize, int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(color);
        Rect textBounds = new Rect();
        paint.getTextBounds("\u2026", 0, 1, textBounds);
        int width = Math.round(((float) textBounds.width()) + 0.5f);
        int hight = Math.round(((float) textBounds.height()) + 0.5f);
        Bitmap bitmap = Bitmap.createBitmap(width, (hight * 3) / 2, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText("\u2026", (float) (width / 2), (float) hight, paint);
        return new BitmapDrawable(resources, bitmap);
    }

    /**
     * Returns null when pos is past the end. Only the auto-correct word at pos 1 or a valid typed
     * word at pos 0 becomes a SpannableString; the typed word gets no spans, because both spans
     * require auto-correct.
     */
    public static CharSequence getOptionWord(SuggestedWords suggestions, int pos, int option) {
        if (pos >= suggestions.size()) {
            return null;
        }
        String wordToShow = suggestions.getWord(pos);
        boolean isAutoCorrect = pos == 1 && suggestions.willAutoCorrect();
        boolean isTypedWordValid = pos == 0 && suggestions.typedWordValid;
        if (!isAutoCorrect && !isTypedWordValid) {
            return wordToShow;
        }
        int len = wordToShow.length();
        SpannableString spannableWord = new SpannableString(wordToShow);
        if (isAutoCorrect && (option & AUTO_CORRECT_BOLD) != 0) {
            spannableWord.setSpan(BOLD_SPAN, 0, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (isAutoCorrect && (option & AUTO_CORRECT_UNDERLINE) != 0) {
            spannableWord.setSpan(UNDERLINE_SPAN, 0, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableWord;
    }

    /**
     * The auto-correct word, or the typed word when nothing auto-corrects, moves to the middle
     * slot stripLength/2, and the other of indices 0 and 1 goes just left of it. For example, with
     * stripLength 3 and no auto-correct, index 0 goes to 1, index 1 goes to 0, and index 2 stays
     * at 2.
     */
    public static int getPositionInStrip(int index, SuggestedWords suggestions, int stripLength) {
        int startIndex = suggestions.willAutoCorrect() ? 1 : 0;
        int centerIndex = startIndex ^ 1;
        if (index == startIndex) {
            return stripLength / 2;
        }
        if (index == centerIndex) {
            return (stripLength / 2) - 1;
        }
        return index;
    }

    /**
     * Width available for content: total width minus left and right padding.
     */
    public static int getRealWidth(View view) {
        return (view.getWidth() - view.getPaddingRight()) - view.getPaddingLeft();
    }

    /**
     * Colours default to 0 when the theme lacks a key; call again after a theme change to pick up
     * new values.
     */
    public static void init() {
        colorAuto = ThemeManager.getInstance().getThemeColor("colorAutoCorrect", 0);
        colorWord = ThemeManager.getInstance().getThemeColor("colorTypedWord", 0);
        colorSuggest = ThemeManager.getInstance().getThemeColor("colorSuggested", 0);
    }

    /**
     * The space drawable sits below the text with negative padding equal to its height, so it
     * overlaps the text instead of making the view taller. Empty text disables the view, and the
     * text is then fitted into maxWidth.
     */
    public static TextView layoutWord(TextView textView, Drawable spaceDrawable, int maxWidth) {
        CharSequence text = textView.getText();
        if (spaceDrawable != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, spaceDrawable);
            textView.setCompoundDrawablePadding(-spaceDrawable.getIntrinsicHeight());
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        textView.setEnabled(!TextUtils.isEmpty(text));
        TextUtil.ellipsize(textView, maxWidth, MIN_TEXT_XSCALE);
        return textView;
    }

    public static void setEmojiSuggestedColor(TextView view) {
        view.setTextColor(colorSuggest);
        view.setBackgroundResource(R.drawable.btn_suggest_background);
    }

    /**
     * Only LinearLayout params change; width 0 lets the weight set the width and height -1 fills
     * the parent. Other param types are left untouched.
     */
    public static void setLayoutWeight(View itemView, float weight) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = weight;
            params.width = 0;
            params.height = -1;
        }
    }

    public static void setLayoutWidth(View itemView, int width) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            params.width = width;
            params.height = -1;
        }
    }

    /**
     * An invalid theme clears the divider, the four named themes get their own drawable, and any
     * other valid theme keeps whatever image the divider already had.
     */
    public static void setSuggestWordDividerBackground(ImageView divider) {
        String themeName = ThemeManager.getInstance().getCurrentTheme().getName();
        if (!ThemeManager.isValidTheme(themeName)) {
            divider.setImageDrawable(null);
            return;
        }
        switch (themeName) {
            case "Default":
                divider.setImageResource(R.drawable.default_suggestion_devide);
                return;
            case "TestPos":
                divider.setImageResource(R.drawable.testpos_uggestion_devide);
                return;
            case "Wind":
                divider.setImageResource(R.drawable.wind_suggestion_devide);
                return;
            case "Galaxy":
                divider.setImageResource(R.drawable.galaxy_suggestion_devide);
                return;
            default:
                return;
        }
    }

    /**
     * The checks run in order: a lone auto-corrected word gets the auto colour, a lone valid typed
     * word outside prediction gets the word colour, a highlighted word gets the suggested colour,
     * and anything else keeps the word colour. Obsolete highlighted words have their alpha scaled,
     * so alpha 255 with ratio 0.5 becomes 127.
     */
    public static int setTextColor(TextView textView, SuggestedWords suggestedWords, boolean isHighlighted, boolean isAlone, float alphaRatio) {
        int color = colorWord;
        textView.setBackgroundResource(R.drawable.btn_suggest_background);
        if (isAlone && suggestedWords.willAutoCorrect()) {
            color = colorAuto;
        } else if (isAlone && suggestedWords.typedWordValid && !suggestedWords.isPrediction) {
            color = colorWord;
        } else if (isHighlighted) {
            color = colorSuggest;
        }
        if (suggestedWords.mIsObsoleteSuggestions && isHighlighted) {
            color = Color.argb((int) (((float) Color.alpha(color)) * alphaRatio), Color.red(color), Color.green(color), Color.blue(color));
        }
        textView.setTextColor(color);
        return color;
    }

    /**
     * An invalid theme uses the themed drawable "topBarReplaceTexting" if one exists, otherwise a
     * transparent background. Default uses its resource colour, Wind gets one fixed colour, and
     * every other valid theme gets another.
     */
    public static void setThemeBackground(View view) {
        Drawable stripBgDrawable = ThemeManager.getInstance().getThemeDrawable("topBarReplaceTexting");
        String themeName = ThemeManager.getInstance().getCurrentTheme().getName();
        if (!ThemeManager.isValidTheme(themeName)) {
            if (stripBgDrawable != null) {
                view.setBackground(stripBgDrawable);
                return;
            }
            view.setBackgroundColor(0);
        } else if ("Default".equals(themeName)) {
            view.setBackgroundColor(ApplicationHelper.getInstance().getContext().getResources()
                    .getColor(R.color.default_theme_suggest_bg));
        } else if ("Wind".equals(themeName)) {
            view.setBackgroundColor(167772160);
        } else {
            view.setBackgroundColor(520093696);
        }
    }

    /**
     * Same colour rules as the overload above, but highlight comes from position: slot 0 is never
     * highlighted, so it never gets the suggested colour or the faded alpha.
     */
    public static int setTextColor(TextView textView, int position, SuggestedWords suggestedWords, boolean isAlone, float alphaRatio) {
        boolean isHighlighted = position != 0;
        int color = colorWord;
        textView.setBackgroundResource(R.drawable.btn_suggest_background);
        if (isAlone && suggestedWords.willAutoCorrect()) {
            color = colorAuto;
        } else if (isAlone && suggestedWords.typedWordValid && !suggestedWords.isPrediction) {
            color = colorWord;
        } else if (isHighlighted) {
            color = colorSuggest;
        }
        if (suggestedWords.mIsObsoleteSuggestions && isHighlighted) {
            color = Color.argb((int) (((float) Color.alpha(color)) * alphaRatio), Color.red(color), Color.green(color), Color.blue(color));
        }
        textView.setTextColor(color);
        return color;
    }
}
