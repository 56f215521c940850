/*
 * Describes an installed dictionary and is stored as JSON through LoganSquare, which maps each
 * @JsonField under its field name.
 */
package com.bralerix.model.app;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** A dictionary file on the device: engine, kind, locale it serves, version, file name and size. */
@JsonObject
public class DictLocalInfo {
    @JsonField
    public int engineType;
    @JsonField
    public String usingLocale;
    @JsonField
    public String toDownLocale;
    @JsonField
    public int version;
    @JsonField
    public int dictType;
    @JsonField
    public int isABTestDict;
    @JsonField
    public String dictFileName;
    @JsonField
    public long dictSize;

    /**
     * LoganSquare creates instances through this no-argument constructor before setting the
     * fields, so it must stay.
     */
    public DictLocalInfo() {
    }

    public DictLocalInfo(int engineType, String usingLocale, String toDownLocale, int version, int dictType,
            int isABTestDict, String dictFileName, long dictSize) {
        this.engineType = engineType;
        this.usingLocale = usingLocale;
        this.toDownLocale = toDownLocale;
        this.version = version;
        this.dictType = dictType;
        this.isABTestDict = isABTestDict;
        this.dictFileName = dictFileName;
        this.dictSize = dictSize;
    }
}
