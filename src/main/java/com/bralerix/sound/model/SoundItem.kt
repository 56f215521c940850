package com.bralerix.sound.model

import com.bralerix.data.model.Item
import com.kika.kikaguide.moduleBussiness.sound.model.Sound

/** A sound row of the sound list. */
class SoundItem(val sound: Sound) : Item
