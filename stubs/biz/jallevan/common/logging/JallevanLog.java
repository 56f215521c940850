// Stand-in for the logger of the maker's ad SDK (biz.jallevan, not served by any registry here):
// a message goes to the Android log under the event's name.
package biz.jallevan.common.logging;

import android.util.Log;

public final class JallevanLog {
    private JallevanLog() {
    }

    public static void log(SdkLogEvent event, String message) {
        Log.d("Jallevan", event + ": " + message);
    }
}
