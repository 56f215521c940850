/*
 * Receives bitmaps loaded by Glide and delivers each one to a destination chosen by kind. Kind 0
 * fills the designer header image and its background. Kind 1 turns the bitmap into a circular
 * avatar. Any other kind hands it to PushMsgHelper.invokeNotifyForType2 together with values read
 * from the held target. The target must have the type its kind casts to.
 */
package com.bralerix.ui;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.fragment.app.r1_2;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bralerix.pushmsg.PushMsgData;
import com.bralerix.pushmsg.PushMsgHelper;

public final class BitmapTargetHandler extends SimpleTarget {
    public final int kind;
    public final Object target;

    public BitmapTargetHandler(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onResourceReady(Object object, Transition transition) {
        switch (this.kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) object;
                DesignerActivity designerActivity = (DesignerActivity) this.target;
                DesignerActivity.getHeaderImage(designerActivity).setImageBitmap(bitmap);
                // The same bitmap fills both the header image and its background view.
                DesignerActivity.getHeaderBackground(designerActivity).setImageBitmap(bitmap);
                return;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) object;
                // The bitmap is wrapped as a drawable because createCircleDrawable takes a
                // drawable and the avatar's context.
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                DesignerActivity designerActivity = (DesignerActivity) this.target;
                BitmapDrawable circleDrawable = DesignerActivity.createCircleDrawable(
                        DesignerActivity.getAvatarImage(designerActivity).getContext(), drawable);
                // A null circle drawable leaves the avatar's current image unchanged.
                if (circleDrawable != null) {
                    DesignerActivity.getAvatarImage(designerActivity).setImageDrawable(circleDrawable);
                }
                return;
            }
            default: {
                Bitmap bitmap = (Bitmap) object;
                // A null bitmap skips the notification call entirely.
                if (bitmap != null) {
                    r1_2 request = (r1_2) this.target;
                    PushMsgHelper pushMsgHelper = (PushMsgHelper) request.h;
                    Notification notification = (Notification) request.g;
                    // Values read from the held target are cast to the types invokeNotifyForType2
                    // expects and are passed along with the bitmap.
                    PushMsgHelper.invokeNotifyForType2(pushMsgHelper, (PushMsgData) request.f, request.c, notification, bitmap);
                }
                return;
            }
        }
    }
}
