/*
 * Declares Retrofit endpoints for an image-generation and chat backend, each a suspend call whose
 * reply comes wrapped in ResultData. Generated records are later fetched or deleted by passing an
 * id as the promptId query.
 */
package com.bralerix.data.ai.remote

import com.bralerix.data.ai.data.AiFeatureDataItem
import com.bralerix.data.ai.data.AiGenerateResponseData
import com.bralerix.data.ai.data.AiGenerationDataItem
import com.bralerix.data.ai.data.OpenAIRequestData
import com.bralerix.data.model.ResultData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface V3ApiService {
    @POST("/v3/api/comfyAi/listWorkflowStyle")
    suspend fun getAiFeatureList(): ResultData<List<AiFeatureDataItem>>

    @Multipart
    @POST("/v3/api/comfyAi/generateImage")
    suspend fun postAiRequest(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part sourcePic: MultipartBody.Part
    ): ResultData<String>


    /**
     * Paging is fixed in the path, so only the first 100 records come back.
     */
    @GET("/v3/api/comfyAi/getImageList?pageNum=1&pageSize=100&is_debug=true")
    suspend fun getMyAiList(): ResultData<List<AiGenerationDataItem>>

    //删除生成记录
    @GET("/v3/api/comfyAi/deleteGenerateRecord")
    suspend fun deleteAiGeneration(
        @Query("promptId")
        generationId: String
    ): ResultData<String>

    @GET("/v3/api/comfyAi/getGenerateImage")
    suspend fun getAiGenerate(
        @Query("promptId")
        promptId: String,
        @Query("is_debug")
        isDebug: Boolean = true
    ): ResultData<AiGenerateResponseData>

    @POST("/v3/api/openai/chat")
    suspend fun getAiResult(
        @Body
        aiRequest: OpenAIRequestData
    ): ResultData<String>

}
