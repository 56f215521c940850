/*
 * Keeps the keyboard's subtype lists in one lazily created instance: the built-in list from
 * SubtypeCreator, additional subtypes persisted through SettingService, the active list the user
 * cycles through with a current index, and the locale strings the user has added. Construction
 * loads the built-ins, merges additional subtypes, rebuilds the active list from SharedPreferences
 * (current format, an older "PREF_SUBTYPE" format, or defaults picked from device locale and SIM
 * country), then fills the candidate list. Changes to the active list are written back as
 * "pref_added_subtypes" and "PREF_SUBTYPE_CURRENT", while "PREF_SUBTYPE_SHADOW" tells
 * getCurrentSubtypeData to swap in a shadow subtype. Two enums map SIM country codes to a
 * preselected locale string and candidate locale strings.
 */
package com.bralerix.subtype;

import app.IntentFilters;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.inputmethod.latin.RichInputMethodManager;
import com.android.inputmethod.latin.SubtypeSwitcher;
import com.android.inputmethod.latin.app.utils.LocaleUtils;
import com.android.inputmethod.latin.utils.AdditionalSubtypeUtils;
import com.android.inputmethod.latin.utils.SubtypeLocaleUtils;
import com.common.util.Tracker;
import com.nordara.featureconfig.FeatureConfig;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.utils.app.DeviceUtils;
import com.bralerix.utils.app.LogUtils;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

public class SubtypeContainer {
    /**
     * SPLIT separates the active flag from the locale in each stored entry, and SPLIT_LAYOUT
     * separates the locale from its layout set, as in "1,fr:bepo".
     */
    private static final String SPLIT = ",";
    private static final String SPLIT_LAYOUT = ":";
    private static final String TAG = "SubtypeContainer";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile SubtypeContainer mSubtypeContainer;

    /**
     * Set once getCurrentSubtypeData has replaced a lone "zz" subtype with the default-locale
     * subtype, so that swap runs at most once per instance.
     */
    private boolean mHasResearchSubtype;
    /**
     * Built-in subtypes; every find* lookup searches this list, and
     * findSubtypeDataByLocaleAndLayoutSet also searches the additional list after it.
     */
    private List<SubtypeIME> mDefaultSubtypeDatas = new ArrayList();
    private List<SubtypeIME> mAdditionalSubtypeDatas = new ArrayList();

    /**
     * Order here is the switching order and mCurrentSubtypeIndex points into it; null entries can
     * occur and are pruned by the add and set loops as they scan.
     */
    private List<SubtypeIME> mActiveSubtypeDatas = new ArrayList();
    /**
     * Locale strings written to "pref_added_subtypes"; a locale may be listed here without any
     * active subtype, in which case it is saved with flag "0".
     */
    private List<String> mAddedSubtypeLocaleStrings = new ArrayList();
    /**
     * Filled from an enum's candidate array; findCandidateSubtypeIME reuses it as soon as it holds
     * anything.
     */
    private List<SubtypeIME> mCandidateDatas = new ArrayList();
    /**
     * Persisted as "PREF_SUBTYPE_CURRENT"; reset to 0 whenever it falls outside the active list.
     */
    private int mCurrentSubtypeIndex = 0;

    /**
     * Each constant pairs a SIM country code with a preselected locale string and candidate locale
     * strings; consumed by findDefaultSubtypeOldUser.
     */
    public enum NationSybtypeOldUser {
        ph("ph", "fil", new String[]{"tl", "fil"}),
        fa("ir", "fa", new String[]{"fa"}),
        my("my", "ms_MY", new String[]{"in", "ms_MY"}),
        id("id", "in", new String[]{"ms_MY", "in"});

        private String mCandidateSubtype[];
        private String mNation;
        private String mSeletedSubtype;
        /**
         * Keyed by language codes and filled once by the static block below.
         */
        public static Map<String, String> sFlagMap = new HashMap();

        static {
            sFlagMap.put("tl", "🇵🇭");
            sFlagMap.put("fil", "🇵🇭");
            sFlagMap.put("fa", "🇮🇷");
            sFlagMap.put("in", "🇮🇩");
            sFlagMap.put("ms", "🇲🇾");
        }

        private NationSybtypeOldUser(String nation, String selectedSubtype, String[] candidateSubtype) {
            this.mNation = nation;
            this.mSeletedSubtype = selectedSubtype;
            this.mCandidateSubtype = candidateSubtype;
        }

        public static String getSelectedSubtype(NationSybtypeOldUser oldUser) {
            return oldUser.mSeletedSubtype;
        }

        public static String[] getCandidateSubtype(NationSybtypeOldUser oldUser) {
            return oldUser.mCandidateSubtype;
        }

        /**
         * Returns null while FeatureConfig's "old_users_language_setting" is "0", which is also
         * the default when unset. A match otherwise needs the device locale to be exactly "en_US":
         * ("en_US", "ir") yields fa, while ("en_GB", "ir") yields null.
         */
        public static NationSybtypeOldUser getSubtype(String localeString, String nation) {
            if (FeatureConfig.getInstance().getString("old_users_language_setting", "0").equals("0")) {
                return null;
            }
            // With debug logging enabled for TAG, the first constant whose nation code is itself
            // debug-loggable as a tag is returned whatever the inputs are, which lets a device be
            // made to act as any listed country.
            if (Log.isLoggable(TAG, 3)) {
                for (NationSybtypeOldUser oldUser : values()) {
                    if (Log.isLoggable(oldUser.mNation, 3)) {
                        IntentFilters.concat("nation =", nation, oldUser.mNation);
                        return oldUser;
                    }
                }
            }
            if (TextUtils.isEmpty(localeString) || TextUtils.isEmpty(nation)) {
                return null;
            }
            for (NationSybtypeOldUser oldUser2 : values()) {
                if (oldUser2.mNation.equals(nation) && "en_US".equals(localeString)) {
                    return oldUser2;
                }
            }
            return null;
        }
    }

    /**
     * Each constant holds a SIM country code, a preselected locale string and candidate locale
     * strings; all of them are resolved through findSubtypeDataByLocale, so a string with no
     * built-in match turns into the dummy subtype.
     */
    public enum NationSybtypeIME {
        id("id", "in", new String[]{"in", "en_US", "ar", "ko", "ms_MY", "zh", "jv", "ur", "zh_TW", "fa"}),
        ph("ph", "fil", new String[]{"fil", "en_PH", "ko", "tl", "zh", "zh_TW"}),
        in("in", "en_IN", new String[]{"en_IN", "en_US", "hi", "mr", "gu", "bn", "pa", "ta", "ur", "kn", "ml", "ar", "as", "af"}),
        tr("tr", "tr", new String[]{"tr", "en_US", "ar", "ko", "ru", "fa", "az"}),
        dz("dz", "ar", new String[]{"ar", "fr", "en_US", "tr", "es", "en_IN", "ko"}),
        th("th", "th", new String[]{"th", "en_US", "ko", "zh", "lo_LA", "km_KH", "my_MM"}),
        za("za", "af", new String[]{"af", "en_US", "zu", "ar"}),
        ua("ua", "uk", new String[]{"uk", "en_US", "ru", "de", "pl", "ko", "fr"}),
        pl("pl", "pl", new String[]{"pl", "en_US", "ru", "ko", "uk", "de"}),
        my("my", "ms_MY", new String[]{"ms_MY", "en_US", "in", "zh", "ar", "ko", "th", "zh_TW", "ur", "fa"}),
        it("it", "it", new String[]{"it", "en_US", "es", "fr", "de", "ro", "ru", "ar", "zh", "ko", "el"}),
        gb("gb", "en_GB", new String[]{"en_GB", "en_US", "ar", "pl", "es", "ko", "ro", "fr"}),
        ir("ir", "fa", new String[]{"fa", "en_US", "tr", "ar", "ko", "ur"});

