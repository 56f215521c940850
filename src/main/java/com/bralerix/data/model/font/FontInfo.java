/*
 * Describes one font a user can pick, whether bundled, loaded from another installed package's
 * assets, downloaded through the FontCenter SDK, or a placeholder, and turns it into a Typeface on
 * demand. The Typeface is built lazily and cached, while updateStatus asks FontCenter about
 * download progress of SDK fonts. Two persistence paths exist: toJSON and fromJSON keep only the
 * name, app, path, package, asset and empty fields, and the Parcel form adds isUsing, type and the
 * SDK Font; all other state returns to its defaults after either round trip.
 */
package com.bralerix.data.model.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.bralerix.plugin.BuildConfig;
import com.xinmei365.fontsdk.FontCenter;
import com.xinmei365.fontsdk.bean.Font;

import org.json.JSONObject;

public class FontInfo extends FontBaseItem implements Parcelable {

    private static final String TAG = "FontInfo";

    /**
     * Source kinds stored in type; fromJSON always restores BUILTIN because type is not written to
     * JSON.
     */
    public static final int BUILTIN = 1;
    public static final int APK_PACKAGE = 2;
    public static final int HI_FONT = 3;
    public static final int PLACEHOLDER = 4;
    public static final int HANDWRITING = 5;

    /**
     * Values of status, recomputed by updateStatus; the default STATUS_DOWNLOADED makes entries
     * without an SDK font count as ready.
     */
    public static final int STATUS_DOWNLOAD = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_DOWNLOADED = 2;
    public static final int STATUS_DOWNLOAD_FAIL = 3;

    public static final String DEFAULT_FONT_NAME = "Default";

    public boolean isFromAssets;
    public String fontName;
    public String appName;
    public String path;
    public String packageName;
    public boolean isUsing;
    public int type;
    public Font font;

    /**
     * Cache filled by createTypeface; it is not written to the Parcel, so an unparcelled copy
     * builds its Typeface again on first use.
     */
    private transient Typeface mTypeface;

    private int status = STATUS_DOWNLOADED;
    private String fontIconUrl = "";
    private boolean isDownloadFail = false;

    private int position;
    private int positionType;

    /**
     * Leaves path empty, so createTypeface on such an entry yields Typeface.DEFAULT.
     */
    public FontInfo(int type, String fontName) {
        this(fontName, "", "", "", false, type);
    }

    /**
     * Takes name and local path from the SDK font, so font must not be null here.
     */
    public FontInfo(Font font, String packageName) {
        this(font.getFontName(), font.getEnLocalPath(), "hiFont", packageName, false, HI_FONT);
        this.font = font;
    }

    public FontInfo(String fontName, String path, String appName, String packageName,
                    boolean isFromAssets, int type) {
        super(false);
        this.fontName = fontName;
        this.appName = appName;
        this.path = path;
        this.packageName = packageName;
        this.isFromAssets = isFromAssets;
        this.type = type;
    }

    /**
     * Returns the cached Typeface if any; because createTypeface caches even its Typeface.DEFAULT
     * fallback, a failed load is not retried through this method.
     */
    public Typeface getTypeface(Context context) {
        if (mTypeface != null) {
            return mTypeface;
        }
        return createTypeface(context);
    }

