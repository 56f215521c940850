/*
 * Returns a new empty ArrayList on each call; the when gives the same result for any id, so the
 * two companion instances behave alike.
 */
package app.listfactory

import java.util.ArrayList

class ListFactory(@JvmField val id: Int) : () -> ArrayList<Any?> {
    override fun invoke(): ArrayList<Any?> {
        return when (id) {
            0 -> ArrayList()
            else -> ArrayList()
        }
    }

    companion object {
        @JvmField
        val ARRAY_LIST_FACTORY: ListFactory = ListFactory(0)

        @JvmField
        val ARRAY_LIST_FACTORY_ALT: ListFactory = ListFactory(1)
    }
}
