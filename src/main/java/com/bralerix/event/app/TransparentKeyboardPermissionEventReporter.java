/*
 * Logs one info line under the tag TransparentKeyboard each time the permission popup is reported
 * as shown; nothing else is recorded.
 */
package com.bralerix.event.app;

import com.bralerix.utils.PermissionUtils;
import com.bralerix.utils.app.LogUtils;

/** Records that the camera permission request of the transparent keyboard was shown. */
public class TransparentKeyboardPermissionEventReporter implements PermissionUtils.PermissionPopupListener {
    @Override
    public void onPopupShown() {
        LogUtils.i("TransparentKeyboard", "camera permission request shown");
    }
}
