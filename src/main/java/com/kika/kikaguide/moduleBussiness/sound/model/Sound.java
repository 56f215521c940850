package com.kika.kikaguide.moduleBussiness.sound.model;

/** A key sound: its display name, the package or file name it comes from, and its kind. */
public class Sound {
    public String name;
    public String pkgName;
    public int type;
}
