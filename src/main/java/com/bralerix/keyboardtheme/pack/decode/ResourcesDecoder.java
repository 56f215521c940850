/*
 * Colors are parsed once, in the constructor, into a name-to-int map; images are looked up on disk
 * only when asked for. getDrawable, getColor and getColorStateList all sit on those two stores.
 * Both maps are plain HashMaps with no synchronization, shared by all calls.
 */
package com.bralerix.keyboardtheme.pack.decode;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the resources of an unpacked theme pack by name (the plainest layout: images in
 * res/drawable*&#47;NAME.png|.jpg|.webp, colors as &lt;color name="NAME"&gt;#AARRGGBB&lt;/color&gt; in
 * res/values/colors.xml). Decoded bitmaps are cached when the caller asks to reuse them.
 */
public class ResourcesDecoder {
    /**
     * Search order is higher densities first, then the plain folder. Within each folder, png comes
     * before jpg, then webp.
     */
    private static final String[] DRAWABLE_DIRS = {"drawable-xxhdpi", "drawable-xhdpi", "drawable-hdpi", "drawable"};
    private static final String[] EXTS = {".png", ".jpg", ".webp"};
    /**
     * Group 1 is the name and group 2 the value, up to the first whitespace or '<'. Any other
     * attribute or a nested tag keeps an entry from matching.
     */
    private static final Pattern COLOR = Pattern.compile("<color\\s+name=\"([^\"]+)\"\\s*>\\s*([^<\\s]+)\\s*</color>");

    private final Context mContext;
    private final File mResDir;
    private final Map<String, Integer> mColors = new HashMap<>();
    private final Map<String, Bitmap> mBitmaps = new HashMap<>();

    public ResourcesDecoder(Context context, String packPath) {
        mContext = context;
        mResDir = new File(packPath, "res");
        File colors = new File(mResDir, "values/colors.xml");
        if (colors.exists()) {
            try {
                Matcher m = COLOR.matcher(new String(Files.readAllBytes(colors.toPath()), StandardCharsets.UTF_8));
                while (m.find()) {
                    try {
                        // Color.parseColor accepts #RRGGBB, #AARRGGBB and a few color names. A
                        // later entry with the same name overwrites an earlier one.
                        mColors.put(m.group(1), Color.parseColor(m.group(2)));
                    } catch (IllegalArgumentException ignored) {
                        // a color the parser does not know is left out
                    }
                }
            } catch (Exception ignored) {
                // an unreadable colors file gives no colors
            }
        }
    }

    private File findImage(String name) {
        for (String dir : DRAWABLE_DIRS) {
            for (String ext : EXTS) {
                // Example: for name key_bg it tries drawable-xxhdpi/key_bg.png, then .jpg, then
                // .webp, then the same in drawable-xhdpi, and returns the first file that exists;
                // with none it returns null.
                File f = new File(mResDir, dir + "/" + name + ext);
                if (f.exists()) {
                    return f;
                }
            }
        }
        return null;
    }

    public Bitmap getBitmap(String name, boolean reuse) {
        Bitmap cached = mBitmaps.get(name);
        // reuse false bypasses the cache in both directions: it decodes afresh and leaves the
        // result uncached. A bitmap cached earlier stays in the map.
        if (cached != null && reuse) {
            return cached;
        }
        File f = findImage(name);
        // decodeFile returns null for a file it cannot decode. Null is never cached, so a later
        // call tries again.
        Bitmap bitmap = f == null ? null : BitmapFactory.decodeFile(f.getAbsolutePath());
        if (bitmap != null && reuse) {
            mBitmaps.put(name, bitmap);
        }
        return bitmap;
    }

    public Drawable getDrawable(String name) {
        // This always reuses, so drawables of the same name share one cached bitmap.
        Bitmap bitmap = getBitmap(name, true);
        return bitmap == null ? null : new BitmapDrawable(mContext.getResources(), bitmap);
    }

    /** The color, or 0 when the pack has none of that name. */
    public int getColor(String name) {
        Integer color = mColors.get(name);
        // A color defined as fully transparent black also returns 0.
        return color == null ? 0 : color;
    }

    public ColorStateList getColorStateList(String name) {
        Integer color = mColors.get(name);
        // A missing color gives null here rather than 0. A found color applies to every state.
        return color == null ? null : ColorStateList.valueOf(color);
    }
}
