/*
 * Only kind 3 acts; any other kind ignores the click.
 */
package listeners;

import android.view.View;

import com.quaberia.diy.theme.DiyThemeReporter;
import com.quaberia.diy.theme.create.CreateThemeActivity;

/** A store banner's click, picked by kind. Kind 3: the For-you page's banner opens the DIY theme creator. */
public final class CanvasAnimatorUpdateListener implements View.OnClickListener {
    private final int kind;

    public CanvasAnimatorUpdateListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 3) {
            // Starts the creator from the clicked view's context and passes "ForYou" as the origin
            // for tracking.
            v.getContext().startActivity(CreateThemeActivity.newIntent(v.getContext(), DiyThemeReporter.buildOriginTrackSpec("ForYou"), false));
        }
    }
}
