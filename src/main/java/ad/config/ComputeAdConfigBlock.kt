/*
 * Picks between the remote config parsed from JSON and the local config for a version. It then
 * converts the winner into scenes and interstitial restriction data, wrapped in a successful
 * Result.
 */
package ad.config

import android.content.Context

import com.kk.adpack.scene.AdScenes
import com.kk.adpack.util.Log

internal class ComputeAdConfigBlock(
    private val context: Context?,
    private val configJson: String?,
    private val localVersion: Int?
) {
    suspend fun compute(): Result<AdScenesResult> {
        // A null JSON string is parsed as empty, and local parsing is skipped when there is no
        // context.
        val remote = AdScenes.parseRemoteConfig(configJson ?: "")
        val local = context?.let { AdScenes.parseLocalConfig(it, localVersion) }

        if (remote == null && local == null) {
            return AdScenes.createNotFontFailure("remote and local config are null. form 1")
        }

        val config = (if (remote != null && local != null) {
            // Remote wins only with a strictly higher version, so a tie such as remote 3 and local
            // 3 keeps local.
            if (remote.version > local.version) remote else local
        } else if (remote == null) {
            local
        } else {
            remote
        }) ?: return AdScenes.createNotFontFailure("remote and local config are null. form 2")

        val adScenes = AdScenes.converter.toAdScenes(config)
        val (interOidList, interConfig) = AdScenes.converter.getInterRestrictResult(config)

        Log.i {
            "computeAdConfigResult: remote: $remote, local: $local, config: $config, " +
                "interOidList: $interOidList, interConfig: $interConfig"
        }

        return Result.success(AdScenesResult(config, adScenes, interOidList, interConfig))
    }
}
