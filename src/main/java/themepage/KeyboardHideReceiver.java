/*
 * Bound to one theme page. The intent's action and extras are not read, so any broadcast delivered
 * here hides the overlay.
 */
package themepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bralerix.ui.store.theme.page.CategoryThemeNewFragment;

/** The keyboard went away: the theme page hides its try-the-keyboard overlay. */
public final class KeyboardHideReceiver extends BroadcastReceiver {
    public final CategoryThemeNewFragment fragment;

    public KeyboardHideReceiver(CategoryThemeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CategoryThemeNewFragment.callHideKeyboardView(fragment);
    }
}
