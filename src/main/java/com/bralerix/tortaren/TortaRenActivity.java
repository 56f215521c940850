/*
 * Hosts the keyboard theme editor: it reads a CustomTheme2 from the launching intent or creates a
 * default one, shows a live keyboard preview through PreviewViewHolder, and keeps the theme fields
 * and the preview in step as tabs, seek bars and image picks change them. Background images pass
 * from camera, gallery or a new-theme intent through a crop screen into BitmapTask. From there
 * they go to AdjustBitmapTask for blur and brightness, and each newer task cancels the older one.
 * Saving captures the preview and backgrounds as JPEG files and then builds and applies the
 * keyboard theme. The isSaved flag decides whether leaving prompts an exit dialog.
 */
package com.bralerix.tortaren;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.inputmethod.latin.AudioAndHapticFeedbackManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.util.concurrent.DeferredTask;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.ThemeSaveRunnable;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.quaberia.diy.theme.res.button.model.ButtonInfo;
import com.quaberia.diy.theme.res.effect.ButtonEffectItem;
import com.quaberia.diy.theme.utils.DiySoundHelper;
import com.kk.adpack.listener.AdListener;
import com.kk.adpack.load.LoadParams;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.inputmethod.keyboard.ui.helper.ButtonEffectHelper;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.keyboardtheme.custom.CustomTheme;
import com.bralerix.model.CustomTheme2;
import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.diy.DiyTortaRenBannerAd;
import com.bralerix.plugin.ad.diy.DiyTortaRenEnterAd;
import com.bralerix.plugin.ad.diy.DiyTortaRenExitAd;
import com.bralerix.plugin.ad.diy.DiyThemeDetailEnterAd;
import com.bralerix.sound.SoundHelper;
import com.bralerix.sound.SoundItem;
import com.bralerix.tortaren.adapter.Adapter;
import com.bralerix.tortaren.adapter.holder.PreviewViewHolder;
import com.bralerix.tortaren.bg.BackgroundFragment;
import com.bralerix.tortaren.crop.ImageCropActivity;
import com.bralerix.tortaren.tab_layout.TortaRenTabLayout;
import com.bralerix.tortaren.task.AdjustBitmapTask;
import com.bralerix.tortaren.task.BitmapTask;
import com.bralerix.tortaren.task.CopyWallpaperTask;
import com.bralerix.ui.BaseActivity;
import com.bralerix.utils.StatusBarUtil;
import com.bralerix.utils.StoreTabLayoutUtils;
import com.bralerix.utils.app.BitmapUtils;
import com.bralerix.utils.app.FileUtils2;

import java.io.File;

import listeners.GlobalLayoutListener;

/**
 * Receives the preview seek-bar callbacks (blur, text colour, opacity, preview closed) and
 * list-scroll callbacks, and turns each one into changes to mCustomTheme and the preview views.
 */
