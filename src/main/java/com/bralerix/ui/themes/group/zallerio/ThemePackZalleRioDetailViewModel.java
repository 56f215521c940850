/*
 * Holds the unlock, add and apply state of a theme pack's cool font for its tab, and sends the
 * tab's tracking events. attach reads the font out of the pack item and derives the state from
 * CoolFontsManager. From there the screen moves it with setWaitAdState, unlockZalleRio or
 * downloadZalleRio, and applyCurrentZalleRio. All setters use setValue, so they must run on the
 * main thread. The report methods share clickPop and clickType. Whichever unlock click or free
 * unlock was recorded last decides whether the later unlocked and applied reports go to the
 * quick-set or the detail variant.
 */
package com.bralerix.ui.themes.group.zallerio;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.data.model.pack.ThemePackItem;
import com.bralerix.data.model.pack.ThemePackUnlockZalleRio;
import com.bralerix.data.model.pack.ZalleRioPackItemKt;
import com.bralerix.plugin.track.ResType;
import com.bralerix.plugin.track.ResourceReporter;
import com.bralerix.plugin.track.TrackSpec;
import com.bralerix.zallerio.CoolFontsManager;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.kika.kikaguide.moduleBussiness.Lock;
import com.kk.subscribe.ui.Subscribe;
import com.tallatro.util.Event;

import kotlin.Unit;

/**
 * The cool font tab of a theme pack. Unlock states as in the other tabs: 1 locked, 2 waiting for
 * the reward ad, 3 unlocked but not added, 4 adding, 6 added, 9 in use.
 */
public class ThemePackZalleRioDetailViewModel extends ViewModel {

    private static final ResType RES_TYPE = ResType.COOL_FONT;

    /**
     * Holds one of the state numbers listed above. It stays null until attach finds a font, and
     * isUnlockState treats null as locked.
     */
    private final MutableLiveData<Integer> unlockState = new MutableLiveData<>();
    private final MutableLiveData<Integer> downloadingProgress = new MutableLiveData<>();
    private final MutableLiveData<Event<Unit>> zalleRioApplied = new MutableLiveData<>();
    private final MutableLiveData<Event<Unit>> zalleRioInitialize = new MutableLiveData<>();

    private ThemePackItem themePackItem;
    private ZalleRioResouce zalleRioResource;
    private boolean clickPop;
    /**
     * Sent as click_type and show_type only on quick-set reports, through popSpec.
     */
    private String clickType = "";
    private String showType = "manual";

    public ThemePackZalleRioDetailViewModel() {
        // The font list is ready once the manager exists; the screen then shows its quick-set zone.
        CoolFontsManager.getInstance();
        // The constructor posts this once, with no wait on the font list.
        zalleRioInitialize.setValue(new Event<>(Unit.INSTANCE));
    }

    public void attach(ThemePackItem item) {
        // A null item changes nothing. A font content that converts to null leaves the state unset
        // and the resource null, so download and apply then do nothing.
        if (item == null) return;
        themePackItem = item;
        zalleRioResource = ZalleRioPackItemKt.toZalleRioResource(item.getFontContent());
        if (zalleRioResource != null) updateStatus();
    }

    /**
     * Order of precedence: in use, then added, then the lock. A font that is both applied and
     * added shows 9.
     */
    private void updateStatus() {
        CoolFontsManager manager = CoolFontsManager.getInstance();
        if (manager.isApplyZalleRio(zalleRioResource)) {
            unlockState.setValue(9);
        } else if (manager.hasAddedCoolFonts(zalleRioResource)) {
            unlockState.setValue(6);
        } else {
            // A missing lock counts as locked; only a free lock or a subscription unlocks it.
            Lock lock = themePackItem.getFontContent().getLock();
            if (lock == null) lock = themePackItem.getLock();
            // Worked cases: the font has no lock and the pack lock has type 0, giving 3. A lock of
            // type 5 with no subscription gives 1, and with a subscription gives 3. No lock at all
            // counts as type 1 and gives 1 unless subscribed.
            int type = lock == null ? 1 : lock.getType();
            unlockState.setValue(type == 0 || Subscribe.INSTANCE.isSubscribed() ? 3 : 1);
        }
    }

    public LiveData<Integer> getUnlockState() {
        return unlockState;
    }

    public LiveData<Integer> getDownloadingProgress() {
        return downloadingProgress;
    }

    public LiveData<Event<Unit>> getZalleRioApplied() {
        return zalleRioApplied;
    }

    public LiveData<Event<Unit>> getZalleRioInitialize() {
        return zalleRioInitialize;
    }

    public ZalleRioResouce getZalleRioResource() {
        return zalleRioResource;
    }

    /** Adds the unlocked font to the user's cool fonts. */
    public void downloadZalleRio() {
        if (zalleRioResource == null) return;
        // 4 and progress 0 are set before the add. addZalleRio is called on the calling thread,
        // and progress then jumps straight to 100.
        unlockState.setValue(4);
        downloadingProgress.setValue(0);
        CoolFontsManager.getInstance().addZalleRio(zalleRioResource);
        downloadingProgress.setValue(100);
        // The final state comes from the manager again, so it is 6 or 9 only if the manager now
        // reports the font as added or applied. Otherwise the lock decides it again.
        updateStatus();
    }