        private String mCandidateSubtypeIMEs[];
        private String mNation;
        private String mSeletedSubtypeIME;

        private NationSybtypeIME(String nation, String selectedSubtypeIME, String[] candidateSubtypeIMEs) {
            this.mNation = nation;
            this.mSeletedSubtypeIME = selectedSubtypeIME;
            this.mCandidateSubtypeIMEs = candidateSubtypeIMEs;
        }

        public String[] getCandidateSubtypeIME() {
            return this.mCandidateSubtypeIMEs;
        }

        public String getSeletedSubtypeIME() {
            return this.mSeletedSubtypeIME;
        }

        public String getNation() {
            return this.mNation;
        }

        /**
         * Same debug override as NationSybtypeOldUser.getSubtype, but with no feature flag and no
         * "en_US" requirement: ("fr_FR", "tr") returns tr, whose preselected locale is "tr".
         * Callers build localeString as language + "_" + country, which is never empty, so in
         * practice only an empty nation yields early null.
         */
        public static NationSybtypeIME getEnumByLocaleAndNation(String localeString, String nation) {
            if (Log.isLoggable(TAG, 3)) {
                for (NationSybtypeIME imeNation : values()) {
                    if (Log.isLoggable(imeNation.getNation(), 3)) {
                        IntentFilters.concat("nation =", nation, imeNation.getNation());
                        return imeNation;
                    }
                }
            }
            if (TextUtils.isEmpty(localeString) || TextUtils.isEmpty(nation)) {
                return null;
            }
            for (NationSybtypeIME imeNation2 : values()) {
                if (imeNation2.getNation().equals(nation)) {
                    return imeNation2;
                }
            }
            return null;
        }
    }

    /**
     * Reports whether getInstance has already built the instance, without building it.
     */
    public static boolean valid() {
        return mSubtypeContainer != null;
    }

    /**
     * The first call runs init, which reads and may rewrite SharedPreferences, so it costs more
     * than later calls.
     */
    public static SubtypeContainer getInstance() {
        if (mSubtypeContainer == null) {
            synchronized (SubtypeContainer.class) {
                if (mSubtypeContainer == null) {
                    mSubtypeContainer = new SubtypeContainer();
                }
            }
        }
        return mSubtypeContainer;
    }

    private SubtypeContainer() {
        init();
    }

    /**
     * Built-ins must load first because the additional-subtype merge and every lookup in
     * updateFromDisk search mDefaultSubtypeDatas; findCandidateSubtypeIME runs last and returns
     * early if findDefaultSubtypeDataNew already filled the candidates.
     */
    private void init() {
        this.mDefaultSubtypeDatas = SubtypeCreator.createInputMethodSubtype();
        // The array overload passes save=false, so loading stored additional subtypes does not
        // write them straight back.
        addAdditionalSubtype(RichInputMethodManager.getInstance().getAdditionalSubtypes());
        updateFromDisk();
        findCandidateSubtypeIME();
    }

    /**
     * Only the built-in list is replaced; active entries keep pointing at the earlier objects.
     */
    public void updateDefaultSubtype() {
        this.mDefaultSubtypeDatas = SubtypeCreator.createInputMethodSubtype();
    }

    public List<SubtypeIME> getDefaultSubtypeDatas() {
        return this.mDefaultSubtypeDatas;
    }

    public void addAdditionalSubtype(SubtypeIME[] additionalSubtypes) {
        for (SubtypeIME addedSubtype : additionalSubtypes) {
            addAdditionalSubtype(addedSubtype, false);
        }
    }

    public SubtypeIME addAdditionalSubtype(SubtypeIME additionalSubtype) {
        return addAdditionalSubtype(additionalSubtype, true);
    }

    /**
     * The duplicate check scans the active list, not mAdditionalSubtypeDatas, and needs equals
     * plus the same layout set; on a match it returns null, which dealWithOldSubtypeWhenFind hands
     * on to its caller. Null active entries met during the scan are removed.
     */
    public SubtypeIME addAdditionalSubtype(SubtypeIME additionalSubtype, boolean save) {
        ListIterator<SubtypeIME> it = this.mActiveSubtypeDatas.listIterator();
        while (it.hasNext()) {
            SubtypeIME next = it.next();
            if (next == null) {
                it.remove();
            } else if (next.equals(additionalSubtype) && TextUtils.equals(next.getLayoutSet(), additionalSubtype.getLayoutSet())) {
                return null;
            }
        }
        this.mAdditionalSubtypeDatas.add(additionalSubtype);
        if (save) {
            saveAdditionalSubtype();
        }
        return additionalSubtype;
    }

    /**
     * Copies the list into an array so AdditionalSubtypeUtils.createPrefSubtypes can serialise it;
     * the whole list is rewritten each time.
     */
    public void saveAdditionalSubtype() {
        List<SubtypeIME> list = getAdditionalSubtypeDatas();
        SubtypeIME[] additionalSubtypes = new SubtypeIME[list.size()];
        for (int i = 0; i < list.size(); i++) {
            additionalSubtypes[i] = list.get(i);
        }
        SettingService.writePrefAdditionalSubtypes(AdditionalSubtypeUtils.createPrefSubtypes(additionalSubtypes));
    }

    public void removeAdditionalSubtype(SubtypeIME subtypeIME) {
        // Removal uses equals, and the pref is rewritten only when something was actually removed.
        if (this.mAdditionalSubtypeDatas.remove(subtypeIME)) {
            saveAdditionalSubtype();
        }
    }

    /**
     * These getters return the live lists, so a caller's edits change the container's state
     * without saving it.
     */
    public List<SubtypeIME> getAdditionalSubtypeDatas() {
        return this.mAdditionalSubtypeDatas;
    }

    public List<SubtypeIME> getActiveSubtypeDatas() {
        return this.mActiveSubtypeDatas;
    }

    public List<String> getAddedSubtypeLocaleStrings() {
        return this.mAddedSubtypeLocaleStrings;
    }

