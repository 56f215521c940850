/*
 * Base for pages that load lazily. Subclasses supply a layout and view setup, and the loaded flag
 * pairs every load with exactly one stop. Visibility arrives through
 * BaseFragment.onFragmentVisible. Every path that takes the page away (pause, a false user-visible
 * hint, hiding, view destruction) goes through stopLoad.
 */
package com.bralerix.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.bralerix.ui.BaseFragment

/**
 * A page that inflates [layoutRes], hands the view to [initView], and loads its data only while
 * the user sees it: [onFragmentLoad] runs each time the page becomes visible and
 * [onFragmentLoadStop] each time it stops being visible (paused, hidden, or paged away).
 */
abstract class LazyFragment : BaseFragment() {

    @get:LayoutRes
    abstract val layoutRes: Int

    /**
     * True between an onFragmentLoad call and its matching onFragmentLoadStop. It stops repeated
     * visible signals from loading twice and repeated stops from stopping twice.
     */
    private var loaded = false

    abstract fun initView(rootView: View)

    /** The page became visible; load what it shows. */
    abstract fun onFragmentLoad()

    /** The page stopped being visible; stop pending loads. */
    abstract fun onFragmentLoadStop()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Loads only when a view exists and no load is running. A second visible signal during the
        // same visible stretch is ignored, and a signal that arrives before the view exists loads
        // nothing.
        if (view != null && !loaded) {
            loaded = true
            onFragmentLoad()
        }
    }

    override fun onPause() {
        super.onPause()
        stopLoad()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) stopLoad()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) stopLoad()
    }

    override fun onDestroyView() {
        // Stops before super, so the subclass can still reach its views while it stops loading.
        stopLoad()
        super.onDestroyView()
    }

    private fun stopLoad() {
        if (loaded) {
            loaded = false
            onFragmentLoadStop()
        }
    }
}
