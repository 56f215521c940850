/*
 * Shows wallpaper previews with an action control under each one, driven by a single unlock-state
 * code shared by every row. setList stores the list and code, and updateUnlockState changes only
 * the code; both trigger a full rebind. On bind, each holder sets up its preview, hides every
 * control, and then shows the one matching the code. It also routes clicks to the shared listener.
 * Live home-screen wallpapers are rendered after a short delay so the preview can be scaled to the
 * view's measured width. A release flag stops those delayed steps from touching a released holder.
 */
package com.bralerix.ui.themes.group.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kk.wallpaper.pack.WallpaperContent
import com.bralerix.ext.singleClickListener
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemThemePackWallpaper1Binding
import com.bralerix.utils.app.DeviceUtils
import com.bralerix.widget.gone
import com.bralerix.widget.show

class ThemePackWallpaperAdapter1 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onItemClick: OnThemePackWallpaperListener? = null
    /**
     * The codes handled in bind are 1 for the unlock button, 2 and 8 for the progress bar with
     * different texts, and anything else, including null, for the apply button.
     */
    private var unlockSet: Int? = null
    private val items = mutableListOf<WallpaperContent>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position)
        when (holder) {
            is ThemePackWallpaper1ViewHolder -> {
                item?.let { wallpaperContent ->
                    holder.bind(wallpaperContent, unlockSet, onItemClick)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemThemePackWallpaper1Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ThemePackWallpaper1ViewHolder(binding)
    }

    fun setList(list: List<WallpaperContent>, unlockSet: Int?) {
        // Stored before the notify so the rebinds it triggers read the new code.
        this.unlockSet = unlockSet
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun updateUnlockState(unlockSet: Int?) {
        // Rebinding is skipped when the code is unchanged, because each rebind restarts every
        // visible wallpaper.
        if (unlockSet != this.unlockSet) {
            this.unlockSet = unlockSet
            if (items.isNotEmpty()) {
                notifyDataSetChanged()
            }
        }
    }

    interface OnThemePackWallpaperListener {
        fun btnApply()
        fun btnUnlockClick()
    }

    class ThemePackWallpaper1ViewHolder(
        private val binding: ItemThemePackWallpaper1Binding
    ) : RecyclerView.ViewHolder(binding.root) {
        private var isRelease = false

        fun bind(
            wallpaperContent: WallpaperContent,
            unlockSet: Int?,
            onItemClick: OnThemePackWallpaperListener?
        ) {
            // Cleared first because a recycled holder may still show the overlay from a live
            // render of an earlier item.
            binding.flLoading.gone()
            if (wallpaperContent.isLockWallpaper) {
                binding.ivCover.setBackgroundResource(R.drawable.lockscreen_ui)
                binding.wallpaperLayout.setData(wallpaperContent)
                binding.wallpaperLayout.start()
            } else {
                binding.ivCover.setBackgroundResource(R.drawable.homescreen_ui)
                // Only home-screen live wallpapers take the delayed, scaled path; lock-screen
                // content is always started at once at its default scale.
                if (wallpaperContent.isLive) {
                    renderWallpaper(wallpaperContent)
                } else {
                    binding.wallpaperLayout.setData(wallpaperContent)
                    binding.wallpaperLayout.start()
                }
            }

            // All three controls are hidden before updateState so that a recycled holder ends up
            // showing only the control for the current code.
            binding.btnUnlock.gone()
            binding.progressBar.root.gone()
            binding.btnApply.gone()

            updateState(unlockSet)

            // Listeners are replaced on each bind, and with a null listener the clicks do nothing.
            binding.btnApply.singleClickListener {
                onItemClick?.btnApply()
            }

            binding.btnUnlock.singleClickListener {
                onItemClick?.btnUnlockClick()
            }

            // A tap anywhere on the item triggers the unlock button first if it is visible,
            // otherwise apply; while only the progress bar shows, the tap is ignored.
            binding.root.singleClickListener {
                if (binding.btnUnlock.isShown){
                    binding.btnUnlock.performClick()
                }else if(binding.btnApply.isShown){
                    binding.btnApply.performClick()
                }
            }

        }


        private fun renderWallpaper(wallpaperContent: WallpaperContent) {
            binding.flLoading.show()
            // The 50 ms delay lets the layout get measured before its width is read.
            binding.wallpaperLayout.postDelayed({
                if (isRelease) return@postDelayed
                // With no measured width yet, this call sets no data on the layout and leaves the
                // loading overlay showing.
                if (binding.wallpaperLayout.width <= 0) return@postDelayed
                // The preview is scaled by its width relative to the screen; a 540 px wide layout
                // on a 1080 px screen gives a scale of 0.5.
                val scale: Float =
                    binding.wallpaperLayout.width / DeviceUtils.getScreenWidth(binding.wallpaperLayout.context).toFloat()
                binding.wallpaperLayout.viewScale = scale
                binding.wallpaperLayout.setData(wallpaperContent)
                binding.wallpaperLayout.start()
                // The overlay stays up another 500 ms after start so the first frames can draw
                // beneath it.
                binding.ivCover.postDelayed({
                    if (isRelease) return@postDelayed
                    binding.flLoading.gone()
                }, 500)
            }, 50)
        }

        private fun updateState(unlockSet: Int?) {
            // Codes 3 and unknown values both lead to the apply control.
            when (unlockSet) {
                1 -> {
                    showLockedControl()
                }

                2 -> {
                    showAdLoadingControl()
                }

                3 -> {
                    showApplyControl()
                }

                8 -> {
                    showApplyingControl()
                }

                else -> {
                    showApplyControl()
                }
            }
        }


        private fun showApplyingControl() {
            binding.progressBar.root.show()
            binding.progressBar.progressText.text =
                binding.root.context.getString(R.string.keyboards_downloading)
        }

        private fun showApplyControl() {
            binding.btnApply.show()
        }

        private fun showLockedControl() {
            binding.btnUnlock.show()
        }

        private fun showAdLoadingControl() {
            binding.progressBar.root.show()
            binding.progressBar.progressText.text =
                binding.root.context.getString(R.string.loading)
        }

        fun onPause() {
            binding.wallpaperLayout.stop()
        }

        fun onResume() {
            binding.wallpaperLayout.start()
        }

        fun release() {
            // Set before releasing so that any renderWallpaper callback still queued returns early
            // instead of starting a released layout.
            isRelease = true
            binding.wallpaperLayout.release()
        }


    }


}
