/*
 * Sends a tapped sticker. onClick picks the sticker's image, names its share file, and starts one
 * of two loading tasks with a Send callback. It then moves the sticker to the front of the recent
 * list at once. Send shares the file to the target package only when loading finishes; a failed
 * load sends nothing.
 */
package com.bralerix.inputmethod.keyboard;

import android.content.Context;
import android.text.TextUtils;

import com.bralerix.inputmethod.keyboard.gif.GifUtils;
import com.bralerix.inputmethod.keyboard.gif.ShareResourceAsyncTask;
import com.bralerix.inputmethod.keyboard.gif.ShareStickerApkTask;
import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.utils.app.CommonUtils;
import com.bralerix.utils.app.FileUtils2;
import com.bralerix.utils.app.MD5;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A tap on a sticker of the keyboard's panel sends it to the app being typed into: its image is
 * put in the share folder (from the pack's app, the sticker cache or the network) and handed to
 * the editor, or shared to the app. The sticker goes first in the recent stickers.
 */
public class StickerItemClickListener implements Sticker2Adapter.OnItemClickListener {
    private static final int MAX_RECENT = 32;
    private final Context mContext;
    private final String mPackageName;

    public StickerItemClickListener(Context context, String packageName) {
        mContext = context;
        mPackageName = packageName;
    }

    @Override
    public void onClick(Sticker2.StickerGroup group, Sticker2 item, int position) {
        Sticker2.Image image = Sticker2Manager.getInstance().obtainStickerImage(item);
        // With no image, nothing is sent and the recent list is left as it is.
        if (image == null) {
            return;
        }
        // The file is named by the MD5 of the image URL, so the same image always maps to the same
        // file in the share folder.
        String shareName = new File(FileUtils2.getShareFileDir(mContext), MD5.getMD5(image.url)).getAbsolutePath();
        Send send = new Send(shareName);
        // A pack with no sticker package loads from the image URL; otherwise the pack's task is
        // used, given the position and the group.
        if (TextUtils.isEmpty(CommonUtils.obtainStickerPackage(group))) {
            ShareResourceAsyncTask.runTaskIfNecessary(mContext, image.url, shareName, send);
        } else {
            ShareStickerApkTask.runTaskIfNecessary(mContext, image.url, position, shareName, group, item, send);
        }
        // Added to recent as soon as loading starts, before it is known whether the load succeeds.
        addRecent(item);
    }

    private static void addRecent(Sticker2 item) {
        List<Sticker2> recent = new ArrayList<>();
        recent.add(item);
        for (Sticker2 sticker : Sticker2Manager.getInstance().getRecentSticker()) {
            // Keeps at most 32 entries and drops the older copy of this sticker by key: with
            // recent A, B, C, a tap on B gives B, A, C.
            if (recent.size() < MAX_RECENT && !TextUtils.equals(sticker.key, item.key)) {
                recent.add(sticker);
            }
        }
        Sticker2Manager.getInstance().saveRecentSticker(recent);
    }

    private class Send implements ShareResourceAsyncTask.LoadFileCallback, ShareStickerApkTask.LoadFileCallback {
        private final String mShareName;

        Send(String shareName) {
            mShareName = shareName;
        }

        @Override
        public void onPreDownload() {
        }

        @Override
        public void fileDownloadFail() {
        }

        @Override
        public void fileDownloadFinish() {
            // Only a finished load shares the file and records the board's last send time.
            GifUtils.shareSticker(mContext, mShareName, mPackageName, null, null);
            Sticker2Manager.getInstance().updateBoardStickerLastSendTime();
        }
    }
}
