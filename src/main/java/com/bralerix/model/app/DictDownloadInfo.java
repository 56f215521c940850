/*
 * Plain data holder with public fields and no constructor, so every field starts at null or 0
 * until a reader sets it.
 */
package com.bralerix.model.app;

/**
 * A dictionary the server offers: engine, kind, locale and version, where to download it (a 7z
 * archive of the dictionary file), its size and whether it is an A/B test dictionary.
 */
public class DictDownloadInfo {
    public int engineType;
    public int dictType;
    public String locale;
    public int version;
    public String url;
    public String downloadUrl;
    public long size;
    public int isABTestDict;
}
