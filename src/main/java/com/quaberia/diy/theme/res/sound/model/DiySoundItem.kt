package com.quaberia.diy.theme.res.sound.model

import com.bralerix.data.model.Item
import com.kika.kikaguide.moduleBussiness.Lock
import com.kika.kikaguide.moduleBussiness.sound.model.Sound

/** A key sound offered in the sound tab, with its lock. */
data class DiySoundItem(
    val sound: Sound,
    val lock: Lock,
) : Item
