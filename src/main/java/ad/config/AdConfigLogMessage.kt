/*
 * Implements () -> Any so the log text is built only when invoked. Kind 0 reports that the config
 * version matches AdPack's current version; any other kind summarises the config version and the
 * sizes of its six collections.
 */
package ad.config

import com.kk.adpack.AdPack
import com.kk.adpack.config.AdConfig

/**广告配置日志内容封装类。
 *
 * */
class AdConfigLogMessage(private val config: AdConfig, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (this.kind) {
            0 -> "refreshAdConfig: version not changed, current version: ${AdPack.version}," +
                    " config version: ${this.config.version}"

            else -> {
                val sb = StringBuilder()
                sb.append("AdConverter, checkConfig: version: ${this.config.version}, ")
                // The ?.size calls print "null" rather than 0 when a collection is missing, which
                // tells an absent list apart from an empty one.
                sb.append("shares: ${this.config.adShares?.size}, ")
                sb.append("chains: ${this.config.adChains?.size}, ")
                sb.append("positions: ${this.config.adPositions?.size}, ")
                sb.append("styles: ${this.config.styles?.size}, ")
                sb.append("plans: ${this.config.plans?.size}, ")
                sb.append("ids: ${this.config.ids?.size}")
                sb.toString()
            }
        }
    }
}
