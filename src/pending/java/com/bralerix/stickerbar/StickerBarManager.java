/*
 * Singleton that decides whether the sticker recommend bar is shown and holds its data. The bar is
 * hidden when the feature config value equals "0" or when the user closed it today; the closed day
 * is stored as a yyyy-MM-dd string. fetch enqueues the package icon list request, and mLoading
 * blocks another fetch until finishLoading clears it. update removes models whose package is
 * already installed and then notifies the weakly held listener.
 */
package com.bralerix.stickerbar;

import android.text.TextUtils;

import com.google.android.exoplayer2.video.j_2;
import com.nordara.featureconfig.FeatureConfig;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.request.RequestManager;
import com.bralerix.utils.GooglePlay;
import com.bralerix.utils.app.PackageUtil;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class StickerBarManager {
    private static final String AB_CLOSE_VALUE = "0";
    private static final String AB_DEFAULT_VALUE = "0";
    private static final String AB_TAG = "sticker2_recommend_bar";
    private static final String LAYOUT_STICKER_BAR = "layout_sticker2_recommend_bar_pro";
    private static final String PREFERENCE_DAY_KEY = "sticker_bar_key";
    private static StickerBarManager sInstance;
    private WeakReference<OnDataChangedListener> mListener;
    private boolean mLoading;
    private List<StickerBarModel> mStickerBarInfoModelList;

    private StickerBarManager() {
    }

    // Accessors used by the fetch callback.
    public static List getModelList(StickerBarManager stickerBarManager) {
        return stickerBarManager.mStickerBarInfoModelList;
    }

    private boolean abClosed() {
        // The default "0" applies when the key is unset, so the bar stays off unless the config
        // supplies another value.
        return TextUtils.equals(FeatureConfig.getInstance().getString("sticker2_recommend_bar", "0"), "0");
    }

    public static void finishLoading(StickerBarManager stickerBarManager) {
        stickerBarManager.mLoading = false;
    }

    public static void setModelList(StickerBarManager stickerBarManager, ArrayList arrayList) {
        stickerBarManager.mStickerBarInfoModelList = arrayList;
    }

    /**
     * Created on the first call.
     */
    public static StickerBarManager getInstance() {
        if (sInstance == null) {
            synchronized (StickerBarManager.class) {
                if (sInstance == null) {
                    sInstance = new StickerBarManager();
                }
            }
        }
        return sInstance;
    }

    private String getTheDayStr() {
        // Formatted in the default time zone, so a closed day ends at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }

    private boolean isTheDayClosed() {
        // When no day is stored, the default cannot match a formatted date, so the bar counts as
        // open.
        return TextUtils.equals(getTheDayStr(), SharedPreferencesUtils.getString(PREFERENCE_DAY_KEY, ""));
    }

    private void notifyDataSetChanged() {
        List<StickerBarModel> list = this.mStickerBarInfoModelList;
        // Does nothing when the list is null or empty or the listener is gone.
        if (list != null && !list.isEmpty()) {
            WeakReference<OnDataChangedListener> weakReference = this.mListener;
            if (weakReference != null && weakReference.get() != null) {
                // Removing through the iterator lets installed packages drop out during the pass.
                // A null model or empty package ends the method without notifying the listener.
                Iterator<StickerBarModel> iterator = this.mStickerBarInfoModelList.iterator();
                while (iterator.hasNext()) {
                    StickerBarModel stickerBarModel = iterator.next();
                    if (stickerBarModel == null || TextUtils.isEmpty(stickerBarModel.getPackage())) {
                        return;
                    }
                    if (PackageUtil.isPackageInstalled(UIHelper.getThemeContext(), stickerBarModel.getPackage())) {
                        iterator.remove();
                    }
                }
                // Reached only after the whole list has been scanned.
                this.mListener.get().onUpdate();
            }
        }
    }

    public void click(String str) {
        if (!TextUtils.isEmpty(str)) {
            // An empty package string is ignored. Otherwise a click statistic is recorded, and the
            // store or a browser opens with AB_TAG as the referrer.
            statistic("click", "");
            GooglePlay.startGooglePlayOrByBrowserWithRef(UIHelper.getThemeContext(), str, AB_TAG);
        }
    }

    public void fetch() {
        System.out.println("fetch");
        // mLoading is set before enqueueing, so calls made while the request is pending return
        // without doing anything.
        if (isShown() && !this.mLoading) {
            this.mLoading = true;
            RequestManager.getInstance().kikaApi().fetchPackageIconList().enqueue(new j_2(this, 27));
        }
    }

    public List<StickerBarModel> getStickerBarInfoModelList() {
        return this.mStickerBarInfoModelList;
    }

    public boolean isShown() {
        // Shown only when the bar is neither closed for today nor switched off in the feature
        // config.
        return (isTheDayClosed() || abClosed()) ? false : true;
    }

    public void setListener(OnDataChangedListener onDataChangedListener) {
        if (onDataChangedListener != null) {
            this.mListener = new WeakReference<>(onDataChangedListener);
        }
    }

    public void setTheDayClosed() {
        // Stores today's date, so isShown returns false until the date changes. Dropping the list
        // makes getStickerBarInfoModelList return null afterward.
        SharedPreferencesUtils.setString(PREFERENCE_DAY_KEY, getTheDayStr());
        statistic("close", "close");
        List<StickerBarModel> list = this.mStickerBarInfoModelList;
        if (list != null) {
            list.clear();
            this.mStickerBarInfoModelList = null;
        }
    }

    public void statistic(String str, String str2) {
    }

    public void update() {
        // Filtering and notification are skipped while the bar is hidden.
        if (isShown()) {
            notifyDataSetChanged();
        }
    }

    public interface OnDataChangedListener {
        void onUpdate();
    }
}
