package com.kika.kikaguide.moduleBussiness.sound.model;

import java.util.ArrayList;

/**
 * A key sound: its display name, the package or file name it comes from, and its kind. Type 5
 * sounds come from the content server (icon/preview image, zip at download_url); the server's
 * answer is itself a Sound whose sound_list holds them.
 */
public class Sound {
    public String name;
    public String pkgName;
    public int type;
    public String title;
    public String icon;
    public String preview;
    public String download_url;
    public ArrayList<Sound> sound_list;
    public transient boolean isSelect;
    public transient boolean isDownloading;
    public transient int progress;
}
