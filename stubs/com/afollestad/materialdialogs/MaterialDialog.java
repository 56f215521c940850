// Stand-in for material-dialogs 0.9.x: the served artifact needs the old support library at run
// time (android.support.*), which no registry here serves. Only the members the app calls, built
// on androidx.appcompat.app.AlertDialog: title, content, button texts and colours, custom view,
// indeterminate progress; a button press runs its callback, then the dialog dismisses itself.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    private View customView;

    protected MaterialDialog(Context context) {
        super(context);
    }

    public final Button getActionButton(@NonNull DialogAction which) {
        return getButton(which == DialogAction.POSITIVE ? BUTTON_POSITIVE
                : which == DialogAction.NEGATIVE ? BUTTON_NEGATIVE : BUTTON_NEUTRAL);
    }

    public final View getCustomView() {
        return customView;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, positiveText, negativeText;
        private Integer contentColor, positiveColor, negativeColor;
        private SingleButtonCallback onPositive, onNegative;
        private int customViewRes;
        private boolean progress, cancelable = true, canceledOnTouchOutside = true;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(int res) { title = context.getText(res); return this; }
        public Builder title(CharSequence text) { title = text; return this; }
        public Builder content(int res) { content = context.getText(res); return this; }
        public Builder content(CharSequence text) { content = text; return this; }
        public Builder contentColorRes(int res) { contentColor = ContextCompat.getColor(context, res); return this; }
        public Builder positiveText(int res) { positiveText = context.getText(res); return this; }
        public Builder positiveColor(int color) { positiveColor = color; return this; }
        public Builder positiveColorRes(int res) { return positiveColor(ContextCompat.getColor(context, res)); }
        public Builder negativeText(int res) { negativeText = context.getText(res); return this; }
        public Builder negativeColor(int color) { negativeColor = color; return this; }
        public Builder negativeColorRes(int res) { return negativeColor(ContextCompat.getColor(context, res)); }
        public Builder onPositive(@NonNull SingleButtonCallback callback) { onPositive = callback; return this; }
        public Builder onNegative(@NonNull SingleButtonCallback callback) { onNegative = callback; return this; }
        /**
         * wrapInScrollView is ignored here; the library wraps the view in a ScrollView when it is
         * true and throws if content or progress is already set, which goes unchecked here.
         */
        public Builder customView(int layoutRes, boolean wrapInScrollView) { customViewRes = layoutRes; return this; }
        /**
         * Both arguments are ignored and a default spinner is shown; the library shows a
         * horizontal bar counting to max when indeterminate is false.
         */
        public Builder progress(boolean indeterminate, int max) { progress = true; return this; }
        public Builder cancelable(boolean value) { cancelable = value; return this; }
        public Builder canceledOnTouchOutside(boolean value) { canceledOnTouchOutside = value; return this; }

        public MaterialDialog build() {
            MaterialDialog dialog = new MaterialDialog(context);
            if (title != null) dialog.setTitle(title);
            if (content != null) dialog.setMessage(content);
            if (customViewRes != 0) {
                dialog.customView = LayoutInflater.from(context).inflate(customViewRes, null);
            } else if (progress) {
                dialog.customView = new ProgressBar(context);
            }
            if (dialog.customView != null) dialog.setView(dialog.customView);
            if (positiveText != null) dialog.setButton(BUTTON_POSITIVE, positiveText, click(dialog, onPositive, DialogAction.POSITIVE));
            if (negativeText != null) dialog.setButton(BUTTON_NEGATIVE, negativeText, click(dialog, onNegative, DialogAction.NEGATIVE));
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // Creates the views now, so the buttons can be reached before show().
            dialog.create();
            if (contentColor != null) {
                TextView message = dialog.findViewById(android.R.id.message);
                if (message != null) message.setTextColor(contentColor);
            }
            if (positiveColor != null && dialog.getButton(BUTTON_POSITIVE) != null) dialog.getButton(BUTTON_POSITIVE).setTextColor(positiveColor);
            if (negativeColor != null && dialog.getButton(BUTTON_NEGATIVE) != null) dialog.getButton(BUTTON_NEGATIVE).setTextColor(negativeColor);
            return dialog;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }

        private static DialogInterface.OnClickListener click(MaterialDialog dialog, SingleButtonCallback callback, DialogAction which) {
            return (d, w) -> {
                if (callback != null) callback.onClick(dialog, which);
            };
        }
    }
}
