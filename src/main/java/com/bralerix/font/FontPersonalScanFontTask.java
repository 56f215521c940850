/*
 * Builds the list of fonts offered for selection on a background thread and reports it to a
 * ScanFontListener. onScanStart runs on the UI thread before the scan. onUpdateIndex is called
 * from the background thread with the matching position. onScanFinish runs on the UI thread with
 * the finished list.
 */
package com.bralerix.font;

import android.os.AsyncTask;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.data.model.font.FontInfo;
import com.bralerix.modularization.Font.ScanFontListener;
import com.xinmei365.fontsdk.FontCenter;

import java.util.ArrayList;
import java.util.List;

public class FontPersonalScanFontTask extends AsyncTask<Void, Void, List<FontInfo>> {
    private ScanFontListener mListener;
    private String mNewFontPackageName;
    private String mNewFontName;

    public FontPersonalScanFontTask(ScanFontListener listener, String newFontPackageName, String newFontName) {
        synchronized (this) {
            this.mListener = listener;
            this.mNewFontPackageName = newFontPackageName;
            this.mNewFontName = newFontName;
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        mListener.onScanStart();
    }

    @Override
    public List<FontInfo> doInBackground(Void... params) {
        List<FontInfo> result = new ArrayList<FontInfo>();
        // The order is fixed: Default at index 0, the bundled FONTS at indexes 1 to 4, then
        // downloaded fonts tagged with this app's package name. With two downloads, for example,
        // the list holds 7 entries.
        result.add(new FontInfo("Default", null, null, null, false, 1));
        for (String fontname : Font.FONTS) {
            result.add(new FontInfo(fontname, "fonts/" + fontname + ".ttf", null, null, true, 1));
        }
        List<com.xinmei365.fontsdk.bean.Font> downLoadedFontItems = FontCenter.getInstance().getDownloadedFonts();
        if (downLoadedFontItems != null && downLoadedFontItems.size() != 0) {
            for (com.xinmei365.fontsdk.bean.Font font : downLoadedFontItems) {
                String localPath = font.getEnLocalPath();
                String packageName = ApplicationHelper.getInstance().getContext().getPackageName();
                FontInfo info = new FontInfo(font.getFontName(), localPath, "hiFont", packageName, false, 3);
                info.font = font;
                result.add(info);
            }
        }

        int selectedIndex = -1;

        int count = result.size();
        for (int i = 0; i < count; i++) {
            FontInfo info = result.get(i);
            // The last entry that matches both package and name wins; if either value is null, the
            // index stays -1.
            if (mNewFontPackageName != null && mNewFontName != null && mNewFontPackageName.equals(info.packageName) && mNewFontName.equals(info.fontName)) {
                selectedIndex = i;
            }
        }
        mListener.onUpdateIndex(selectedIndex);
        return result;
    }

    @Override
    public void onPostExecute(List<FontInfo> result) {
        mListener.onScanFinish(result);
    }
}