    /** The reward was earned: the font is unlocked and added. */
    public void unlockZalleRio() {
        // If no font is attached, downloadZalleRio returns at once and the state stays at 3.
        unlockState.setValue(3);
        downloadZalleRio();
    }

    public void applyCurrentZalleRio() {
        if (zalleRioResource == null) return;
        if (CoolFontsManager.getInstance().applyZalleRio(
                ApplicationHelper.getInstance().getContext(), zalleRioResource, true)) {
            // Sent only when the manager reports success. A failed apply posts nothing.
            zalleRioApplied.setValue(new Event<>(Unit.INSTANCE));
        }
    }

    /** States 1 and 2 are locked; a font not attached yet is not unlocked either. */
    public boolean isUnlockState() {
        Integer value = unlockState.getValue();
        // For example, 3, 4, 6 and 9 give true, while 1, 2 and null give false.
        return value != null && value != 1 && value != 2;
    }

    public boolean isWaitAdLoading() {
        Integer value = unlockState.getValue();
        return value != null && value == 2;
    }

    public void setLockedState() {
        unlockState.setValue(1);
    }

    public void setWaitAdState() {
        unlockState.setValue(2);
    }

    public ThemePackUnlockZalleRio getUnlockPopItem(String selectType) {
        ThemePackItem item = themePackItem;
        // A pack with no font content, or a title of null, gives an empty pre-text.
        String preText = item != null && item.getFontContent() != null ? item.getFontContent().getTitle() : null;
        ThemePackUnlockZalleRio pop = new ThemePackUnlockZalleRio(unlockState.getValue(), zalleRioResource,
                preText == null ? "" : preText);
        // A null selectType marks nothing as selected.
        pop.setSelect(selectType != null && selectType.equals(pop.getType()));
        return pop;
    }

    public void setClickPop(boolean clickPop) {
        this.clickPop = clickPop;
    }

    public void setClickType(String clickType) {
        this.clickType = clickType;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    /**
     * Returns null when there is no intent or no item attached, so every report method then sends
     * nothing. The intent itself is only checked here, not passed on.
     */
    private TrackSpec subSpec(Intent intent) {
        if (intent == null || themePackItem == null) return null;
        return ResourceReporter.INSTANCE.buildSuperThemeSubParams(RES_TYPE, themePackItem);
    }

    private TrackSpec popSpec(TrackSpec spec) {
        // This writes into the spec it is given. In reportUnlockClick and the others, the detail
        // report is sent before these extras are added.
        spec.putExtra("click_type", clickType);
        spec.putExtra("show_type", showType);
        return spec;
    }

    public void reportUnlockClick(Intent intent, boolean isPop, String clickType) {
        TrackSpec spec = subSpec(intent);
        if (spec == null) return;
        // Stored for reportUnlocked and reportApplied, which choose their quick-set or detail
        // variant from it. This happens only after the null check, so a call with no intent leaves
        // the earlier values in place.
        clickPop = isPop;
        this.clickType = clickType;
        ResourceReporter.INSTANCE.reportResDetailUnlockClick(intent, spec);
        if (isPop) ResourceReporter.INSTANCE.reportResQuickSetUnlockClick(intent, popSpec(spec));
        else ResourceReporter.INSTANCE.reportResDetailSubUnlockClick(intent, spec);
    }

    public void reportUnlocked(Intent intent) {
        TrackSpec spec = subSpec(intent);
        if (spec == null) return;
        ResourceReporter.INSTANCE.reportResDetailUnlocked(intent, spec);
        if (clickPop) ResourceReporter.INSTANCE.reportResQuickSetUnlocked(intent, popSpec(spec));
        else ResourceReporter.INSTANCE.reportResDetailSubUnlocked(intent, spec);
    }

    /** Reported only for a font that is free to take. */
    public void reportUnlockedForFree(Intent intent, boolean isPop, String clickType) {
        // Sends nothing unless the pack-level lock counts as free for ResourceReporter. The font's
        // own lock is not checked here.
        if (themePackItem == null || !ResourceReporter.INSTANCE.isFreeResource(themePackItem.getLock())) return;
        clickPop = isPop;
        this.clickType = clickType;
        reportUnlocked(intent);
    }

    public void reportApplyClick(Intent intent, boolean isPop, String clickType) {
        TrackSpec spec = subSpec(intent);
        if (spec == null) return;
        // clickPop is not changed here, so reportApplied follows the last unlock click or free
        // unlock, or setClickPop, and not this isPop.
        this.clickType = clickType;
        ResourceReporter.INSTANCE.reportResDetailApplyClick(intent, spec);
        if (isPop) ResourceReporter.INSTANCE.reportResQuickSetApplyClick(intent, popSpec(spec));
        else ResourceReporter.INSTANCE.reportResDetailSubApplyClick(intent, spec);
    }

    public void reportApplied(Intent intent) {
        TrackSpec spec = subSpec(intent);
        if (spec == null) return;
        ResourceReporter.INSTANCE.reportResDetailApplied(intent, spec);
        if (clickPop) ResourceReporter.INSTANCE.reportResQuickSetApplied(intent, popSpec(spec));
        else ResourceReporter.INSTANCE.reportResDetailSubApplied(intent, spec);
    }
}
