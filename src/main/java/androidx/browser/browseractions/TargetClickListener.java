/*
 * Dispatches a click by kind, and the target's class must match the kind or the cast throws
 * ClassCastException. Kind 5 calls the Item's onClick, 9 reloads the fragment held by an
 * EmptyLayoutCallback, 10 hands this listener to the RateHelper; other kinds throw
 * IllegalStateException.
 */
package androidx.browser.browseractions;

import android.view.View;

import com.bralerix.menu.view.menu.item.Item;
import com.bralerix.plugin.rate.RateHelper;
import com.bralerix.ui.store.threedimen.page.CategoryThreeDimensionFragment;
import com.bralerix.ui.store.threedimen.page.EmptyLayoutCallback;

/**
 * A click listener of the project's that runs one of several actions on its target, chosen by
 * kind. Kind 5: a tap on a keyboard menu card runs the menu item's action. Kind 9: the retry button
 * of the 3D theme page's empty view loads the page again. Kind 10: the rate prompt's action button.
 */
public final class TargetClickListener implements View.OnClickListener {
    public final Object target;
    private final int mKind;

    public TargetClickListener(Object target, int kind) {
        this.target = target;
        mKind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (mKind) {
            case 5:
                ((Item) target).onClick();
                break;
            case 9:
                CategoryThreeDimensionFragment.reloadData(((EmptyLayoutCallback) target).fragment);
                break;
            case 10:
                ((RateHelper) target).onAction(this);
                break;
            default:
                throw new IllegalStateException("No click action of kind " + mKind);
        }
    }
}
