/*
 * Extension functions that turn the first entry of a tag list into a tag drawable on a nullable
 * image view. showIconTagNormal uses the left-side drawables and showIconTagRightRound uses the
 * right-side ones. A null view is ignored. An empty list, an empty first tag, or a key outside the
 * seven known ones hides the view with gone(). A match sets the image and calls show().
 */
package com.bralerix.ui.tag

import androidx.appcompat.widget.AppCompatImageView
import com.bralerix.plugin.R
import com.bralerix.widget.gone
import com.bralerix.widget.show

fun AppCompatImageView?.showIconTagNormal(tags: List<String>?) {
    if (this == null) return
    if (tags.isNullOrEmpty() || tags.first().isEmpty()) {
        this.gone()
    } else {
        val tagKey = tags.first()
        // -1 means no match and stays -1 when the key fits no branch. Matching is exact and
        // case-sensitive, so "sale" or "Hot" both hide the view.
        var tagIcon = -1
        when (tagKey) {
            "hot" -> {
                tagIcon = R.drawable.ic_zallerio_item_tag_left_hot
            }
            "trendy" -> {
                tagIcon = R.drawable.ic_zallerio_item_tag_left_trendy
            }
            "pop" -> {
                tagIcon = R.drawable.ic_zallerio_item_tag_left_pop
            }
            "cool" -> {
                tagIcon = R.drawable.ic_zallerio_item_tag_left_cool
            }
            "cute" -> {
                tagIcon = R.drawable.ic_zallerio_item_tag_left_cute
            }
            "new" -> {
                tagIcon = R.drawable.ic_zallerio_item_tag_left_new
            }
            "free" -> {
                tagIcon = R.drawable.ic_zallerio_item_tag_left_free
            }
        }
        if (tagIcon != -1) {
            this.setImageResource(tagIcon)
            this.show()
        } else {
            this.gone()
        }
    }
}

/**
 * Same flow as showIconTagNormal but draws the right-side set; for example "new" maps to
 * ic_zallerio_item_tag_right_new.
 */
fun AppCompatImageView?.showIconTagRightRound(tags: List<String>?) {
    if (this == null) return
    if (tags.isNullOrEmpty() || tags.first().isEmpty()) {
        this.gone()
    } else {
        val tagKey = tags.first()
        var tagIcon = -1
        when (tagKey) {
            "hot" -> {
                tagIcon = R.drawable.ic_zallerio_item_tag_right_hot
            }
            "trendy" -> {
                tagIcon = R.drawable.ic_zallerio_item_tag_right_trendy
            }
            "pop" -> {
                tagIcon = R.drawable.ic_zallerio_item_tag_right_pop
            }
            "cool" -> {
                tagIcon = R.drawable.ic_zallerio_item_tag_right_cool
            }
            "cute" -> {
                tagIcon = R.drawable.ic_zallerio_item_tag_right_cute
            }
            "new" -> {
                tagIcon = R.drawable.ic_zallerio_item_tag_right_new
            }
            "free" -> {
                tagIcon = R.drawable.ic_zallerio_item_tag_right_free
            }
        }
        if (tagIcon != -1) {
            this.setImageResource(tagIcon)
            this.show()
        } else {
            this.gone()
        }
    }
}
