/*
 * Builds an error log line for a scene whose loader index has no id configs; the index is read
 * from the shared IntRef when the line is built.
 */
package ad.config

import com.kk.adpack.scene.AdSceneRevenueImpl

import kotlin.jvm.internal.Ref

internal class IndexErrorLogLambda(
    private val impl: AdSceneRevenueImpl,
    private val index: Ref.IntRef
) : () -> Any {
    override fun invoke(): Any {
        return "${impl.oid}, prepareAdLoaders: index " +
            "${index.element} id configs is empty, SHOULD NOT BE HERE!"
    }
}
