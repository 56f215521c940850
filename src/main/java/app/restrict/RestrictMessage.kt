/*
 * Explains why an interstitial restriction check blocked or passed: kind 0 blames the offset, 1
 * the hit limit and any kind above 2 the probability, while 2 reports a pass.
 */
package app.restrict

import com.kk.adpack.restrict.InterstitialRestrict

internal class RestrictMessage(
        private val restrict: InterstitialRestrict,
        private val kind: Int
) : () -> String {
    override fun invoke(): String = when (kind) {
        // Record, probability and config are read when the message is built, so they match the
        // state at logging time.
        1 -> "restrict block(${restrict.oid}): block by limit, " +
                "hit count=${restrict.record}, config limit=${restrict.config.limit}"
        2 -> "restrict pass(${restrict.oid}): " +
                "prob=${restrict.restrictProb}, record=${restrict.record}, config=${restrict.config}"
        0 -> "restrict block(${restrict.oid}): block by offset, " +
                "hit count=${restrict.record}, config offset=${restrict.config.offset}"
        else -> "restrict block(${restrict.oid}): block by prob, " +
                "prob=${restrict.restrictProb}, config prob=${restrict.config.prob}"
    }
}
