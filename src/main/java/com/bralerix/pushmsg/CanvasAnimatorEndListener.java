/*
 * Downloads a message's icon and five images one after another on the calling thread, then passes
 * the built notification and the files to PushMsgHelper.showNotificationType3. Each download
 * blocks until Glide finishes, so the whole run has to happen off the main thread.
 */
package com.bralerix.pushmsg;

import android.text.TextUtils;

import com.bralerix.utils.NotificationBuilder;
import com.bralerix.utils.app.LogUtils;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Runs on the push executor for a message with an image row (msgType 7): downloads the icon and
 * the five images, then shows the notification with them; an image that fails stays empty.
 */
public final class CanvasAnimatorEndListener implements Runnable {
    private final PushMsgHelper helper;
    private final PushMsgData msg;
    private final NotificationBuilder builder;

    public CanvasAnimatorEndListener(PushMsgHelper helper, PushMsgData msg, NotificationBuilder builder) {
        this.helper = helper;
        this.msg = msg;
        this.builder = builder;
    }

    @Override
    public void run() {
        // Java evaluates arguments left to right, so the notification is built first and the files
        // arrive in the order icon, img1 to img5; a null file stands for an empty URL or a failed
        // download.
        PushMsgHelper.showNotificationType3(helper, msg, msg.pubId,
                builder.build(PushMsgHelper.getContext(helper)), msg.title,
                download(msg.icon), download(msg.img1), download(msg.img2), download(msg.img3),
                download(msg.img4), download(msg.img5));
    }

    private File download(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return Glide.with(PushMsgHelper.getContext(helper)).downloadOnly().load(url).submit().get();
        } catch (Exception e) {
            LogUtils.error(e, false);
            return null;
        }
    }
}
