/*
 * Sizes itself to the keyboard plus padding, draws each key's background, and hands the label,
 * icon and hints to KeyboardDrawHelper. Touches go to one PointerTracker per pointer id, each
 * created lazily with the current keyboard, listener and drawing proxy. setKeyboard and
 * setKeyboardActionListener push their values into every existing tracker, while setDrawingProxy
 * drops them all so new ones get the proxy. Long press is a runnable posted on a main-thread
 * handler and cancelled by later touches. While a repeatable delete key is held, its events go to
 * KeyRepeatTouchListener and moves are ignored.
 */
package com.bralerix.inputmethod.keyboard.ui.view.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import app.keyrepeat.KeyRepeatTouchListener;

import com.android.inputmethod.latin.KeyboardViewLifeCycle;

import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.Keyboard;
import com.bralerix.inputmethod.keyboard.KeyboardActionListener;
import com.bralerix.inputmethod.keyboard.PointerTracker;
import com.bralerix.inputmethod.keyboard.ui.helper.KeyboardDrawHelper;

/**
 * Draws the keys of a {@link Keyboard} and turns touches into key actions through one
 * {@link PointerTracker} per pointer. A repeatable delete key is repeated by the
 * {@link KeyRepeatTouchListener} while it is held.
 */
public class KeyboardView extends View implements PointerTracker.DrawingProxy {
    private Keyboard mKeyboard;
    private KeyboardActionListener mActionListener = KeyboardActionListener.EMPTY_LISTENER;
    /**
     * Keyed by pointer id. Entries outlive a gesture and are reused the next time that id appears.
     */
    private final SparseArray<PointerTracker> mPointerTrackers = new SparseArray<>();
    private final KeyRepeatTouchListener mKeyRepeatTouchListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final KeyboardDrawHelper mDrawHelper = new KeyboardDrawHelper();
    private final Rect mRect = new Rect();
    private int mKbTextColor = Color.WHITE;
    private int mKeyColor = 0xFF3A3A3A;
    private int mPressedKeyColor = 0xFF5A5A5A;
    /**
     * Set from the down on a repeatable delete until its up or a cancel. While set, moves are
     * ignored for every pointer.
     */
    private boolean mRepeating;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The tracker whose down scheduled mLongPressRunnable. It is cleared on that tracker's up or
     * on a cancel.
     */
    private PointerTracker mLongPressTracker;
    /**
     * Runs after the settings' long-press timeout unless cancelled. A key with a popup hint is
     * posted with its tracker as an EventMsg over EventBus. Any other key asks the tracker to
     * handle the long press, and the key is redrawn if it did.
     */
    private final Runnable mLongPressRunnable = () -> {
        if (mLongPressTracker != null && mLongPressTracker.getKey() != null
                && mLongPressTracker.getKey().hasPopupHint()) {
            // The more-keys panel opens through the preview presenter.
            org.greenrobot.eventbus.EventBus.getDefault().post(
                    new com.bralerix.inputmethod.keyboard.ui.util.app.EventMsg(9, mLongPressTracker));
        } else if (mLongPressTracker != null && mLongPressTracker.onLongPressed()) {
            invalidateKey(mLongPressTracker.getKey());
        }
    };

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mKeyRepeatTouchListener = new KeyRepeatTouchListener(context);
        // The draw helper reads the current theme, which a screen showing keys before the service ran has not loaded yet.
        com.bralerix.keyboardtheme.ThemeManager.getInstance().getCurrentTheme(context);
        mDrawHelper.init(this, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setBackgroundColor(0xFF202020);
    }

