// Stand-in for the font SDK (com.xinmei365.fontsdk): no download runs; a font counts as downloaded when its file exists.
package com.xinmei365.fontsdk;

import com.xinmei365.fontsdk.bean.Font;

import java.io.File;

public class FontCenter {
    private static final FontCenter INSTANCE = new FontCenter();

    public static FontCenter getInstance() {
        return INSTANCE;
    }

    public boolean isDownloading(Font font) {
        return false;
    }

    public boolean isFontDownloaded(Font font) {
        return font != null && font.getEnLocalPath() != null && new File(font.getEnLocalPath()).exists();
    }
}
