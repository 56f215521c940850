/*
 * A Glide target that stores one finished bitmap in PushMsgHelper and posts the notification again
 * through showNotificationType1. The icon and the big picture land in separate helper slots, so
 * whichever load finishes later posts the notification with both bitmaps.
 */
package com.bralerix.pushmsg;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralerix.utils.NotificationBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.SoftReference;

/**
 * Receives one downloaded image of a notification (0: the large icon, 1: the big picture) and
 * posts the notification again with every image downloaded so far.
 */
public final class CanvasKeyboardAnimationListener extends CustomTarget<Bitmap> {
    private final PushMsgHelper helper;
    private final NotificationBuilder builder;
    private final int which;

    public CanvasKeyboardAnimationListener(PushMsgHelper helper, NotificationBuilder builder, int which) {
        this.helper = helper;
        this.builder = builder;
        this.which = which;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Any value other than 0 counts as the big picture.
        if (which == 0) {
            PushMsgHelper.setIconRes(helper, new SoftReference<>(resource));
            PushMsgHelper.setIconDone(helper);
        } else {
            PushMsgHelper.setBigPicRes(helper, new SoftReference<>(resource));
            PushMsgHelper.setBigPicDone(helper);
        }
        // The slots hold soft references, so a bitmap can be reclaimed under memory pressure; a
        // cleared or never-filled slot passes null and the notification shows without that image.
        SoftReference<Bitmap> icon = PushMsgHelper.getIconRes(helper);
        SoftReference<Bitmap> bigPic = PushMsgHelper.getBigPicRes(helper);
        PushMsgHelper.showNotificationType1(helper, builder, icon == null ? null : icon.get(),
                bigPic == null ? null : bigPic.get());
        PushMsgHelper.releaseBitmap(helper);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // A failure still marks its slot done and runs releaseBitmap as a success does, but the
        // notification is not posted again.
        if (which == 0) {
            PushMsgHelper.setIconDone(helper);
        } else {
            PushMsgHelper.setBigPicDone(helper);
        }
        PushMsgHelper.releaseBitmap(helper);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
