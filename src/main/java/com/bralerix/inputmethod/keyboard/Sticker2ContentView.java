/*
 * Shows the stickers of one sticker group in a grid and lets the user preview them with a
 * press-and-drag gesture. `setSticker2Group` either fills the adapter directly or fetches the
 * group by key through `fetchSticker2`. A preview request from the adapter opens a popup over the
 * keyboard and switches the view into preview mode. In that mode `dispatchTouchEvent` takes over
 * touch handling until the finger lifts. Leaving preview mode (finger up, hidden, detached or
 * `resetPreviewMode`) dismisses the popup and lets the parent intercept touches again.
 */
package com.bralerix.inputmethod.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.SubtypeSwitcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.plugin.R;
import com.bralerix.request.RequestManager;
import com.bralerix.share.MessageShareActivity;
import com.bralerix.utils.app.BitmapUtils;
import com.bralerix.utils.app.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.Locale;

import retrofit2.Call;

public class Sticker2ContentView extends BaseItemView {

    /**
     * Group shown by the adapter; set only when `setSticker2Group` receives stickers, and passed
     * to the track callback.
     */
    private Sticker2.StickerGroup mGroup;
    private String mKey;
    /**
     * Set by `setSticker2Group`; until then, preview mode falls back to normal touch dispatch.
     */
    private GridLayoutManager mLayoutManager;// 预览模式下用来查找目标view
    private PopupWindow mImagePreviewPopupWindow = null;
    private boolean mIsPreviewMode = false;
    private String mLastPreviewUrl = null;
    /**
     * Bounds of the item last matched during a preview drag, so moves inside the same item are
     * skipped without searching the grid again.
     */
    private final Rect mLastTouchRect = new Rect(0, 0, 0, 0);
    /**
     * Held weakly so this view does not keep the tracker alive.
     */
    WeakReference<Sticker2Callback.OnTrackCallback> trackCallbackRef;
    /**
     * Built once and reused as both the placeholder and the error image of every preview load.
     */
    private final Drawable mDefaultImagePlaceHolder;

    public Sticker2ContentView(Context context) {
        super(context);
        mDefaultImagePlaceHolder = BitmapUtils.getColoredDrawable(context, R.drawable.keyboard_sticker_default, ContextCompat.getColor(context, R.color.text_color_secondary));
    }

    @Override
    public RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(Context context) {
        int color = mColor;
        Sticker2.StickerGroup group = mGroup;
        Context applicationContext = context.getApplicationContext();
        String sharePackageName = MessageShareActivity.getSharePackageName();
        getKAELayout();
        StickerItemClickListener mOnItemClickListener = new StickerItemClickListener(applicationContext, sharePackageName);
        // Preview requests from the adapter are routed to `handlePreviewRequest`, which opens or
        // updates the popup.
        Sticker2Adapter contentStickerAdapter = new ContentStickerAdapter(color, group, mOnItemClickListener, this::handlePreviewRequest);
        contentStickerAdapter.mDisplayTitle = false;
        contentStickerAdapter.mCustomItemViewLayout = R.layout.item_view_sticker2_content_no_title;
        return contentStickerAdapter;
    }

    @Override
    public ContentStickerAdapter getAdapter() {
        return (ContentStickerAdapter) super.getAdapter();
    }

    Call<ResultData<Sticker2.Stickers>> call;

    @Override
    public void fetch() {
    }

