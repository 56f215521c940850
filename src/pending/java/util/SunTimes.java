/*
 * Holds a state flag and two millisecond timestamps, set either by a constructor or computed by
 * computeSunTimes from a latitude, longitude and time. The same three values are then pushed out
 * through three callback interfaces: to a session stub, to a bandwidth listener, and into a
 * session object under its lock, followed by a controller notification. Each forwarding method
 * passes the fields unchanged, in the order written at its call.
 */
package util;

import app.IntentFilters;

import android.os.RemoteException;

import androidx.media2.exoplayer.external.upstream.BandwidthMeter;
import androidx.media2.exoplayer.external.upstream.DefaultBandwidthMeter;
import androidx.media2.exoplayer.external.util.EventDispatcher;
import androidx.media2.session.g5_2;
import androidx.media2.session.i1;
import androidx.media2.session.n0_2;
import androidx.media2.session.v3;
import androidx.media2.session.x2_2;

public final class SunTimes implements EventDispatcher.Event, x2_2, g5_2 {
    public static SunTimes cachedInstance;
    public int polarState;
    public long sunset;
    public long sunrise;

    // Fills in sunset and sunrise for the given location and time; polarState becomes 0 during the day and 1 otherwise.
    public void computeSunTimes(double latitude, double longitude, long timestamp) {
        // Fractional days past the 946728000000 ms offset, dividing by 8.64E7 ms per day; float
        // keeps only about seven significant digits.
        float approxJStarSolarTransit = (timestamp - 946728000000L) / 8.64E7f;
        // Mean anomaly in radians, which grows linearly with the day count.
        float correctedMeanAnomaly = 0.01720197f * approxJStarSolarTransit + 6.24006f;
        double correctedMeanAnomalyRadians = correctedMeanAnomaly;
        double trueAnomaly = IntentFilters.addSinTerm(2.0f * correctedMeanAnomaly, 3.4906598739326E-4d, IntentFilters.addSinTerm(correctedMeanAnomalyRadians, 0.03341960161924362d, correctedMeanAnomalyRadians));
        double eclipticLongitudeRadians = Math.sin(correctedMeanAnomaly * 3.0f) * 5.236000106378924E-6d + trueAnomaly + 1.796593063d + 3.141592653589793d;
        double westLongitude = -longitude / 360.0d;
        // Rounds to a whole day count shifted by longitude, so the transit falls on the current
        // day's solar noon at this longitude.
        double solarTransitBase = IntentFilters.addSinTerm(correctedMeanAnomalyRadians, 0.0053d, Math.round(approxJStarSolarTransit - 0.0009f - westLongitude) + 0.0009f + westLongitude);
        double solarTransitJ2000 = Math.sin(2.0d * eclipticLongitudeRadians) * -0.0069d + solarTransitBase;
        double sunDeclinationRadians = Math.asin(Math.sin(0.4092797040939331d) * Math.sin(eclipticLongitudeRadians));
        double latitudeRadians = 0.01745329238474369d * latitude;
        // Solves the sunrise equation for the hour angle, and a value outside (-1, 1) means the
        // sun never crosses the threshold altitude that day.
        double hourAngleCos = (Math.sin(-0.10471975803375244d) - Math.sin(sunDeclinationRadians) * Math.sin(latitudeRadians)) / (Math.cos(sunDeclinationRadians) * Math.cos(latitudeRadians));
        // When the cosine is at least 1 the sun stays below the threshold all day, giving state 1
        // with both times set to -1.
        if (hourAngleCos >= 1.0d) {
            this.polarState = 1;
            this.sunset = -1;
            this.sunrise = -1;
        } else if (hourAngleCos <= -1.0d) {
            this.polarState = 0;
            this.sunset = -1;
            this.sunrise = -1;
        } else {
            // Converts the angle from radians to a fraction of a day, passing through float on the
            // way.
            double hourAngle = (float) (Math.acos(hourAngleCos) / 6.283185307179586d);
            // Example: with a transit of 100.0 days and an hour angle of 0.25, sunset is
            // 8661600000 + 946728000000 ms and sunrise uses 99.75 days, giving 8618400000 plus the
            // same offset.
            this.sunset = Math.round((solarTransitJ2000 + hourAngle) * 8.64E7d) + 946728000000L;
            this.sunrise = Math.round((solarTransitJ2000 - hourAngle) * 8.64E7d) + 946728000000L;
            // Both comparisons are strict, so a timestamp exactly at sunrise or sunset gives state
            // 1.
            if (this.sunrise < timestamp && this.sunset > timestamp) {
                this.polarState = 0;
            } else {
                this.polarState = 1;
            }
        }
    }

    @Override // androidx.media2.session.x2_2
    public void m(v3 v3Var, int i) throws RemoteException {
        // Passes sunset, sunrise and state in that order, after the int argument.
        v3Var.k(i, this.sunset, this.sunrise, this.polarState);
    }

    @Override // androidx.media2.exoplayer.external.util.EventDispatcher.Event
    public void sendTo(Object obj) {
        // Passes state, sunset and sunrise in that order, with obj cast to a bandwidth event
        // listener.
        DefaultBandwidthMeter._lambda$maybeNotifyBandwidthSample$0$DefaultBandwidthMeter(this.polarState, this.sunset, this.sunrise, (BandwidthMeter.EventListener) obj);
    }

    public SunTimes(long sunset, long sunrise, int polarState) {
        this.polarState = polarState;
        this.sunset = sunset;
        this.sunrise = sunrise;
    }

    @Override // androidx.media2.session.g5_2
    public void b(i1 i1Var) {
        int i = this.polarState;
        long j = this.sunset;
        long j2 = this.sunrise;
        // Writes all three values under i1Var.d's monitor so they change together, then notifies
        // controllers after the lock is released.
        synchronized (i1Var.d) {
            i1Var.r = j;
            i1Var.s = j2;
            i1Var.q = i;
        }
        i1Var.b.notifyAllControllerCallbacks(new n0_2(i1Var, i));
    }

    public SunTimes() {
    }
}
