/*
 * A mutable builder that holds the fields of one notification; setters return this for chaining,
 * and build(context) turns the fields into a NotificationCompat notification. On API 26 and up,
 * build first makes sure the messages channel exists, creating it with high importance the first
 * time. Every notification built here goes to that channel. Icon, title, content, auto-cancel and
 * priority are always passed on; the other fields reach the platform builder only when set.
 */
package com.bralerix.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

/**
 * Collects what a notification shows and builds it on the app's message channel (created on first
 * use, API 26 and up).
 */
public class NotificationBuilder {
    /**
     * Shared by every notification built here; on API 26 and up its settings govern importance,
     * sound and vibration.
     */
    public static final String CHANNEL_ID = "messages";

    @DrawableRes
    private int icon;
    private CharSequence title;
    private CharSequence content;
    private NotificationCompat.Style style;
    private PendingIntent contentIntent;
    private boolean autoCancel;
    /**
     * PRIORITY_DEFAULT is 0; priority only takes effect below API 26, where there are no channels.
     */
    private int priority = NotificationCompat.PRIORITY_DEFAULT;
    private Uri sound;
    /**
     * 0 or less means no vibration pattern is set.
     */
    private long vibrateTime;
    private Bitmap largeIcon;

    public NotificationBuilder setIcon(@DrawableRes int icon) {
        this.icon = icon;
        return this;
    }

    public NotificationBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public CharSequence getTitle() {
        return title;
    }

    public NotificationBuilder setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public CharSequence getContent() {
        return content;
    }

    public NotificationBuilder setStyle(NotificationCompat.Style style) {
        this.style = style;
        return this;
    }

    public NotificationBuilder setContentIntent(PendingIntent intent) {
        this.contentIntent = intent;
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public NotificationBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public NotificationBuilder setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    /** Vibrates once for this many ms. */
    public NotificationBuilder setVibrateTime(long ms) {
        this.vibrateTime = ms;
        return this;
    }

    public NotificationBuilder setLargeIcon(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public Notification build(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Checked first so that an existing channel, including any changes the user made to
            // it, is left alone.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages",
                        NotificationManager.IMPORTANCE_HIGH));
            }
        }
        // The priority is clamped to PRIORITY_MIN..PRIORITY_MAX, which is -2..2: 5 becomes 2 and
        // -4 becomes -2.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(autoCancel)
                // Priorities above MAX (the O importance constants) are capped.
                .setPriority(Math.max(NotificationCompat.PRIORITY_MIN, Math.min(priority, NotificationCompat.PRIORITY_MAX)));
        if (style != null) builder.setStyle(style);
        if (contentIntent != null) builder.setContentIntent(contentIntent);
        if (sound != null) builder.setSound(sound);
        // The pattern {0, ms} means start at once and vibrate for ms, so 300 gives {0, 300}; on
        // API 26 and up the channel's vibration and sound apply instead.
        if (vibrateTime > 0) builder.setVibrate(new long[]{0, vibrateTime});
        if (largeIcon != null) builder.setLargeIcon(largeIcon);
        return builder.build();
    }

    @Override
    public String toString() {
        // Only title and content are printed.
        return "NotificationBuilder{title=" + title + ", content=" + content + "}";
    }
}
