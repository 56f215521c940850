/*
 * Retrofit declaration of the partner server's entry call.
 */
package com.bralerix.data.source

import com.bralerix.data.model.partner.GalveDexResult
import retrofit2.http.GET
import retrofit2.http.Query

/** The partner server: the entry card for a scene key ([sk]) and this install's partner id. */
interface PartnerApiService {
    /**
     * Sends the scene key as sk and the partner id as lzdid.
     */
    @GET("scene/entry")
    suspend fun getGalveDexEntry(@Query("sk") sk: String, @Query("lzdid") aid: String): GalveDexResult?
}