    @Override
    public String getKAELayout() {
        return "kb_sticker_content";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mIsPreviewMode) {
            if (mLayoutManager == null) {
                return super.dispatchTouchEvent(ev);
            }
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // Still inside the item matched last time, so there is nothing new to preview.
                if (isLastTouchItem(x, y)) {
                    return true;
                }
                int first_pos = mLayoutManager.findFirstVisibleItemPosition();
                int last_pos = mLayoutManager.findLastVisibleItemPosition();
                for (int pos = first_pos; pos <= last_pos; pos++) {
                    // Children of the layout manager are indexed from the first visible item. For
                    // example, with positions 8 to 19 on screen, position 10 is child 2.
                    View childAt = mLayoutManager.getChildAt(pos - first_pos);
                    if (isTouchTargetView(childAt, x, y)) {
                        childAt.performLongClick();
                        break;
                    }
                }
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                switch2NormalMode();
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isLastTouchItem(int x, int y) {
        return y >= mLastTouchRect.top && y <= mLastTouchRect.bottom && x >= mLastTouchRect.left && x <= mLastTouchRect.right;
    }

    /**
     * Hit-tests the point against the child's bounds, edges included. On a hit it stores those
     * bounds in `mLastTouchRect` as a side effect. For example, a child at left 0 and top 0 that
     * is 100 by 100 matches (50, 50) and records (0, 0, 100, 100).
     */
    private boolean isTouchTargetView(View v, int x, int y) {
        if (v == null) {
            return false;
        }
        int left = v.getLeft();
        int top = v.getTop();
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();
        if (y < top || y > bottom || x < left || x > right) {
            return false;
        }
        mLastTouchRect.left = left;
        mLastTouchRect.right = right;
        mLastTouchRect.top = top;
        mLastTouchRect.bottom = bottom;
        return true;
    }

    private void handlePreviewRequest(String file, int position) {
        showImagePreview(file);
    }

    /**
     * Does nothing when no keyboard view is available. Otherwise it enters preview mode and either
     * builds a new popup or, if one is already showing, only reloads the image when the file
     * differs from the last one or is empty.
     */
    private void showImagePreview(String file) {
        View topView = UIHelper.getKeyboardView();
        if (topView != null) {
            switch2PreviewMode();
            if (mImagePreviewPopupWindow == null || !mImagePreviewPopupWindow.isShowing()) {
                mLastPreviewUrl = file;
                View view = View.inflate(ApplicationHelper.getInstance().getContext(), R.layout.popup_image_preview, null);
                ImageView image = (ImageView) view.findViewById(R.id.iv_sticker_preview);
                Glide.with(this)
                        .load(file)
                        .apply(new RequestOptions()
                                .dontTransform()
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .placeholder(mDefaultImagePlaceHolder)
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .error(mDefaultImagePlaceHolder))
                        .into(image);
                // The popup is as tall as the keyboard view and spans the full width.
                mImagePreviewPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, topView.getHeight());
                // 如何让PopupWindow的浮窗与软键盘重叠
                mImagePreviewPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                mImagePreviewPopupWindow.setFocusable(false);
                // Not focusable and not touchable, so the finger's events keep reaching this view
                // and preview mode can follow the drag.
                mImagePreviewPopupWindow.setTouchable(false);
                mImagePreviewPopupWindow.setOutsideTouchable(false);
                int[] selfLocation = new int[2];
                topView.getLocationInWindow(selfLocation);
                // The popup is anchored to the bottom and raised by the keyboard height, minus
                // half the function strip and 4dp. For example, a keyboard of 800px with a strip
                // of 120px at density 3 gives 800 - 60 - 12 = 728px.
                int shiftAmount = UIHelper.getKeyboardHeight() - UIHelper.getFunctionStripHeight() / 2 - DensityUtil.dp2px(topView.getContext(), 4.0f);
                mImagePreviewPopupWindow.showAtLocation(topView, Gravity.BOTTOM, 0, shiftAmount);
            } else {
                if (TextUtils.isEmpty(file) || !file.equals(mLastPreviewUrl)) {
                    mLastPreviewUrl = file;
                    View view = mImagePreviewPopupWindow.getContentView();
                    // The content view is rebuilt if the popup has none.
                    if (view == null) {
                        view = View.inflate(ApplicationHelper.getInstance().getContext(), R.layout.popup_image_preview, null);
                        mImagePreviewPopupWindow.setContentView(view);
                    }
                    ImageView image = (ImageView) view.findViewById(R.id.iv_sticker_preview);
                    Glide.with(this)
                            .load(file)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .placeholder(mDefaultImagePlaceHolder)
                                    .format(DecodeFormat.PREFER_ARGB_8888)
                                    .error(mDefaultImagePlaceHolder))
                            .into(image);
                }
            }
        }
    }

    /**
     * Safe to call repeatedly; it only acts when preview mode is on. It hands touch interception
     * back to the parent and closes the popup.
     */
    private void switch2NormalMode() {
        if (!mIsPreviewMode) {
            return;
        }
        mIsPreviewMode = false;
        getParent().requestDisallowInterceptTouchEvent(false);
        dismissPreviewPopupWindow();
    }

    /**
     * Clears the last matched item so the first drag after entering preview mode always hit-tests.
     * It also stops the parent from intercepting the gesture.
     */
    private void switch2PreviewMode() {
        if (mIsPreviewMode) {
            return;
        }
        mIsPreviewMode = true;
        mLastTouchRect.left = 0;
        mLastTouchRect.top = 0;
        mLastTouchRect.right = 0;
        mLastTouchRect.bottom = 0;
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    private void dismissPreviewPopupWindow() {
        // Any exception from `dismiss` is dropped. The field then stays set, and
        // `showImagePreview` checks `isShowing` before reusing it.
        try {
            if (mImagePreviewPopupWindow != null) {
                mImagePreviewPopupWindow.dismiss();
                mImagePreviewPopupWindow = null;
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // 4 columns, or 5 in landscape.
        int spanCount = 4;
        if (SettingService.isKbLandscape()) {
            spanCount = 5;
        }
        return new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false);
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        getAdapter().setColor(color);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hiding the view ends any preview in progress so the popup does not stay over the
        // keyboard.
        if (visibility != View.VISIBLE) {
            switch2NormalMode();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        switch2NormalMode();
        super.onDetachedFromWindow();
    }

    public void resetPreviewMode() {
        switch2NormalMode();
    }

    /**
     * Replaces the layout manager with one that uses `StickerSpanSizeLookup`, and keeps it in
     * `mLayoutManager` for preview hit-testing. The local value is used as the span count: 4
     * columns, or 5 in landscape. An empty key shows the empty state. A group without stickers is
     * fetched by key. Otherwise the stickers are added directly and the list scrolls to the top.
     */
    public void setSticker2Group(@NonNull Sticker2.StickerGroup group) {
        hideProgress();
        int firstVisiblePosition = 4;
        if (SettingService.isKbLandscape()) {
            firstVisiblePosition = 5;
        }
        mLayoutManager = new GridLayoutManager(getContext(), firstVisiblePosition);
        mLayoutManager.setSpanSizeLookup(new StickerSpanSizeLookup());
        getRecyclerView().setLayoutManager(mLayoutManager);
        if (TextUtils.isEmpty(group.key)) {
            showEmpty();
            return;
        }
        if (group.stickers == null || group.stickers.size() == 0) {
            setSticker2GroupKey(group.key);
        } else {
            mGroup = group;
            getAdapter().setGroup(group);
            getAdapter().addAll(group.stickers);
            getRecyclerView().smoothScrollToPosition(0);
        }
    }

    public void setSticker2GroupKey(@NonNull String key) {
        mKey = key;
        fetchSticker2(key);
    }

    /**
     * Sends the request with the language of the current subtype locale. The call is kept so
     * `onDestroy` can cancel it. The result goes to `StickerFetchCallback`, which holds this view.
     */
    private void fetchSticker2(String key) {
        showProgress();
        Locale current = SubtypeSwitcher.getInstance().getCurrentSubtypeLocale();
        call = RequestManager.getInstance().kikaApi().fetchSticker2(key, current.getLanguage());
        call.enqueue(new StickerFetchCallback(this));
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    public void setOnTrackCallback(Sticker2Callback.OnTrackCallback callback) {
        trackCallbackRef = new WeakReference<>(callback);
    }

    @Override
    public void startShow() {
        super.startShow();
    }

    @Override
    public void trackShow() {
        onTrackShow();
    }

    @Override
    public void stopShow() {
        // Hiding the view drops the loaded stickers from the adapter.
        getAdapter().clear();
    }

    public void onTrackShow() {
        if (trackCallbackRef != null) {
            Sticker2Callback.OnTrackCallback callback = trackCallbackRef.get();
            if (callback != null) {
                // Reports the current group, which is null if the group was fetched by key, with
                // this view's layout name and the action "click".
                callback.onTrack(this, mGroup, getKAELayout(), "click");
            }
        }
    }

    @Override
    public void onDestroy() {
        if (call != null) {
            call.cancel();
        }
    }
}
