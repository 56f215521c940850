/*
 * Builds one of nine fixed log messages about an ad scene's loading, refilling and showing, picked
 * by kind; kinds 0 to 7 each have their own text, and any other value gives the start-loading
 * message.
 */
package ad.config

import com.kk.adpack.scene.AdSceneImpl

internal class AdSceneImplLog(
    private val impl: AdSceneImpl,
    private val kind: Int
) : () -> String {
    override fun invoke(): String {
        // The scene's oid, cache size and loading level are read when invoke runs, not when this
        // object is made, so the text shows the state at logging time.
        return when (kind) {
            0 -> "${impl.oid} , onUnitLoadCompleted:  --- all loads completed, " +
                    "current cache size ${impl.adCache.size} ---"
            1 -> "${impl.oid} , onUnitLoadCompleted: " +
                    "restart load, loadingLevel: ${impl.loadingLevel}"
            2 -> "${impl.oid} , prepareAdLoaders: is loading, load skipped"
            3 -> "${impl.oid}, level ${impl.loadingLevel} " +
                    "id configs is empty, SHOULD NOT BE HERE!"
            4 -> "${impl.oid} , prepareAdLoaders:, cache filled, load skipped"
            5 -> "${impl.oid} , refillIfPossible: activity is finishing"
            6 -> "${impl.oid} --- refill scene ---"
            7 -> "${impl.oid} ,show: activity is finishing"
            else -> "${impl.oid} , startLoading: --- start loading level ${impl.loadingLevel} ---"
        }
    }
}
