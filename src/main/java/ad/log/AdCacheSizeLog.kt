/*
 * Builds, only when invoked, a cache log line from three recorded sizes and the list's current
 * size.
 */
package ad.log

class AdCacheSizeLog(
    private val list: List<*>,
    private val beforeSize: Int,
    private val afterSize: Int,
    private val endSize: Int
) : () ->  String {
    override operator fun invoke(): String {
        return "AdCache: addList beforeSize $beforeSize , afterSize = $afterSize , endSize $endSize , list.size : ${list.size}"
    }
}
