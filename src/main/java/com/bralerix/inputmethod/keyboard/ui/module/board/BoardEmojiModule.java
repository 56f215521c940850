/*
 * Builds the emoji/sticker panel: a content container sized to the keyboard height, laid out above
 * a bottom bar of fun-type tabs, with a background presenter bound to the whole layout. onCreate
 * stores the launching Intent and its "source" extra, and onCreateView hands that Intent to the
 * container; onNewIntent does the same for a later Intent. When a source is present, the panel
 * jumps to the sticker type and the source is consumed. The container reports tab changes back
 * through the listener, which keeps the current type here and in a shared manager. onResume
 * submits background work that resets an emoji key style naming a package that is not installed
 * and posts refresh events; onDestroy cancels that work.
 */
package com.bralerix.inputmethod.keyboard.ui.module.board;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.room.util.CommonHelpers;

import com.android.inputmethod.latin.analysis.PerformanceInfo;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.pop.EmoticonPop;
import com.bralerix.inputmethod.keyboard.pop.KeyboardPopManager;
import com.bralerix.inputmethod.keyboard.service.EmojiService;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.inputmethod.keyboard.ue.UEFeatureManager;
import com.bralerix.inputmethod.keyboard.ui.helper.FunHelper;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunModel;
import com.bralerix.inputmethod.keyboard.ui.module.base.BaseModule;
import com.bralerix.inputmethod.keyboard.ui.presenter.base.GroupPresenter;
import com.bralerix.inputmethod.keyboard.ui.presenter.board.BoardBgPresenter;
import com.bralerix.inputmethod.keyboard.ui.util.app.EventMsg;
import com.bralerix.inputmethod.keyboard.ui.view.fun.FunBottomView;
import com.bralerix.inputmethod.keyboard.ui.view.fun.FunContainerLayout;
import com.bralerix.inputmethod.keyboard.ui.view.fun.FunContainerView;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.manager.BoardEmojiModuleManager;
import com.bralerix.plugin.R;
import com.bralerix.temp.EmojiEasterEggUtil;
import com.bralerix.utils.app.PackageUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class BoardEmojiModule extends BaseModule implements FunContainerView.OnFunTypeChangedListener {
    public static final String TOOLBAR_STICKER = "toolbar_sticker";
    public static final String KEYBOARD_TOOLBAR_STICKER = "keyboard_toolbar_sticker";
    public static final String SOURCE = "source";

    private FunContainerView mFunContainerView;
    /**
     * Starts as emoji and changes only in onFunTypeChanged; the background work in onResume reads
     * it to decide whether event 43 is posted.
     */
    private FunModel.FunType mCurrentFunType = FunModel.FunType.FUN_TYPE_EMOJI;
    private BoardBgPresenter mBgPresenter;
    private GroupPresenter mGroupPresenter;
    private FunBottomView mFunBottomView;
    private Intent intent;
    private String source;
    /**
     * Id of the work submitted by the most recent onResume; each resume overwrites it, so
     * onDestroy cancels only the last submission.
     */
    private int mOnResumeWorkId;

    private int getBottomBgColor() {
        // The theme lookup falls back to 0, which as an ARGB colour int is fully transparent.
        return ThemeManager.getInstance().getThemeColor("emojiBottomgBgColor", 0);
    }

    @Override
    @RequiresApi(api = 18)
    public View onCreateView(ViewGroup container) {
        Context context = UIHelper.getThemeContext();
        // The height is read once at creation, so a later change to the keyboard height does not
        // resize this layout.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UIHelper.getKeyboardHeight());

        FunContainerLayout funContainerLayout = new FunContainerLayout(context);
        funContainerLayout.setLayoutParams(lp);

        mFunBottomView = new FunBottomView(container.getContext());
        mFunBottomView.setId(R.id.bottom_view);
        RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, container.getResources().getDimensionPixelOffset(R.dimen.keyboard_fun_container_bottom_height));
        containerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mFunBottomView.setLayoutParams(containerLayoutParams);
        List<FunModel> funModels = FunHelper.buildFunModels(context);
        mFunBottomView.bindFunModels(funModels);
        mFunBottomView.setBackgroundColor(getBottomBgColor());
        funContainerLayout.addView(mFunBottomView);

        mFunContainerView = new FunContainerView(container.getContext());
        mFunContainerView.setVisibility(View.VISIBLE);
        mFunContainerView.setId(R.id.container_view);
        // The content view fills the space left above the bottom bar, which is pinned to the
        // parent bottom with a fixed dimension height.
        RelativeLayout.LayoutParams contentViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The content view is laid out above the bottom bar by id, so the bar must keep
        // R.id.bottom_view for this rule to resolve.
        contentViewLayoutParams.addRule(RelativeLayout.ABOVE, R.id.bottom_view);
        mFunContainerView.setLayoutParams(contentViewLayoutParams);
        mFunContainerView.setOnFunTypeChangedListener(this);
        funContainerLayout.addView(mFunContainerView);

        // Uses the Intent stored by onCreate; if onCreate has not run, the container is created
        // with a null Intent and no sticker switch follows.
        mFunContainerView.onCreate(intent);

        initBgPresenter();
        mGroupPresenter = new GroupPresenter(funContainerLayout);
        // mBgPresenter must be created first, because it is added to the group before the group is
        // bound.
        mGroupPresenter.add(mBgPresenter).bind(null);

        switchToStickerView();
        reportTabSelected();
        return funContainerLayout;
    }

    private void switchToStickerView() {
        // 有入口来源时直接切到贴纸页，并消费掉来源
        if (!TextUtils.isEmpty(source)) {
            mFunContainerView.setIntent(intent);
            mFunContainerView.switchTo(FunModel.FunType.FUN_TYPE_STICKER, false);
            EventBus.getDefault().post(new EventMsg(25, FunModel.FunType.FUN_TYPE_STICKER));

            // Removing the extra and clearing source means that re-delivering the same Intent
            // object leaves the current tab alone instead of jumping to stickers again.
            if (intent != null) {
                intent.removeExtra(SOURCE);
                source = null;
            }
        }
    }

    @Override
    public boolean isShow() {
        // View.isShown is true only while this view and all of its ancestors are visible and the
        // view is attached to a window.
        return mFunContainerView != null && mFunContainerView.isShown();
    }

    @Override
    public void onCreate(Intent intent) {
        PerformanceInfo.getInstance().traceEmojiEnter();
        EmojiEasterEggUtil.saveEmojiEnter();
        this.intent = intent;
        if (intent != null) {
            // With a null Intent, source keeps whatever value it had before.
            source = intent.getStringExtra(SOURCE);
        }
    }

    @Override
    public void onDestroy() {
        if (mFunContainerView != null) {
            mFunContainerView.onDestroy();
        }
        // mGroupPresenter is assigned only in onCreateView, so destroying the module before its
        // view exists would fail here.
        mGroupPresenter.unbind();
        WorkMan.getInstance().cancel(mOnResumeWorkId);
    }

    @Override
    public void onFunTypeChanged(FunModel.FunType fromType, FunModel.FunType toType) {
        mCurrentFunType = toType;
        // Stored in the shared manager as well, so the last selected type stays available outside
        // this instance.
        BoardEmojiModuleManager.getInstance().setLastFunType(toType);
        reportTabSelected();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.intent = intent;
        if (intent != null) {
            source = intent.getStringExtra(SOURCE);
        }
        switchToStickerView();
        reportTabSelected();
    }

    @Override
    public void onPause() {
        if (mFunContainerView != null) {
            mFunContainerView.onPause();
        }
        if (KeyboardPopManager.getInstance().isShow(EmoticonPop.class)) {
            KeyboardPopManager.getInstance().dismiss();
        }
        // Event 31 is posted even when the container view was never created.
        CommonHelpers.postEvent(31, EventBus.getDefault());
    }

    @Override
    public void onResume() {
        // mBgPresenter comes from onCreateView, so resume also assumes the view was built.
        mBgPresenter.switchToBlur();
        if (mFunContainerView != null) {
            mFunContainerView.onResume();
        }

        // The lambda runs in IO mode, so mCurrentFunType is read off the thread that writes it.
        mOnResumeWorkId = WorkMan.getInstance().obtain(Void.class)
                .submit(WorkMode.IO(), clazz -> {
                    SettingService settingService = ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
                    String style = settingService.getEmojiKeyStyle();
                    // A null style becomes "", which fails the next non-empty check, so nothing is
                    // reset.
                    if (TextUtils.isEmpty(style)) {
                        style = "";
                    }
                    // The style is treated as a package name. For example, a style naming a
                    // package that is not installed is reset to the default and the emoji service
                    // reloads with true. The values "default" and "system" are exempt in any
                    // letter case.
                    if (!TextUtils.isEmpty(style)
                            && !PackageUtil.isPackageInstalled(ApplicationHelper.getInstance().getContext(), style)
                            && !"default".equalsIgnoreCase(style)
                            && !"system".equalsIgnoreCase(style)) {
                        settingService.setDefaultEmojiKeyStyle();
                        EmojiService emojiService = ServiceManager.getService(ServiceCreator.SERVICE_EMOJI);
                        emojiService.load(true);
                    }
                    if (UEFeatureManager.getInstance().isSearchMode()) {
                        CommonHelpers.postEvent(5, EventBus.getDefault());
                    }
                    if (FunModel.FunType.FUN_TYPE_EMOJI == mCurrentFunType) {
                        CommonHelpers.postEvent(43, EventBus.getDefault());
                    }
                    EventBus.getDefault().post(new EventMsg(28));

                    CommonHelpers.postEvent(27, EventBus.getDefault());
                });
    }

    @Override
    public @LaunchMode
    int launchMode() {
        return 0;
    }

    private void reportTabSelected() {
    }


    private void initBgPresenter() {
        mBgPresenter = new BoardBgPresenter();
    }

    /**
     * Unlike switchToStickerView, this leaves the Intent and source untouched. It needs
     * onCreateView to have run, since it uses mFunContainerView without a null check.
     */
    public void switchToEmojiView() {
        mFunContainerView.switchTo(FunModel.FunType.FUN_TYPE_EMOJI);
        EventBus.getDefault().post(new EventMsg(25, FunModel.FunType.FUN_TYPE_EMOJI));
    }
}
