/*
 * Static helpers for Android bitmaps: decoding from files, resources, assets and views, converting
 * between drawables and bitmaps, recoloring, blurring, changing brightness, scaling, sniffing
 * image types and saving to disk. Several decoders catch any Throwable, call
 * SystemUtil.callSystemGc on OutOfMemoryError and return null or their input instead of throwing.
 * The only mutable shared state is one lazily created Paint, handed out by createBaseBitmapPaint
 * and given a new color filter and alpha by each setBitmapColor call. Some helpers chain:
 * convertToWebp scales through getNewBitmap, getBlurBmp falls back to zoomBitmap, and
 * create565BitmapFromPath checks isImage before decoding.
 */
package com.bralerix.utils.app;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.android.inputmethod.latin.app.utils.StringUtils;
import com.bralerix.plugin.R;
import com.bralerix.utils.SystemUtil;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap related utils function
 */
public class BitmapUtils {

    /**
     * Return codes of getPicType; TYPE_UNKNOWN also covers a null or missing file, a read error
     * and content that matches no check.
     */
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_JPG = 1;
    public static final int TYPE_GIF = 2;
    public static final int TYPE_PNG = 3;
    public static final int TYPE_BMP = 4;
    public static final int TYPE_MP4 = 5;
    public static final int TYPE_WEBP = 6;
    private static final String TAG = LogUtils.tag("BitmapUtils");
    /**
     * Created on first use by createBaseBitmapPaint and then reused, so a color filter or alpha
     * set on it stays in place for the next caller.
     */
    private static Paint sPaintBitmap;

    /**
     * Bounds are set to the bitmap's pixel size, so the drawable can be drawn without another
     * setBounds call; a null bitmap yields null.
     */
    public static Drawable bitmapToDrawable(Resources res, Bitmap bm) {
        if (bm == null) {
            return null;
        }
        Drawable d;
        int height = bm.getHeight();
        int width = bm.getWidth();
        d = new BitmapDrawable(res, bm);
        d.setBounds(0, 0, width, height);
        return d;
    }

    /**
     * Shift the RGB channels of the bitmap by the given brightness
     */
    private static Bitmap changeBitmapBrightness(Bitmap bitmap, float brightness) {
        long start = SystemClock.elapsedRealtime();
        // The last entry of each color row is an offset added to that channel, and ColorMatrix
        // results are clamped to 0..255, so brightness 40 turns red 100 into 140 and red 230 into
        // 255; alpha is left unchanged.
        ColorMatrix cm = new ColorMatrix(new float[] {
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0
        });
        // The copy keeps the source config, so an RGB_565 input stays RGB_565.
        Bitmap ret = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        if (ret == null) {
            return bitmap;
        }
        Canvas canvas = new Canvas(ret);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        if (LogUtils.verbose(TAG)) {
            Log.v(TAG, String.format("changeBitmapBrightnessJava, cost %1$s",
                    SystemClock.elapsedRealtime() - start));
        }
        return ret;
    }

    /**
     * close IO quietly
     */
    public static void closeSilently(Closeable ic) {
        // Any Throwable from close is swallowed; a null argument is a no-op.
        if (ic != null) {
            try {
                ic.close();
            } catch (Throwable ignored) {
                // Ignore
            }
        }
    }

    /**
     * generate a new color from alpha and base color.
     */
    @ColorInt
    public static int color(@IntRange(from = 0, to = 255) int alpha, @ColorInt int color) {
        // Only the alpha is replaced and RGB is kept, so color(128, 0xFFFF0000) gives 0x80FF0000.
        return Color.argb(alpha,
                Color.red(color),
                Color.green(color),
                Color.blue(color));
    }

    /**
     * Writes the image at path to descPath as a 512x512 WEBP at quality 100; if the source cannot
     * be decoded nothing is written and the method simply returns.
     */
    public static void convertToWebp(String path, String descPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        BufferedOutputStream bos = null;
        try {
            // The image is stretched to exactly 512x512 without keeping its aspect ratio, and
            // bitmap now refers to the scaled copy.
            bitmap = getNewBitmap(bitmap, 512, 512);
            bos = new BufferedOutputStream(new FileOutputStream(descPath));
            if (bitmap.compress(Bitmap.CompressFormat.WEBP, 100, bos)) {
                bos.flush();
            }
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Frees the scaled bitmap whether or not writing succeeded.
            bitmap.recycle();
        }
    }

