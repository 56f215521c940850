/*
 * Builds a log line for a delegating scene that names its own oid and its inner delegate's; kind 0
 * marks a refill, and every other kind gives the same show text.
 */
package ad.config

import com.kk.adpack.scene.AdSceneDelegate
import com.kk.adpack.scene.oid

internal class LogMessageSupplier(private val delegate: AdSceneDelegate, private val kind: Int) : () -> String {
    override fun invoke(): String {
        return when (kind) {
            0 -> "${delegate.oid} --- refill scene ---"
            1 -> "${delegate.oid} show ad from ${delegate.delegate.oid}"
            else -> "${delegate.oid} show ad from ${delegate.delegate.oid}"
        }
    }
}
