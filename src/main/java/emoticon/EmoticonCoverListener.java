/*
 * Hides the fragment's ad layout while a cover page is showing and makes it visible again when the
 * cover closes. Both callbacks act only when the fragment has an ad layout and is not hidden, so a
 * hidden fragment's layout keeps its current visibility.
 */
package emoticon;

import android.view.View;

import com.kk.adpack.ext.util.AdCoverManager;
import com.bralerix.emoticon.ui.fragment.EmoticonManagementFragment;

public final class EmoticonCoverListener implements AdCoverManager.OnCoverPageListener
{
    @Override
    public final int getLayers()
    {
        return 0;
    }

    @Override
    public final void onCoverClose() {
        if (EmoticonManagementFragment.getAdLayout(fragment) != null && fragment.isHidden() == false)
            EmoticonManagementFragment.getAdLayout(fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCoverShow() {
        if (EmoticonManagementFragment.getAdLayout(fragment) != null && fragment.isHidden() == false)
            EmoticonManagementFragment.getAdLayout(fragment).setVisibility(View.GONE);
    }

    public final EmoticonManagementFragment fragment;

    public EmoticonCoverListener(
            EmoticonManagementFragment fragment
    )
    {
        this.fragment = fragment;
    }
}
