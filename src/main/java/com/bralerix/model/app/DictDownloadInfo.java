package com.bralerix.model.app;

/** A dictionary the server offers: engine, kind, locale and version. */
public class DictDownloadInfo {
    public int engineType;
    public int dictType;
    public String locale;
    public int version;
    public String url;
}
