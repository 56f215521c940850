/*
 * Receives push and pull messages as JSON, validates them, and then shows them as notifications at
 * once, stores them for a later trigger, or applies built-in red-dot and sticker-count updates.
 * The public entry points pass work to a background executor. There, parseOriginalMsg turns the
 * JSON into PushMsgData, and savePushMsgData runs the duplicate check, checkJsonStr validation and
 * routing. Messages reach the screen through doNotify, which posts to the main-thread Handler;
 * doNotifyInternal then rechecks permission, time window and preconditions before building the
 * notification. The singleton keeps state across calls: recent pubIds, the current notification
 * id, and the bitmaps and done flags that image callbacks update through the static accessors.
 */
package com.bralerix.pushmsg;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.inputmethod.latin.app.utils.IMEUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.R;
import com.common.util.PendingIntentExtKt;
import com.common.util.Tracker;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.manager.Sticker2Manager;
import com.bralerix.plugin.track.TrackReporter;
import com.bralerix.ui.Sticker2StoreActivity;
import com.bralerix.ui.WebPageActivity;
import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.ui.push.AppPushHandle;
import com.bralerix.utils.AsyncHelper;
import com.bralerix.utils.NotificationBuilder;
import com.bralerix.utils.app.BitmapUtils;
import com.bralerix.utils.app.CommonUtils;
import com.bralerix.utils.app.DeviceUtils;
import com.bralerix.utils.app.FileUtils2;
import com.bralerix.utils.app.LogUtils;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushMsgHelper {
    /**
     * Upper bound for mPubIds: once an eleventh id is added, the oldest entry at index 0 is
     * dropped, so at most ten ids are remembered.
     */
    private static final int PUB_ID_SAVED_COUNT = 10;
    private static final String TAG = LogUtils.tag("FCM");

    /**
     * 上次保存的十条pubId
     */
    private List<Integer> mPubIds = new ArrayList<>();

    /**
     * 在子线程处理数据
     */
    private Executor mExec;
    /**
     * Application context taken once in the constructor, so it can be held by the singleton for
     * its whole life.
     */
    private Context mContext;
    /**
     * Bound to the main looper; doNotify and downloadImgForNotification2 post through it, so
     * notification building and Glide requests start on the main thread.
     */
    private Handler mHandler;

    private static PushMsgHelper sInstance;

    /**
     * Done flags are set only through setIconDone and setBigPicDone, and are read by
     * releaseBitmapIfDone to decide when the cached bitmaps may be dropped.
     */
    private boolean mIconDone;
    private boolean mBigPicDone;
    /**
     * Set in doNotifyInternal from whether msgData.icon and msgData.img1 are non-empty; they tell
     * releaseBitmapIfDone how many image loads to wait for.
     */
    private boolean mHasIcon;
    private boolean mHasBigPic;

    /**
     * Soft references let the system reclaim the large-icon and big-picture bitmaps under memory
     * pressure while image callbacks may still read them through the static getters.
     */
    private SoftReference<Bitmap> mIconRes;
    private SoftReference<Bitmap> mBigPicRes;

    /**
     * Id passed to NotificationManager.notify; doNotifyInternal sets it to the message's pubId,
     * and notifyForType1 and notifyToSystem read it from this field rather than from a parameter.
     */
    private int mNotificationId;

    private PushMsgHelper() {
        mContext = ApplicationHelper.getInstance().getContext();
        mHandler = new Handler(Looper.getMainLooper());
        this.mExec = AsyncHelper.THREAD_POOL_EXECUTOR;
    }

    /**
     * Lazy singleton; synchronized so that concurrent first calls from the executor and the main
     * thread create only one instance.
     */
    public static synchronized PushMsgHelper getInstance() {
        if (sInstance == null) {
            sInstance = new PushMsgHelper();
        }
        return sInstance;
    }

    /**
     * Plain carrier filled by the push receiver; onReceivedMessage reads message and messageId,
     * and onTrigMessage reads trigCondition.
     */
    public static class PushMsgOrigData {
        public String message;
        public String messageId;
        public String packageName;
        public String publishId;
        public int trigCondition;
    }

    // 供图片下载回调类访问内部状态
    public static SoftReference<Bitmap> getBigPicRes(PushMsgHelper helper) {
        return helper.mBigPicRes;
    }

    /**
     * The static accessors below expose private fields and methods as static calls that take the
     * instance as their first argument.
     */
    public static Context getContext(PushMsgHelper helper) {
        return helper.mContext;
    }

    public static SoftReference<Bitmap> getIconRes(PushMsgHelper helper) {
        return helper.mIconRes;
    }

    public static void setBigPicDone(PushMsgHelper helper) {
        helper.mBigPicDone = true;
    }

    public static void setBigPicRes(PushMsgHelper helper, SoftReference<Bitmap> bigPicRes) {
        helper.mBigPicRes = bigPicRes;
    }

    public static void setIconDone(PushMsgHelper helper) {
        helper.mIconDone = true;
    }

    public static void setIconRes(PushMsgHelper helper, SoftReference<Bitmap> iconRes) {
        helper.mIconRes = iconRes;
    }

    /**
     * Forwards to the private notifyForType1, notifyForType2 and notifyForType3 so code outside
     * the class can post a notification once its images are ready.
     */
    public static void showNotificationType1(PushMsgHelper helper, NotificationBuilder builder, Bitmap icon, Bitmap bigPicture) {
        helper.notifyForType1(builder, icon, bigPicture);
    }

    public static void showNotificationType2(PushMsgHelper helper, PushMsgData msg, int pubId, Notification notification, Bitmap img) {
        helper.notifyForType2(msg, pubId, notification, img);
    }

    public static void showNotificationType3(PushMsgHelper helper, PushMsgData msg, int pubId, Notification notification, String text,
            File icon, File img1, File img2, File img3, File img4, File img5) {
        helper.notifyForType3(msg, pubId, notification, text, icon, img1, img2, img3, img4, img5);
    }

    /**
     * Lets an image callback ask for the soft references to be cleared once every expected load
     * has reported done.
     */
    public static void releaseBitmap(PushMsgHelper helper) {
        helper.releaseBitmapIfDone();
    }

    /**
     * 收到Push消息的响应
     *
     * @param origData 原始消息
     */
    public void onReceivedMessage(PushMsgOrigData origData) {
        // Null data or an empty message body is dropped before any thread hop, so no background
        // task is queued for it.
        if (origData == null) {
            return;
        }
        if (TextUtils.isEmpty(origData.message)) {
            return;
        }
        // The fields are copied into locals first, so the lambda captures plain strings and not
        // the mutable origData object.
        String messageId = origData.messageId;
        String message = origData.message;
        mExec.execute(() -> saveReceivedMessage(message, messageId));
    }

    /**
     * 收到拉取消息的响应
     *
     * @param list 原始消息列表
     */
    public void onReceivedPullMessage(List<HashMap> list) {
        // The whole list is handed to one background task, which parses each entry on its own.
        mExec.execute(() -> saveReceivedPullMessages(list));
    }

    /**
     * 触发条件响应
     *
     * @param origData 触发数据
     */
    public void onTrigMessage(PushMsgOrigData origData) {
        if (origData == null) {
            return;
        }
        // Read on the calling thread; the executor then looks up stored messages for this trigger
        // value in the database.
        int trigCondition = origData.trigCondition;
        mExec.execute(() -> checkTrigMessages(trigCondition));
    }

    /**
     * Display gate that runs on the main thread just before posting. It needs three things:
     * notifications enabled (or force == 1), the current time inside the message's window (skipped
     * for trigCondition 101), and the keyboard and network preconditions in checkPreCondition.
     */
    private boolean checkBeforeExec(PushMsgData msgData) {
        if (!SettingService.showNotification() && msgData.force != 1) {
            // 必须满足显示通知栏权限限制或者该条消息是忽略权限限制属性
            return false;
        }
        // checkStartEndTime can delete an expired row from the database as a side effect, so this
        // call is also where out-of-date stored messages get removed.
        if (msgData.trigCondition != 101
                && !checkStartEndTime(msgData, msgData.startTime, msgData.endTime)) {
            // 非实时消息才需要判断时间
            if (LogUtils.verbose(TAG)) {
                Log.d(TAG, "checkBeforeExec() time is not among [startTime, endTime].");
            }
            return false;
        }
        if (!checkPreCondition(msgData)) {
            if (LogUtils.verbose(TAG)) {
                Log.d(TAG, "checkBeforeExec() check preCondition FALSE.");
            }
            return false;
        }
        return true;
    }

    @SuppressLint("PrivateResource")
    private void doNotifyInternal(PushMsgData msgData) {
        if (msgData == null) {
            return;
        }

        if (msgData.targetType == 21
                || msgData.targetType == 23) {
            // 这两种目标类型不发送通知
            return;
        }
        // 检查通知推送的条件
        if (!checkBeforeExec(msgData)) {
            if (LogUtils.verbose(TAG)) {
                Log.d(TAG, "doNotify() check preCondition FALSE.");
            }
            return;
        }
        if (LogUtils.verbose(TAG)) {
            Log.d(TAG, "Send message to notification bar, PubId: " + msgData.pubId);
        }
        try {
            // Recorded as shown before the notification is built, so savePushMsgData will reject
            // this pubId later even if building fails below.
            PullMsgManager.getInstance().markMsgShown(ApplicationHelper.getInstance().getContext(), msgData.pubId);
            Intent intent;
            // Messages with trigCondition 101 were never stored, so their intent is built fresh.
            // Stored ones carry the URI that savePushMsgData wrote with intent.toUri(0), and this
            // branch reverses it with parseUri(uri, 0).
            if (msgData.trigCondition == 101) {
                // configure intent
                intent = buildIntent(msgData);
            } else {
                // The database row is deleted before the intent is parsed, so a stored message is
                // consumed once even if it returns early on an empty URI.
                PushMsgSQLHelper.getInstance().deleteFromDB(msgData.pubId);
                String uri = msgData.notificationIntentUri;
                if (TextUtils.isEmpty(uri)) {
                    return;
                }
                intent = Intent.parseUri(uri, 0);
            }
            // The same pubId becomes the PendingIntent request code, so two messages with
            // different pubIds keep separate pending intents, and a later message with the same
            // pubId replaces the earlier notification.
            mNotificationId = msgData.pubId;
            PendingIntent pendingIntent = PendingIntentExtKt.getPendingActivity(mContext, intent, mNotificationId);
            NotificationBuilder builder = new NotificationBuilder()
                    .setIcon(AppPushHandle.getSmallIcon())
                    .setTitle(msgData.title)
                    .setContent(msgData.subTitle)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msgData.subTitle));
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            // Before API 26 the priority comes from NotificationCompat; from Android O on,
            // IMPORTANCE_HIGH is passed instead, and NotificationBuilder decides how it is
            // applied.
            builder.setPriority(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? NotificationManager.IMPORTANCE_HIGH
                    : NotificationCompat.PRIORITY_MAX);
            if (msgData.remindRing == 1) {
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            }
            if (msgData.remindShock == 1) {
                builder.setVibrateTime(500L);
            }
            // 根据不同类型
            if (msgData.msgType == 6) {
                Notification notification = builder.build(mContext);
                // 下载大图
                downloadImgForNotification2(msgData, msgData.pubId, notification, msgData.img1);
                return;
            } else if (msgData.msgType == 7) {
                //大图下载
                mExec.execute(new CanvasAnimatorEndListener(this, msgData, builder));
                return;
            }
            // The notification large-icon dimensions are used both to scale the default bitmap and
            // as the Glide override size, so the downloaded icon matches the placeholder.
            final int largeIconWidth = mContext.getResources().getDimensionPixelSize(R.dimen.notification_large_icon_width);
            final int largeIconHeight = mContext.getResources().getDimensionPixelSize(R.dimen.notification_large_icon_height);
            String iconPath = msgData.icon;
            // 默认图标
            Bitmap bm = BitmapUtils.decodeBitmapFromResource(mContext.getResources(), com.bralerix.plugin.R.drawable.ic_icon);
            if (bm != null) {
                // Scaling is skipped if decoding returned null; notifyForType1 then leaves the
                // large icon unset.
                bm = Bitmap.createScaledBitmap(bm, largeIconWidth, largeIconHeight, false);
            }
            // 显示通知栏
            notifyForType1(builder, bm, null);
            // PV
            if (allowDataCollect(msgData.pubId)) {
                Tracker.Extra extra = Tracker.newExtra();
                extra.put("push_id", String.valueOf(msgData.pubId));
                if (!TextUtils.isEmpty(msgData.newsType)) {
                    extra.put("news_type", msgData.newsType);
                }
                extra.put("is_pull", String.valueOf(msgData.isPull));
                if (msgData.newsId != 0) {
                    extra.put("news_id", String.valueOf(msgData.newsId));
                }
                TrackReporter.firebaseEvent("push", "notify_rt", extra.bundle());
            }
            // if img download complete, then change notification
            mIconRes = new SoftReference<>(bm);
            mBigPicRes = null;
            // mHasIcon and mHasBigPic must be set before the loads start, because
            // releaseBitmapIfDone reads them to know which done flags to wait for.
            mHasIcon = !TextUtils.isEmpty(iconPath);
            if (!TextUtils.isEmpty(iconPath)) {
                if (LogUtils.verbose(TAG)) {
                    Log.d(TAG, "Use download image. imgPath: " + iconPath);
                }
                // The last constructor argument is 0 for the icon load and 1 for the big-picture
                // load below; both listeners get this helper and the shared builder.
                Glide.with(mContext).asBitmap().load(iconPath).apply(new RequestOptions().override(largeIconWidth, largeIconHeight)).into(new CanvasKeyboardAnimationListener(this, builder, 0));
            }
            String bigPicturePath = msgData.img1;
            mHasBigPic = !TextUtils.isEmpty(bigPicturePath);
            if (!TextUtils.isEmpty(bigPicturePath)) {
                if (LogUtils.verbose(TAG)) {
                    Log.d(TAG, "Use download bigPicturePath. bigPicturePath: " + bigPicturePath);
                }
                Glide.with(mContext).asBitmap().load(bigPicturePath).into(new CanvasKeyboardAnimationListener(this, builder, 1));
            }
        } catch (Exception e) {
            // Any failure, such as a malformed stored URI in parseUri, is only logged. By then the
            // message may already be marked shown and deleted from the database.
            LogUtils.error(e, false);
        }
    }

    /**
     * Applies whichever bitmaps are non-null and posts under mNotificationId. A later call with a
     * downloaded bitmap reuses the same id and so replaces the earlier notification instead of
     * adding one. A non-null big picture switches the style to BigPictureStyle, which replaces the
     * BigTextStyle set in doNotifyInternal.
     */
    private void notifyForType1(NotificationBuilder builder, Bitmap icon, Bitmap bigPicture) {
        // icon Bitmap
        if (null != icon) {
            builder.setLargeIcon(icon);
        }
        // show big picture
        if (bigPicture != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.setBigContentTitle(builder.getTitle());
            bigPictureStyle.setSummaryText(builder.getContent());
            bigPictureStyle.bigPicture(bigPicture);
            builder.setStyle(bigPictureStyle);
        }
        // 发送消息到通知栏
        NotificationManager notificationMgr =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationMgr.notify(mNotificationId, builder.build(mContext));
        // Daily shown-count bookkeeping runs on every post, so a notification updated by a later
        // image load is recorded again.
        PullMsgManager.getInstance().markShownMsgToday(mContext);
    }


    //下载图片
    private void downloadImgForNotification2(PushMsgData msg, int pubId, Notification notification, String imgUrl) {
        // The Glide request is posted to the main Handler; onResourceReady then posts the
        // notification. On a failed load nothing is posted, because only onResourceReady is
        // handled.
        mHandler.post(() -> Glide.with(mContext).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                notifyForType2(msg, pubId, notification, resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        }));
    }

    //展示大图
    private void notifyForType2(PushMsgData msg, int pubId, Notification notification, Bitmap img) {
        // Only the content view is replaced, with the single-image layout; the title and content
        // on the prebuilt Notification stay as built.
        RemoteViews contentView = new RemoteViews(mContext.getPackageName(), com.bralerix.plugin.R.layout.layout_notify_type_2);
        contentView.setImageViewBitmap(com.bralerix.plugin.R.id.notify_img, img);
        notification.contentView = contentView;
        // 发送消息到通知栏
        notifyToSystem(msg, pubId, notification);
        PullMsgManager.getInstance().markShownMsgToday(mContext);
    }

    private void notifyForType3(final PushMsgData msg, int pubId, Notification notification, String text, File icon, File img1, File img2, File img3, File img4, File img5) {
        // Fills the five-image layout. Each slot is set only when its file exists, so missing
        // files leave that ImageView as the layout defines it.
        RemoteViews contentView = new RemoteViews(mContext.getPackageName(), com.bralerix.plugin.R.layout.layout_notify_type_3);
        // 标题
        contentView.setTextViewText(com.bralerix.plugin.R.id.notify_title, text);
        if (FileUtils2.isFileExist(icon)) {
            contentView.setImageViewUri(com.bralerix.plugin.R.id.notify_icon, Uri.parse(icon.getAbsolutePath()));
        }
        if (FileUtils2.isFileExist(img1)) {
            contentView.setImageViewUri(com.bralerix.plugin.R.id.notify_img1, Uri.parse(img1.getAbsolutePath()));
        }
        if (FileUtils2.isFileExist(img2)) {
            contentView.setImageViewUri(com.bralerix.plugin.R.id.notify_img2, Uri.parse(img2.getAbsolutePath()));
        }
        if (FileUtils2.isFileExist(img3)) {
            contentView.setImageViewUri(com.bralerix.plugin.R.id.notify_img3, Uri.parse(img3.getAbsolutePath()));
        }
        if (FileUtils2.isFileExist(img4)) {
            contentView.setImageViewUri(com.bralerix.plugin.R.id.notify_img4, Uri.parse(img4.getAbsolutePath()));
        }
        if (FileUtils2.isFileExist(img5)) {
            contentView.setImageViewUri(com.bralerix.plugin.R.id.notify_img5, Uri.parse(img5.getAbsolutePath()));
        }
        notification.contentView = contentView;
        //通知栏通知
        notifyToSystem(msg, pubId, notification);
        PullMsgManager.getInstance().markShownMsgToday(mContext);
    }

    /**
     * Posts a prebuilt Notification under mNotificationId and sends notify_rt. The pubId parameter
     * is used only for the analytics check and value. Errors are logged and do not reach the
     * caller.
     */
    private void notifyToSystem(PushMsgData msg, int pubId, Notification notification) {
        try {
            //成功下载图片，进行通知栏通知
            NotificationManager notificationMgr =
                    (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationMgr.notify(mNotificationId, notification);

            if (allowDataCollect(pubId)) {
                Tracker.Extra extra = Tracker.newExtra();
                extra.put("push_id", String.valueOf(pubId));
                extra.put("is_pull", String.valueOf(msg.isPull));
                if (msg.newsId != 0) {
                    extra.put("news_id", String.valueOf(msg.newsId));
                }
                TrackReporter.firebaseEvent("push", "notify_rt", extra.bundle());
            }
        } catch (Exception e) {
            LogUtils.error(e, false);
        }
    }

    /**
     * Clears the soft references once every load that was started has finished. With both images
     * it waits for both done flags. With one image it waits only for that flag. With neither
     * nothing is cleared, so the placeholder stays in mIconRes until the next message replaces it.
     */
    private void releaseBitmapIfDone() {
        if (mHasIcon && mHasBigPic) {
            if (mIconDone && mBigPicDone) {
                if (mIconRes != null) {
                    mIconRes.clear();
                    mIconRes = null;
                }

                if (mBigPicRes != null) {
                    mBigPicRes.clear();
                    mBigPicRes = null;
                }
            }
        } else if (mHasIcon) {
            if (mIconDone && mIconRes != null) {
                mIconRes.clear();
                mIconRes = null;
            }
        } else if (mHasBigPic) {
            if (mBigPicDone && mBigPicRes != null) {
                mBigPicRes.clear();
                mBigPicRes = null;
            }
        }
    }

    /**
     * Runs on the executor for each parsed message. The order is: duplicate filter, receive_rt
     * analytics, checkJsonStr validation, then routing to built-in red-dot or sticker handling,
     * immediate display for trigCondition 101, or a database save with a prebuilt intent URI for
     * later triggers. isPull chooses the pull-history bookkeeping; messageId is used only in
     * analytics.
     */
    private void savePushMsgData(PushMsgData msgData, boolean isPull, String messageId) {
        if (msgData == null) {
            return;
        }

        // msgType 4 skips duplicate tracking, so a message of that type for an already-seen pubId
        // still reaches checkJsonStr, which deletes the stored row.
        if (msgData.msgType != 4) {
            if (!isPull) {
                // The return value is ignored here; this call is made for whatever PullMsgManager
                // does when a pubId arrives by push.
                PullMsgManager.getInstance().checkIsPullMsg(ApplicationHelper.getInstance().getContext(), msgData.pubId);
            }

            // pubId检查，检查下是否已处理过，如果处理过就不再处理
            if (mPubIds.contains(msgData.pubId)
                    || PullMsgManager.getInstance().checkMsgHasShown(ApplicationHelper.getInstance().getContext(), msgData.pubId)) {
                return;
            }

            if (isPull) {
                PullMsgManager.getInstance().savePullMsgHistory(ApplicationHelper.getInstance().getContext(), msgData.pubId);
            }

            // Example with a full list [1..10]: adding 11 gives 11 entries, so index 0 (pubId 1)
            // is removed and [2..11] remains.
            mPubIds.add(msgData.pubId);
            if (mPubIds.size() > PUB_ID_SAVED_COUNT) {
                mPubIds.remove(0);
            }
        }

        // One Extra object is reused for several events; extra.clear() before each later event
        // keeps keys from an earlier event out of it.
        Tracker.Extra extra = Tracker.newExtra();

        // 营销推送的消息数据收集
        if (allowDataCollect(msgData.pubId)) {
            extra.put("push_id", String.valueOf(msgData.pubId));
            extra.put("message_id", messageId);
            extra.put("pub_id", "" + msgData.pubId);
            if (!TextUtils.isEmpty(msgData.newsType)) {
                extra.put("news_type", msgData.newsType);
            }
            extra.put("is_pull", String.valueOf(msgData.isPull));
            if (msgData.newsId != 0) {
                extra.put("news_id", String.valueOf(msgData.newsId));
            }
            TrackReporter.firebaseEvent("push", "receive_rt", extra.bundle());
        }

        try {
            // 0 means the message is valid. 1003 is returned for msgType 4 after its row is
            // deleted, and is not reported. Other codes are sent as reg_msg_fail with
            // check_err_code.
            int result = checkJsonStr(msgData);
            if (result == 0) {
                // 处理有效消息
                if (allowDataCollect(msgData.pubId)) {
                    // 收集有效消息
                    extra.clear();
                    extra.put("push_id", String.valueOf(msgData.pubId));
                    extra.put("message_id", messageId);
                    extra.put("pub_id", "" + msgData.pubId);
                    TrackReporter.firebaseEvent("push", "receive_valid", extra.bundle());
                }
                // Built-in messages (msgType 3) with type 2 or 4 end here. checkJsonStr returns 0
                // for them before the trigger and image checks, so they never reach the
                // notification routing below.
                if (3 == msgData.msgType) {
                    if (4 == msgData.type) {
                        return;
                    }
                    if (2 == msgData.type) {
                        // 处理有效的紅點数据
                        if (msgData.redDots != null) {
                            if (LogUtils.verbose(TAG)) {
                                Log.d(TAG, "ed dot data is received!!");
                            }
                            HashMap<String, Object> data = new HashMap<>();
                            data.put("pub_id", msgData.pubId);
                            PushMsgRedDots redDot = msgData.redDots;
                            StringBuilder builder = new StringBuilder();
                            // Each of the fourteen int fields is appended in decimal with no
                            // separator, in this fixed order; for example flags
                            // 1,0,1,0,0,0,0,0,0,0,0,0,0,1 give "10100000000001". Readers of "msg"
                            // and setRedValue depend on this order.
                            builder.append(redDot.kbTheme)
                                    .append(redDot.kbEmojiFont)
                                    .append(redDot.apTheme)
                                    .append(redDot.apFont)
                                    .append(redDot.apSound)
                                    .append(redDot.apEmoji)
                                    .append(redDot.apSticker)
                                    .append(redDot.kbGif)
                                    .append(redDot.kbSticker)
                                    .append(redDot.kbEmojiArt)
                                    .append(redDot.kbEmotion)
                                    .append(redDot.menuZallerio)
                                    .append(redDot.menuStyle)
                                    .append(redDot.stickerRight);
                            data.put("msg", builder.toString());
                            // The pubId and the flag string are saved in shared preferences, then
                            // the setting service is updated, and then an "rd_action" local
                            // broadcast tells in-process listeners to re-read them.
                            SharedPreferencesUtils.setMultiKeysAndValues(data);
                            SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
                            settingService.setRedValue(builder.toString());
                            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
                            Intent rdIntent = new Intent("rd_action");
                            localBroadcastManager.sendBroadcast(rdIntent);
                        }
                        // 更新未读贴纸数
                        if (Sticker2Manager.getInstance().isSticker2RemindingEnable()) {
                            int contentCount = msgData.contentCount;
                            int pubId = msgData.pubId;
                            // Each pubId adds at most once: with contentCount 3, unread 2, last id
                            // 40 and pubId 50, unread becomes 5 and the last id 50; a repeat of
                            // pubId 50 then fails the greater-than test.
                            if (contentCount > 0 && pubId > Sticker2Manager.getInstance().getUnreadStickersyLastUpdateId()) {
                                contentCount += Sticker2Manager.getInstance().getUnreadStickersCount();
                                Sticker2Manager.getInstance().setUnreadStickersCount(contentCount);
                                Sticker2Manager.getInstance().setUnreadStickersyLastUpdateId(pubId);
                            }
                        }
                        return;
                    }
                }

                // Real-time messages are not written to the database. They are displayed through
                // doNotify with override true, which ignores trigDelay.
                if (msgData.trigCondition == 101) {
                    // 实时消息，实时展示
                    if (isNotificationMsg(msgData)) {
                        // Notification
                        if (isPull) {
                            PullMsgManager.getInstance().savePullMsgHistory(ApplicationHelper.getInstance().getContext(), msgData.pubId);
                        }
                        doNotify(msgData, true);
                    }
                } else {
                    // Deferred messages need a non-null intent to be stored. Target types that
                    // buildIntent does not map, and a type 8 whose version is not newer, give null
                    // and are dropped without a save_to_db event.
                    Intent intent = buildIntent(msgData);
                    if (intent != null) {
                        // configure intent
                        msgData.notificationIntentUri = intent.toUri(0);
                        // notify later
                        boolean ret = PushMsgSQLHelper.getInstance().saveToDB(msgData);
                        if (LogUtils.verbose(TAG)) {
                            Log.d(TAG, "PubId: " + msgData.pubId + ", save to db, result: " + ret);
                        }
                        // Pull history is recorded only when the insert succeeded, so a failed
                        // save can be received again from a later pull.
                        if (ret && isPull) {
                            PullMsgManager.getInstance().savePullMsgHistory(ApplicationHelper.getInstance().getContext(), msgData.pubId);
                        }
                        if (allowDataCollect(msgData.pubId)) {
                            extra.clear();
                            extra.put("push_id", String.valueOf(msgData.pubId));
                            extra.put("result", String.valueOf(ret ? 1 : 0));
                            TrackReporter.firebaseEvent("push", "save_to_db", extra.bundle());
                        }
                    }
                }
            } else if (result != 1003
                    && allowDataCollect(msgData.pubId)) {
                // 统计注册消息失败及对应的失败原因
                extra.clear();
                extra.put("push_id", String.valueOf(msgData.pubId));
                extra.put("check_err_code", String.valueOf(result));
                extra.put("pub_id", "" + msgData.pubId);
                TrackReporter.firebaseEvent("push", "reg_msg_fail", extra.bundle());
            }
        } catch (Exception e) {
            // The original exception is wrapped with a prefix before logging.
            Exception ex = new Exception("Register message error, ", e);
            LogUtils.error(ex);
            if (allowDataCollect(msgData.pubId)) {
                extra.clear();
            }
        }
    }

    /**
     * Maps the server JSON onto PushMsgData with opt* getters, so missing keys give 0 or an empty
     * string and never throw here. Missing nested objects leave the related fields untouched.
     * Returns null only for a null input.
     */
    public PushMsgData parseOriginalMsg(JSONObject jsonObj) throws Exception {
        if (jsonObj == null) {
            return null;
        }
        PushMsgData msgData = new PushMsgData();
        msgData.pubId = jsonObj.optInt("pubId");
        msgData.msgType = jsonObj.optInt("msgType");
        msgData.trigCondition = jsonObj.optInt("trigCondition");
        JSONObject trigConditionObj = jsonObj.optJSONObject("trigConditionExtra");
        if (trigConditionObj != null) {
            JSONArray pkgNameArray = trigConditionObj.optJSONArray("packName");
            // The package-name array is joined with commas, and the last character is cut off to
            // drop the trailing comma: ["a","b"] builds "a,b," and stores "a,b". An empty array
            // leaves trigConditionExtra untouched.
            if (pkgNameArray != null && pkgNameArray.length() > 0) {
                msgData.trigConditionExtra = "";
                int len = pkgNameArray.length();
                String splitChar = ",";
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < len; i++) {
                    sb.append(pkgNameArray.get(i)).append(splitChar);
                }
                msgData.trigConditionExtra = sb.substring(0, sb.length() - 1);
            }
        }
        JSONObject preConditionObj = jsonObj.optJSONObject("preCondition");
        if (preConditionObj != null) {
            msgData.preConditionKB = preConditionObj.optInt("kbActive");
            msgData.preConditionNetwork = preConditionObj.optInt("network");
        }
        msgData.startTime = jsonObj.optString("startTime");
        msgData.endTime = jsonObj.optString("endTime");
        msgData.trigDelay = jsonObj.optInt("trigDelay");
        msgData.isPull = jsonObj.optInt("isPull");
        JSONObject contentObj = jsonObj.optJSONObject("content");
        if (contentObj != null) {
            JSONObject notificationObj = contentObj.optJSONObject("notification");
            if (notificationObj != null) {
                msgData.title = notificationObj.optString("title");
                msgData.subTitle = notificationObj.optString("subTitle");
                msgData.icon = notificationObj.optString("icon");
                msgData.img1 = notificationObj.optString("img1");
                msgData.img2 = notificationObj.optString("img2");
                msgData.img3 = notificationObj.optString("img3");
                msgData.img4 = notificationObj.optString("img4");
                msgData.img5 = notificationObj.optString("img5");
                msgData.remindShock = notificationObj.optInt("remindShock");
                msgData.remindRing = notificationObj.optInt("remindRing");
                msgData.force = notificationObj.optInt("force");
                msgData.newsType = notificationObj.optString("newsType");
                msgData.newsId = notificationObj.optInt("newsId");
                JSONObject targetInfoObj = notificationObj.optJSONObject("targetInfo");
                if (targetInfoObj != null) {
                    msgData.targetType = targetInfoObj.optInt("targetType");
                    msgData.targetValue = targetInfoObj.optString("targetValue");
                    JSONObject targetThemeInfo = targetInfoObj.optJSONObject("targetThemeInfo");
                    if (targetThemeInfo != null) {
                        msgData.themeKey = targetThemeInfo.optString("themeKey");
                    }
                    msgData.count = targetInfoObj.optInt("count");
                    msgData.position = targetInfoObj.optString("position");
                }
            }
            // contentCount comes from content.count and drives the unread-sticker update; it is
            // different from targetInfo.count, stored as msgData.count for intents.
            msgData.contentCount = contentObj.optInt("count");
            JSONObject builtinObj = contentObj.optJSONObject("builtin");
            if (builtinObj != null) {
                msgData.type = builtinObj.optInt("type");
                JSONObject redDotObj = builtinObj.optJSONObject("redDots");
                if (redDotObj != null) {
                    msgData.redDots = new PushMsgRedDots();
                    msgData.redDots.kbTheme = redDotObj.optInt("kbTheme");
                    msgData.redDots.kbEmojiFont = redDotObj.optInt("kbEmojiFont");
                    msgData.redDots.apTheme = redDotObj.optInt("apTheme");
                    msgData.redDots.apFont = redDotObj.optInt("apFont");
                    msgData.redDots.apSound = redDotObj.optInt("apSound");
                    msgData.redDots.apEmoji = redDotObj.optInt("apEmoji");
                    msgData.redDots.apSticker = redDotObj.optInt("apSticker");
                    msgData.redDots.kbGif = redDotObj.optInt("kbGif");
                    msgData.redDots.kbSticker = redDotObj.optInt("kbSticker");
                    msgData.redDots.kbEmojiArt = redDotObj.optInt("kbEmojiArt");
                    msgData.redDots.kbEmotion = redDotObj.optInt("kbEmotion");
                    msgData.redDots.menuZallerio = redDotObj.optInt("menuZallerio");
                    msgData.redDots.menuStyle = redDotObj.optInt("menuStyle");
                    msgData.redDots.stickerRight = redDotObj.optInt("stickerRight");
                }
            }
        }
        return msgData;
    }

    /**
     * Maps targetType to a launch Intent. Most cases add extras to the EntryActivity intent made
     * with the NEW_TASK and CLEAR_TASK flags, and that intent is returned after the switch. Cases
     * 6, 24, 29, 30 and 31 return a different intent. Default, and case 8 when the server version
     * is not newer, return null, which callers treat as nothing to launch.
     */
    private Intent buildIntent(PushMsgData msg) {
        Intent normalIntent = EntryActivity.newIntent(mContext, "push_notif");
        // Extra is 2 when PullMsgManager reports the pubId as a pull message and 1 otherwise;
        // is_pull below carries the server's own isPull field.
        normalIntent.putExtra("is_pull_msg", PullMsgManager.getInstance().checkIsPullMsg(ApplicationHelper.getInstance().getContext(), msg.pubId) ? 2 : 1);//是否是拉取消息
        normalIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        normalIntent.putExtra("is_pull", msg.isPull);
        // 根据不同的目标类型
        switch (msg.targetType) {
            case 1: {
                normalIntent.setClass(mContext, EntryActivity.class);
                normalIntent.putExtra("pub_id", msg.pubId);
                normalIntent.putExtra("theme_key", msg.targetValue);
                normalIntent.putExtra("position", msg.position);
                normalIntent.putExtra("count", msg.count);
                normalIntent.putExtra("open_page", 1);
            }
            break;
            case 2: {
                normalIntent.setClass(mContext, EntryActivity.class);
                normalIntent.putExtra("currentFragment", "theme");
                normalIntent.putExtra("pub_id", msg.pubId);
                normalIntent.putExtra("theme_key", msg.targetValue);
                normalIntent.putExtra("position", msg.position);
                normalIntent.putExtra("count", msg.count);
                normalIntent.putExtra("open_page", 2);
            }
            break;
            case 5: {
                normalIntent.setClass(mContext, EntryActivity.class);
                normalIntent.putExtra("currentFragment", "theme");
                normalIntent.putExtra("pub_id", msg.pubId);
                normalIntent.putExtra("open_page", 5);
                normalIntent.putExtra("push_type", 4);
                normalIntent.putExtra("theme_key", msg.themeKey);
            }
            break;
            case 28: {
                normalIntent.setClass(mContext, EntryActivity.class);
                normalIntent.putExtra("pub_id", msg.pubId);
                normalIntent.putExtra("open_page", 28);
                normalIntent.putExtra("title", msg.targetValue);
                normalIntent.putExtra("theme_key", msg.themeKey);
            }
            break;
            case 8: {
                try {
                    String localPkgname = mContext.getPackageName();
                    // Example: targetValue "120" with installed versionCode 118 opens the Play
                    // Store details page for this package; "118" or lower returns null.
                    // checkJsonStr has already rejected a non-integer targetValue for type 8.
                    int serverCode = Integer.parseInt(msg.targetValue);
                    int localCode = mContext.getPackageManager().getPackageInfo(localPkgname, 0).versionCode;
                    if (LogUtils.verbose(TAG)) {
                        Log.d(TAG, "serverVersionCode: " + serverCode + ", localVersionCode:" + localCode);
                    }
                    if (serverCode > localCode) {
                        normalIntent.setAction(Intent.ACTION_VIEW);
                        normalIntent.setData(Uri.parse("market://details?id=" + localPkgname));
                        normalIntent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                    } else {
                        return null;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    LogUtils.error(e, false);
                }
            }
            break;
            case 7: {
                String value = msg.targetValue;
                normalIntent.setAction(Intent.ACTION_VIEW);
                normalIntent.setData(Uri.parse("market://details?id=" + value));
                normalIntent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
            }
            break;
            case 6: {
                // This returns a bare ACTION_VIEW intent built from targetValue, so it does not
                // carry the pub_id/is_pull extras or the task flags set above.
                String url = msg.targetValue;
                Intent urlIntent = new Intent();
                urlIntent.setAction(Intent.ACTION_VIEW);
                urlIntent.setData(Uri.parse(url));
                return urlIntent;
            }
            case 54: {
                normalIntent.setClass(mContext, EntryActivity.class);
                normalIntent.putExtra("pub_id", msg.pubId);
                normalIntent.putExtra("open_page", 54);
            }
            break;
            case 21:
                normalIntent.setClass(mContext, EntryActivity.class);
                normalIntent.putExtra("currentFragment", "sticker");
                normalIntent.putExtra("pub_id", msg.pubId);
                normalIntent.putExtra("open_page", 21);
                break;
            case 22:
                normalIntent.setClass(mContext, EntryActivity.class);
                normalIntent.putExtra("pub_id", msg.pubId);
                normalIntent.putExtra("open_page", 22);
                break;
            case 23:
                normalIntent.setClass(mContext, EntryActivity.class);
                normalIntent.putExtra("pub_id", msg.pubId);
                normalIntent.putExtra("open_page", 23);
                normalIntent.putExtra("key", msg.targetValue);
                break;
            case 24:
                // The page URL comes from CommonUtils.getDefaultUrl with "pack"; img2 is passed as
                // the fourth argument to WebPageActivity.newIntent.
                return WebPageActivity.newIntent(mContext, msg.pubId, CommonUtils.getDefaultUrl(msg.targetValue, "pack"), msg.img2);
            case 29:
                // Cases 29, 30 and 31 open Sticker2StoreActivity, passing the target type as the
                // page argument, with their own NEW_TASK and CLEAR_TASK flags.
                Intent stickerTabIntent = Sticker2StoreActivity.newIntent(mContext, 29);
                stickerTabIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                return stickerTabIntent;
            case 30:
                Intent cloudEmoji = Sticker2StoreActivity.newIntent(mContext, 30);
                cloudEmoji.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                return cloudEmoji;
            case 31:
                Intent cloudEmojiDiy = Sticker2StoreActivity.newIntent(mContext, 31);
                cloudEmojiDiy.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                return cloudEmojiDiy;
            default:
                return null;
        }
        return normalIntent;
    }

    /**
     * Moves display to the main thread. With override true, or a trigDelay of 0, the post is
     * immediate; otherwise trigDelay is read as seconds, so trigDelay 5 posts after 5000 ms.
     */
    private void doNotify(PushMsgData msg, boolean override) {
        if (override || msg.trigDelay == 0) {
            // 无需延迟
            mHandler.post(() -> doNotifyInternal(msg));
        } else {
            // 需要延迟，使用时长延迟
            mHandler.postDelayed(
                    () -> doNotifyInternal(msg),
                    msg.trigDelay * 1000);
        }
    }

    /**
     * Returns true only when both times parse to positive values and startTime < now < endTime. An
     * expired or reversed window also sends delete_invalid_msg and deletes the stored row. A
     * window that has not started yet, or a now exactly equal to either bound, returns false
     * without deleting.
     */
    private boolean checkStartEndTime(PushMsgData msgData, String startTime, String endTime) {
        long currTime = System.currentTimeMillis();
        // PushMsgUtil.getTime results are compared directly with System.currentTimeMillis, so they
        // are treated as epoch milliseconds; a value of 0 or less counts as unparseable and fails
        // the check.
        long stTime = PushMsgUtil.getTime(startTime);
        long edTime = PushMsgUtil.getTime(endTime);
        if (stTime <= 0 || edTime <= 0) {
            return false;
        }
        if (currTime > edTime || edTime < stTime) {
            if (LogUtils.verbose(TAG)) {
                Log.d(TAG, "checkStartEndTime() delete invalid data, endTime: " + endTime);
            }
            final boolean isPull = PullMsgManager.getInstance().checkIsPullMsg(ApplicationHelper.getInstance().getContext(), msgData.pubId);
            final Tracker.Extra extra = Tracker.newExtra();
            extra.put("push_id", String.valueOf(msgData.pubId));
            extra.put("push_type", isPull ? "pull" : "push");
            TrackReporter.firebaseEvent("push", "delete_invalid_msg", extra.bundle());
            PushMsgSQLHelper.getInstance().deleteFromDB(msgData.pubId);
            return false;
        }
        if (stTime > currTime) {
            return false;
        }
        return currTime > stTime && currTime < edTime;
    }

    /**
     * Validation run before routing. It returns 0 for a usable message, or a code naming the first
     * failed rule, in this order: 1003 msgType 4 (row deleted), 1006 already stored, 1007
     * trigCondition 0, 1014 not msgType 1/6/7, 1010 empty targetValue for type 6/7, 1011
     * non-integer for type 8, 1015 no image, 1016 bad image URL, 1017 expired or reversed time
     * window.
     */
    private int checkJsonStr(PushMsgData msgData) {
        int pubId = msgData.pubId;
        if (msgData.msgType == 4) {
            // 撤回
            PushMsgSQLHelper.getInstance().deleteFromDB(pubId);
            return 1003;
        } else if (3 == msgData.msgType) {
            // 处理类型: 紅點数据
            if (2 == msgData.type) {
                return 0;
            }
            if (4 == msgData.type) {
                return 0;
            }
        }
        // 非实时消息才需要检查消息是否重复
        if (msgData.trigCondition != 101
                && PushMsgSQLHelper.getInstance().getDataByPubId(pubId) != null) {
            if (LogUtils.verbose(TAG)) {
                Log.e(TAG, "Message is exist, and pubId: " + pubId);
            }
            return 1006;
        }
        if (msgData.trigCondition == 0) {
            if (LogUtils.verbose(TAG)) {
                Log.e(TAG, "Trigger condition is invalid!!");
            }
            return 1007;
        }
        // 只接受通知类消息
        int msgType = msgData.msgType;
        if (msgType != 1
                && msgType != 6
                && msgType != 7) {
            return 1014;
        }
        int targetType = msgData.targetType;
        if (targetType == 7
                || targetType == 6) {
            // 非法数据检查
            if (TextUtils.isEmpty(msgData.targetValue)) {
                if (LogUtils.verbose(TAG)) {
                    Log.e(TAG, "TargetValue is empty for notification msg!!");
                }
                return 1010;
            }
        } else if (targetType == 8) {
            try {
                Integer.parseInt(msgData.targetValue);
            } catch (Exception e) {
                // 非法数据检查
                if (LogUtils.verbose(TAG)) {
                    Log.e(TAG, "TargetValue is not int for notification msg!!");
                }
                return 1011;
            }
        }
        // Image-based types 6 and 7 need at least one image field, and every non-empty one must
        // pass isNetworkUrl; empty fields are allowed next to valid ones.
        if (msgType == 6
                || msgType == 7) {
            String icon = msgData.icon;
            String img1 = msgData.img1;
            String img2 = msgData.img2;
            String img3 = msgData.img3;
            String img4 = msgData.img4;
            String img5 = msgData.img5;
            if (TextUtils.isEmpty(icon)
                    && TextUtils.isEmpty(img1)
                    && TextUtils.isEmpty(img2)
                    && TextUtils.isEmpty(img3)
                    && TextUtils.isEmpty(img4)
                    && TextUtils.isEmpty(img5)) {
                if (LogUtils.verbose(TAG)) {
                    Log.e(TAG, "There is no image!!");
                }
                return 1015;
            } else if ((!TextUtils.isEmpty(icon) && !isNetworkUrl(icon))
                    || (!TextUtils.isEmpty(img1) && !isNetworkUrl(img1))
                    || (!TextUtils.isEmpty(img2) && !isNetworkUrl(img2))
                    || (!TextUtils.isEmpty(img3) && !isNetworkUrl(img3))
                    || (!TextUtils.isEmpty(img4) && !isNetworkUrl(img4))
                    || (!TextUtils.isEmpty(img5) && !isNetworkUrl(img5))) {
                if (LogUtils.verbose(TAG)) {
                    Log.e(TAG, "Some url is invalid!!");
                }
                return 1016;
            }
        }
        // Unlike checkStartEndTime, a window that has not started yet passes here, so future
        // messages can be stored and checked again when triggered. The window is checked only when
        // both strings are non-empty.
        if (!TextUtils.isEmpty(msgData.startTime)
                && !TextUtils.isEmpty(msgData.endTime)) {
            long currTime = System.currentTimeMillis();
            long stTime = PushMsgUtil.getTime(msgData.startTime);
            long edTime = PushMsgUtil.getTime(msgData.endTime);
            if (currTime > edTime || edTime < stTime) {
                if (LogUtils.verbose(TAG)) {
                    Log.e(TAG, "startTime, endTime is invalid!!");
                }
                return 1017;
            }
        }
        return 0;
    }

    /**
     * Two checks must both pass: URLUtil's http/https test, and a non-null OkHttp HttpUrl.parse.
     * Any exception from parsing is logged and treated as invalid.
     */
    private boolean isNetworkUrl(String url) {
        if (!URLUtil.isNetworkUrl(url)) {
            return false;
        }
        try {
            HttpUrl hu = HttpUrl.parse(url);
            if (hu != null) {
                return true;
            }
        } catch (Exception e) {
            LogUtils.error(e, false);
        }
        return false;
    }

    /**
     * A precondition value of 0 means no check. For the keyboard, 1 needs this IME to be current,
     * 2 needs it not current, 3 always passes, and any other value fails. For the network, 1 needs
     * Wi-Fi, 2 needs mobile data, 3 needs any connection, and any other value passes because there
     * is no default branch.
     */
    private boolean checkPreCondition(PushMsgData msgData) {
        boolean kbConditionOK = true;
        boolean networkConditionOK = true;
        if (msgData.preConditionKB != 0) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            boolean isKBCurrent = IMEUtils.isThisImeCurrent(mContext, imm);
            if (LogUtils.verbose(TAG)) {
                Log.d(TAG, "checkPreCondition() isKBCurrent:" + isKBCurrent
                        + ", KbActive(DB):" + msgData.preConditionKB);
            }
            if (msgData.preConditionKB != 3
                    && !(msgData.preConditionKB == 1 && isKBCurrent)
                    && !(msgData.preConditionKB == 2 && !isKBCurrent)) {
                kbConditionOK = false;
                if (LogUtils.verbose(TAG)) {
                    Log.e(TAG, "Keyboard status don't meet condition.");
                }
            }
        }

        if (msgData.preConditionNetwork != 0) {
            boolean isNetworkConn = DeviceUtils.isNetworkConnected(mContext);
            int networkType = DeviceUtils.getNetworkConnectedType(mContext);
            if (LogUtils.verbose(TAG)) {
                Log.d(TAG, "checkPreCondition() isNetworkConn: " + isNetworkConn
                        + ", network type: " + networkType
                        + ", condition(DB)" + msgData.preConditionNetwork);
            }
            switch (msgData.preConditionNetwork) {
                case 1:
                    if (networkType != ConnectivityManager.TYPE_WIFI) {
                        networkConditionOK = false;
                        if (LogUtils.verbose(TAG)) {
                            Log.e(TAG, "Network is not wifi.");
                        }
                    }
                    break;
                case 2:
                    if (networkType != ConnectivityManager.TYPE_MOBILE) {
                        networkConditionOK = false;
                        if (LogUtils.verbose(TAG)) {
                            Log.e(TAG, "Network is not mobile.");
                        }
                    }
                    break;
                case 3:
                    if (!isNetworkConn) {
                        networkConditionOK = false;
                        if (LogUtils.verbose(TAG)) {
                            Log.e(TAG, "Network is not connected.");
                        }
                    }
                    break;
            }
        }
        return kbConditionOK && networkConditionOK;
    }

    /**
     * Push payloads carry the message under a top-level "data" object. If it is missing,
     * parseOriginalMsg returns null and savePushMsgData returns at once. A JSON syntax error is
     * printed and the message is dropped.
     */
    private void saveReceivedMessage(String message, String messageId) {
        try {
            JSONObject jsonObj = new JSONObject(message);
            JSONObject jsonObject = jsonObj.optJSONObject("data");
            PushMsgData msgData = parseOriginalMsg(jsonObject);
            // save message
            savePushMsgData(msgData, false, messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveReceivedPullMessages(List<HashMap> list) {
        // Each map is parsed and saved inside its own try, so one malformed entry does not stop
        // the rest; pull messages are saved with an empty messageId.
        for (HashMap map : list) {
            try {
                PushMsgData msgData = parseOriginalMsg(new JSONObject(map));
                // save message
                savePushMsgData(msgData, true, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void checkTrigMessages(int trigCondition) {
        try {
            doCheckByTrigCondition(trigCondition);
        } catch (Exception e) {
            LogUtils.error(new Exception(e.getMessage() + ", check saved msg error.", e));
        }
    }

    /**
     * Only the first notification-type message returned for this trigger is scheduled, honouring
     * its trigDelay. The rest stay in the database. The scheduled one is deleted from the database
     * in doNotifyInternal when shown, so a later trigger can reach the next one.
     */
    private void doCheckByTrigCondition(int trigCondition) {
        PushMsgSQLHelper helper = PushMsgSQLHelper.getInstance();
        List<PushMsgData> pushMsgList = helper.getDataByTrigCondition(trigCondition);
        if (pushMsgList == null) {
            return;
        }
        if (LogUtils.verbose(TAG)) {
            Log.d(TAG, "doCheckByTrigCondition() msg list size: " + pushMsgList.size());
        }
        for (PushMsgData msg : pushMsgList) {
            // 只推送第一条通知类消息
            if (isNotificationMsg(msg)) {
                doNotify(msg, false);
                return;
            }
        }
    }

    /**
     * Types 1, 6 and 7 are the same set that checkJsonStr accepts as notification messages.
     */
    public boolean isNotificationMsg(PushMsgData msg) {
        return msg.msgType == 1
                || msg.msgType == 6
                || msg.msgType == 7;
    }

    /**
     * Every analytics event in this class passes through this check, so a pubId of 99999999
     * produces no tracking events at all.
     */
    private boolean allowDataCollect(int pubId) {
        return pubId != 99999999;
    }
}
