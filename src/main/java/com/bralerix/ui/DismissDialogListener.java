/*
 * Platform dialog click listener that ignores which button was pressed and asks the
 * WebPageActivity reached through the given WebAppInterface to close its dialog via dismissDialog.
 */
package com.bralerix.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final WebPageActivity.WebAppInterface webAppInterface;

    public DismissDialogListener(WebPageActivity.WebAppInterface webAppInterface) {
        this.webAppInterface = webAppInterface;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        webAppInterface.activity.dismissDialog();
    }
}
