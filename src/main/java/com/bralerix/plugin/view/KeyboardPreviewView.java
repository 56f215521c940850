/*
 * Draws into child views that it finds by id, and each child is optional. set remembers the
 * package and draws. onResume looks the theme up again and redraws only when a different theme
 * object comes back. onPause cancels held pointers. draw applies the background, strip and icon
 * tint at once, but lays out the keys only once the view has a width, posting that work when there
 * is none yet. findTheme is static and checks ThemeManager's sources in a fixed order.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bralerix.inputmethod.keyboard.Keyboard;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.plugin.R;

/**
 * A keyboard drawn in a theme, as the keyboard would show it: the theme's keyboard background
 * ({@code keyboardBackgroundIV}), its suggestion strip ({@code stripeView} with its icons tinted in
 * the suggestion color) and the qwerty keys ({@code keyboardView}), scaled to this view's width.
 * The theme is named by package or name; the app's own package (or none) means the current theme.
 */
public class KeyboardPreviewView extends RelativeLayout {

    /**
     * Null until set is called, and onResume does nothing while it is null.
     */
    private String packageName;
    /**
     * The theme last drawn; onResume compares against it.
     */
    private KeyboardTheme theme;

    public KeyboardPreviewView(Context context) {
        super(context);
    }

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the keyboard in theme {@code packageName}. */
    public void set(String packageName) {
        this.packageName = packageName;
        draw(findTheme(getContext(), packageName));
    }

    /** Draws again when the theme changed meanwhile (e.g. another one was applied). */
    public void onResume() {
        KeyboardTheme now = packageName == null ? null : findTheme(getContext(), packageName);
        // != compares references in Java, so an equal but newly returned theme object also
        // redraws.
        if (now != null && now != theme) {
            draw(now);
        }
    }

    /** Lets go of any key still held in the preview. */
    public void onPause() {
        KeyboardView keyboardView = getKeyboardView();
        if (keyboardView != null) {
            // Walks the trackers by position with size and valueAt, so every held pointer gets
            // onCancelEvent.
            for (int i = 0; i < keyboardView.getPointerTracker().size(); i++) {
                keyboardView.getPointerTracker().valueAt(i).onCancelEvent();
            }
        }
    }

    public KeyboardTheme getTheme() {
        return theme;
    }

    protected KeyboardView getKeyboardView() {
        return findViewById(R.id.keyboardView);
    }

    /** A downloaded theme, one of the app's own, a made one, a built-in one, else the current theme. */
    public static KeyboardTheme findTheme(Context context, String packageName) {
        ThemeManager manager = ThemeManager.getInstance();
        if (TextUtils.isEmpty(packageName) || TextUtils.equals(packageName, context.getPackageName())) {
            return manager.getCurrentTheme(context);
        }
        // The first source that returns a theme wins, so a pack theme hides an installed app theme
        // with the same package.
        KeyboardTheme theme = manager.getPackTheme(packageName);
        if (theme == null) theme = manager.getInstalledApkTheme(packageName);
        if (theme == null) theme = manager.getCustomTheme(packageName);
        if (theme == null) theme = manager.getInnerTheme(packageName);
        // An unknown package falls back to the current theme rather than null.
        return theme != null ? theme : manager.getCurrentTheme(context);
    }

    private void draw(KeyboardTheme theme) {
        this.theme = theme;
        ImageView background = findViewById(R.id.keyboardBackgroundIV);
        // A layout without this child simply skips that part of the drawing.
        if (background != null) {
            background.setImageDrawable(theme.getThemeDrawable("keyboardBackground"));
        }
        View stripe = findViewById(R.id.stripeView);
        if (stripe != null) {
            stripe.setBackground(theme.getThemeDrawable("suggestionStripBackground"));
            int color = theme.getThemeColor("colorSuggested");
            // A color of 0 counts as unset and is replaced by the app's default suggestion color.
            if (color == 0) {
                color = ContextCompat.getColor(getContext(), R.color.SuggestionStripView_colorSuggested);
            }
            for (int id : new int[]{R.id.moreOptionIV, R.id.stickerIV}) {
                ImageView icon = findViewById(id);
                // LightingColorFilter(color, 0) multiplies each channel by the color's channel and
                // adds nothing. White icon pixels take the color exactly, and darker pixels become
                // darker shades of it.
                if (icon != null) icon.setColorFilter(new LightingColorFilter(color, 0));
            }
        }
        KeyboardView keyboardView = getKeyboardView();
        if (keyboardView == null) {
            return;
        }
        if (getWidth() == 0) {
            // The keys are laid out to the measured width.
            post(() -> drawKeys(keyboardView, theme));
        } else {
            drawKeys(keyboardView, theme);
        }
    }

    private void drawKeys(KeyboardView keyboardView, KeyboardTheme theme) {
        int standardWidth = getResources().getDimensionPixelSize(R.dimen.keyboardWidth);
        int standardHeight = getResources().getDimensionPixelSize(R.dimen.keyboardHeight);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // When the view is not yet laid out, or the padding leaves no room, the standard keyboard
        // width is used.
        if (width <= 0) width = standardWidth;
        // Keeps the standard aspect ratio. With a standard size of 360 by 240 and 720 available,
        // the height is 240 * 2 = 480.
        int height = (int) (standardHeight * (width / (float) standardWidth));
        // A new Keyboard is built from R.xml.qwerty at the computed size on each call.
        keyboardView.setKeyboard(new Keyboard(getContext(), R.xml.qwerty, width, height));
        keyboardView.setKeyboardTheme(theme);
    }
}
