/*
 * Dialog cancel listener whose onCancel does nothing, so cancelling adds no action.
 */
package app.rate;

import android.content.DialogInterface;

public final class RateDialogCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
