/*
 * Answers cue and event-time queries for a subtitle held as two parallel arrays, where cues[i]
 * applies from eventTimes[i] until the next event time. eventTimes must be sorted ascending for
 * the binary searches to work.
 */
package subtitle;

import androidx.media2.exoplayer.external.text.Cue;
import androidx.media2.exoplayer.external.text.Subtitle;
import androidx.media2.exoplayer.external.util.Assertions;
import androidx.media2.exoplayer.external.util.Util;

import java.util.Collections;
import java.util.List;

/**
 * A {@link Subtitle} based on arrays of {@link Cue}s and their corresponding times.
 */
public final class ArrayCueSubtitle implements Subtitle {

  public final Cue[] cues;
  public final long[] eventTimes;

  public ArrayCueSubtitle(Cue[] cues, long[] eventTimes) {
    this.cues = cues;
    this.eventTimes = eventTimes;
  }

  @Override
  public List getCues(long timeUs) {
    // The floor search finds the last event at or before timeUs. With times {0,1000,2000}, 1500
    // gives index 1, and any time below 0 gives -1, which means no cue.
    int index = Util.binarySearchFloor(eventTimes, timeUs, true, false);
    if (index != -1) {
      Cue cue = cues[index];
      if (cue != Cue.EMPTY) {
        return Collections.singletonList(cue);
      }
    }
    return Collections.emptyList();
  }

  @Override
  public long getEventTime(int i) {
    Assertions.checkArgument(i >= 0);
    Assertions.checkArgument(i < eventTimes.length);
    return eventTimes[i];
  }

  @Override
  public int getEventTimeCount() {
    return eventTimes.length;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // The search is strictly after timeUs, so with {0,1000,2000}, 1000 gives index 2, while 2000
    // or later gives 3, which is reported as -1.
    int index = Util.binarySearchCeil(eventTimes, timeUs, false, false);
    return index < eventTimes.length ? index : -1;
  }

}
