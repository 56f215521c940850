/*
 * Horizontal overlay bar for an error view: a narrow column with a close icon above a save icon,
 * followed by a message text. Clicks on the icons reach the two actions through ClickRelay, kind 0
 * for close and 1 for copy.
 */
package app.errorview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.yandex.div.R
import com.yandex.div.core.view2.divs.dpToPx

internal class CloseCopyBar(
        context: Context,
        val onCloseAction: ErrorViewAction,
        val onCopyAction: ErrorViewAction
) : LinearLayout(context) {
    /**
     * Exposed so callers can set the message text; it is built before init runs, so it already
     * exists when it is added.
     */
    val messageView: AppCompatTextView = AppCompatTextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.LEFT
    }

    init {
        val padding = 8.dpToPx(this.resources.displayMetrics)
        this.setPadding(padding, padding, padding, padding)
        orientation = HORIZONTAL
        // Alpha 186 of 255 gives a mostly opaque black backing behind the white text.
        setBackgroundColor(Color.argb(186, 0, 0, 0))
        elevation = resources.getDimension(R.dimen.div_shadow_elevation)
        val closeImage = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener(ClickRelay(this@CloseCopyBar, 0))
        }
        val shareImage = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_save)
            setOnClickListener(ClickRelay(this@CloseCopyBar, 1))
        }
        // The icon column is fixed at 32 dp wide, while the message takes its natural width.
        val imagesWidth = 32.dpToPx(this.resources.displayMetrics)
        val imagesContainer = LinearLayout(context).apply {
            setPadding(0, 0, padding, 0)
            orientation = VERTICAL
            addView(closeImage, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            addView(shareImage, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        }
        addView(imagesContainer, LayoutParams(imagesWidth, WRAP_CONTENT))
        addView(messageView, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    }
}
