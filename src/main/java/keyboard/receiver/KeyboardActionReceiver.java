/*
 * Handles two app-defined broadcast actions, one hiding the soft input and one forcing a keyboard
 * refresh. A refresh first resets the remembered display orientation. Depending on the platform
 * version, it then either only flags the input method for restart through the setting service, or
 * reapplies the current configuration at once and clears that flag.
 */
package keyboard.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.ime.ContextManager;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;

public class KeyboardActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents with no action are dropped before any string comparison.
        if (action == null) {
            return;
        }
        if ("action_hide_keybaord".equals(action)) {
            LatinIME.getInstance().getInputMethod().hideSoftInput(0, null);
        } else if ("action_refresh_keyboard".equals(action)) {
            // The refresh is abandoned when the service has no resources, because the
            // older-platform branch reads the configuration from them.
            if (LatinIME.getInstance().getResources() == null) {
                return;
            }
            // Runs before either version branch, so both the deferred restart and the immediate
            // reapply start from an undefined orientation.
            ContextManager.getInstance().setDisplayOrientation(Configuration.ORIENTATION_UNDEFINED);
            SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
            // Android 12 及以上只设置重启标记，不立即刷新配置
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                settingService.setRestartIME(true);
            } else {
                LatinIME.getInstance().onConfigurationChanged(LatinIME.getInstance().getResources().getConfiguration());
                // The configuration has just been reapplied, so no restart is left pending and the
                // flag is cleared.
                settingService.setRestartIME(false);
            }
        }
    }
}
