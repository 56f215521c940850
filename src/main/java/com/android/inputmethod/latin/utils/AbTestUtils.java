/*
 * Reads the switch from the feature config singleton on every call, so a changed value takes
 * effect at the next read. The flag is on only when the stored string is exactly "1", and the
 * default is "0".
 */
package com.android.inputmethod.latin.utils;

import com.nordara.featureconfig.FeatureConfig;

/** A/B switches of the word engine, from the feature config. */
public final class AbTestUtils {
    private AbTestUtils() {
    }

    /** Whether words the user deleted are scored down (the blocking dictionary). */
    public static boolean getUserOperationEnhance() {
        return "1".equals(FeatureConfig.getInstance().getString("user_operation_enhance", "0"));
    }
}
