package androidx.browser.browseractions;

import android.view.View;

import com.bralerix.menu.view.menu.item.Item;

/**
 * A click listener of the project's that runs one of several actions on its target, chosen by
 * kind. Kind 5: a tap on a keyboard menu card runs the menu item's action.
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
            default:
                throw new IllegalStateException("No click action of kind " + mKind);
        }
    }
}
