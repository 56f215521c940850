/*
 * Builds the tab pages of the theme editor and passes choices made inside them back to the
 * activity. The constructor fills an ordered list of title/fragment pairs (background, button, an
 * optional button-effect page, sound), and getItem, getCount and getPageTitle read that list by
 * position. Pages the pager has already created are found through the FragmentManager by the tag
 * the pager gives them, built from the container id and the item id, which equals the position.
 * The listener methods mark the shared CustomTheme2 unsaved where needed and hand the choice to
 * TortaRenActivity, which applies it.
 */
package com.bralerix.tortaren.adapter;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.quaberia.diy.theme.res.button.model.ButtonInfo;
import com.quaberia.diy.theme.res.effect.ButtonEffectItem;
import com.bralerix.inputmethod.keyboard.ui.helper.ButtonEffectHelper;
import com.bralerix.model.CustomTheme2;
import com.bralerix.plugin.R;
import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.tortaren.bg.BackgroundFragment;
import com.bralerix.tortaren.fragment.ButtonEffectFragment;
import com.bralerix.tortaren.fragment.ButtonFragment;
import com.bralerix.tortaren.fragment.SoundFragment;
import com.bralerix.tortaren.model.ButtonItem;

import java.util.ArrayList;
import java.util.List;

public class Adapter extends FragmentPagerAdapter implements BackgroundFragment.OnBackgroundItemClickListener,
        ButtonAdapter.ButtonInfoSelectedListener, ButtonEffectFragment.OnButtonEffectListener, SoundFragment.OnSoundListener {

    public static final String TAG = "TortaRenAdapter";

    private boolean selectedFlag = false;

    private TortaRenActivity mTortaRenActivity;
    private int mViewGroupId;
    /**
     * Ordered title/fragment pairs; the index in this list is the pager position.
     */
    private List<Pair<String, Fragment>> mFragments;
    private CustomTheme2 mCustomTheme;

    public static final int POSITION_BACKGROUND = 0;
    public static final int POSITION_BUTTON = POSITION_BACKGROUND + 1;
    public static final int POSITION_BUTTON_EFFECT = POSITION_BUTTON + 1;
    /**
     * Not final: createFragments resets it to the last index, so it is 3 with the button-effect
     * page and 2 without. Because it is static, the most recently built adapter sets it for every
     * user.
     */
    public static int POSITION_SOUND = 3;
    @Deprecated
    public static final int POSITION_EFFECT = -1;
    @Deprecated
    public static final int POSITION_COLOR = -1;
    /**
     * Keys are ARGB colors; each maps to 100 except the green entry, which maps to 78.
     */
    public static final SparseIntArray COLORS = new SparseIntArray();

    static {
        COLORS.append(0xFFFF1F5F, 100); // red
        COLORS.append(0xFFFF7F00, 100); //orange
        COLORS.append(0xFF00B775, 78);  //green
        COLORS.append(0xFF0072FF, 100); //blue
        COLORS.append(0xFF6B47F9, 100); //purple
    }


    public Adapter(TortaRenActivity activity, FragmentManager fm, int viewGroupId, CustomTheme2 customTheme) {
        super(fm);
        mTortaRenActivity = activity;
        mViewGroupId = viewGroupId;
        mCustomTheme = customTheme;
        createFragments();
    }

    private void createFragments() {
        boolean showButtonEffect = ButtonEffectHelper.isButtonEffectSwitchOn();
        mFragments = new ArrayList<>();
        // When the theme uses the bundled asset background, its path is copied into downloadUrl so
        // the background page is created with that path.
        if ("file:///android_asset/images/theme/custom_background_1.webp".equals(mCustomTheme.originalImagePath)) {
            mCustomTheme.downloadUrl = mCustomTheme.originalImagePath;
        }

        mFragments.add(new Pair<>(mTortaRenActivity.getString(R.string.background), BackgroundFragment.newInstance(mCustomTheme.downloadUrl, this)));
        mFragments.add(new Pair<>(mTortaRenActivity.getString(R.string.button), ButtonFragment.newInstance(mCustomTheme.getKeyBorderStyle(), mCustomTheme.getButtonInfo(), this)));
        // The button-effect page is added only when ButtonEffectHelper reports the switch on, and
        // adding it moves the sound page down by one.
        if (showButtonEffect) {
            mFragments.add(new Pair<>(mTortaRenActivity.getString(R.string.button_effect),
                    ButtonEffectFragment.newInstance(mCustomTheme.getButtonEffect(), this)));
        }
        mFragments.add(new Pair<>(mTortaRenActivity.getString(R.string.title_sound), SoundFragment.newInstance(mCustomTheme.getSound(), this)));
        POSITION_SOUND = mFragments.size() - 1;
    }

    private ButtonEffectFragment getButtonEffectFragment() {
        return (ButtonEffectFragment) getFragment(POSITION_BUTTON_EFFECT);
    }

    @Override
    public Fragment getItem(int position) {
        // Out-of-range positions and a missing list return null instead of throwing.
        if (mFragments != null && position >= 0 && position < mFragments.size()) {
            return mFragments.get(position).second;
        }
        return null;
    }


    /**
     * Matches the tag FragmentPagerAdapter gives each page it adds, so getFragment can find pages
     * the pager has already created; for example, page 1 in container 42 gets
     * "android:switcher:42:1".
     */
    private String makeFragmentName(long id) {
        return "android:switcher:" + mViewGroupId + ":" + id;
    }

    @Override
    public int getCount() {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragments.get(position).first;
    }

    public Fragment getFragment(long position) {
        String tag = makeFragmentName(position);
        FragmentManager fragmentManager = mTortaRenActivity.getSupportFragmentManager();
        // Returns null until the pager has created the page at that position.
        return fragmentManager.findFragmentByTag(tag);
    }


    public ButtonFragment getButtonFragment() {
        return (ButtonFragment) getFragment(POSITION_BUTTON);
    }

    public BackgroundFragment getBackgroundFragment() {
        return (BackgroundFragment) getFragment(POSITION_BACKGROUND);
    }

    /**
     * Ids equal positions, which makeFragmentName depends on to rebuild the pager's tags.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onItemClick(View view, Uri uri, String genreName) {
        // Clears isSaved so the theme counts as changed, then shows the keyboard and hands the
        // image to the activity; the null argument and the true flag are passed through as they
        // are.
        mCustomTheme.isSaved = false;
        mTortaRenActivity.showKeyboard();
        mTortaRenActivity.setImageUri(uri, null, true, genreName);
    }

    @Override
    public void onButtonInfoSelected(final ButtonItem buttonItem) {
        mCustomTheme.isSaved = false;
        ButtonInfo buttonInfo = null;
        // A null item, or one without button info, falls back to the default button.
        if (buttonItem != null && buttonItem.getButtonInfo() != null) {
            buttonInfo = buttonItem.getButtonInfo();
        } else {
            buttonInfo = ButtonInfo.getDefault();
        }
        // key style: 0 flat, 1 normal, 2 other
        int keystyle = 2;
        if (ButtonInfo.getFlat().id.equals(buttonInfo.id)) {
            keystyle = 0;
        } else if (ButtonInfo.getNormal().id.equals(buttonInfo.id)) {
            keystyle = 1;
        }

        int buttonOpacity;
        // Opacity resets when switching between old-style and new-style buttons: going from a new
        // style to an old one gives 0x30 (48), the reverse gives 0xFF (255), and staying within
        // the same kind keeps the theme's current keyBorderOpacity. The check reads the theme's
        // button before setKeyBorderStyle replaces it.
        if (buttonInfo.isOldStyle() && !mCustomTheme.getButtonInfo().isOldStyle()) {
            buttonOpacity = 0x30;
        } else if (!buttonInfo.isOldStyle() && mCustomTheme.getButtonInfo().isOldStyle()) {
            buttonOpacity = 0xFF;
        } else {
            buttonOpacity = mCustomTheme.keyBorderOpacity;
        }
        mTortaRenActivity.setKeyBorderStyle(keystyle, buttonInfo, buttonOpacity, mCustomTheme.dividerColor);
        mTortaRenActivity.showKeyboard();
    }

    @Override
    public void onButtonEffectSelected(ButtonEffectItem buttonEffectItem) {
        // Unlike the background and button handlers, the effect and sound handlers leave isSaved
        // alone and do not show the keyboard; the activity applies the item.
        mTortaRenActivity.setCustomThemeButtonEffect(buttonEffectItem);
    }

    @Override
    public void onSoundSelected(Sound item) {
        mTortaRenActivity.setCustomThemeSound(item);
    }
}
