/*
 * Holds the state one theme pack's detail screen and its tabs share; attach must give it the pack
 * first. download and loadZalleRioBg hand this view model to their tasks inside viewModelScope.
 * That is why _loading, _downloadedEvent and _zalleRioBg are public and mutable. unlockedStates is
 * filled from outside and is read for unlocking and for apply-all. An apply-all runs step by step:
 * onApplyAll queues every type, applyNext hands one out as applyType with applyAllIng true, and
 * the screen applies it and calls updateAppAllState. This repeats until appliedAll fires or
 * endApplyAll stops the run. The report methods build their tracking spec from the pack.
 */
package com.bralerix.ui.themes.group.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.bralerix.data.model.pack.ThemePackItem;
import com.bralerix.data.model.pack.ThemePackUnlockState;
import com.bralerix.plugin.track.ResType;
import com.bralerix.plugin.track.ResourceReporter;
import com.bralerix.plugin.track.TrackSpec;
import com.tallatro.util.Event;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * State shared by a theme pack's detail screen and its tabs: the pack, the download of its
 * pictures, which resource types are unlocked, the pending reward-ad unlock and the apply-all run
 * over every type of the pack.
 */
public class ThemePackDetailViewModel extends ViewModel {

    /**
     * Public and mutable so the tasks created with this view model can write to it.
     */
    public final MutableLiveData<Boolean> _loading = new MutableLiveData<>();
    public final MutableLiveData<Event<Unit>> _downloadedEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Unit>> downloadFailedEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<ResType>> unlockClickEvent = new MutableLiveData<>();
    private final MutableLiveData<ResType> changeUnlockClick = new MutableLiveData<>();
    private final MutableLiveData<Boolean> applyAllIng = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> appliedAll = new MutableLiveData<>();
    private final MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();
    /**
     * Public and mutable so any holder of the view model, such as the background task created in
     * loadZalleRioBg, can set the colour.
     */
    public final MutableLiveData<Integer> _zalleRioBg = new MutableLiveData<>();

    /**
     * getUnlockedStates returns this list itself, so callers fill it; its order is the order that
     * onApplyAll applies the types in.
     */
    private final List<ThemePackUnlockState> unlockedStates = new ArrayList<>();
    /**
     * Types of the running apply-all that have not yet been handed out as applyType.
     */
    private final List<String> applyQueue = new ArrayList<>();
    private ThemePackItem themePackItem;
    private String selectResType;
    private String applyType;
    /**
     * Sent as "show_type" only by reportPopShow.
     */
    private String showType = "manual";
    private boolean autoChange;
    /**
     * A pending reward-ad unlock, remembered only as a flag.
     */
    private boolean hasWaitAd;
    private boolean applyAll;
    private boolean applyIng;
    /**
     * The queue size when the apply-all started, kept so the percentage has a fixed base.
     */
    private int applyTotal;

    public void attach(ThemePackItem item) {
        themePackItem = item;
    }

    public ThemePackItem getThemePackItem() {
        return themePackItem;
    }

