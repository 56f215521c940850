/*
 * Routes messages on the given looper's thread to the service manager. Any what from 2000 to 2999
 * inclusive starts creation of the service described by the message's ServiceCreator. A what of
 * 3000 calls lazy() on the BaseService in obj. Every other what is ignored.
 */
package keyboard.service.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bralerix.inputmethod.keyboard.service.BaseService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;

public final class ServiceMessageHandler extends Handler {
    private static final int MESSAGE_CREATE = 2000;
    private static final int MESSAGE_CREATE_MAX = 2999;
    private static final int MESSAGE_LAZY = 3000;

    public final ServiceManager manager;

    public ServiceMessageHandler(ServiceManager serviceManager, Looper looper) {
        super(looper);
        manager = serviceManager;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        // Both bounds are inclusive, so what values of 2000 and 2999 both create a service. One
        // handler can serve up to 1000 distinct creation codes.
        if (what >= MESSAGE_CREATE && what <= MESSAGE_CREATE_MAX) {
            ServiceCreator creator = (ServiceCreator) msg.obj;
            ServiceManager.createService(manager, creator);
        } else if (what == MESSAGE_LAZY) {
            // obj must be a BaseService here, or the cast throws ClassCastException.
            BaseService service = (BaseService) msg.obj;
            service.lazy();
        }
    }
}