public class TortaRenActivity extends BaseActivity implements PreviewViewHolder.ChildViewSeekBarListener,
        OnListScrollListener {

    // region Original Result Codes
    public static final int REQUEST_CODE_CAMERA = 0;
    /**
     * Request codes for the camera and gallery pickers, handled in onActivityResult. Both lead on
     * to the crop screen, which is always started with request code 16.
     */
    public static final int REQUEST_CODE_GALLERY = 1;
    // endregion

    public static final String KEY_CUSTOM_THEME = "custom_theme";
    /**
     * Extra key for the boolean that newIntent(Context, CustomTheme2, boolean) puts into the
     * intent.
     */
    private static final String ISSHOWSHARE = "isShowShare";
    /**
     * Intent action that routes the intent through handleNewThemeIntent, both in onCreate and in
     * onNewIntent.
     */
    public static final String ACTION_NEW_THEME = "com.bralerix.customtheme.newtheme";

    private static final String TAG = "theme_creator";
    private static final int KEYBOARD_SHOW_DELAY_MILLS = 200;

    /**
     * Tab icons in tab order. settingTab indexes this array, or the four-entry one below, by tab
     * position, so the tab count must not exceed the length of whichever array the button-effect
     * switch picks.
     */
    private static final int[] TAB_ICON_RESES = new int[]{
            R.drawable.selector_custom_theme_tab_bg,
            R.drawable.selector_custom_theme_tab_button,
            R.drawable.selector_custom_theme_tab_sound
    };

    //更多出了一个按键特效
    private static final int[] TAB_ICON_RESES_NEW = new int[]{
            R.drawable.selector_custom_theme_tab_bg,
            R.drawable.selector_custom_theme_tab_button,
            R.drawable.selector_custom_theme_tab_button_effect,
            R.drawable.selector_custom_theme_tab_sound
    };


    /**
     * Supplies the ViewPager fragments, including the background fragment that onActivityResult
     * and deselectAll call into.
     */
    private Adapter mAdapter;
    private TortaRenTabLayout mTabLayout;
    private ViewPager mViewPager;
    private TextView customSave;

    /**
     * The preview container; onListScrolled closes the preview only while this view is VISIBLE.
     */
    private ViewGroup keyboardContainer;
    private FloatingActionButton mFabKeyboardPreviewToggle;

    private PreviewViewHolder mPreviewHolder;

    /**
     * The decoded, unadjusted background image. adjustBitmap always starts from this bitmap, so
     * blur and brightness never build up on top of earlier results.
     */
    private Bitmap mImageBitmap;
    /**
     * The theme being edited; every setter here writes into it first and then updates the preview.
     */
    private CustomTheme2 mCustomTheme;

    /**
     * At most one background decode runs at a time; setImageUri cancels the previous task before
     * it starts a new one.
     */
    private BitmapTask mBitmapTask;
    /**
     * Latest blur and brightness job; adjustBitmap cancels the previous one so only the newest
     * slider value produces a result.
     */
    private AdjustBitmapTask mAdjustBitmapTask;

    /*不可靠滑动事件标志*/
    private boolean mSeekBarBlurEventFlag;
    /*不可靠滑动事件标志*/
    private boolean mSeekBarReportEventFlag;
    /**
     * Starts true and can only be cleared through disableToggleKeyboard; shouldToggleKeyboard
     * exposes it.
     */
    private boolean toggleKeyboardFlag = true;
    /**
     * The blurred and brightened background. It is reset to mImageBitmap whenever a new image is
     * set, and saveCustomTheme falls back to mImageBitmap when it is null.
     */
    private Bitmap mAdjustImageBitmap;

    /**
     * Maps preview view ids to the drawables that setTextColor and setGestureLineColor re-tint.
     * SparseIntArray.get returns 0 for an id that is not listed here.
     */
    private static final SparseIntArray RESOURCE_MAP = new SparseIntArray();

    static {
        RESOURCE_MAP.put(R.id.icon1, R.drawable.more_option_button_inner);
        RESOURCE_MAP.put(R.id.icon6, R.drawable.sym_keyboard_smiley_purple);
        RESOURCE_MAP.put(R.id.icon8, R.drawable.sym_keyboard_return_purple);
        RESOURCE_MAP.put(R.id.icon4, R.drawable.sym_keyboard_shift_locked_purple);
        RESOURCE_MAP.put(R.id.icon5, R.drawable.sym_keyboard_delete_purple);
        RESOURCE_MAP.put(R.id.icon9, R.drawable.btn_gif_emoji_inner);
        RESOURCE_MAP.put(R.id.gesture_line, R.drawable.ic_generic_custom_theme_gesture_line);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // dummy
    }

    /**
     * Loading view found inside the save dialog's custom view; getDialogLoadLayout exposes it.
     */
    private RelativeLayout mDialogLoadLayout;
    /**
     * Save dialog, built once on the first save and reused on later saves.
     */
    private MaterialDialog mDialog;

    /**
     * Allowed values for the SOURCE extra, used as an annotation on newIntent.
     */
    public @interface CreatorSource {
        String OTHER = "other";
        String KEYBOARD = "keyboard";
        String HOME = "home";
    }

    /**
     * Intent extra key under which every newIntent overload stores the caller's CreatorSource
     * value.
     */
    private static final String SOURCE = "come_source";

    /**
     * Source read from the launching intent; it stays "" when there is no intent.
     */
    private String mComingSource = "";

    @Override
    public String getPageName() {
        return "TortaRen";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters below: views and the preview holder come first, then the theme, then the
        // adapter. init(theme) runs before the adapter is attached, and tab styling runs only
        // after setupWithViewPager has created the tabs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_creator);

        // region A. Setup action bar and toolbar

        // setup Toolbar
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.getNavigationIcon().setAutoMirrored(true);
            setSupportActionBar(toolbar);
        }

        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // endregion

        /***     Note: TextView 按键，弹窗
         * init Tabs
         ****/
        mTabLayout = (TortaRenTabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        customSave = findViewById(R.id.custom_save);
        customSave.setOnClickListener(new TortaRenClickListener(this, 0));
        mFabKeyboardPreviewToggle = (FloatingActionButton) findViewById(R.id.fab_keyboard_preview_switch);
        mFabKeyboardPreviewToggle.setOnClickListener(new TortaRenClickListener(this, 1));
        keyboardContainer = (ViewGroup) findViewById(R.id.theme_preview);
        mPreviewHolder = new PreviewViewHolder(keyboardContainer, mFabKeyboardPreviewToggle, this, null);

        // handleNewThemeIntent only starts asynchronous work, either a copy task or the crop
        // activity. Its results arrive after onCreate returns, by which time mCustomTheme has been
        // set below.
        Intent intent = getIntent();
        if (intent != null) {
            final String action = intent.getAction();
            if (TextUtils.equals(action, ACTION_NEW_THEME)) {
                handleNewThemeIntent(intent);
            }


            // A theme passed as a parcelable extra takes precedence; without one, the default
            // theme below is used.
            mCustomTheme = intent.getParcelableExtra(KEY_CUSTOM_THEME);
            mComingSource = intent.getStringExtra(SOURCE);
        }

        if (mCustomTheme == null) {
            // no any input theme, then using default theme
            mCustomTheme = CustomTheme2.createDefaultTheme();
        }

        /***   Note:创建 ViewPage对应的fragment列表 ***/
        mAdapter = new Adapter(
                this,
                getSupportFragmentManager(),
                mViewPager.getId(),
                mCustomTheme);

        // init reads mCustomTheme.isSaved to decide whether to offer recovery. It must run before
        // setKeyboardAutoResEntryOn, which forces isSaved to false.
        init(mCustomTheme);

        mViewPager.setAdapter(mAdapter);
        // Keeps every page alive off-screen so fragment state survives tab switches; for example,
        // 4 pages give a limit of 3.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount() - 1);
        mTabLayout.setupWithViewPager(mViewPager);

        // Tab and page listeners are removed again in onDestroy.
        mTabLayout.addOnTabSelectedListener(new TortaRenTabListener(this));
        mViewPager.addOnPageChangeListener(new TortaRenPageChangeListener(this));

        /**** Log 埋点
         ****/
        //viewpager 视图下的 视图数据log初始化
        TortaRenEvent.customizedPageName(getApplication(), "background");
        //设置键盘有资源进入
        setKeyboardAutoResEntryOn();

        // The shared tab styling is applied first, and then settingTab replaces the tab text with
        // icons.
        StoreTabLayoutUtils.setupTortaRenTabLayout(mTabLayout);
        // 背景图片 & 按键形状 & 声音设置按钮界面重新配置
        settingTab();

        // Outer margin for the first and last tabs. With 4 pages or fewer, the wider inner-margin
        // dimension replaces the default one.
        int vertical = getResources().getDimensionPixelOffset(
                R.dimen.theme_creator_tab_layout_item_tab_external_margin_vertical);
        int horizontal = getResources().getDimensionPixelOffset(
                R.dimen.theme_creator_tab_layout_item_tab_internal_margin_vertical_new);
        int maxSize = mAdapter.getCount();
        if (maxSize <= 4) {
            horizontal = getResources().getDimensionPixelOffset(
                    R.dimen.theme_creator_tab_layout_item_tab_internal_margin_vertical);
        }
        settingTabIndicatorWidth(mTabLayout, vertical, horizontal);
        TortaRenEvent.setFirstTimeEnter(true);

        ViewTreeObserver vto = getWindow().getDecorView().getViewTreeObserver();
        // Watches global layout of the whole window; the listener gets the observer so it can
        // manage its own registration.
        vto.addOnGlobalLayoutListener(new GlobalLayoutListener(this, vto, 2));

        // Shows the entry ad and the banner once views and the theme are ready.
        DiyTortaRenEnterAd.INSTANCE.showAd(this);
        showBannerAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preloads the exit ad, which exitTheme shows, and the theme-detail entry ad, each time
        // the activity resumes.
        DiyTortaRenExitAd.INSTANCE.loadAd((Activity) this, (LoadParams) null, (AdListener) null);
        DiyThemeDetailEnterAd.INSTANCE.loadAd((Activity) this, (LoadParams) null, (AdListener) null);
    }

    @Override
    public void onDestroy() {
        // Cancelling the pending bitmap tasks means AsyncTask calls onCancelled rather than
        // delivering results to views that are being destroyed.
        mPreviewHolder.hide();
        if (mBitmapTask != null && !mBitmapTask.isCancelled()) {
            mBitmapTask.cancel(true);
        }
        if (mAdjustBitmapTask != null) {
            mAdjustBitmapTask.cancel(true);
        }
        mViewPager.clearOnPageChangeListeners();
        mTabLayout.clearOnTabSelectedListeners();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow goes through onBackPressed, so an unsaved theme still triggers the
        // exit warning.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Writes the same values to both relative (start/end) and absolute (left/right) margins, so
     * the result holds in either layout direction.
     */
    private void settingMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int start, int end) {
        marginLayoutParams.setMarginStart(start);
        marginLayoutParams.setMarginEnd(end);
        marginLayoutParams.leftMargin = start;
        marginLayoutParams.rightMargin = end;
    }

    /**
     * Swaps tab labels for icons. When the button-effect switch is on, the four-icon array adds a
     * button-effect tab in third position.
     */
    private void settingTab() {
        boolean buttonEffectSwitchOn = ButtonEffectHelper.isButtonEffectSwitchOn();
        for (int index = 0; index < mTabLayout.getTabCount(); index++) {
            TortaRenTabLayout.Tab tab = mTabLayout.getTabAt(index);
            if (tab != null) {
                tab.setText("");
                tab.setIcon(buttonEffectSwitchOn ? TAB_ICON_RESES_NEW[index] : TAB_ICON_RESES[index]);
            }
        }
    }

    private void showBannerAd() {
        ViewGroup adContainer = findViewById(R.id.adContainer);
        DiyTortaRenBannerAd.INSTANCE.show(adContainer, this);
    }

    /**
     * Spaces the tab views inside the tab strip, which is child 0. For three tabs the margins are
     * first (vertical, horizontal), middle (horizontal, horizontal) and last (horizontal,
     * vertical). With a single tab only the first-tab branch applies, and views without
     * MarginLayoutParams are skipped.
     */
    public void settingTabIndicatorWidth(TortaRenTabLayout tabLayout, int vertical, int horizontal) {
        /**** Note: tabindicator 指示器间隔大小配置
         *****/
        View slidingTabStrip = tabLayout
                .getChildAt(0);

        if (slidingTabStrip instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) slidingTabStrip;
            int childCount = viewGroup.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View tabView = viewGroup.getChildAt(i);
                tabView.setMinimumWidth(0);
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                    if (i == 0) {
                        settingMargin(layoutParams, vertical, horizontal);
                    } else if (i == childCount - 1) {
                        settingMargin(layoutParams, horizontal, vertical);
                    } else {
                        settingMargin(layoutParams, horizontal, horizontal);
                    }
                }
            }
            tabLayout.requestLayout();
        }
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setNavigationMainStatusBar(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            final String action = intent.getAction();
            if (TextUtils.equals(action, ACTION_NEW_THEME)) {
                handleNewThemeIntent(intent);
            }
        }
    }

    /**
     * Reads "wallpaper_path"; an empty or missing path does nothing. On Android N and above the
     * file is copied on the thread pool to images/wallpaper.jpg in the cache, and the listener
     * takes the result. Below N the file Uri goes straight to the crop screen with request code
     * 16.
     */
    public void handleNewThemeIntent(Intent intent) {
        String filePath = intent.getStringExtra("wallpaper_path");
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File outputFile = new File(FileUtils2.getCacheDir(getApplicationContext(), "images"), "wallpaper.jpg");
                CopyWallpaperTask copyWallpaperTask = new CopyWallpaperTask(file, outputFile, new TortaRenWallpaperCopyListener(this));
                copyWallpaperTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                Uri uri = Uri.fromFile(file);
                if (uri != null) {
                    Intent cropIntent = ImageCropActivity.newIntent(getApplicationContext(), uri);
                    startActivityForResult(cropIntent, 16);
                }
            }
        }
    }

    public void init(CustomTheme2 theme) {
        // 初始化背景
        if (!TextUtils.isEmpty(mCustomTheme.originalImagePath)) {
            // An existing image background is reloaded asynchronously; recovery is offered only
            // when the theme was not already saved, and the deferred task runs after loading.
            Uri uri = mCustomTheme.getOriginalBackgroundUri();
            Runnable runnable = new DeferredTask(this, theme, false, 7);
            setImageUri(uri, runnable, !mCustomTheme.isSaved, mCustomTheme.downloadUrl);
        } else {
            // A colour background (not -1) in a version-2 theme has its brightness looked up from
            // the adapter's colour table.
            if (mCustomTheme.backgroundColor != -1 && mCustomTheme.version == 2) {
                mCustomTheme.backgroundColorBrightness = Adapter.COLORS.get(mCustomTheme.backgroundColor);
            }
        }

        // 按键字符颜色
        setTextColor(theme.textColor);

        // 弹出
        setPopupBackgroundColor(theme.popupBackgroundColor);

        // 手势线
        setGestureLineColor(theme.gestureLineColor);

        // 字体大小
        setTextSize(theme.fontSize);

        // 按键样式
        setKeyBorderStyle(theme.getKeyBorderStyle(), theme.getButtonInfo(), theme.keyBorderOpacity, theme.dividerColor);

        // 特效
        mPreviewHolder.blurSeekbarViewHolder.init(mCustomTheme.blur);
        // Seek-bar holders start from the theme's stored values, so the controls match the
        // restored preview.
        mPreviewHolder.textColorSeekBarViewHolder.init(mCustomTheme.textColor);
        mPreviewHolder.opacitySeekBarViewHolder.init(mCustomTheme.keyBorderOpacity);
        mPreviewHolder.soundPreviewHolder.init();
        // Button effect and sound are restored last, after the preview views have been styled.
        initButtonEffect();
        initSound();
    }

    /**
     * A theme without a button effect leaves the preview holder's current effect unchanged.
     */
    private void initButtonEffect() {
        final ButtonEffectItem buttonEffectItem = this.mCustomTheme.getButtonEffect();
        if (buttonEffectItem == null) {
            return;
        }
        this.mPreviewHolder.setCurrentButtonEffect(buttonEffectItem);
    }

    /**
     * Passes the theme's sound to the shared DIY sound helper so the preview plays it.
     */
    private void initSound() {
        Sound sound = this.mCustomTheme.getSound();
        DiySoundHelper.getInstance().updateSoundItem(sound);
    }

    /**
     * Camera and gallery results only build a crop intent. The crop result (code 16) supplies the
     * final image Uri, which is applied as an unsaved background.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);

        Intent cropIntent = null;

        switch (requestCode) {
            case 16:
                if (resultCode == RESULT_OK && returnedIntent != null) {
                    Uri tmp = returnedIntent.getData();
                    // first, disable the saved flag
                    mCustomTheme.isSaved = false;
                    // No callback and no download URL: a cropped local image replaces any
                    // downloaded background, so the background fragment's URL is cleared as well.
                    setImageUri(tmp, null, true, null);
                    deselectAll();
                    showKeyboard();
                    BackgroundFragment backgroundFragment = mAdapter.getBackgroundFragment();
                    if (backgroundFragment != null) {
                        backgroundFragment.setDownloadUrl(null);
                    }
                }
                break;

            // 获取Camera capture的Uri
            case REQUEST_CODE_CAMERA:
                // On success the Uri always comes from the background fragment's stored camera
                // Uri, whether or not the returned intent carries data.
                if (resultCode == RESULT_OK) {
                    Uri data = null;
                    if (returnedIntent != null && returnedIntent.getData() != null) {
                        data = mAdapter.getBackgroundFragment().getCameraUri();
                    }
                    if (data == null) {
                        data = mAdapter.getBackgroundFragment().getCameraUri();
                    }
                    cropIntent = ImageCropActivity.newIntent(this, data);
                } else if (resultCode == RESULT_CANCELED) {
                    Log.e(TAG, "[Camera] canceled");
                } else {
                    Log.e(TAG, "[Camera] failed");
                }
                break;

            // 获取Gallery选取的Uri
            case REQUEST_CODE_GALLERY:
                // Gallery picks need both RESULT_OK and a non-null data Uri; anything else is
                // ignored without logging.
                if (resultCode == RESULT_OK) {
                    if (returnedIntent != null) {
                        Uri data = returnedIntent.getData();

                        if (null != data) {
                            cropIntent = ImageCropActivity.newIntent(this, data);
                        }
                    }
                }
                break;
            default:
                break;
        }

        // Tells the crop screen the preview's aspect ratio. For example, a preview of 1080 by 720
        // pixels gives 1.5. The ratio is left out while the preview has not been laid out yet
        // (width or height 0).
        if (cropIntent != null) {
            int internalWidth = mPreviewHolder.keyboardPreview.getWidth();
            int internalHeight = mPreviewHolder.keyboardPreview.getHeight();
            if (internalWidth > 0 && internalHeight > 0) {
                cropIntent.putExtra("ViewportRatio",
                        (float) internalWidth * 1.0f / (float) internalHeight);
            }
            startActivityForResult(cropIntent, 16);
        }
    }

    /**
     * Saved themes finish at once. Unsaved ones get a dialog where the positive button ("stay")
     * dismisses it and the negative button ("exit") shows the exit ad and finishes.
     */
    @Override
    public void onBackPressed() {
        if (!mCustomTheme.isSaved) {
            MaterialDialog warnExit = new MaterialDialog.Builder(this)
                    .content(R.string.warning_custom_theme_exit)
                    .contentColorRes(R.color.neon_primary_text_color)
                    .positiveText(R.string.action_stay)
                    .positiveColorRes(R.color.neon_dialog_btn_positive_color)
                    .onPositive(new TortaRenDialogCallback(this, 0))
                    .negativeColorRes(R.color.neon_dialog_btn_negative_color)
                    .negativeText(R.string.exit)
                    .onNegative(new TortaRenDialogCallback(this, 1))
                    .build();

            //for dp to px
            final GradientDrawable background = new GradientDrawable();
            // Replaces the dialog window background with a 12dp rounded rectangle in the dialog
            // colour.
            background.setCornerRadius(androidx.room.util.CommonHelpers.dpToPx(12.0F));
            background.setColor(getResources().getColor(R.color.neon_dialog_bg_color));
            warnExit.getWindow().setBackgroundDrawable(background);

            TortaRenEvent.exitShow(getApplication());
            showDialog(warnExit);
        } else {
            finish();
        }
    }

    /**
     * Parameters are unused; this only closes the dialog currently shown through showDialog.
     */
    private void dismissExitDialog(MaterialDialog dialog, DialogAction which) {
        dismissDialog();
    }

    /**
     * Shows the exit ad preloaded in onResume, reports the exit, and then finishes.
     */
    private void exitTheme(MaterialDialog dialog, DialogAction which) {
        DiyTortaRenExitAd.INSTANCE.showAd(this);
        TortaRenEvent.exitOkClick(getApplication());
        finish();
    }

    /**
     * Static entry points that take the activity explicitly and forward to its private members and
     * fields.
     */
    public static void onExitDialogStay(TortaRenActivity activity, MaterialDialog dialog, DialogAction which) {
        activity.dismissExitDialog(dialog, which);
    }

    public static void onExitDialogLeave(TortaRenActivity activity, MaterialDialog dialog, DialogAction which) {
        activity.exitTheme(dialog, which);
    }

    public static CustomTheme2 getCustomTheme(TortaRenActivity activity) {
        return activity.mCustomTheme;
    }

    public static RelativeLayout getDialogLoadLayout(TortaRenActivity activity) {
        return activity.mDialogLoadLayout;
    }

    public static PreviewViewHolder getPreviewHolder(TortaRenActivity activity) {
        return activity.mPreviewHolder;
    }

    public static TortaRenTabLayout getTabLayout(TortaRenActivity activity) {
        return activity.mTabLayout;
    }

    /**
     * Reads the flag that only disableToggleKeyboard can clear.
     */
    public static boolean shouldToggleKeyboard(TortaRenActivity activity) {
        return activity.toggleKeyboardFlag;
    }

    /**
     * Stores an adjusted background, which saveCustomTheme writes to the background file.
     */
    public static void setAdjustImageBitmap(TortaRenActivity activity, Bitmap bitmap) {
        activity.mAdjustImageBitmap = bitmap;
    }

    /**
     * Resetting the flag lets the next user-touched blur change be reported again.
     */
    public static void resetBlurEventFlag(TortaRenActivity activity) {
        activity.mSeekBarBlurEventFlag = false;
    }

    /**
     * This flag is shared by the text-colour and opacity events, so after either one reports,
     * neither reports again until this reset.
     */
    public static void resetReportEventFlag(TortaRenActivity activity) {
        activity.mSeekBarReportEventFlag = false;
    }

    public static void disableToggleKeyboard(TortaRenActivity activity) {
        activity.toggleKeyboardFlag = false;
    }

    public static void requestAdjustBitmap(TortaRenActivity activity, float blurRadius, int brightness) {
        activity.adjustBitmap(blurRadius, brightness);
    }

    public static void openThemeSave(TortaRenActivity activity) {
        activity.gotoThemeSave();
    }

    public static void requestSave(TortaRenActivity activity) {
        activity.performSave();
    }

    public static void saveCustomThemeFiles(TortaRenActivity activity) {
        activity.saveCustomTheme();
    }

    /**
     * Stores the sound, opens the preview so the change can be heard, and updates the DIY sound
     * helper.
     */
    public void setCustomThemeSound(Sound sound) {
        this.mCustomTheme.setSound(sound);
        mPreviewHolder.show();
        DiySoundHelper.getInstance().updateSoundItem(sound);
    }

    /**
     * Stores the effect in the theme and shows it in the preview.
     */
    public void setCustomThemeButtonEffect(ButtonEffectItem item) {
        this.mCustomTheme.setButtonEffect(item);
        mPreviewHolder.showPreviewButtonEffect(item);
    }

    /***     Note:字符颜色修改
     *
     */

    public void setTextColor(@ColorInt int color) {
        // 添加透明度
        color = BitmapUtils.color(255, color);
        // Per the comment above, the first argument is the alpha, so the key text becomes fully
        // opaque before it is stored.
        mCustomTheme.textColor = color;

        for (TextView textView : mPreviewHolder.textViews) {
            textView.setTextColor(color);
        }
        for (TextView textView : mPreviewHolder.textFunctionKeys) {
            textView.setTextColor(color);
        }
        for (ImageView iconFunctionKey : mPreviewHolder.iconFunctionKeys) {
            // Function-key icons are bitmaps, so each one is rebuilt from its RESOURCE_MAP
            // drawable in the new colour.
            final Bitmap bitmap = BitmapUtils.setBitmapColor(getResources(), RESOURCE_MAP.get(iconFunctionKey.getId()), color);
            iconFunctionKey.setImageBitmap(bitmap);
        }

        // Hint labels and the space-bar text use the same colour at alpha 0x66 (102 of 255, about
        // 40 percent). The result is also stored in the theme as hintLabelColor.
        int hintLabelColor = BitmapUtils.color(0x66, color);
        mCustomTheme.hintLabelColor = hintLabelColor;
        for (TextView label : mPreviewHolder.labels) {
            label.setTextColor(hintLabelColor);
        }
        // 空格文字颜色
        mPreviewHolder.space.setTextColor(hintLabelColor);
    }

    /**
     * The annotated scale runs from 0.8 to 1.2 and multiplies the base key text size in pixels.
     * For example, a 40px base with size 1.2 gives 48px.
     */
    public void setTextSize(@FloatRange(from = 0.8f, to = 1.2f) float size) {
        int fontSize = getResources().getDimensionPixelSize(R.dimen.custom_keyboard_key_text_size);
        mCustomTheme.fontSize = size;
        for (TextView textView : mPreviewHolder.textViews) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * size);
        }
    }

    /**
     * The gesture-line drawable from RESOURCE_MAP is passed along with the colour so the preview
     * holder can tint it.
     */
    public void setGestureLineColor(@ColorInt int color) {
        mCustomTheme.gestureLineColor = color;
        mPreviewHolder.setGestureLineColor(color, RESOURCE_MAP.get(R.id.gesture_line));
    }

    /***
     * Note: 图片配置
     ****/
    public void setImageUri(@Nullable Uri uri, Runnable callback, boolean showRecoverDialog,
            String downloadUrl) {
        // A null Uri changes nothing. Otherwise the path and download URL are stored before
        // decoding, so they are recorded even if the decode later fails.
        if (uri == null) {
            return;
        }
        mCustomTheme.originalImagePath = uri.toString();
        mCustomTheme.downloadUrl = downloadUrl;

        if (mBitmapTask != null) {
            mBitmapTask.cancel(true);
            mBitmapTask = null;
        }

        mBitmapTask = new BitmapTask(getApplication(), uri,
                new TortaRenBitmapCallback(this, callback));
        // The recovery flag is passed as the task's execute argument, and the callback gets the
        // optional runnable to run after loading.
        mBitmapTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, showRecoverDialog);
    }

    /**
     * Receives the finished task along with its bitmap.
     */
    public interface OnAdjustBitmapCallback {

        void onSucceed(AsyncTask task, Bitmap bitmap);

    }

    /**
     * Set image Bitmap for keyboard and theme.
     */
    public void setImageBitmap(Bitmap bitmap, @ColorInt int color) {
        // A new image resets the adjusted copy to the original, and a backgroundColor of -1 marks
        // the background as an image.
        mImageBitmap = bitmap;
        mAdjustImageBitmap = mImageBitmap;
        mPreviewHolder.setBackground(mImageBitmap);
        mCustomTheme.backgroundColor = -1;

        // A -1 popup colour means "keep the current popup background".
        if (color != -1) {
            mCustomTheme.popupBackgroundColor = color;
            setPopupBackgroundColor(color);
        }

        // Re-applies the stored blur to the new image; touched=false keeps this programmatic
        // change out of the event report.
        onBlurChanged(mCustomTheme.blur, false);
        setButtonFragment(mCustomTheme.keyBorderOpacity);
    }

    /**
     * Does nothing until an image has been loaded. Blur and brightness are stored in the theme
     * even though the bitmap result arrives later through the callback.
     */
    private void adjustBitmap(float blurRadius, int brightness) {
        if (mImageBitmap == null) {
            return;
        }
        mCustomTheme.brightness = brightness;
        mCustomTheme.blur = blurRadius;
        if (mAdjustBitmapTask != null) {
            mAdjustBitmapTask.cancel(true);
            mAdjustBitmapTask = null;
        }
        mAdjustBitmapTask = new AdjustBitmapTask(getApplicationContext(),
                mImageBitmap,
                blurRadius,
                brightness,
                new TortaRenAdjustCallback(this));
        mAdjustBitmapTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Any blur change marks the theme unsaved and re-runs the adjustment with the current
     * brightness. Only the first user-touched change is reported until resetBlurEventFlag is
     * called.
     */
    @Override
    public void onBlurChanged(float value, boolean touched) {
        mCustomTheme.isSaved = false;
        adjustBitmap(value, mCustomTheme.brightness);
        if (!mSeekBarBlurEventFlag && touched) {
            TortaRenEvent.blurChange(this);
            mSeekBarBlurEventFlag = true;
        }
    }

    @Override
    public void onTextColorChanged(int value) {
        setTextColor(value);
        // Reported once until resetReportEventFlag, sharing the flag with onOpacityChanged.
        if (!mSeekBarReportEventFlag) {
            TortaRenEvent.textColorChange(this);
            mSeekBarReportEventFlag = true;
        }
        // Re-applies the current border settings, which in style 2 rebuilds the function-key
        // backgrounds.
        int keyBorderStyle = mCustomTheme.getKeyBorderStyle();
        ButtonInfo buttonInfo = mCustomTheme.getButtonInfo();
        recoverNinePatchDrawable(keyBorderStyle, buttonInfo, mCustomTheme.keyBorderOpacity,
                mCustomTheme.dividerColor);
    }

    /**
     * Marks the theme unsaved and redraws all key backgrounds at the new opacity, from 0 to 255.
     */
    @Override
    public void onOpacityChanged(int value) {
        mCustomTheme.isSaved = false;
        mCustomTheme.keyBorderOpacity = value;
        setKeyBorderStyle(mCustomTheme.getKeyBorderStyle(),
                mCustomTheme.getButtonInfo(), value, mCustomTheme.dividerColor);
        if (!mSeekBarReportEventFlag) {
            TortaRenEvent.opacityChange(this);
            mSeekBarReportEventFlag = true;
        }
    }

    /**
     * 用于textcolor 的变更
     *
     * @param style
     * @param buttonInfo
     * @param opacity
     * @param baseColor
     */
    public void recoverNinePatchDrawable(int style, ButtonInfo buttonInfo, @IntRange(from = 0, to = 255) int opacity, @ColorInt int baseColor) {
        // Saves the values like setKeyBorderStyle, but only style 2 touches views: each function
        // key gets a freshly created background and zero left and right margins. Styles 0 and 1
        // change no views here.
        mCustomTheme.keyBorderOpacity = opacity;
        mCustomTheme.dividerColor = baseColor;
        mCustomTheme.setKeyBorderStyle(style, buttonInfo);
        switch (style) {
            case 2:
                for (View functionKey : mPreviewHolder.functionKeys) {
                    Drawable drawable = mCustomTheme.createFunctionKeyBackground(getApplicationContext());
                    functionKey.setBackground(drawable);
                    ViewGroup.LayoutParams layoutParams = functionKey.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        // set left margin and right margin to zero.
                        marginLayoutParams.leftMargin = 0;
                        marginLayoutParams.rightMargin = 0;
                    }
                    functionKey.setLayoutParams(layoutParams);
                }
                break;
        }
    }

    public void setButtonFragment(@IntRange(from = 0, to = 255) int opacity) {

    }

    public void setKeyBorderStyle(int style, ButtonInfo buttonInfo, @IntRange(from = 0, to = 255) int opacity, @ColorInt int baseColor) {
        mCustomTheme.keyBorderOpacity = opacity;
        mCustomTheme.dividerColor = baseColor;
        mCustomTheme.setKeyBorderStyle(style, buttonInfo);
        // Every key, function key and the space bar get the base margin on both sides. Edge keys
        // get twice that on their outer side, and bottom keys twice that below, so the outer gaps
        // double the inner ones.
        int margin = getResources().getDimensionPixelSize(R.dimen.custom_keyboard_key_margin);

        // set margin
        for (View view : mPreviewHolder.keys) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.leftMargin = margin;
                marginLayoutParams.rightMargin = margin;
            }
            view.setLayoutParams(layoutParams);
        }

        for (View view : mPreviewHolder.functionKeys) {
            view.setBackgroundColor(Color.TRANSPARENT);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.leftMargin = margin;
                marginLayoutParams.rightMargin = margin;
            }
            view.setLayoutParams(layoutParams);
        }

        View space = mPreviewHolder.space;
        ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.leftMargin = margin;
            marginLayoutParams.rightMargin = margin;
        }
        space.setLayoutParams(layoutParams);

        for (View view : mPreviewHolder.leftKeys) {
            view.setBackgroundColor(Color.TRANSPARENT);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
                marginLayoutParams.leftMargin = margin * 2;
            }
            view.setLayoutParams(lp);
        }
        for (View view : mPreviewHolder.rightKeys) {
            view.setBackgroundColor(Color.TRANSPARENT);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
                marginLayoutParams.rightMargin = margin * 2;
            }
            view.setLayoutParams(lp);
        }
        for (View view : mPreviewHolder.bottomKeys) {
            view.setBackgroundColor(Color.TRANSPARENT);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lp;
                marginLayoutParams.bottomMargin = margin * 2;
            }
            view.setLayoutParams(lp);
        }

        // Style 0 uses transparent keys with visible divider lines. Style 1 hides dividers and
        // gives letter keys a generated background. Style 2 also gives function keys and the space
        // bar their own backgrounds.
        switch (style) {
            case 0:
                for (View view : mPreviewHolder.keys) {
                    // set keys' transparent
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
                for (View view : mPreviewHolder.functionKeys) {
                    // set control keys(send, repeat...)' transparent
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
                // Divider lines use the divider colour with the key-border opacity as alpha, and
                // setDividerColor also makes them visible again.
                setDividerColor(BitmapUtils.color(mCustomTheme.keyBorderOpacity, mCustomTheme.dividerColor));
                break;

            case 1:
                for (View view : mPreviewHolder.dividers) {
                    // set dividers' invisible
                    view.setVisibility(View.INVISIBLE);
                }
                // set bottom's transparent
                mPreviewHolder.bottom.setBackgroundColor(Color.TRANSPARENT);

                // set background
                for (View view : mPreviewHolder.keys) {
                    Drawable drawable = mCustomTheme.createKeyBackground(getApplicationContext());
                    view.setBackground(drawable);
                }
                for (View view : mPreviewHolder.functionKeys) {
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
                break;

            case 2:
                for (View view : mPreviewHolder.dividers) {
                    // set dividers' invisible
                    view.setVisibility(View.INVISIBLE);
                }
                // set bottom's transparent
                mPreviewHolder.bottom.setBackgroundColor(Color.TRANSPARENT);

                // set background
                for (View view : mPreviewHolder.keys) {
                    Drawable drawable = mCustomTheme.createKeyBackground(getApplicationContext());
                    view.setBackground(drawable);
                }
                for (View view : mPreviewHolder.functionKeys) {
                    Drawable drawable = mCustomTheme.createFunctionKeyBackground(getApplicationContext());
                    view.setBackground(drawable);
                }

                // set space key background
                Drawable drawable = mCustomTheme.createSpaceKeyBackground(getApplicationContext());
                mPreviewHolder.space.setBackground(drawable);
                break;
        }
        mPreviewHolder.opacitySeekBarViewHolder.setOpacity(opacity);
        // The opacity slider is shown and enabled only while page 1 is current, and hidden on
        // every other page.
        if (mViewPager.getCurrentItem() == 1) {
            mPreviewHolder.opacitySeekBarViewHolder.show();
            mPreviewHolder.opacitySeekBarViewHolder.setEnable(true);
        } else {
            mPreviewHolder.opacitySeekBarViewHolder.hide();
        }
        // The popup drawable depends on the button info that was just stored, so it is rebuilt
        // after each style change.
        setPopupBackgroundColor();
    }

    /**
     * Colours all divider lines and the bottom bar and makes them visible, undoing the hiding done
     * by styles 1 and 2.
     */
    public void setDividerColor(@ColorInt int color) {
        for (View view : mPreviewHolder.dividers) {
            view.setBackgroundColor(color);
            view.setVisibility(View.VISIBLE);
        }

        mPreviewHolder.bottom.setBackgroundColor(color);
        mPreviewHolder.bottom.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the colour at full alpha. Old-style buttons take the resource popup background and
     * tint it only when it is a ShapeDrawable or GradientDrawable; other styles get a drawable
     * built by the theme.
     */
    public void setPopupBackgroundColor(@ColorInt int color) {
        mCustomTheme.popupBackgroundColor = BitmapUtils.color(255, color);
        mPreviewHolder.setPopupLayoutParams(mCustomTheme.getButtonInfo().isFlat());
        if (mCustomTheme.getButtonInfo().isOldStyle()) {
            mPreviewHolder.popupContent.setBackgroundResource(R.drawable.keyboard_key_popup_background);
            if (mPreviewHolder.popupContent.getBackground() instanceof ShapeDrawable) {
                ((ShapeDrawable) mPreviewHolder.popupContent.getBackground()).getPaint().setColor(mCustomTheme.popupBackgroundColor);
            } else if (mPreviewHolder.popupContent.getBackground() instanceof GradientDrawable) {
                ((GradientDrawable) mPreviewHolder.popupContent.getBackground()).setColor(mCustomTheme.popupBackgroundColor);
            }
        } else {
            mPreviewHolder.popupContent.setBackground(mCustomTheme.createPopupDrawable(
                    mPreviewHolder.popupContent.getContext()));
        }
    }

    /**
     * Same as the colour overload, but it reuses the stored popup colour, so only the alpha and
     * the current button style are re-applied.
     */
    public void setPopupBackgroundColor() {
        mCustomTheme.popupBackgroundColor = BitmapUtils.color(255, mCustomTheme.popupBackgroundColor);

        mPreviewHolder.setPopupLayoutParams(mCustomTheme.getButtonInfo().isFlat());
        if (mCustomTheme.getButtonInfo().isOldStyle()) {
            mPreviewHolder.popupContent.setBackgroundResource(R.drawable.keyboard_key_popup_background);
            if (mPreviewHolder.popupContent.getBackground() instanceof ShapeDrawable) {
                ((ShapeDrawable) mPreviewHolder.popupContent.getBackground()).getPaint().setColor(mCustomTheme.popupBackgroundColor);
            } else if (mPreviewHolder.popupContent.getBackground() instanceof GradientDrawable) {
                ((GradientDrawable) mPreviewHolder.popupContent.getBackground()).setColor(mCustomTheme.popupBackgroundColor);
            }
        } else {
            mPreviewHolder.popupContent.setBackground(mCustomTheme.createPopupDrawable(
                    mPreviewHolder.popupContent.getContext()));
        }
    }

    /**
     * Opens the keyboard preview, for example after a new background is cropped.
     */
    public void showKeyboard() {
        mPreviewHolder.show();
    }

    /**
     * Toggles the preview closed and reports that the keyboard was hidden.
     */
    @Override
    public void onPreviewClosed() {
        mPreviewHolder.toggle();
        TortaRenEvent.keyboardHide(this);
    }

    /**
     * Scrolling a list closes the preview only when it is currently visible.
     */
    @Override
    public void onListScrolled() {
        if (mPreviewHolder != null && keyboardContainer != null
                && keyboardContainer.getVisibility() == View.VISIBLE) {
            onPreviewClosed();
        }
    }

    /**
     * Clears the selection in the background fragment, for example after a custom crop.
     */
    public void deselectAll() {
        mAdapter.getBackgroundFragment().deselectAll();
    }

    /**
     * Each overload sets SOURCE; this one and the theme overloads use OTHER.
     */
    public static Intent newIntent(@NonNull Context context) {
        return newIntent(context, CreatorSource.OTHER);
    }

    public static Intent newIntent(@NonNull Context context, @CreatorSource String extra) {
        return com.applovin.mediation.adapters.IntentHelper.intentWithExtra(context, TortaRenActivity.class, SOURCE, extra);
    }

    /**
     * Passes an existing theme to edit; onCreate reads it through KEY_CUSTOM_THEME.
     */
    public static Intent newIntent(@NonNull Context context, @NonNull CustomTheme2 customTheme2) {
        Intent intent = new Intent(context, TortaRenActivity.class);
        intent.putExtra(KEY_CUSTOM_THEME, customTheme2);
        intent.putExtra(SOURCE, CreatorSource.OTHER);
        return intent;
    }

    /**
     * A null preTheme leaves the theme extra out, so onCreate falls back to the default theme.
     */
    public static Intent newIntent(@NonNull Context context, CustomTheme2 preTheme, boolean isShowShare) {
        Intent intent = new Intent(context, TortaRenActivity.class);
        if (preTheme != null) {
            intent.putExtra(KEY_CUSTOM_THEME, preTheme);
        }
        intent.putExtra(ISSHOWSHARE, isShowShare);
        intent.putExtra(SOURCE, CreatorSource.OTHER);
        return intent;
    }


    /**
     * Enables or disables every tab view in the strip; it does nothing if the strip cannot be
     * found.
     */
    private void enableTabs(TortaRenTabLayout tabLayout, Boolean enable) {
        ViewGroup viewGroup = getTabViewGroup(tabLayout);
        if (viewGroup != null) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View tab = viewGroup.getChildAt(i);
                if (tab != null) {
                    tab.setEnabled(enable);
                }
            }
        }
    }

    /**
     * Returns the tab strip (child 0 of the tab layout) or null when the layout is null, empty, or
     * its first child is not a ViewGroup.
     */
    private ViewGroup getTabViewGroup(TortaRenTabLayout tabLayout) {
        ViewGroup viewGroup = null;
        if (tabLayout != null && tabLayout.getChildCount() > 0) {
            View view = tabLayout.getChildAt(0);
            if (view != null && view instanceof ViewGroup) {
                viewGroup = (ViewGroup) view;
            }
        }
        return viewGroup;
    }

    /**
     * Called in onCreate, so every editing session starts unsaved, even for a theme that arrived
     * saved.
     */
    public void setKeyboardAutoResEntryOn() {
        enableTabs(mTabLayout, Boolean.TRUE);
        mCustomTheme.isSaved = false;
    }


    /**
     * Finishes this screen and opens the save screen with the current theme object.
     */
    private void gotoThemeSave() {
        supportFinishAfterTransition();
        Intent selectPackageIntent = DiyThemeSaveActivity.Companion.newIntent(this, this.mCustomTheme);
        this.startActivity(selectPackageIntent);
    }

    /**
     * Lets the preview react to the save, then runs the save flow and reports it.
     */
    private void performSave() {
        if (mPreviewHolder != null) {
            mPreviewHolder.onThemeSaved();
        }
        saveTheme();
        TortaRenEvent.themeCustomizedSave(getApplication());
    }

    /**
     * Runnable posted by saveTheme one second after the save dialog is shown.
     */
    private final Runnable mSaveThemeRunnable = new ThemeSaveRunnable(this, 9);

    /**
     * Returns false at the first failed write. Any fields updated before that failure, such as
     * previewImagePath, keep their new values.
     */
    public boolean saveCustomTheme() {
        Bitmap bitmap = BitmapUtils.getBitmapFromView(mPreviewHolder.keyboardPreview);
        File file = mCustomTheme.getPreviewFile(this);
        File resultFile = BitmapUtils
                .saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, 90);
        // The preview is a screenshot of the keyboard preview view, saved as JPEG at quality 90.
        if (resultFile == null) {
            return false;
        }
        mCustomTheme.previewImagePath = resultFile.getAbsolutePath();

        // With an image, both the original and the adjusted background are written. Without one,
        // both paths are cleared so the theme uses its colour background.
        if (mImageBitmap != null) {
            // for original background save
            resultFile = BitmapUtils.saveBitmap(mImageBitmap, mCustomTheme.getOriginalBackgroundFile(this),
                    Bitmap.CompressFormat.JPEG, 90);
            if (resultFile == null) {
                return false;
            }
            // An original that points into /android_asset/ keeps that path; any other original is
            // repointed to the saved copy.
            if (TextUtils.isEmpty(mCustomTheme.originalImagePath)
                    || !mCustomTheme.originalImagePath.contains("/android_asset/")) {
                // asset-based originals keep their path
                mCustomTheme.originalImagePath = resultFile.getAbsolutePath();
            }

            // for adjust background save
            if (mAdjustImageBitmap == null) {
                // With no adjustment produced yet, the original is saved as the adjusted
                // background too.
                mAdjustImageBitmap = mImageBitmap;
            }
            resultFile = BitmapUtils.saveBitmap(mAdjustImageBitmap, mCustomTheme.getBackgroundFile(this),
                    Bitmap.CompressFormat.JPEG, 90);
            if (resultFile == null) {
                return false;
            }
            mCustomTheme.backgroundImagePath = resultFile.getAbsolutePath();
            mCustomTheme.backgroundColor = -1;
        } else {
            mCustomTheme.originalImagePath = null;
            mCustomTheme.backgroundImagePath = null;
        }

        // Marks the stored format as version 4; init only looks up colour brightness for version
        // 2.
        mCustomTheme.version = 4;

        // The sound is set up only when the theme is stored (saveThemeDirect, or the save screen
        // after its unlock).
        return true;
    }

    private void saveTheme() {
        // A preview with no height yet cannot be captured, so this only opens it and returns;
        // saving must be requested again.
        if (mPreviewHolder.container.getHeight() == 0) {
            mPreviewHolder.show();
            return;
        }

        // Modal dialog that the user cannot cancel. Its positive button stays disabled until
        // saveThemeDirect succeeds.
        if (mDialog == null) {
            mDialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.view_custom_theme_ad_content, false)
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .build();
            mDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
        }
        showDialog(mDialog);

        View view = mDialog.getCustomView();
        if (view != null) {
            mDialogLoadLayout = view.findViewById(R.id.loading_view);
            // The save runnable is posted only when the dialog has a custom view to show loading
            // in.
            postDelay(mSaveThemeRunnable, 1000);
        }
    }

    /**
     * Applies the theme's sound first. A sound that converts is set up at the user's keypress
     * volume and turns key sound on; one that does not convert clears it and turns sound off. A
     * theme with no sound leaves these settings unchanged.
     */
    public void saveThemeDirect() {
        if (mCustomTheme.getSound() != null) {
            SoundItem soundItem = SoundHelper.convertSound(mCustomTheme.getSound());
            if (soundItem != null) {
                SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
                float volume = settingService.getKeypressSoundVolume();
                soundItem.updateVolume(volume);
                AudioAndHapticFeedbackManager.getInstance().updateSoundItem(soundItem);
                settingService.setSoundOn(true);
            } else {
                SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
                AudioAndHapticFeedbackManager.getInstance().updateSoundItem(null);
                settingService.setSoundOn(false);
            }
        }
        // Builds and applies the keyboard theme. If saving all custom themes fails, a rescan of
        // custom themes is started instead.
        CustomTheme customTheme = ThemeManager.getInstance().createCustomTheme(mCustomTheme);
        ThemeManager.getInstance().applyKeyboardTheme(customTheme, false);
        if (!ThemeManager.getInstance().saveAllCustomTheme()) {
            ThemeManager.getInstance().startScanCustomTheme(null);
        }
        // Marking the theme saved lets onBackPressed finish without a prompt, and the dialog's
        // positive button becomes usable.
        mCustomTheme.isSaved = true;
        mDialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
        TortaRenEvent.saveTheme(getApplication());

        ButtonEffectItem buttonEffectItem = mCustomTheme.getButtonEffect();
        // Only button effects with a non-zero type are reported with their id.
        if (buttonEffectItem != null && buttonEffectItem.getType() != 0) {
            TortaRenEvent.buttonEffectSave(buttonEffectItem.getId());
        }
    }

    /**
     * Reuses the existing ColorDrawable when there is one; otherwise the background image is
     * replaced with a new ColorDrawable.
     */
    private void setPreviewBackgroundColor() {
        int color = mCustomTheme.getBackgroundColor();
        if (mPreviewHolder.background.getDrawable() instanceof ColorDrawable) {
            ColorDrawable bg = (ColorDrawable) mPreviewHolder.background.getDrawable();
            bg.setColor(color);
            bg.invalidateSelf();
        } else {
            mPreviewHolder.background.setImageDrawable(new ColorDrawable(color));
        }
    }
}