    public void setKeyboard(Keyboard keyboard) {
        // Text sizes scale with the most common key height, truncated to int. With 100 px keys,
        // letters are 40, labels 30, preview text 60 and hints 20.
        mKeyboard = keyboard;
        if (keyboard != null) {
            int keyHeight = keyboard.mMostCommonKeyHeight;
            mKeyParams.mLetterSize = (int) (keyHeight * 0.4f);
            mKeyParams.mLabelSize = (int) (keyHeight * 0.3f);
            mKeyParams.mPreviewTextSize = (int) (keyHeight * 0.6f);
            mKeyParams.mHintLetterSize = (int) (keyHeight * 0.2f);
        }
        // Existing trackers get the new keyboard here; trackers created later get it in
        // getPointerTracker.
        for (int i = 0; i < mPointerTrackers.size(); i++) {
            mPointerTrackers.valueAt(i).setKeyboard(keyboard);
        }
        // Layout is requested because onMeasure takes the size from the keyboard.
        requestLayout();
        invalidate();
    }

    public Keyboard getKeyboard() {
        return mKeyboard;
    }

    public void setKeyboardActionListener(KeyboardActionListener listener) {
        // Null falls back to the empty listener, so neither the trackers nor the repeat listener
        // is given null.
        mActionListener = listener != null ? listener : KeyboardActionListener.EMPTY_LISTENER;
        mKeyRepeatTouchListener.listener = mActionListener;
        for (int i = 0; i < mPointerTrackers.size(); i++) {
            mPointerTrackers.valueAt(i).setListener(mActionListener);
        }
    }

    public KeyboardActionListener getActionListener() {
        return mActionListener;
    }

    private final com.bralerix.inputmethod.keyboard.internal.KeyDrawParams mKeyParams =
            new com.bralerix.inputmethod.keyboard.internal.KeyDrawParams();
    private PointerTracker.DrawingProxy mDrawingProxy = this;

    public com.bralerix.inputmethod.keyboard.internal.KeyDrawParams getKeyParams() {
        return mKeyParams;
    }

    /** Previews, animations and the more-keys panel of the trackers are drawn by the proxy. */
    public void setDrawingProxy(PointerTracker.DrawingProxy proxy) {
        mDrawingProxy = proxy != null ? proxy : this;
        // Each tracker keeps the proxy it was built with, so all are dropped, and the next touch
        // builds new ones with this proxy.
        mPointerTrackers.clear();
    }

    public PointerTracker getPointerTracker(int pointerId) {
        PointerTracker tracker = mPointerTrackers.get(pointerId);
        if (tracker == null) {
            // Built on the first touch of this pointer id with the current keyboard, listener and
            // proxy.
            tracker = new PointerTracker(pointerId, mDrawingProxy);
            tracker.setKeyboard(mKeyboard);
            tracker.setListener(mActionListener);
            mPointerTrackers.put(pointerId, tracker);
        }
        return tracker;
    }

    public SparseArray<PointerTracker> getPointerTracker() {
        return mPointerTrackers;
    }

    private com.bralerix.keyboardtheme.KeyboardTheme mTheme;
    private Drawable mKeyBackground;
    private android.content.res.ColorStateList mKeyTextColors;

    /**
     * Draws with the theme: its keyboard background behind the keys, its key background (the
     * theme's per-key one first) and its key text colors for each key state.
     */
    public void setKeyboardTheme(com.bralerix.keyboardtheme.KeyboardTheme theme) {
        mTheme = theme;
        // A null theme or missing entry leaves these fields null. The view background and
        // mKbTextColor keep their earlier values, because they are set only when an entry exists.
        mKeyBackground = theme == null ? null : theme.getThemeDrawable("keyBackground");
        mKeyTextColors = theme == null ? null : theme.getThemeColorStateList("keyTextColor");
        Drawable background = theme == null ? null : theme.getThemeDrawable("keyboardBackground");
        if (background != null) {
            setBackground(background);
        }
        if (mKeyTextColors != null) {
            // The list's default color becomes the fallback for any state the list does not match.
            mKbTextColor = mKeyTextColors.getDefaultColor();
        }
        invalidate();
    }

    public com.bralerix.keyboardtheme.KeyboardTheme getKeyboardTheme() {
        return mTheme;
    }

