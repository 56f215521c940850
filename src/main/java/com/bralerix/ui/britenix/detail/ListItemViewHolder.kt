/*
 * Wraps the list item binding so an adapter can reach its views.
 */
package com.bralerix.ui.britenix.detail

import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemBritenixDetailListBinding

class ListItemViewHolder(val binding: ItemBritenixDetailListBinding) : RecyclerView.ViewHolder(binding.root)