    /**
     * Needs an exact locale and layout match among built-ins and returns null otherwise;
     * localeString and layoutSet must be non-null since equals is called on them.
     */
    public SubtypeIME findSubtypeDataInDefault(String localeString, String layoutSet) {
        for (SubtypeIME defaultSubtypeData : this.mDefaultSubtypeDatas) {
            String locale = defaultSubtypeData.getLayoutSet();
            if (localeString.equals(defaultSubtypeData.getLocaleStr()) && layoutSet.equals(locale)) {
                return defaultSubtypeData;
            }
        }
        return null;
    }

    @Nullable
    public SubtypeIME findSubtypeDataByLang(String localeString) {
        for (SubtypeIME defaultSubtypeData : this.mDefaultSubtypeDatas) {
            if (localeString.startsWith(defaultSubtypeData.getLocaleStr().split("_")[0])) {
                return defaultSubtypeData;
            }
        }
        return null;
    }

    @Nullable
    public SubtypeIME findSubtypeDataByLocaleStringStrictly(String aLocaleStr) {
        for (SubtypeIME sid : this.mDefaultSubtypeDatas) {
            if (TextUtils.equals(aLocaleStr, sid.getLocaleStr())) {
                return sid;
            }
        }
        return null;
    }

    @NonNull
    public SubtypeIME findSubtypeDataByLocale(String aLocaleStr) {
        for (SubtypeIME sid : this.mDefaultSubtypeDatas) {
            String toLocaleStr = sid.getLocaleStr();
            if (TextUtils.equals(aLocaleStr, toLocaleStr)) {
                return sid;
            }
            if (toLocaleStr.contains("_") && TextUtils.equals(aLocaleStr, toLocaleStr.substring(0, toLocaleStr.indexOf("_")))) {
                return sid;
            }
        }
        return SubtypeSwitcher.DUMMY_NO_LANGUAGE_SUBTYPE;
    }

    @NonNull
    public SubtypeIME findSubtypeDataByLocaleAndLayoutSet(String localeStr, String layoutSetStr) {
        for (SubtypeIME tmpSid : this.mDefaultSubtypeDatas) {
            if (localeStr.equals(tmpSid.getLocaleStr()) && layoutSetStr.equals(tmpSid.getLayoutSet())) {
                return tmpSid;
            }
        }
        for (SubtypeIME tmpSid2 : this.mAdditionalSubtypeDatas) {
            if (localeStr.equals(tmpSid2.getLocaleStr()) && layoutSetStr.equals(tmpSid2.getLayoutSet())) {
                return tmpSid2;
            }
        }
        SubtypeIME dealSid = dealWithOldSubtypeWhenFind(localeStr, layoutSetStr);
        return dealSid != null ? dealSid : SubtypeSwitcher.DUMMY_NO_LANGUAGE_SUBTYPE;
    }

    /**
     * An exact match returns at once; otherwise the last built-in whose locale is a prefix of the
     * argument wins, so "pt_BR" with only "pt" built in returns "pt". Null when neither is found.
     */
    public SubtypeIME findSubtypeDataByLocaleString(String newLocaleString) {
        SubtypeIME fallback = null;
        for (SubtypeIME subtypeIME : this.mDefaultSubtypeDatas) {
            String locale = subtypeIME.getLocaleStr();
            if (newLocaleString.equals(locale)) {
                return subtypeIME;
            }
            if (newLocaleString.startsWith(locale)) {
                fallback = subtypeIME;
            }
        }
        return fallback;
    }

    /**
     * Saves only on change; the saved text is rebuilt from the whole list, not just this entry.
     */
    public void addAddedSubtypeDataLocaleString(String localeStr) {
        if (!this.mAddedSubtypeLocaleStrings.contains(localeStr)) {
            this.mAddedSubtypeLocaleStrings.add(localeStr);
            saveAddedSubtypeDataLocaleString();
        }
    }

    public void removeAddedSubtypeDataLocaleString(String localeStr) {
        if (this.mAddedSubtypeLocaleStrings.contains(localeStr)) {
            this.mAddedSubtypeLocaleStrings.remove(localeStr);
            saveAddedSubtypeDataLocaleString();
        }
    }

