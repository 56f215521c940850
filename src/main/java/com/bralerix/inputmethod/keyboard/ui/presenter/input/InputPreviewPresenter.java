/*
 * Draws the transient overlays above the key grid: key-press preview bubbles, theme click, key and
 * popup animations, sliding-key and gesture-trail previews, and the more-keys popup panel. Pointer
 * trackers call in through the drawing-proxy and more-keys-controller methods, and bus events on
 * the main thread open or close the panel. Every overlay is a child of one preview container that
 * is attached lazily to the window's content view, so sizes and window coordinates are only valid
 * after the keyboard view has been laid out. Hides run later through a handler, so a new show must
 * cancel the pending hide. bind must run before any other call, and unBind undoes its bus
 * registration and pending messages.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.inputmethod.latin.analysis.PerformanceInfo;
import com.android.inputmethod.latin.app.utils.CollectionUtils;
import com.android.inputmethod.latin.app.utils.CoordinateUtils;
import com.android.inputmethod.latin.app.utils.ResourceUtils;
import com.android.inputmethod.latin.app.utils.ViewLayoutUtils;
import com.nordara.featureconfig.FeatureConfig;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.floatingkbd.FloatKeyboardManager;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.Keyboard;
import com.bralerix.inputmethod.keyboard.MoreKeysKeyboard;
import com.bralerix.inputmethod.keyboard.MoreKeysKeyboardView;
import com.bralerix.inputmethod.keyboard.MoreKeysPanel;
import com.bralerix.inputmethod.keyboard.PointerTracker;
import com.bralerix.inputmethod.keyboard.internal.GestureTrailsPreview;
import com.bralerix.inputmethod.keyboard.internal.KeyDrawParams;
import com.bralerix.inputmethod.keyboard.internal.KeyPreviewDrawParams;
import com.bralerix.inputmethod.keyboard.internal.PreviewPlacerView;
import com.bralerix.inputmethod.keyboard.internal.SlidingKeyInputPreview;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.inputmethod.keyboard.ui.helper.ButtonEffectHelper;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.presenter.base.Presenter;
import com.bralerix.inputmethod.keyboard.ui.util.app.EventMsg;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.keyboardtheme.custom.CustomTheme;
import com.bralerix.modularization.ZalleRio;
import com.bralerix.plugin.R;
import com.bralerix.utils.app.DensityUtil;
import com.bralerix.widget.MeasureSensitiveTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputPreviewPresenter extends Presenter implements PointerTracker.DrawingProxy,
        MoreKeysPanel.Controller {
    /**
     * Message codes for drawingHandler: one delayed hide of click animations and one of key
     * previews, so each kind can be cancelled with removeMessages without touching the other.
     */
    private static final int MSG_DISMISS_CLICK_ANIMATION = 1;
    private static final int MSG_DISMISS_KEY_PREVIEW = 0;
    /**
     * Fallback hide delay in milliseconds, used when no theme animation reported its own duration.
     */
    private static final long PREVIEW_DELAY = 70L;

    /**
     * Built more-keys keyboards cached per Key with weak keys, so an entry can be dropped once its
     * Key is no longer referenced elsewhere.
     */
    private WeakHashMap<Key, Keyboard> mMoreKeysKeyboardCache = CollectionUtils.newWeakHashMap();
    private View mDummyKeyAnimationView;
    private boolean mHasClickAnimation;
    private boolean mHasPopupAnimation;
    /**
     * Selects the first sizing branch in showPreview, which makes a taller bubble that pushes its
     * text into the upper half.
     */
    private boolean mKeyPreviewBGTest = false;
    private boolean mShowMore;
    private boolean mUseNewPop;
    /**
     * Vertical shift in pixels added to every preview's y, read in bind from an attribute that
     * depends on the theme style level.
     */
    private int mKeyPreviewOffset;
    private int mKeyPreviewShadowRight;
    private int mKeyPreviewShadowW;
    private int mPreviewBGShadowWidth;
    private KeyPreviewDrawParams mPreviewParams;
    private KeyboardView mKeyboardView;
    private List<Key> mAnimationKeys;
    /**
     * Previews shown under a popup-animation theme whose animation reported zero duration; a
     * non-forced hidePreviewText hides and empties this list.
     */
    private List<TextView> mPreviewNoAnimationTexts;
    /**
     * Preview views for popup-animation themes, keyed by Key so each key keeps its own animated
     * bubble.
     */
    private Map<Key, TextView> mPreviewAnimationTexts;
    /**
     * Preview views for themes without popup animation, keyed by pointer id so each finger reuses
     * one bubble.
     */
    private Map<Integer, TextView> mPreviewTexts;
    private Map<Key, ImageView> mClickAnimationViews;
    private long mClickAnimationDuration;
    private long mPopupAnimationDuration;
    private MoreKeysPanel mMoreKeysPanel;
    private PreviewPlacerView mPreviewContainer;
    private SlidingKeyInputPreview mSlidingPreview;
    private GestureTrailsPreview mGesturePreview;
    private Drawable mPreviewBG;
    private Drawable mPreviewBGRight;

    /**
     * Built at construction with the looper of the constructing thread, so the delayed hides run
     * on that thread, in order with the show calls that cancel them.
     */
    private Handler drawingHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISMISS_KEY_PREVIEW:
                    hidePreviewText(false);
                    break;
                case MSG_DISMISS_CLICK_ANIMATION:
                    hideClickAnimation();
                    break;
            }
        }
    };

    /**
     * One inflated more-keys container shared by every panel; onCreateMoreKeysPanel swaps its
     * keyboard each time instead of inflating a new view.
     */
    private View mMoreKeysContainer;
    /**
     * Window coordinates of the keyboard view, refreshed by getLocationInWindow in several
     * methods; the click animation reads whatever value was stored last.
     */
    private int[] mOriginCoords;
    private String mThemeName = null;

    /**
     * Needs the AttributeSet of the keyboard view as its argument and reads the MainKeyboardView
     * styleable from it. The sliding and gesture previews and the more-keys layout id are read
     * from the same TypedArray before it is recycled, so new reads must go before recycle.
     * Registering on the event bus lets onMessageEvent receive panel events until unBind
     * unregisters it.
     */
    @Override
    public void bind(Object object) {
        mKeyPreviewShadowW = DensityUtil.dp2px(view.getContext(), 5);
        mKeyPreviewShadowRight = DensityUtil.dp2px(view.getContext(), 4);
        AttributeSet attrs = (AttributeSet) object;
        TypedArray mainKeyboardViewAttr = view.getContext().obtainStyledAttributes(
                attrs,  R.styleable.MainKeyboardView, R.attr.mainKeyboardViewStyle,
                R.style.MainKeyboardView);
        mShowMore = mainKeyboardViewAttr.getBoolean(R.styleable.MainKeyboardView_needShowMore, false);
        // Style level 2 themes take their preview offset from a separate attribute; showPreview
        // and getKeyPreviewText also switch layout on this level.
        if (ThemeManager.getInstance().getCurrentThemeStyleLevel() != 2) {
            mKeyPreviewOffset = mainKeyboardViewAttr
                    .getDimensionPixelOffset(R.styleable.MainKeyboardView_keyPreviewOffset, 0);
        } else {
            mKeyPreviewOffset = mainKeyboardViewAttr
                    .getDimensionPixelOffset(R.styleable.MainKeyboardView_keyPreviewOffsetC2, 0);
        }
        // The bound view must be a KeyboardView; this cast fails otherwise.
        mKeyboardView = (KeyboardView) view;
        // 初始化参数
        mPreviewParams = new KeyPreviewDrawParams();
        // Fresh collections on every bind, so caches from an earlier bind are not reused.
        mAnimationKeys = new ArrayList<>();
        mPreviewAnimationTexts = new HashMap<>();
        mPreviewNoAnimationTexts = new ArrayList<>();
        mPreviewTexts = new HashMap<>();
        mClickAnimationViews = new HashMap<>();
        // 初始化KeyPreview的背景文件
        mPreviewBG = ThemeManager.getInstance().getThemeDrawable("keyPreviewBG");
        // 设置预览容器
        mPreviewContainer = new PreviewPlacerView(view.getContext(), attrs);
        mSlidingPreview = new SlidingKeyInputPreview(mPreviewContainer, mainKeyboardViewAttr);
        mPreviewContainer.addPreview(mSlidingPreview);
        mGesturePreview = new GestureTrailsPreview(mPreviewContainer, mainKeyboardViewAttr);
        mPreviewContainer.addPreview(mGesturePreview);
        // 获取view相对于父容器的坐标
        mOriginCoords = CoordinateUtils.newInstance();
        // 设置morePopup view
        int mMoreKeysLayoutResId = mainKeyboardViewAttr
                .getResourceId(R.styleable.MainKeyboardView_moreKicsKeyboardLayout, 0);
        // Inflated without a parent; onShowMoreKeysPanel later adds it to the preview container.
        mMoreKeysContainer = LayoutInflater.from(view.getContext())
                .inflate(mMoreKeysLayoutResId, null);
        //设置背景图片
        mMoreKeysContainer.setBackground(ThemeManager.getInstance().getThemeDrawable("android_background"));
        mMoreKeysContainer.setPadding(0,0,0,0);
        mainKeyboardViewAttr.recycle();

        EventBus.getDefault().register(this);
        // Shadow margin added on both sides of the bubble width in the first sizing branch of
        // showPreview.
        mPreviewBGShadowWidth = DensityUtil.dp2px(view.getContext(), 4.5f);
    }

    @Override
    public void dismissBtnAnimation(PointerTracker tracker) {

    }

    /**
     * Only schedules a hide when showClickAnimation recorded an animation for the last press.
     */
    @Override
    public void dismissClickAnimation(PointerTracker tracker) {
        if (!mHasClickAnimation) {
            return;
        }
        Message message = drawingHandler.obtainMessage(MSG_DISMISS_CLICK_ANIMATION);
        // The theme-reported duration wins; zero falls back to 70 ms, and a duration of -1 posts
        // no hide at all.
        long delay = mClickAnimationDuration != 0 ? mClickAnimationDuration : PREVIEW_DELAY;

        if (delay != -1) {
            drawingHandler.sendMessageDelayed(message, delay);
        }
    }

    /**
     * Delay is the popup animation duration when one is running, otherwise 70 ms; for example a
     * reported 300 gives 300, while no animation gives 70. A delay of -1 skips posting, so the
     * preview stays until a forced hide.
     */
    @Override
    public void dismissKeyPreview(PointerTracker tracker) {
        Message message = drawingHandler.obtainMessage(MSG_DISMISS_KEY_PREVIEW);
        long delay = mHasPopupAnimation ? mPopupAnimationDuration : 0L;
        delay = delay != 0 ? delay : PREVIEW_DELAY;

        if (delay != -1) {
            drawingHandler.sendMessageDelayed(message, delay);
        }
    }

    @Override
    public void dismissSlidingKeyInputPreview() {
        mSlidingPreview.dismissSlidingKeyInputPreview();
    }

    public GestureTrailsPreview getGesturePreview() {
        return mGesturePreview;
    }

    public SlidingKeyInputPreview getSlidingPreview() {
        return mSlidingPreview;
    }

    /**
     * Static accessor to the bound keyboard view for code holding only the presenter.
     */
    public static KeyboardView getKeyboardView(InputPreviewPresenter presenter) {
        return presenter.mKeyboardView;
    }

    /**
     * Hides every overlay kind and then removes the animated bubbles and click views from the
     * container and forgets them, so the next show builds new views. Per-pointer preview views in
     * mPreviewTexts are only hidden, and stay attached for reuse.
     */
    @Override
    public void hideAllAnimations() {
        hideClickAnimation();
        hideKeyAnimation();
        hidePreviewText(true);
        // Views are removed before the maps are cleared, because clearing first would lose the
        // references needed to detach them.
        for (TextView textView : mPreviewAnimationTexts.values()) {
            mPreviewContainer.removeView(textView);
        }
        for (ImageView imageView : mClickAnimationViews.values()) {
            mPreviewContainer.removeView(imageView);
        }
        mAnimationKeys.clear();
        mPreviewAnimationTexts.clear();
        mPreviewNoAnimationTexts.clear();
        mClickAnimationViews.clear();
    }

    /**
     * Under a popup-animation theme a non-forced hide touches only the queued no-duration bubbles,
     * leaving animated ones to the theme; a forced hide runs the theme's hide on every animated
     * bubble. Without popup animation every per-pointer bubble is made invisible, whatever force
     * is.
     */
    @Override
    public void hidePreviewText(boolean force) {
        KeyboardTheme theme = ThemeManager.getInstance().getCurrentTheme();
        if (theme != null && theme.hasPopupAnimation()) {
            if (!force) { // 正常队列中的hide
                for (TextView textView : mPreviewNoAnimationTexts) { // 没有动画的
                    textView.setVisibility(View.INVISIBLE);
                }
                mPreviewNoAnimationTexts.clear();// 移除
            } else {
                for (TextView textView : mPreviewAnimationTexts.values()) { // 遍历所有的keypreview text view
                    theme.hidePopupAnimation(textView);
                    textView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            for (TextView textView : mPreviewTexts.values()) {
                textView.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void invalidateKey(Key key) {
        mKeyboardView.invalidateKey(key);
    }

    /**
     * True only while a panel is held and still reports being shown in a parent.
     */
    public boolean isShowMorePanel() {
        return mMoreKeysPanel != null && mMoreKeysPanel.isShowingInParent();
    }

    /**
     * Asks every live pointer tracker to dismiss its panels; an absent tracker list is skipped.
     */
    @Override
    public void onCancelMoreKeysPanel(MoreKeysPanel panel) {
        SparseArray<PointerTracker> pointers = UIHelper.getPointerTrackers();
        if (pointers != null) {
            for (int i = 0; i < pointers.size(); i++) {
                PointerTracker tracker = pointers.valueAt(i);
                tracker.dismissAllMoreKeysPanels();
            }
        }
    }

    /**
     * A panel other than the current one is detached directly here, because dismissMorePanel only
     * removes the current panel.
     */
    @Override
    public void onDismissMoreKeysPanel(MoreKeysPanel panel) {
        if (panel != null && mMoreKeysPanel != panel) {
            mPreviewContainer.removeView(panel.getContainerView());
        }
        dismissMorePanel();
    }

    /**
     * Runs on the main thread and is ignored while the language UI is showing. Event type 9 opens
     * the panel for the tracker in obj, 10 and 11 show or dismiss the panel in obj, and 7
     * dismisses the current one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg msg) {
        if (!UIHelper.isShowLanguage()) {
            switch (msg.type) {
                case 9:
                    openMorePanel((PointerTracker) msg.obj);
                    break;
                case 10:
                    onShowMoreKeysPanel((MoreKeysPanel) msg.obj);
                    break;
                case 11:
                    onDismissMoreKeysPanel((MoreKeysPanel) msg.obj);
                    break;
                case 7:
                    dismissMorePanel();
                    break;
            }
        }
    }

    /**
     * Attaches the container first so the panel has a parent to join. A view can have only one
     * parent, so a panel still shown elsewhere must be dismissed before addView, or Android's
     * addView throws.
     */
    @Override
    public void onShowMoreKeysPanel(MoreKeysPanel panel) {
        initPreviewContainer();
        if (panel.isShowingInParent()) {
            // Dismiss another {@link MoreKeysPanel} that is currently being shown by a different
            // parent view.
            panel.dismissMoreKeysPanel();
        }
        mPreviewContainer.addView(panel.getContainerView());
        // Stored so isShowMorePanel and dismissMorePanel can find and remove it later.
        mMoreKeysPanel = panel;
    }

    /**
     * Button effects come only from CustomTheme instances; other themes and presses without a key
     * draw nothing.
     */
    @Override
    public void showBtnAnimation(PointerTracker tracker) {
        KeyboardTheme theme = ThemeManager.getInstance().getCurrentTheme();
        if (theme == null || !(theme instanceof CustomTheme)) {
            return;
        }

        Key key = tracker != null ? tracker.getKey() : null;
        if (key != null) {
            CustomTheme customTheme = (CustomTheme) theme;
            ButtonEffectHelper.handleKeyButtonAnim(mPreviewContainer, customTheme.getButtonEffectType(),
                    customTheme.getButtonEffectImage(), mOriginCoords, key);
        }

    }

    /**
     * Clears the previous click animation, then shows a new one centred on the pressed key.
     */
    @Override
    public void showClickAnimation(PointerTracker tracker) {
        KeyboardTheme theme = ThemeManager.getInstance().getCurrentTheme();
        if (theme != null && theme.hasClickAnimation()) {
            theme.hideLastClickAnimation(theme.getClickAnimationTimeout());
            Key key = tracker != null ? tracker.getKey() : null;
            if (key != null) {
                // Reset before asking the theme, so a zero duration leaves dismissClickAnimation
                // with nothing to schedule.
                mHasClickAnimation = false;
                mClickAnimationDuration = 0L;
                ImageView clickImageView = getClickAnimation(key);
                // 展示动画
                int width = key.getDrawWidth();
                int height = key.getHeight();
                // Centre in window coordinates: draw x 200, width 100 and origin x 0 give 250.
                int x = key.getDrawX() + CoordinateUtils.x(mOriginCoords) + width / 2;
                int y = key.getY() + CoordinateUtils.y(mOriginCoords) + height / 2;
                long duration = theme.showClickAnimation(key, clickImageView, x, y, width, height);
                // A nonzero duration cancels the pending click hide so it cannot cut short the new
                // animation.
                if (duration != 0L) {
                    mHasClickAnimation = true;
                    mClickAnimationDuration = duration;
                    drawingHandler.removeMessages(MSG_DISMISS_CLICK_ANIMATION);
                }
            }
        }
    }

    /**
     * Attaches the container before positioning the trail so the trail has somewhere to draw.
     */
    @Override
    public void showGestureTrail(PointerTracker tracker, boolean withKey) {
        initPreviewContainer();
        // 配置不为1时只显示第一个pointer的轨迹
        int gestureCount = FeatureConfig.getInstance().getInt("show_single_gesture", 1);
        if (gestureCount != 1) {
            if (tracker.mPointerId != 0) {
                return;
            }
        }
        mGesturePreview.setPreviewPosition(tracker);
    }

    /**
     * Needs a theme with key animations; otherwise the call does nothing.
     */
    @Override
    public void showKeyAnimation(PointerTracker tracker) {
        KeyboardTheme theme = ThemeManager.getInstance().getCurrentTheme();
        if (theme == null || !theme.hasKeyAnimation()) {
            return;
        }

        theme.hideLastKeyAnimation(theme.getAnimationTimeout());
        Key key = tracker != null ? tracker.getKey() : null;
        if (key != null) {
            // One blank view is created on first use and passed to every key animation.
            if (mDummyKeyAnimationView == null) {
                mDummyKeyAnimationView = new View(view.getContext());
            }
            // Keys are recorded so hideKeyAnimation can ask the theme to hide each of them.
            mAnimationKeys.add(key);
            theme.showKeyAnimation(key, mDummyKeyAnimationView, new HideAnimationTask(this));
        }
    }

    /**
     * Skipped while the language UI is showing; otherwise delegates with zeros, so showPreview
     * takes all geometry from the tracker's key.
     */
    @Override
    public void showKeyPreview(PointerTracker tracker) {
        if (UIHelper.isShowLanguage()) {
            return;
        }

        showPreview(tracker, null, 0, 0, 0, 0, 0);
    }

    /**
     * With a tracker the preview follows its key and the arguments are overwritten; without one it
     * shows labelText at keyX, keyY with the given width, height and text size. Nothing is drawn
     * when the setting is off or no preview background exists, and in that case
     * mPreviewVisibleOffset is still set for openMorePanel. The mPreviewParams values written here
     * size the more-keys keyboard and place the panel later.
     */
    public void showPreview(PointerTracker tracker, String labelText, int keyX, int keyY,
                            int keyboardWidth, int keyHeight, int textSize) {
        // Start time for the duration recorded at the end.
        long time = SystemClock.elapsedRealtime();
        Keyboard keyboard = mKeyboardView.getKeyboard();
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        if (settingService.isKeyPreviewPopOn() && mPreviewBG != null) {
            Key key = null;
            String label = null;
            if (tracker != null) {
                key = tracker.getKey();
                if (key == null) {
                    return;
                }
                label = key.getPreviewLabel();
            } else {
                label = labelText;
            }

            // 展示动画
            KeyboardTheme theme = ThemeManager.getInstance().getCurrentTheme();
            boolean popAnim = false;
            if (theme != null && theme.hasPopupAnimation()) {
                popAnim = true;
                theme.hideLastPopupAnimation(theme.getPopupAnimationTimeout());
            }
            // Without a tracker, pointer id 0 selects the cached bubble.
            int pointerId = tracker != null ? tracker.mPointerId : 0;
            // The bubble comes from the key cache or the pointer cache, decided by popAnim.
            TextView textView = getKeyPreviewText(key, pointerId, popAnim, label, textSize);
            if (key != null) {
                keyboardWidth = key.getDrawWidth();
                keyHeight = key.getHeight();
                keyX = key.getDrawX();
                keyY = key.getY();
            }
            int width = keyboardWidth;
            // 改变Key Preview的大小
            int height;
            int previewX;
            int previewY;
            // Picks between the two sizing branches below.
            if (mKeyPreviewBGTest) {
                // Example with key width 100, height 120, gap 10 and shadow 12: width 130 + 24 =
                // 154, height (10 + 120) * 2 + 18 = 278, and bottom padding 139 lifts the text
                // into the upper half.
                width = (int) (1.3 * keyboardWidth) + mPreviewBGShadowWidth * 2;
                height = (int) ((keyboard.mVerticalGap + keyHeight) * 2 + (keyHeight * 0.15f));
                textView.setPadding(0, 0, 0, height / 2);

                // 根据不同theme修改预览的显示
                if (ThemeManager.getInstance().getCurrentThemeStyleLevel() == 2) {
                    // Level 2 themes use the plain key size for single more-key sizing and the
                    // configured offset for the panel's y.
                    mPreviewParams.mSingleMoreKeyWithPreviewWidth = keyboardWidth;
                    mPreviewParams.mSingleMoreKeyWithPreviewHeight = keyHeight;
                    mPreviewParams.mPreviewVisibleOffset = mKeyPreviewOffset;
                    width = keyboardWidth + mPreviewBGShadowWidth * 2;
                    height = keyHeight * 2;
                } else {
                    mPreviewParams.mSingleMoreKeyWithPreviewWidth = (int) (1.3 * keyboardWidth);
                    mPreviewParams.mSingleMoreKeyWithPreviewHeight = (int) (keyHeight * 1.3 + 0.3 * keyboard.mVerticalGap);
                    mPreviewParams.mPreviewVisibleOffset = -keyboard.mVerticalGap;
                }
                // Coordinates are refreshed here because the view may have moved since the last
                // show.
                view.getLocationInWindow(mOriginCoords);
                // Centres the wider bubble over the key: 154 wide over a 100 wide key at x 300
                // starts at 273.
                int keyPreviewX = keyX - (width - keyboardWidth) / 2;
                previewX = CoordinateUtils.x(mOriginCoords) + keyPreviewX;
                int paddingRight;
                paddingRight = view.getWidth() - width;

                // When the bubble would pass the right edge of the view, a right-edge background
                // is swapped in for the matching theme names.
                if (previewX > CoordinateUtils.x(mOriginCoords) + paddingRight) {
                    Drawable popRightDrawable = null;
                    if ("Material Dark".equals(mThemeName)) {
                        popRightDrawable = view.getResources().
                                getDrawable(R.drawable.keyboard_key_feedback_android_test_a_right);
                    } else if ("Concise".equals(mThemeName)) {
                        popRightDrawable = view.getResources().
                                getDrawable(R.drawable.keyboard_key_feedback_concise_test_a_right);
                    }
                    if (popRightDrawable != null) {
                        textView.setBackground(popRightDrawable);
                    }
                }
                // Bottom of the bubble sits at the bottom of the key, shifted by the configured
                // offset.
                previewY = keyY + keyHeight - height + mKeyPreviewOffset;
                previewY += CoordinateUtils.y(mOriginCoords);
                // Without a key, move the preview up by one key height.
                if (key == null) {
                    previewY -= keyHeight;
                }

            } else {
                // Height kept unscaled so level 2 themes can move the preview back down by one key
                // height.
                int originialHeight = keyHeight;
                // With key height 120 and gap 10, height is (10 + 120) * 1.3 = 169 and the default
                // width is 130.
                height = (int) ((keyboard.mVerticalGap + keyHeight) * 1.3);
                // The height and width of key preview
                int previewHeight = height;
                int previewWidth = (int) (1.3 * keyboardWidth);
                int paddingRight;
                int paddingLeft;

                // 根据不同theme修改预览的显示
                if (ThemeManager.getInstance().getCurrentThemeStyleLevel() == 2) {
                    // For level 2 the bubble is key-wide and two keys tall, and y is later raised
                    // by one key height, so it spans from one key height above the key to the
                    // key's bottom.
                    mPreviewParams.mSingleMoreKeyWithPreviewWidth = keyboardWidth;
                    mPreviewParams.mSingleMoreKeyWithPreviewHeight = keyHeight;
                    mPreviewParams.mPreviewVisibleOffset = mKeyPreviewOffset;
                    previewWidth = keyboardWidth;
                    previewHeight = keyHeight * 2;
                } else {
                    mPreviewParams.mSingleMoreKeyWithPreviewWidth = (int) (1.3 * keyboardWidth);
                    mPreviewParams.mSingleMoreKeyWithPreviewHeight = height - keyboard.mVerticalGap;
                    mPreviewParams.mPreviewVisibleOffset = -keyboard.mVerticalGap;
                }

                if (mUseNewPop) {
                    // Adds a shadow margin on each side, less two pixels.
                    previewWidth = keyboardWidth + mKeyPreviewShadowW * 2 - 2;
                }
                view.getLocationInWindow(mOriginCoords);
                // Clamped to the view: example key x 300, width 100, preview 130, origin 0 and
                // view width 1080 give keyPreviewX 285, left 285 and right limit 950, so previewX
                // is min(950, 285) = 285. A key at x 0 would give -15, raised to 0 by the max.
                int keyPreviewX = keyX - (previewWidth - keyboardWidth) / 2;
                paddingLeft = Math.max(CoordinateUtils.x(mOriginCoords) + keyPreviewX, 0);
                paddingRight = view.getWidth() - previewWidth;
                previewX = Math.min(CoordinateUtils.x(mOriginCoords) + paddingRight, paddingLeft);
                // The bubble's bottom sits at the key's top plus the offset, before the level 2
                // adjustment.
                previewY = keyY - previewHeight + mKeyPreviewOffset;
                previewY += CoordinateUtils.y(mOriginCoords);
                // Without a key, move the preview up by one key height.
                if (key == null) {
                    previewY -= keyHeight;
                }
                if (ThemeManager.getInstance().getCurrentThemeStyleLevel() == 2) {
                    previewY += originialHeight;
                } else {
                    // Other themes grow the height by the text's bottom padding less one vertical
                    // gap.
                    previewHeight += textView.getPaddingBottom() - keyboard.mVerticalGap;
                }
                width = previewWidth;
                height = previewHeight;
            }

            // to avoid left shift flash
            if (mUseNewPop && previewX == 0) {
                // At the left edge the bubble moves left by its shadow width so the shadow is
                // off-screen.
                previewX = -mKeyPreviewShadowW;
            }
            // At the right clamp the right-side background is used and the bubble moves right by
            // the right shadow width.
            if (mUseNewPop && previewX == view.getWidth() - width + CoordinateUtils.x(mOriginCoords)) {
                textView.setBackground(mPreviewBGRight);
                previewX = view.getWidth() - width + CoordinateUtils.x(mOriginCoords) + mKeyPreviewShadowRight;
            }
            // Reset before the theme is asked, so dismissKeyPreview uses 70 ms unless the theme
            // reports a duration.
            mHasPopupAnimation = false;
            mPopupAnimationDuration = 0L;
            // The pending hide is cancelled so this new preview is not hidden early.
            drawingHandler.removeMessages(MSG_DISMISS_KEY_PREVIEW);
            // Only a popup-animation theme gets here; without one the bubble stays in
            // mPreviewTexts and is hidden through that map.
            if (theme != null && popAnim) {
                long duration = theme.showPopupAnimation(key, textView);
                if (duration != 0L) {
                    mHasPopupAnimation = true;
                    mPopupAnimationDuration = duration;
                } else {
                    // Queued so a non-forced hidePreviewText hides it.
                    mPreviewNoAnimationTexts.add(textView);
                }
            }
            // Layout and visibility are applied last, after the theme animation was started on the
            // same view.
            ViewLayoutUtils.placeViewAt(textView, previewX, previewY, width, height);
            textView.setVisibility(View.VISIBLE);
            // Records how long this call took, in milliseconds.
            PerformanceInfo.getInstance().addMatrixData(4, ((int) (SystemClock.elapsedRealtime() - time)));
        } else {
            // Keeps the panel directly above the key row gap when no preview bubble is shown.
            mPreviewParams.mPreviewVisibleOffset = -keyboard.mVerticalGap;
        }
    }

    /**
     * Attaches the container first, then moves the sliding preview to the tracker.
     */
    @Override
    public void showSlidingKeyInputPreview(PointerTracker tracker) {
        initPreviewContainer();
        mSlidingPreview.setPreviewPosition(tracker);
    }

    /**
     * Drops every pending hide so none runs after unbinding, and stops bus delivery.
     */
    @Override
    public void unBind() {
        drawingHandler.removeCallbacksAndMessages(null);// 移除所有的消息
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refreshes the container geometry after the keyboard view moves or resizes. It does nothing
     * before layout (zero width or height) or when none of the placement conditions hold.
     */
    public void updatePreviewContainer() {
        // 窗口加载后再初始化
        int width = view.getWidth();// view的宽
        int height = view.getHeight();// view 的高
        if (width == 0 || height == 0) {
            return;
        }

        // 获取预览框在窗口内的原始坐标
        view.getLocationInWindow(mOriginCoords);
        // 位置在底部 或者在float 或者横屏
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        // Same rule as initPreviewContainer: with a screen 2000 pixels tall, a top edge at 500 or
        // lower qualifies, as do floating mode and landscape.
        if (CoordinateUtils.y(mOriginCoords) >= metrics.heightPixels / 4
                || FloatKeyboardManager.getInstance().isFloatStyle()
                || !ResourceUtils.isScreenOrientationPortrait(ApplicationHelper.getInstance().getContext())) {
            // 设置预览坐标
            mPreviewContainer.setKeyboardViewGeometry(mOriginCoords, width, height);
        }
    }

    /**
     * Attaches the container first, then adds the view at 0, 0; showPreview and the theme place it
     * later.
     */
    private void addKeyPreview(View keyPreview) {
        initPreviewContainer();
        ViewGroup.MarginLayoutParams lp = ViewLayoutUtils.newLayoutParam(mPreviewContainer, 0, 0);
        mPreviewContainer.addView(keyPreview, lp);
    }

    /**
     * Only removes the panel when it is still shown, then forgets it so isShowMorePanel turns
     * false.
     */
    private void dismissMorePanel() {
        if (isShowMorePanel()) {
            View containerView = mMoreKeysPanel.getContainerView();
            mPreviewContainer.removeView(containerView);
            mMoreKeysPanel = null;
        }
    }

    /**
     * One ImageView per Key, created and attached on first use and kept until hideAllAnimations
     * clears the map.
     */
    private ImageView getClickAnimation(Key key) {
        ImageView imageView = mClickAnimationViews.get(key);
        if (imageView == null) {
            imageView = new ImageView(view.getContext());
            addKeyPreview(imageView);
            mClickAnimationViews.put(key, imageView);
        }
        imageView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return imageView;
    }

    private TextView getKeyPreviewText(Key key, int pointerId, boolean hasAnim, String label,
                                       float textSize) {
        // A bubble is reused when found; a new one gets gravity, minimum width, background and
        // text color from the current theme and is cached in the map chosen by hasAnim.
        TextView previewText = null;
        // 有动画的key
        if (hasAnim) {
            // For animated bubbles a null key, meaning a label-only preview, is a valid map key in
            // a HashMap, so all label-only previews share one bubble.
            previewText = mPreviewAnimationTexts.get(key);
        } else { //没有动画的
            previewText = mPreviewTexts.get(pointerId);
        }


        // 初始化预览框
        if (previewText == null) {
            previewText = new MeasureSensitiveTextView(view.getContext());
            // 处理对齐方式
            if (ThemeManager.getInstance().getCurrentThemeStyleLevel() == 2) {
                previewText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);// 顶部水平居中
            } else {
                previewText.setGravity(Gravity.CENTER);
            }
            previewText.setMinWidth(DensityUtil.dp2px(view.getContext(), 32));
            // Every new bubble gets the preview background from bind.
            previewText.setBackground(mPreviewBG);
            previewText.setTextColor(ThemeManager.getInstance().getThemeColor("keyPreviewTextColor"));

            // Attached to the container once, at creation; reused bubbles are only updated.
            addKeyPreview(previewText);
            // 缓存
            if (hasAnim) {
                mPreviewAnimationTexts.put(key, previewText);
            } else {
                mPreviewTexts.put(pointerId, previewText);
            }
        } else {
            // A reused bubble may still carry a right-edge background from showPreview, so the
            // default background is restored.
            Drawable background = previewText.getBackground();
            if (background != mPreviewBG) {
                previewText.setBackground(mPreviewBG);
            }
        }

        // A label shows text and an icon-only key shows its preview icon; with neither, the bubble
        // keeps its last content.
        if (label != null) {
            KeyDrawParams params = mKeyboardView.getKeyParams();
            if (key != null) {
                // The key's own preview size overrides the textSize argument.
                textSize = key.selectPreviewTextSize(params);
                // With a Cool Font style active, use the default typeface.
                if (ZalleRio.isSupport() && !TextUtils.isEmpty(ZalleRio.getInstance().getZalleRioStyle())) {
                    previewText.setTypeface(Typeface.DEFAULT);
                } else {
                    previewText.setTypeface(key.selectPreviewTypeface(params));
                }
            } else if (textSize <= 0) {
                // Label-only previews without a positive size use the keyboard's default preview
                // text size.
                textSize = params.mPreviewTextSize;
            }
            // Clears any icon left from an earlier icon preview on this reused bubble.
            previewText.setCompoundDrawables(null, null, null, null);
            previewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            previewText.setText(label);
        } else if (key != null) {
            // Icon previews place the key icon as the bottom drawable and clear the text.
            Drawable keyIcon = key.
                    getPreviewIcon(mKeyboardView.getKeyboard().mIconsSet);
            previewText.setCompoundDrawables(null, null, null, keyIcon);
            previewText.setText(null);
        }
        previewText.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return previewText;
    }

    /**
     * Asks the theme to hide each cached click view; the views stay attached for reuse.
     */
    private void hideClickAnimation() {
        KeyboardTheme theme = ThemeManager.getInstance().getCurrentTheme();
        if (theme != null && theme.hasClickAnimation()) {
            Collection<ImageView> values = mClickAnimationViews.values();
            Iterator iterator = values.iterator();
            while (iterator.hasNext()) {
                ImageView value = (ImageView) iterator.next();
                theme.hideClickAnimation(value);
            }
        }
    }

    /**
     * Hides the theme animation of each recorded key; the list is emptied only by
     * hideAllAnimations.
     */
    private void hideKeyAnimation() {
        KeyboardTheme theme = ThemeManager.getInstance().getCurrentTheme();
        if (theme != null && theme.hasKeyAnimation()) {
            Iterator iterator = mAnimationKeys.iterator();

            while (iterator.hasNext()) {
                Key key = (Key) iterator.next();
                theme.hideKeyAnimation(key);
            }
        }
    }

    /**
     * 如果还未添加到根部 则添加到根布局的资源内容里
     */
    private void initPreviewContainer() {
        // Only the first successful call attaches; once the container has a parent this does
        // nothing. Before layout the call returns early, and a later call tries again.
        if (mPreviewContainer.getParent() == null) {
            int width = view.getWidth();// view的宽
            int height = view.getHeight();// view 的高
            if (width == 0 || height == 0) {
                return;
            }

            // 获取预览框在窗口内的原始坐标
            view.getLocationInWindow(mOriginCoords);
            // 位置在底部 或者在float 或者横屏
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            if (CoordinateUtils.y(mOriginCoords) >= metrics.heightPixels / 4
                    || FloatKeyboardManager.getInstance().isFloatStyle()
                    || !ResourceUtils.isScreenOrientationPortrait(ApplicationHelper.getInstance().getContext())) {
                // The container is added to the window's content view so previews can draw outside
                // the keyboard view's bounds.
                ViewGroup rootController = (ViewGroup) view.getRootView().findViewById(android.R.id.content);
                // 预览框置于根布局之上
                if (rootController != null) {
                    rootController.addView(mPreviewContainer);
                    // Geometry is passed right after attaching so previews are offset by the
                    // keyboard's window position.
                    mPreviewContainer.setKeyboardViewGeometry(mOriginCoords, width, height);
                }
            }
        }
    }

    /**
     * Returns null when the key has no more keys. The keyboard is built once per key from
     * mPreviewParams and cached, so sizes from the first build are reused even if later previews
     * change those params. The returned view lives inside the shared container, so only one
     * panel's content exists at a time.
     */
    private MoreKeysPanel onCreateMoreKeysPanel(Key mKey, Context mContext) {
        if (mKey.getMoreKeys() == null) {
            return null;
        }

        Keyboard moreKeysKeyboard = mMoreKeysKeyboardCache.get(mKey);
        if (moreKeysKeyboard == null) {
            moreKeysKeyboard = new MoreKeysKeyboard.Builder(mContext, mKey,
                    mKeyboardView, mPreviewParams).build();
            mMoreKeysKeyboardCache.put(mKey, moreKeysKeyboard);
        }

        final View container = mMoreKeysContainer;
        final MoreKeysKeyboardView keyboardView = (MoreKeysKeyboardView)
                container.findViewById(R.id.more_keys_keyboard_view);
        // Swapping the keyboard in the shared view replaces whatever panel content it held.
        keyboardView.setKeyboard(moreKeysKeyboard);
        container.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return keyboardView;
    }

    /**
     * Hides all previews with force first, builds the panel for the tracker's key, and does
     * nothing when the key has no more keys.
     */
    private void openMorePanel(PointerTracker tracker) {
        hidePreviewText(true);
        Key key = tracker.getKey();
        MoreKeysPanel panel = onCreateMoreKeysPanel(key,view.getContext());
        if (panel == null) {
            return;
        }
        MoreKeysKeyboardView.traceLongPressTime(System.currentTimeMillis());
        int[] coords = CoordinateUtils.newInstance();
        tracker.getLastCoordinates(coords);
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        // True only when previews are on and this key allows one.
        boolean hasPop = settingService.isKeyPreviewPopOn() && !key.noKeyPreview();
        // With the show-more attribute set and no preview bubble, the panel centres on the
        // finger's last x; otherwise on the key's centre.
        int x = mShowMore && !hasPop ? CoordinateUtils.x(coords) : key.getX() + key.getWidth() / 2;
        // The panel's y is the key's top plus the offset showPreview stored last, so the panel
        // sits above the key row.
        int y = key.getY() + mPreviewParams.mPreviewVisibleOffset;
        // This presenter is passed as the controller for the panel's show, dismiss and cancel
        // calls.
        panel.showMoreKeysPanel(view, this, x, y, mKeyboardView.getActionListener());
        // Hands the shown panel to the tracker that opened it.
        tracker.onShowMoreKeysPanel(panel);
    }

}
