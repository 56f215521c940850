/*
 * Builds the main input view from a layout holding a top container, a function strip and the
 * keyboard view, with an input-state presenter bound to the keyboard view and a KeyboardState
 * driven by that presenter. Depending on the current theme, a gravity view is inserted next to the
 * keyboard view and run by its own presenter through resume, pause and destroy. One-hand mode adds
 * side bars on first use, shrinks the keyboard, float and pop containers to the keyboard width and
 * aligns them to one side. Normal mode hides the bars and restores full width. Both mode switches
 * end by rebuilding the keyboard through loadKeyboard, which assembles a KeyboardLayoutSet from
 * the current settings and subtype and then notifies KeyboardState. onCreateView must run before
 * loadKeyboard, the mode switches or onDestroy, because they use the fields it sets.
 */
package com.bralerix.inputmethod.keyboard.ui.module.board;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import androidx.room.util.CommonHelpers;

import com.android.inputmethod.latin.SubtypeSwitcher;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.floatingkbd.FloatKeyboardManager;
import com.bralerix.gravity.GravityView;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.KeyboardLayoutSet;
import com.bralerix.inputmethod.keyboard.ime.EditInfoManager;
import com.bralerix.inputmethod.keyboard.internal.KeyboardState;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.inputmethod.keyboard.ui.helper.LogHelper;
import com.bralerix.inputmethod.keyboard.ui.helper.NotifyHelper;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;
import com.bralerix.inputmethod.keyboard.ui.module.base.BaseModule;
import com.bralerix.inputmethod.keyboard.ui.presenter.base.GroupPresenter;
import com.bralerix.inputmethod.keyboard.ui.presenter.function.GravityKeyboardPresenter;
import com.bralerix.inputmethod.keyboard.ui.presenter.input.InputOHandPresenter;
import com.bralerix.inputmethod.keyboard.ui.presenter.input.InputStatePresenter;
import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.plugin.R;
import com.bralerix.subtype.SubtypeContainer;
import com.bralerix.utils.app.DensityUtil;
import com.bralerix.utils.app.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class BoardInputModule extends BaseModule {
    private RelativeLayout mContainer;
    private RelativeLayout mTopContainer;
    private FunctionStripView mFunctionStripView;
    private KeyboardView mKeyboardView;
    private KeyboardLayoutSet mKeyboardLayoutSet;
    private KeyboardState mKeyboardState;
    private InputStatePresenter mInputStatePresenter;
    private GroupPresenter mGroupPresenter;
    /**
     * Follows onResume and onPause, not the actual visibility of the view.
     */
    private boolean isShown;
    /**
     * Null until the first switch to one-hand mode; the left and right bars are always assigned
     * together.
     */
    private View mOneHandLeft;
    private View mOneHandRight;
    /**
     * Set only when the theme supports a gravity keyboard that is not full screen; every use is
     * null-checked.
     */
    private GravityKeyboardPresenter mGravityKeyboardPresenter;

    @Override
    public @LaunchMode
    int launchMode() {
        return 0;
    }

    @Override
    public View onCreateView(ViewGroup saveViewParent) {
        Context context = UIHelper.getThemeContext();
        // Inflated without a parent, so the caller attaches the returned container.
        mContainer = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.kika_input_view, null);
        mTopContainer = mContainer.findViewById(R.id.top_container);
        mFunctionStripView = mContainer.findViewById(R.id.function_strip_view);
        mKeyboardView = mContainer.findViewById(R.id.keyboard_view);
        mInputStatePresenter = new InputStatePresenter();
        mGroupPresenter = new GroupPresenter(mKeyboardView);
        mGroupPresenter.add(mInputStatePresenter).bind(this);

        // Built after the presenter is bound, because KeyboardState takes that presenter as its
        // target.
        mKeyboardState = new KeyboardState(mInputStatePresenter);


        //添加重力感应键盘
        KeyboardTheme keyboardTheme = ThemeManager.getInstance().getCurrentTheme();
        // Full-screen gravity themes get no view here.
        if (keyboardTheme.isSupportGravityKeyboard() && !keyboardTheme.isGravityFullScreen()) {
            GravityView gravityView = new GravityView(ApplicationHelper.getInstance().getContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.keyboard_view);
            // The insertion index sets drawing order. For example, if the keyboard view is child
            // 2, the gravity view goes in at 2 and is drawn behind the keys, or at 3 and is drawn
            // above them.
            int index = mContainer.indexOfChild(mKeyboardView);
            if (keyboardTheme.isGravityAboveKeyboardButtons()) {
                index++;
            }
            mContainer.addView(gravityView, index, layoutParams);
            mGravityKeyboardPresenter = new GravityKeyboardPresenter();
            mGravityKeyboardPresenter.onCreate(context, keyboardTheme, gravityView);
        }

        // In one-hand mode, switchToOneHand also loads the keyboard during view creation.
        // Otherwise any bars left from an earlier switch are hidden.
        if (SettingService.isOneHand()) {
            switchToOneHand();
        } else {
            if (mOneHandLeft != null && mOneHandRight != null) {
                mOneHandLeft.setVisibility(View.GONE);
                mOneHandRight.setVisibility(View.GONE);
            }
        }
        return mContainer;
    }

    private void addOneHandRule(int optionOneHandLeft, RelativeLayout.LayoutParams params) {
        // Option 1 aligns the view to the left and any other value aligns it to the right. A rule
        // value of 0 removes the opposite alignment, so the side set by an earlier switch does not
        // stay in effect.
        if (optionOneHandLeft == 1) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        }
    }

    /**
     * Runs once per container, on the first switch to one-hand mode; after that the bars are reused. Both
     * bars are added and stay present so the strip and keyboard can lay out between them by id;
     * only their visibility changes later.
     */
    private void initOnhand() {
        // Bars that belong to an earlier container fail the parent check, so a recreated view gets
        // freshly inflated bars.
        if (mOneHandLeft != null && mOneHandLeft.getParent() == mContainer) {
            return;
        }
        Context themeContext = UIHelper.getThemeContext();
        mOneHandLeft = LayoutInflater.from(themeContext)
                .inflate(R.layout.layout_one_hand_left, mContainer, false);
        mOneHandRight = LayoutInflater.from(themeContext)
                .inflate(R.layout.layout_one_hand_right, mContainer, false);
        int oneHandBarWidth = themeContext.getResources()
                .getDimensionPixelSize(R.dimen.one_hand_bar);

        RelativeLayout.LayoutParams lp = CommonHelpers.relativeLayoutParams(oneHandBarWidth, ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.ALIGN_PARENT_LEFT);
        // The bars end with the keys: in the screen-tall window a bar as tall as the parent pushed the keys to the top.
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.keyboard_view);

        mContainer.addView(mOneHandLeft, lp);
        // Mirrors the left bar: same width, aligned to the right edge and to the keyboard bottom.
        RelativeLayout.LayoutParams lpp = new RelativeLayout.LayoutParams(oneHandBarWidth, ViewGroup.LayoutParams.MATCH_PARENT);

        lpp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lpp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.keyboard_view);
        mContainer.addView(mOneHandRight, lpp);
        RelativeLayout.LayoutParams top_container_Params = (RelativeLayout.LayoutParams) mFunctionStripView.getLayoutParams();
        // These rules refer to the bar ids, so the inflated bar layouts must carry
        // R.id.one_hand_left and R.id.one_hand_right.
        top_container_Params.addRule(RelativeLayout.RIGHT_OF, R.id.one_hand_left);
        top_container_Params.addRule(RelativeLayout.LEFT_OF, R.id.one_hand_right);
        mFunctionStripView.setLayoutParams(top_container_Params);
        RelativeLayout.LayoutParams keyboardView_container_Params = (RelativeLayout.LayoutParams) mKeyboardView.getLayoutParams();
        keyboardView_container_Params.addRule(RelativeLayout.RIGHT_OF, R.id.one_hand_left);
        keyboardView_container_Params.addRule(RelativeLayout.LEFT_OF, R.id.one_hand_right);
        mKeyboardView.setLayoutParams(keyboardView_container_Params);

        // Each bar gets its own InputOHandPresenter, found by id within the container and bound
        // with this module.
        new GroupPresenter(mContainer)
                .add(R.id.one_hand_left, new InputOHandPresenter())
                .add(R.id.one_hand_right, new InputOHandPresenter())
                .bind(this);
    }

    @Override
    public void onDestroy() {
        // mGroupPresenter exists only after onCreateView.
        mGroupPresenter.unbind();
        if (mGravityKeyboardPresenter != null) {
            mGravityKeyboardPresenter.onDestroy();
        }
    }

    @Override
    public boolean isShow() {
        return isShown;
    }

    @Override
    public void onResume() {
        super.onResume();
        isShown = true;
        // Gravity keyboard resume and pause follow the module lifecycle only when the theme
        // created one.
        if (mGravityKeyboardPresenter != null) {
            mGravityKeyboardPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isShown = false;
        if (mGravityKeyboardPresenter != null) {
            mGravityKeyboardPresenter.onPause();
        }
        //当键盘隐藏的时候，需要关闭剪贴板
        if (UIHelper.isModuleShow(ModuleCreator.EXTRA_CLIPBOARD)) {
            UIHelper.closeModule(ModuleCreator.EXTRA_CLIPBOARD);
        }
    }

    public void loadKeyboard(EditorInfo editorInfo, boolean isRestart) {
        LogUtils.i("xthkb", "BoardInputModule loadKeyboard()");
        SettingService settingService = ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        Context themeContext = UIHelper.getThemeContext();
        // Geometry comes from the stored width and height settings, measured with the theme
        // context.
        KeyboardLayoutSet.Builder builder = new KeyboardLayoutSet.Builder(
                themeContext, editorInfo);
        builder.setKeyboardGeometry(SettingService.getKeyboardWidth(
                themeContext.getResources(), themeContext),
                SettingService.getKeyBoardHeight(themeContext));
        builder.setSubtype(SubtypeSwitcher.getInstance().getCurrentSubtype());
        // The language-switch option is on only with more than one active subtype; for example, a
        // count of 1 gives false.
        int activeSubtypeCount = SubtypeContainer.getInstance().getActiveSubtypeDatas().size();
        builder.setOptions(settingService.isVoiceKeyEnabled(editorInfo),
                true,
                activeSubtypeCount > 1,
                SettingService.readKeyEmojiEnabled(PreferenceManager
                        .getDefaultSharedPreferences(ApplicationHelper.getInstance()
                                .getContext())),
                SettingService.readNumberEnabled(themeContext)
        );
        mKeyboardLayoutSet = builder.build();

        if (mInputStatePresenter != null) {
            // The space-key logo animation is requested only when the load comes from a restart;
            // the mode switches pass false.
            mInputStatePresenter.setShouldAnimateSpaceLogo(isRestart);
        }
        // mKeyboardState is created in onCreateView, so loading before the view exists would fail.
        mKeyboardState.onLoadKeyboard();
        LogHelper.logLoadKeyboard(themeContext);
    }

    public KeyboardLayoutSet getKeyboardLayoutSet() {
        return mKeyboardLayoutSet;
    }

    public FunctionStripView getFunctionStripView() {
        return mFunctionStripView;
    }

    public KeyboardState getKeyboardState() {
        return mKeyboardState;
    }

    public KeyboardView getKeyboardView() {
        return mKeyboardView;
    }

    public void switchToNormal() {
        // Checking only the left bar is enough, because initOnhand assigns both bars together.
        if (mOneHandLeft != null) {
            mOneHandLeft.setVisibility(View.GONE);
            mOneHandRight.setVisibility(View.GONE);
        }
        switchLayoutToNormal();
        loadKeyboard(EditInfoManager.getInstance().getEditorInfo(), false);
        NotifyHelper.showLanguageNotifyIfNeed();
    }

    private void switchLayoutToNormal() {
        // In floating style the container widths are left as they are.
        if (FloatKeyboardManager.getInstance().isFloatStyle()) return;
        View keyboardContainer = UIHelper.getKeyboardContainer();
        View floatContainer = UIHelper.getFloatContainer();
        View popContainer = UIHelper.getPopContainer();
        // If any of the three containers is missing, no width changes are made, though callers
        // still reload the keyboard.
        if (keyboardContainer == null || floatContainer == null || popContainer == null)
            return;
        RelativeLayout.LayoutParams float_lp = (RelativeLayout.LayoutParams) floatContainer.getLayoutParams();
        RelativeLayout.LayoutParams keyboard_lp = (RelativeLayout.LayoutParams) keyboardContainer.getLayoutParams();
        RelativeLayout.LayoutParams pop_lp = (RelativeLayout.LayoutParams) popContainer.getLayoutParams();
        keyboard_lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        float_lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        pop_lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        keyboardContainer.setLayoutParams(keyboard_lp);
        floatContainer.setLayoutParams(float_lp);
        popContainer.setLayoutParams(pop_lp);
    }

    public void switchToOneHand() {
        initOnhand();
        switchLayoutToOneHand();
        loadKeyboard(EditInfoManager.getInstance().getEditorInfo(), false);
        NotifyHelper.showLanguageNotifyIfNeed();
        CommonHelpers.postEvent(6, EventBus.getDefault());

    }

    private void switchLayoutToOneHand() {
        View keyboardContainer = UIHelper.getKeyboardContainer();
        View floatContainer = UIHelper.getFloatContainer();
        View popContainer = UIHelper.getPopContainer();

        if (keyboardContainer == null || floatContainer == null || popContainer == null)
            return;

        int keyboardWidth = UIHelper.getKeyboardWidth();
        RelativeLayout.LayoutParams float_lp = (RelativeLayout.LayoutParams) floatContainer.getLayoutParams();
        RelativeLayout.LayoutParams keyboard_lp = (RelativeLayout.LayoutParams) keyboardContainer.getLayoutParams();
        RelativeLayout.LayoutParams pop_lp = (RelativeLayout.LayoutParams) popContainer.getLayoutParams();
        // All three containers shrink to the same keyboard width so the float and pop layers line
        // up with the keys.
        keyboard_lp.width = keyboardWidth;
        float_lp.width = keyboardWidth;
        pop_lp.width = keyboardWidth;

        int oneHandOption = SettingService.readOneHandOption();

        //显隐
        if (oneHandOption == 1) {
            mOneHandLeft.setVisibility(View.GONE);
            mOneHandRight.setVisibility(View.VISIBLE);
        } else {
            mOneHandLeft.setVisibility(View.VISIBLE);
            mOneHandRight.setVisibility(View.GONE);
        }

        addOneHandRule(oneHandOption, keyboard_lp);
        addOneHandRule(oneHandOption, float_lp);
        addOneHandRule(oneHandOption, pop_lp);

        keyboardContainer.setLayoutParams(keyboard_lp);
        floatContainer.setLayoutParams(float_lp);

    }

    /**
     * Old top content is always removed; a null view just leaves it empty, and the height is
     * applied in either case.
     */
    public void setTopContent(View v, int height) {
        mTopContainer.removeAllViews();
        if (v != null) {
            mTopContainer.addView(v);
        }
        UIHelper.setKeyboardDynamicHeight(height);
    }

    public void setLigatureKey(Key key) {
        mInputStatePresenter.setLigatureKey(key);
    }

    public void clearLigatureKey() {
        mInputStatePresenter.clearLigatureKey();
    }

    public int getOneHandLeftWidth(Context applicationContext) {
        if (mOneHandLeft == null) {
            // Before any bar exists, a 60 dp width is returned, converted to pixels for the given
            // context; afterwards the bar's last measured width is used.
            return DensityUtil.dp2px(applicationContext, 60.0F);
        }

        return mOneHandLeft.getWidth();
    }

    public void showLanguageSwitchGuideIfNecessary() {
        // The presenter exists only after onCreateView; before that, no guide is shown.
        if (mInputStatePresenter != null) {
            mInputStatePresenter.showSwitchLanguage();
        }
    }

}
