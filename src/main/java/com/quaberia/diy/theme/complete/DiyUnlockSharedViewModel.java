/*
 * setCurrentCustomTheme has to run first: it builds the item list and the first state, and keeps
 * the made theme for later part saves. An unlock starts with unlockByItem and ends with
 * setItemUnlockResult. That call flips flags on the same item objects the list holds and emits a
 * per-item event, and once every item is unlocked it moves the state to save. applyResourceEvent
 * asks for a save until updateDownloadSuccessful marks the theme saved, and from then on asks to
 * apply it. Every update goes through LiveData setValue, so calls belong on the main thread.
 */
package com.quaberia.diy.theme.complete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.model.CustomTheme2;
import com.bralerix.plugin.track.ResUnlockType;
import com.bralerix.plugin.track.TrackReporter;
import com.bralerix.plugin.track.TrackSpec;
import com.kika.kikaguide.moduleBussiness.Lock;
import com.kk.subscribe.ui.Subscribe;
import com.quaberia.diy.theme.DiyThemeReporter;
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme;
import com.quaberia.diy.theme.complete.model.DiyThemeState;
import com.quaberia.diy.theme.complete.model.DiyUnlockItem;
import com.quaberia.diy.theme.create.model.DiyThemeLockGroup;
import com.quaberia.diy.theme.res.effect.ButtonEffectItem;
import com.tallatro.util.Event;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;

/**
 * Unlock state of the made theme, shared by the save screen and its unlock dialog. Every resource
 * whose lock is not free is one unlock item (type 0 background … 4 sound) that is unlocked by a
 * rewarded ad (a subscriber has none). The theme can be saved whole once every item is unlocked, or in part once at least
 * one is.
 */
public class DiyUnlockSharedViewModel extends ViewModel {
    private static final String DEFAULT_BACKGROUND_ASSET = "images/theme/custom_background_1.webp";

    private final MutableLiveData<List<DiyUnlockItem>> unlockItems = new MutableLiveData<>();
    private final MutableLiveData<DiyThemeState> themeStateEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<DiyUnlockItem>> unlockByItemEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> applyResourceEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> savePartEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> startDownloadEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> downloadFailed = new MutableLiveData<>();
    private final MutableLiveData<Boolean> downloadSuccessful = new MutableLiveData<>();
    private final MutableLiveData<Integer> downloadingProgress = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> showItemAdLoadingEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Pair<Integer, Boolean>>> unlockedItemEvent = new MutableLiveData<>();

    /**
     * Filled only by a successful setItemUnlockResult. Being a set, it stores a type unlocked
     * twice only once.
     */
    private final HashSet<String> unlockedArrays = new HashSet<>();
    /**
     * AD unless set from outside. It becomes VIP for a subscriber, and it is the type
     * onAdRewardResult reports.
     */
    private ResUnlockType unlockType = ResUnlockType.AD;
    private boolean hasWaitUnlock;
    /**
     * Set once the download succeeds; from then on applyResourceEvent applies instead of saving
     * again.
     */
    private boolean saved;
    /**
     * Set by unlockByItem and cleared by setItemUnlockResult, whatever the result.
     */
    @Nullable private DiyUnlockItem currentUnlockItem;
    @Nullable private DiyCompleteTheme diyComplete;

    public LiveData<List<DiyUnlockItem>> getUnlockItems() { return unlockItems; }
    public LiveData<DiyThemeState> getThemeStateEvent() { return themeStateEvent; }
    public LiveData<Event<DiyUnlockItem>> getUnlockByItemEvent() { return unlockByItemEvent; }
    public LiveData<Boolean> getApplyResourceEvent() { return applyResourceEvent; }
    public LiveData<Event<Boolean>> getSavePartEvent() { return savePartEvent; }
    public LiveData<Event<Boolean>> getStartDownloadEvent() { return startDownloadEvent; }
    public LiveData<Boolean> getDownloadFailed() { return downloadFailed; }
    public LiveData<Boolean> getDownloadSuccessful() { return downloadSuccessful; }
    public LiveData<Integer> getDownloadingProgress() { return downloadingProgress; }
    public LiveData<Event<Integer>> getShowItemAdLoadingEvent() { return showItemAdLoadingEvent; }
    public LiveData<Event<Pair<Integer, Boolean>>> getUnlockedItemEvent() { return unlockedItemEvent; }

