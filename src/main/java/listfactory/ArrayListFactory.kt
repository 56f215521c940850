/*
 * Each call returns a new empty ArrayList, and both shared instances act the same whatever their
 * kind.
 */
package listfactory

class ArrayListFactory(private val kind: Int) : () -> ArrayList<Any?> {

    companion object {
        val instanceA = ArrayListFactory(0)
        val instanceB = ArrayListFactory(1)
    }

    override fun invoke(): ArrayList<Any?> {
        return when (kind) {
            else -> arrayListOf()
        }
    }
}
