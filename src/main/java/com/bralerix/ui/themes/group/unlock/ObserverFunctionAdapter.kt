/*
 * Wraps a lambda as a LiveData Observer that forwards each emitted value to it. Equality and hash
 * come only from the wrapped function, so two wrappers around the same function count as one
 * observer.
 */
package com.bralerix.ui.themes.group.unlock

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(
    // Every variant behaves the same.
    @JvmField val variant: Int,
    @JvmField val function: (unLockStatus: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        // Any object that is both an Observer and a FunctionAdapter can compare equal here, not
        // just this class; variant takes no part in equality.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }

}
