/*
 * Returns one fixed long value for any meter; the argument is ignored.
 */
package exoplayer.util;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public abstract class BandwidthUtil {
    public static long getTimeUnset(BandwidthMeter bandwidthMeter) {
        return -9223372036854775807L;
    }
}
