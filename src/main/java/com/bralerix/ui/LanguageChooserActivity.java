/*
 * Builds the language screen from the subtype container. sortLanguages merges the active and
 * default subtypes into one entry per locale and splits them into the available, suggested and
 * undownloaded lists, which the static getters expose. Every change, whether a checkbox toggled or
 * an add confirmed, goes to SubtypeContainer and SubtypeSwitcher first. It then calls
 * refreshLanguageList, which re-sorts, redraws and expands every group. The search box drives
 * LanguageSearchAdapter, while mSelectedSubtypes and mSubtypeMap record languages added during
 * this visit.
 */
package com.bralerix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.inputmethod.core.dictionary.DictionaryFileHelper;
import com.android.inputmethod.core.engine.Engine;
import com.android.inputmethod.latin.SubtypeSwitcher;
import com.bralerix.plugin.R;
import com.bralerix.subtype.DictDownloadManager;
import com.bralerix.subtype.SubtypeContainer;
import com.bralerix.subtype.SubtypeIME;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The keyboard languages: the languages ready to type (with their dictionary or already added),
 * checked when enabled; languages suggested for the device's language; and the other languages,
 * whose dictionary is not on the device. Checking a ready language enables it, adding another
 * language (after a confirmation) enables it too; the search box filters all languages.
 */