    public Typeface createTypeface(Context context) {
        String path = this.path;
        String packageName = this.packageName;
        boolean isFromAssets = this.isFromAssets;

        Typeface tf = Typeface.DEFAULT;
        if (BuildConfig.DEV) {
            Log.i(TAG, "createTypeface: path: " + path + " packageName: " + packageName);
        }
        if (!TextUtils.isEmpty(path) && context != null) {
            try {
                // With a package name, assets are read from that package's context;
                // createPackageContext throws for a package that is not installed, which falls to
                // the catch and leaves Typeface.DEFAULT.
                if (!TextUtils.isEmpty(packageName)) {
                    context = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
                }
                if (BuildConfig.DEV) {
                    Log.i(TAG, "createTypeface: isFromAssets: " + isFromAssets);
                }
                // Asset paths are relative to the package's assets folder, while other paths go
                // straight to the file system.
                if (isFromAssets) {
                    tf = Typeface.createFromAsset(context.getAssets(), path);
                } else {
                    tf = Typeface.createFromFile(path);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (BuildConfig.DEV) {
                    Log.e(TAG, "createTypeface: errorMsg: " + e.getMessage());
                }
            }
        } else if (BuildConfig.DEV) {
            Log.i(TAG, "createTypeface: is default");
        }
        // Cached on every path, including the default fallback for an empty path, a null context
        // or a failed load.
        mTypeface = tf;
        return tf;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null fontName gives false here.
     */
    public boolean hasDefaultFont() {
        return TextUtils.equals(fontName, DEFAULT_FONT_NAME);
    }

    public boolean isDownloaded() {
        return status == STATUS_DOWNLOADED;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPositionType() {
        return positionType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Checks run in priority order: a recorded download failure wins over everything, an entry
     * with no SDK font is ready, and only SDK fonts ask FontCenter, where downloading is checked
     * before downloaded. The result is also stored in status.
     */
    public int updateStatus() {
        if (isDownloadFail) {
            status = STATUS_DOWNLOAD_FAIL;
        } else if (font == null) {
            status = STATUS_DOWNLOADED;
        } else if (FontCenter.getInstance().isDownloading(font)) {
            status = STATUS_DOWNLOADING;
        } else if (FontCenter.getInstance().isFontDownloaded(font)) {
            status = STATUS_DOWNLOADED;
        } else {
            status = STATUS_DOWNLOAD;
        }
        return status;
    }

    public String getFontIconUrl() {
        return fontIconUrl;
    }

    public void setFontIconUrl(String fontIconUrl) {
        this.fontIconUrl = fontIconUrl;
    }

    public void setDownloadFail(boolean downloadFail) {
        isDownloadFail = downloadFail;
    }

    /**
     * Keys here must match those read in fromJSON. In org.json a null value removes its key, which
     * fromJSON then reads back as null.
     */
    public JSONObject toJSON() {
        try {
            JSONObject data = new JSONObject();
            data.put("mIsEmpty", mIsEmpty);
            data.put("mFontName", fontName);
            data.put("mAppName", appName);
            data.put("mPath", path);
            data.put("mPackageName", packageName);
            data.put("isFromAssets", isFromAssets);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Missing or JSON null keys give null fields and absent booleans give false; a null data
     * argument throws inside the try and the method returns null.
     */
    public static FontInfo fromJSON(JSONObject data) {
        try {
            boolean localtFAssest = false;
            if (data.optBoolean("isFromAssets", false)) {
                localtFAssest = true;
            }
            boolean isEmpty = false;
            if (data.optBoolean("mIsEmpty", false)) {
                isEmpty = true;
            }
            String fontName = null;
            if (data.has("mFontName") && !data.isNull("mFontName")) {
                fontName = data.optString("mFontName");
            }
            String appName = null;
            if (data.has("mAppName") && !data.isNull("mAppName")) {
                appName = data.optString("mAppName");
            }
            String path = null;
            if (data.has("mPath") && !data.isNull("mPath")) {
                path = data.optString("mPath");
            }
            String packageName = null;
            if (data.has("mPackageName") && !data.isNull("mPackageName")) {
                packageName = data.optString("mPackageName");
            }
            FontInfo fontInfo = new FontInfo(fontName, path, appName, packageName,
                    localtFAssest, BUILTIN);
            // The constructor passes false to the base class, so the saved empty flag has to be
            // applied afterwards.
            fontInfo.mIsEmpty = isEmpty;
            return fontInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies name and local path from the SDK font and marks the entry HI_FONT; the font field and
     * packageName stay as they were.
     */
    public void updateFontForInfo(Font fontOfHiFoFont) {
        this.fontName = fontOfHiFoFont.getFontName();
        this.path = fontOfHiFoFont.getEnLocalPath();
        this.appName = "hiFont";
        this.type = FontInfo.HI_FONT;
    }

    /**
     * Equality uses the same fields that toJSON saves, so an entry restored from JSON equals its
     * source; type, isUsing, font, status and position are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontInfo)) {
            return false;
        }
        FontInfo font = (FontInfo) obj;
        return TextUtils.equals(font.fontName, this.fontName)
                && TextUtils.equals(font.appName, this.appName)
                && TextUtils.equals(font.path, this.path)
                && TextUtils.equals(font.packageName, this.packageName)
                && font.isFromAssets == this.isFromAssets
                && font.mIsEmpty == this.mIsEmpty;
    }

    @Override
    public String toString() {
        return "FontInfo{" +
                "isFromAssets=" + isFromAssets +
                ", fontName='" + fontName + '\'' +
                ", appName='" + appName + '\'' +
                ", path='" + path + '\'' +
                ", packageName='" + packageName + '\'' +
                ", isUsing=" + isUsing +
                ", type=" + type +
                ", font=" + font +
                ", mTypeface=" + mTypeface +
                ", status=" + status +
                ", fontIconUrl='" + fontIconUrl + '\'' +
                ", isDownloadFail=" + isDownloadFail +
                ", position=" + position +
                ", positionType=" + positionType +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes the empty flag first; the order of every write below must match
        // the reads in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isFromAssets ? (byte) 1 : (byte) 0);
        dest.writeString(this.fontName);
        dest.writeString(this.appName);
        dest.writeString(this.path);
        dest.writeString(this.packageName);
        dest.writeByte(this.isUsing ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        // Font goes through Java serialization and may be null.
        dest.writeSerializable(this.font);
    }

    public FontInfo(Parcel in) {
        // Field initializers run after this super call, so status, fontIconUrl and isDownloadFail
        // take their defaults, and position and positionType are 0.
        super(in);
        this.isFromAssets = in.readByte() != 0;
        this.fontName = in.readString();
        this.appName = in.readString();
        this.path = in.readString();
        this.packageName = in.readString();
        this.isUsing = in.readByte() != 0;
        this.type = in.readInt();
        this.font = (Font) in.readSerializable();
    }

    public static final Creator<FontInfo> CREATOR = new Creator<FontInfo>() {
        @Override
        public FontInfo createFromParcel(Parcel in) {
            return new FontInfo(in);
        }

        @Override
        public FontInfo[] newArray(int size) {
            return new FontInfo[size];
        }
    };
}
