/*
 * Hides the fragment's keyboard view whenever a broadcast arrives. The intent's action and extras
 * are not read, so any broadcast this receiver is registered for has the same effect.
 */
package store.home.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bralerix.ui.store.home.page.CategoryHomeNewFragment;

public final class CategoryRefreshReceiver extends BroadcastReceiver {

    public final CategoryHomeNewFragment fragment;

    public CategoryRefreshReceiver(CategoryHomeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CategoryHomeNewFragment.runHideKeyboardView(fragment);
    }
}
