/*
 * Builds, on invocation, an error text for an ad share. It prefixes the name and passes the items
 * to IntentFilters.appendListAndSuffix.
 */
package ad.convert

import app.IntentFilters

/**广告共享错误日志内容对象。
 *
 * */
class AdShareErrorMessage(
    private val name: String,
    private val items: List<String?>,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (this.kind) {
            // Kind 0 reports mixed fullscreen and non-fullscreen formats. Any other kind reports
            // unavailable items. Both start from the same builder prefix.
            0 -> IntentFilters.appendListAndSuffix(
                StringBuilder().append(name).append(" config error: "),
                this.items,
                " should ALL be fullscreen（or opposite）format, skipped"
            )
            else -> IntentFilters.appendListAndSuffix(
                StringBuilder().append(name).append(" config error: "),
                this.items,
                " not available, skipped"
            )
        }
    }
}
