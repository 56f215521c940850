/*
 * Connects the empty-state view to a Category3DFragment. onCreate stores the title and retry
 * button in the fragment's public fields, and a click on the button calls initData to show
 * progress and fetch again.
 */
package com.bralerix.ui.store.threedimen.page

import android.view.View
import com.bralerix.plugin.R
import com.bralerix.widget.EmptyLayout

class Category3DEmptyLifeCycle(
    private val fragment: Category3DFragment
) : EmptyLayout.LifeCycle {

    companion object {

        fun retryLoad(
            fragment: Category3DFragment,
            view: View
        ) {
            fragment.initData()
        }
    }

    override fun onCreate(container: View) {
        fragment.mEmptyTitleTV = container.findViewById(R.id.empty_title)
        fragment.mEmptyBtn = container.findViewById(R.id.empty_btn)
        fragment.mEmptyBtn?.setOnClickListener { view -> retryLoad(fragment, view) }
    }

    override fun onShow() {

    }

    override fun onHide() {

    }
}
