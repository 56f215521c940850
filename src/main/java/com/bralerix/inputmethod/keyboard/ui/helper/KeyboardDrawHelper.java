/*
 * Draws one keyboard key at a time onto a canvas: its background, its label or theme label
 * drawable, its icon, hint and popup mark, and for the space key the language text, switch arrows,
 * logo, icon and mic, plus optional divider lines between rows. A view calls init once and then
 * calls drawKeyBg and drawKey for each key. drawKey draws label, icon, spacebar, hint and popup in
 * that order and only then records the KeyDrawParams; the paint getters compare params to that
 * record by reference to decide whether to rebuild typeface, shadow and alpha. Key parts use
 * key-local coordinates running from 0 to the key's width and height. Spacebar fades and the emoji
 * easter egg run on ValueAnimators whose listeners are built with this helper, and static
 * accessors expose the alpha, frame index and key fields that the drawing code reads.
 */
package com.bralerix.inputmethod.keyboard.ui.helper;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.room.util.CommonHelpers;

import com.airbnb.lottie.EmojiEggFrameUpdateListener;
import com.android.inputmethod.latin.SubtypeSwitcher;
import com.android.inputmethod.latin.app.utils.TypefaceUtils;
import com.common.util.DrawableExtKt;
import com.explorestack.iab.utils.SpaceLabelFadeEndListener;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.effect.EmojiEggAnimEndListener;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.Keyboard;
import com.bralerix.inputmethod.keyboard.emoji.EmojiKey;
import com.bralerix.inputmethod.keyboard.internal.KeyDrawParams;
import com.bralerix.inputmethod.keyboard.internal.KeyboardState;
import com.bralerix.inputmethod.keyboard.ue.UEFeatureManager;
import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionAnimatorListener;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.modularization.ZalleRio;
import com.bralerix.plugin.R;
import com.bralerix.subtype.SubtypeIME;
import com.bralerix.temp.EmojiEasterEggUtil;
import com.bralerix.utils.app.MiscUtil;

import ga.AlphaUpdateListener;
import ga.AlphaAnimatorListener;

public class KeyboardDrawHelper {
    /**
     * Reference glyph whose measured width and height set the label baseline, the hint offsets and
     * the left-of-centre shift, so layout does not depend on the actual label letters.
     */
    private static final char[] KEY_LABEL_CHAR = {'M'};
    /**
     * Minimum width a centred hint is laid out for, so a narrow hint is placed as if it were at
     * least this glyph wide.
     */
    private static final char[] KEY_HINT_LABEL_CHAR = {'8'};
    /**
     * Drawn by drawPopup at a key's bottom-right to mark keys that carry more keys.
     */
    private static final String POPUP_HINT_CHAR = "…";
    /**
     * The params object passed to the previous drawKey; getKeyPaint, getHintPaint and getPopPaint
     * compare new params to it by reference, not by content, to skip their reset step.
     */
    private KeyDrawParams mParams; // 键盘画笔相关参数
    private final static float LABEL_ICON_MARGIN = 0.05f; // 替换图标与标签之间的间隙

    /**
     * Two fades: the language-word fade rises from alpha 0 to 127 over 500 ms with no delay, and
     * the logo fade falls from 153 to 0 over 500 ms after a 1000 ms delay.
     */
    private final static int LOGO_LANG_ANIM_ALPHA_TRANSITION_START_DELAY = 0;
    private final static int LOGO_LANG_ANIM_START_ALPHA_VALUE = 0;
    private final static int LOGO_LANG_ANIM_END_ALPHA_VALUE = 127;
    private final static int LOGO_LANG_ANIM_ALPHA_TRANSITION_PERIOD = 500;
    private final static int LOGO_KIKA_ANIM_ALPHA_TRANSITION_START_DELAY = 1000;
    private final static int LOGO_KIKA_ANIM_START_ALPHA_VALUE = 153;
    private final static int LOGO_KIKA_ANIM_END_ALPHA_VALUE = 0;
    private final static int LOGO_KIKA_ANIM_ALPHA_TRANSITION_PERIOD = 500;
    private static final float MAX_LABEL_RATIO = 0.9f; // 最大的标签与键位宽度比例
    private Paint mKeyPaint;
    private Paint mHintPaint;
    private Paint mPopPaint;
    private Paint mSpacePaint;
    /**
     * Reused by drawHint so that reading font metrics for each key allocates nothing.
     */
    private Paint.FontMetrics mFontMetrics = new Paint.FontMetrics();
    /**
     * Padding of the current key background, filled by init and setKeyBackground; drawKeyBg grows
     * the background by these insets so it can reach outside the key's area.
     */
    private Rect mKeyRect = new Rect();
    private KeyboardView mKeyboardView;

    /**
     * Theme spacebar text colour, applied as an SRC_ATOP tint to the arrows, logo and mic so only
     * their opaque pixels take the colour.
     */
    private int mSpacebarColor;
    private int mSpaceArrowIconMargin;
    private int mSpaceLogoMargin;
    private int mSpaceLanguagePadding;
    private float mKeyPopPadding;
    private int mKeyLabelHPadding;
    private float mKeyHintHPadding;
    private float mkeyHintVPadding;
    private float mKeyShiftPadding;
    private float mKeyTextShadowRadius;
    private Drawable mSpaceIcon;
    private Drawable mSpaceArrowL;
    private Drawable mSpaceArrowR;
    private Drawable mSpaceMic;
    private Drawable mSpaceKika;
    private Drawable mDeleteBg;
    private Drawable mKeyBg;
    private Key mSpaceKey;
    private Key mEmojiKey;
    /**
     * Selects which easter-egg drawable drawEmojiEasterEgg shows; drawIcon sets it to 1 when a new
     * play starts, and setEmojiEggResIndex lets other classes change it.
     */
    private int mEmojiEggResIndex = 0;
    private ValueAnimator mEmojiEggAnim;
    private ValueAnimator mSpacebarAnim;
    private ValueAnimator mSpacebarLangWordAnim;
    private ValueAnimator mSpacebarKikaLogoAnim;
    /**
     * Current spacebar alpha in 0..255, read by getSpacePaint and the logo drawing and written by
     * both play methods and setSpacebarAlpha.
     */
    private int mSpacebarAlpha = 255;
    /**
     * Picks the logo-only spacebar over the normal language and arrow spacebar in drawSpacebar;
     * playSpaceAnimKikaLogo and the static setter can turn it on, and init turns it off.
     */
    private boolean mShouldSpacebarDrawKikaLogo = false;
    private LedDrawHelper mLedDrawHelper;
    private Paint mLinePaint;

    /**
     * These static accessors take the helper as an argument and expose its private drawing state,
     * so any class that holds a helper, such as the animator listeners constructed below with
     * this, can read or change it.
     */
    public static KeyboardView keyboardViewOf(KeyboardDrawHelper keyboardDrawHelper) {
        return keyboardDrawHelper.mKeyboardView;
    }

    public static Key spaceKeyOf(KeyboardDrawHelper keyboardDrawHelper) {
        return keyboardDrawHelper.mSpaceKey;
    }

    public static int emojiEggResIndexOf(KeyboardDrawHelper keyboardDrawHelper) {
        return keyboardDrawHelper.mEmojiEggResIndex;
    }

