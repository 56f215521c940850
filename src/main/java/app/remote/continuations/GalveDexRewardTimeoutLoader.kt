/*
 * Loads the reward timeout config from a remote JSON string, disables it when duration or timeout
 * is not positive, and while still enabled attaches a scene link with an sk and the partner aid.
 */
package app.remote.continuations

import android.net.Uri

import com.bralerix.data.model.partner.GalveDexRewardTimeoutConfig
import com.bralerix.data.source.remote.PartnerRemoteDataSource
import com.bralerix.plugin.consts.RemoteConfigHelper

suspend fun GalveDexRewardTimeoutLoader(): GalveDexRewardTimeoutConfig {
    // A read or parse exception falls back to the default config rather than propagating.
    val config = try {
        val json = RemoteConfigHelper.getString("galvedex_reward_timeout_config")
        if (json.isNullOrEmpty()) {
            GalveDexRewardTimeoutConfig()
        } else {
            val obj = PartnerRemoteDataSource.gson.fromJson(
                json,
                GalveDexRewardTimeoutConfig::class.java,
            )
            obj
        }
    } catch (e: Exception) {
        GalveDexRewardTimeoutConfig()
    }

    // Either value at zero or below switches the entry off, e.g. duration 30 with timeout 0
    // returns disabled without requesting an sk.
    if (config.duration <= 0 || config.timeout <= 0) {
        config.enable = false
    }

    if (!config.enable) {
        return config
    }

    // 获取sk，有效则更新URL，否则禁用入口
    val sk = PartnerRemoteDataSource.getSk("reward_video_timeout")
    if (sk.isNotEmpty()) {
        val uri = Uri.parse("https://explore.partner-alt.example/scene").buildUpon()
            .appendQueryParameter("sk", sk)
            .appendQueryParameter("lzdid", PartnerRemoteDataSource.getPartnerAid())
            .toString()
        config.link = uri
    } else {
        config.enable = false
    }

    return config
}
