/*
 * Activity-result callback that casts the delivered object to ActivityResult and passes it to
 * DiyThemeSaveActivity. Code 0 goes to onRequestResult and any other code goes to
 * onSetupKeyboardResult.
 */
package com.bralerix.tortaren;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class DiyThemeSaveResultCallback implements ActivityResultCallback {
    public final int type;
    public final DiyThemeSaveActivity activity;

    public DiyThemeSaveResultCallback(DiyThemeSaveActivity diyThemeSaveActivity, int type) {
        this.type = type;
        this.activity = diyThemeSaveActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        switch (this.type) {
            case 0:
                this.activity.onRequestResult(activityResult);
                return;
            // Any code other than 0, such as 1, selects the keyboard setup handler.
            default:
                this.activity.onSetupKeyboardResult(activityResult);
                return;
        }
    }
}
