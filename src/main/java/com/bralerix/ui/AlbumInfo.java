/*
 * Plain mutable holder. isAll is not set by the constructor, so it stays false until a caller
 * marks the entry.
 */
package com.bralerix.ui;

/** An image folder of the device: its name, the cover image's path and how many images it holds; isAll marks the "all images" entry. */
public final class AlbumInfo {
    public String name;
    public String coverPath;
    public int count;
    public boolean isAll;

    public AlbumInfo(String name, String coverPath, int count) {
        this.name = name;
        this.coverPath = coverPath;
        this.count = count;
    }
}
