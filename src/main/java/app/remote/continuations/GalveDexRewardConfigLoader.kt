/*
 * Reads the reward entry config from a remote JSON string, checks it, and while it stays enabled
 * attaches a scene link built from an sk and the partner aid.
 */
package app.remote.continuations

import android.net.Uri

import com.bralerix.data.model.partner.GalveDexRewardConfig
import com.bralerix.data.source.remote.PartnerRemoteDataSource
import com.bralerix.plugin.consts.RemoteConfigHelper

suspend fun GalveDexRewardConfigLoader(): GalveDexRewardConfig {
    // Any exception while reading or parsing falls back to a default instance instead of failing
    // the load.
    val config = try {
        val json = RemoteConfigHelper.getString("galvedex_reward_config")
        if (json.isNullOrEmpty()) {
            GalveDexRewardConfig()
        } else {
            val obj = PartnerRemoteDataSource.gson.fromJson(
                json,
                GalveDexRewardConfig::class.java
            )
            obj
        }
    } catch (e: Exception) {
        GalveDexRewardConfig()
    }

    // 检查RewardConfig是否有效
    if (config.showTime.isEmpty() || config.duration <= 0) {
        config.enable = false
    }

    // 未启用则直接返回
    if (!config.enable) {
        return config
    }

    // 获取sk，有效则生成链接，否则禁用
    val sk = PartnerRemoteDataSource.getSk("reward_video")
    // An empty sk disables the entry, so an enabled config returned at the end always carries a
    // link.
    if (sk.isNotEmpty()) {
        val uri = Uri.parse("https://news.partner.example/scene").buildUpon()
            .appendQueryParameter("sk", sk)
            .appendQueryParameter("lzdid", PartnerRemoteDataSource.getPartnerAid())
            .toString()
        config.link = uri
    } else {
        config.enable = false
    }

    return config
}
