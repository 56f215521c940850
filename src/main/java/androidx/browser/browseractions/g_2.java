package androidx.browser.browseractions;

import android.view.View;

import com.bralerix.menu.view.menu.item.Item;
import com.bralerix.ui.store.threedimen.page.CategoryThreeDimensionFragment;
import com.bralerix.ui.store.threedimen.page.EmptyLayoutCallback;

/**
 * A click listener of the project's that runs one of several actions on its target, chosen by
 * kind. Kind 5: a tap on a keyboard menu card runs the menu item's action. Kind 9: the retry button
 * of the 3D theme page's empty view loads the page again.
 */
public final class g_2 implements View.OnClickListener {
    private final Object mTarget;
    private final int mKind;

    public g_2(Object target, int kind) {
        mTarget = target;
        mKind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (mKind) {
            case 5:
                ((Item) mTarget).onClick();
                break;
            case 9:
                CategoryThreeDimensionFragment.reloadData(((EmptyLayoutCallback) mTarget).fragment);
                break;
            default:
                throw new IllegalStateException("No click action of kind " + mKind);
        }
    }
}