public class LanguageChooserActivity extends AppCompatActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private SubtypeContainer mSubtypeManager;
    private final List<SubtypeIME> mAllSubtypes = new ArrayList<>();
    private final List<SubtypeIME> mAvailableLanguages = new ArrayList<>();
    private final List<SubtypeIME> mSuggestedLanguages = new ArrayList<>();
    private final List<SubtypeIME> mUndownloadedLanguages = new ArrayList<>();
    /**
     * Languages added through confirmAddLanguage. sortLanguages never clears this list, so it
     * persists across refreshes.
     */
    private final List<SubtypeIME> mSelectedSubtypes = new ArrayList<>();
    /**
     * Maps a locale string to its subtype. Every sortLanguages rebuilds it, and confirmAddLanguage
     * also writes to it.
     */
    private final Map<String, SubtypeIME> mSubtypeMap = new HashMap<>();
    private LanguageSelection mLanguageSelection;
    private ExpandableListView mLanguageListView;
    private LanguageChooserAdapter mAdapter;
    private RecyclerView mSearchResultView;
    private LanguageSearchAdapter mSearchAdapter;
    private ImageView mSearchIcon;
    private EditText mSearchEdit;

    public static Intent newIntent(Context context) {
        return new Intent(context, LanguageChooserActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_chooser);
        mSubtypeManager = SubtypeContainer.getInstance();
        mLanguageSelection = new LanguageSelection(this);
        mLanguageListView = findViewById(R.id.list_view);
        mSearchResultView = findViewById(R.id.rv_search_result);
        mSearchIcon = findViewById(R.id.iv_search_language_close);
        mSearchEdit = findViewById(R.id.ev_search_language);
        mAdapter = new LanguageChooserAdapter(this);
        mLanguageListView.setAdapter(mAdapter);
        mSearchAdapter = new LanguageSearchAdapter(this);
        mSearchResultView.setLayoutManager(new LinearLayoutManager(this));
        mSearchResultView.setAdapter(mSearchAdapter);
        // Starts hidden. confirmAddLanguage refreshes the search results only while they are
        // visible.
        mSearchResultView.setVisibility(View.GONE);
        mSearchEdit.addTextChangedListener(new LanguageSearchWatcher(this));
        // The int tells apart the search, back and clear icons, which all use one listener class.
        findViewById(R.id.iv_search_language).setOnClickListener(new LanguageChooserClickListener(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new LanguageChooserClickListener(this, 1));
        mSearchIcon.setOnClickListener(new LanguageChooserClickListener(this, 2));
        // Runs last because refreshLanguageList needs the adapter and list view assigned above, to
        // notify the adapter and expand groups.
        refreshLanguageList(this);
    }

    /** Whether the language's main dictionary is on the device. */
    private boolean hasDictionary(SubtypeIME subtype) {
        Locale locale = subtype.getLocale();
        // TextUtils.isEmpty treats null and "" alike, so either result from the helper means the
        // main dictionary is missing.
        return !TextUtils.isEmpty(DictionaryFileHelper.getMainDictionaryFilePath(this, locale,
                Engine.getDictEngineType(locale)));
    }

    /** Sorts the languages into the groups: one entry per locale, the enabled one when it is enabled. */
    private void sortLanguages() {
        // Everything is cleared first, so a refresh never keeps a language that was removed or has
        // moved to another group.
        mAllSubtypes.clear();
        mAvailableLanguages.clear();
        mSuggestedLanguages.clear();
        mUndownloadedLanguages.clear();
        mSubtypeMap.clear();
        // LinkedHashMap keeps insertion order, so active languages come before default ones, and
        // each group keeps that order.
        Map<String, SubtypeIME> byLocale = new LinkedHashMap<>();
        for (SubtypeIME subtype : mSubtypeManager.getActiveSubtypeDatas()) {
            // Active subtypes are inserted first, so a locale that is both active and default
            // keeps its active instance. Null entries are skipped.
            if (subtype != null && !byLocale.containsKey(subtype.getLocaleStr())) {
                byLocale.put(subtype.getLocaleStr(), subtype);
            }
        }
        for (SubtypeIME subtype : mSubtypeManager.getDefaultSubtypeDatas()) {
            // Defaults only add locales not already present, and the no-language placeholder
            // subtype is never listed.
            if (!byLocale.containsKey(subtype.getLocaleStr())
                    && !SubtypeSwitcher.DUMMY_NO_LANGUAGE_SUBTYPE.getLocaleStr().equals(subtype.getLocaleStr())) {
                byLocale.put(subtype.getLocaleStr(), subtype);
            }
        }
        // Only the language part is compared. For example, a subtype with locale fr_FR counts as
        // suggested on a device set to fr_CA.
        String deviceLanguage = Locale.getDefault().getLanguage();
        for (SubtypeIME subtype : byLocale.values()) {
            mAllSubtypes.add(subtype);
            mSubtypeMap.put(subtype.getLocaleStr(), subtype);
            // The tests run in order. An active or on-device language is always available, even
            // when it matches the device language; only the rest are split into suggested or
            // undownloaded.
            if (mSubtypeManager.getActiveSubtypeDatas().contains(subtype) || hasDictionary(subtype)) {
                mAvailableLanguages.add(subtype);
            } else if (subtype.getLocale().getLanguage().equals(deviceLanguage)) {
                mSuggestedLanguages.add(subtype);
            } else {
                mUndownloadedLanguages.add(subtype);
            }
        }
    }

    public static void refreshLanguageList(LanguageChooserActivity activity) {
        activity.sortLanguages();
        activity.mAdapter.notifyDataSetChanged();
        // Every group is expanded again after each data change, so all sections stay open.
        for (int i = 0; i < activity.mAdapter.getGroupCount(); i++) {
            activity.mLanguageListView.expandGroup(i);
        }
    }

    /**
     * Adding a language: it is enabled at once and becomes the one typed in; its dictionary is
     * downloaded when the device has none.
     */
    public static void confirmAddLanguage(LanguageChooserActivity activity, LanguageAvailableViewHolder holder,
                                          SubtypeIME subtype) {
        // A null subtype changes nothing.
        if (subtype == null) {
            return;
        }
        // The dictionary fetch runs alongside, keyed by locale string. The language is enabled
        // below without waiting for the fetch to finish.
        if (!activity.hasDictionary(subtype)) {
            DictDownloadManager.getInstance().fetchDictInfo(Engine.getDictEngineType(subtype.getLocale()), 0,
                    subtype.getLocaleStr(), new DictInfoFetchListener(subtype.getLocaleStr()));
        }
        // The steps run in order: add the language, make it current, then give the switcher the
        // new language count and the current subtype. This way the keyboard switches to the
        // language with the updated total.
        activity.mSubtypeManager.addSubtypeWithLayout(subtype);
        activity.mSubtypeManager.setSubtype(subtype);
        SubtypeSwitcher.getInstance().setLanguageNumber(activity.mSubtypeManager.getActiveSubtypeDatas().size());
        SubtypeSwitcher.getInstance().onSubtypeChanged(subtype);
        // Recorded so that search results show the language as enabled, because the search adapter
        // merges this list with the active one.
        activity.mSelectedSubtypes.add(subtype);
        activity.mSubtypeMap.put(subtype.getLocaleStr(), subtype);
        // Re-sorting moves the language into the available group, since it is now active.
        refreshLanguageList(activity);
        // Search results are rebuilt only while they are shown. The current query is applied
        // again, so the list stays filtered.
        if (activity.mSearchResultView.getVisibility() == View.VISIBLE) {
            activity.mSearchAdapter.setSubtypeData(activity.mAllSubtypes, getEnabledSubtypes(activity),
                    activity.mSelectedSubtypes);
            activity.mSearchAdapter.getFilter().filter(activity.mSearchEdit.getText());
        }
    }

    /** Asks before a language without dictionary on the device is added. */
    void askToAdd(LanguageAvailableViewHolder holder, SubtypeIME subtype) {
        new MaterialDialog.Builder(this)
                .title(subtype.getLangName())
                .content(R.string.add_language_confirm)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive(new LanguageChooserConfirmCallback(this, holder, subtype))
                .show();
    }

    @Override
    public void onClick(View v) {
        // Rows store their view holder as the view's tag, and the holder's type decides the
        // action.
        Object tag = v.getTag();
        if (tag instanceof LanguageAvailableViewHolder) {
            LanguageAvailableViewHolder holder = (LanguageAvailableViewHolder) tag;
            if (holder.subtype != null) {
                askToAdd(holder, holder.subtype);
            }
        } else if (tag instanceof LanguageEnabledViewHolder && v == ((LanguageEnabledViewHolder) tag).backgroundView) {
            ((LanguageEnabledViewHolder) tag).checkBox.toggle();
        }
    }

    /** A ready language checked is enabled; unchecked, it is disabled unless it is the last one. */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox tag holds the row's holder. A missing holder or subtype is ignored.
        LanguageEnabledViewHolder holder = (LanguageEnabledViewHolder) buttonView.getTag();
        if (holder == null || holder.subtype == null) {
            return;
        }
        if (isChecked) {
            mSubtypeManager.addSubtypeWithLayout(holder.subtype);
        } else {
            mSubtypeManager.removeSubtype(holder.subtype);
        }
        // The keyboard follows the current language, which changes when it was the one removed.
        SubtypeSwitcher.getInstance().onSubtypeChanged(mSubtypeManager.getCurrentSubtypeData());
        // The count is read after the add or remove, so the switcher gets the new total.
        SubtypeSwitcher.getInstance().setLanguageNumber(mSubtypeManager.getActiveSubtypeDatas().size());
        refreshLanguageList(this);
    }

    public static void onSearchClick(LanguageChooserActivity activity, View view) {
        activity.mSearchEdit.requestFocus();
    }

    public static void onBackClick(LanguageChooserActivity activity, View view) {
        activity.finish();
    }

    public static void onClearClick(LanguageChooserActivity activity, View view) {
        // setText notifies the text watcher like any edit, so clearing the text also updates the
        // search.
        activity.mSearchEdit.setText("");
    }

    public static SubtypeContainer getSubtypeManager(LanguageChooserActivity activity) {
        return activity.mSubtypeManager;
    }

    public static Map<String, SubtypeIME> getSubtypeMap(LanguageChooserActivity activity) {
        return activity.mSubtypeMap;
    }

    /**
     * These getters return the live lists, not copies. sortLanguages clears and refills them in
     * place, so holders of the lists see every refresh.
     */
    public static List<SubtypeIME> getAvailableLanguages(LanguageChooserActivity activity) {
        return activity.mAvailableLanguages;
    }

    public static List<SubtypeIME> getSuggestedLanguages(LanguageChooserActivity activity) {
        return activity.mSuggestedLanguages;
    }

    public static boolean hasSuggestedLanguages(LanguageChooserActivity activity) {
        return !activity.mSuggestedLanguages.isEmpty();
    }

    public static List<SubtypeIME> getUndownloadedLanguages(LanguageChooserActivity activity) {
        return activity.mUndownloadedLanguages;
    }

    public static List<SubtypeIME> getEnabledLanguages(LanguageChooserActivity activity) {
        return activity.mSubtypeManager.getActiveSubtypeDatas();
    }

    public static List<SubtypeIME> getAllSubtypes(LanguageChooserActivity activity) {
        return activity.mAllSubtypes;
    }

    /**
     * Like getEnabledLanguages, this returns the container's active list itself.
     */
    public static List<SubtypeIME> getEnabledSubtypes(LanguageChooserActivity activity) {
        return activity.mSubtypeManager.getActiveSubtypeDatas();
    }

    public static List<SubtypeIME> getSelectedSubtypes(LanguageChooserActivity activity) {
        return activity.mSelectedSubtypes;
    }

    public static LanguageSelection getLanguageSelection(LanguageChooserActivity activity) {
        return activity.mLanguageSelection;
    }

    public static ExpandableListView getLanguageListView(LanguageChooserActivity activity) {
        return activity.mLanguageListView;
    }

    public static View getSearchResultView(LanguageChooserActivity activity) {
        return activity.mSearchResultView;
    }

    public static LanguageSearchAdapter getSearchAdapter(LanguageChooserActivity activity) {
        return activity.mSearchAdapter;
    }

    public static ImageView getSearchIcon(LanguageChooserActivity activity) {
        return activity.mSearchIcon;
    }
}