    /** The text color a key is drawn with now. */
    public int getKeyTextColor(Key key) {
        // The list is matched against the key's current drawable state, such as pressed. Without a
        // theme list, every state gets mKbTextColor.
        return mKeyTextColors != null ? mKeyTextColors.getColorForState(key.getCurrentDrawableState(), mKbTextColor)
                : mKbTextColor;
    }

    public void setKbTextColor(int color) {
        mKbTextColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mKeyboard == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The size comes from the keyboard alone, with the measure specs ignored. With no
        // keyboard, the view measures like a plain View.
        setMeasuredDimension(mKeyboard.getWidth() + getPaddingLeft() + getPaddingRight(),
                mKeyboard.getHeight() + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mKeyboard == null) {
            return;
        }
        // The start time is taken before theme icons are set, so that step falls inside the time
        // handed to onKeyboardViewDraw.
        long start = SystemClock.elapsedRealtime();
        if (mTheme != null) {
            mKeyboard.mIconsSet.setThemeIcons(mTheme, mKeyboard);
        }
        for (Key key : mKeyboard.getKeys()) {
            drawKey(canvas, key);
        }
        KeyboardViewLifeCycle.onKeyboardViewDraw(start);
    }

    private void drawKey(Canvas canvas, Key key) {
        // Keys are placed by their draw position and draw width, shifted by the padding that
        // onMeasure adds around the keyboard.
        int left = getPaddingLeft() + key.getDrawX();
        int top = getPaddingTop() + key.getY();
        mRect.set(left, top, left + key.getDrawWidth(), top + key.getHeight());
        Drawable keyBackground = mTheme == null ? null : mTheme.getKeyBackground(key, mKeyBackground);
        // A key with its own background color always gets a plain rectangle in that color.
        // Otherwise the theme drawable is used, or else a rectangle colored by whether the key is
        // pressed.
        if (keyBackground != null && key.getBackgroundColor() == 0) {
            keyBackground.setState(key.getCurrentDrawableState());
            keyBackground.setBounds(mRect);
            keyBackground.draw(canvas);
        } else {
            mPaint.setColor(key.getBackgroundColor() != 0 ? key.getBackgroundColor()
                    : key.isPressed() ? mPressedKeyColor : mKeyColor);
            canvas.drawRect(mRect, mPaint);
        }
        String label = key.getLabel();
        // Single-character labels are upper-cased only for this draw while the keyboard is
        // shifted; the original label is restored after drawing.
        if (label != null && label.length() == 1 && mKeyboard.isShifted()) {
            key.setLabel(label.toUpperCase());
        }
        mKeyParams.mTextColor = getKeyTextColor(key);
        // The mask keeps the text color's RGB and limits its alpha: opaque white 0xFFFFFFFF
        // becomes 0x99FFFFFF.
        mKeyParams.mHintLetterColor = mKeyParams.mTextColor & 0x99FFFFFF;
        // The keyboard's font: the theme's, else the user's, else the default one.
        Typeface font = com.bralerix.modularization.Font.getInstance().getFontType(getContext());
        mKeyParams.mTypeface = font != null ? font : Typeface.DEFAULT;
        // Label (in the applied cool font), icon, space bar, hint and popup mark, in key coordinates.
        canvas.translate(left, top);
        mDrawHelper.drawKey(mKeyboard, key, canvas, mKeyParams, -1);
        // Undoes the translate so the next key is placed from the view's origin.
        canvas.translate(-left, -top);
        key.setLabel(label);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mKeyboard == null) {
            return false;
        }
        final int action = event.getActionMasked();
        // Down and up use only the pointer named by the action index. Moves walk all pointers,
        // because one MOVE event carries them all.
        final int index = event.getActionIndex();
        final int id = event.getPointerId(index);
        // Padding is subtracted so coordinates are keyboard-relative, the inverse of the offset in
        // drawKey.
        final int x = (int) event.getX(index) - getPaddingLeft();
        final int y = (int) event.getY(index) - getPaddingTop();
        final PointerTracker tracker = getPointerTracker(id);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // The last argument is true only when this is the sole finger down.
                tracker.onDownEvent(x, y, event.getPointerCount() == 1);
                Key key = tracker.getKey();
                // Any new down, even from another finger, cancels a pending long press, so only
                // the latest key can fire it.
                mHandler.removeCallbacks(mLongPressRunnable);
                if (key != null && (key.hasHint() || key.hasPopupHint())) {
                    mLongPressTracker = tracker;
                    // After the long-press delay of the settings.
                    com.bralerix.inputmethod.keyboard.service.SettingService settings = com.bralerix.inputmethod.keyboard
                            .service.manager.ServiceManager.getService(com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator.SERVICE_SETTING);
                    mHandler.postDelayed(mLongPressRunnable, settings.getKeyLongpressTimeout());
                }
                if (key != null && key.isDelete() && key.isRepeatable()) {
                    // The repeat listener sends the first delete at once and then repeats it.
                    mRepeating = true;
                    // The repeat listener receives a single-pointer copy of the event, rebuilt
                    // with the action it expects.
                    mKeyRepeatTouchListener.onTouch(this, obtainSingle(event, MotionEvent.ACTION_DOWN));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mRepeating) {
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        PointerTracker moved = getPointerTracker(event.getPointerId(i));
                        Key before = moved.getKey();
                        moved.onMoveEvent((int) event.getX(i) - getPaddingLeft(), (int) event.getY(i) - getPaddingTop());
                        // Moving onto another key cancels the long press; moving within the same
                        // key keeps the timer running.
                        if (moved == mLongPressTracker && moved.getKey() != before) {
                            mHandler.removeCallbacks(mLongPressRunnable);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Releasing the long-press tracker before the delay cancels the runnable, so the
                // touch ends as a normal tap.
                if (tracker == mLongPressTracker) {
                    mHandler.removeCallbacks(mLongPressRunnable);
                    mLongPressTracker = null;
                }
                // An up on the repeating delete key ends the repeat, then tells the tracker true;
                // every other up passes false.
                if (mRepeating && tracker.getKey() != null && tracker.getKey().isDelete()) {
                    mKeyRepeatTouchListener.onTouch(this, obtainSingle(event, MotionEvent.ACTION_UP));
                    mRepeating = false;
                    tracker.onUpEvent(x, y, true);
                } else {
                    tracker.onUpEvent(x, y, false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mHandler.removeCallbacks(mLongPressRunnable);
                mLongPressTracker = null;
                // A cancel resets every tracker, not only the event's pointer, and stops any
                // repeat.
                if (mRepeating) {
                    mKeyRepeatTouchListener.onTouch(this, obtainSingle(event, MotionEvent.ACTION_CANCEL));
                    mRepeating = false;
                }
                for (int i = 0; i < mPointerTrackers.size(); i++) {
                    mPointerTrackers.valueAt(i).onCancelEvent();
                }
                return true;
        }
        return false;
    }

    /**
     * Copies only pointer index 0's coordinates, with the original down and event times and no
     * meta state.
     */
    private static MotionEvent obtainSingle(MotionEvent event, int action) {
        return MotionEvent.obtain(event.getDownTime(), event.getEventTime(), action, event.getX(), event.getY(), 0);
    }

    @Override
    public void invalidateKey(Key key) {
        // Null redraws the whole view.
        if (key == null) {
            invalidate();
            return;
        }
        int left = getPaddingLeft() + key.getX();
        int top = getPaddingTop() + key.getY();
        invalidate(left, top, left + key.getWidth(), top + key.getHeight());
    }

    @Override
    public void showKeyPreview(PointerTracker tracker) {
    }

    @Override
    public void dismissKeyPreview(PointerTracker tracker) {
    }
}
