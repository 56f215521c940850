/*
 * Carries one background choice. The image, source url, lock and preview flag are fixed at
 * construction, while three flags for a picked picture, the current theme and an AI result are set
 * afterwards. The currentTheme and aiTheme flags each have a get and an is accessor that read the
 * same field.
 */
package com.quaberia.diy.theme.res.bg.model;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.kika.kikaguide.moduleBussiness.Lock;

/**
 * The background chosen in the background tab: a local image [uri] (null when nothing usable was
 * chosen), the address it was downloaded from ("" for a local picture), its lock, and whether
 * choosing it opens the preview. The flags tell a picked picture, the current theme and an AI
 * result apart.
 */
public class DiyBgSelectItem {
    @Nullable private final Uri uri;
    private final String downloadUrl;
    private final Lock lock;
    private final boolean hasPreview;
    /**
     * These flags start false, and only the setters change them.
     */
    private boolean hasCustomBackground;
    private boolean currentTheme;
    private boolean aiTheme;

    public DiyBgSelectItem(@Nullable Uri uri, String downloadUrl, Lock lock, boolean hasPreview) {
        this.uri = uri;
        // Nulls are replaced here, so getDownloadUrl and getLock never return null; only uri may
        // be null.
        this.downloadUrl = downloadUrl == null ? "" : downloadUrl;
        this.lock = lock == null ? new Lock(0) : lock;
        this.hasPreview = hasPreview;
    }

    @Nullable public Uri getUri() { return uri; }
    public String getDownloadUrl() { return downloadUrl; }
    public Lock getLock() { return lock; }
    public boolean getHasPreview() { return hasPreview; }
    public boolean getHasCustomBackground() { return hasCustomBackground; }
    public void setHasCustomBackground(boolean value) { hasCustomBackground = value; }
    public boolean getCurrentTheme() { return currentTheme; }
    public boolean isCurrentTheme() { return currentTheme; }
    public void setCurrentTheme(boolean value) { currentTheme = value; }
    public boolean getAiTheme() { return aiTheme; }
    public boolean isAiTheme() { return aiTheme; }
    public void setAiTheme(boolean value) { aiTheme = value; }
}
