/*
 * Builds a message lazily from a held exception, with kind choosing the text: kind 0 returns
 * SingularReporter.failureMessage, while every other kind returns "saveWallpaper failed " followed
 * by the exception's message.
 */
package singular.callbacks;

import com.bralerix.plugin.track.singular.SingularReporter;

import kotlin.jvm.functions.Function0;

public final class ErrorReportFunction implements Function0 {
    public final Exception error;
    public final int kind;

    public ErrorReportFunction(Exception exc, int kind) {
        this.kind = kind;
        this.error = exc;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SingularReporter.failureMessage(this.error);
            case 1:
                Exception exc = this.error;
                String message = exc.getMessage();
                // With no message, the simple class name is used, so a message-less
                // IllegalStateException gives "saveWallpaper failed IllegalStateException".
                if (message == null) {
                    message = exc.getClass().getSimpleName();
                }
                return "saveWallpaper failed ".concat(message);
            // Any kind other than 0 and 1 produces the same text as kind 1.
            default:
                Exception exc2 = this.error;
                String message2 = exc2.getMessage();
                if (message2 == null) {
                    message2 = exc2.getClass().getSimpleName();
                }
                return "saveWallpaper failed ".concat(message2);
        }
    }
}
