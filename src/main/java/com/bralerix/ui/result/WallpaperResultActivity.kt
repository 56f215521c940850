/*
 * Shows the wallpaper result page from its view binding. open builds the launching intent and
 * starts it through startActivityCompat.
 */
package com.bralerix.ui.result

import android.content.Context
import android.content.Intent
import base.BindingActivity
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.databinding.WallpaperResultActivityBinding

/** Shown once a wallpaper has been set; the back arrow closes it. */
class WallpaperResultActivity : BindingActivity<WallpaperResultActivityBinding>() {

    override fun getViewBinding(): WallpaperResultActivityBinding =
        WallpaperResultActivityBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()
        binding.backIV.setOnClickListener { finish() }
    }

    companion object {
        private const val KEY_WALLPAPER = "wallpaper"

        /** Opens the result page of [wallpaper]; null when the wallpaper came from a theme pack. */
        fun open(context: Context, wallpaper: Wallpaper?) {
            val intent = Intent(context, WallpaperResultActivity::class.java)
            // The wallpaper extra is added only when one is given. Nothing in this class reads it
            // back.
            wallpaper?.let { intent.putExtra(KEY_WALLPAPER, it) }
            context.startActivityCompat(intent)
        }
    }
}
