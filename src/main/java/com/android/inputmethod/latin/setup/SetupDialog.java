/*
 * Builds a dialog whose content is one inflated layout, sized through its window's attributes.
 * Builder collects the layout, theme, cancel flags, size and per-id click listeners. build()
 * constructs the dialog, which applies all of these, and only then attaches the listeners, since
 * the target views exist only after inflation. Each wrapped listener dismisses the dialog before
 * running the caller's code, so handlers need not close it themselves.
 */
package com.android.inputmethod.latin.setup;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

/** A dialog over a given layout, built with its size, style, cancel rules and click handlers. */
public class SetupDialog extends Dialog {
    private final View view;

    private SetupDialog(Builder builder) {
        super(builder.context, builder.style);
        // Inflating with a null parent drops the root's own layout width and height. The window
        // params below set the size instead.
        view = LayoutInflater.from(builder.context).inflate(builder.layout, null);
        setContentView(view);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window window = getWindow();
        // getWindow may return null, in which case the size settings are skipped.
        if (window != null) {
            // setAttributes is what pushes the changed width and height to the window.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = builder.width;
            params.height = builder.height;
            window.setAttributes(params);
        }
    }

    public View getViewById(@IdRes int id) {
        return view.findViewById(id);
    }

    public static class Builder {
        private final Context context;
        /**
         * Stays 0 unless view() is called, and build() needs a real layout id to inflate.
         */
        private int layout;
        /**
         * 0 lets Dialog use the context's default dialog theme.
         */
        private int style;
        private boolean cancelTouchout;
        private boolean cancelable = true;
        /**
         * WRAP_CONTENT by default. widthpx and heightpx accept pixels or a LayoutParams constant
         * such as MATCH_PARENT.
         */
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        /**
         * Holds one listener per id, so adding the same id again replaces the earlier listener.
         */
        private final android.util.SparseArray<View.OnClickListener> clicks = new android.util.SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(@LayoutRes int layout) {
            this.layout = layout;
            return this;
        }

        public Builder style(@StyleRes int style) {
            this.style = style;
            return this;
        }

        public Builder cancelTouchout(boolean cancel) {
            this.cancelTouchout = cancel;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder widthpx(int width) {
            this.width = width;
            return this;
        }

        public Builder heightpx(int height) {
            this.height = height;
            return this;
        }

        /** The view with this id runs the listener when tapped, after the dialog closes. */
        public Builder addViewOnclick(@IdRes int id, View.OnClickListener listener) {
            clicks.put(id, listener);
            return this;
        }

        public SetupDialog build() {
            SetupDialog dialog = new SetupDialog(this);
            for (int i = 0; i < clicks.size(); i++) {
                View.OnClickListener listener = clicks.valueAt(i);
                View target = dialog.getViewById(clicks.keyAt(i));
                // Ids that are not found in the inflated layout are skipped silently.
                if (target != null) {
                    target.setOnClickListener(v -> {
                        // dismiss is called first, so the listener runs with this dialog already
                        // closing.
                        dialog.dismiss();
                        listener.onClick(v);
                    });
                }
            }
            return dialog;
        }
    }
}
