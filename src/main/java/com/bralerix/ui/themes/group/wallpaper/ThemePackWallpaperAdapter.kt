/*
 * Shows a list of wallpaper previews in a RecyclerView, one item view per WallpaperContent.
 * setList replaces the whole backing list and redraws every row. Each holder picks a lock-screen
 * or home-screen frame, then hands the content to its wallpaper layout and starts playback. The
 * holder's onPause, onResume and release pass playback control on to that layout for whatever code
 * manages the visible holders.
 */
package com.bralerix.ui.themes.group.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kk.wallpaper.pack.WallpaperContent
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemThemePackWallpaperBinding

class ThemePackWallpaperAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<WallpaperContent>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull returns null for an index outside the list, and that row is left unbound
        // rather than throwing.
        val item = items.getOrNull(position)
        when (holder) {
            is ThemePackWallpaperViewHolder -> {
                item?.let { cover ->
                    holder.bind(cover)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemThemePackWallpaperBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ThemePackWallpaperViewHolder(binding)
    }

    fun setList(list: List<WallpaperContent>) {
        items.clear()
        items.addAll(list)
        // No diff is computed, so every visible row is rebound and its wallpaper restarted even if
        // the content did not change.
        notifyDataSetChanged()
    }

    class ThemePackWallpaperViewHolder(
        private val binding: ItemThemePackWallpaperBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(wallpaperContent: WallpaperContent) {
            // The frame drawable is the only thing that depends on the lock flag; data and start
            // run the same way for both kinds.
            if (wallpaperContent.isLockWallpaper){
                binding.ivCover.setBackgroundResource(R.drawable.lockscreen_ui)
            } else {
                binding.ivCover.setBackgroundResource(R.drawable.homescreen_ui)
            }
            binding.wallpaperLayout.setData(wallpaperContent)
            binding.wallpaperLayout.start()
        }

        /**
         * stop and start can be called repeatedly on the same holder; release is passed to the
         * layout once the holder's wallpaper is no longer needed.
         */
        fun onPause() {
            binding.wallpaperLayout.stop()
        }

        fun onResume() {
            binding.wallpaperLayout.start()
        }

        fun release() {
            binding.wallpaperLayout.release()
        }

    }
}
