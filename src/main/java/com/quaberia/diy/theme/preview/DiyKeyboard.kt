/*
 * initKeyboard walks the XML once with a pull parser and rebuilds the keys on every call. The
 * Keyboard element sets the gaps and the default key size. Each Row start puts x back to 0. Each
 * Key moves x by its gap, is placed at (x, y), then moves x by its width, and each Row end moves y
 * down by one key height plus the vertical gap. Every key shares the keyboard's key height, and
 * height keeps the value passed in.
 */
package com.quaberia.diy.theme.preview

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.Xml
import androidx.annotation.XmlRes
import com.bralerix.plugin.R
import org.xmlpull.v1.XmlPullParser

/**
 * The keys of the preview keyboard, laid out from a keyboard XML (Keyboard / Row / Key, sizes in
 * %p of the keyboard's width or height) into a [width] x [height] area.
 */
class DiyKeyboard {

    /** One key: its code, label (empty when none) or icon name (drawable name without a colour suffix), corner hint and bounds in px. */
    class Key(
        val code: Int,
        val label: String,
        val iconString: String?,
        val hintLabel: String,
        val x: Int,
        val y: Int,
        val width: Int,
        val height: Int,
    )

    /**
     * Filled by initKeyboard in XML order: rows top to bottom, keys left to right.
     */
    val keys = mutableListOf<Key>()
    var height = 0
        private set

    fun initKeyboard(context: Context, @XmlRes xmlRes: Int, width: Int, height: Int) {
        keys.clear()
        this.height = height
        val res = context.resources
        val parser: XmlResourceParser = res.getXml(xmlRes)
        // Attribute lookups need the ids in ascending order; at(attr) finds an attribute's index.
        val boardAttrs = intArrayOf(android.R.attr.horizontalGap, android.R.attr.verticalGap, android.R.attr.keyWidth, android.R.attr.keyHeight).sortedArray()
        val keyAttrs = intArrayOf(android.R.attr.codes, android.R.attr.keyLabel, android.R.attr.keyIcon,
            android.R.attr.horizontalGap, android.R.attr.keyWidth).sortedArray()
        fun IntArray.at(attr: Int) = indexOf(attr)
        // Defaults used when the Keyboard element gives no size: ten keys across and four rows, so
        // a 1080 x 640 area gives 108 x 160 px keys.
        var keyWidth = width / 10
        var keyHeight = height / 4
        var hGap = 0
        var vGap = 0
        var x = 0
        var y = 0
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                val attrs = Xml.asAttributeSet(parser)
                when (parser.name) {
                    "Keyboard" -> res.obtainAttributes(attrs, boardAttrs).apply {
                        // getFraction resolves %p against its third argument and % against its
                        // second. Both are the width here, so "10%p" on a 1080 px area gives 108.
                        hGap = getFraction(boardAttrs.at(android.R.attr.horizontalGap), width, width, 0f).toInt()
                        vGap = getFraction(boardAttrs.at(android.R.attr.verticalGap), height, height, 0f).toInt()
                        keyWidth = getFraction(boardAttrs.at(android.R.attr.keyWidth), width, width, keyWidth.toFloat()).toInt()
                        keyHeight = getFraction(boardAttrs.at(android.R.attr.keyHeight), height, height, keyHeight.toFloat()).toInt()
                        recycle()
                    }
                    "Row" -> x = 0
                    "Key" -> {
                        val a = res.obtainAttributes(attrs, keyAttrs)
                        // A key's own gap and width override the keyboard's, but its height
                        // cannot: every key takes keyHeight.
                        val gap = a.getFraction(keyAttrs.at(android.R.attr.horizontalGap), width, width, hGap.toFloat()).toInt()
                        val w = a.getFraction(keyAttrs.at(android.R.attr.keyWidth), width, width, keyWidth.toFloat()).toInt()
                        val icon = a.getResourceId(keyAttrs.at(android.R.attr.keyIcon), 0)
                        val codes = a.getString(keyAttrs.at(android.R.attr.codes))
                        val label = a.getString(keyAttrs.at(android.R.attr.keyLabel))
                        a.recycle()
                        // The hint label is an app attribute, so it is read through the app's
                        // styleable rather than the platform array.
                        val app = context.obtainStyledAttributes(attrs, R.styleable.Keyboard_Key)
                        val hint = app.getString(R.styleable.Keyboard_Key_keyHintLabelText)
                        app.recycle()
                        x += gap
                        // The first entry of codes wins, so "-5,8" gives -5. Without a readable
                        // code, the label's first character is used ("q" gives 113), and otherwise
                        // 0.
                        val code = codes?.substringBefore(',')?.trim()?.toIntOrNull() ?: label?.firstOrNull()?.code ?: 0
                        // A key without an icon gets null here.
                        val iconName = if (icon != 0) res.getResourceEntryName(icon).removeSuffix("_purple") else null
                        keys.add(Key(code, label ?: "", iconName, hint ?: "", x, y, w, keyHeight))
                        x += w
                    }
                }
            } else if (event == XmlPullParser.END_TAG && parser.name == "Row") {
                // y moves on only at a row's end tag, so all keys of one row share the same y.
                y += keyHeight + vGap
            }
            event = parser.next()
        }
        parser.close()
    }
}
