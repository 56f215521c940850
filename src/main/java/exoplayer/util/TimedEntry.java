/*
 * Holds a time, a position and a mutable index, ordered by timeUs alone so that sorting entries
 * puts them in time order.
 */
package exoplayer.util;

import com.google.android.exoplayer2.util.Util;

public final class TimedEntry implements Comparable {
    public int index;
    public long timeUs;
    public long position;

    public TimedEntry(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // A non-TimedEntry argument throws ClassCastException; position and index play no part in
        // ordering.
        TimedEntry timedEntry = (TimedEntry) obj;
        return Util.compareLong(this.timeUs, timedEntry.timeUs);
    }
}
