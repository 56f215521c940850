/*
 * Wires the fragment's empty-state layout. When that layout is created, its title and button views
 * are handed to the fragment, and a button tap reruns the fragment's initial data load.
 */
package store.home.listeners;

import android.view.View;
import android.widget.TextView;

import com.bralerix.plugin.R;
import com.bralerix.ui.store.home.page.CategoryHomeNewFragment;
import com.bralerix.widget.EmptyLayout;

public final class CategoryEmptyLifecycle implements EmptyLayout.LifeCycle {

    public final CategoryHomeNewFragment fragment;

    public CategoryEmptyLifecycle(CategoryHomeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreate(View view) {
        // The views are stored in the fragment so the fragment can later set the empty message
        // text on them.
        TextView emptyTitleTV = (TextView) view.findViewById(R.id.empty_title);
        CategoryHomeNewFragment.setEmptyTitleTV(fragment, emptyTitleTV);
        TextView emptyBtn = (TextView) view.findViewById(R.id.empty_btn);
        CategoryHomeNewFragment.setEmptyBtn(fragment, emptyBtn);
        // The listener is attached through the fragment's getter, so it lands on whichever button
        // the fragment holds after the setter above.
        CategoryHomeNewFragment.getEmptyBtn(fragment).setOnClickListener(
                v -> CategoryHomeNewFragment.runInitData(fragment));
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }
}
