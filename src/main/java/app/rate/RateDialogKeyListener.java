/*
 * Passes a dialog's back-key release to RateHelper.onBackKeyUp, using the helper given at
 * construction. onKey returns false on every path, so the dialog's own key handling still runs
 * after the helper is called.
 */
package app.rate;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.bralerix.plugin.rate.RateHelper;

public final class RateDialogKeyListener implements DialogInterface.OnKeyListener {

    public final RateHelper rateHelper;

    public RateDialogKeyListener(RateHelper rateHelper) {
        this.rateHelper = rateHelper;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            RateHelper.onBackKeyUp(rateHelper);
            return false;
        }
        return false;
    }
}
