package com.bralerix.model.app;

/** One dictionary download: what is downloaded. */
public class DictDownloadData {
    public DictDownloadInfo dictInfo;

    public DictDownloadData(DictDownloadInfo dictInfo) {
        this.dictInfo = dictInfo;
    }
}
