/*
 * Drives an on-screen keyboard preview for a theme editor. The constructor looks up each key view
 * from the ID groups in KEY_MAP, makes this object the click listener of every one, sizes the key
 * popup and builds the blur, text color, opacity, button effect and sound child holders, which all
 * share one listener. A tap plays a sound chosen by the view's ID and, when an effect item is set,
 * runs a button animation over the tapped view, unless a cancel listener takes the tap instead.
 * show, hide and toggle switch between the preview container and the floating button.
 * showPreviewButtonEffect schedules a demo on the main-thread handler, which reads and writes
 * animatorCounter through the static accessors.
 */
package com.bralerix.tortaren.adapter.holder;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ButtonEffectDemoHandler;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quaberia.diy.theme.res.effect.ButtonEffectItem;
import com.quaberia.diy.theme.utils.DiySoundHelper;
import com.bralerix.inputmethod.keyboard.ui.helper.ButtonEffectHelper;
import com.bralerix.plugin.R;
import com.bralerix.tortaren.TortaRenEvent;
import com.bralerix.utils.app.BitmapUtils;
import com.bralerix.utils.app.DensityUtil;
import com.bralerix.utils.app.DeviceUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class PreviewViewHolder implements View.OnClickListener {

    public ViewGroup container;
    public FloatingActionButton fabKeyboardShow;

    public View keyboardPreview;

    public ImageView background;

    /**
     * textViews holds the 27 views of KEY_MAP entry 1 in order, so textViews[0] is tv1 and
     * textViews[26] is tv27, the same view later stored as popupText.
     */
    public TextView[] textViews;
    public TextView[] labels;
    public TextView space;

    public TextView[] textFunctionKeys;
    public ImageView[] iconFunctionKeys;
    public View[] dividers;

    public View bottom;
    public ViewGroup buttonAnimatorLayout;
    public ImageView gestureLine;

    public View popup;
    public View popupContent;
    public View popupText;

    public View addition;

    /**
     * Bound to the main looper, so its messages run on the UI thread; it is given this holder and
     * reaches its state through the static accessors below.
     */
    private Handler mHandler = new ButtonEffectDemoHandler(this, Looper.getMainLooper(), 11);
    /**
     * Milliseconds between a showPreviewButtonEffect call and the first demo message it sends.
     */
    private static final int SHOW_DELAY = 200;
    /**
     * Set back to 0 by every showPreviewButtonEffect call; otherwise it changes only through
     * setAnimatorCounter.
     */
    private int animatorCounter = 0;
    /**
     * Holds the application context, not the container's, and is used for resources, screen width
     * and dp conversion.
     */
    private Context mContext;

    public View[] keys;
    public View[] functionKeys;
    public View[] leftKeys;
    public View[] rightKeys;
    public View[] bottomKeys;
    /**
     * The constructor reads entries 1 to 11 of this list by position, and each entry's order
     * becomes the order of the matching array field. Some IDs sit in more than one entry
     * (function5 is in entries 3, 7 and 11), so one view can appear in several arrays; each time
     * it gets the same listener again.
     */
    private static final List<Integer[]> KEY_MAP = new ArrayList<>();

    static {
        KEY_MAP.add(new Integer[]{R.id.icon1});

        // Entry 1: the text key views tv1 to tv27, read into textViews.
        KEY_MAP.add(new Integer[]{
                R.id.tv1,
                R.id.tv2,
                R.id.tv3,
                R.id.tv4,
                R.id.tv5,
                R.id.tv6,
                R.id.tv7,
                R.id.tv8,
                R.id.tv9,
                R.id.tv10,
                R.id.tv11,
                R.id.tv12,
                R.id.tv13,
                R.id.tv14,
                R.id.tv15,
                R.id.tv16,
                R.id.tv17,
                R.id.tv18,
                R.id.tv19,
                R.id.tv20,
                R.id.tv21,
                R.id.tv22,
                R.id.tv23,
                R.id.tv24,
                R.id.tv25,
                R.id.tv26,
                R.id.tv27
        });

        // Entry 2: tag1 to tag10, read into labels.
        KEY_MAP.add(new Integer[]{
                R.id.tag1,
                R.id.tag2,
                R.id.tag3,
                R.id.tag4,
                R.id.tag5,
                R.id.tag6,
                R.id.tag7,
                R.id.tag8,
                R.id.tag9,
                R.id.tag10
        });

        // Entry 3: the single view read into space.
        KEY_MAP.add(new Integer[]{R.id.function5});

        // Entry 4: the text function keys read into textFunctionKeys.
        KEY_MAP.add(new Integer[]{
                R.id.function3,
                R.id.function4,
                R.id.function6
        });

        // Entry 5: the two dividers.
        KEY_MAP.add(new Integer[]{R.id.divider_1, R.id.divider_2});

        // Entry 6: the six icon views read into iconFunctionKeys, in this order and not numeric
        // order.
        KEY_MAP.add(new Integer[]{
                R.id.icon1,
                R.id.icon6,
                R.id.icon8,
                R.id.icon9,
                R.id.icon4,
                R.id.icon5,
        });

        // Entry 7: 27 views for keys, made of ten key tag containers, tv11 to tv26 and function5.
        KEY_MAP.add(new Integer[]{
                R.id.key_tag_container1,
                R.id.key_tag_container2,
                R.id.key_tag_container3,
                R.id.key_tag_container4,
                R.id.key_tag_container5,
                R.id.key_tag_container6,
                R.id.key_tag_container7,
                R.id.key_tag_container8,
                R.id.key_tag_container9,
                R.id.key_tag_container10,
                R.id.tv11,
                R.id.tv12,
                R.id.tv13,
                R.id.tv14,
                R.id.tv15,
                R.id.tv16,
                R.id.tv17,
                R.id.tv18,
                R.id.tv19,
                R.id.tv20,
                R.id.tv21,
                R.id.tv22,
                R.id.tv23,
                R.id.tv24,
                R.id.tv25,
                R.id.tv26,
                R.id.function5,
        });

        // Entry 8: seven views read into functionKeys.
        KEY_MAP.add(new Integer[]{
                R.id.icon_container4,
                R.id.icon_container5,
                R.id.function3,
                R.id.icon_container6,
                R.id.function4,
                R.id.function6,
                R.id.icon_container8,
        });

        // Entry 9: four views read into leftKeys.
        KEY_MAP.add(new Integer[]{
                R.id.key_tag_container1,
                R.id.tv11,
                R.id.icon_container4,
                R.id.function3,
        });

        // Entry 10: four views read into rightKeys.
        KEY_MAP.add(new Integer[]{
                R.id.key_tag_container10,
                R.id.tv19,
                R.id.icon_container5,
                R.id.icon_container8,
        });

        // Entry 11: six views read into bottomKeys.
        KEY_MAP.add(new Integer[]{
                R.id.function3,
                R.id.icon_container6,
                R.id.function4,
                R.id.function5,
                R.id.function6,
                R.id.icon_container8,
        });
    }

    public ImageView ivAutoRes;
    public ImageView ivHideKeyboard;

    public View.OnClickListener cancelClickListener;

    public BlurSeekBarViewHolder blurSeekbarViewHolder;
    public TextColorSeekBarViewHolder textColorSeekBarViewHolder;
    public OpacitySeekBarViewHolder opacitySeekBarViewHolder;
    public ButtonEffectPreviewHolder buttonEffectPreviewHolder;
    public SoundPreviewHolder soundPreviewHolder;

    private ButtonEffectItem mButtonEffectItem;
    private Application mApp;

    /**
     * The container must hold every ID listed in KEY_MAP entries 1 to 11; if one is missing,
     * findViewById returns null and the following setOnClickListener throws a
     * NullPointerException. The same listener is passed to all five child holders.
     */
    public PreviewViewHolder(ViewGroup container, FloatingActionButton fab, ChildViewSeekBarListener listener, View.OnClickListener cancelClickListener) {

        mContext = container.getContext().getApplicationContext();
        mApp = (Application) mContext.getApplicationContext();
        this.cancelClickListener = cancelClickListener;
        this.fabKeyboardShow = fab;
        this.container = container;

        // text
        int length = KEY_MAP.get(1).length;
        textViews = new TextView[length];
        for (int i = 0; i < length; i++) {
            textViews[i] = container.findViewById(KEY_MAP.get(1)[i]);
            textViews[i].setOnClickListener(this);
        }

        // labels
        length = KEY_MAP.get(2).length;
        labels = new TextView[length];
        for (int i = 0; i < length; i++) {
            labels[i] = container.findViewById(KEY_MAP.get(2)[i]);
            labels[i].setOnClickListener(this);
        }

        // space
        space = container.findViewById(KEY_MAP.get(3)[0]);
        space.setOnClickListener(this);

        // function text
        length = KEY_MAP.get(4).length;
        textFunctionKeys = new TextView[length];
        for (int i = 0; i < length; i++) {
            textFunctionKeys[i] = container.findViewById(KEY_MAP.get(4)[i]);
            textFunctionKeys[i].setOnClickListener(this);
        }

        // function icon
        length = KEY_MAP.get(6).length;
        iconFunctionKeys = new ImageView[length];
        for (int i = 0; i < length; i++) {
            iconFunctionKeys[i] = container.findViewById(KEY_MAP.get(6)[i]);
            iconFunctionKeys[i].setOnClickListener(this);
        }

        // dividers
        length = KEY_MAP.get(5).length;
        dividers = new View[length];
        for (int i = 0; i < length; i++) {
            dividers[i] = container.findViewById(KEY_MAP.get(5)[i]);
            dividers[i].setOnClickListener(this);
        }

        length = KEY_MAP.get(7).length;
        keys = new View[length];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = container.findViewById(KEY_MAP.get(7)[i]);
            keys[i].setOnClickListener(this);
        }

        length = KEY_MAP.get(8).length;
        functionKeys = new View[length];
        for (int i = 0; i < functionKeys.length; i++) {
            functionKeys[i] = container.findViewById(KEY_MAP.get(8)[i]);
            functionKeys[i].setOnClickListener(this);
        }

        length = KEY_MAP.get(9).length;
        leftKeys = new View[length];
        for (int i = 0; i < leftKeys.length; i++) {
            leftKeys[i] = container.findViewById(KEY_MAP.get(9)[i]);
            leftKeys[i].setOnClickListener(this);
        }

        length = KEY_MAP.get(10).length;
        rightKeys = new View[length];
        for (int i = 0; i < rightKeys.length; i++) {
            rightKeys[i] = container.findViewById(KEY_MAP.get(10)[i]);
            rightKeys[i].setOnClickListener(this);
        }

        length = KEY_MAP.get(11).length;
        bottomKeys = new View[length];
        for (int i = 0; i < bottomKeys.length; i++) {
            bottomKeys[i] = container.findViewById(KEY_MAP.get(11)[i]);
            bottomKeys[i].setOnClickListener(this);
        }

        keyboardPreview = container.findViewById(R.id.view_theme_preview);
        bottom = container.findViewById(R.id.layout_function);

        gestureLine = container.findViewById(R.id.gesture_line);

        popup = container.findViewById(R.id.popup);
        popupContent = container.findViewById(R.id.popup_content);
        popupText = container.findViewById(R.id.tv27);

        addition = container.findViewById(R.id.addition);

        background = container.findViewById(R.id.background);
        buttonAnimatorLayout = container.findViewById(R.id.layout_button_animator);

        // The addition view starts hidden, and onThemeSaved hides it again.
        addition.setVisibility(View.GONE);

        // Must come after the popup, popupContent and popupText lookups above, because the method
        // reads their layout params; true selects the flat content height.
        setPopupLayoutParams(true);

        initChildViewHolder(container, listener);
    }

    // accessors used by the animator handler
    public static int getAnimatorCounter(PreviewViewHolder holder) {
        return holder.animatorCounter;
    }

    public static ButtonEffectItem getButtonEffectItem(PreviewViewHolder holder) {
        return holder.mButtonEffectItem;
    }

    public static Handler getHandler(PreviewViewHolder holder) {
        return holder.mHandler;
    }

    public static void setAnimatorCounter(PreviewViewHolder holder, int animatorCounter) {
        holder.animatorCounter = animatorCounter;
    }

    private void initChildViewHolder(ViewGroup container, ChildViewSeekBarListener listener) {
        View blurRoot = container.findViewById(R.id.layout_blur);
        blurSeekbarViewHolder = new BlurSeekBarViewHolder(blurRoot, listener);

        View colorRoot = container.findViewById(R.id.layout_text_color);
        textColorSeekBarViewHolder = new TextColorSeekBarViewHolder(colorRoot, listener);

        View opacityRoot = container.findViewById(R.id.layout_opacity);
        opacitySeekBarViewHolder = new OpacitySeekBarViewHolder(opacityRoot, listener);

        View effectRoot = container.findViewById(R.id.layout_button_effect);
        buttonEffectPreviewHolder = new ButtonEffectPreviewHolder(effectRoot, listener);

        View soundRoot = container.findViewById(R.id.layout_sound);
        soundPreviewHolder = new SoundPreviewHolder(soundRoot, listener);
    }

    /**
     * Changes no visibility itself: it drops every pending demo message and destroys the shared
     * DiySoundHelper instance. toggle calls it after hiding the container.
     */
    public void hide() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        DiySoundHelper.getInstance().destroy();
    }

    @Override
    public void onClick(View v) {
        // A non-null cancelClickListener takes every tap, so no sound plays and no animation runs
        // while it is set.
        if (cancelClickListener != null) {
            cancelClickListener.onClick(v);
            return;
        }
        DiySoundHelper.getInstance().playSound(v.getId());

        // The effect file is decoded on the UI thread on every tap. A missing file throws
        // FileNotFoundException, which is caught, and no animation runs; an empty path skips the
        // animation as well.
        if (mButtonEffectItem != null) {
            try {
                String currentImagePath = mButtonEffectItem.getCurrentImagePath();
                if (!TextUtils.isEmpty(currentImagePath)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(currentImagePath));
                    ButtonEffectHelper.handleKeyButtonAnim(buttonAnimatorLayout, mButtonEffectItem.getType(), bitmap, v);
                }
            } catch (FileNotFoundException ignored) {
                // ignored
            }
        }
    }

    public void onThemeSaved() {
        addition.setVisibility(View.GONE);
    }

    public void setBackground(Bitmap bitmap) {
        background.setImageBitmap(bitmap);
    }

    /**
     * Stores the item without showing the preview or scheduling a demo, unlike
     * showPreviewButtonEffect.
     */
    public void setCurrentButtonEffect(ButtonEffectItem item) {
        mButtonEffectItem = item;
    }

    /**
     * Decodes the drawable resource as a bitmap, tints it with the given color and shows the
     * result on the gesture line.
     */
    public void setGestureLineColor(@ColorInt int color, @DrawableRes int resid) {
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resid);
        gestureLine.setImageBitmap(BitmapUtils.setBitmapColor(bitmap, color));
    }

    /**
     * Places the popup over one key column. The width is one ninth of the screen minus 16dp on
     * each side, the right margin is that width plus 16dp, and the bottom margin is two key
     * heights plus 10dp.
     */
    public void setPopupLayoutParams(boolean isFlat) {

        int margin16 = DensityUtil.dp2px(mContext, 16);
        // Example at density 3 on a 1080px screen: margin16 is 48, width is (1080 - 96) / 9 = 109
        // after integer division, and paddingRight is 157.
        int width = (DeviceUtils.getScreenWidth(mContext) - (2 * margin16)) / 9;
        int paddingRight = margin16 + width;
        int myContentHeight = mContext.getResources().getDimensionPixelSize(R.dimen.custom_keyboard_key_height);
        int contentHeight = isFlat ?
                (mContext.getResources().getDimensionPixelSize(R.dimen.custom_keyboard_popup_content_height_flat)) :
                (mContext.getResources().getDimensionPixelSize(R.dimen.custom_keyboard_popup_content_height_normal));
        // Example: with a key height of 120px at density 3, the bottom margin is 240 + 30 = 270px.
        int paddingBottom = (myContentHeight * 2) + DensityUtil.dp2px(mContext, 10);

        // These casts require the popup, popupContent and popupText parents to be FrameLayouts;
        // any other parent type throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) popup.getLayoutParams();
        layoutParams.width = width;
        layoutParams.rightMargin = paddingRight;
        layoutParams.bottomMargin = paddingBottom;
        popup.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) popupContent.getLayoutParams();
        layoutParams2.height = contentHeight;
        popupContent.setLayoutParams(layoutParams2);

        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) popupText.getLayoutParams();
        layoutParams3.height = myContentHeight;
        popupText.setLayoutParams(layoutParams3);
    }

    @SuppressLint("RestrictedApi")
    public void show() {
        // Passes the application to TortaRenEvent.keyboardShow before switching visibility, so
        // every show, whether from toggle or showPreviewButtonEffect, reports once.
        TortaRenEvent.keyboardShow((Application) mContext.getApplicationContext());
        fabKeyboardShow.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }

    public void showPreviewButtonEffect(ButtonEffectItem buttonEffectItem) {
        mButtonEffectItem = buttonEffectItem;
        // The item is stored before the check, so a null item or type 0 also clears the effect
        // that onClick uses, and then no demo is scheduled.
        if (mButtonEffectItem == null || mButtonEffectItem.getType() == 0) {
            return;
        }
        if (container.getVisibility() != View.VISIBLE) {
            show();
        }
        // Resets the counter and removes earlier messages, so picking another effect restarts the
        // demo, then sends message 0 after SHOW_DELAY.
        animatorCounter = 0;
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0, SHOW_DELAY);
    }

    @SuppressLint("RestrictedApi")
    public void toggle() {
        // Uses the container's state before the flip: a visible container, which is about to be
        // hidden, brings the floating button back.
        fabKeyboardShow.setVisibility(container.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        container.setVisibility(
                (container.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE)
        );
        // show hides the floating button again and reports the event; hide stops the demo messages
        // and releases the sound helper.
        if (container.getVisibility() == View.VISIBLE) {
            show();
        } else {
            hide();
        }
    }

    /**
     * All five child holders share these callbacks; SoundPreviewHolder calls onPreviewClosed from
     * its hide button.
     */
    public interface ChildViewSeekBarListener {
        //keyBoard
        void onBlurChanged(float blur, boolean save);
        void onOpacityChanged(int progress);

        //keyButton
        void onTextColorChanged(int textColor);

        // page
        void onPreviewClosed();
    }
}
