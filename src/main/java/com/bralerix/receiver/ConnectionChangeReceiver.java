/*
 * Reacts to connectivity broadcasts. Each broadcast first cancels any pending silent-push
 * notification. If every condition in checkCondition holds and at least 5 days have passed since
 * the last push, it schedules a NotificationRunnable 30 seconds later with the title, content and
 * icon from SilentPushUtils. The runnable checks the conditions again and then calls
 * showNotification, which updates SilentPushUtils counters. The receiver also posts event 45 on
 * EventBus whenever the connected state differs from the last one it saw.
 */
package com.bralerix.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.common.util.PendingIntentExtKt;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.manager.SetupManager;
import com.bralerix.plugin.R;
import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.utils.SilentPushUtils;
import com.bralerix.utils.app.DeviceUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class ConnectionChangeReceiver extends android.content.BroadcastReceiver {

    /**
     * A Handler with no Looper argument is bound to the looper of the thread that creates the
     * receiver.
     */
    private Handler mHandler = new Handler();
    /**
     * Kept so that the next broadcast can cancel a notification that is still waiting.
     */
    private NotificationRunnable mRunnable;

    /**
     * Starts false, so a first broadcast that finds a connection posts the refresh event.
     */
    private boolean oldNetworkConnected;

    public static boolean canShowNotification(Context context) {
        return checkCondition(context);
    }

    public static void notifyPush(Context context, int iconRes, String title, String content) {
        showNotification(context, iconRes, title, content);
    }

    /**
     * Every check must pass. The last one stops pushes once two shown notifications are counted as
     * unclicked.
     */
    private static boolean checkCondition(@NonNull Context context) {
        // 总开关是否打开
        return SettingService.showNotification()
                // 是否适合通知时间
                && checkTime()
                // 是否有网络
                && DeviceUtils.isNetworkConnected(context)
                // 已经设置好输入法
                && SetupManager.checkInputMethod(context)
                // 无点击的个数
                && SilentPushUtils.getCountOfPushNoClick(context) < 2;
    }

    /**
     * 检查是否适合通知时间
     */
    private static boolean checkTime() {
        final Calendar calendar = Calendar.getInstance();
        int currentTimeHour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 9 through 21 pass: 21:59 is allowed, 22:00 is not.
        return (currentTimeHour >= 9 && currentTimeHour < 22);
    }

    /**
     * 上次更新时间判断
     */
    private long getDaysDiff(@NonNull Context context) {
        // 获取上次更新时间
        final long lastTime = SilentPushUtils.getLastUsedTime(context);
        // With no saved time the result is 0, which is below the 5-day threshold in onReceive.
        if (lastTime == 0) {
            return 0;
        }
        // 比较更新时间
        final long now = System.currentTimeMillis();
        // Integer division truncates, so 4 days and 23 hours gives 4 and no push is scheduled.
        return (now - lastTime) / (1000 * 60 * 60 * 24);
    }

    private static void showNotification(@NonNull Context context, @DrawableRes int iconRes, @NonNull String title, @NonNull String content) {
        // The push count is raised and saved before sending, and it goes into the intent extras as
        // a string.
        int count = SilentPushUtils.getCountOfPush(context) + 1;
        SilentPushUtils.setCountOfPush(context, count);
        String countStr = String.valueOf(count);
        String resIndexStr = String.valueOf(SilentPushUtils.getLastResIndex(context));
        Intent notificationIntent = new Intent(context, EntryActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationIntent.putExtra("from_silent_push", true);
        notificationIntent.putExtra("from_silent_push_count", countStr);
        notificationIntent.putExtra("from_silent_push_text", resIndexStr);
        PendingIntent contentItent = PendingIntentExtKt.getPendingActivity(context, notificationIntent);

        NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context);
        notification.setSmallIcon(R.drawable.ic_notif)
                .setAutoCancel(true)
                .setContentIntent(contentItent)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setContentText(content)
                .setContentTitle(title)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconRes));

        // A fixed id of 0 replaces any earlier notification from here instead of stacking a new
        // one.
        notificationMgr.notify(0, notification.build());

        SilentPushUtils.updateLastResIndex(context);
        SilentPushUtils.updateLastUsedTime(context);
        // Each shown push raises the unclicked count that checkCondition limits to fewer than 2.
        SilentPushUtils.setCountOfPushNoClick(context, SilentPushUtils.getCountOfPushNoClick(context) + 1);
    }

    public void onReceive(Context context, Intent intent) {
        if (null == context || null == context.getResources()) {
            return;
        }
        // The application context is what the delayed runnable holds, instead of the broadcast's
        // context.
        final Context _context = context.getApplicationContext();
        ApplicationHelper.getInstance().setContext(_context);
        // Notification need to be re-created whenever the network status is changed
        // 清掉通知，注意不能延时，否则会把新设置的 runnable 删掉了
        if (null != mRunnable) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
        // If the conditions or the 5-day gap fail, mRunnable stays null from the step above and
        // nothing is posted.
        if (checkCondition(context)) {
            final int daysDiff = (int) getDaysDiff(context);
            // 距上次通知至少间隔 5 天才检测 push 消息
            if (daysDiff >= 5) {
                // 更新通知内容
                NotificationRunnable runnable = new NotificationRunnable();
                runnable.iconRes = SilentPushUtils.getIconRes(context, R.drawable.ic_icon);
                runnable.title = SilentPushUtils.getTitle(context);
                runnable.content = SilentPushUtils.getContent(context);
                runnable.context = _context;
                mRunnable = runnable;
            }
        }
        if (null != mRunnable) {
            // The delay is 30000 ms, or 30 s. The runnable checks canShowNotification again when
            // it runs, since the network or the hour may have changed by then.
            mHandler.postDelayed(mRunnable, 30000L);
        }
        // 通知前端刷新
        boolean networkConnected = DeviceUtils.isNetworkConnected(_context);
        // The event is posted only on a change, not on every broadcast.
        if (networkConnected != oldNetworkConnected) {
            androidx.room.util.CommonHelpers.postEvent(45, EventBus.getDefault());
            oldNetworkConnected = networkConnected;
        }
    }
}
