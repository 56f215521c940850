/*
 * Binds one sound row: it picks a preview image by the sound's type, marks the row selected when
 * the adapter's stored setting name matches the sound, and shows or hides the theme badge. bind is
 * the entry point. For type 3 it first replaces the sound's name with the installed app's label,
 * which hasSelectItem then matches against. The image lookup resolves resource names at runtime
 * and uses sound_item_img as the fallback whenever a lookup returns 0 or loading fails.
 */
package com.bralerix.sound.ui.adapter.holder

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kika.kikaguide.moduleBussiness.sound.model.Sound
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemSoundViewBinding
import com.bralerix.sound.model.SoundItem

class ItemSoundViewHolder(
    private val binding: ItemSoundViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): ItemSoundViewHolder {
            val binding = ItemSoundViewBinding.inflate(inflater, parent, false)
            return ItemSoundViewHolder(binding)
        }
    }

    /**
     * Resolves a drawable id by name. Type 3 looks up ic_preview inside the sound's own package
     * through a package context, and other types look up sound.icon in this app's package.
     * getIdentifier returns 0 when the name is missing, and that case, or a missing package, falls
     * back to sound_item_img.
     */
    private fun bindSoundForPackage(context: Context, sound: Sound) {
        val resources = context.resources
        var drawableId = 0
        var itemContext = context
        // Type 3: sound shipped in a separate installed package
        if (sound.type == 3) {
            try {
                itemContext = binding.imageView.context.createPackageContext(
                    sound.pkgName,
                    Context.CONTEXT_IGNORE_SECURITY
                )
                drawableId =
                    itemContext.resources.getIdentifier("ic_preview", "drawable", sound.pkgName)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        } else {
            drawableId = resources.getIdentifier(
                sound.icon, "drawable", context.packageName
            )
        }
        if (drawableId == 0) {
            // Switches back to this context because the fallback id belongs to this app's
            // resources, not to the sound package.
            itemContext = binding.imageView.context
            drawableId = R.drawable.sound_item_img
        }
        try {
            binding.imageView.setImageDrawable(ContextCompat.getDrawable(itemContext, drawableId))
        } catch (e: Exception) {
            e.printStackTrace()
            binding.imageView.setImageResource(R.drawable.sound_item_img)
        }

        // The holder is recycled, so the badge shown for type 4 rows has to be cleared here.
        binding.soundSuperThemeIcon.visibility = View.GONE
    }

    private fun hasSelectItem(sound: Sound, currentSoundPkg: String): Boolean {
        // The emptiness checks are needed because every string ends with an empty one. With the
        // setting com.example.piano, a sound whose pkgName is com.example.piano matches through
        // the second check.
        if (!TextUtils.isEmpty(sound.name) && currentSoundPkg.endsWith(sound.name)) {
            return true
        }

        if (!TextUtils.isEmpty(sound.pkgName) && currentSoundPkg.endsWith(sound.pkgName)) {
            return true
        }

        return false
    }

    private fun setSoundNameForApk(context: Context, sound: Sound) {
        val packageManager = context.packageManager
        try {
            val info = packageManager.getApplicationInfo(sound.pkgName, 0)
            val name = packageManager.getApplicationLabel(info)
            // A label that is not a plain String, such as a styled CharSequence, leaves the name
            // empty, while a lookup failure keeps the old name.
            sound.name = (name as? String).orEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bind(item: SoundItem, currentSoundPkg: String) {
        val sound = item.sound
        val context = binding.root.context
        // Runs before hasSelectItem, so the selection check compares against the app label.
        if (sound.type == 3) {
            setSoundNameForApk(context, sound)
        }

        when (sound.type) {
            // Type 4: sound of the current theme
            4 -> {
                val theme = ThemeManager.getInstance().currentTheme
                val drawable = theme?.previewDrawable
                if (null == drawable) {
                    binding.imageView.setImageResource(R.drawable.ic_icon)
                } else {
                    binding.imageView.setImageDrawable(drawable)
                }
                binding.soundSuperThemeIcon.visibility = View.VISIBLE
            }
            // Type 5: preview image loaded remotely
            5 -> {
                // The white placeholder and error colour keep the slot blank while the image loads
                // or after a load fails.
                Glide.with(context)
                    .load(sound.preview)
                    .placeholder(sg.bigo.ads.R.color.white)
                    .error(sg.bigo.ads.R.color.white)
                    .into(binding.imageView)
            }
            else -> {
                bindSoundForPackage(context, sound)
            }
        }

        binding.selected.visibility = if (hasSelectItem(sound, currentSoundPkg)) View.VISIBLE else View.GONE
    }
}
