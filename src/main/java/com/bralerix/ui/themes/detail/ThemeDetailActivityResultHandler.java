/*
 * Implements both the activity-result and fragment-result callback interfaces for
 * ThemeDetailActivity and forwards each result to the owner.
 */
package com.bralerix.ui.themes.detail;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

public final class ThemeDetailActivityResultHandler implements ActivityResultCallback, FragmentResultListener {
    public final int kind;
    public final ThemeDetailActivity owner;

    public ThemeDetailActivityResultHandler(ThemeDetailActivity themeDetailActivity, int kind) {
        this.kind = kind;
        this.owner = themeDetailActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Kind 0 sends the result to onRequestResult, and every other kind goes to
        // onSetupKeyboardResult, so a registration must pass 0 to reach the first handler.
        switch (this.kind) {
            case 0:
                this.owner.onRequestResult((ActivityResult) obj);
                return;
            default:
                this.owner.onSetupKeyboardResult((ActivityResult) obj);
                return;
        }
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        this.owner.onFragmentResult(str, bundle);
    }
}
