/*
 * Hosts ad content in a FrameLayout with a close button inflated from a layout resource and raised
 * above each child added through addView. Taps and long presses on the button reach the private
 * handlers through listener objects that call the static dispatch methods. Each handler disables
 * the button, plays a click sound, notifies the optional close listener and posts a runnable that
 * re-enables the button after the system pressed-state duration, so repeat taps in between are
 * ignored. removeAllViews inflates the button again so it survives clearing the children.
 */
package app;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import biz.jallevan.mobileads.R;

public class CloseableLayout extends FrameLayout {
    /**
     * When true, hiding the button uses INVISIBLE instead of GONE; the constructor starts it as
     * true.
     */
    private boolean closeAlwaysInteractable;
    @Nullable
    private ButtonReenableRunnable pendingReenable;
    /**
     * Side length in pixels of the square close region, read once from a dimension resource.
     */
    private final int regionSize;
    @Nullable
    private ImageButton closeButton;
    @Nullable
    private OnCloseListener closeListener;

    public CloseableLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloseableLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Passing true attaches the inflated button to this layout, so the findViewById call below
        // can find it.
        LayoutInflater.from(context).inflate(R.layout.closeable_layout, this, true);
        closeButton = (ImageButton) findViewById(R.id.jallevan_closeable_layout_close_button);
        // Action 0 sends taps to handleCloseClick and long presses to handleCloseLongPress.
        closeButton.setOnClickListener(new ViewClickListener(this, 0));
        closeButton.setOnLongClickListener(new ViewLongClickListener(this, 0));
        this.regionSize = getResources().getDimensionPixelSize(R.dimen.closeable_layout_region_size);
        // Clears the will-not-draw flag so this view's own drawing pass runs.
        setWillNotDraw(false);
        this.closeAlwaysInteractable = true;
        setBackgroundColor(getResources().getColor(android.R.color.black));
    }

    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Static bridges that ViewClickListener and ViewLongClickListener use to reach the private
     * handlers.
     */
    public static void dispatchDismissClick(CloseableLayout layout, View view) {
        layout.handleDismissClick(view);
    }

    public static void dispatchCloseClick(CloseableLayout layout, View view) {
        layout.handleCloseClick(view);
    }

    public static boolean dispatchCloseLongPress(CloseableLayout layout, View view) {
        return layout.handleCloseLongPress(view);
    }

    /**
     * Can return null; ButtonReenableRunnable checks for that before enabling the button.
     */
    @Nullable
    public static ImageButton getCloseButton(CloseableLayout layout) {
        return layout.closeButton;
    }

    public void setCloseVisible(boolean visible) {
        if (this.closeButton == null) {
            return;
        }
        // The visibility codes are 0 for VISIBLE, 4 for INVISIBLE and 8 for GONE. For example,
        // visible false with closeAlwaysInteractable true yields 4, so the button keeps its layout
        // space; with the flag false the result stays 8.
        int i = 8;
        if (visible) {
            i = 0;
        } else if (this.closeAlwaysInteractable) {
            i = 4;
        }
        this.closeButton.setVisibility(i);
        this.closeButton.invalidate();
    }

    public void setCloseAlwaysInteractable(boolean enabled) {
        this.closeAlwaysInteractable = enabled;
    }

    public void setOnCloseListener(@Nullable OnCloseListener listener) {
        this.closeListener = listener;
    }

    private void notifyCloseListener() {
        // Sound effect 0 is the standard click; the listener is optional and is skipped when null.
        playSoundEffect(0);
        OnCloseListener onCloseListener = this.closeListener;
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        // Raises the close button after each insert so new content never covers it.
        bringChildToFront(this.closeButton);
    }

    @Override
    public void addView(View child, int width, int height) {
        super.addView(child, width, height);
        bringChildToFront(this.closeButton);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        bringChildToFront(this.closeButton);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        // Clearing the children also removed the button, so it is inflated again and the field is
        // updated. The new click listener uses action 1, which routes taps to handleDismissClick,
        // and no long-press listener is set.
        LayoutInflater.from(getContext()).inflate(R.layout.closeable_layout, this, true);
        this.closeButton = (ImageButton) findViewById(R.id.jallevan_closeable_layout_close_button);
        this.closeButton.setOnClickListener(new ViewClickListener(this, 1));
    }

    /**
     * Writes into contentRect a square of regionSize placed at the top-right of containerRect;
     * containerRect is only read.
     */
    public void layoutCloseButton(Rect containerRect, Rect contentRect) {
        applyCloseRegion(this.regionSize, containerRect, contentRect);
    }

    // Places a square region of the given size in the top-right corner (Gravity.TOP | Gravity.RIGHT).
    private void applyCloseRegion(int size, Rect containerRect, Rect contentRect) {
        Gravity.apply(53, size, size, containerRect, contentRect);
    }

    private void handleClose() {
        // Disabling the button first blocks repeat taps until the posted runnable runs.
        this.closeButton.setEnabled(false);
        notifyCloseListener();
        ButtonReenableRunnable buttonReenableRunnable = new ButtonReenableRunnable(this);
        this.pendingReenable = buttonReenableRunnable;
        postDelayed(buttonReenableRunnable, ViewConfiguration.getPressedStateDuration());
    }

    private void handleCloseClick(View view) {
        handleClose();
    }

    /**
     * Performs the same steps as handleClose: disable the button, notify the listener and schedule
     * the re-enable.
     */
    private void handleDismissClick(View view) {
        this.closeButton.setEnabled(false);
        notifyCloseListener();
        ButtonReenableRunnable buttonReenableRunnable = new ButtonReenableRunnable(this);
        this.pendingReenable = buttonReenableRunnable;
        postDelayed(buttonReenableRunnable, ViewConfiguration.getPressedStateDuration());
    }

    private boolean handleCloseLongPress(View view) {
        handleClose();
        // Returning true marks the long press as consumed, so no click follows it.
        return true;
    }

}
