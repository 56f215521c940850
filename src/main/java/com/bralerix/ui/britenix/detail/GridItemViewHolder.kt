/*
 * Wraps the grid item binding so an adapter can reach its views.
 */
package com.bralerix.ui.britenix.detail

import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemBritenixDetailGridBinding

class GridItemViewHolder(val binding: ItemBritenixDetailGridBinding) : RecyclerView.ViewHolder(binding.root)
