package com.bralerix.model.app;

/** One dictionary download: what is downloaded, and for which keyboard locale it was asked. */
public class DictDownloadData {
    public DictDownloadInfo dictInfo;
    public String toDownLocale;

    public DictDownloadData(DictDownloadInfo dictInfo) {
        this.dictInfo = dictInfo;
    }

    @Override
    public String toString() {
        // A null dictInfo prints as null instead of throwing.
        return "DictDownloadData{" + toDownLocale + ", " + (dictInfo == null ? null : dictInfo.locale + " v" + dictInfo.version) + "}";
    }
}
