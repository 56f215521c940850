/*
 * Static helpers with no state: pixel conversion from the system display's density, a two-entry
 * Bundle, RelativeLayout params carrying one rule, and posting an EventMsg of a code on a given
 * EventBus.
 */
package androidx.room.util;

import android.content.res.Resources;
import android.widget.RelativeLayout;

import com.bralerix.inputmethod.keyboard.ui.util.app.EventMsg;

import org.greenrobot.eventbus.EventBus;

/** Small shared helpers: dp to px, relative layout params with one rule, posting a coded event. */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    /** dp to pixels of the device's display. */
    public static int dpToPx(float dp) {
        // With density 2.75, 10dp gives 27.5, which rounds to 28 pixels.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A bundle of two string entries. */
    public static android.os.Bundle bundleOf(String key1, String value1, String key2, String value2) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static RelativeLayout.LayoutParams relativeLayoutParams(int width, int height, int rule) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        // addRule(int) adds a rule without an anchor view, such as centering in the parent.
        lp.addRule(rule);
        return lp;
    }

    /** Posts the event with this code. */
    public static void postEvent(int code, EventBus bus) {
        bus.post(new EventMsg(code));
    }
}
