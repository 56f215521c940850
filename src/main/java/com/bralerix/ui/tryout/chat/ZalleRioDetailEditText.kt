/*
 * Shows typed text in the font being viewed. An input filter replaces each typed range with
 * converter's output as the text is entered.
 */
package com.bralerix.ui.tryout.chat

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The "try it" field of the cool-font detail screen: what is typed is shown in the font being
 * viewed, through [converter].
 */
class ZalleRioDetailEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Turns typed text into the font's letters; null types plain text. */
    var converter: ((CharSequence) -> CharSequence)? = null

    init {
        // Returning null from an InputFilter keeps the input unchanged, so with no converter the
        // text goes in plain. Only the typed range is converted; text already in the field is not
        // converted again.
        filters = arrayOf(InputFilter { source, start, end, _, _, _ ->
            converter?.invoke(source.subSequence(start, end))
        })
    }
}
