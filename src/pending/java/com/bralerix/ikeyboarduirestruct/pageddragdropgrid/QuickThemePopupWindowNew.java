/*
 * Builds a theme picker popup with three horizontal lists: custom themes, the user's own themes
 * (pack, installed apk and built-in), and online entries. Each list is an Item list backed by its
 * own ThemeListAdapter. The two local lists are rebuilt from ThemeManager on construction and on
 * every theme-change callback. The online list starts with a single store action card and holds
 * the adapter refreshed after a WorkMan job runs in IO then UI mode. The constructor registers the
 * window as a theme change listener, and onDismiss unregisters it. Static helpers start the store,
 * download and create-theme screens from the stored context.
 */
package com.bralerix.ikeyboarduirestruct.pageddragdropgrid;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.quaberia.diy.theme.DiyThemeReporter;
import com.quaberia.diy.theme.create.CreateThemeActivity;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.keyboardtheme.ThemeScanner;
import com.bralerix.keyboardtheme.custom.CustomTheme;
import com.bralerix.keyboardtheme.inner.InnerTheme;
import com.bralerix.keyboardtheme.installedapk.InstalledApkTheme;
import com.bralerix.keyboardtheme.pack.PackTheme;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.Item;
import com.bralerix.menu.model.KeyboardThemeItem;
import com.bralerix.plugin.R;
import com.bralerix.ui.MyDownloadsActivity;
import com.bralerix.ui.adapter.MenuThemeAdapter;
import com.bralerix.ui.entry.EntryActivity;

import java.util.ArrayList;
import java.util.List;

public class QuickThemePopupWindowNew extends BaseViewWrapper implements ThemeScanner.OnThemeChangeListener {
    /**
     * The cap of ten themes per list; the update methods write the same value as a literal.
     */
    private static final int MAX_COUNT = 10;
    /**
     * Shared action for the add card placed at the head of the my-themes list each time that list
     * is rebuilt.
     */
    private final Runnable gotoStoreHomeTab;
    /**
     * These lists are final and only ever cleared and refilled, so the adapters built over them
     * once stay attached.
     */
    private final List<Item> mCustomizedThemes = new ArrayList<>();
    private MenuThemeAdapter mCustomizedThemeAdapter;
    private Context mContext;
    private LatinIME mLatinIME;
    private final List<Item> mMyThemes = new ArrayList<>();
    private MenuThemeAdapter mMyThemeAdapter;
    private final List<Item> mOnlineThemes = new ArrayList<>();
    private MenuThemeAdapter mOnlineThemeAdapter;
    private String reportLayout;

