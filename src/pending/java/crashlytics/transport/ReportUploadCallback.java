/*
 * Completion callback for one report scheduled on DataTransport. A scheduling error fails the
 * caller's task, and success resolves it with the report. For reports flagged as early, it first
 * starts a LatchRunnable on a new thread and blocks up to two seconds on the latch before
 * resolving.
 */
package crashlytics.transport;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import tasks.LatchRunnable;

public final class ReportUploadCallback implements TransportScheduleCallback {
    /**
     * Holds the early-report flag computed by ReportRateLimiter.sendReport.
     */
    public final boolean awaitUpload;
    public final ReportRateLimiter sender;
    public final TaskCompletionSource taskSource;
    public final CrashlyticsReportWithSessionId report;

    public ReportUploadCallback(
            ReportRateLimiter sender,
            TaskCompletionSource taskSource,
            boolean awaitUpload,
            CrashlyticsReportWithSessionId report) {
        this.sender = sender;
        this.taskSource = taskSource;
        this.awaitUpload = awaitUpload;
        this.report = report;
    }

    @Override
    public void onSchedule(Exception exception) {
        ReportRateLimiter sender = this.sender;
        TaskCompletionSource tcs = this.taskSource;

        if (exception != null) {
            // The try- variants return false instead of throwing when the task is already
            // complete, so a repeated completion leaves the first outcome in place.
            tcs.trySetException(exception);
            return;
        }

        if (this.awaitUpload) {
            // Wait up to two seconds on a helper thread before completing the task.
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new LatchRunnable(sender, latch, 1)).start();
            // The result is set next whether or not the latch reached zero within the timeout,
            // since the wait's outcome is not checked.
            Utils.awaitUninterruptibly(
                    latch, 2, TimeUnit.SECONDS);
        }
        tcs.trySetResult(report);
    }
}