    /**
     * Writes each added locale as "1,locale:layout" when an active subtype has that locale, else
     * "0,locale", joined by ';'. Active en_US/qwerty plus an added but inactive fr gives
     * "1,en_US:qwerty;0,fr". The scan stops at the first active match, so two layouts of one
     * locale are saved as one entry.
     */
    private void saveAddedSubtypeDataLocaleString() {
        StringBuilder sb = new StringBuilder();
        for (String localeStr : this.mAddedSubtypeLocaleStrings) {
            boolean exist = false;
            Iterator it = this.mActiveSubtypeDatas.iterator();
            SubtypeIME temp = null;
            while (it.hasNext()) {
                temp = (SubtypeIME) it.next();
                if (TextUtils.equals(temp.getLocaleStr(), localeStr)) {
                    exist = true;
                    break;
                }
            }
            if (exist) {
                sb.append("1,");
                sb.append(localeStr);
                sb.append(SPLIT_LAYOUT);
                sb.append(temp.getLayoutSet());
            } else {
                sb.append("0,");
                sb.append(localeStr);
            }
            sb.append(";");
        }
        // Drops the separator appended after the last entry.
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ';') {
            sb.deleteCharAt(sb.length() - 1);
        }
        SharedPreferencesUtils.setString("pref_added_subtypes", sb.toString());
    }

    /**
     * An out-of-range index is reset to 0 with the shadow flag cleared before reading, and an
     * empty active list then yields null. With the shadow flag on, the stored subtype is swapped
     * for whatever getShadowSubtypeData resolves.
     */
    public SubtypeIME getCurrentSubtypeData() {
        if (this.mCurrentSubtypeIndex >= this.mActiveSubtypeDatas.size() || this.mCurrentSubtypeIndex < 0) {
            this.mCurrentSubtypeIndex = 0;
            SharedPreferencesUtils.setInt("PREF_SUBTYPE_CURRENT", 0);
            SharedPreferencesUtils.setBoolean("PREF_SUBTYPE_SHADOW", false);
        }
        if (this.mActiveSubtypeDatas == null || this.mActiveSubtypeDatas.isEmpty()) {
            return null;
        }
        SubtypeIME imd = this.mActiveSubtypeDatas.get(this.mCurrentSubtypeIndex);
        if (SharedPreferencesUtils.getBoolean("PREF_SUBTYPE_SHADOW", false)) {
            imd = getShadowSubtypeData(imd);
        }
        if (imd != null) {
            Tracker.sKbLang = imd.getLocaleStr();
            // When the only active subtype is "zz", this looks up the device-locale subtype once
            // per instance; if it is a real language it is appended (and saved), made current, and
            // returned in place of "zz".
            if (!this.mHasResearchSubtype && 1 == mSubtypeContainer.getActiveSubtypeDatas().size() && "zz".equals(imd.getLocaleStr())) {
                SubtypeIME researchImd = mSubtypeContainer.findSubtypeDataByLocale(LocaleUtils.getDefaultLocaleString());
                if (!("zz".equals(researchImd.getLocaleStr()) || "ZZ_zz".equals(researchImd.getLocaleStr()))) {
                    mSubtypeContainer.addSubtypeWithLayout(researchImd);
                    mSubtypeContainer.setSubtype(researchImd);
                    this.mHasResearchSubtype = true;
                    return researchImd;
                }
            }
        }
        return imd;
    }

    /**
     * Steps back with wrap-around: index 0 of three entries becomes 2. On an empty list the index
     * becomes -1, getSubtypeByIndex returns null, and the dummy subtype is appended, saved and
     * returned.
     */
    public SubtypeIME getLastSubtypeData() {
        SubtypeIME resId = null;
        if (this.mActiveSubtypeDatas != null) {
            this.mCurrentSubtypeIndex--;
            if (this.mCurrentSubtypeIndex < 0) {
                this.mCurrentSubtypeIndex = this.mActiveSubtypeDatas.size() - 1;
            }
            resId = getSubtypeByIndex(this.mCurrentSubtypeIndex);
        } else {
            LogUtils.error(new Exception("SubtypeContainer.getLastSubtype has problem! mActiveSubtypeDatas is null!"));
        }
        if (resId != null) {
            SharedPreferencesUtils.setInt("PREF_SUBTYPE_CURRENT", this.mCurrentSubtypeIndex);
            SharedPreferencesUtils.setBoolean("PREF_SUBTYPE_SHADOW", false);
        } else {
            addSubtype(SubtypeSwitcher.DUMMY_NO_LANGUAGE_SUBTYPE, true);
            resId = SubtypeSwitcher.DUMMY_NO_LANGUAGE_SUBTYPE;
        }
        return resId;
    }

    /**
     * Steps forward with wrap-around: index 2 of three entries becomes 0. On an empty list the
     * index wraps to 0, the lookup fails, and the dummy subtype is appended and returned.
     */
    public SubtypeIME getNextSubtypeData() {
        SubtypeIME resId = null;
        if (this.mActiveSubtypeDatas != null) {
            this.mCurrentSubtypeIndex++;
            if (this.mCurrentSubtypeIndex >= this.mActiveSubtypeDatas.size()) {
                this.mCurrentSubtypeIndex = 0;
            }
            resId = getSubtypeByIndex(this.mCurrentSubtypeIndex);
        } else {
            LogUtils.error(new Exception("SubtypeContainer.getNextSubtype has problem! mActiveSubtypeDatas is null!"));
        }
        if (resId != null) {
            SharedPreferencesUtils.setInt("PREF_SUBTYPE_CURRENT", this.mCurrentSubtypeIndex);
            SharedPreferencesUtils.setBoolean("PREF_SUBTYPE_SHADOW", false);
        } else {
            addSubtype(SubtypeSwitcher.DUMMY_NO_LANGUAGE_SUBTYPE, true);
            resId = SubtypeSwitcher.DUMMY_NO_LANGUAGE_SUBTYPE;
        }
        return resId;
    }

    /**
     * Returns null for an out-of-range index or a null entry, after logging a dump of every active
     * entry through LogUtils.error.
     */
    private SubtypeIME getSubtypeByIndex(int index) {
        if (index < 0 || index >= this.mActiveSubtypeDatas.size() || this.mActiveSubtypeDatas.get(index) == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("SubtypeContainer.getSubtypeByIndex has problem! mCurrentSubtypeIndex is %1$s pls check mActiveSubtypeDatas as below:", new Object[]{Integer.valueOf(index)}));
            for (int i = 0; i < this.mActiveSubtypeDatas.size(); i++) {
                sb.append(String.format(null, "%n%1$d%n", new Object[]{Integer.valueOf(i)}));
                if (this.mActiveSubtypeDatas.get(i) != null) {
                    sb.append(this.mActiveSubtypeDatas.get(i).toString());
                } else {
                    sb.append("null");
                }
            }
            LogUtils.error(new Exception(sb.toString()));
            return null;
        }
        return this.mActiveSubtypeDatas.get(index);
    }

    /**
     * Duplicates are found by equals alone, without the layout-set check addSubtypeWithLayout
     * makes; the current index is left unchanged.
     */
    private void addSubtype(SubtypeIME mShadowSid, boolean mSave) {
        ListIterator<SubtypeIME> inIt = this.mActiveSubtypeDatas.listIterator();
        while (inIt.hasNext()) {
            SubtypeIME next = inIt.next();
            if (next == null) {
                inIt.remove();
            } else if (next.equals(mShadowSid)) {
                return;
            }
        }
        this.mActiveSubtypeDatas.add(mShadowSid);
        String localStr = mShadowSid.getLocaleStr();
        if (!this.mAddedSubtypeLocaleStrings.contains(localStr)) {
            this.mAddedSubtypeLocaleStrings.add(localStr);
        }
        if (mSave) {
            saveInDisk();
        }
    }

    public void addSubtypeWithLayout(SubtypeIME mShadowSid) {
        addSubtypeWithLayout(mShadowSid, true);
    }

    /**
     * Shadow subtypes are ignored entirely, and an entry counts as a duplicate only when equal and
     * on the same layout set.
     */
    private void addSubtypeWithLayout(SubtypeIME mShadowSid, boolean mSave) {
        if (!SubtypeSwitcher.isShadowSubtype(mShadowSid)) {
            ListIterator<SubtypeIME> inIt = this.mActiveSubtypeDatas.listIterator();
            while (inIt.hasNext()) {
                SubtypeIME next = inIt.next();
                if (next == null) {
                    inIt.remove();
                } else if (next.equals(mShadowSid) && TextUtils.equals(next.getLayoutSet(), mShadowSid.getLayoutSet())) {
                    return;
                }
            }
            this.mActiveSubtypeDatas.add(mShadowSid);
            String localStr = mShadowSid.getLocaleStr();
            if (!this.mAddedSubtypeLocaleStrings.contains(localStr)) {
                this.mAddedSubtypeLocaleStrings.add(localStr);
            }
            if (mSave) {
                saveInDisk();
            }
        }
    }

    /**
     * Appends findSubtypeDataByLocale("en"), the first built-in whose language is "en" or the
     * dummy, only when no active subtype is ASCII-capable.
     */
    private void addAsciiSubtype(boolean mSave) {
        boolean hasAsciiCapable = false;
        for (SubtypeIME activeSubtypeData : this.mActiveSubtypeDatas) {
            if (activeSubtypeData.isAsciiCapable()) {
                hasAsciiCapable = true;
                break;
            }
        }
        if (hasAsciiCapable) {
            return;
        }
        addSubtype(findSubtypeDataByLocale("en"), mSave);
    }

    /**
     * Does nothing when the subtype is not active; when the entry at the found index is null, the
     * dummy subtype is appended and saved instead of the index being persisted.
     */
    public void setCurrentSubtypeIME(SubtypeIME mShadowSid) {
        int newIndex = this.mActiveSubtypeDatas.indexOf(mShadowSid);
        if (newIndex >= 0) {
            this.mCurrentSubtypeIndex = newIndex;
            if (getSubtypeByIndex(this.mCurrentSubtypeIndex) != null) {
                SharedPreferencesUtils.setInt("PREF_SUBTYPE_CURRENT", this.mCurrentSubtypeIndex);
                SharedPreferencesUtils.setBoolean("PREF_SUBTYPE_SHADOW", false);
                return;
            }
            addSubtype(SubtypeSwitcher.DUMMY_NO_LANGUAGE_SUBTYPE, true);
        }
    }

    /**
     * previousIndex after next() is the index of the entry just returned; it is read during the
     * scan because pruning nulls shifts later entries. Prefs are written only when the index
     * actually changes, and an absent subtype changes nothing.
     */
    public void setSubtype(SubtypeIME mShadowSid) {
        ListIterator<SubtypeIME> inIt = this.mActiveSubtypeDatas.listIterator();
        while (inIt.hasNext()) {
            SubtypeIME next = inIt.next();
            if (next == null) {
                inIt.remove();
            } else if (next.equals(mShadowSid)) {
                int newIndex = inIt.previousIndex();
                if (this.mCurrentSubtypeIndex != newIndex) {
                    this.mCurrentSubtypeIndex = newIndex;
                    Tracker.sKbLang = mShadowSid.getLocaleStr();
                    SharedPreferencesUtils.setInt("PREF_SUBTYPE_CURRENT", this.mCurrentSubtypeIndex);
                    SharedPreferencesUtils.setBoolean("PREF_SUBTYPE_SHADOW", false);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Returns null and leaves the list untouched when the list is null, holds one entry, or the
     * argument is null or absent, so at least one subtype always stays active. The locale string
     * remains in mAddedSubtypeLocaleStrings, so it is saved with flag "0" unless another active
     * entry shares it.
     */
    public SubtypeIME removeSubtype(SubtypeIME mShadowSid) {
        if (this.mActiveSubtypeDatas == null) {
            return null;
        }
        if (this.mActiveSubtypeDatas.size() == 1) {
            return null;
        }
        if (mShadowSid == null) {
            return null;
        }
        if (!this.mActiveSubtypeDatas.contains(mShadowSid)) {
            return null;
        }
        int index = this.mActiveSubtypeDatas.indexOf(mShadowSid);
        this.mActiveSubtypeDatas.remove(mShadowSid);
        // Removing index 1 while current is 3 moves current to 2; removing the current entry keeps
        // the same index, now pointing at the following subtype, or wraps to 0 if it was last.
        if (index < this.mCurrentSubtypeIndex) {
            this.mCurrentSubtypeIndex--;
        } else if (index == this.mCurrentSubtypeIndex) {
            if (this.mCurrentSubtypeIndex >= this.mActiveSubtypeDatas.size()) {
                this.mCurrentSubtypeIndex = 0;
            }
            setSubtype(this.mActiveSubtypeDatas.get(this.mCurrentSubtypeIndex));
        }
        saveInDisk();
        return mShadowSid;
    }

    /**
     * When SubtypeSwitcher reports a shadow locale, it is resolved among built-ins by
     * findSubtypeDataByLocale, which can give the dummy; otherwise the argument is returned
     * unchanged.
     */
    public SubtypeIME getShadowSubtypeData(SubtypeIME mShadowSid) {
        String sLocale = SubtypeSwitcher.getShadowSubtypeLocale(mShadowSid);
        if (sLocale != null) {
            return findSubtypeDataByLocale(sLocale);
        }
        return mShadowSid;
    }

    /**
     * Only flips the stored flag; the effect appears on the next getCurrentSubtypeData call.
     */
    public void switchShadowSubtypeDataState() {
        boolean mShadow = SharedPreferencesUtils.getBoolean("PREF_SUBTYPE_SHADOW", false);
        SharedPreferencesUtils.setBoolean("PREF_SUBTYPE_SHADOW", !mShadow);
    }

    /**
     * The subtype is appended first when missing, so the active list is non-empty by the time
     * getCurrentSubtypeData is compared against it.
     */
    public void updateCurrentSubtype(SubtypeIME mShadowSid) {
        if (mShadowSid != null) {
            if (!this.mActiveSubtypeDatas.contains(mShadowSid)) {
                addSubtype(mShadowSid, true);
            }
            if (!getCurrentSubtypeData().equals(mShadowSid)) {
                setSubtype(mShadowSid);
            }
        }
    }

    /**
     * Persists added locale strings and the index; the shadow flag and additional subtypes are
     * written elsewhere.
     */
    private void saveInDisk() {
        saveAddedSubtypeDataLocaleString();
        SharedPreferencesUtils.setInt("PREF_SUBTYPE_CURRENT", this.mCurrentSubtypeIndex);
    }

    private void updateFromDisk() {
        ApplicationHelper.getInstance().getContext();
        this.mActiveSubtypeDatas.clear();
        this.mAddedSubtypeLocaleStrings.clear();
        // Read before the list is rebuilt and clamped at the end, since the rebuilt list may be
        // shorter.
        this.mCurrentSubtypeIndex = SharedPreferencesUtils.getInt("PREF_SUBTYPE_CURRENT", 0);
        String addedStrings = SharedPreferencesUtils.getString("pref_added_subtypes", "");
        if (!TextUtils.isEmpty(addedStrings)) {
            // Entries have the form "flag,locale[:layout]"; any entry without a comma is skipped.
            String[] splitSubtype = addedStrings.split(";");
            int length = splitSubtype.length;
            int i = 0;
            while (i < length) {
                String[] splitLocaleLayout = splitSubtype[i].split(SPLIT);
                if (splitLocaleLayout.length <= 1) {
                    i++;
                } else if ("1".equals(splitLocaleLayout[0])) {
                    String[] localeAndLayout = splitLocaleLayout[1].split(SPLIT_LAYOUT);
                    // A locale/layout pair listed in RichInputMethodManager.sErrorSubtypes is
                    // resolved by locale alone, dropping the stored layout.
                    if (checkIsErrorSubtype(localeAndLayout)) {
                        addSubtypeWithLayout(findSubtypeDataByLocale(localeAndLayout[0]), false);
                    } else {
                        SubtypeIME imd = findSubtypeDataWithLayout(localeAndLayout);
                        // A shadow subtype is replaced by the subtype its shadow locale resolves
                        // to when that differs.
                        if (SubtypeSwitcher.isShadowSubtype(imd)) {
                            SubtypeIME aimd = getShadowSubtypeData(imd);
                            if (imd != aimd) {
                                removeSubtype(imd);
                                addSubtypeWithLayout(aimd, false);
                            } else {
                                addSubtypeWithLayout(imd, false);
                            }
                        } else {
                            addSubtypeWithLayout(imd, false);
                        }
                    }
                    i++;
                } else {
                    // Flag "0": the locale is remembered without becoming active; flag "1" locales
                    // are recorded by addSubtypeWithLayout instead.
                    this.mAddedSubtypeLocaleStrings.add(splitLocaleLayout[1]);
                    i++;
                }
            }
            // Cleared only after every stored entry has been checked against it.
            RichInputMethodManager.sErrorSubtypes = null;
            // For each locale, if both the named layout and another layout ended up active, only
            // one of them is kept.
            dealWithOldSubtypeAfterFind("fr", "bepo");
            dealWithOldSubtypeAfterFind("my_MM", "myanmar");
            dealWithOldSubtypeAfterFind("vi", "telex");
        } else {
            // Older format: "locale:layout" entries joined by commas, each both activated and
            // remembered; the key is removed afterwards, and saveInDisk below rewrites the data in
            // the current format, so this migration runs once.
            String list = SharedPreferencesUtils.getString("PREF_SUBTYPE", "");
            if (!TextUtils.isEmpty(list)) {
                String[] splitSubtype2;
                String[] subtype = list.split(SPLIT);
                int i2 = 0;
                while (i2 < subtype.length) {
                    if (!TextUtils.isEmpty(subtype[i2])) {
                        splitSubtype2 = subtype[i2].split(SPLIT_LAYOUT);
                        this.mAddedSubtypeLocaleStrings.add(splitSubtype2[0]);
                        if (checkIsErrorSubtype(splitSubtype2)) {
                            addSubtypeWithLayout(findSubtypeDataByLocale(splitSubtype2[0]), false);
                        } else {
                            addSubtypeWithLayout(findSubtypeDataWithLayout(splitSubtype2), false);
                        }
                    }
                    i2++;
                }
                RichInputMethodManager.sErrorSubtypes = null;
                dealWithOldSubtypeAfterFind("fr", "bepo");
                dealWithOldSubtypeAfterFind("my_MM", "myanmar");
                dealWithOldSubtypeAfterFind("vi", "telex");
                SharedPreferencesUtils.remove("PREF_SUBTYPE");
            } else {
                // Nothing stored: activate defaults picked from device locale and SIM country,
                // then make sure one ASCII-capable subtype is present.
                List<SubtypeIME> listSdi = findDefaultSubtypeDataNew();
                if (listSdi != null && listSdi.size() > 0) {
                    for (SubtypeIME subtypeIME : listSdi) {
                        addSubtype(subtypeIME, false);
                    }
                }
                addAsciiSubtype(false);
            }
            // A stored JSON array of objects with a "lan" field adds more locale strings, after
            // which the key is removed; malformed JSON is logged and the key is still removed.
            String alist = SharedPreferencesUtils.getString("keyActiveSubtype", "");
            if (!TextUtils.isEmpty(alist)) {
                try {
                    JSONArray array = new JSONArray(alist);
                    for (int i3 = 0; i3 < array.length(); i3++) {
                        String localeStr = array.getJSONObject(i3).getString("lan");
                        if (!this.mAddedSubtypeLocaleStrings.contains(localeStr)) {
                            this.mAddedSubtypeLocaleStrings.add(localeStr);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, null, e);
                }
                SharedPreferencesUtils.remove("keyActiveSubtype");
            }
        }
        // Saving here means the next start always takes the "pref_added_subtypes" branch.
        saveInDisk();
        if (this.mCurrentSubtypeIndex >= this.mActiveSubtypeDatas.size() || this.mCurrentSubtypeIndex < 0) {
            this.mCurrentSubtypeIndex = 0;
            SharedPreferencesUtils.setInt("PREF_SUBTYPE_CURRENT", 0);
            SharedPreferencesUtils.setBoolean("PREF_SUBTYPE_SHADOW", false);
        }
    }

    /**
     * True only when both locale and layout are present and match an error entry; a single-part
     * array returns false without reading the static list.
     */
    private boolean checkIsErrorSubtype(String[] localeAndLayout) {
        if (localeAndLayout.length > 1) {
            for (SubtypeIME errorSubtype : RichInputMethodManager.sErrorSubtypes) {
                if (TextUtils.equals(localeAndLayout[0], errorSubtype.getLocaleStr()) && TextUtils.equals(localeAndLayout[1], errorSubtype.getLayoutSet())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Among active entries with localeStr, those on layoutSetStr count as found and the rest as
     * old, the last of each kept. When both exist, the current one survives: active [en,
     * fr/azerty, fr/bepo] with current 2 on ("fr", "bepo") drops fr/azerty and current becomes 1.
     * The dropped entry is also removed from the additional subtypes.
     */
    private void dealWithOldSubtypeAfterFind(String localeStr, String layoutSetStr) {
        boolean isFind = false;
        boolean isOldSubtypeFind = false;
        int findIndex = 0;
        SubtypeIME oldSubtype = null;
        int oldIndex = 0;
        SubtypeIME findSubtype = null;
        for (int i = 0; i < this.mActiveSubtypeDatas.size(); i++) {
            SubtypeIME subtypeIME = this.mActiveSubtypeDatas.get(i);
            if (localeStr.equals(subtypeIME.getLocaleStr())) {
                if (layoutSetStr.equals(subtypeIME.getLayoutSet())) {
                    isFind = true;
                    findIndex = i;
                    findSubtype = subtypeIME;
                } else {
                    isOldSubtypeFind = true;
                    oldIndex = i;
                    oldSubtype = subtypeIME;
                }
            }
        }
        if (isOldSubtypeFind && isFind) {
            if (findIndex == this.mCurrentSubtypeIndex) {
                this.mActiveSubtypeDatas.remove(oldSubtype);
                removeAdditionalSubtype(oldSubtype);
                if (oldIndex < this.mCurrentSubtypeIndex) {
                    this.mCurrentSubtypeIndex--;
                    SharedPreferencesUtils.setInt("PREF_SUBTYPE_CURRENT", this.mCurrentSubtypeIndex);
                }
                return;
            }
            this.mActiveSubtypeDatas.remove(findSubtype);
            removeAdditionalSubtype(findSubtype);
            if (findIndex < this.mCurrentSubtypeIndex) {
                this.mCurrentSubtypeIndex--;
                SharedPreferencesUtils.setInt("PREF_SUBTYPE_CURRENT", this.mCurrentSubtypeIndex);
            }
        }
    }

    @Nullable
    private SubtypeIME dealWithOldSubtypeWhenFind(String localStr, String layoutSet) {
        if ("tr".equals(localStr) && "turkish".equals(layoutSet)) {
            return findSubtypeDataByLocale("tr");
        }
        if ("fr_bepo".equals(localStr) && "bepo".equals(layoutSet)) {
            return addAdditionalSubtype(AdditionalSubtypeUtils.createAdditionalSubtype("fr", "bepo", SubtypeLocaleUtils.getAdditionalSubtypeExtraValue("fr", "bepo")));
        }
        if ("myz".equals(localStr) && "myanmar_zawgyi".equals(layoutSet)) {
            return findSubtypeDataByLocale("my_MM");
        }
        if ("my_MM".equals(localStr) && "myanmar".equals(layoutSet)) {
            return addAdditionalSubtype(AdditionalSubtypeUtils.createAdditionalSubtype("my_MM", "myanmar", SubtypeLocaleUtils.getAdditionalSubtypeExtraValue("my_MM", "myanmar")));
        }
        if ("vi_telex".equals(localStr) && "qwerty".equals(layoutSet)) {
            return addAdditionalSubtype(AdditionalSubtypeUtils.createAdditionalSubtype("vi", "telex", SubtypeLocaleUtils.getAdditionalSubtypeExtraValue("vi", "telex")));
        }
        if ("vi".equals(localStr) && "qwerty".equals(layoutSet)) {
            return addAdditionalSubtype(AdditionalSubtypeUtils.createAdditionalSubtype("vi", "qwerty", SubtypeLocaleUtils.getAdditionalSubtypeExtraValue("vi", "qwerty")));
        }
        if ("bs".equals(localStr) && "bosnian".equals(layoutSet)) {
            return findSubtypeDataByLocale("bs");
        }
        if ("bs_cyrl".equals(localStr) && "bosnian_cyrl".equals(layoutSet)) {
            return addAdditionalSubtype(AdditionalSubtypeUtils.createAdditionalSubtype("bs", "bosnian", SubtypeLocaleUtils.getAdditionalSubtypeExtraValue("bs", "bosnian")));
        }
        if ("kok".equals(localStr) && "konkani".equals(layoutSet)) {
            return findSubtypeDataByLocale("kok");
        }
        if ("kok_knda".equals(localStr) && "konkani_knda".equals(layoutSet)) {
            return addAdditionalSubtype(AdditionalSubtypeUtils.createAdditionalSubtype("kok", "konkani", SubtypeLocaleUtils.getAdditionalSubtypeExtraValue("kok", "konkani")));
        }
        if ("ne".equals(localStr) && "hindi".equals(layoutSet)) {
            return findSubtypeDataByLocale("ne");
        }
        if ("ne_devanagari".equals(localStr) && "nepali".equals(layoutSet)) {
            return addAdditionalSubtype(AdditionalSubtypeUtils.createAdditionalSubtype("ne", "nepali", SubtypeLocaleUtils.getAdditionalSubtypeExtraValue("ne", "nepali")));
        }
        if ("mr".equals(localStr) && "hindi".equals(layoutSet)) {
            return findSubtypeDataByLocale("mr");
        }
        if ("mr_inscript".equals(localStr) && "marathi".equals(layoutSet)) {
            return addAdditionalSubtype(AdditionalSubtypeUtils.createAdditionalSubtype("mr", "marathi", SubtypeLocaleUtils.getAdditionalSubtypeExtraValue("mr", "marathi")));
        }
        if ("ml".equals(localStr) && "malayalam".equals(layoutSet)) {
            return findSubtypeDataByLocale("ml");
        }
        if ("ml_inscript".equals(localStr) && "malayalam_inscript".equals(layoutSet)) {
            return addAdditionalSubtype(AdditionalSubtypeUtils.createAdditionalSubtype("ml", "malayalam", SubtypeLocaleUtils.getAdditionalSubtypeExtraValue("ml", "malayalam")));
        }
        if ("gu".equals(localStr) && "gujarati".equals(layoutSet)) {
            return findSubtypeDataByLocale("gu");
        }
        if ("gu_inscript".equals(localStr) && "gujarati_inscript".equals(layoutSet)) {
            return addAdditionalSubtype(AdditionalSubtypeUtils.createAdditionalSubtype("gu", "gujarati", SubtypeLocaleUtils.getAdditionalSubtypeExtraValue("gu", "gujarati")));
        }
        if ("as_bangla".equals(localStr) && "assamese".equals(layoutSet)) {
            return findSubtypeDataByLocale("as");
        }
        if ("as".equals(localStr) && "assamese_bangla".equals(layoutSet)) {
            return addAdditionalSubtype(AdditionalSubtypeUtils.createAdditionalSubtype("as", "assamese", SubtypeLocaleUtils.getAdditionalSubtypeExtraValue("as", "assamese")));
        }
        if ("kn".equals(localStr) && "kannada".equals(layoutSet)) {
            return findSubtypeDataByLocale("kn");
        }
        if ("kn_inscript".equals(localStr) && "kannada_inscript".equals(layoutSet)) {
            return addAdditionalSubtype(AdditionalSubtypeUtils.createAdditionalSubtype("kn", "kannada", SubtypeLocaleUtils.getAdditionalSubtypeExtraValue("kn", "kannada")));
        }
        if ("te".equals(localStr) && "telugu".equals(layoutSet)) {
            return findSubtypeDataByLocale("te");
        }
        if ("te_inscript".equals(localStr) && "telugu_inscript".equals(layoutSet)) {
            return addAdditionalSubtype(AdditionalSubtypeUtils.createAdditionalSubtype("te", "telugu", SubtypeLocaleUtils.getAdditionalSubtypeExtraValue("te", "telugu")));
        }
        if ("pa".equals(localStr) && "punjabi".equals(layoutSet)) {
            return findSubtypeDataByLocale("pa");
        }
        if ("pa_inscript".equals(localStr) && "punjabi_inscript".equals(layoutSet)) {
            return addAdditionalSubtype(AdditionalSubtypeUtils.createAdditionalSubtype("pa", "punjabi", SubtypeLocaleUtils.getAdditionalSubtypeExtraValue("pa", "punjabi")));
        }
        if ("or".equals(localStr) && "oriya".equals(layoutSet)) {
            return findSubtypeDataByLocale("or");
        }
        if ("or_inscript".equals(localStr) && "oriya_inscript".equals(layoutSet)) {
            return addAdditionalSubtype(AdditionalSubtypeUtils.createAdditionalSubtype("or", "oriya", SubtypeLocaleUtils.getAdditionalSubtypeExtraValue("or", "oriya")));
        }
        if ("mni".equals(localStr) && "manipuri".equals(layoutSet)) {
            return findSubtypeDataByLocale("mni");
        }
        // The last pair is tested in negated form: anything other than ("mni_bengali",
        // "manipuri_bengali") returns null here.
        if (!"mni_bengali".equals(localStr) || !"manipuri_bengali".equals(layoutSet)) {
            return null;
        }
        return addAdditionalSubtype(AdditionalSubtypeUtils.createAdditionalSubtype("mni", "manipuri", SubtypeLocaleUtils.getAdditionalSubtypeExtraValue("mni", "manipuri")));
    }

    /**
     * A two-part array needs an exact locale and layout match; a one-part array is resolved by
     * locale alone.
     */
    private SubtypeIME findSubtypeDataWithLayout(String[] localeAndLayout) {
        if (localeAndLayout.length > 1) {
            return findSubtypeDataByLocaleAndLayoutSet(localeAndLayout[0], localeAndLayout[1]);
        }
        return findSubtypeDataByLocale(localeAndLayout[0]);
    }

    /**
     * The device-locale default always comes first. The nation's preselected subtype follows
     * unless both it and the device language start with "en": device en_US with SIM "in" gives
     * only the default, device hi_IN with SIM "in" adds en_IN. Candidates are refilled as a side
     * effect.
     */
    private List<SubtypeIME> findDefaultSubtypeDataNew() {
        Locale locale = Locale.getDefault();
        String country = DeviceUtils.getSimCountryIso();
        NationSybtypeIME nationSybtypeIME = NationSybtypeIME.getEnumByLocaleAndNation(locale.getLanguage() + "_" + locale.getCountry(), country);
        List<SubtypeIME> list = new ArrayList();
        list.add(findDefaultSubtypeData());
        if (nationSybtypeIME != null && (!nationSybtypeIME.getSeletedSubtypeIME().startsWith("en") || !locale.getLanguage().startsWith("en"))) {
            list.add(findSubtypeDataByLocale(nationSybtypeIME.getSeletedSubtypeIME()));
            if (!(nationSybtypeIME.getCandidateSubtypeIME() == null || nationSybtypeIME.getCandidateSubtypeIME().length <= 0)) {
                this.mCandidateDatas.clear();
                for (int i = 0; i < nationSybtypeIME.getCandidateSubtypeIME().length; i++) {
                    this.mCandidateDatas.add(findSubtypeDataByLocale(nationSybtypeIME.getCandidateSubtypeIME()[i]));
                }
            }
        }
        return list;
    }

    /**
     * Drops en_US from the defaults, then appends candidates not already present by equals;
     * candidates themselves can still include en_US.
     */
    public List<SubtypeIME> findAllRecomendSubtypeDataNew() {
        List<SubtypeIME> defaultSubTypes = new ArrayList<>();
        for (SubtypeIME subtypeIME : findDefaultSubtypeDataNew()) {
            if (!subtypeIME.getLocaleStr().equals("en_US")) {
                defaultSubTypes.add(subtypeIME);
            }
        }
        List<SubtypeIME> candidateDatas = findCandidateSubtypeIME();
        if (candidateDatas.size() > 0) {
            for (SubtypeIME subtypeIME2 : candidateDatas) {
                if (!defaultSubTypes.contains(subtypeIME2)) {
                    defaultSubTypes.add(subtypeIME2);
                }
            }
        }
        return defaultSubTypes;
    }

    /**
     * Returns the cached list when it holds anything; otherwise it recomputes, and an unmatched
     * country leaves it empty.
     */
    public List<SubtypeIME> findCandidateSubtypeIME() {
        if (this.mCandidateDatas != null && this.mCandidateDatas.size() > 0) {
            return this.mCandidateDatas;
        }
        Locale locale = Locale.getDefault();
        NationSybtypeIME nationSybtypeIME = NationSybtypeIME.getEnumByLocaleAndNation(locale.getLanguage() + "_" + locale.getCountry(), DeviceUtils.getSimCountryIso());
        this.mCandidateDatas.clear();
        if (!(nationSybtypeIME == null || nationSybtypeIME.getCandidateSubtypeIME() == null || nationSybtypeIME.getCandidateSubtypeIME().length <= 0)) {
            this.mCandidateDatas.clear();
            for (int i = 0; i < nationSybtypeIME.getCandidateSubtypeIME().length; i++) {
                this.mCandidateDatas.add(findSubtypeDataByLocale(nationSybtypeIME.getCandidateSubtypeIME()[i]));
            }
        }
        return this.mCandidateDatas;
    }

    public List<SubtypeIME> getmCandidateDatas() {
        return this.mCandidateDatas;
    }

    /**
     * Unlike findAllRecomendSubtypeDataNew, this reads mCandidateDatas directly, so it holds
     * whatever findDefaultSubtypeOldUser or an earlier lookup left there.
     */
    public List<SubtypeIME> findRecomendSubtypeOldUser() {
        List<SubtypeIME> defaultSubTypes = new ArrayList<>();
        for (SubtypeIME subtypeIME : findDefaultSubtypeOldUser()) {
            if (!subtypeIME.getLocaleStr().equals("en_US")) {
                defaultSubTypes.add(subtypeIME);
            }
        }
        if (this.mCandidateDatas.size() > 0) {
            for (SubtypeIME subtypeIME2 : this.mCandidateDatas) {
                if (!defaultSubTypes.contains(subtypeIME2)) {
                    defaultSubTypes.add(subtypeIME2);
                }
            }
        }
        return defaultSubTypes;
    }

    /**
     * Tries an exact language_country match first and then the language alone, so de_AT with no
     * de_AT built in gives the first de_* entry or the dummy.
     */
    private SubtypeIME findDefaultSubtypeData() {
        Locale locale = Locale.getDefault();
        if (!TextUtils.isEmpty(locale.getCountry())) {
            String fullLocalString = locale.getLanguage() + "_" + locale.getCountry();
            for (SubtypeIME mSd : this.mDefaultSubtypeDatas) {
                if (TextUtils.equals(fullLocalString, mSd.getLocaleStr())) {
                    return mSd;
                }
            }
        }
        return findSubtypeDataByLocale(locale.getLanguage());
    }

    /**
     * Unlike findDefaultSubtypeDataNew it applies no English filter; with the feature flag off or
     * a locale other than en_US it returns just the default.
     */
    private List<SubtypeIME> findDefaultSubtypeOldUser() {
        Locale locale = Locale.getDefault();
        NationSybtypeOldUser nationSybtypeOldUser = NationSybtypeOldUser.getSubtype(locale.getLanguage() + "_" + locale.getCountry(), DeviceUtils.getSimCountryIso());
        List<SubtypeIME> list = new ArrayList();
        list.add(findDefaultSubtypeData());
        if (nationSybtypeOldUser != null) {
            list.add(findSubtypeDataByLocale(NationSybtypeOldUser.getSelectedSubtype(nationSybtypeOldUser)));
            if (!(NationSybtypeOldUser.getCandidateSubtype(nationSybtypeOldUser) == null || NationSybtypeOldUser.getCandidateSubtype(nationSybtypeOldUser).length <= 0)) {
                this.mCandidateDatas.clear();
                for (int i = 0; i < NationSybtypeOldUser.getCandidateSubtype(nationSybtypeOldUser).length; i++) {
                    this.mCandidateDatas.add(findSubtypeDataByLocale(NationSybtypeOldUser.getCandidateSubtype(nationSybtypeOldUser)[i]));
                }
            }
        }
        return list;
    }

    /**
     * Each entry is followed by a comma, including the last.
     */
    public String buildActiveSubtypeLog() {
        StringBuffer builder = new StringBuffer();
        builder.append("Active subtype: ");
        for (SubtypeIME subtypeIME : this.mActiveSubtypeDatas) {
            builder.append(subtypeIME.toString());
            builder.append(',');
        }
        return builder.toString();
    }

    /**
     * Static, so it needs no instance; the built locale string always contains "_", so the result
     * turns on the SIM country and the debug override.
     */
    public static boolean hasNationSubTypeIME() {
        Locale locale = Locale.getDefault();
        return NationSybtypeIME.getEnumByLocaleAndNation(locale.getLanguage() + "_" + locale.getCountry(), DeviceUtils.getSimCountryIso()) != null;
    }
}
