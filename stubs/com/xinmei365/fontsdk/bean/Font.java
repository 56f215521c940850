// Stand-in for the font SDK (com.xinmei365.fontsdk): a downloadable font with its name and local file path.
package com.xinmei365.fontsdk.bean;

public class Font implements java.io.Serializable {
    private final String mFontName;
    private final String mEnLocalPath;

    public Font(String fontName, String enLocalPath) {
        mFontName = fontName;
        mEnLocalPath = enLocalPath;
    }

    public String getFontName() {
        return mFontName;
    }

    public String getEnLocalPath() {
        return mEnLocalPath;
    }
}
