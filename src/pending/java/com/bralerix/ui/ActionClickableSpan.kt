/*
 * Clickable text span with two public constructors, each fixing the type code and the order of its
 * two untyped arguments; onClick depends on that pairing to cast them back. Any type other than 0
 * takes the div path.
 */
package com.bralerix.ui

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.yandex.div.core.view2.divs.o1

// type 0 forwards the click to PrivacyHelper, type 1 runs the given div actions
class ActionClickableSpan private constructor(
    private val type: Int,
    obj1: Any,
    obj2: Any,
) : ClickableSpan() {

    constructor(privacyHelper: PrivacyHelper, context: Context) : this(0, privacyHelper, context)
    constructor(context: o1, actions: List<Any>) : this(1, context, actions)

    /**
     * Placeholder values, replaced in init by the constructor arguments.
     */
    private var obj1: Any = Any()
    private var obj2: Any = Any()

    init {
        this.obj1 = obj1
        this.obj2 = obj2
    }

    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                PrivacyHelper.onLinkClicked(this.obj1 as PrivacyHelper, this.obj2 as Context)
            }

            else -> {
                val owner = this.obj1 as o1
                owner.j.div2Component.actionBinder.handleTapClick(
                    owner.a,
                    widget,
                    this.obj2 as List<Any>
                )
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Type 1 skips the ClickableSpan default, so its text gets neither the link colour nor the
        // underline.
        if (type == 1) {
            // DO NOTHING
        } else {
            super.updateDrawState(ds)
        }
    }
}