    /** Types ("0" … "4") unlocked so far. */
    public HashSet<String> getUnlockedArrays() { return unlockedArrays; }
    public ResUnlockType getUnlockType() { return unlockType; }
    public void setUnlockType(ResUnlockType type) { unlockType = type; }
    public boolean getHasWaitUnlock() { return hasWaitUnlock; }

    /** Builds the unlock items from the locks of the made theme and sets the first state. */
    public void setCurrentCustomTheme(Context context, @Nullable DiyCompleteTheme complete) {
        diyComplete = complete;
        List<DiyUnlockItem> items = new ArrayList<>();
        // A null theme leaves the list empty, so the state below becomes save.
        if (complete != null) {
            // Loaded only when missing, so a default is ready if a part save leaves the background
            // out. A failed load leaves it null.
            if (complete.getDefaultImageBitmap() == null) {
                complete.setDefaultImageBitmap(loadDefaultBackground(context));
            }
            DiyThemeLockGroup locks = complete.getLockGroup();
            CustomTheme2 theme = complete.getTheme();
            // A subscriber has every resource unlocked: nothing to unlock by ad.
            if (Subscribe.INSTANCE.isSubscribed()) {
                unlockType = ResUnlockType.VIP;
            } else if (locks != null && theme != null) {
                if (isLocked(locks.getBgLock())) {
                    String path = theme.originalImagePath;
                    items.add(new DiyUnlockItem(0, emptyIfNull(theme.downloadUrl),
                            TextUtils.isEmpty(path) ? null : Uri.parse(path), complete.getHasCustomBackground(), null, null));
                }
                if (isLocked(locks.getButtonLock())) {
                    items.add(new DiyUnlockItem(1, complete.getButtonThumbUrl(), null, false, null, null));
                }
                if (isLocked(locks.getFontLock())) {
                    // The font and sound rows have no image; they carry the font or the sound
                    // instead.
                    items.add(new DiyUnlockItem(2, "", null, false, theme.font, null));
                }
                if (isLocked(locks.getEffectLock())) {
                    ButtonEffectItem effect = theme.getButtonEffect();
                    items.add(new DiyUnlockItem(3, effect == null ? "" : emptyIfNull(effect.getPreviewIcon()), null, false, null, null));
                }
                if (isLocked(locks.getSoundLock())) {
                    items.add(new DiyUnlockItem(4, "", null, false, null, theme.getSound()));
                }
            }
        }
        unlockItems.setValue(items);
        // An empty list, from a subscriber, a null theme or nothing locked, goes straight to save.
        updateThemeState(items.isEmpty() ? DiyThemeState.TYPE_SAVE : DiyThemeState.TYPE_LOCKED);
    }

    private static boolean isLocked(@Nullable Lock lock) {
        // A missing lock counts as free, and so does lock type 0.
        return lock != null && lock.getType() != 0;
    }

    private static String emptyIfNull(@Nullable String s) {
        return s == null ? "" : s;
    }

