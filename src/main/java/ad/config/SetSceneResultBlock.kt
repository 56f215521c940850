/*
 * Applies an AdSceneResult's config to AdScenes, choosing between first initialisation and
 * refresh.
 */
package ad.config

import android.content.Context
import com.kk.adpack.scene.AdScenes

/**广告配置更新。
 *
 * */
class SetSceneResultBlock(
    private val context: Context,
    private val request: AdSceneResult
) {
    /**广告配置更新。
     *
     * @return 广告配置更新流程
     * */
    suspend operator fun invoke(): Boolean {
        // The context and preferences are set up before either branch, so init and refresh both
        // find them ready.
        AdScenes.cacheContext(context)
        AdScenes.preferences.initPreferences(context)
        val config = request.config
        return when {
            // The first call, when AdScenes holds nothing, initialises. Later calls refresh
            // instead.
            AdScenes.isEmpty() -> AdScenes.initAdConfig(config, request)
            else -> AdScenes.refreshAdConfig(config, request)
        }
    }
}
