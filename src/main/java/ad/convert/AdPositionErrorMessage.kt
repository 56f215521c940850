/*
 * Builds, on invocation, the log line for an ad position skipped during conversion. Kind 0 is a
 * general config error, kind 1 an empty adChild, and any other kind empty adUnits.
 */
package ad.convert

import com.kk.adpack.config.AdPosition

/**广告资源位错误日志内容封装类。
 *
 * */
class AdPositionErrorMessage(
    private val position: AdPosition,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (this.kind) {
            // The position is printed through its toString().
            0 -> "AdConverter, toAdScene: $position, config error, skipped"
            1 -> "AdConverter, toAdScene: $position, adChild is empty, config error, skipped"
            else -> "AdConverter, toAdScene: $position, adUnits is empty, config error, skipped"
        }
    }
}
