/*
 * Supplies many unrelated orderings through one Comparator. The kind b, fixed at construction,
 * selects a case in compare, and that case casts both arguments to the type it expects, so an
 * instance may only be used on elements of that type. Some kinds compare fields directly and
 * others defer to static helpers. Kind 12 builds fresh kind 15 and 16 instances to rank lists of
 * track candidates by their best members. Every kind from 0 to 27 has its own case; any other
 * value falls through to the Rendering.Phase comparison at the end.
 */
package androidx.browser.trusted;

import android.util.Size;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;
import androidx.media2.exoplayer.external.m_2;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.n;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.yandex.div.core.state.DivStatePath;

import io.bidmachine.media3.extractor.metadata.mp4.SlowMotionData;
import io.bidmachine.protobuf.rendering.Rendering;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.uuid.Uuid;

import ranking.RankedItem;
import rtp.PacketContainer;

public final class f_2 implements Comparator {
  // Selects which ordering this comparator applies.
  public final int b;

  public f_2(int kind) {
    this.b = kind;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    switch (b) {
      case 0: {
        byte[] a1 = (byte[]) o1;
        byte[] a2 = (byte[]) o2;
        // Orders lexicographically by signed byte value, with null before any array and a prefix
        // before its extension. For example, {1,2} against {1,2,0} gives 2-3 = -1, and {1,-1}
        // against {1,2} gives -1-2 = -3 because Java bytes are signed.
        if (a1 == a2) {
          return 0;
        }
        if (a1 == null) {
          return -1;
        }
        if (a2 == null) {
          return 1;
        }
        for (int i = 0; i < Math.min(a1.length, a2.length); i++) {
          if (a1[i] != a2[i]) {
            return a1[i] - a2[i];
          }
        }
        if (a1.length != a2.length) {
          return a1.length - a2.length;
        }
        return 0;
      }

      case 1: {
        Size first = (Size) o1;
        Size second = (Size) o2;
        // Orders by pixel area, multiplied as longs so that products such as 50000x50000 cannot
        // overflow int. Signum turns the difference into -1, 0 or 1; for example, 640x480 against
        // 1280x720 gives signum(307200-921600) = -1.
        return Long.signum((((long) first.getWidth()) * ((long) first.getHeight())) - (((long) second.getWidth()) * ((long) second.getHeight())));
      }

      case 2: {
        return OptionsBundle.a((Config.Option<?>) o1,
            (Config.Option<?>) o2);
      }

      case 3: {
        byte[] first = (byte[]) o1;
        byte[] second = (byte[]) o2;
        // Unlike kind 0, length decides first, so {9} sorts before {0,0}. Only arrays of equal
        // length are compared byte by byte, again as signed values.
        if (first.length == second.length) {
          for (int i = 0; i < first.length; i++) {
            if (first[i] != second[i]) {
              return first[i] - second[i];
            }
          }
          return 0;
        }
        return first.length - second.length;
      }

      case 4: {
        PacketContainer frame1 = (PacketContainer) o1;
        PacketContainer frame2 = (PacketContainer) o2;
        return m_2.b(
                frame1.packet.sequenceNumber,
                frame2.packet.sequenceNumber
        );
      }

      case 5: {
        // The earlier startTimeMs sorts first.
        return Util.compareLong(((Download) o1).startTimeMs, ((Download) o2).startTimeMs);
      }

      case 6: {
        return BaseUrlExclusionList.a((BaseUrl) o1, (BaseUrl) o2);
      }

      case 7: {
        return Integer.compare(((com.google.android.exoplayer2.text.webvtt.c_2) o1).a.b,
            ((com.google.android.exoplayer2.text.webvtt.c_2) o2).a.b);
      }

      case 8: {
        return Long.compare(((WebvttCueInfo) o1).startTimeUs, ((WebvttCueInfo) o2).startTimeUs);
      }

      case 9: {
        return BaseTrackSelection.a((Format) o1, (Format) o2);
      }

      case 10: {
        return DefaultTrackSelector.d((Integer) o1, (Integer) o2);
      }

      case 11: {
        return DefaultTrackSelector.c((Integer) o1, (Integer) o2);
      }

      case 12: {
        List list1, list2;
        list1 = (List) o1;
        list2 = (List) o2;
        // Compares two candidate lists step by step: first each list's best element under kind 15,
        // then list size so the longer list ranks higher, then each list's best element under kind
        // 16. The chain stops at the first nonzero step.
        return ComparisonChain.start()
            .compare(
                (com.google.android.exoplayer2.trackselection.j_2) Collections.max(
                    list1, new f_2(15)),
                (com.google.android.exoplayer2.trackselection.j_2) Collections.max(
                    list2, new f_2(15)),
                new f_2(15))
            .compare(
                list1.size(),
                list2.size())
            .compare(
                (com.google.android.exoplayer2.trackselection.j_2) Collections.max(
                    list1, new f_2(16)),
                (com.google.android.exoplayer2.trackselection.j_2) Collections.max(
                    list2, new f_2(16)),
                new f_2(16))
            .result();
      }

      case 13: {
        List list1, list2;
        list1 = (List) o1;
        list2 = (List) o2;
        // Each list is reduced to its natural maximum, and the two maxima are compared through g.
        // Collections.max throws on an empty list.
        return ((com.google.android.exoplayer2.trackselection.d_2) Collections.max(list1))
            .g((com.google.android.exoplayer2.trackselection.d_2) Collections.max(list2));
      }

      case 14: {
        List list1, list2;
        list1 = (List) o1;
        list2 = (List) o2;
        // Only the first element of each list takes part, compared through h_2.g. An empty list
        // throws on get(0).
        return ((com.google.android.exoplayer2.trackselection.h_2) list1.get(0))
            .g((com.google.android.exoplayer2.trackselection.h_2) list2.get(0));
      }

      case 15: {
        com.google.android.exoplayer2.trackselection.j_2 selection1 =
            (com.google.android.exoplayer2.trackselection.j_2) o1;
        com.google.android.exoplayer2.trackselection.j_2 selection2 =
            (com.google.android.exoplayer2.trackselection.j_2) o2;
        // compareFalseFirst ranks true above false for j, o, g, i, r and s. n rises with its
        // natural order, and m uses the reversed order, so the smaller m ranks higher.
        ComparisonChain chain = ComparisonChain.start()
            .compareFalseFirst(
                selection1.j,
                selection2.j)
            .compare(
                selection1.n,
                selection2.n)
            .compareFalseFirst(
                selection1.o,
                selection2.o)
            .compareFalseFirst(
                selection1.g,
                selection2.g)
            .compareFalseFirst(
                selection1.i,
                selection2.i)
            .compare(
                selection1.m,
                selection2.m,
                Ordering.natural().reverse())
            .compareFalseFirst(
                selection1.r,
                selection2.r)
            .compareFalseFirst(
                selection1.s,
                selection2.s);
        // t only counts when the first selection has both r and s set
        if (selection1.r && selection1.s) {
          chain = chain.compare(
              selection1.t,
              selection2.t);
        }
        return chain.result();
      }

      case 16: {
        com.google.android.exoplayer2.trackselection.j_2 selection1 =
            (com.google.android.exoplayer2.trackselection.j_2) o1;
        com.google.android.exoplayer2.trackselection.j_2 selection2 =
            (com.google.android.exoplayer2.trackselection.j_2) o2;
        // The resolution ordering runs forward only when selection1 has both g and j set, and it
        // is applied to l and then to k. The first k step uses NO_ORDER, which treats every pair
        // as equal, unless forceLowestBitrate is on, in which case a lower k ranks higher.
        Ordering<Integer> resolutionOrdering = selection1.g && selection1.j
            ? DefaultTrackSelector.FORMAT_VALUE_ORDERING
            : DefaultTrackSelector.FORMAT_VALUE_ORDERING.reverse();
        return ComparisonChain.start()
            .compare(
                selection1.k,
                selection2.k,
                selection1.h.forceLowestBitrate
                    ? DefaultTrackSelector.FORMAT_VALUE_ORDERING.reverse()
                    : DefaultTrackSelector.NO_ORDER)
            .compare(
                selection1.l,
                selection2.l,
                resolutionOrdering)
            .compare(
                selection1.k,
                selection2.k,
                resolutionOrdering)
            .result();
      }

      case 17: {
        n key1 = (n) o1;
        n key2 = (n) o2;
        // Descending by b, since the keys are swapped, then ascending by c and then d. For
        // example, b values 5 and 3 give compare(3, 5) = -1, so the key with 5 sorts first.
        int cmp = Integer.compare(key2.b, key1.b);
        if (cmp == 0) {
          cmp = key1.c.compareTo(key2.c);
          if (cmp == 0) {
            cmp = key1.d.compareTo(key2.d);
          }
        }
        return cmp;
      }

      case 18: {
        n key1 = (n) o1;
        n key2 = (n) o2;
        // Unlike kind 17, all three steps are descending: a, c and d are each compared with the
        // second key first.
        int cmp = Integer.compare(key2.a, key1.a);
        if (cmp == 0) {
          cmp = key2.c.compareTo(key1.c);
          if (cmp == 0) {
            cmp = key2.d.compareTo(key1.d);
          }
        }
        return cmp;
      }

      case 19: {
        // Double.compareTo is used instead of relational operators, so NaN sorts above every other
        // value and -0.0 sorts below 0.0.
        return (Double.valueOf(((Double) o1))).compareTo(Double.valueOf(((Double) o2)));
      }

      case 20: {
        // The arguments are swapped, so the most recently modified file sorts first.
        return Long.compare(((File) o2).lastModified(), ((File) o1).lastModified());
      }

      case 21: {
        return SessionReportingCoordinator.c(
            (CrashlyticsReport.CustomAttribute) o1,
            (CrashlyticsReport.CustomAttribute) o2
        );
      }

      case 22: {
        return CrashlyticsReportPersistence.d((File) o1, (File) o2);
      }

      case 23: {
        return CrashlyticsReportPersistence.c((File) o1, (File) o2);
      }

      case 24: {
        return ((DivStatePath.Companion) null).a((DivStatePath) o1, (DivStatePath) o2);
      }

      case 25: {
        return SlowMotionData.Segment.a((SlowMotionData.Segment) o1, (SlowMotionData.Segment) o2);
      }

      case 26: {
        // The swapped arguments give descending rank: an item with rank 7 sorts before one with
        // rank 2.
        return Integer.compare(((RankedItem) o2).rank, ((RankedItem) o1).rank);
      }

      case 27: {
        return Uuid.a((Uuid) o1, (Uuid) o2);
      }
    }
    // Reached only for kinds outside 0 to 27, which must therefore be given Rendering.Phase
    // elements.
    return io.bidmachine.ads.networks.adaptiverendering.i_2.i((Rendering.Phase) o1, (Rendering.Phase) o2);
  }
}
