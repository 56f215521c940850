/*
 * Supplies partner ad data by keeping a per-install id, turning a numeric host into a scene key
 * and its sk value, and building a GalveDexEntry from them. Hosts 1 and 2 fetch the entry through
 * a Retrofit service, while host 3 builds a banner link locally from the sk, the id and a
 * caller-supplied GalveDexConfig. Sk and config reads run on Dispatchers.IO, and failures in
 * getGalveDexEntry collapse to null.
 */
package com.bralerix.data.source.remote

import android.net.Uri
import android.util.Log

import com.google.gson.Gson
import com.bralerix.data.model.partner.GalveDexConfig
import com.bralerix.data.model.partner.GalveDexEntry
import com.bralerix.data.model.partner.GalveDexResult
import com.bralerix.data.model.partner.GalveDexRewardConfig
import com.bralerix.data.model.partner.GalveDexRewardTimeoutConfig
import com.bralerix.data.source.PartnerApiService
import com.bralerix.data.source.http.OkHttpClientFactory
import com.bralerix.utils.app.SharedPreferencesUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.UUID

object PartnerRemoteDataSource {

    const val PRE_LOAD_TIME = 5L
    private const val PARAMS_SK = "sk"
    private const val PARAMS_LZDID = "lzdid"
    private const val APP_LUCK_URL = "https://aios.soinluck.com"
    private const val BANNER_LINK_HOST = "https://aios.soinluck.com/scene"
    private const val REWARD_LINK_HOST = "https://news.zephyrona.com/scene"
    private const val REWARD_TIMEOUT_LINK_HOST = "https://explore.dreamscapea.com/scene"
    private const val SK_MAIN_LIST_ICON = "main_list_icon"
    private const val SK_CUSTOMIZE_BANNER = "customize_banner"
    private const val SK_REWARD_VIDEO = "reward_video"
    private const val SK_REWARD_VIDEO_TIMEOUT = "reward_video_timeout"
    private const val SP_KEY_PARTNER_AID = "key_partner_aid"

    internal val gson: Gson = Gson()

    /** The partner server; a setting (the start command points it at this machine) read when the API is first built. */
    var serverUrl: String = APP_LUCK_URL

    /**
     * Uses Kotlin's default synchronized lazy, so concurrent first calls build only one Retrofit
     * instance; only hosts 1 and 2 of getGalveDexEntry use it.
     */
    private val partnerApi: PartnerApiService by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(serverUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClientFactory.createPartnerOkHttpClient())
            .build()
        retrofit.create(PartnerApiService::class.java)
    }

    /**
     * Makes a 32-character hex id from a random UUID with the dashes removed and stores it, so
     * later calls return the same value; a new id is made only when the stored string is empty.
     */
    fun getPartnerAid(): String {
        var aid = SharedPreferencesUtils.getString(SP_KEY_PARTNER_AID, "")
        if (aid != null && aid.isEmpty()) {
            aid = UUID.randomUUID().toString().replace("-", "")
            SharedPreferencesUtils.setString(SP_KEY_PARTNER_AID, aid)
        }
        return aid!!
    }

    /**
     * 读取Sk参数
     */
    suspend fun getSk(key: String): String = withContext(Dispatchers.IO) {
        // Moves readSk onto Dispatchers.IO, so callers may invoke this from any coroutine context.
        readSk(key)
    }

    /**
     * 根据 host 返回对应的 sk
     */
    suspend fun getSkByKey(host: Int): String {
        // Hosts 1 and 2 share the main-list key and host 3 uses the banner key; any other host
        // maps to an empty key, which is still passed to getSk.
        val skKey = when (host) {
            1, 2 -> {
                SK_MAIN_LIST_ICON
            }
            3 -> {
                SK_CUSTOMIZE_BANNER
            }
            else -> {
                ""
            }
        }
        // Trimming makes a whitespace-only sk count as empty, which getGalveDexEntry treats as no
        // ad.
        return getSk(skKey).trim().also {
            if (it.isEmpty()) {
                Log.w("GalveDex", "getGalveDexEntry: skKey = $skKey, sk is empty!")
            }
        }
    }

    /**
     * 返回广告
     */
    suspend fun getGalveDexEntry(host: Int, config: GalveDexConfig? = null): GalveDexEntry? {
        try {
            val sk = getSkByKey(host)
            if (sk.isEmpty()) {
                return null
            }
            when (host) {
                1, 2 -> {
                    // The service is queried with the sk and the install id, and only the data
                    // field of the response is returned.
                    val result = partnerApi.getGalveDexEntry(sk, getPartnerAid())
                    return result?.data
                }
                3 -> {
                    // Host 3 takes its interval and pictures from the config, so without one it
                    // returns null; for sk abc the link becomes the banner base plus
                    // ?sk=abc&lzdid=<install id>.
                    val adConfig = config ?: return null
                    val uri = Uri.parse(BANNER_LINK_HOST).buildUpon()
                        .appendQueryParameter(PARAMS_SK, sk)
                        .appendQueryParameter(PARAMS_LZDID, getPartnerAid())
                    return GalveDexEntry(
                            uri.toString(),
                            null,
                            adConfig.interval,
                            adConfig.picList)
                }
                else -> {
                    return null
                }
            }
        } catch (e: Exception) {
            // 请求失败时返回 null
        }
        // Reached when an exception was thrown above, including errors from the service call.
        return null
    }

    /**
     * 返回广告配置
     */
    suspend fun getConfig(): GalveDexConfig? = withContext(Dispatchers.IO) {
        // These config getters only move their loader onto Dispatchers.IO.
        loadConfig()
    }

    /**
     * 返回激励广告配置
     */
    suspend fun getRewardConfig(): GalveDexRewardConfig = withContext(Dispatchers.IO) {
        loadRewardConfig()
    }

    /**
     * 返回超时的广告配置
     */
    suspend fun getTimeoutConfig(): GalveDexRewardTimeoutConfig = withContext(Dispatchers.IO) {
        loadTimeoutConfig()
    }

}
