/*
 * Passes a dialog dismissal to one of three static handlers chosen by an int code, along with the
 * stored owner and the dismissed dialog.
 */
package app.click;

import android.content.DialogInterface;

import com.bralerix.ikeyboarduirestruct.NavigationActivityNew;
import com.bralerix.ui.PartnerWebPageActivity;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int type;
    public final Object target;

    public DismissListener(Object object, int n) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Code 0 goes to the navigation activity, 1 to the partner web page activity and any other
        // value to NativeAdPresenter; target must match, or the cast fails on dismissal.
        switch (this.type) {
            case 0: {
                NavigationActivityNew.onDialogDismiss((NavigationActivityNew)this.target, dialogInterface);
                return;
            }
            case 1: {
                PartnerWebPageActivity.onDialogDismiss((PartnerWebPageActivity)this.target, dialogInterface);
                return;
            }
            default: {
                NativeAdPresenter.b((NativeAdPresenter)this.target, dialogInterface);
                return;
            }
        }
    }
}
