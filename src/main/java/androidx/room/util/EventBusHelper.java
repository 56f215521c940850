/*
 * One static method posts a fresh EventMsg of the given type to the given bus; the type is passed
 * through unchecked.
 */
package androidx.room.util;

import com.bralerix.inputmethod.keyboard.ui.util.app.EventMsg;

import org.greenrobot.eventbus.EventBus;

/** The app's own EventBus helper under a library package name: posts an {@link EventMsg} of a type. */
public final class EventBusHelper {
    private EventBusHelper() {
    }

    /** Posts {@code new EventMsg(type)} on {@code bus} (46: a theme was downloaded). */
    public static void post(int type, EventBus bus) {
        bus.post(new EventMsg(type));
    }
}