    public static Key emojiKeyOf(KeyboardDrawHelper keyboardDrawHelper) {
        return keyboardDrawHelper.mEmojiKey;
    }

    public static void setEmojiEggResIndex(KeyboardDrawHelper keyboardDrawHelper, int index) {
        keyboardDrawHelper.mEmojiEggResIndex = index;
    }

    public static void setSpacebarAlpha(KeyboardDrawHelper keyboardDrawHelper, int alpha) {
        keyboardDrawHelper.mSpacebarAlpha = alpha;
    }

    public static void setShouldSpacebarDrawKikaLogo(KeyboardDrawHelper keyboardDrawHelper, boolean shouldDraw) {
        keyboardDrawHelper.mShouldSpacebarDrawKikaLogo = shouldDraw;
    }

    public static ValueAnimator spacebarLangWordAnimOf(KeyboardDrawHelper keyboardDrawHelper) {
        return keyboardDrawHelper.mSpacebarLangWordAnim;
    }

    /**
     * Leaves fields at their defaults; init must run before any draw call, because the spacebar
     * drawables, paddings and key background are loaded there.
     */
    public KeyboardDrawHelper() {
    }

    /**
     * Scales the paint's current alpha by alpha/255 and keeps its RGB; for example, a paint alpha
     * of 200 with alpha 128 gives 200*128/255 = 100 under integer division.
     */
    private void blendAlpha(Paint paint, int alpha) {
        int color = paint.getColor();
        paint.setARGB(paint.getAlpha() * alpha / 255, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Draws the current egg frame 1.2 times as wide as the icon box and 1.25 times that tall,
     * centred horizontally and bottom-aligned on the box; for nw = nh = 40 this gives w 48, h2 60,
     * dx = x2 - 4 and dy = y2 - 20, so the egg grows upward.
     */
    private void drawEmojiEasterEgg(Canvas canvas, int x2, int y2, int nw, int nh) {
        float scale = 1.2f;
        Drawable drawable = EmojiEasterEggUtil.getDrawableByIndex(mEmojiEggResIndex);
        int w = (int) (nw * scale);
        int h2 = (int) (w * 1.25f);
        int dx = (int) (x2 - (w - nw) / 2.0f);
        int dy = y2 - (h2 - nh);
        draw(drawable, canvas, dx, dy, w, h2);
    }

    private void drawHint(Canvas canvas, Key key, KeyDrawParams params, Drawable drawable) {
        KeyboardTheme theme = ThemeManager.getInstance().getCurrentTheme();
        // A theme can hide the hint of a given key, and returning here skips hint drawing for it
        // entirely.
        if (theme != null && theme.isHideHint(key)) {
            return;
        }
        final String hint = key.getHintLabel();
        final int width = key.getDrawWidth();
        float y2 = key.getHeight() * 0.5f;
        if (hint != null) {
            Paint hintPaint = getHintPaint(key, params);
            // The penetrate transfer mode is set only for this drawText and cleared afterwards,
            // because the same paint is reused for later keys.
            if (mLedDrawHelper != null && mLedDrawHelper.isPenetrateKeyHint()) {
                hintPaint.setXfermode(mLedDrawHelper.getPenetrateXfermode());
            }

            float x2, finalY;
            // Three placements. A hint label starts two 'M' widths right of the label's x, with a
            // baseline that centres an 'M' vertically. A shifted-letter hint is centred near the
            // top-right with its baseline at -top, so the tallest glyph touches the key top. Any
            // other hint is centred at the top-right, using the wider of '8' and the hint text.
            if (key.hasHintLabel()) {
                // getKeyPosX measures with mKeyPaint as last configured, which for a labelled key
                // is this key's state from drawLabel earlier in drawKey.
                float keyPosX = getKeyPosX(key, drawable);
                x2 = keyPosX + 2 * TypefaceUtils.getCharWidth(KEY_LABEL_CHAR, hintPaint);
                finalY = y2 + (TypefaceUtils.getCharHeight(KEY_LABEL_CHAR, hintPaint) / 2f);
            } else if (key.hasShiftedLetterHint()) {
                x2 = width - mKeyShiftPadding - (TypefaceUtils.getCharWidth(KEY_LABEL_CHAR, hintPaint) / 2f);
                hintPaint.getFontMetrics(mFontMetrics);
                finalY = -mFontMetrics.top;
            } else {
                x2 = (width - mKeyHintHPadding)
                        - (Math.max(
                                TypefaceUtils.getCharWidth(KEY_HINT_LABEL_CHAR, hintPaint),
                                TypefaceUtils.getStringWidth(hint, hintPaint)) / 2f);
                finalY = -hintPaint.ascent() - mkeyHintVPadding;
            }
            canvas.drawText(hint, 0, hint.length(), x2, finalY, hintPaint);

            hintPaint.setXfermode(null);
        }
    }

    private void drawIcon(
            Canvas canvas, final Key key, final Drawable keyIcon, int alpha) {
        // Labelled keys are drawn by drawLabel and the space key (code 32) by drawSpacebar, so
        // this returns for both, and also for keys without an icon.
        if (key.getLabel() != null || keyIcon == null || key.getCode() == 32) return;
        final int keyWidth = key.getDrawWidth();
        final int keyHeight = key.getHeight();
        // The icon takes its intrinsic size clamped to the key width; dx follows the key's
        // alignment, using the label padding for left or right alignment, and dy centres the icon
        // vertically.
        final int iw =
                Math.min(keyIcon.getIntrinsicWidth(), keyWidth);
        final int ih =
                Math.min(keyIcon.getIntrinsicHeight(), keyWidth);
        final int dy = (keyHeight - ih) / 2;
        final int dx;

        if (key.isAlignLeft()) {
            dx = mKeyLabelHPadding;
        } else if (key.isAlignRight()) {
            dx = keyWidth - mKeyLabelHPadding - iw;
        } else {
            dx = (keyWidth - iw) / 2;
        }
        final int code = key.getCode();
        // -11 为 Emoji 键
        if (code == -11) {
            // Remembered so that getEmojiKey and emojiKeyOf can return the key whose icon was last
            // drawn here.
            mEmojiKey = key;
            // When the egg should show and no play is active, a new play starts at frame 1 and the
            // egg replaces the icon. While the animator runs, each redraw shows the current frame.
            // In any other case the normal icon is drawn below.
            if (EmojiEasterEggUtil.shouldShowEasterEgg()) {
                if (!EmojiEasterEggUtil.isInPlayTransaction()) {
                    mEmojiEggResIndex = 1;
                    drawEmojiEasterEgg(canvas, dx, dy, iw, ih);
                    playEmojiEggAnim();
                    return;
                } else if (mEmojiEggAnim != null && mEmojiEggAnim.isRunning()) {
                    drawEmojiEasterEgg(canvas, dx, dy, iw, ih);
                    return;
                }
            }
        }

        // A theme label drawable for the key takes precedence over the key's own icon; an alpha of
        // -1 leaves the drawable's alpha unchanged.
        KeyboardTheme theme = ThemeManager.getInstance().getCurrentTheme();
        Drawable keyLabelDrawable = null;
        if (theme != null) {
            keyLabelDrawable = theme.getKeyLabel(key);
        }

        final boolean isPenetrateIcon = mLedDrawHelper != null && mLedDrawHelper.isPenetrateKeyIcon();
        if (keyLabelDrawable != null) {
            if (alpha != -1) {
                keyLabelDrawable.setAlpha(alpha);
            }
            if (isPenetrateIcon) {
                mLedDrawHelper.penetrateDraw(keyLabelDrawable, canvas, dx, dy, iw, ih);
            } else {
                draw(keyLabelDrawable, canvas, dx, dy, iw, ih);
            }
        } else {
            if (alpha != -1) {
                keyIcon.setAlpha(alpha);
            }
            if (isPenetrateIcon) {
                mLedDrawHelper.penetrateDraw(keyIcon, canvas, dx, dy, iw, ih);
            } else {
                draw(keyIcon, canvas, dx, dy, iw, ih);
            }
        }
    }

    /**
     * Translates to (dx, dy), sets bounds at the origin, then translates back, so the drawable
     * lands at (dx, dy) with size dw by dh and the canvas is unchanged for later calls; a recycled
     * drawable gets its bounds but is not drawn.
     */
    private void draw(Drawable d, Canvas canvas, int dx, int dy, int dw, int dh) {
        canvas.translate(dx, dy);
        d.setBounds(0, 0, dw, dh);
        if (!DrawableExtKt.isRecycled(d)) {
            d.draw(canvas);
        }
        canvas.translate(-dx, -dy);
    }

    private void drawLabel(Canvas canvas, final Key key, KeyDrawParams params, final Drawable icon, int alpha) {
        String label = key.getLabel();
        if (TextUtils.isEmpty(label)) return;
        // When ZalleRio is supported and has a style set, a one-character label is replaced by
        // ZalleRio's code for that character; longer labels are kept as they are.
        if (ZalleRio.isSupport() && !TextUtils.isEmpty(ZalleRio.getInstance().getZalleRioStyle())) {
            if (label.length() == 1) {
                label = ZalleRio.getInstance().getZalleRioCode(label.charAt(0), true);
            }
        }

        // Must run before getKeyPosX below, which measures with mKeyPaint.
        final Paint paint = getKeyPaint(key, params);
        final boolean isPenetrateLabel = mLedDrawHelper != null && mLedDrawHelper.isPenetrateKeyLabel();
        final boolean isPenetrateIcon = mLedDrawHelper != null && mLedDrawHelper.isPenetrateKeyIcon();
        if (isPenetrateLabel) {
            paint.setXfermode(mLedDrawHelper.getPenetrateXfermode());

        }

        // Baseline that centres an 'M' vertically in the key, so every label on the keyboard
        // shares one baseline whatever its letters.
        final float centerY = (key.getHeight() * 0.5f)
                + (TypefaceUtils.getCharHeight(KEY_LABEL_CHAR, paint) / 2f);
        KeyboardTheme theme = ThemeManager.getInstance().getCurrentTheme();
        Drawable keyLabelDrawable = null;
        if (theme != null) {
            keyLabelDrawable = theme.getKeyLabel(key);
        }
        float x2 = getKeyPosX(key, icon);
        // 10 为回车键
        if (keyLabelDrawable != null && key.getCode() != 10) {
            // The theme drawable replaces the text on every key except enter (code 10). It is
            // fitted, with its aspect ratio kept, into a box whose width is the key width minus 5%
            // of the draw width.
            final int keyWidth = (int) (key.getWidth() - key.getDrawWidth() * LABEL_ICON_MARGIN);
            final int keyHeight = key.getHeight();
            final int du_w = keyLabelDrawable.getIntrinsicWidth();
            final int du_h = keyLabelDrawable.getIntrinsicHeight();

            float duRatio = du_w / (float) du_h;
            float kRatio = keyWidth / (float) keyHeight;
            final int w;
            final int h2;
            final int dx;
            final int dy;
            // Aspect fit: a drawable wider than the box fills the box width and is centred
            // vertically; otherwise it fills the height and is centred horizontally. Example: a
            // 100 by 50 key gives a 95 by 50 box (ratio 1.9), and a 200 by 50 drawable (ratio 4)
            // becomes 95 by 23, drawn at dx 2 and dy 13.
            if (duRatio > kRatio) {
                w = keyWidth;
                h2 = (du_h * keyWidth) / du_w;
                dx = (int) (key.getDrawWidth() * LABEL_ICON_MARGIN / 2f);
                dy = (keyHeight - h2) / 2;
            } else {
                w = (du_w * keyHeight) / du_h;
                h2 = keyHeight;
                dx = (int) (key.getDrawWidth() * LABEL_ICON_MARGIN / 2f) + (keyWidth - w) / 2;
                dy = 0;
            }

            if (alpha != -1) {
                keyLabelDrawable.setAlpha(alpha);
            }
            if (isPenetrateIcon) {
                mLedDrawHelper.penetrateDraw(keyLabelDrawable, canvas, dx, dy, w, h2);
            } else {
                draw(keyLabelDrawable, canvas, dx, dy, w, h2);
            }
        } else {
            if (isPenetrateLabel) {
                paint.setXfermode(mLedDrawHelper.getPenetrateXfermode());
            }
            // Draw key label.
            if (alpha != -1) {
                // The override alpha applies only to this drawText and the paint's own alpha is
                // restored afterwards, because the paint is reused for later keys.
                int origAlpha = paint.getAlpha();
                paint.setAlpha(alpha);
                canvas.drawText(label, 0, label.length(), x2, centerY, paint);
                paint.setAlpha(origAlpha);
            } else {
                canvas.drawText(label, 0, label.length(), x2, centerY, paint);
            }

            paint.setXfermode(null);
            // Draw key icon.
            if (icon != null) {
                // Icon and label form one group centred on the key, as wide as the label plus the
                // icon plus 5% of the draw width. Example: draw width 100, label 40 and icon 20
                // give a group 65 wide. With the icon on the left, the icon starts at x 17, and
                // the right-aligned label that getKeyPosX places at 82.5 ends the group.
                final float x3 = key.getDrawWidth() * 0.5f;
                int dy = (key.getHeight() - icon.getIntrinsicHeight()) / 2;
                final float totalIconLabelWidth = TypefaceUtils.getLabelWidth(label, paint) + icon.getIntrinsicWidth() + key.getDrawWidth() * LABEL_ICON_MARGIN;
                if (key.hasLabelWithIconLeft()) {
                    // 替换式图标+文字
                    int x4 = (int) (x3 - totalIconLabelWidth / 2f);
                    if (alpha != -1) {
                        icon.setAlpha(alpha);
                    }
                    if (isPenetrateIcon) {
                        mLedDrawHelper.penetrateDraw(icon, canvas, x4, dy, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    } else {
                        draw(icon, canvas, x4, dy, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    }
                } else if (key.hasLabelWithIconRight()) {
                    // With the icon on the right, the icon's right edge meets the group's right
                    // edge, while the left-aligned label starts at the group's left edge.
                    int x4 = (int) (x3 + totalIconLabelWidth / 2f - icon.getIntrinsicWidth());
                    if (alpha != -1) {
                        icon.setAlpha(alpha);
                    }
                    if (isPenetrateIcon) {
                        mLedDrawHelper.penetrateDraw(icon, canvas, x4, dy, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    } else {
                        draw(icon, canvas, x4, dy, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    }
                }
            }
            if (isPenetrateLabel) {
                paint.setXfermode(null);
            }
        }

    }

    private void drawPopup(Canvas canvas, Key key, KeyDrawParams params) {
        // Only keys flagged with a popup hint that also have more keys get the mark, and the space
        // key never does.
        boolean hit = key.hasPopupHint();
        if (hit && key.getMoreKeys() != null && key.getCode() != 32) {
            final int keyWidth = key.getDrawWidth();
            final int keyHeight = key.getHeight();
            Paint paint = getPopPaint(key, params);
            if (mLedDrawHelper != null && mLedDrawHelper.isPenetrateKeyHint()) {
                paint.setXfermode(mLedDrawHelper.getPenetrateXfermode());
            }
            // The ellipsis is centred at the hint padding plus half an 'M' from the right edge,
            // with its baseline mKeyPopPadding above the key's bottom.
            canvas.drawText(
                    POPUP_HINT_CHAR,
                    keyWidth - mKeyHintHPadding - (TypefaceUtils.getCharWidth(KEY_LABEL_CHAR, paint) / 2f),
                    keyHeight - mKeyPopPadding,
                    paint);
            paint.setXfermode(null);
        }
    }

    private void drawSpacebar(Keyboard keyboard, Key key, Canvas canvas) {
        // Every key other than code 32 returns here, which is why drawKey can call this for all
        // keys.
        if (key.getCode() != 32) {
            return;
        }
        if (mShouldSpacebarDrawKikaLogo) {
            drawSpacebarKikaLogo(keyboard, canvas, key);
        } else {
            drawSpacebarNormal(keyboard, key, canvas);
        }
    }

    /**
     * 绘制空格键 Logo
     */
    private void drawSpacebarKika(Canvas canvas, Key key) {
        // The logo is clamped to the key size, centred, and pushed down by mSpaceLogoMargin; a 300
        // by 80 key with a 60 by 40 logo gives dx 120 and dy 20 plus that margin. It is drawn at a
        // fixed alpha of 217, and its tint is removed afterwards so the shared drawable is not
        // left coloured.
        final int keyWidth = key.getWidth();
        final int keyHeight = key.getHeight();

        final int iw = Math.min(mSpaceKika.getIntrinsicWidth(), keyWidth);
        final int ih = Math.min(mSpaceKika.getIntrinsicHeight(), keyHeight);
        final int dx = (keyWidth / 2) - (iw / 2);
        final int dy = ((keyHeight / 2) - (ih / 2)) + mSpaceLogoMargin;

        mSpaceKika.setColorFilter(mSpacebarColor, PorterDuff.Mode.SRC_ATOP);
        mSpaceKika.setAlpha(217);
        final boolean isPenetrateIcon = mLedDrawHelper != null && mLedDrawHelper.isPenetrateKeyIcon();
        if (isPenetrateIcon) {
            mLedDrawHelper.penetrateDraw(mSpaceKika, canvas, dx, dy, iw, ih);
        } else {
            draw(mSpaceKika, canvas, dx, dy, iw, ih);
        }
        mSpaceKika.setColorFilter(null);
    }

    /**
     * 以当前空格键透明度绘制 Logo，并绘制语音输入图标
     */
    private void drawSpacebarKikaLogo(Keyboard keyboard, Canvas canvas, Key key) {
        // Called for its side effect: it creates the space paint if needed and sets that paint's
        // alpha to mSpacebarAlpha; the returned paint is not used here.
        getSpacePaint(keyboard);
        // Recorded so that the play methods can invalidate this key.
        this.mSpaceKey = key;
        final int keyWidth = key.getWidth();
        final int keyHeight = key.getHeight();

        final int iw = Math.min(mSpaceKika.getIntrinsicWidth(), keyWidth);
        final int ih = Math.min(mSpaceKika.getIntrinsicHeight(), keyHeight);
        final int dx = (keyWidth / 2) - (iw / 2);
        final int dy = ((keyHeight / 2) - (ih / 2)) + mSpaceLogoMargin;

        mSpaceKika.setColorFilter(mSpacebarColor, PorterDuff.Mode.SRC_ATOP);
        // Uses mSpacebarAlpha, so each redraw during the fade shows the logo at the current
        // animated alpha, unlike the fixed 217 used in drawSpacebarKika.
        mSpaceKika.setAlpha(mSpacebarAlpha);
        draw(mSpaceKika, canvas, dx, dy, iw, ih);
        mSpaceKika.setColorFilter(null);
        drawSpacebarMic(canvas, key);
    }

    private void drawSpacebarMic(Canvas canvas, Key key) {
        // The mic is drawn only when UEFeatureManager enables voice entry on the space key.
        boolean shouldShowVoice = UEFeatureManager.getInstance().isVoiceEntrySpace();
        if (!shouldShowVoice) {
            return;
        }
        final int keyWidth = key.getWidth();
        final int keyHight = key.getHeight();

        // The mic is clamped to the key size and placed flush in the key's bottom-right corner.
        int iw = Math.min(mSpaceMic.getIntrinsicWidth(), keyWidth);
        int ih = Math.min(mSpaceMic.getIntrinsicHeight(), keyHight);
        int dx = keyWidth - iw;
        int dy = keyHight - ih;

        mSpaceMic.setColorFilter(mSpacebarColor, PorterDuff.Mode.SRC_ATOP);
        final boolean isPenetrateIcon = mLedDrawHelper != null && mLedDrawHelper.isPenetrateKeyIcon();
        if (isPenetrateIcon) {
            mLedDrawHelper.penetrateDraw(mSpaceMic, canvas, dx, dy, iw, ih);
        } else {
            draw(mSpaceMic, canvas, dx, dy, iw, ih);
        }
        mSpaceMic.setColorFilter(null);
    }

    private void drawSpacebarNormal(Keyboard keyboard, Key key, Canvas canvas) {
        // Recorded so that playSpaceAnim and playSpaceAnimKikaLogo can invalidate this key.
        mSpaceKey = key;
        final int keyWidth = key.getWidth();
        final int keyHeight = key.getHeight();
        int langWidth;
        int langAlpha;
        int arrowAlpha;
        // 绘制语言文字
        if (SubtypeSwitcher.getInstance().needsToDisplayLanguage(keyboard.mId.mLocale)) {
            // Reached only when SubtypeSwitcher says this locale's language must be shown;
            // otherwise neither text nor arrows are drawn, only the icon and mic.
            final SubtypeIME subtype = keyboard.mId.mSubtype;
            // The "zz" language shows the logo instead of text, and the logo's clamped width and
            // its fixed alpha of 217 then stand in for the text width and alpha when placing and
            // fading the arrows.
            if ("zz".equalsIgnoreCase(keyboard.mId.mLocale.getLanguage())) {
                drawSpacebarKika(canvas, key);
                langWidth = Math.min(mSpaceKika.getIntrinsicWidth(), keyWidth);
                langAlpha = 217;
            } else {
                final Paint lPaint = getSpacePaint(keyboard);
                // Width left for the language name: the draw width minus two clamped mic widths
                // and both arrow widths. This width is passed to getLanguage along with the paint.
                final int langWidthp = key.getDrawWidth()
                        - Math.min(mSpaceMic.getIntrinsicWidth(), key.getDrawWidth()) * 2
                        - mSpaceArrowL.getIntrinsicWidth() // 两端侧预留空间
                        - mSpaceArrowR.getIntrinsicWidth();
                final String languageOnSpacebar =
                        subtype.getLanguage(langWidthp, lPaint);
                // Centres the text box vertically: its bottom sits at keyHeight/2 plus half the
                // text height, and the baseline sits one descent above that. Example: key height
                // 100, ascent -30 and descent 8 give a height of 38, a bottom at 69 and a baseline
                // at 61, so the text spans 31 to 69 around 50.
                final float lPaintArcent = lPaint.descent();
                final float vacantHeight = -lPaint.ascent() + lPaintArcent;
                final float descent = (keyHeight / 2) + (vacantHeight / 2);
                if (mLedDrawHelper != null && mLedDrawHelper.isPenetrateKeyLabel()) {
                    lPaint.setXfermode(mLedDrawHelper.getPenetrateXfermode());
                }
                canvas.drawText(languageOnSpacebar, keyWidth / 2, descent - lPaintArcent, lPaint);
                lPaint.setXfermode(null);
                langWidth = (int) Math.ceil(lPaint.measureText(languageOnSpacebar));
                langAlpha = lPaint.getAlpha();
            }
            int arrowRes;
            KeyboardState keyboardState = UIHelper.getKeyboardState();
            // Arrows appear only with more than one language in an alphabet layout; if UIHelper
            // returns no KeyboardState, no arrows are drawn.
            if (SubtypeSwitcher.getInstance().languageNumber() > 1
                    && keyboardState != null && keyboardState.isAlphabetMode()) {
                int arrowWidth = mSpaceArrowL.getIntrinsicWidth();
                arrowRes = arrowWidth;
                int arrowHeight = mSpaceArrowL.getIntrinsicHeight();
                int arrowYPosition = (keyHeight - arrowHeight) / 2;
                int arrowLMarginStart = mSpaceArrowIconMargin;
                int languagePadding = mSpaceLanguagePadding;
                // When both margins, paddings and arrows do not fit beside the text, the margin
                // shrinks so the arrows hug the text, but never below 0. Example: key 300, text
                // 200, margin 30, padding 6 and arrow 24 give 320, which exceeds 300, so the
                // margin becomes 50 - 6 - 24 = 20.
                if ((arrowLMarginStart + languagePadding + arrowRes) * 2 + langWidth
                        > keyWidth) {
                    arrowLMarginStart = (keyWidth - langWidth) / 2 - languagePadding - arrowRes;
                    if (arrowLMarginStart < 0) {
                        arrowLMarginStart = 0;
                    }
                }
                // The arrows fade with the language text or logo alpha, and the right arrow
                // mirrors the left arrow's margin from the opposite edge.
                arrowAlpha = langAlpha;
                int arrowRMarginStart = arrowLMarginStart;
                mSpaceArrowL.setAlpha(arrowAlpha);
                mSpaceArrowR.setAlpha(arrowAlpha);
                mSpaceArrowL.setColorFilter(mSpacebarColor, PorterDuff.Mode.SRC_ATOP);
                mSpaceArrowR.setColorFilter(mSpacebarColor, PorterDuff.Mode.SRC_ATOP);
                final boolean isPenetrateIcon = mLedDrawHelper != null && mLedDrawHelper.isPenetrateKeyIcon();
                if (isPenetrateIcon) {
                    mLedDrawHelper.penetrateDraw(mSpaceArrowL, canvas, arrowLMarginStart, arrowYPosition,
                            arrowRes, arrowHeight);
                } else {
                    draw(mSpaceArrowL, canvas, arrowLMarginStart, arrowYPosition,
                            arrowRes, arrowHeight);
                }
                int rightArrowX = keyWidth - arrowRMarginStart - arrowRes;
                if (isPenetrateIcon) {
                    mLedDrawHelper.penetrateDraw(mSpaceArrowR, canvas, rightArrowX, arrowYPosition,
                            arrowRes, arrowHeight);
                } else {
                    draw(mSpaceArrowR, canvas, rightArrowX, arrowYPosition,
                            arrowRes, arrowHeight);
                }
                // Tints are removed because these drawables are shared fields reused on later
                // draws.
                mSpaceArrowL.setColorFilter(null);
                mSpaceArrowR.setColorFilter(null);
            }
        }
        // 绘制空格键图标
        Drawable sIcon = getSpaceIcon(keyboard);
        // The space icon, refreshed from the keyboard's code-32 key (sIcon is the same object as
        // mSpaceIcon), is centred horizontally and bottom-aligned, and is drawn after the text.
        if (sIcon != null) {
            final int iw = mSpaceIcon.getIntrinsicWidth();
            final int ih = mSpaceIcon.getIntrinsicHeight();
            final int dx = (keyWidth - iw) / 2;
            final int dy = keyHeight - ih;
            final boolean isPenetrateIcon = mLedDrawHelper != null && mLedDrawHelper.isPenetrateKeyIcon();
            if (isPenetrateIcon) {
                mLedDrawHelper.penetrateDraw(mSpaceIcon, canvas, dx, dy, iw, ih);
            } else {
                draw(mSpaceIcon, canvas, dx, dy, iw, ih);
            }
        }

        // 绘制语音输入
        drawSpacebarMic(canvas, key);
    }

    private Paint getHintPaint(Key key, KeyDrawParams params) {
        // The typeface and the alpha blend are redone only when params differs by reference from
        // mParams, which drawKey updates after all parts are drawn. Text size, colour and
        // alignment are set on every call because they vary per key.
        if (mParams == params && mHintPaint != null) {
            // No need to reset mHintPaint.
        } else {
            if (mHintPaint == null) {
                mHintPaint = new Paint();
                mHintPaint.setAntiAlias(true);
            }
            ThemeManager themeManger = ThemeManager.getInstance();
            // Theme style level 2 takes its bold typeface from MiscUtil; every other level uses
            // the plain bold default.
            if (themeManger.getCurrentThemeStyleLevel() == 2) {
                mHintPaint.setTypeface(MiscUtil.getDefaultFlatTypeface(Typeface.DEFAULT_BOLD));
            } else {
                mHintPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
            this.blendAlpha(mHintPaint, params.mAnimAlpha);
        }
        mHintPaint.setTextSize(key.selectHintTextSize(params));
        mHintPaint.setColor(key.selectHintTextColor(params));
        // A hint that follows a label is drawn from its x (drawHint offsets it from the label
        // start); every other hint is centred on its x.
        if (key.hasHintLabel()) {
            if (mHintPaint.getTextAlign() != Paint.Align.LEFT) {
                mHintPaint.setTextAlign(Paint.Align.LEFT);
            }
        } else if (key.hasHintLabel() == false) {
            if (mHintPaint.getTextAlign() != Paint.Align.CENTER) {
                mHintPaint.setTextAlign(Paint.Align.CENTER);
            }
        }
        return mHintPaint;
    }

    private Paint getKeyPaint(Key key, KeyDrawParams params) {
        // Same reference-based reset as getHintPaint; the reset restores the default typeface and
        // the shadow layer before the per-key settings below.
        if (mParams == params && mKeyPaint != null) {
            // No need to reset mKeyPaint.
        } else {
            if (mKeyPaint == null) {
                mKeyPaint = new Paint();
                mKeyPaint.setAntiAlias(true);
            }
            mKeyPaint.setTypeface(Typeface.DEFAULT);
            mKeyPaint.setShadowLayer(mKeyTextShadowRadius, 0, 0, params.mTextShadowColor);
            this.blendAlpha(mKeyPaint, params.mAnimAlpha);
        }
        mKeyPaint.setTextSize(key.selectTextSize(params));
        mKeyPaint.setColor(key.selectTextColor(params));
        // Matches getKeyPosX: left-aligned keys and labels with an icon on the right draw from x,
        // right-aligned keys and labels with an icon on the left end at x, and all other labels
        // centre on x.
        if (key.isAlignLeft() || key.isAlignLeftOfCenter() || key.hasLabelWithIconRight()) {
            mKeyPaint.setTextAlign(Paint.Align.LEFT);
        } else if (key.isAlignRight() || key.hasLabelWithIconLeft()) {
            mKeyPaint.setTextAlign(Paint.Align.RIGHT);
        } else {
            mKeyPaint.setTextAlign(Paint.Align.CENTER);
        }
        // The key's own typeface is applied only when no ZalleRio style is active; otherwise the
        // default typeface set at reset stays.
        if (!ZalleRio.isSupport() || TextUtils.isEmpty(ZalleRio.getInstance().getZalleRioStyle())) {
            mKeyPaint.setTypeface(key.selectTypeface(params));
        }
        // A disabled key's text colour becomes 0, which is fully transparent, so its label
        // vanishes; an enabled key whose selected colour is 0 gets the shadow layer set again.
        if (key.isEnabled() && mKeyPaint.getColor() == 0) {
            mKeyPaint.setShadowLayer(mKeyTextShadowRadius, 0, 0, params.mTextShadowColor);
        } else if (!key.isEnabled() && mKeyPaint.getColor() != 0) {
            mKeyPaint.setColor(0);
        }
        // Squeezes wide labels into 90% of the draw width and never stretches them: a draw width
        // of 100 and a 120-pixel label give a scale of min(1, 90/120) = 0.75.
        if (key.needsXScale()) {
            mKeyPaint.setTextScaleX(Math.min(1, (key.getDrawWidth() * MAX_LABEL_RATIO) / TypefaceUtils.getLabelWidth(key.getLabel(), mKeyPaint)));
        } else {
            mKeyPaint.setTextScaleX(1);
        }
        // Multi-code keys are squeezed against the draw width minus both label paddings, replacing
        // the scale set above: width 100, padding 10 and a measured width of 100 give 80/100 =
        // 0.8.
        if (key.supportMultiCode()) {
            float maxLableWidth = key.getDrawWidth() - mKeyLabelHPadding * 2;
            float currentLabelWidth = mKeyPaint.measureText(key.getLabel());
            if (currentLabelWidth > maxLableWidth) {
                mKeyPaint.setTextScaleX(maxLableWidth / currentLabelWidth);
            } else {
                mKeyPaint.setTextScaleX(1);
            }
        }
        return mKeyPaint;
    }

    /**
     * 获取 icon 和 label 的 x 坐标
     *
     * @param key 按键
     * @param icon icon
     * @return x 坐标
     */
    private float getKeyPosX(Key key, Drawable icon) {
        // Gives the x used by the label's drawText and by the hint-label offset in drawHint; each
        // case pairs with the text alignment getKeyPaint chose for the same key.
        final int keyWidth = key.getDrawWidth();
        final float centerX = keyWidth * 0.5f;
        float x2 = centerX;
        if (key.isAlignLeft()) {
            x2 = mKeyLabelHPadding;
        } else if (key.isAlignRight()) {
            x2 = keyWidth - mKeyLabelHPadding;
        } else if (key.isAlignLeftOfCenter()) {
            // One 'M' width left of centre, drawn from there on a left-aligned paint.
            x2 = centerX - TypefaceUtils.getCharWidth(KEY_LABEL_CHAR, mKeyPaint);
        } else if (key.hasLabelWithIconLeft() && icon != null) { // 替换式图标+文字
            final float totalIconLabelWidth = TypefaceUtils.getLabelWidth(key.getLabel(), mKeyPaint) + icon.getIntrinsicWidth() + keyWidth * LABEL_ICON_MARGIN;
            x2 = centerX + totalIconLabelWidth / 2f;
        } else if (key.hasLabelWithIconRight() && icon != null) {
            final float totalIconLabelWidth = TypefaceUtils.getLabelWidth(key.getLabel(), mKeyPaint) + icon.getIntrinsicWidth() + keyWidth * LABEL_ICON_MARGIN;
            x2 = centerX - totalIconLabelWidth / 2f;
        }
        return x2;
    }

    /**
     * Built once with a 1 dp stroke; the theme's "flatKeyboardDivider" colour (default 0) is read
     * only at creation.
     */
    private Paint getLinePaint() {
        if (mLinePaint == null) {
            mLinePaint = new Paint();
            mLinePaint.setStrokeWidth(CommonHelpers.dpToPx(1));
            mLinePaint.setStyle(Paint.Style.STROKE);
            int flatKeyboardDivider = ThemeManager.getInstance().getThemeColor("flatKeyboardDivider", 0);
            mLinePaint.setColor(flatKeyboardDivider);
        }
        return mLinePaint;
    }

    private Paint getPopPaint(Key key, KeyDrawParams params) {
        // Same reference-based reset as the other getters; the reset sets typeface, size and
        // centre alignment, and the colour is set per key.
        if (mParams == params && mPopPaint != null) {
            // No need to reset mPopPaint.
        } else {
            if (mPopPaint == null) {
                mPopPaint = new Paint();
                mPopPaint.setAntiAlias(true);
            }
            if (!ZalleRio.isSupport() || TextUtils.isEmpty(ZalleRio.getInstance().getZalleRioStyle())) {
                mPopPaint.setTypeface(params.mTypeface);
            } else {
                mPopPaint.setTypeface(Typeface.DEFAULT);
            }
            mPopPaint.setTextSize(params.mHintLetterSize);
            mPopPaint.setTextAlign(Paint.Align.CENTER);
        }
        mPopPaint.setColor(key.selectHintLabelColor(params));
        return mPopPaint;
    }

    private Drawable getSpaceIcon(Keyboard keyboard) {
        // Looks up the space key by code 32 and refreshes mSpaceIcon at full alpha; if the
        // keyboard has no such key, the previous icon is returned, which may be null.
        Key spaceKey = keyboard.getKey(32);
        if (spaceKey != null) {
            mSpaceIcon = spaceKey.getIcon(keyboard.mIconsSet, 255, null);
        }
        return mSpaceIcon;
    }

    private Paint getSpacePaint(Keyboard keyboard) {
        // The paint is created once per helper; later calls only reset its alpha to
        // mSpacebarAlpha, so its colour and text size stay as computed for the first keyboard
        // passed in.
        if (mSpacePaint != null) {
            mSpacePaint.setAlpha(mSpacebarAlpha);
            return mSpacePaint;
        }
        mSpacePaint = new Paint();
        mSpacePaint.setAntiAlias(true);
        mSpacePaint.setTextAlign(Paint.Align.CENTER);
        if (ZalleRio.isSupport() && !TextUtils.isEmpty(ZalleRio.getInstance().getZalleRioStyle())) {
            mSpacePaint.setTypeface(Typeface.DEFAULT);
        } else {
            mSpacePaint.setTypeface(Typeface.DEFAULT);
        }

        int spaceColor =
                ThemeManager.getInstance().getThemeColor("spacebarTextColor");
        // Text size is a resource fraction of the usual key height minus the vertical gap; for
        // example, 120 - 10 = 110 pixels with a fraction of 0.3 gives 33.
        int keyboardSpaceHeight = keyboard.mMostCommonKeyHeight - keyboard.mVerticalGap;
        float spaceHeightRatio =
                ApplicationHelper.getInstance().getContext().getResources().getFraction(R.fraction.spacebar_text_ratio, 1, 1);
        mSpacePaint.setColor(spaceColor);
        mSpacePaint.setTextSize(keyboardSpaceHeight * spaceHeightRatio);
        return mSpacePaint;
    }

    private void initSpaceAnim(KeyboardView keyboardView) {
        // Built once: it dims the spacebar from 255 to 128 in 200 ms after a 1200 ms delay, and
        // its update and end listeners are constructed with this helper and the view.
        if (mSpacebarAnim != null) {
            return;
        }
        mSpacebarAnim = ValueAnimator.ofInt(255, 128);
        mSpacebarAnim.setDuration(200L);
        mSpacebarAnim.setStartDelay(1200L);
        mSpacebarAnim.addUpdateListener(new AlphaUpdateListener(this, keyboardView, 0));
        mSpacebarAnim.addListener(new AlphaAnimatorListener(this, keyboardView));
    }

    private void initSpaceAnimKikaLogo(final KeyboardView keyboardView, Animator.AnimatorListener cb) {
        // Each animator is built only once, so it keeps the view and callback from the first call;
        // later calls with another view or cb reuse the existing animators.
        if (mSpacebarLangWordAnim == null) {
            mSpacebarLangWordAnim = ValueAnimator.ofInt(LOGO_LANG_ANIM_START_ALPHA_VALUE, LOGO_LANG_ANIM_END_ALPHA_VALUE);
            mSpacebarLangWordAnim
                    .setStartDelay(LOGO_LANG_ANIM_ALPHA_TRANSITION_START_DELAY);
            mSpacebarLangWordAnim.setDuration(LOGO_LANG_ANIM_ALPHA_TRANSITION_PERIOD);
            mSpacebarLangWordAnim.addUpdateListener(new AlphaUpdateListener(this, keyboardView, 1));
            mSpacebarLangWordAnim.addListener(new SpaceLabelFadeEndListener(this, keyboardView, 3));
        }
        if (mSpacebarKikaLogoAnim == null) {
            mSpacebarKikaLogoAnim = ValueAnimator.ofInt(LOGO_KIKA_ANIM_START_ALPHA_VALUE, LOGO_KIKA_ANIM_END_ALPHA_VALUE);
            mSpacebarKikaLogoAnim
                    .setStartDelay(LOGO_KIKA_ANIM_ALPHA_TRANSITION_START_DELAY);
            mSpacebarKikaLogoAnim.setDuration(LOGO_KIKA_ANIM_ALPHA_TRANSITION_PERIOD);
            mSpacebarKikaLogoAnim.addUpdateListener(new AlphaUpdateListener(this, keyboardView, 2));
            mSpacebarKikaLogoAnim.addListener(new FunctionAnimatorListener(this, cb, keyboardView, 2));
        }
    }

    private void playEmojiEggAnim() {
        // Counts frames 1 to 24 over 3600 ms and repeats once, so a play runs two passes, 7200 ms
        // in all. The animator is built once, and every start records a show through
        // saveEasterShowCount.
        if (mEmojiEggAnim == null) {
            mEmojiEggAnim = ValueAnimator.ofInt(1, 24);
            mEmojiEggAnim.setDuration(3600L);
            mEmojiEggAnim.setRepeatCount(1);
            mEmojiEggAnim.addUpdateListener(new EmojiEggFrameUpdateListener(this, 9));
            mEmojiEggAnim.addListener(new EmojiEggAnimEndListener(this, 3));
        }
        mEmojiEggAnim.start();
        EmojiEasterEggUtil.saveEasterShowCount();
    }

    private void updateParams(KeyDrawParams params) {
        // Stores params as the reference the paint getters compare against on the next drawKey.
        if (mParams != params) {
            mParams = params;
        }
    }

    /**
     * Per-key entry point. The parts are drawn in a fixed order so that drawHint measures with the
     * mKeyPaint state drawLabel set, and updateParams runs last so the getters inside this call
     * still compare against the previous params. An alpha of -1 keeps each drawable's own alpha.
     */
    public void drawKey(Keyboard keyboard, Key key, Canvas canvas, KeyDrawParams params, int alpha) {
        Drawable icon = key.getIcon(keyboard.mIconsSet, params.mAnimAlpha, params);
        // Emoji keys lose their label here, so drawLabel skips them and drawIcon, which draws only
        // label-less keys, draws their icon or easter egg.
        if (key instanceof EmojiKey) {
            key.setLabel(null);
        }
        drawLabel(canvas, key, params, icon, alpha);
        drawIcon(canvas, key, icon, alpha);
        drawSpacebar(keyboard, key, canvas);
        drawHint(canvas, key, params, icon);
        drawPopup(canvas, key, params);
        updateParams(params);
    }

    public void drawKeyBg(Key key, Canvas canvas, int alpha) {
        // With a theme, its background for the key is used, and a null result means the key gets
        // no background at all; without a theme, mKeyBg is used.
        KeyboardTheme theme = ThemeManager.getInstance().getCurrentTheme();

        Drawable bg = null;
        if (theme != null) {
            bg = theme.getKeyBackground(key, mKeyBg);
            if (bg == null) {
                return;
            }
        }
        if (bg == null) {
            bg = mKeyBg;
        }
        // At style level 2, mDeleteBg also covers shift keys that show a label and delete keys
        // outside the numeric layout.
        if (ThemeManager.getInstance().getCurrentThemeStyleLevel() == 2
                && mDeleteBg != null
                && (key.isShift() && key.getLabel() != null
                    || (key.isDelete() && !UIHelper.isNumKeyboardLayout()))) {
            bg = mDeleteBg;
        }

        // The background grows by the padding on every side and is drawn at (-left, -top): a draw
        // width of 100 with 4-pixel left and right padding gives a background 108 wide starting at
        // x -4. Bounds are reset only when this size changes.
        int drawableWidth = key.getDrawWidth() + mKeyRect.left + mKeyRect.right;
        int drawableHeight = key.getHeight() + mKeyRect.top + mKeyRect.bottom;
        // The drawable state follows the key's current state, so one shared background shows the
        // correct state for each key it draws.
        bg.setState(key.getCurrentDrawableState());
        Rect bounds = bg.getBounds();
        if (drawableWidth != bounds.right || drawableHeight != bounds.bottom) {
            bg.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        if (alpha != -1) {
            bg.setAlpha(alpha);
        }
        final boolean isPenetrateBg = mLedDrawHelper != null && mLedDrawHelper.isPenetrateKeyBg();
        if (isPenetrateBg) {
            mLedDrawHelper.penetrateDraw(bg, canvas, -mKeyRect.left, -mKeyRect.top, drawableWidth, drawableHeight);
        } else {
            draw(bg, canvas, -mKeyRect.left, -mKeyRect.top, drawableWidth, drawableHeight);
        }
    }

    public void drawLine(Keyboard keyboard, Canvas canvas) {
        ThemeManager themeManager = ThemeManager.getInstance();
        // Divider lines are drawn only at theme style level 2, outside the numeric layout, and
        // when the keyboard has keys.
        if (themeManager.getCurrentThemeStyleLevel() != 2
                || UIHelper.isNumKeyboardLayout() || keyboard == null
                || keyboard.getKeys() == null
                || keyboard.getKeys().length <= 0) {
            return;
        }
        final int keyHeight = keyboard.getKeys()[0].getHeight();
        // Lines sit at multiples of the first key's height, numbering canvas height / key height
        // minus 2, capped at 4. A 600-pixel canvas with 100-pixel keys gives 4 lines at y 100 to
        // 400; a 250-pixel canvas gives 0 and draws none.
        int lineCount = Math.min((canvas.getHeight() / keyHeight) - 2, 4);
        Paint linePaint = getLinePaint();
        for (int i = 1; i <= lineCount; i++) {
            canvas.drawLine(0, i * keyHeight, canvas.getWidth(), i * keyHeight, linePaint);
        }
    }

    /**
     * 释放资源
     */
    public void freeResource() {
        // Only the egg animator is cancelled and dropped, and playEmojiEggAnim rebuilds it on the
        // next play; the spacebar animators are kept.
        if (mEmojiEggAnim != null) {
            mEmojiEggAnim.cancel();
            mEmojiEggAnim = null;
        }
    }

    public Key getEmojiKey() {
        return mEmojiKey;
    }

    /**
     * Must run before any drawing. Reads the paddings and shadow radius by attribute index,
     * defaulting to 0, loads the theme backgrounds, the spacebar drawables and colour, converts
     * the dp margins, and switches logo mode off.
     */
    public void init(KeyboardView keyboardView, AttributeSet attrs) {
        Resources res;
        Context context = keyboardView.getContext();
        mKeyboardView = keyboardView;
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.KeyboardView,
                R.attr.keyboardViewStyle,
                R.style.KeyboardView);
        mKeyLabelHPadding = a.getDimensionPixelOffset(7, 0);
        mKeyHintHPadding = a.getDimension(5, 0);
        mkeyHintVPadding = a.getDimension(6, 0);
        mKeyPopPadding = a.getDimension(8, 0);
        mKeyShiftPadding = a.getDimension(9, 0);
        mKeyTextShadowRadius = a.getFloat(10, 0);

        a.recycle();
        mDeleteBg = ThemeManager.getInstance().getThemeDrawable("flatDeleteKeyBackground");
        mKeyBg = ThemeManager.getInstance().getThemeDrawable("keyBackground");
        // mKeyRect takes the background's padding; without a theme background, it keeps its
        // previous values.
        if (mKeyBg != null) {
            mKeyBg.getPadding(mKeyRect);
        }
        res = context.getResources();
        mSpaceArrowL = res.getDrawable(R.drawable.language_arrow_left);
        mSpaceArrowR = res.getDrawable(R.drawable.language_arrow_right);
        mSpaceMic = res.getDrawable(R.drawable.space_mic);
        mSpaceKika = AppCompatResources.getDrawable(context, R.drawable.ic_space_logo);
        mSpacebarColor =
                ThemeManager.getInstance().getThemeColor("spacebarTextColor");
        mSpaceArrowIconMargin = CommonHelpers.dpToPx(10);
        mSpaceLanguagePadding = CommonHelpers.dpToPx(2);
        mSpaceLogoMargin = CommonHelpers.dpToPx(1);
        mShouldSpacebarDrawKikaLogo = false;
    }

    /**
     * With autoPlay and hideEmoji, any running spacebar fade is cancelled and the dimming restarts
     * from 255; otherwise the alpha jumps straight to 128. In both cases the recorded space key is
     * invalidated so it redraws.
     */
    public void playSpaceAnim(KeyboardView keyboardView, boolean autoPlay, boolean hideEmoji) {
        initSpaceAnim(keyboardView);
        if (autoPlay && hideEmoji) {
            if (mSpacebarAnim.isStarted()) {
                mSpacebarAnim.cancel();
            }
            if (mSpacebarKikaLogoAnim != null && mSpacebarKikaLogoAnim.isStarted()) {
                mSpacebarKikaLogoAnim.cancel();
            }
            if (mSpacebarLangWordAnim != null && mSpacebarLangWordAnim.isStarted()) {
                mSpacebarLangWordAnim.cancel();
            }
            mSpacebarAlpha = 255;
            mSpacebarAnim.start();
        } else {
            mSpacebarAlpha = 128;
        }

        keyboardView.invalidateKey(mSpaceKey);
    }

    /**
     * 播放空格键 Logo 淡出动画
     */
    public void playSpaceAnimKikaLogo(final KeyboardView keyboardView, boolean isCanRead, Animator.AnimatorListener cb) {
        // With isCanRead, running fades are cancelled, logo mode is switched on and the logo fade
        // starts from 153; otherwise only the alpha goes to 128 and logo mode is unchanged. The
        // language-word fade is built here but not started.
        initSpaceAnimKikaLogo(keyboardView, cb);
        if (isCanRead) {
            if (mSpacebarAnim != null && mSpacebarAnim.isStarted()) {
                mSpacebarAnim.cancel();
            }
            if (mSpacebarKikaLogoAnim.isStarted()) {
                mSpacebarKikaLogoAnim.cancel();
            }
            if (mSpacebarLangWordAnim.isStarted()) {
                mSpacebarLangWordAnim.cancel();
            }
            mSpacebarAlpha = LOGO_KIKA_ANIM_START_ALPHA_VALUE;
            mShouldSpacebarDrawKikaLogo = true;
            mSpacebarKikaLogoAnim.start();
        } else {
            mSpacebarAlpha = 128;
        }

        keyboardView.invalidateKey(mSpaceKey);
    }

    public void setKeyBackground(Drawable background) {
        // A null background is ignored, so the previous background and its padding remain in use.
        if (background != null) {
            mKeyBg = background;
            background.getPadding(mKeyRect);
        }
    }

    public void setLedDrawHelper(LedDrawHelper ledDrawHelper) {
        // May be null; every draw path checks for null before calling it.
        mLedDrawHelper = ledDrawHelper;
    }

}
