/*
 * Holds one button effect: id, type, preview icon, download URL and a list of effect file paths.
 * These five fields are filled from JSON by the LoganSquare mapper and are also the only fields
 * carried through a Parcel. key, title, lock and the select and loading flags are in-memory
 * display state and are lost in both forms. loadImagesFromFile appends the files of the effect's
 * local directory to the path list, getCurrentImagePath picks a .png from that list, and
 * hasDownloaded depends on that pick.
 */
package com.quaberia.diy.theme.res.effect;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.IntRange;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.kika.kikaguide.moduleBussiness.Lock;
import com.bralerix.data.model.Item;
import com.bralerix.tortaren.ButtonEffectManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@JsonObject
public class ButtonEffectItem implements Parcelable, Item {

    /**
     * These names are the JSON keys, and the mapper uses the same strings as literals, so a rename
     * must change both.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_DOWNLOAD_URL = "download_url";
    private static final String KEY_ICON = "preview_icon";
    private static final String KEY_EFFECT_PATH_LIST = "effect_path_list";
    private static final String KEY_TYPE = "type";

    public static final Creator<ButtonEffectItem> CREATOR = new Creator<ButtonEffectItem>() {
        @Override public ButtonEffectItem createFromParcel(Parcel in) { return new ButtonEffectItem(in); }
        @Override public ButtonEffectItem[] newArray(int size) { return new ButtonEffectItem[size]; }
    };
    /**
     * key, title and lock are set only through their setters and are not written to JSON or to a
     * Parcel.
     */
    private String key;
    private String title;
    private Lock lock;
    /**
     * IntRange is only an annotation, and setType does not enforce it. Type 0 makes
     * getCurrentImagePath return null, and type 3 picks a random frame.
     */
    @IntRange(from = 0, to = 6)
    @JsonField(name = KEY_TYPE)
    private int mType;
    @JsonField(name = KEY_ID)
    private int id;
    @JsonField(name = KEY_ICON)
    private String mPreviewIcon;
    @JsonField(name = KEY_DOWNLOAD_URL)
    private String mDownloadUrl;
    @JsonField(name = KEY_EFFECT_PATH_LIST)
    private List<String> mEffectPathList;
    /**
     * UI flags that always start false on any new instance, including one read back from a Parcel.
     */
    private boolean isSelect = false;
    private boolean isLoading = false;

    public ButtonEffectItem() {
        // for LoganSquare.
    }

    /**
     * Fields are read in the same order writeToParcel writes them (id, type, icon, URL, list), so
     * the two methods must change together.
     */
    public ButtonEffectItem(Parcel parcel) {
        this.id = parcel.readInt();
        this.mType = parcel.readInt();
        this.mPreviewIcon = parcel.readString();
        this.mDownloadUrl = parcel.readString();
        this.mEffectPathList = parcel.createStringArrayList();
    }

    /**
     * Keeps only non-empty paths ending in ".png", then returns null for none, the single path for
     * one, and otherwise the first or a random one. Example: ["a.png", "b.json", "c.png"] gives
     * "a.png" for type 1 and either path for type 3. A null list or type 0 returns null at once.
     */
    public String getCurrentImagePath() {
        String currentImagePath = null;
        if (mEffectPathList == null || mType == 0) {
            return null;
        }

        List<String> paths = new ArrayList<>(mEffectPathList.size());
        for (String path : mEffectPathList) {
            if (!TextUtils.isEmpty(path) && path.endsWith(".png")) paths.add(path);
        }

        if (paths.size() == 1) {
            currentImagePath = paths.get(0);
        } else if (paths.size() > 1) {
            // type 3 picks a random frame, all other types use the first one
            if (mType == 3) {
                // A new Random on each call means repeated calls on a type 3 item can return
                // different frames.
                Random random = new Random();
                int index = random.nextInt(paths.size());
                currentImagePath = paths.get(index);
            } else {
                currentImagePath = paths.get(0);
            }
        }

        return currentImagePath;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    /**
     * show data
     */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public List<String> getEffectPathList() {
        return mEffectPathList;
    }

    public Lock getLock() {
        return lock;
    }

    public void setLock(Lock lock) {
        this.lock = lock;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Appends the absolute path of every directory entry, including non-png files and
     * subdirectories, without clearing what is already there, so repeat calls add the same paths
     * again. A null directory or a null listing leaves the list as it was.
     */
    public void setEffectPathListByFile(File dir) {
        if (dir == null) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file == null) continue;
            // The list is created only when an entry is found, so an empty directory leaves a null
            // list null.
            if (mEffectPathList == null) mEffectPathList = new ArrayList<>();
            mEffectPathList.add(file.getAbsolutePath());
        }
    }

    public String getPreviewIcon() {
        return mPreviewIcon;
    }

    public int getType() {
        return mType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * The directory is looked up by the id as a string, for example id 12 gives "12".
     */
    public void loadImagesFromFile() {
        File file = ButtonEffectManager.getInstance().getDirectoryFile(String.valueOf(id));
        setEffectPathListByFile(file);
    }

    /**
     * True only when getCurrentImagePath finds a .png, so a type 0 item is never reported as
     * downloaded whatever files exist.
     */
    public boolean hasDownloaded() {
        return !TextUtils.isEmpty(getCurrentImagePath());
    }

    public void setDownloadUrl(String downloadUrl) {
        this.mDownloadUrl = downloadUrl;
    }

    public void setEffectPathList(List<String> effectList) {
        this.mEffectPathList = effectList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPreviewIcon(String previewIcon) {
        this.mPreviewIcon = previewIcon;
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Serializes through the generated mapper. On IOException it returns an empty string, so
     * callers can only detect failure by an empty result.
     */
    public String toJSONObject() {
        try {
            return LoganSquare.serialize(this);
        } catch (IOException e) {
            return "";
        }
    }

    @Override
    public String toString() {
        return "ButtonEffectItem{"
                + "id=" + id +
                ", title='" + title + '\'' +
                ", key='" + key + '\'' +
                ", mType=" + mType +
                ", mPreviewIcon='" + mPreviewIcon + '\'' +
                ", mDownloadUrl='" + mDownloadUrl + '\'' +
                ", mEffectPathList=" + mEffectPathList +
                ", lock=" + lock +
                ", isSelect=" + isSelect +
                ", isLoading=" + isLoading +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.mType);
        dest.writeString(this.mPreviewIcon);
        dest.writeString(this.mDownloadUrl);
        // A null list is written as null, and createStringArrayList reads it back as null, which
        // keeps a missing list distinct from an empty one.
        dest.writeStringList(this.mEffectPathList);
    }

}