    @Nullable
    private static Bitmap loadDefaultBackground(Context context) {
        // try-with-resources closes the stream. Any failure, including a missing asset, yields
        // null.
        try (InputStream in = context.getAssets().open(DEFAULT_BACKGROUND_ASSET)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public void updateThemeState(int type) {
        themeStateEvent.setValue(new DiyThemeState(type));
    }

    private List<DiyUnlockItem> items() {
        // Before any list is set, a fresh empty list is returned, so loops over it change nothing
        // that is kept.
        List<DiyUnlockItem> list = unlockItems.getValue();
        return list == null ? new ArrayList<>() : list;
    }

    public int getUnlockedSize() {
        int n = 0;
        for (DiyUnlockItem item : items()) if (item.getHasUnlocked()) n++;
        return n;
    }

    public int getUnlockedItemSize() {
        return getUnlockedSize();
    }

    public boolean hasUnlockAllItem() {
        // An empty list counts as all unlocked.
        for (DiyUnlockItem item : items()) if (!item.getHasUnlocked()) return false;
        return true;
    }

    /** True when the whole theme is unlocked or at least one part of it is. */
    public boolean hasCanSaveTheme() {
        // An empty list counts as all unlocked, so a theme with nothing locked can always be
        // saved.
        return hasUnlockAllItem() || getUnlockedSize() >= 1;
    }

    /** Starts the rewarded-ad unlock of one item. */
    public void unlockByItem(DiyUnlockItem item) {
        currentUnlockItem = item;
        unlockByItemEvent.setValue(new Event<>(item));
    }

    @Nullable
    public DiyUnlockItem getCurrentUnlockItem() {
        return currentUnlockItem;
    }

    public void waitUnlock() { hasWaitUnlock = true; }

    public void closeWaitUnlock() { hasWaitUnlock = false; }

    public void showItemAdLoadingEvent(int type) {
        // The flags are set on the shared item objects, but unlockItems is not set again, so only
        // the event tells observers to redraw.
        for (DiyUnlockItem item : items()) if (item.getType() == type) item.setHasLoading(true);
        showItemAdLoadingEvent.setValue(new Event<>(type));
    }

    public void clearAllItemLoading() {
        // Only the flags change; no event is emitted.
        for (DiyUnlockItem item : items()) item.setHasLoading(false);
    }

    public void closeAllEnabledItemUnlock() {
        for (DiyUnlockItem item : items()) item.setEnabledUnlock(false);
    }

    /** The reward result of the current unlock; the per-item result follows through setItemUnlockResult. */
    public void onAdRewardResult(boolean isSuccess) {
        // Only a success is reported, tagged with the current unlock type.
        if (isSuccess) DiyThemeReporter.INSTANCE.reportUnlocked(unlockType);
    }

    /** Marks the items of [type] unlocked (or not) and, when all are unlocked, lets the theme be saved. */
    public void setItemUnlockResult(int type, boolean isSuccess) {
        for (DiyUnlockItem item : items()) {
            if (item.getType() == type) {
                item.setHasLoading(false);
                if (isSuccess) item.setHasUnlocked(true);
            }
        }
        // Only a success adds the type. On a failure the loading flag is still cleared and the
        // item stays locked.
        if (isSuccess) unlockedArrays.add(String.valueOf(type));
        // A part save opened earlier marked its parts; what is unlocked since is saved too.
        if (isSuccess && diyComplete != null && diyComplete.getUnlockedTypes() != null) {
            diyComplete.setUnlockedTypes(unlockedArrays);
        }
        // Cleared on either outcome, so getCurrentUnlockItem returns null until the next
        // unlockByItem.
        currentUnlockItem = null;
        unlockedItemEvent.setValue(new Event<>(new Pair<>(type, isSuccess)));
        // Example: with items of types 0 and 2, unlocking 0 keeps the locked state, and unlocking
        // 2 afterwards moves it to save.
        if (isSuccess && hasUnlockAllItem()) updateThemeState(DiyThemeState.TYPE_SAVE);
    }

    /** The save screen for the unlocked and the never-locked parts. */
    public Intent createPartIntent(Activity activity) {
        // Setting the types on the kept theme also changes which parts its later save keeps, since
        // setUnlockedTypes adds the never-locked types too.
        DiyCompleteTheme complete = diyComplete != null ? diyComplete : new DiyCompleteTheme();
        complete.setUnlockedTypes(unlockedArrays);
        return DiyPartSaveActivity.Companion.newIntent(activity, complete);
    }

    /** Saves the fully unlocked theme first; once it is saved, applies it. */
    public void applyResourceEvent() {
        // Before the save, a call with every item unlocked emits the save event; while any item is
        // still locked it emits nothing.
        if (saved) {
            applyResourceEvent.setValue(true);
        } else if (hasUnlockAllItem()) {
            savePartEvent.setValue(new Event<>(true));
        }
    }

    public void sendStartDownload() { startDownloadEvent.setValue(new Event<>(true)); }

    public void updateProgress(int progress) { downloadingProgress.setValue(progress); }

    public void updateDownloadFailed() { downloadFailed.setValue(true); }

    public void updateDownloadSuccessful() {
        // Marked before the event goes out, so an observer that calls applyResourceEvent right
        // away gets the apply event.
        saved = true;
        downloadSuccessful.setValue(true);
    }

    public void reportUnlockPageShow() {
        TrackReporter.INSTANCE.totalReport("diy_theme_page", "unlock_page_show", new TrackSpec());
    }
}