    /**
     * Returns null when isImage finds no positive dimensions in the file header, which avoids a
     * full decode of a file that is not an image.
     */
    public static Bitmap create565BitmapFromPath(String path) {
        if (!isImage(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Setting post processing flags
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // RGB_565 uses two bytes per pixel and has no alpha channel, so transparent areas are not
        // preserved.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return createBitmapFromPathWithOptions(path, options);
    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances; every caller gets
     * the same Paint object.
     */
    public static synchronized Paint createBaseBitmapPaint() {
        if (sPaintBitmap == null) {
            sPaintBitmap = new Paint();
            sPaintBitmap.setAntiAlias(true);
            sPaintBitmap.setFilterBitmap(true);
            sPaintBitmap.setDither(true);
        }
        return sPaintBitmap;
    }

    /**
     * Decodes through the file descriptor of an opened stream; any failure, including a missing
     * file, yields null.
     */
    private static Bitmap createBitmapFromPathWithOptions(String path, BitmapFactory.Options options) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            return BitmapFactory.decodeFileDescriptor(fis.getFD(), null, options);
        } catch (Throwable e) {
            // We omit the possible error for OutOfMemoryError
            if (e instanceof OutOfMemoryError) {
                SystemUtil.callSystemGc();
            }
        } finally {
            // Runs on every path, including the successful return inside the try block.
            FileUtils2.closeQuietly(fis);
        }
        return null;
    }

    /**
     * Null or empty paths return null without touching the file system; decode errors also give
     * null.
     */
    public static Bitmap decodeBitmapFromPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            return BitmapFactory.decodeFile(path);
        } catch (Throwable e) {
            // We omit the possible error for OutOfMemoryError
            if (e instanceof OutOfMemoryError) {
                SystemUtil.callSystemGc();
            }
        }
        return null;
    }

    /**
     * A resource id of 0 is treated as no resource and returns null.
     */
    public static Bitmap decodeBitmapFromResource(Resources resources, int resourceId) {
        if (resources == null || resourceId == 0) {
            return null;
        }
        try {
            return BitmapFactory.decodeResource(resources, resourceId);
        } catch (Throwable e) {
            // We omit the possible error for OutOfMemoryError
            if (e instanceof OutOfMemoryError) {
                SystemUtil.callSystemGc();
            }
        }
        return null;
    }

    /**
     * When the drawable already wraps a bitmap, that same bitmap object is returned rather than a
     * copy. Otherwise the drawable must report a positive intrinsic width and height, because the
     * new bitmap is created at that size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            Bitmap bitmap = bd.getBitmap();
            if (bitmap != null) {
                return bitmap;
            }
        }
        // Non-opaque drawables get ARGB_8888 so transparency survives; opaque ones use the smaller
        // RGB_565.
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE
                        ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565
        );
        Canvas canvas = new Canvas(bitmap);
        // This changes the caller's drawable bounds as a side effect.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Sums each RGB channel over all pixels in longs and divides by the pixel count, ignoring
     * alpha, so the result is always opaque. Two pixels with red 255 and red 0 average to 127,
     * because the division truncates.
     */
    @ColorInt
    public static int getAverageColor(@NonNull Bitmap bitmap) {
        int size = bitmap.getWidth() * bitmap.getHeight();
        int[] pixels = new int[size];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        long sumR = 0;
        long sumG = 0;
        long sumB = 0;
        for (int i = 0; i < size; i++) {
            int pixel = pixels[i];
            sumR += (pixel >> 16) & 0xff;
            sumG += (pixel >> 8) & 0xff;
            sumB += (pixel >> 0) & 0xff;
        }
        // Integer division truncates each channel average toward zero.
        sumR /= size;
        sumG /= size;
        sumB /= size;
        return Color.rgb((int) sumR, (int) sumG, (int) sumB);
    }

    /**
     * Renders the view at its current width and height into an RGB_565 bitmap, so the view must
     * already be laid out with a non-zero size, and any transparency becomes solid.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            // With no background drawable, the bitmap is filled with opaque white so transparent
            // parts of the view are not left black.
            canvas.drawColor(0xffffffff);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Blurs a mutable copy with RenderScript. If that fails for any reason, it returns a copy
     * shrunk by zoomBitmap, and as a last resort the original bitmap; a recycled input gives null.
     */
    @RequiresApi(api = 17)
    public static Bitmap getBlurBmp(@NonNull Context context, @NonNull Bitmap bitmap, @FloatRange(from = 1.0f, to = 25.0f) float radius) {
        if (bitmap.isRecycled()) {
            return null;
        }
        // ScriptIntrinsicBlur accepts radii only up to 25, so larger values are clamped here.
        if (radius > 25f) {
            radius = 25f;
        }
        RenderScript rs = null;
        try {
            // Working on a mutable copy leaves the caller's bitmap untouched; the same copy
            // receives the blurred pixels.
            Bitmap overlay = bitmap.copy(bitmap.getConfig(), true);
            rs = RenderScript.create(context);
            Allocation overlayAlloc = Allocation.createFromBitmap(rs, overlay, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation out = Allocation.createTyped(rs, overlayAlloc.getType());
            // The intrinsic runs on RGBA_8888 elements, which matches the allocation built from an
            // ARGB_8888 bitmap.
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.RGBA_8888(rs));
            blur.setRadius(radius);
            blur.setInput(overlayAlloc);
            blur.forEach(out);
            // Copies the blurred output allocation back into the overlay bitmap that is returned.
            out.copyTo(overlay);
            return overlay;
        } catch (Throwable e) {
            if (e instanceof OutOfMemoryError) {
                SystemUtil.callSystemGc();
            }
            if (LogUtils.verbose(TAG)) {
                Log.v(TAG, "getBlurBmp failed in renderscript");
            }
            LogUtils.error(e);
        } finally {
            // Releases the RenderScript context on success and on failure.
            if (rs != null) {
                rs.destroy();
            }
        }
        // The fallback only downsizes the image: with radius 25 the scale is 0.08, so a 500x500
        // bitmap becomes 40x40.
        float scale = 2 / radius;

        // fix OOM crash
        try {
            return zoomBitmap(bitmap, scale, scale);
        } catch (Throwable e) {
            if (e instanceof OutOfMemoryError) {
                SystemUtil.callSystemGc();
            }
            LogUtils.error(e);
        }
        // Reached only when both the blur and the downscale failed.
        return bitmap;
    }

    /**
     * Loads the resource and tints it through the Drawable overload; a failed load passes null on,
     * so the method then returns null.
     */
    public static Drawable getColoredDrawable(Context context, int res, int color) {
        if (context == null) {
            return null;
        }
        Drawable ret = null;
        try {
            ret = context.getResources().getDrawable(res);
        } catch (Throwable e) {
            if (e instanceof OutOfMemoryError) {
                SystemUtil.callSystemGc();
            }
        }
        return getColoredDrawable(ret, color);
    }

    /**
     * Returns null when the asset cannot be opened or decoded; the stream is closed only after the
     * decode completes.
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();

        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;

    }

    /**
     * Stretches the bitmap to exactly newWidth by newHeight with a filtered scale matrix; 1024x512
     * to 512x512 uses factors 0.5 and 1.0, so the aspect ratio is not kept.
     */
    public static Bitmap getNewBitmap(Bitmap bm, int newWidth, int newHeight) {

        // 获得图片的宽，高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        bm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return bm;
    }

    /**
     * Reads the first four bytes and checks their hex form for known signatures in a fixed order:
     * JPG, PNG, GIF, BMP and then MP4. If none matches, it asks BitmapFactory for the MIME type to
     * detect WEBP.
     */
    public static int getPicType(File file) {
        if (file == null || !file.exists()) {
            return TYPE_UNKNOWN;
        }
        int type = TYPE_UNKNOWN;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            byte[] b = new byte[4];
            // A short read leaves the remaining bytes of the array at zero.
            fileInputStream.read(b, 0, b.length);
            // Upper-cased so that the checks below can compare against upper-case hex literals.
            String type_1 = StringUtils.byteArrayToHexString(b).toUpperCase();
            if (type_1.contains("FFD8FF")) {
                type = TYPE_JPG;
            } else if (type_1.contains("89504E47")) {
                type = TYPE_PNG;
            } else if (type_1.contains("47494638")) {
                type = TYPE_GIF;
            } else if (type_1.contains("424D")) {
                type = TYPE_BMP;
            } else if (type_1.contains("00000020")) {
                type = TYPE_MP4;
            } else {
                //webp文档头为 ASCII(52 49 46 46) HEX(52 49 46 46) RIFF //前四位ASCII码
                //之后四位为文件长度Filesize，文件小端排序，所以是每part字节倒置的。
                //然后是 ASCII(57 45 42 50) HEX(57 45 42 50) WEBP  //之后4位ASCII码 并且是webp格式 则为webp类型
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the header is parsed, so no pixel memory is allocated while reading
                // outMimeType.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                String imageType = options.outMimeType;
                options.inJustDecodeBounds = false;
                if (TextUtils.isEmpty(imageType)) {
                    return TYPE_UNKNOWN;
                }
                String imageWebp = null;
                try {
                    // Drops the first six characters of the MIME type, so "image/webp" leaves
                    // "webp"; a type shorter than six characters throws and gives TYPE_UNKNOWN.
                    imageWebp = imageType.substring(6, imageType.length());
                } catch (Exception e) {
                    return TYPE_UNKNOWN;
                }
                if (!TextUtils.isEmpty(imageWebp) && imageWebp.contains("webp")) {
                    type = TYPE_WEBP;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs even for the early TYPE_UNKNOWN returns inside the try block.
            FileUtils2.closeQuietly(fileInputStream);
        }
        return type;
    }

    /**
     * Parses only the header with inJustDecodeBounds, so no pixel memory is allocated.
     */
    public static boolean isImage(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outHeight = 0;
        options.inSampleSize = 1;
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(filePath, options);
        } catch (Throwable e) {
            // We omit the possible error for OutOfMemoryError
            if (e instanceof OutOfMemoryError) {
                SystemUtil.callSystemGc();
            }
            return false;
        }
        // outHeight is preset to 0, so a file that BitmapFactory cannot read keeps zero dimensions
        // and counts as not an image.
        return (options.outWidth > 0 && options.outHeight > 0);
    }

    public static boolean isEmojiWhiteAndBlack(Context context) {
        return false;
    }

    /**
     * Draws only the direct children of the group onto an accent-colored bitmap, with a top strip
     * of padding above them.
     */
    public static Bitmap loadBitmapFromViewChildren(Context context, ViewGroup view) {
        // 绘制根View的直接子View

        int padding = DensityUtil.dp2px(context, 5);
        // Size comes from the layout params, so both must be explicit positive pixel values; the
        // extra padding makes room for the downward shift.
        Bitmap bitmap = Bitmap.createBitmap(view.getLayoutParams().width, view.getLayoutParams().height + padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = new Matrix();
        // Shifts all drawing down by the padding; drawColor below ignores this matrix and fills
        // the whole bitmap.
        matrix.setTranslate(0, padding);
        canvas.setMatrix(matrix);
        //绘制背景
        canvas.drawColor(context.getResources().getColor(R.color.accent_color));
        //需要剩一个间距
        for (int i = 0; i < view.getChildCount(); i++) {
            View vi = view.getChildAt(i);
            // Lays each child out again at its current bounds before it is drawn.
            vi.layout(vi.getLeft(), vi.getTop(), vi.getRight(), vi.getBottom());
            // save and restore keep each child's translation from adding onto the next child's.
            canvas.save();
            canvas.translate(vi.getLeft(), vi.getTop());
            vi.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    /**
     * Returns null for a recycled bitmap, and the unchanged input if the filtered copy cannot be
     * made.
     */
    @Nullable
    public static Bitmap changeBitmapBrightness(@NonNull Context context, @NonNull Bitmap bitmap, @FloatRange(from = -255.0f, to = 255.0f) float brightness) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        try {
            return changeBitmapBrightness(bitmap, brightness);
        } catch (Throwable e) {
            if (e instanceof OutOfMemoryError) {
                SystemUtil.callSystemGc();
            }
            LogUtils.error(e);
        }
        return bitmap;
    }

    /**
     * Writes the image onto a solid color canvas with a 32 pixel margin on every side and saves it
     * as PNG. Empty paths, a missing input or an existing output file make it return without
     * writing, so an earlier output is never overwritten.
     */
    public static void replaceTransparentBackground(String imagePath, String outImagePath, int color) throws Exception {
        if (TextUtils.isEmpty(imagePath)
                || TextUtils.isEmpty(outImagePath)) {
            return;
        }
        File img = new File(imagePath);
        if (!img.exists()) {
            return;
        }
        File outImg = new File(outImagePath);
        if (outImg.exists()) {
            return;
        }

        Bitmap oldBmp = null;
        Bitmap changedBitmap = null;
        try {
            oldBmp = BitmapFactory.decodeFile(imagePath);
            // A 100x50 image gives a 164x114 canvas, with the original drawn at (32, 32) so its
            // transparent pixels show the fill color.
            changedBitmap = Bitmap.createBitmap(oldBmp.getWidth() + 64, oldBmp.getHeight() + 64, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(changedBitmap);
            canvas.drawColor(color);
            canvas.drawBitmap(oldBmp, 32, 32, new Paint());
            saveBitmap(changedBitmap, outImagePath);
            if (oldBmp != null && !oldBmp.isRecycled()) {
                oldBmp.recycle();
            }
            if (changedBitmap != null && !changedBitmap.isRecycled()) {
                changedBitmap.recycle();
            }
        } catch (Exception e) {
            // Any Exception, including one from a failed decode, is replaced by a generic message
            // without the cause.
            throw new Exception("replaceTransparent error");
        } catch (Throwable e) {
            // Errors such as OutOfMemoryError are swallowed here, so the caller sees a normal
            // return.
            if (e instanceof OutOfMemoryError) {
                SystemUtil.callSystemGc();
            }
        }
    }

    /**
     * Creates the file if needed, writes the compressed bitmap and returns the file. Any Throwable
     * gives null; the stream is closed in every case.
     */
    @Nullable
    public static File saveBitmap(@NonNull Bitmap bitmap, @NonNull File file, Bitmap.CompressFormat format, int quality) {
        OutputStream fos = null;
        try {
            FileUtils2.createFileIfNecessary(file);
            fos = new FileOutputStream(file);
            bitmap.compress(format, quality, fos);
            fos.flush();
        } catch (Throwable e) {
            if (e instanceof OutOfMemoryError) {
                SystemUtil.callSystemGc();
            }
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * Always writes PNG; returns false for a null bitmap or empty path and for any Throwable, and
     * true otherwise.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath) {
        if (bitmap == null || TextUtils.isEmpty(filePath)) {
            return false;
        }
        FileOutputStream fos = null;
        boolean ret;
        try {
            File file = new File(filePath);
            FileUtils2.createFileIfNecessary(file);
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 80 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
            ret = true;
        } catch (Throwable e) {
            if (e instanceof OutOfMemoryError) {
                SystemUtil.callSystemGc();
            }
            ret = false;
        } finally {
            closeSilently(fos);
        }
        return ret;
    }

    /**
     * With one color, fills the rectangle. With more, it splits the area into 12 triangles that
     * fan out from the center, cycling through the colors.
     */
    public static void setBackground(Canvas canvas, int width, int height, int... colors) {
        Paint paint = new Paint();
        //设置填充
        paint.setStyle(Paint.Style.FILL);
        //设置画笔颜色
        if (colors.length == 1) {
            paint.setColor(colors[0]);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0, 0, width, height, paint);
            return;
        }

        //绘制三角形
        int centerX = width / 2;
        int centerY = height / 2;

        // Each edge is split into thirds, giving 12 border points clockwise from the top-left
        // corner; the 13th repeats the first so the last triangle closes the fan.
        Point[] points = new Point[13];
        points[0] = new Point(0, 0);
        points[1] = new Point(width / 3, 0);
        points[2] = new Point(width * 2 / 3, 0);
        points[3] = new Point(width, 0);
        points[4] = new Point(width, height / 3);
        points[5] = new Point(width, height * 2 / 3);
        points[6] = new Point(width, height);
        points[7] = new Point(width * 2 / 3, height);
        points[8] = new Point(width / 3, height);
        points[9] = new Point(0, height);
        points[10] = new Point(0, height * 2 / 3);
        points[11] = new Point(0, height / 3);
        points[12] = new Point(0, 0);

        // Triangle i joins border points i and i+1 through the center; with three colors,
        // triangles 0, 3, 6 and 9 all use colors[0].
        for (int i = 0; i < 12; i++) {
            int color = colors[i % colors.length];
            paint.setColor(color);

            Path path = new Path();
            path.moveTo(points[i].x, points[i].y);
            path.lineTo(centerX, centerY);
            path.lineTo(points[i + 1].x, points[i + 1].y);

            //画出当前三角形
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Draws the bitmap into a new ARGB_8888 bitmap through the shared paint, tinted and faded by
     * the color; it returns null for a null or empty bitmap.
     */
    public static final Bitmap setBitmapColor(Bitmap bitmap, @ColorInt int color) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }
        Bitmap ret = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(ret);
        Paint paint = BitmapUtils.createBaseBitmapPaint();
        // Each RGB channel is scaled by the color's channel divided by 255 and then 1 is added, so
        // a white pixel drawn with color 0xFF808080 becomes about 129 on each channel.
        paint.setColorFilter(new LightingColorFilter(color, 1));
        paint.setAlpha(Color.alpha(color));
        c.drawBitmap(bitmap, 0, 0, paint);
        return ret;
    }

    /**
     * Same tint as the Bitmap overload, applied to a decoded resource; it returns null when
     * decoding fails or when creating the output bitmap throws.
     */
    public static final Bitmap setBitmapColor(Resources resources, int resId, @ColorInt int color) {
        Bitmap bitmap = decodeBitmapFromResource(resources, resId);
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }
        Bitmap ret = null;
        try {
            ret = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(ret);
            Paint paint = BitmapUtils.createBaseBitmapPaint();
            paint.setColorFilter(new LightingColorFilter(color, 1));
            paint.setAlpha(Color.alpha(color));
            c.drawBitmap(bitmap, 0, 0, paint);
        } catch (Throwable e) {
            if (e instanceof OutOfMemoryError) {
                SystemUtil.callSystemGc();
            }
        }
        return ret;
    }

    /** A copy of bitmap with every pixel of oldColor (alpha kept) turned into newColor. */
    public static Bitmap replaceBitmapColor(Context context, Bitmap bitmap, @ColorInt int oldColor, @ColorInt int newColor) {
        if (bitmap == null) {
            return null;
        }
        // Reads every pixel into one array row by row, edits the array in place and builds a new
        // bitmap from it, so the input is not changed.
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            // OR-ing both values with 0xFF000000 makes the match ignore alpha, and fully
            // transparent pixels are skipped.
            if ((pixels[i] | 0xFF000000) == (oldColor | 0xFF000000) && Color.alpha(pixels[i]) != 0) {
                // The new alpha is the smaller of the two alphas: pixel 0x80FF0000 with newColor
                // 0xFF00FF00 becomes 0x8000FF00.
                pixels[i] = (Math.min(Color.alpha(pixels[i]), Color.alpha(newColor)) << 24) | (newColor & 0xFFFFFF);
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * w and h are scale factors, not sizes: 0.5 and 0.5 halve each dimension, and the scaled copy
     * is filtered.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, float w, float h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(w, h);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Tints the drawable in place with SRC_ATOP, so only pixels that are already non-transparent
     * take the color, and returns the same drawable.
     */
    public static Drawable getColoredDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate keeps the color filter from reaching other drawables that share the same constant
        // state.
        drawable.mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    /**
     * Produces a w by h bitmap; null input or a non-positive size gives null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int w, int h, Bitmap.Config config) {
        if (drawable == null || w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        }
        if (bitmap != null) {
            // Scaling uses no filtering, so the result can look blocky when enlarged.
            return Bitmap.createScaledBitmap(bitmap, w, h, false);
        }

        bitmap = Bitmap.createBitmap(w, h, config);

        Canvas canvas = new Canvas(bitmap);
        // Sets the caller's drawable bounds to the requested size before drawing it.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
