/*
 * Sends parsing exceptions to three outlets: a supplied ParsingErrorLogger, the Div internal log,
 * and the Div assertion mechanism. The log and assertion paths act only when their switches are
 * enabled, while the logger path always forwards.
 */
package ge;

import androidx.annotation.NonNull;

import com.yandex.div.internal.Assert;
import com.yandex.div.internal.Log;
import com.yandex.div.json.ParsingErrorLogger;

public abstract class ParsingErrorReporter
{
    public static void reportToLogger(@NonNull final ParsingErrorLogger parsingErrorLogger, @NonNull final Exception ex, @NonNull final String s) {
        parsingErrorLogger.logError(ex);
    }
    
    public static void logParsingException(@NonNull final Exception ex) {
        if (Log.isEnabled()) {
            Log.e("ParsingErrorLogger", "An error occurred during parsing process", ex);
        }
    }
    
    public static void reportAssertionFailure(@NonNull final Exception ex) {
        if (Assert.isEnabled()) {
            final String message = ex.getMessage();
            // The exception's own message is passed on, and it may be null.
            Assert.fail(message, ex);
        }
    }
}
