/*
 * Handles page switching and the popup menu in the navigation activity, mapping an int code to
 * static calls on the activity it holds.
 */
package app.click;

import android.view.View;

import com.bralerix.ikeyboarduirestruct.NavigationActivityNew;

public final class NavigationClickListener implements View.OnClickListener {

    public final int type;
    public final NavigationActivityNew activity;

    public NavigationClickListener(NavigationActivityNew navigationActivityNew, int n) {
        this.type = n;
        this.activity = navigationActivityNew;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Codes 0 and 1 switch to the page with the same index and then update its tab state,
            // so the page changes before its tab is refreshed.
            case 0: {
                NavigationActivityNew.switchToPage(this.activity, 0);
                NavigationActivityNew.updateTabState(this.activity, 0);
                return;
            }
            case 1: {
                NavigationActivityNew.switchToPage(this.activity, 1);
                NavigationActivityNew.updateTabState(this.activity, 1);
                return;
            }
            case 2: {
                NavigationActivityNew.hidePopupMenu(this.activity);
                return;
            }
            // Any code other than 0, 1 or 2 hides the popup menu before running its action; code 2
            // only hides it.
            default: {
                NavigationActivityNew.hidePopupMenu(this.activity);
                NavigationActivityNew.performPopupAction(this.activity);
                return;
            }
        }
    }
}
