/*
 * Lets resource pages tell their host about scrolling, item selections and requests for the AI
 * style dialog.
 */
package com.quaberia.diy.theme.res

import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.quaberia.diy.theme.res.sound.model.DiySoundItem

interface OnDiyResChangedListener {

    /**
     * DiyResBaseFragment calls this only for downward content scrolls larger than scrollSlop. It
     * calls onStopScroll when scrolling becomes idle.
     */
    fun onScrollingUp(dy: Int)

    fun onStopScroll()

    /**
     * This is the only selection callback whose item is non-null. The other selection callbacks
     * accept null.
     */
    fun onSelectBgItem(item: DiyBgSelectItem)

    fun onSelectButtonItem(item: DiyButtonItem?)

    fun onSelectFontItem(item: DiyFontInfoItem?)

    fun onSelectSoundItem(item: DiySoundItem?)

    fun onSelectButtonEffectItem(item: ButtonEffectItem?)

    fun onShowAiStyleDialog()

}
