/*
 * Describes one downloadable button style: four strings set from a constructor or from JSON, plus
 * download state held in a ButtonInfo, a status code, a list position and a failure flag.
 * updateStatus derives the status from the failure flag, the fixed ids "0" and "1",
 * ButtonManager's in-progress check, and whether a file named by the id exists in the manager's
 * directory. The Parcel constructor reads every field in the order writeToParcel writes them.
 */
package com.bralerix.tortaren.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaberia.diy.theme.res.button.model.ButtonInfo;
import com.bralerix.tortaren.ButtonManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ButtonItem implements Parcelable {

    /**
     * Status codes produced by updateStatus; STATUS_DOWNLOAD means neither downloaded nor in
     * progress.
     */
    public static final int STATUS_DOWNLOAD = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_DOWNLOADED = 2;
    public static final int STATUS_DOWNLOAD_FAIL = 3;

    public static final String KEY_ID = "id";
    public static final String KEY_ICON = "icon";
    public static final String KEY_ICON_BG_COLOR = "icon_bg_color";
    public static final String KEY_DOWNLOAD_URL = "download_url";

    private String id;
    private String icon;
    private String iconBackgroundColor;
    private String downloadUrl;

    /**
     * Fields must be read in the same order writeToParcel writes them, so adding a field means
     * changing both methods.
     */
    public ButtonItem(Parcel in) {
        id = in.readString();
        icon = in.readString();
        iconBackgroundColor = in.readString();
        downloadUrl = in.readString();
        buttonInfo = in.readParcelable(ButtonInfo.class.getClassLoader());
        status = in.readInt();
        position = in.readInt();
        isDownloadFail = in.readByte() != 0;
    }

    public ButtonItem(String id, String icon, String iconBackgroundColor, String downloadUrl) {
        this.id = id;
        this.icon = icon;
        this.iconBackgroundColor = iconBackgroundColor;
        this.downloadUrl = downloadUrl;
        status = STATUS_DOWNLOAD;
    }

    /**
     * Each of the four keys is required: org.json's getString throws JSONException when one is
     * missing, so no partial item is built.
     */
    public ButtonItem(JSONObject json) throws JSONException {
        id = json.getString(KEY_ID);
        icon = json.getString(KEY_ICON);
        iconBackgroundColor = json.getString(KEY_ICON_BG_COLOR);
        downloadUrl = json.getString(KEY_DOWNLOAD_URL);
        status = STATUS_DOWNLOAD;
    }

    // download attribute
    private ButtonInfo buttonInfo;
    private int status;
    /**
     * Not set by any constructor except the Parcel one, so it stays 0 until setPosition is called.
     */
    private int position;
    /**
     * Stays set until setDownloadFail(false) is called; updateStatus never clears it.
     */
    private boolean isDownloadFail;

    public ButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public void setButtonInfo(ButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
    }

    public void setDownloadFail(boolean downloadFail) {
        isDownloadFail = downloadFail;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconBackgroundColor() {
        return iconBackgroundColor;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Checks run in priority order, so a failure flag wins even over a file on disk. For id "5",
     * with no failure and no download in progress, an existing file directory/5 gives
     * STATUS_DOWNLOADED (2), otherwise STATUS_DOWNLOAD (0).
     */
    public int updateStatus() {
        if (isDownloadFail) {
            status = STATUS_DOWNLOAD_FAIL;
        } else if (isOldStyle()) {
            status = STATUS_DOWNLOADED;
        } else if (ButtonManager.getInstance().isDownloading(this)) {
            status = STATUS_DOWNLOADING;
        } else if (new File(ButtonManager.getInstance().getDirectory(), id).exists()) {
            status = STATUS_DOWNLOADED;
        } else {
            status = STATUS_DOWNLOAD;
        }
        return status;
    }

    public boolean isNormal() {
        return "1".equals(id);
    }

    public boolean isFlat() {
        return "0".equals(id);
    }

    public boolean isOldStyle() {
        return isFlat() || isNormal();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static final Creator<ButtonItem> CREATOR = new Creator<ButtonItem>() {
        @Override
        public ButtonItem createFromParcel(Parcel in) {
            return new ButtonItem(in);
        }

        @Override
        public ButtonItem[] newArray(int size) {
            return new ButtonItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(icon);
        dest.writeString(iconBackgroundColor);
        dest.writeString(downloadUrl);
        dest.writeParcelable(buttonInfo, flags);
        dest.writeInt(status);
        dest.writeInt(position);
        dest.writeByte((byte) (isDownloadFail ? 1 : 0));
    }
}
