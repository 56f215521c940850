/*
 * Lets a horizontal list show placeholder cells before its data arrives, then swap them for real
 * rows. getItemCount and getItemViewType both look at whether dataList is empty, so the list is
 * either all placeholders or all data, never a mix. Subclasses supply only onCreateCustomHolder
 * and onBindCustomHolder, and placeholder holders never reach them. Filling dataList (through
 * setData, or directly followed by a notify) is what ends the placeholder phase.
 */
package com.bralerix.ui.themes.download.recommend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that shows empty cells of [nothingLayout] (on [nothingBackground] when given) while it has
 * no data yet, [nothingCount] of them (0: four), and the subclass's own rows once [dataList] is filled.
 */
abstract class BaseNothingAdapter<T>(
    @LayoutRes private val nothingLayout: Int,
    private val nothingCount: Int = 0,
    @DrawableRes private val nothingBackground: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dataList: MutableList<T> = mutableListOf()

    /** Shows [list] in place of the rows shown so far. */
    fun setData(list: List<T>) {
        // The list is replaced as a whole and every row is redrawn, which also removes the
        // placeholders in one step.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    abstract fun onCreateCustomHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBindCustomHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * For example, with nothingCount 0 and no data there are 4 placeholder cells; with
     * nothingCount 6 there are 6; once 3 items arrive there are exactly 3 rows.
     */
    override fun getItemCount(): Int =
        if (dataList.isEmpty()) (if (nothingCount > 0) nothingCount else DEFAULT_NOTHING_COUNT) else dataList.size

    /**
     * -1 is taken by placeholders, so a subclass that overrides this method must not return it for
     * data rows.
     */
    override fun getItemViewType(position: Int): Int = if (dataList.isEmpty()) TYPE_NOTHING else TYPE_CUSTOM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != TYPE_NOTHING) return onCreateCustomHolder(parent, viewType)
        val view = LayoutInflater.from(parent.context).inflate(nothingLayout, parent, false)
        // 0 means "no background": the inflated layout keeps its own.
        if (nothingBackground != 0) view.setBackgroundResource(nothingBackground)
        return NothingHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders are never bound; they stay exactly as inflated.
        if (holder !is NothingHolder) onBindCustomHolder(holder, position)
    }

    private class NothingHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val TYPE_NOTHING = -1
        private const val TYPE_CUSTOM = 0
        private const val DEFAULT_NOTHING_COUNT = 4
    }
}
