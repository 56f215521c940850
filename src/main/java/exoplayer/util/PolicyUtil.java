/*
 * Accepts a load error policy and a long value, and does nothing.
 */
package exoplayer.util;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public abstract class PolicyUtil {
    public static void onLoadError(LoadErrorHandlingPolicy loadErrorHandlingPolicy, long j) {
    }
}
