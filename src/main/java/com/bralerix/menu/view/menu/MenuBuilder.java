/*
 * Builds the keyboard menu's item list and runs the actions those items trigger. buildItems
 * creates each item with its builder, stores it in a map by name, then copies entries out in
 * MENU_LIST_NEW order, so that array decides both display order and which names can appear. The
 * listener classes keep a reference to this builder. They reach its private click handlers through
 * the static invoke methods, and reach the three pops and the parent view through the fields and
 * getParent. Several handlers launch an app screen and close the BOARD_MENU module.
 */
package com.bralerix.menu.view.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.floatingkbd.FloatKeyboardManager;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.module.ModuleCreator;
import com.bralerix.menu.view.menu.item.Item;
import com.bralerix.menu.view.menu.item.NormalActionItem;
import com.bralerix.menu.view.menu.item.NormalActionItemBuilder;
import com.bralerix.menu.view.menu.item.NormalActionWithAnimItem;
import com.bralerix.menu.view.menu.item.NormalActionWithAnimItemBuilder;
import com.bralerix.menu.view.menu.item.SoundActionItemBuilder;
import com.bralerix.menu.view.menu.item.SwitchActionItem;
import com.bralerix.menu.view.pop.Pop;
import com.bralerix.menu.view.pop.imp.ClipBoardPop;
import com.bralerix.menu.view.pop.imp.LayoutPop;
import com.bralerix.menu.view.pop.imp.SelectorPop;
import com.bralerix.modularization.ZalleRio;
import com.bralerix.plugin.R;
import com.bralerix.plugin.track.TrackOpenType;
import com.bralerix.popupwindow.PopupWindowManager;
import com.bralerix.popupwindow.SetSizePopupWindow;
import com.bralerix.pushmsg.PushMsgRedDots;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.ui.entry.SplashArgs;
import com.bralerix.ui.entry.SplashLauncher;
import com.bralerix.ui.settings.AppSettingsActivity;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuBuilder {
    private static final String ITEM_NAME_SETTING = "setting";
    private static final String ITEM_NAME_PREFERENCE = "preference";
    private static final String ITEM_NAME_MAGIC_TEXT = "magic_text";
    private static final String ITEM_NAME_AUTO_CORRECT = "auto_correct";
    private static final String ITEM_NAME_STICKER2_POP = "sticker2_pop";
    private static final String ITEM_NAME_THEME = "theme";
    private static final String ITEM_NAME_SOUND_STORE = "sound_store";
    private static final String ITEM_NAME_VIBRATE = "vibrate";
    private static final String ITEM_NAME_FORCE_UPDATE = "force_update";
    private static final String ITEM_NAME_CUSTOMIZED = "customized";
    private static final String ITEM_NAME_LANGUAGE = "language";

    private static final String ITEM_NAME_COOL_FONT = "cool_font";
    private static final String ITEM_NAME_CLIPBOARD = "clipboard";
    private static final String ITEM_NAME_SELECTOR = "selector";
    private static final String ITEM_NAME_LOCATION = "location";
    private static final String ITEM_NAME_SIZE = "size";
    private static final String ITEM_NAME_LAYOUT = "layout";

    /**
     * Of these 13 names, buildItems puts entries for at most 11, so the returned list holds 11
     * items, or 10 when cool font is not added; names with no entry are skipped.
     */
    private static final String MENU_LIST_NEW[] = {
            ITEM_NAME_FORCE_UPDATE,
            ITEM_NAME_THEME,
            ITEM_NAME_COOL_FONT,
            ITEM_NAME_SOUND_STORE,
            ITEM_NAME_VIBRATE,
            ITEM_NAME_LANGUAGE,
            ITEM_NAME_PREFERENCE,
            ITEM_NAME_CLIPBOARD,
            ITEM_NAME_SELECTOR,
            ITEM_NAME_LOCATION,
            ITEM_NAME_SIZE,
            ITEM_NAME_LAYOUT,
            ITEM_NAME_AUTO_CORRECT
    };

    /**
     * The view the pops are shown in and dismissed from; listeners reach it only through
     * getParent.
     */
    private ViewGroup mParent;

    /**
     * Each builder creates one instance of each pop and reuses it, so a listener's isShow check
     * sees the state left by the previous click on the same item.
     */
    protected Pop clipBoardPop = new ClipBoardPop();
    protected Pop selectorPop = new SelectorPop();
    protected Pop layoutPop = new LayoutPop();

    public MenuBuilder(ViewGroup parent) {
        mParent = parent;
    }

    public ArrayList<Item> buildItems(Context context) {
        // The map separates build order from display order; putting the same name twice would keep
        // only the later item.
        HashMap<String, Item> itemHashMap = new HashMap<>();
        SharedPreferencesUtils.getInt("pub_id", -1);
        itemHashMap.put(ITEM_NAME_THEME,
                new NormalActionWithAnimItemBuilder().setTitle(context.getResources().getString(R.string.edit_tool_bar_theme))
                        .setIcon(R.drawable.menu_icon_theme)
                        .setRedDotType(PushMsgRedDots.RedDotsType.RD_KB_THEME)
                        .setAnimationType(NormalActionWithAnimItem.AnimationType.HEART_BEAT)
                        .setListener(new ThemeItemListener(this))
                        .build());

        // Cool font is added only when ZalleRio reports support and the keyboard is not in float
        // style; otherwise its slot in MENU_LIST_NEW is skipped.
        if (ZalleRio.isSupport() && !FloatKeyboardManager.getInstance().isFloatStyle()) {
            itemHashMap.put(ITEM_NAME_COOL_FONT,
                    new NormalActionItemBuilder()
                            .setTitle(context.getResources().getString(R.string.cool_font_entry))
                            .setIcon(R.drawable.menu_icon_cool_font)
                            .setRedDotType(PushMsgRedDots.RedDotsType.RD_MENU_ZALLERIO)
                            .setListener(new ZalleRioItemListener(this))
                            .build());
        }

        itemHashMap.put(ITEM_NAME_SOUND_STORE,
                new SoundActionItemBuilder()
                        .setTitle(context.getResources().getString(R.string.menu_sound))
                        .setIcon(R.drawable.menu_icon_sound_off)
                        .setRedDot(0)
                        .showRedDot(false)
                        .setListener(new SoundItemListener(this))
                        .build()
        );

        itemHashMap.put(ITEM_NAME_CLIPBOARD,
                new NormalActionItemBuilder()
                        .setTitle(context.getResources().getString(R.string.clip_board))
                        .setIcon(R.drawable.menu_icon_clipboard)
                        .setListener(new ClipBoardItemListener(this, context))
                        .build()
        );

        itemHashMap.put(ITEM_NAME_SELECTOR,
                new NormalActionItemBuilder()
                        .setTitle(context.getResources().getString(R.string.edit_tool_bar_selector))
                        .setIcon(R.drawable.menu_icon_selector)
                        .setListener(new SelectorItemListener(this, context))
                        .build()
        );

        itemHashMap.put(ITEM_NAME_LANGUAGE,
                new NormalActionItemBuilder()
                        .setTitle(context.getResources().getString(R.string.menu_language))
                        .setIcon(R.drawable.menu_icon_language)
                        .setListener(new LanguageItemListener(this))
                        .build()
        );

        itemHashMap.put(ITEM_NAME_PREFERENCE,
                new NormalActionItemBuilder()
                        .setTitle(context.getResources().getString(R.string.title_preferences))
                        .setIcon(R.drawable.menu_icon_preference)
                        .setListener(new PreferenceItemListener(this))
                        .build()
        );

        // Unlike the vibrate switch, this one sets no key; its starting state comes from
        // AutoCorrectDefaultValueGetter, and changes are written by AutoCorrectSwitchListener.
        itemHashMap.put(ITEM_NAME_AUTO_CORRECT,
                new SwitchActionItem.SwitchActionItemBuilder(context)
                        .setTitle(context.getResources().getString(R.string.auto_correction))
                        .setOpenIcon(R.drawable.menu_icon_autocorrection)
                        .setCloseIcon(R.drawable.menu_icon_autocorrection)
                        .setDefaultValueGetter(new AutoCorrectDefaultValueGetter())
                        .setSwitchListener(new AutoCorrectSwitchListener())
                        .build()
        );

        itemHashMap.put(ITEM_NAME_LAYOUT,
                new NormalActionItemBuilder()
                        .setTitle(context.getResources().getString(R.string.layout))
                        .setIcon(R.drawable.menu_icon_layout)
                        .setListener(new LayoutItemListener(this, context))
                        .build()
        );

        itemHashMap.put(ITEM_NAME_SIZE,
                new NormalActionItemBuilder()
                        .setTitle(context.getResources().getString(R.string.edit_tool_bar_size))
                        .setIcon(R.drawable.menu_icon_size)
                        .setListener(new SizeItemListener(this))
                        .build()
        );

        itemHashMap.put(ITEM_NAME_VIBRATE,
                new SwitchActionItem.SwitchActionItemBuilder(context)
                        .setTitle(context.getResources().getString(R.string.vibrate))
                        .setOpenIcon(R.drawable.menu_icon_vibrate_on)
                        .setCloseIcon(R.drawable.menu_icon_vibrate_off)
                        .setKey("vibrate_on")
                        .setDefaultValueGetter(new VibrateDefaultValueGetter())
                        .setSwitchListener(new VibrateSwitchListener())
                        .build()
        );

        ArrayList<Item> items = new ArrayList<>();
        // Example with cool font excluded: force_update, cool_font and location have no entry, so
        // the result is theme, sound_store, vibrate, language, preference, clipboard, selector,
        // size, layout, auto_correct.
        for (String itemName : MENU_LIST_NEW) {
            if (itemHashMap.containsKey(itemName)) {
                items.add(itemHashMap.get(itemName));
            }
        }

        return items;
    }

    private void trackItemClick(Context context, String name, int red) {}

    /**
     * Clears a red dot that is in state 1. The stored state moves to 2, the item's dot is hidden,
     * and click is returned; for any other state nothing changes and -1 is returned.
     */
    private int checkRedDot(NormalActionItem menuItem, PushMsgRedDots.RedDotsType type, int click) {
        int pos = -1;
        if (PushMsgRedDots.getRedDot(type) == 1) {
            PushMsgRedDots.setRedDot(type, 2);
            menuItem.switchRedDot(false);
            pos = click;
        }
        return pos;
    }

    /**
     * Same steps as the NormalActionItem overload, applied to an animated item.
     */
    private int checkRedDot(NormalActionWithAnimItem menuItem, PushMsgRedDots.RedDotsType type, int click) {
        int pos = -1;
        if (PushMsgRedDots.getRedDot(type) == 1) {
            PushMsgRedDots.setRedDot(type, 2);
            menuItem.switchRedDot(false);
            pos = click;
        }
        return pos;
    }

    /**
     * Wraps a language chooser intent, flagged back_to_me_page, inside an EntryActivity intent, so
     * the chooser opens through the entry screen. The soft input is hidden first, but only on
     * Android 10 (Q) or lower and only when LatinIME and its input method both exist.
     */
    private void clickLanguage() {
        Context context = ApplicationHelper.getInstance().getContext();
        Intent intent = LanguageChooserActivity.newIntent(context);
        intent.putExtra("back_to_me_page", true);
        if (LatinIME.getInstance() != null && LatinIME.getInstance()
                .getInputMethod() != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            LatinIME.getInstance().getInputMethod()
                    .hideSoftInput(0, null);
        }
        intent = EntryActivity.newIntent(ApplicationHelper.getInstance().getContext(), intent);
        ApplicationHelper.getInstance().getContext().startActivity(intent);
        UIHelper.closeModule(ModuleCreator.BOARD_MENU);
        trackItemClick(ApplicationHelper.getInstance().getContext(), ITEM_NAME_LANGUAGE, -1);
    }

    /**
     * Opens the app through the splash launcher on main tab 2, child tab 4, with source
     * keyboard_sound and from_third_sound set. Unlike theme and preference, it does not close the
     * menu or hide the keyboard window.
     */
    private void clickSound() {
        TrackOpenType.openFromKbMenuSound();
        Context context = ApplicationHelper.getInstance().getContext();
        SplashArgs args = new SplashArgs("0");
        args.setMainTab(2);
        args.setChildTab(4);
        args.setSource("keyboard_sound");
        Intent i = SplashLauncher.getLauncherIntent(context, args);
        i.putExtra("from_third_sound", true);
        SplashLauncher.transportTo(context, i);
    }

    // accessors used by the item listeners
    public static void invokeTheme(MenuBuilder builder) {
        builder.clickTheme();
    }

    /**
     * Closes the menu and hides the keyboard window before launching main tab 0 with source
     * theme_more and the from_third extra.
     */
    private void clickTheme() {
        Context context = ApplicationHelper.getInstance().getContext();
        TrackOpenType.openFromKbMenuTheme();
        UIHelper.closeModule(ModuleCreator.BOARD_MENU);
        LatinIME.getInstance().hideWindow();
        SplashArgs args = new SplashArgs("0");
        args.setMainTab(0);
        args.setSource("theme_more");
        Intent i = SplashLauncher.getLauncherIntent(context, args);
        i.putExtra("from_third", true);
        SplashLauncher.transportTo(context, i);
    }

    /**
     * Launches main tab 2, child tab 1 with source kb_cool_font_recom by passing the args straight
     * to the launcher, not a prebuilt intent; the menu stays open.
     */
    private void clickZalleRio() {
        TrackOpenType.openFromKbMenuZalleRio();
        Context context = ApplicationHelper.getInstance().getContext();
        SplashArgs args = new SplashArgs("0");
        args.setMainTab(2);
        args.setChildTab(1);
        args.setSource("kb_cool_font_recom");
        SplashLauncher.transportTo(context, args);
    }

    /**
     * Closes the menu and hides the keyboard window, then sends AppSettingsActivity through the
     * splash launcher together with args for main tab 0 and source preference.
     */
    private void clickPreference() {
        Context context = ApplicationHelper.getInstance().getContext();
        UIHelper.closeModule(ModuleCreator.BOARD_MENU);
        LatinIME.getInstance().hideWindow();
        SplashArgs args = new SplashArgs("0");
        args.setMainTab(0);
        args.setSource("preference");
        Intent i = AppSettingsActivity.newIntent(context);
        SplashLauncher.transportTo(context, args, i);
        TrackOpenType.openFromKbMenuPreference();
        trackItemClick(context, ITEM_NAME_PREFERENCE, -1);
    }

    public static void invokeLanguage(MenuBuilder builder) {
        builder.clickLanguage();
    }

    public static void invokePreference(MenuBuilder builder) {
        builder.clickPreference();
    }

    private void clickSize() {
        View rootView = UIHelper.getKeyboardView();
        // A popup window can only be shown against a view attached to a window, so without a
        // keyboard view or its window token this returns early and leaves the menu open.
        if (rootView == null || rootView.getWindowToken() == null) {
            return;
        }
        SetSizePopupWindow setSizePopupWindow = new SetSizePopupWindow(LatinIME.getInstance(),
                rootView);
        PopupWindowManager.getInstance().showPopupWindow(rootView, setSizePopupWindow);
        trackItemClick(ApplicationHelper.getInstance().getContext(), ITEM_NAME_SIZE, -1);
        // The menu is closed only after the size popup has been handed to the popup manager.
        UIHelper.closeModule(ModuleCreator.BOARD_MENU);
    }

    public static void invokeSound(MenuBuilder builder) {
        builder.clickSound();
    }

    public static void invokeSize(MenuBuilder builder) {
        builder.clickSize();
    }

    public static void invokeZalleRio(MenuBuilder builder) {
        builder.clickZalleRio();
    }

    /**
     * Gives the pop-toggling listeners the private parent view their pops are shown in and
     * dismissed from.
     */
    public static ViewGroup getParent(MenuBuilder builder) {
        return builder.mParent;
    }
}
