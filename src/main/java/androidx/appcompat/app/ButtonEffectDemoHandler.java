/*
 * Handler whose messages act only when type is 11: each one plays the holder's button effect on
 * one preview key, counts it, and reposts itself after STEP_DELAY ms until DEMO_KEYS keys have
 * played. A missing effect item, no keys, or a reached count ends the chain.
 */
package androidx.appcompat.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bralerix.inputmethod.keyboard.ui.helper.ButtonEffectHelper;
import com.bralerix.tortaren.adapter.holder.PreviewViewHolder;
import com.quaberia.diy.theme.res.effect.ButtonEffectItem;

/**
 * Main-thread handler of the app's screens. Type 11 drives the button effect demo of the old theme
 * creator's keyboard preview: each message plays the effect on the next key, a few keys in a row.
 */
public final class ButtonEffectDemoHandler extends Handler {
    private static final int DEMO_KEYS = 3;
    private static final int STEP_DELAY = 300;

    private final Object owner;
    private final int type;

    public ButtonEffectDemoHandler(Object owner, Looper looper, int type) {
        super(looper);
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void handleMessage(Message msg) {
        if (type != 11) {
            return;
        }
        PreviewViewHolder holder = (PreviewViewHolder) owner;
        ButtonEffectItem item = PreviewViewHolder.getButtonEffectItem(holder);
        int counter = PreviewViewHolder.getAnimatorCounter(holder);
        if (item == null || holder.keys == null || holder.keys.length == 0 || counter >= DEMO_KEYS) {
            return;
        }
        String path = item.getCurrentImagePath();
        // An empty path or a file that does not decode skips the animation, but the counter still
        // advances below.
        Bitmap bitmap = TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            // keys spread over the keyboard: the first, the middle and the last of the demo
            int index = (holder.keys.length - 1) * counter / Math.max(1, DEMO_KEYS - 1);
            ButtonEffectHelper.handleKeyButtonAnim(holder.buttonAnimatorLayout, item.getType(), bitmap,
                    holder.keys[index]);
        }
        PreviewViewHolder.setAnimatorCounter(holder, counter + 1);
        sendEmptyMessageDelayed(0, STEP_DELAY);
    }
}
