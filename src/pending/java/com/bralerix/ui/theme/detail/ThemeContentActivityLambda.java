package com.bralerix.ui.theme.detail;

import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.bralerix.ui.themes.detail.ThemeStatus;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 class serves many callbacks of the activity; kind picks which one, so the same
 * number must be used where an instance is built and here.
 */
public final class ThemeContentActivityLambda implements Function1 {
    public final int kind;
    public final ThemeContentActivity owner;

    public ThemeContentActivityLambda(ThemeContentActivity themeContentActivity, int i) {
        this.kind = i;
        this.owner = themeContentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind not listed, including negative ones, falls to the status update, so a wrong
        // kind fails with a ClassCastException on the argument, not silently.
        switch (this.kind) {
            case 0:
                return ThemeContentActivity.showAuthorName(this.owner, (String) obj);
            case 1:
                return ThemeContentActivity.updateDownloadProgress(this.owner, (Integer) obj);
            case 2:
                return ThemeContentActivity.showError(this.owner, (Boolean) obj);
            case 3:
                return ThemeContentActivity.hideAdContainer(this.owner, (Boolean) obj);
            case 4:
                return ThemeContentActivity.showDesigner(this.owner, (Designer) obj);
            case 5:
                return ThemeContentActivity.showProgressBar(this.owner, (Boolean) obj);
            case 6:
                return ThemeContentActivity.finishIfRequested(this.owner, (Boolean) obj);
            case 7:
                return ThemeContentActivity.updateShareUI(this.owner, (String) obj);
            case 8:
                return ThemeContentActivity.clickAuthorLink(this.owner, (String) obj);
            case 9:
                // Casts are unchecked until here: a value of the wrong type for this kind throws
                // at the cast.
                return ThemeContentActivity.initView(this.owner, (String) obj);
            case 10:
                return ThemeContentActivity.showThemeSize(this.owner, (Long) obj);
            default:
                return ThemeContentActivity.updateThemeStatus(this.owner, (ThemeStatus) obj);
        }
    }
}
