// The font SDK (com.xinmei365.fontsdk, the project's own, written from its callers): nothing here starts a download; a font counts as downloaded when its file exists.
// The downloaded fonts are the .ttf files of the font folder.
package com.xinmei365.fontsdk;

import android.content.Context;

import com.xinmei365.fontsdk.bean.Font;
import com.xinmei365.fontsdk.callback.FontPackChangeFontCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FontCenter {
    /**
     * Created eagerly, so every caller shares one instance and one folder.
     */
    private static final FontCenter INSTANCE = new FontCenter();

    private String mFolderFont;
    private FontPackChangeFontCallBack mFontPackChangeFontCallBack;

    public static FontCenter getInstance() {
        return INSTANCE;
    }

    /** The font folder defaults to "fonts" in the app's files. */
    public static void initFontCenter(String appCode, Context context) {
        // Sets the folder only when none is set yet, so a folder given earlier through
        // setFolder_font is kept.
        if (INSTANCE.mFolderFont == null) {
            INSTANCE.mFolderFont = new File(context.getFilesDir(), "fonts").getAbsolutePath();
        }
    }

    public String getFolder_font() {
        return mFolderFont;
    }

    public void setFolder_font(String folder) {
        mFolderFont = folder;
    }

    public void setFontPackChangeFontCallBack(FontPackChangeFontCallBack callBack) {
        mFontPackChangeFontCallBack = callBack;
    }

    public boolean isDownloading(Font font) {
        // Always false, whatever font is passed.
        return false;
    }

    public boolean isFontDownloaded(Font font) {
        // A null font or a null path counts as not downloaded; only the file's existence is
        // checked, not its contents.
        return font != null && font.getEnLocalPath() != null && new File(font.getEnLocalPath()).exists();
    }

    /** One Font per .ttf file of the font folder, named by the file without its extension. */
    public List<Font> getDownloadedFonts() {
        List<Font> fonts = new ArrayList<>();
        // An unset folder, a missing folder or a path that is not a directory gives an empty list.
        File[] files = mFolderFont == null ? null : new File(mFolderFont).listFiles();
        if (files != null) {
            for (File file : files) {
                // The suffix test is case-sensitive, so ".TTF" files are left out; the list keeps
                // the file system's order.
                if (file.isFile() && file.getName().endsWith(".ttf")) {
                    // Cuts the four characters of ".ttf", so "Roboto.ttf" becomes "Roboto"; the
                    // key and the addresses stay null.
                    fonts.add(new Font(file.getName().substring(0, file.getName().length() - 4), file.getAbsolutePath()));
                }
            }
        }
        return fonts;
    }
}
