/*
 * Connects the empty-state view to a CategoryThemeListFragment. onCreate stores the title and
 * retry button in the fragment's public fields, and a click on the button reloads the list through
 * initData.
 */
package com.bralerix.ui.store.singlecategory.page

import android.view.View
import com.bralerix.plugin.R
import com.bralerix.widget.EmptyLayout

class CategoryThemeListEmptyLifeCycle(
    private val fragment: CategoryThemeListFragment
) : EmptyLayout.LifeCycle {

    override fun onCreate(container: View) {
        fragment.mEmptyTitleTV = container.findViewById(R.id.empty_title)
        fragment.mEmptyBtn = container.findViewById(R.id.empty_btn)
        fragment.mEmptyBtn?.setOnClickListener { view -> retryLoad(fragment, view) }
    }

    override fun onShow() {

    }

    override fun onHide() {

    }

    companion object {

        /**
         * Ignores the clicked view. initData shows the progress state and sends the request again.
         */
        fun retryLoad(
            fragment: CategoryThemeListFragment,
            view: View
        ) {
            fragment.initData()
        }
    }
}
