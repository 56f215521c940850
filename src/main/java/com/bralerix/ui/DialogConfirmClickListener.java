/*
 * When clicked, dismisses the activity's dialog through the chrome client and confirms the pending
 * JsResult, so the page's blocked JavaScript dialog call returns with a positive answer.
 */
package com.bralerix.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    public final WebPageChromeClient webViewDialog;
    public final JsResult result;

    public DialogConfirmClickListener(WebPageChromeClient webViewDialog, JsResult result) {
        this.webViewDialog = webViewDialog;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        webViewDialog.activity.dismissDialog();
        result.confirm();
    }
}
