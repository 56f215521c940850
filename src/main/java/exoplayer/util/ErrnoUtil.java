/*
 * Reports whether a throwable is an ErrnoException whose errno equals EACCES; any other throwable
 * yields false.
 */
package exoplayer.util;

import android.system.ErrnoException;
import android.system.OsConstants;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class ErrnoUtil {
    public static boolean isAccessDenied(Throwable th) {
        return isEaccesErrno(th);
    }

    @DoNotInline
    private static boolean isEaccesErrno(@Nullable Throwable th) {
        // instanceof is false for null, so a null throwable also returns false.
        if (th instanceof ErrnoException) {
            return ((ErrnoException) th).errno == OsConstants.EACCES;
        }
        return false;
    }
}
