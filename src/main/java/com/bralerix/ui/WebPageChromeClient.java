/*
 * Chrome client for WebPageActivity. It logs page console messages, turns JavaScript alerts into a
 * native dialog that cannot be cancelled, and feeds load progress to the activity's progress bar.
 */
package com.bralerix.ui;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.bralerix.plugin.R;

public final class WebPageChromeClient extends WebChromeClient {

    public final WebPageActivity activity;

    public WebPageChromeClient(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // A null message returns false, leaving default handling in place without logging.
        if (consoleMessage == null) {
            return false;
        }

        String message = consoleMessage.message();
        int lineNumber = consoleMessage.lineNumber();
        String sourceID = consoleMessage.sourceId();
        Log.i(WebPageActivity.class.getSimpleName(),
                String.format("[%s] sourceID: %s, lineNumber: %d, message: %s", consoleMessage.message(), sourceID, lineNumber, message));
        // Logs first, then defers to the superclass for the return value.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // Returning true tells the WebView the app handles the alert. The JsResult goes to
        // DialogConfirmClickListener, and the only way to close the dialog is the OK button,
        // because it cannot be cancelled.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.action_ok), new DialogConfirmClickListener(this, result));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Values of 10 or below are ignored. Example: 5 leaves the bar as it was, and 11 sets it
        // to 11.
        if (WebPageActivity.getProgressBar(activity) != null && newProgress > 10) {
            WebPageActivity.getProgressBar(activity).setProgress(newProgress);
        }
    }
}
