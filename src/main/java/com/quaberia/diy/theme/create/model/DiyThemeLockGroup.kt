/*
 * Holds one mutable Lock per theme part, each defaulting to Lock(0), with value equality.
 */
package com.quaberia.diy.theme.create.model

import com.kika.kikaguide.moduleBussiness.Lock

data class DiyThemeLockGroup(
    var bgLock: Lock = Lock(0),
    var buttonLock: Lock = Lock(0),
    var fontLock: Lock = Lock(0),
    var effectLock: Lock = Lock(0),
    var soundLock: Lock = Lock(0),
)
