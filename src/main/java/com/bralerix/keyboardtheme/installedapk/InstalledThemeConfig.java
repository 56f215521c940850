/*
 * LoganSquare fills these public fields from json keys of the same names. A key that is absent
 * leaves its string null and primary false.
 */
package com.bralerix.keyboardtheme.installedapk;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/** One theme of a multi-theme APK, from its themes json (name, resource suffix, whether primary). */
@JsonObject
public class InstalledThemeConfig {
    @JsonField
    public String name;
    @JsonField
    public String resourceSuffix;
    @JsonField
    public boolean primary;
}
