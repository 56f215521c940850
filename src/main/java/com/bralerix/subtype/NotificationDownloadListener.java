/*
 * Extends the dictionary download listener so that each progress, success and failure callback
 * first runs the base behaviour and then posts a notification for the locale. All three post under
 * one id derived from the locale string, so each post replaces the previous one instead of
 * stacking. Progress posts carry a determinate bar; the final success or failure post carries
 * none.
 */
package com.bralerix.subtype;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.download.app.DownloadInfo;
import com.bralerix.download.app.Downloader;
import com.bralerix.model.app.DictDownloadData;
import com.bralerix.plugin.R;

/** A dictionary download the user asked for: a notification names it and shows its progress and end. */
public class NotificationDownloadListener extends DictDownloadListener {
    private static final String CHANNEL_ID = "dictionary_download";
    private final String mLocale;

    public NotificationDownloadListener(DictDownloadData dictDownloadData, String locale) {
        super(dictDownloadData);
        mLocale = locale;
    }

    private void notify(String text, int progress) {
        Context context = ApplicationHelper.getInstance().getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on. Calling createNotificationChannel again with the
        // same id on every post does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.dictionary_download_channel), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(mLocale)
                .setContentText(text);
        // A negative progress leaves out the bar, which the final posts use by passing -1. Values
        // from 0 to 100 show a determinate bar.
        if (progress >= 0) {
            builder.setProgress(100, progress, false);
        }
        // The id depends only on the locale string, so for example every "en_US" post updates a
        // single entry.
        manager.notify(mLocale.hashCode(), builder.build());
    }

    @Override
    public void processing(DownloadInfo downloadInfo) {
        super.processing(downloadInfo);
        // Progress is clamped at 0, so an unknown negative value still shows an empty bar rather
        // than removing it.
        notify(ApplicationHelper.getInstance().getContext().getString(R.string.dictionary_downloading),
                Math.max(0, downloadInfo.getProgress()));
    }

    @Override
    public void success(Downloader downloader, DownloadInfo downloadInfo) {
        super.success(downloader, downloadInfo);
        notify(ApplicationHelper.getInstance().getContext().getString(R.string.dictionary_downloaded), -1);
    }

    @Override
    public void failed(Downloader downloader, DownloadInfo downloadInfo, int errorCode) {
        super.failed(downloader, downloadInfo, errorCode);
        notify(ApplicationHelper.getInstance().getContext().getString(R.string.dictionary_download_failed), -1);
    }
}
