/*
 * Builds the toolbar entry models, turns each one into a view, and binds each view to a presenter
 * chosen by the model's entry type. buildEntryModels and buildWordEntryModels decide which entries
 * appear, based on feature config, display orientation, search visibility, the entry mode and
 * voice-key support. Most models are created once and kept in static fields, so later builds
 * return the same instances in fresh lists. initEntryItem wraps the icon button in a
 * RelativeLayout with an optional red dot and custom view, and bindPresenters then attaches the
 * matching presenter. The red dot built for entry type 11 is remembered in a static field so that
 * refreshNewThemeRed can show or hide it later.
 */
package com.bralerix.inputmethod.keyboard.ui.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nordara.featureconfig.FeatureConfig;
import com.bralerix.zallerio.keyboard.EntryZalleRioPresenter;
import com.bralerix.inputmethod.keyboard.ime.ContextManager;
import com.bralerix.inputmethod.keyboard.ue.UEFeatureManager;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;
import com.bralerix.inputmethod.keyboard.ui.module.board.BoardInputModule;
import com.bralerix.inputmethod.keyboard.ui.presenter.base.GroupPresenter;
import com.bralerix.inputmethod.keyboard.ui.presenter.function.EntryClipboardPresenter;
import com.bralerix.inputmethod.keyboard.ui.presenter.function.EntryHidePresenter;
import com.bralerix.inputmethod.keyboard.ui.presenter.function.EntryLayoutPresenter;
import com.bralerix.inputmethod.keyboard.ui.presenter.function.EntryOptPresenter;
import com.bralerix.inputmethod.keyboard.ui.presenter.function.EntrySearchPresenter;
import com.bralerix.inputmethod.keyboard.ui.presenter.function.EntryStickerPresenter;
import com.bralerix.inputmethod.keyboard.ui.presenter.function.EntrySuggestionPresenter;
import com.bralerix.inputmethod.keyboard.ui.presenter.function.EntryVoicePresenter;
import com.bralerix.inputmethod.keyboard.ui.presenter.function.EntryVoiceSuggestionPresenter;
import com.bralerix.inputmethod.keyboard.ui.presenter.function.entrythemepresenter.EntryThemePresenter;
import com.bralerix.inputmethod.keyboard.ui.view.common.ThemeButton;
import com.bralerix.inputmethod.keyboard.voice.VoiceHelper;
import com.bralerix.manager.Sticker2Manager;
import com.bralerix.newtheme.NewThemeHelper;
import com.bralerix.newtheme.keyboard.EntryNewThemePresenter;
import com.bralerix.plugin.BuildConfig;
import com.bralerix.plugin.R;
import com.bralerix.utils.app.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FunctionEntryHelper {
    /**
     * Feature config key that turns on the close-suggestion entry in the word strip, but only when
     * its value is exactly "1".
     */
    private static final String AB_CLOSE_SUGGESTION_WORD = "close_suggestion_word";
    /**
     * Cached models shared by every build for the life of the process; a null field means that
     * entry has not been built yet.
     */
    private static EntryModel moreOpt;
    private static EntryModel search;
    private static EntryModel shortCut;
    private static EntryModel voice;

    private static EntryModel sticker;
    private static EntryModel clipboard;
    private static EntryModel zalleRio;
    private static EntryModel newTheme;
    /**
     * Shared by buildOriginalWordModels and buildTopEntryWordModels, which build it with a
     * different position and icon, so whichever runs first fixes both for later calls.
     */
    private static EntryModel voiceWord;
    private static EntryModel closeSuggestionWordLeft;
    /**
     * One presenter instance for type 0, reused across calls, unlike the other types, which get a
     * new presenter on every bind.
     */
    private static EntryOptPresenter optPresenter;
    /**
     * Red dot view of the most recently built type-11 entry; it stays null until initEntryItem
     * creates one.
     */
    private static View newThemeRedView;
    /**
     * Creates a new GroupPresenter around the view, adds the one presenter that matches the
     * model's entry type and binds the model to it. The type codes are those passed to
     * EntryBuilder in the build methods; for example, 8 is the landscape-only layout entry and 9
     * is clipboard. An unknown type returns a group with no child presenter.
     */
    public static GroupPresenter bindPresenters(View view, EntryModel model) {
        GroupPresenter parent = new GroupPresenter(view);
        switch (model.entryType()) {
            case 0:
                // Lazily created on the first type-0 bind; a second type-0 view adds this same
                // instance to another group.
                if (optPresenter == null) {
                    optPresenter = new EntryOptPresenter();
                }
                parent.add(optPresenter).bind(model);
                break;
            case 1:
                parent.add(new EntrySearchPresenter()).bind(model);
                break;
            case 2:
                parent.add(new EntryThemePresenter()).bind(model);
                break;
            case 3:
                parent.add(new EntryStickerPresenter()).bind(model);
                break;
            case 7:
                parent.add(new EntrySuggestionPresenter()).bind(model);
                break;
            case 4:
                parent.add(new EntryVoicePresenter()).bind(model);
                break;
            case 5:
                parent.add(new EntryVoiceSuggestionPresenter()).bind(model);
                break;
            case 6:
                parent.add(new EntryHidePresenter()).bind(model);
                break;
            case 8:
                parent.add(new EntryLayoutPresenter()).bind(model);
                break;
            case 9:
                parent.add(new EntryClipboardPresenter()).bind(model);
                break;
            case 10:
                parent.add(new EntryZalleRioPresenter()).bind(model);
                break;
            case 11:
                parent.add(new EntryNewThemePresenter()).bind(model);
                break;
            default:
                break;
        }
        return parent;
    }

    /**
     * Returns a new list on each call, but it holds the shared cached models.
     */
    public static List<EntryModel> buildEntryModels() {
        return buildOriginalModels();
    }

    /**
     * The button gets the id entry_image_button so that it can be found inside the wrapper layout.
     * Models without theme support get only the static drawable.
     */
    private static View buildItem(EntryModel model, Context context) {
        ThemeButton imageView = new ThemeButton(context);
        RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        itemParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(itemParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setId(R.id.entry_image_button);
        if (model.isSupportTheme()) {
            imageView.setTheme(model.getThemeImageName(), model.getThemeBackground(), model.getThemeImageId());
        } else {
            imageView.setImageResource(model.getThemeImageId());
        }
        return imageView;
    }

    /**
     * The list order is the display order. In portrait, with the theme shortcut off and the
     * new-theme entry disabled, there are 6 entries; with both on there are 8, and landscape adds
     * the layout entry for 9.
     */
    private static List<EntryModel> buildOriginalModels() {
        List<EntryModel> models = new ArrayList<>();
        if (moreOpt == null) {
            moreOpt = new EntryModel.EntryBuilder(0).setPos(0).setRedDot(true).setThemeImageId(R.drawable.more_option_button_inner).builder();
        }
        models.add(moreOpt);
        if (search == null) {
            search = new EntryModel.EntryBuilder(1).setPos(0).setThemeImageId(R.drawable.ic_toolbar_search1).builder();
        }
        models.add(search);
        // A missing config value defaults to 1, so the theme shortcut is shown unless the config
        // sets another value.
        if (FeatureConfig.getInstance().getInt("keyboard_menu_theme", 1) == 1) {
            if (shortCut == null) {
                shortCut = new EntryModel.EntryBuilder(2).setPos(0).setThemeImageId(R.drawable.ic_keyboard_theme_inner).builder();
            }
            models.add(shortCut);
        }
        if (sticker == null) {
            sticker = new EntryModel.EntryBuilder(3).setPos(1).setThemeImageId(R.drawable.btn_gif_emoji_inner).setRedDot(Sticker2Manager.getInstance().isSticker2RemindingEnable() && Sticker2Manager.getInstance().hasUnreadStickers()).builder();
        }
        // The red dot is recomputed on every build because the unread-sticker state changes; the
        // builder value only covers the first build.
        sticker.setmRedDot(Sticker2Manager.getInstance().isSticker2RemindingEnable() && Sticker2Manager.getInstance().hasUnreadStickers());
        models.add(sticker);
        // The layout entry is not cached and is created fresh on each landscape build.
        if (ContextManager.getInstance().getDisplayOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            models.add(new EntryModel.EntryBuilder(8).setPos(1).setThemeImageId(R.drawable.btn_toolbar_layout).setRedDot(false).builder());
        }
        if (voice == null) {
            voice = new EntryModel.EntryBuilder(4).setPos(1).setThemeImageId(R.drawable.ic_keyboard_bar_vioce_inner).builder();
        }
        models.add(voice);
        if (clipboard == null) {
            clipboard = new EntryModel.EntryBuilder(9).setPos(0).setCustomViewId(R.layout.clipboard_entry).builder();
        }
        models.add(clipboard);
        if (zalleRio == null) {
            zalleRio = new EntryModel.EntryBuilder(10).setPos(0).setThemeImageName("suggestionMenuButton").setThemeImageId(R.drawable.kb_bar_icon_zallerio).setThemeBackground("suggestionMenuKeyBackground").builder();
        }
        models.add(zalleRio);
        // While the feature is disabled the entry is left out, but any cached model is kept for
        // when it is enabled again.
        if (NewThemeHelper.INSTANCE.isEnable()) {
            if (newTheme == null) {
                newTheme = new EntryModel.EntryBuilder(11).setPos(0).setThemeImageName("suggestionMenuButton").setThemeImageId(R.drawable.kb_bar_icon_news).setThemeBackground("suggestionMenuKeyBackground").setRedDot(true).builder();
            }
            models.add(newTheme);
        }
        return models;
    }

    /**
     * Returns at most one entry. It is the close-suggestion entry when the flag is "1" and the
     * search view is hidden; otherwise it is the voice word entry, if a separate voice key is
     * supported. In every other case the list is empty. The flag defaults to "0" on release builds
     * and "1" on others.
     */
    private static List<EntryModel> buildOriginalWordModels() {
        List<EntryModel> models = new ArrayList<>();
        boolean inSearch = false;
        // The board input module can be absent; then inSearch stays false and the close entry
        // depends only on the flag.
        BoardInputModule itm = (BoardInputModule) UIHelper.getModule(ModuleCreator.BOARD_INPUT);
        if (itm != null) {
            inSearch = itm.getFunctionStripView().isSearchViewVisible();
        }
        if ("1".equals(FeatureConfig.getInstance().getString(AB_CLOSE_SUGGESTION_WORD,
                BuildConfig.IS_RELEASE.booleanValue() ? "0" : "1")) && !inSearch) {
            if (closeSuggestionWordLeft == null) {
                closeSuggestionWordLeft = new EntryModel.EntryBuilder(7).setPos(0).setThemeImageId(R.drawable.ic_keyboard_suggestedwords_close).builder();
            }
            models.add(closeSuggestionWordLeft);
        } else if (VoiceHelper.isSupportSeparateVoiceKey()) {
            if (voiceWord == null) {
                voiceWord = new EntryModel.EntryBuilder(5).setPos(1).setThemeImageId(R.drawable.ic_keyboard_bar_vioce).builder();
            }
            models.add(voiceWord);
        }
        return models;
    }

    /**
     * Modes 1, 2 and 3 get no word-strip entry; any other mode gets only the voice word entry, and
     * only when a separate voice key is supported.
     */
    private static List<EntryModel> buildTopEntryWordModels() {
        List<EntryModel> models = new ArrayList<>();
        int mode = UEFeatureManager.getInstance().getFunEntryMode();
        if (!(mode == 1 || mode == 2 || mode == 3)) {
            if (VoiceHelper.isSupportSeparateVoiceKey()) {
                if (voiceWord == null) {
                    voiceWord = new EntryModel.EntryBuilder(5).setThemeImageId(R.drawable.ic_keyboard_bar_vioce_inner).builder();
                }
                models.add(voiceWord);
            }
        }
        return models;
    }

    /**
     * The entry mode decides the builder: top-placed entries use the mode-based list, and the
     * others use the flag and search-based list.
     */
    public static List<EntryModel> buildWordEntryModels() {
        if (UEFeatureManager.getInstance().isFunEntryOnTop()) {
            return buildTopEntryWordModels();
        }
        return buildOriginalWordModels();
    }

    /**
     * Uses the suggestion strip height, the function icon size as width, and centred gravity.
     */
    public static View initEntryItem(EntryModel model, Context context) {
        int height = context.getResources().getDimensionPixelSize(R.dimen.suggestions_strip_height);
        int width = context.getResources().getDimensionPixelSize(R.dimen.function_entry_icon_size);
        int gravity = Gravity.CENTER;
        return initEntryItem(model, context, height, width, gravity);
    }

    /**
     * Mode 2 allows 7 entries and modes 1 and 3 allow 8, or 7 when CommonUtils.isInFackbook is
     * true. Every other mode returns 6 without reaching that check.
     */
    public static int maxEntryCount() {
        int size = 8;
        switch (UEFeatureManager.getInstance().getFunEntryMode()) {
            case 1:
            case 3:
                break;
            case 2:
                return 7;
            default:
                return 6;
        }
        if (CommonUtils.isInFackbook()) {
            return 7;
        }
        return size;
    }

    /**
     * Does nothing until a type-11 entry with a red dot has been built, and it only affects the
     * view built most recently.
     */
    public static void refreshNewThemeRed(boolean isEnable) {
        if (newThemeRedView != null) {
            if (isEnable) {
                newThemeRedView.setVisibility(View.VISIBLE);
            } else {
                newThemeRedView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Child order is icon, then red dot, then any custom view, so later children draw on top. The
     * red dot sits at the right edge, vertically centred, and its bottom padding lifts it above
     * the centre line.
     */
    public static View initEntryItem(EntryModel model, Context context, int height, int width, int gravity) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        layout.setGravity(gravity);
        View item = buildItem(model, context);
        layout.addView(item);
        if (model.isRedDot()) {
            ImageView redDot = new ImageView(context);
            RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dotParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            dotParams.addRule(RelativeLayout.CENTER_VERTICAL);
            redDot.setLayoutParams(dotParams);
            redDot.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.function_entry_red_dot_padding_bottom));
            redDot.setImageResource(R.drawable.menu_red_dot);
            redDot.setId(R.id.entry_red_dot);
            // For type 11 the dot's visibility follows NewThemeHelper.isRedEnable instead of the
            // model flag. That model is always built with a red dot, so the view always exists and
            // is only hidden or shown.
            if (model.entryType() == 11) {
                newThemeRedView = redDot;
                if (NewThemeHelper.INSTANCE.isRedEnable()) {
                    newThemeRedView.setVisibility(View.VISIBLE);
                } else {
                    newThemeRedView.setVisibility(View.GONE);
                }
            }
            layout.addView(redDot);
        }
        // A custom view id of 0 means none; otherwise the layout is inflated straight into the
        // wrapper as its last child.
        if (model.getCustomViewId() != 0) {
            LayoutInflater.from(context).inflate(model.getCustomViewId(), layout, true);
        }
        return layout;
    }
}
