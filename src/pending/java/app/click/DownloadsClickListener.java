/*
 * Opens the downloads screen for whatever the navigation activity is showing, using its current
 * page and, on page 1, its active resource tab.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.bralerix.ikeyboarduirestruct.NavigationActivityNew;
import com.bralerix.ui.MyDownloadsActivity;

public final class DownloadsClickListener implements View.OnClickListener {
    public final NavigationActivityNew activity;

    public DownloadsClickListener(NavigationActivityNew navigationActivityNew) {
        this.activity = navigationActivityNew;
    }

    @Override
    public final void onClick(View v) {
        int i = NavigationActivityNew.getCurrentPage(this.activity);
        // Page 0 opens theme downloads without reporting the click; pages other than 0 and 1 do
        // nothing.
        if (i == 0) {
            Intent intent = MyDownloadsActivity.newIntent(this.activity, "theme");
            this.activity.startActivity(intent);
        } else if (i == 1) {
            Intent intent;
            // These defaults are used when no resource tab exists, so a null tab opens sticker
            // downloads.
            String source = "sticker";
            String dataSource = source;
            if (NavigationActivityNew.getResourceTab(this.activity) != null) {
                if (NavigationActivityNew.getResourceTab(this.activity).isTabSound()) {
                    source = "sound";
                    dataSource = source;
                } else if (NavigationActivityNew.getResourceTab(this.activity).isTabEmoticon()) {
                    // The emoticon tab is the only case where the reported name and the screen key
                    // differ: it reports textface but opens the emoticon list.
                    source = "textface";
                    dataSource = "emoticon";
                } else {
                    source = NavigationActivityNew.getResourceTab(this.activity).isTabZalleRio() ? "zallerio" : "sticker";
                    dataSource = source;
                }
            }
            this.activity.startActivity(intent = MyDownloadsActivity.newIntent(this.activity, dataSource));
            // The report uses source, not dataSource, and is sent after the activity is started.
            NavigationActivityNew.reportMyDownloadsClick(this.activity, source);
        }
    }
}
