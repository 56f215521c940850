/*
 * Shows a list of stickers in a RecyclerView and loads sticker images either from URLs or from
 * another installed package's resources. The adapter keeps its list behind a lock, and calls
 * notifyDataSetChanged outside the lock after every change. Binding goes through ImageViewHolder:
 * it loads the preview into the view with Glide, preloads the full image and the webp into Glide's
 * cache, and sends clicks to OnItemClickListener. The static helpers build resource names from a
 * name plus a position and look them up in the sticker package. getDrawableFromApk keeps scaled
 * results in a static map that all adapters share until cleanMap empties it.
 */
package com.bralerix.inputmethod.keyboard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.graph.MiscHelpers;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.ui.listener.Sticker2StoreItemLongClickCallback;
import com.bralerix.utils.app.BitmapUtils;
import com.bralerix.utils.app.CommonUtils;
import com.bralerix.utils.app.DensityUtil;
import com.bralerix.utils.app.glide.StickerResourceLoader;
import com.bralerix.widget.RatioImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class Sticker2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "sticker2";
    public static final int TYPE_NORMAL = 1;
    /**
     * Receives each item click along with the group, the item and the position from the moment it
     * was bound.
     */
    OnItemClickListener mOnItemClickListener;
    /**
     * Passed to every holder on bind, and set to null by clear, so a click after clear reports a
     * null group.
     */
    Sticker2.StickerGroup group;
    /**
     * When this holds a layout id other than 0, onCreateViewHolder uses it ahead of every other
     * layout.
     */
    protected int mCustomItemViewLayout = 0;
    /**
     * Lock object for mDataList writes in addAll and clear.
     */
    private final Object mObject = new Object();
    private List<Sticker2> mDataList = new ArrayList<>();
    /**
     * Tint for the default drawable, which is read only when the first holder is bound.
     */
    int color;
    /**
     * True when the default locale's language code contains "en", for example "en" gives true and
     * "fr" gives false; it chooses the titled item layout.
     */
    protected boolean mDisplayTitle;
    /**
     * May be null, in which case no long-click listener is installed.
     */
    Sticker2StoreItemLongClickCallback mLongClickCallback;

    public Sticker2Adapter(@ColorInt int color, OnItemClickListener listener) {
        mOnItemClickListener = listener;
        this.color = color;
        mDisplayTitle = Locale.getDefault().getLanguage().contains("en");
    }

    public Sticker2Adapter(@ColorInt int color, Sticker2.StickerGroup group, OnItemClickListener clickListener,
                           Sticker2StoreItemLongClickCallback longClickCallback) {
        this.group = group;
        this.color = color;
        mOnItemClickListener = clickListener;
        mLongClickCallback = longClickCallback;
        mDisplayTitle = Locale.getDefault().getLanguage().contains("en");

    }

    /**
     * Replaces the current contents instead of appending to them: the list is cleared, then filled
     * with the new stickers.
     */
    public void addAll(Collection<Sticker2> stickers) {
        synchronized (mObject) {
            mDataList.clear();
            mDataList.addAll(stickers);
        }
        notifyDataSetChanged();
    }

    /**
     * Also drops the group, so a later bind passes a null group to its holders until setGroup is
     * called.
     */
    public void clear() {
        synchronized (mObject) {
            mDataList.clear();
            group = null;
        }
        notifyDataSetChanged();
    }

    public Sticker2.StickerGroup getGroup() {
        return group;
    }

    /**
     * Throws IndexOutOfBoundsException when the position is outside 0 to getItemCount() - 1.
     */
    public Sticker2 getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            Sticker2 item = getItem(position);
            // Built on the first bind with the color that is set at that moment, then reused for
            // every later bind.
            if (defaultDrawable == null) {
                defaultDrawable = BitmapUtils.getColoredDrawable(holder.itemView.getContext(), R.drawable.keyboard_sticker_default, color);
            }
            ImageViewHolder.bindHolder((ImageViewHolder) holder, group, item, defaultDrawable, mOnItemClickListener, position);
            if (mLongClickCallback != null) {
                // The url and the position are captured at bind time, so a long press reports the
                // values from the last bind of this view.
                String url = item.image == null ? null : item.image.url;
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return handleLongClick(url, position, v);
                    }
                });
            }
        }
    }

    /**
     * Returns false, so the long press is reported to the view as not consumed.
     */
    private boolean handleLongClick(String url, int position, View view) {
        mLongClickCallback.onLongClick(url, position);
        return false;
    }

    Drawable defaultDrawable;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts are tried in order: the custom layout, then the titled layout when mDisplayTitle
        // is set, then a plain RatioImageView 78dp tall.
        switch (viewType) {
            case TYPE_NORMAL:
                if (mCustomItemViewLayout != 0) {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(mCustomItemViewLayout, parent, false);
                    return new ImageViewHolder(view);
                }

                if (mDisplayTitle) {
                    View view = MiscHelpers.inflate(parent, R.layout.item_view_sticker2_content_with_title, parent, false);
                    return new ImageViewHolder(view);
                }

                return ImageViewHolder.create(parent.getContext());
        }
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    public void setGroup(Sticker2.StickerGroup group) {
        this.group = group;
    }

    /**
     * Cache of scaled drawables, keyed by group key and then by position as a string; it is
     * static, so it outlives any single adapter.
     */
    private static HashMap<String, HashMap<String, Drawable>> maps = new HashMap<>();

    /**
     * Draws the drawable at its intrinsic size. Opaque drawables get RGB_565, which has no alpha
     * channel, and all others get ARGB_8888.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 缩放Drawable
     *
     * @param drawable Drawable
     * @return 缩放至w,h的图片
     */
    private static Drawable zoomDrawable(Drawable drawable, int w, int h) {
        // Scales separately on each axis. For example, an intrinsic 200x100 scaled to 100x100
        // gives sx 0.5 and sy 1.0, so the aspect ratio can change.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(drawable);
        Matrix matrix = new Matrix();
        float sx = ((float) w / width);
        float sy = ((float) h / height);
        matrix.postScale(sx, sy); // 长和宽放大缩小的比例
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);
        return new BitmapDrawable(ApplicationHelper.getInstance().getContext().getResources(), newbmp);
    }

    /**
     * Gives up without loading when the name, the group or the group key is empty, and also when
     * no sticker package is found for the group.
     */
    public static void loadApkDrawable(Sticker2.StickerGroup group,
                                       String name, final int position, Drawable def, RatioImageView imageView) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (group == null) {
            return;
        }
        if (TextUtils.isEmpty(group.key)) {
            return;
        }
        try {

            String packageName = CommonUtils.obtainStickerPackage(group);
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            Context externalContext = ApplicationHelper.getInstance().getContext();
            PackageManager pm = externalContext.getPackageManager();

            Resources mResources = pm.getResourcesForApplication(packageName);

            // The resource name is the name with the position appended: name "sticker" at position
            // 3 looks up "<package>:drawable/sticker3".
            int resId = mResources.getIdentifier(packageName + ":drawable/" + name + position, null, null);

            // Disk caching is turned off, and def is shown while the image loads and again if the
            // load fails.
            RequestOptions options = new RequestOptions()
                    .dontTransform()
                    .placeholder(def)
                    .error(def)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

            Glide.with(imageView.getContext())
                    .load(new StickerResourceLoader.StickerResourceData(mResources, resId))
                    .apply(options)
                    .into(imageView);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null for an empty name, a null group, an empty key, a missing package, a missing
     * resource or any exception.
     */
    public static Drawable getDrawableFromApk(Sticker2.StickerGroup group, Sticker2 sticker, String drawableName, int position) {
        if (TextUtils.isEmpty(drawableName)) {
            return null;
        }
        if (group == null) {
            return null;
        }
        if (TextUtils.isEmpty(group.key)) {
            return null;
        }
        try {
            // Makes sure the per-group map exists before it is read, so that the lookup on the
            // next line cannot hit a null map.
            if (maps.get(group.key) == null) {
                maps.put(group.key, new HashMap<>());
            }
            // On a cache hit the drawable is returned before any package lookup is done.
            if (maps.get(group.key).get(String.valueOf(position)) != null) {
                return maps.get(group.key).get(String.valueOf(position));
            }
            String packageName = CommonUtils.obtainStickerPackage(group);
            if (TextUtils.isEmpty(packageName)) {
                return null;
            }
            Context externalContext = ApplicationHelper.getInstance().getContext();
            PackageManager pm = externalContext.getPackageManager();

            Resources mResources = pm.getResourcesForApplication(packageName);

            // Uses the same naming as loadApkDrawable, the drawable name followed by the position;
            // a result of 0 means no such resource exists.
            int resId = mResources.getIdentifier(packageName + ":drawable/" + drawableName + position, null, null);
            Drawable drawable = null;
            if (resId != 0) {
                drawable = mResources.getDrawable(resId);
            }
            if (drawable != null) {
                // Scales to half the sticker's image size, for example 240x240 becomes 120x120. A
                // null sticker.image ends in the catch and returns null.
                drawable = zoomDrawable(drawable, sticker.image.width / 2, sticker.image.height / 2);
                // Only non-null drawables are cached, so a missing resource is looked up again on
                // every call.
                maps.get(group.key).put(String.valueOf(position), drawable);
            }
            return drawable;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Starts a DrawableLoadTask on AsyncTask's shared thread pool, with group, sticker and
     * position copied into the task.
     */
    private static void getDrawableFromApkAsync(Sticker2.StickerGroup group, Sticker2 sticker, String drawableName, int position, DrawableLoadCallback callback) {
        DrawableLoadTask task = new DrawableLoadTask();
        task.group = group;
        task.sticker = sticker;
        task.position = position;
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RatioImageView imageView;
        AppCompatTextView textView;
        Sticker2 item;
        int position;
        Sticker2.StickerGroup group;
        OnItemClickListener listener;

        /**
         * When the root view is itself a RatioImageView, textView stays null. Otherwise both views
         * are looked up by id in the inflated layout.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            if (itemView instanceof RatioImageView) {
                imageView = (RatioImageView) itemView;
            } else {
                imageView = (RatioImageView) itemView.findViewById(com.common.R.id.image);
                textView = (AppCompatTextView) itemView.findViewById(com.common.R.id.text);
            }
        }

        /**
         * Stores the item, position, group and listener so that onClick can report them for this
         * holder.
         */
        private void bind(@NonNull Sticker2.StickerGroup g, @NonNull Sticker2 i, @NonNull Drawable defaultDrawable,
                          @NonNull OnItemClickListener clickListener, int pos) {
            item = i;
            position = pos;
            group = g;
            listener = clickListener;
            // Clears the image left over from a recycled item before the new load begins.
            imageView.setImageDrawable(null);

            // When there is no image the preview url is the empty string, so Glide shows the error
            // color.
            String previewUrl = item.image == null ? "" : item.image.getValidPreview();
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            int padding = 0;
            // An item named "sticker1" gets 5dp margins on every side; every other item gets 0.
            // This only applies when the layout params support margins.
            if (!TextUtils.isEmpty(item.name) && item.name.equals("sticker1")) {
                padding = DensityUtil.dp2px(imageView.getContext(), 5);
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).setMargins(padding, padding, padding, padding);
            }

            RequestOptions options = new RequestOptions()
                    .dontTransform()
                    .placeholder(R.color.item_default_background)
                    .error(R.color.item_default_background)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(imageView.getContext())
                    .load(previewUrl)
                    .apply(options)
                    .into(imageView);
            String urlBig = item.image == null ? null : item.image.url;
            if (!TextUtils.isEmpty(urlBig)) {
                // Preloads through the application context, so the preload is not tied to this
                // view. With the DATA strategy the source bytes are kept on disk for when the full
                // image is needed later.
                Glide.with(ApplicationHelper.getInstance().getContext())
                        .load(urlBig)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .preload();
            }

            String urlWebp = item.im_webp == null ? null : item.im_webp.url;
            if (!TextUtils.isEmpty(urlWebp)) {
                CircleCrop circleCrop = new CircleCrop();
                // Preloads the webp with a circle crop applied to the animated drawable, so a
                // later request with the same transformation can use the cached result.
                Glide.with(ApplicationHelper.getInstance().getContext())
                        .load(urlWebp)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(circleCrop))
                        .preload();

            }

            // The label is set or hidden only in layouts that have a text view.
            if (textView != null) {
                boolean displayLabel = Sticker2Manager.getInstance().shouldDisplayItemLabel();
                if (displayLabel) {
                    textView.setText(item.name);
                } else {
                    // The view is only ever hidden here, never shown again, so a recycled holder
                    // stays hidden after this point.
                    textView.setVisibility(View.GONE);
                }
            }
            itemView.setOnClickListener(this);
        }


        public static ImageViewHolder create(Context context) {
            RatioImageView imageView = new RatioImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(context, 78)));
            return new ImageViewHolder(imageView);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(group, item, position);
            }
        }

        public static void bindHolder(ImageViewHolder holder, Sticker2.StickerGroup group, Sticker2 sticker, Drawable defaultDrawable, OnItemClickListener clickListener, int pos) {
            holder.bind(group, sticker, defaultDrawable, clickListener, pos);
        }
    }

    public interface OnItemClickListener {
        void onClick(Sticker2.StickerGroup group, Sticker2 item, int position);
    }

    /**
     * Empties the shared drawable cache for all groups, and every later getDrawableFromApk call
     * loads again from the package.
     */
    public static void cleanMap() {
        if (maps != null) {
            maps.clear();
        }
    }
}
