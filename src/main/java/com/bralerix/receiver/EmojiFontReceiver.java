/*
 * Handles the emoji-font setting broadcast. It stores the application context in
 * ApplicationHelper, sets the emoji key style to System through the setting service and then
 * reloads emoji through the emoji service. Other actions are ignored.
 */
package com.bralerix.receiver;

import android.content.Context;
import android.content.Intent;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.service.EmojiService;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;

public class EmojiFontReceiver extends android.content.BroadcastReceiver {

    private static final String EMOJI_FONT_SETTINGS_ACTION = "android.intent.qisi.action.EMOJI_FONT_SETTING";

    public void onReceive(Context context, Intent intent) {
        // Without a context and its resources, nothing else can run.
        if (null == context || null == context.getResources()) {
            return;
        }
        final Context _context = context.getApplicationContext();
        // The context is stored first so that the services fetched below can use it.
        ApplicationHelper.getInstance().setContext(_context);
        // Calling equals on the constant keeps a null action from throwing.
        if (EMOJI_FONT_SETTINGS_ACTION.equals(intent.getAction())) {
            // change emoji font style
            SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
            // 默认使用系统的字体
            settingService.setEmojiKeyStyle("System");

            // 重新加载 emoji
            EmojiService emojiService = (EmojiService) ServiceManager.getService(ServiceCreator.SERVICE_EMOJI);
            // The reload runs after the style has been stored.
            emojiService.load(true);
        }
    }
}
