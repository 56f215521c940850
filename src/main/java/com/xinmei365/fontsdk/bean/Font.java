// The font SDK (com.xinmei365.fontsdk, the project's own, written from its callers): a downloadable font with its key, name, download and preview addresses and local file path.
package com.xinmei365.fontsdk.bean;

/**
 * Serializable, and every field is a String, so a whole Font serializes.
 */
public class Font implements java.io.Serializable {
    /**
     * Left null by both constructors; only setFontKey fills it.
     */
    private String mFontKey;
    private String mFontName;
    /**
     * The file whose existence FontCenter.isFontDownloaded checks.
     */
    private String mEnLocalPath;
    private String mDownloadUr;
    private String mPreviewUrl;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public Font() {
    }

    /**
     * The form that getDownloadedFonts builds: only the name and the path are set.
     */
    public Font(String fontName, String enLocalPath) {
        mFontName = fontName;
        mEnLocalPath = enLocalPath;
    }

    public String getFontKey() {
        return mFontKey;
    }

    public void setFontKey(String fontKey) {
        mFontKey = fontKey;
    }

    public String getFontName() {
        return mFontName;
    }

    public void setFontName(String fontName) {
        mFontName = fontName;
    }

    public String getEnLocalPath() {
        return mEnLocalPath;
    }

    public void setEnLocalPath(String enLocalPath) {
        mEnLocalPath = enLocalPath;
    }

    public String getDownloadUr() {
        return mDownloadUr;
    }

    public void setDownloadUr(String downloadUr) {
        mDownloadUr = downloadUr;
    }

    public String getPreviewUrl() {
        return mPreviewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        mPreviewUrl = previewUrl;
    }
}
