/*
 * Forwards the FormError reported when the consent form is dismissed to a static handler on
 * AppSettingsActivity, and keeps no state of its own.
 */
package com.bralerix.ui.settings;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        AppSettingsActivity.lambda$creatConsentFormDismissListener$4(formError);
    }
}
