package com.bralerix.tortaren;

import android.view.View;

/**
 * Click listener whose action depends on type. type 0 is Save: an unsaved theme has its images
 * written and goes to the save screen, where it is stored only after its unlock; a saved one is
 * stored again and applied. Any other value toggles the keyboard preview.
 */
public final class TortaRenClickListener implements View.OnClickListener {
    public final int type;
    public final TortaRenActivity activity;

    public TortaRenClickListener(TortaRenActivity tortaRenActivity, int type) {
        this.type = type;
        this.activity = tortaRenActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    TortaRenActivity tortaRenActivity = this.activity;
                    if (!TortaRenActivity.getCustomTheme(tortaRenActivity).isSaved) {
                        TortaRenActivity.saveCustomThemeFiles(tortaRenActivity);
                        TortaRenActivity.openThemeSave(tortaRenActivity);
                    } else {
                        TortaRenActivity.requestSave(tortaRenActivity);
                    }
                    return;
                }
            default:
                TortaRenActivity.getPreviewHolder(this.activity).toggle();
                return;
        }
    }
}
