/*
 * Adapts a function object to the androidx Observer interface. The private kind, fixed by
 * whichever public constructor runs, records the wrapped function's concrete type, and both
 * getFunctionDelegate and onChanged switch on it to cast back to that type. Equality and hash code
 * both go through that delegate.
 */
package com.quaberia.diy.theme.ai.dialog

import androidx.lifecycle.Observer

import com.bralerix.ui.puzzle.set.ApplyActionListener
import com.bralerix.ui.settings.SettingsCallback
import com.bralerix.ui.wallpaper.setup.SetupObserverCallback

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to the wrapped function; equality follows that function.
 */
class FunctionObserver private constructor(val kind: Int, val function: Function1<*, *>) : Observer<Any?>,
    FunctionAdapter {
    /**
     * pos and l are never read; they only give each overload a distinct signature, so one
     * BranchFunction1 can be wrapped with kind 0 to 4 or 6.
     */
    constructor(function: BranchFunction1) : this(0, function)
    constructor(function: BranchFunction1, pos: Byte) : this(1, function)
    constructor(function: BranchFunction1, pos: Char) : this(2, function)
    constructor(function: BranchFunction1, pos: Int) : this(3, function)
    constructor(function: BranchFunction1, pos: Short) : this(4, function)
    constructor(function: ApplyActionListener) : this(5, function)
    constructor(function: BranchFunction1, pos: Byte, l: Boolean) : this(6, function)
    constructor(function: SettingsCallback) : this(7, function)
    constructor(function: SetupObserverCallback) : this(8, function)
    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate, whatever its
     * kind, so a new wrapper matches one made earlier around the same function.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0, 1, 2, 3, 4, 6 -> function as BranchFunction1
        5 -> function as ApplyActionListener
        7 -> function as SettingsCallback
        else -> function as SetupObserverCallback
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(p0: Any?) {
        when (kind) {
            0, 1, 2, 3, 4, 6 -> (function as BranchFunction1).invoke(p0)
            5 -> (function as ApplyActionListener).invoke(p0)
            7 -> (function as SettingsCallback).invoke(p0)
            else -> (function as SetupObserverCallback).invoke(p0)
        }
    }
}
