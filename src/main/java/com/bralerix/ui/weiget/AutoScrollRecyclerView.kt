/*
 * Scrolls itself continuously and can repeat its items without end. openAutoScroll, or a later
 * onSizeChanged, starts one smoothScrollBy step once the view is inflated, has had an adapter call
 * and is not settling. Each onScrolled callback sums the distance moved and, when it reaches the
 * speed, issues the next step, so scrolling chains itself; a finger down halts the chain and a
 * release restarts it. Every adapter is wrapped in NestingRecyclerViewAdapter, which maps
 * positions onto the real items.
 */
package com.bralerix.ui.weiget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.abs

class AutoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    companion object {
        private const val TAG = "AutoScrollRecyclerView"

        /**
         * Default step in pixels for each smoothScrollBy call, and the distance onScrolled waits
         * for before issuing the next one.
         */
        private const val SPEED = 10
    }

    private fun <VH : ViewHolder> generateAdapter(adapter: Adapter<VH>): NestingRecyclerViewAdapter<VH> {
        return NestingRecyclerViewAdapter(
            this,
            adapter
        )
    }

    /**
     * Read live by the wrapper adapter on each call, so a change only shows after a data refresh,
     * as setLoopEnabled does.
     */
    var hasLoopEnabled = false
    private var isInflater = false
    var hasReady = false
    private var isOpenAuto = false
    /**
     * Distance scrolled on each axis since the last step; onScrolled compares it against
     * currentSpeed.
     */
    private var speedDx = 0
    private var speedDy = 0
    private var currentSpeed = SPEED
    var reverse = false
    /**
     * True from ACTION_DOWN until a release or cancel; while set, onScrolled discards movement so
     * no new step is chained.
     */
    private var hasPointTouch = false
    /**
     * Checked only in smoothScroll, so setting it lets the current step finish and then stops the
     * chain.
     */
    var isStopAutoScroll = false

    /**
     * true : 控件可以接收touch事件,false : 控件不接收touch事件
     */
    var isCanTouch = true

    private fun notifyLayoutManager() {
        val layoutManager = layoutManager
        when (layoutManager) {
            is LinearLayoutManager -> layoutManager.reverseLayout = reverse
            else -> (layoutManager as StaggeredGridLayoutManager?)?.reverseLayout = reverse
        }
    }

    private fun smoothScroll() {
        if (!isStopAutoScroll) {
            // Example: currentSpeed -10 gives 10, or -10 with reverse. Both axes get it;
            // RecyclerView ignores the axis the layout cannot scroll.
            var abs = abs(currentSpeed)
            if (reverse) {
                abs = -abs
            }
            smoothScrollBy(abs, abs, unifiedSpeedInterpolator)
        }
    }

    private fun startScroll() {
        if (!isOpenAuto || scrollState == SCROLL_STATE_SETTLING || !isInflater || !hasReady) {
            return
        }
        speedDy = 0
        speedDx = 0
        smoothScroll()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        isInflater = true
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Intercepting everything keeps touches away from children; onTouchEvent then consumes
        // them without acting.
        if (!isCanTouch) {
            return true
        }
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                hasPointTouch = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A release that goes to a child still clears the touch flag and resumes auto scroll.
                hasPointTouch = false
                if (isOpenAuto) {
                    smoothScroll()
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        if (hasPointTouch) {
            speedDx = 0
            speedDy = 0
            return
        }

        // Example, speed 10, vertical list: dy of 4, 4 and 3 sums to 11, reaching 10, so the sum
        // resets and the next step starts.
        if (dx == 0) {
            speedDy += dy
            if (abs(speedDy) >= abs(currentSpeed)) {
                speedDy = 0
                smoothScroll()
            }
        } else {
            speedDx += dx
            if (abs(speedDx) >= abs(currentSpeed)) {
                speedDx = 0
                smoothScroll()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        startScroll()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (!isCanTouch) {
            return true
        }
        return if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
            hasPointTouch = false
            // Consuming the release here skips RecyclerView's own handling of it, including any
            // fling, and restarts the chain instead.
            if (isOpenAuto) {
                smoothScroll()
                true
            } else {
                super.onTouchEvent(e)
            }
        } else super.onTouchEvent(e)
    }

    fun openAutoScroll(speed: Int, isReverse: Boolean) {
        reverse = isReverse
        currentSpeed = speed
        isOpenAuto = true
        notifyLayoutManager()
        startScroll()
    }

    /**
     * Only sets the flag; after clearing it, a later smoothScroll call, from a release or
     * startAutoScroll, is needed to move again.
     */
    fun pauseAutoScroll(isStopAutoScroll: Boolean) {
        this.isStopAutoScroll = isStopAutoScroll
    }

    fun startAutoScroll() {
        isStopAutoScroll = false
        openAutoScroll(currentSpeed, false)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // A null adapter leaves the current one attached but still marks the view ready.
        if (adapter != null) {
            super.setAdapter(generateAdapter(adapter))
        }
        hasReady = true
    }

    override fun swapAdapter(adapter: Adapter<*>?, removeAndRecycleExistingViews: Boolean) {
        if (adapter != null) {
            super.swapAdapter(generateAdapter(adapter), removeAndRecycleExistingViews)
        }
        hasReady = true
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLoopEnabled(loopEnabled: Boolean) {
        hasLoopEnabled = loopEnabled
        // Item count switches between the real count and Int.MAX_VALUE, so the whole list is
        // refreshed; without an adapter only the flag changes.
        getAdapter()?.let {
            it.notifyDataSetChanged()
            startScroll()
        }
    }

    /**
     * Wraps the caller's adapter, forwarding every call with the position mapped back onto the
     * real items when looping is on.
     */
    class NestingRecyclerViewAdapter<VH>(
        private val recyclerView: AutoScrollRecyclerView,
        private val realAdapter: Adapter<VH>
    ) : Adapter<VH>() where VH : ViewHolder {

        private val loopEnable: Boolean
            private get() = recyclerView.hasLoopEnabled

        private fun getActualPosition(position: Int): Int {
            val itemCount = realAdapter.itemCount
            // Wraps positions past the end, e.g. 7 with 5 items gives 2. An empty real adapter
            // reports no items, so nothing is bound and this never divides by zero.
            return if (position >= itemCount) position % itemCount else position
        }

        private fun generatePosition(position: Int): Int {
            if (!loopEnable) return position
            return getActualPosition(position)
        }

        override fun getItemId(position: Int): Long {
            return realAdapter.getItemId(generatePosition(position))
        }

        override fun getItemViewType(position: Int): Int {
            return realAdapter.getItemViewType(generatePosition(position))
        }

        override fun getItemCount(): Int {
            // Int.MAX_VALUE lets the list scroll practically without end, each position wrapping
            // onto the real items.
            if (loopEnable && realAdapter.itemCount > 0) {
                return Int.MAX_VALUE
            }
            return realAdapter.itemCount
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            //真实的位置
            realAdapter.onBindViewHolder(holder, generatePosition(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return realAdapter.onCreateViewHolder(parent, viewType)
        }

        override fun registerAdapterDataObserver(observer: AdapterDataObserver) {
            // Registering on both adapters lets change notifications from the real adapter reach
            // the RecyclerView directly.
            super.registerAdapterDataObserver(observer)
            realAdapter.registerAdapterDataObserver(observer)
        }

        override fun setHasStableIds(hasStableIds: Boolean) {
            super.setHasStableIds(hasStableIds)
            realAdapter.setHasStableIds(hasStableIds)
        }

        override fun unregisterAdapterDataObserver(observer: AdapterDataObserver) {
            super.unregisterAdapterDataObserver(observer)
            realAdapter.unregisterAdapterDataObserver(observer)
        }
    }

    // Linear interpolation keeps the auto-scroll speed constant
    private val unifiedSpeedInterpolator: Interpolator = Interpolator { input -> input }
}
