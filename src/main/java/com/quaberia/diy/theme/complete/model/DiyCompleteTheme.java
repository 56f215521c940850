/*
 * Mostly a plain holder with getters and setters; its logic is the partial-save filter.
 * setUnlockedTypes turns the unlocked types plus the never-locked ones into a comma list, and
 * keeps tests one type against that list. leaveOutLockedParts, getBackgroundBitmap and
 * getAdjustBitmap use that test to swap locked parts for defaults. While unlockedTypes is null
 * every part is kept, so saving the whole theme needs no filter call.
 */
package com.quaberia.diy.theme.complete.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bralerix.model.CustomTheme2;
import com.bralerix.plugin.track.TrackSpec;
import com.kika.kikaguide.moduleBussiness.Lock;
import com.quaberia.diy.theme.create.model.DiyThemeLockGroup;
import com.quaberia.diy.theme.res.button.model.ButtonInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The theme made in the creator, handed from the creator to the save screens: the theme itself,
 * its source and adjusted background bitmaps, the locks of the chosen resources, and, for a
 * partial save, which resource types ("0" background … "4" sound) were unlocked.
 */
public class DiyCompleteTheme {
    private CustomTheme2 theme;
    private TrackSpec track;
    private Bitmap imageBitmap;
    private Bitmap adjustImageBitmap;
    private Bitmap defaultImageBitmap;
    /**
     * Starts as an empty group rather than null.
     */
    private DiyThemeLockGroup lockGroup = new DiyThemeLockGroup();
    private String buttonThumbUrl = "";
    private boolean hasCustomBackground;
    private boolean currentTheme;
    private boolean aiTheme;
    /** Comma-separated types a partial save keeps; null when the whole theme is saved. */
    private String unlockedTypes;

    public CustomTheme2 getTheme() { return theme; }
    public void setTheme(CustomTheme2 theme) { this.theme = theme; }
    public TrackSpec getTrack() { return track; }
    public void setTrack(TrackSpec track) { this.track = track; }
    public Bitmap getImageBitmap() { return imageBitmap; }
    public void setImageBitmap(Bitmap bitmap) { imageBitmap = bitmap; }
    public Bitmap getAdjustImageBitmap() { return adjustImageBitmap; }
    public void setAdjustImageBitmap(Bitmap bitmap) { adjustImageBitmap = bitmap; }
    public Bitmap getDefaultImageBitmap() { return defaultImageBitmap; }
    public void setDefaultImageBitmap(Bitmap bitmap) { defaultImageBitmap = bitmap; }
    public DiyThemeLockGroup getLockGroup() { return lockGroup; }
    public void setLockGroup(DiyThemeLockGroup group) { lockGroup = group; }
    public String getButtonThumbUrl() { return buttonThumbUrl; }
    public void setButtonThumbUrl(String url) { buttonThumbUrl = url == null ? "" : url; }
    public boolean getHasCustomBackground() { return hasCustomBackground; }
    public void setHasCustomBackground(boolean value) { hasCustomBackground = value; }
    public boolean isCurrentTheme() { return currentTheme; }
    public void setCurrentTheme(boolean value) { currentTheme = value; }
    public boolean isAiTheme() { return aiTheme; }
    public void setAiTheme(boolean value) { aiTheme = value; }
    @Nullable public String getUnlockedTypes() { return unlockedTypes; }
    /** A partial save keeps the parts of the unlocked types and those never locked. */
    public void setUnlockedTypes(Collection<String> unlocked) {
        // Works on a copy, so the caller's collection is left unchanged. Each lock must be
        // non-null, because its type is read.
        List<String> types = new ArrayList<>(unlocked);
        Lock[] locks = {lockGroup.getBgLock(), lockGroup.getButtonLock(), lockGroup.getFontLock(),
                lockGroup.getEffectLock(), lockGroup.getSoundLock()};
        // Index i is the type number, so the array has to stay in the order background, button,
        // font, effect, sound. Example: unlocked {"0"} with button, effect and sound free gives
        // "0,1,3,4". A free type that was also unlocked simply appears twice, which keeps ignores.
        for (int i = 0; i < locks.length; i++) if (locks[i].getType() == 0) types.add(String.valueOf(i));
        unlockedTypes = TextUtils.join(",", types);
    }

    private boolean keeps(String type) {
        // Commas are added on both sides so that a type matches only a whole entry: in ",0,3," the
        // test for ",3," matches and ",1," does not.
        return unlockedTypes == null || ("," + unlockedTypes + ",").contains("," + type + ",");
    }

    /** A partial save leaves out of the theme each locked part not unlocked ("1" button … "4" sound): it takes the default. */
    public void leaveOutLockedParts() {
        // Type 0 is not handled here; getBackgroundBitmap picks the background. theme must be set,
        // and while unlockedTypes is null nothing changes.
        if (!keeps("1")) theme.setKeyBorderStyle(0, ButtonInfo.getDefault());
        if (!keeps("2")) theme.font = null;
        if (!keeps("3")) theme.setButtonEffect(null);
        if (!keeps("4")) theme.setDefaultSoundStyle();
    }

    /** The background to save: the picked image, or the default one when a partial save leaves the background out. */
    public Bitmap getBackgroundBitmap() {
        return keeps("0") ? imageBitmap : defaultImageBitmap;
    }

    /** The adjusted (blurred, brightened) background to save, or null to save the plain one. */
    public Bitmap getAdjustBitmap() {
        // Null when the background is left out, so the default image is saved without the picked
        // image's adjustments.
        return keeps("0") ? adjustImageBitmap : null;
    }

    @Override
    public String toString() {
        // The bitmaps, track and lock group are left out of the text.
        return "DiyCompleteTheme{theme=" + theme + ", hasCustomBackground=" + hasCustomBackground
                + ", currentTheme=" + currentTheme + ", aiTheme=" + aiTheme + ", unlockedTypes=" + unlockedTypes + "}";
    }
}