    /** Downloads the pack's pictures; downloadedEvent or downloadFailedEvent tells the outcome. */
    public void download(Context context) {
        ThemePackItem item = themePackItem;
        // Without attach, neither a loading state nor any event is produced.
        if (item == null) return;
        _loading.setValue(true);
        ThemePackLoadTask task = new ThemePackLoadTask(item, this, context);
        // Only failure is handled here: an exception thrown out of task.load turns loading off and
        // raises the failed event. Whatever success reports is left to the task, which holds this
        // view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                CoroutineExceptionHandlerKt.CoroutineExceptionHandler((ctx, e) -> {
                    _loading.setValue(false);
                    downloadFailedEvent.setValue(new Event<>(Unit.INSTANCE));
                    return Unit.INSTANCE;
                }),
                CoroutineStart.DEFAULT,
                (scope, continuation) -> task.load(scope, continuation));
    }

    /** Takes the cool-font background colour from the keyboard preview picture. */
    public void loadZalleRioBg(Drawable drawable) {
        if (drawable == null) return;
        ZalleRioBackgroundTask task = new ZalleRioBackgroundTask(drawable, this);
        // No exception handler is given here, unlike in download.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> task.run(continuation));
    }

    public LiveData<Boolean> getLoading() {
        return _loading;
    }

    public LiveData<Event<Unit>> getDownloadedEvent() {
        return _downloadedEvent;
    }

    public LiveData<Event<Unit>> getDownloadFailedEvent() {
        return downloadFailedEvent;
    }

    public LiveData<Event<ResType>> getUnlockClickEvent() {
        return unlockClickEvent;
    }

    /** The resource type whose unlock the user asked for last. */
    public LiveData<ResType> getChangeUnlockClick() {
        return changeUnlockClick;
    }

    public LiveData<Boolean> getApplyAllIng() {
        return applyAllIng;
    }

    public LiveData<Event<Boolean>> getAppliedAll() {
        return appliedAll;
    }

    public LiveData<Integer> getDownloadProgress() {
        return downloadProgress;
    }

    public LiveData<Integer> getZalleRioBg() {
        return _zalleRioBg;
    }

    public List<ThemePackUnlockState> getUnlockedStates() {
        return unlockedStates;
    }

    public String getSelectResType() {
        return selectResType;
    }

    public void setSelectResType(String selectResType) {
        this.selectResType = selectResType;
    }

    /** The type still to unlock: the selected one if it is locked, else the first locked one. */
    public String getLockedResType() {
        // Example: states A unlocked, B locked, C locked. Selected C gives C, selected A gives B,
        // and when every state is unlocked the result is null.
        String first = null;
        for (ThemePackUnlockState state : unlockedStates) {
            if (state.getUnlocked()) continue;
            if (state.getType().equals(selectResType)) return selectResType;
            if (first == null) first = state.getType();
        }
        return first;
    }

    public void markUnlockState(String typeName) {
        for (ThemePackUnlockState state : unlockedStates) {
            // Marks every state with that type, not only the first; an unknown name changes
            // nothing.
            if (state.getType().equals(typeName)) state.setUnlocked(true);
        }
    }

    public boolean isAutoChange() {
        return autoChange;
    }

    public void setAutoChange(boolean autoChange) {
        this.autoChange = autoChange;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    /** The user asked to unlock [type]; the screen answers with the reward ad. */
    public void onUnlockClick(ResType type) {
        // changeUnlockClick keeps the last type as lasting state, while unlockClickEvent wraps the
        // same type once per click.
        changeUnlockClick.setValue(type);
        unlockClickEvent.setValue(new Event<>(type));
    }

    public void waitUnlockAd() {
        // Only sets the flag: nothing here shows or cancels an ad.
        hasWaitAd = true;
    }

    public void closeWaitUnlockAd() {
        hasWaitAd = false;
    }

    public boolean getHasWaitAd() {
        return hasWaitAd;
    }

    public boolean isApplyAll() {
        return applyAll;
    }

    public void setApplyAll(boolean applyAll) {
        this.applyAll = applyAll;
    }

    public boolean isApplyIng() {
        return applyIng;
    }

    /** The type the running apply-all is applying now. */
    public String getApplyType() {
        return applyType;
    }

    /** Applies every resource type of the pack, one after another, in tab order. */
    public void onApplyAll() {
        // A call during a running apply-all is ignored. Every state is queued, locked or not.
        if (applyIng) return;
        applyQueue.clear();
        for (ThemePackUnlockState state : unlockedStates) applyQueue.add(state.getType());
        applyTotal = applyQueue.size();
        applyIng = true;
        downloadProgress.setValue(0);
        applyNext();
    }

    /** [type] is applied; the apply-all goes on with the next type. */
    public void updateAppAllState(ResType type) {
        // Callbacks for any type other than the current one, or arriving with no run active, leave
        // the queue untouched.
        if (!applyIng || !type.getTypeName().equals(applyType)) return;
        // With 3 types, completing the first gives (3-2)*100/3 = 33, then 66, then 100, after
        // which applyNext finds the queue empty and fires appliedAll.
        downloadProgress.setValue((applyTotal - applyQueue.size()) * 100 / Math.max(applyTotal, 1));
        applyNext();
    }

    /** Stops the apply-all, e.g. when a type must be downloaded first. */
    public void endApplyAll() {
        // Unlike a finished run, stopping raises no appliedAll event and leaves downloadProgress
        // at its last value.
        applyIng = false;
        applyAll = false;
        applyType = null;
        applyQueue.clear();
        applyAllIng.setValue(false);
    }

    private void applyNext() {
        // An empty queue ends the run, including an apply-all over zero types, which finishes at
        // once with no step.
        if (applyQueue.isEmpty()) {
            applyIng = false;
            applyType = null;
            applyAllIng.setValue(false);
            appliedAll.setValue(new Event<>(true));
            return;
        }
        // Types are taken from the front of the queue, and applyAllIng is set true again for every
        // step, so observers see a value per type.
        applyType = applyQueue.remove(0);
        applyAllIng.setValue(true);
    }

    private TrackSpec packSpec(Intent intent) {
        // The intent is only checked for null; the spec itself is built from the pack alone.
        if (intent == null || themePackItem == null) return null;
        return ResourceReporter.INSTANCE.buildSuperThemeParams(themePackItem);
    }

    public void reportSuperThemeShow(Intent intent) {
        TrackSpec spec = packSpec(intent);
        if (spec != null) ResourceReporter.INSTANCE.reportResDetailShow(intent, spec);
    }

    public void reportResDetailSubShow(Intent intent, ResType type) {
        // Each resource type gets its own sub-spec built from the type and the pack.
        if (intent == null || themePackItem == null) return;
        ResourceReporter.INSTANCE.reportResDetailSubShow(intent,
                ResourceReporter.INSTANCE.buildSuperThemeSubParams(type, themePackItem));
    }

    public void reportPopShow(Intent intent) {
        TrackSpec spec = packSpec(intent);
        if (spec == null) return;
        // Only the pop-up show report carries how the pop-up was opened.
        spec.putExtra("show_type", showType);
        ResourceReporter.INSTANCE.reportResQuickSetShow(intent, spec);
    }

    public void reportFinishApplyClick(Intent intent) {
        TrackSpec spec = packSpec(intent);
        if (spec != null) ResourceReporter.INSTANCE.reportResFinishPopApplyClick(intent, spec);
    }

    public void reportClickFindMore(Intent intent) {
        TrackSpec spec = packSpec(intent);
        if (spec != null) ResourceReporter.INSTANCE.reportResFinishPopFindMore(intent, spec);
    }
}