    /**
     * Order matters here: the adapters must exist before updateLocalThemes calls
     * notifyDataSetChanged on them, and the store card is added to the online list before that
     * list's adapter is built.
     */
    private QuickThemePopupWindowNew(Context context, View v, LatinIME ime) {
        super(v);
        this.mContext = context;
        this.mLatinIME = ime;
        int colorSuggested = ThemeManager.getInstance().getThemeColor("colorSuggested", 0);
        TextView customTitle = v.findViewById(R.id.customThemeTV);
        TextView mytitle = v.findViewById(R.id.myThemeTV);
        TextView menutitle = v.findViewById(R.id.onlineThemeTV);
        mytitle.setTextColor(colorSuggested);
        customTitle.setTextColor(colorSuggested);
        menutitle.setTextColor(colorSuggested);
        this.gotoStoreHomeTab = new MenuActionRunnable(this, 3);
        MenuActionRunnable onlineActionRunnable = new MenuActionRunnable(this, 4);
        this.mOnlineThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_store, onlineActionRunnable));
        initCoverFlow(v, colorSuggested);
        // Runs one step in the IO work mode, then a callback holding this window in the UI mode.
        WorkMan.getInstance().obtain(Void.class).next(WorkMode.IO(), new com.google.firebase.f_2(11)).submit(WorkMode.UI(), new com.google.android.material.search.a_2(this, 24));
        updateLocalThemes();
        // This registration is paired with the unregister call in onDismiss; the scan started next
        // may deliver onThemeChange, which rebuilds the local lists.
        ThemeManager.getInstance().registerThemeChangeListener(this);
        ThemeManager.getInstance().startScanTheme(null);
    }

    /**
     * Ignores its argument and always returns null.
     */
    public static Void emptyVoid(Class aClass) {
        return null;
    }

    public static void notifyOnlineThemes(QuickThemePopupWindowNew mQuickThemePopupWindowNew, Void aVoid) {
        mQuickThemePopupWindowNew.mOnlineThemeAdapter.notifyDataSetChanged();
    }

    /**
     * Same as openThemeMore, but also marks the intent with the from_third extra set to true.
     */
    public static void openMoreFromThird(QuickThemePopupWindowNew quickThemePopupWindowNew) {
        Intent intent = EntryActivity.newIntent(quickThemePopupWindowNew.mContext, "theme_more");
        intent.setClass(quickThemePopupWindowNew.mContext, EntryActivity.class);
        intent.addFlags(335544320);
        intent.putExtra("from_third", true);
        quickThemePopupWindowNew.mContext.startActivity(intent);
    }

    private void report(String str) {
    }

    private void report(String str, String content) {
    }

    public static void openMyDownloads(QuickThemePopupWindowNew quickThemePopupWindowNew) {
        Intent intent = MyDownloadsActivity.newIntent(quickThemePopupWindowNew.mContext, "diy");
        intent.addFlags(335544320);
        quickThemePopupWindowNew.mContext.startActivity(intent);
    }

    public static void openThemeMore(QuickThemePopupWindowNew quickThemePopupWindowNew) {
        Intent intent = EntryActivity.newIntent(quickThemePopupWindowNew.mContext, "theme_more");
        intent.setClass(quickThemePopupWindowNew.mContext, EntryActivity.class);
        intent.addFlags(335544320);
        quickThemePopupWindowNew.mContext.startActivity(intent);
    }

    /**
     * The create-theme intent, tagged with an origin spec for keyboard, is wrapped in an
     * EntryActivity intent built from the application context, and that wrapper is what gets
     * started.
     */
    public static void openCreateTheme(QuickThemePopupWindowNew quickThemePopupWindowNew) {
        Intent newIntent = CreateThemeActivity.newIntent(quickThemePopupWindowNew.mContext, DiyThemeReporter.buildOriginTrackSpec("keyboard"));
        newIntent.addFlags(335544320);
        newIntent = EntryActivity.newIntent(quickThemePopupWindowNew.mContext.getApplicationContext(), newIntent);
        quickThemePopupWindowNew.mContext.startActivity(newIntent);
    }

    /**
     * Like openMyDownloads but for the theme tab, and routed through an EntryActivity wrapper
     * intent as in openCreateTheme.
     */
    public static void openMyThemeDownloads(QuickThemePopupWindowNew quickThemePopupWindowNew) {
        Intent intent = MyDownloadsActivity.newIntent(quickThemePopupWindowNew.mContext, "theme");
        intent.addFlags(335544320);
        intent = EntryActivity.newIntent(quickThemePopupWindowNew.mContext.getApplicationContext(), intent);
        quickThemePopupWindowNew.mContext.startActivity(intent);
    }

    public static QuickThemePopupWindowNew getInstance(Context context, LatinIME ime) {
        return new QuickThemePopupWindowNew(context, View.inflate(context, R.layout.popup_quick_theme_new, null), ime);
    }

    /**
     * Static bridges to the private report methods for callers outside this class.
     */
    public static void reportEvent(QuickThemePopupWindowNew mQuickThemePopupWindowNew, String str) {
        mQuickThemePopupWindowNew.report(str);
    }

    public static void reportAppliedDownload(QuickThemePopupWindowNew mQuickThemePopupWindowNew, String b) {
        mQuickThemePopupWindowNew.report("apply_downloaded", b);
    }

    /**
     * Each list gets its own adapter, with list index 0, 1 or 2 passed to ThemeListAdapter; all
     * three share the LatinIME instance.
     */
    private void initCoverFlow(View v, int color) {
        this.mCustomizedThemeAdapter = new ThemeListAdapter(this, this.mCustomizedThemes, this.mLatinIME, 0);
        initRecyclerView(v.findViewById(R.id.customizedThemesRV), this.mCustomizedThemeAdapter);
        this.mMyThemeAdapter = new ThemeListAdapter(this, this.mMyThemes, this.mLatinIME, 1);
        initRecyclerView(v.findViewById(R.id.myThemesRV), this.mMyThemeAdapter);
        this.mOnlineThemeAdapter = new ThemeListAdapter(this, this.mOnlineThemes, this.mLatinIME, 2);
        initRecyclerView(v.findViewById(R.id.onlineThemesRV), this.mOnlineThemeAdapter);
    }

    private void initRecyclerView(RecyclerView recyclerView, MenuThemeAdapter adapter) {
        // Orientation 0 is horizontal, and the layout is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, 0, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ThemeScrollListener());
    }

    /**
     * Rebuilds the list as one customize card first, then at most ten custom themes, then a more
     * card once ten have been added. With 12 custom themes the list holds 1 + 10 + 1 = 12 items;
     * with 7 it holds 8 and no more card. Exactly ten themes also get the more card, since the
     * check is i >= 10.
     */
    private void updateCustomThemes() {
        List<CustomTheme> customThemes = ThemeManager.getInstance().getCustomThemes();
        this.mCustomizedThemes.clear();
        this.mCustomizedThemes.add(new ActionItem(R.color.accent_color, true, R.drawable.ic_customize, new MenuActionRunnable(this, 1)));
        int i = 0;
        for (KeyboardTheme item : customThemes) {
            if (i < 10) {
                this.mCustomizedThemes.add(new KeyboardThemeItem(item));
                i++;
            }
        }
        if (i >= 10) {
            this.mCustomizedThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_more, new MenuActionRunnable(this, 2)));
        }
        this.mCustomizedThemeAdapter.notifyDataSetChanged();
    }

    private void updateLocalThemes() {
        updateCustomThemes();
        updateMyThemes();
    }

    /**
     * Fills one shared budget of ten across pack, installed-apk and built-in themes, in that
     * order, so later sources get only what earlier ones leave. With 6 pack, 3 apk and 5 built-in
     * themes the list is the add card, then 6 + 3 + 1 themes, then the more card.
     */
    private void updateMyThemes() {
        List<PackTheme> packThemes = ThemeManager.getInstance().getPackThemes();
        List<InstalledApkTheme> installedThemes = ThemeManager.getInstance().getApkThemes();
        List<InnerTheme> innerThemes = ThemeManager.getInstance().getInnerThemes();
        this.mMyThemes.clear();
        this.mMyThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_add, this.gotoStoreHomeTab));
        int i = 0;
        for (KeyboardTheme keyboardTheme : packThemes) {
            if (i < 10) {
                this.mMyThemes.add(new KeyboardThemeItem(keyboardTheme));
                i++;
            }
        }
        for (KeyboardTheme keyboardTheme2 : installedThemes) {
            if (i < 10) {
                this.mMyThemes.add(new KeyboardThemeItem(keyboardTheme2));
                i++;
            }
        }
        for (KeyboardTheme keyboardTheme3 : innerThemes) {
            if (i < 10) {
                this.mMyThemes.add(new KeyboardThemeItem(keyboardTheme3));
                i++;
            }
        }
        if (i >= 10) {
            this.mMyThemes.add(new ActionItem(R.drawable.img_card_bg, false, R.drawable.ic_kb_menu_more, new MenuActionRunnable(this, 0)));
        }
        this.mMyThemeAdapter.notifyDataSetChanged();
    }

    /**
     * Undoes the listener registration made in the constructor; call it when the popup is
     * dismissed.
     */
    public void onDismiss() {
        ThemeManager.getInstance().unregisterThemeChangeListener(this);
    }

    @Override
    public void onThemeChange() {
        updateLocalThemes();
    }

    public void setReportLayout(String reportLayout) {
        this.reportLayout = reportLayout;
    }
}
