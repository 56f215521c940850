/*
 * Sends Crashlytics reports through Google DataTransport and holds rate-limit state derived from
 * the on-demand upload settings. The constructor builds a one-worker executor over a bounded queue
 * sized from the per-minute rate. refillPermits raises a permit count while that queue is full and
 * lowers it otherwise. sendReport schedules each report as an urgent event and leaves completion
 * to ReportUploadCallback, which waits briefly for reports sent soon after construction.
 */
package crashlytics.transport;

import android.os.SystemClock;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.OnDemandCounter;
import com.google.firebase.crashlytics.internal.settings.Settings;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportRateLimiter {
    public final long backoffStepMillis;

    public final double backoffBase;

    public final double uploadRatePerMinute;

    public final int queueCapacity;

    public final ThreadPoolExecutor executor;

    public final Transport transport;

    public final long createdAtMillis;

    public final ArrayBlockingQueue queue;

    public final OnDemandCounter onDemandCounter;

    public int availablePermits;

    public long lastRefillMillis;

    public ReportRateLimiter(Transport transport, Settings settings, OnDemandCounter onDemandCounter) {
        double uploadRatePerMinute = settings.onDemandUploadRatePerMinute;
        double backoffBase = settings.onDemandBackoffBase;
        // The (long) cast binds to the settings value before the multiplication by 1000, so any
        // fractional seconds are dropped first.
        long backoffStepMillis = (long) settings.onDemandBackoffStepDurationSeconds * 1000;

        this.uploadRatePerMinute = uploadRatePerMinute;
        this.backoffBase = backoffBase;
        this.backoffStepMillis = backoffStepMillis;

        this.transport = transport;
        this.onDemandCounter = onDemandCounter;

        // Measured with elapsedRealtime, so the two-second early-report window in sendReport is
        // unaffected by wall-clock changes.
        this.createdAtMillis = SystemClock.elapsedRealtime();

        // The per-minute rate truncated to int; for example, 10.0 gives 10 slots, while a rate
        // below 1 gives 0, which the ArrayBlockingQueue constructor rejects with
        // IllegalArgumentException.
        this.queueCapacity = (int) uploadRatePerMinute;

        this.queue = new ArrayBlockingQueue(this.queueCapacity);
        // Core and maximum size are both 1, so a single worker takes tasks from the queue in
        // order; once it is busy and the queue is full, further execute calls go to the executor's
        // rejection handler.
        this.executor = new ThreadPoolExecutor(
                1,
                1,
                0L,
                TimeUnit.MILLISECONDS,
                this.queue);

        this.availablePermits = 0;
        this.lastRefillMillis = 0L;
    }

    public int refillPermits() {
        // Zero marks "never refilled", so the first call starts the clock and its elapsed step
        // count comes out as 0.
        if (this.lastRefillMillis == 0) {
            this.lastRefillMillis = System.currentTimeMillis();
        }

        // Counts whole backoff steps since the last change; for example, with 1000 ms steps and
        // 3500 ms elapsed this is 3.
        int elapsedPermits =
                (int) ((System.currentTimeMillis() - this.lastRefillMillis) / this.backoffStepMillis);

        // A full queue adds the steps, capped at 100, and any other size subtracts them, floored
        // at 0. For example, 5 permits and 3 steps give 8 when full and 2 otherwise.
        int availablePermits =
                queue.size() == this.queueCapacity
                        ? Math.min(100, this.availablePermits + elapsedPermits)
                        : Math.max(0, this.availablePermits - elapsedPermits);

        // The timestamp moves only when the count changes, so partial steps keep accumulating
        // across calls until a whole step has passed.
        if (this.availablePermits != availablePermits) {
            this.availablePermits = availablePermits;
            this.lastRefillMillis = System.currentTimeMillis();
        }

        return availablePermits;
    }

    public void sendReport(
            final CrashlyticsReportWithSessionId report,
            final TaskCompletionSource tcs) {
        Logger.getLogger()
                .d("Sending report through Google DataTransport: " + report.getSessionId());
        // True only for reports sent within 2000 ms of construction, which makes the callback wait
        // before completing the task.
        boolean earlyReport = SystemClock.elapsedRealtime() - this.createdAtMillis < 2000;
        final Event event =
                Event.ofUrgent(report.getReport());
        final ReportUploadCallback reportUploadCallback =
                new ReportUploadCallback(
                        this, tcs, earlyReport, report);
        transport.schedule(event, reportUploadCallback);
    }
}
