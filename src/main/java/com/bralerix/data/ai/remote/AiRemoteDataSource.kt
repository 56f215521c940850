/*
 * Wraps a Retrofit V3ApiService for AI generation calls: listing features and the user's
 * generations, fetching by prompt, deleting, and submitting a multipart request. The service is
 * built lazily on first use from serverUrl, so serverUrl must be set before any call, and later
 * changes to it have no effect. Every method catches exceptions, prints the stack trace and
 * returns a fallback (false, null or an empty list) instead of throwing.
 */
package com.bralerix.data.ai.remote

import com.github.aurae.retrofit2.LoganSquareConverterFactory
import com.bralerix.data.ai.data.AiFeatureDataItem
import com.bralerix.data.ai.data.AiGenerateResponseData
import com.bralerix.data.ai.data.AiGenerationDataItem
import com.bralerix.data.ai.data.AiRequestData
import com.bralerix.data.model.ResultData
import com.bralerix.data.source.http.OkHttpClientFactory
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AiRemoteDataSource {

    private const val BASE_URL = "https://api.backend.example"
    private const val TEST_BASE_URL = "https://api-test.backend.example"

    /**
     * Built only once. LoganSquare is registered before Gson, so Retrofit offers each type to
     * LoganSquare first.
     */
    private val serviceV3Api: V3ApiService by lazy {
        Retrofit.Builder()
            .client(OkHttpClientFactory.createAiOkHttpClient())
            .addConverterFactory(LoganSquareConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(getBaseUrl())
            .build()
            .create(V3ApiService::class.java)
    }

    private fun getBaseUrl(): String {
        return serverUrl
    }

    /** The AI server; a test points it at a local server before the first call. */
    @JvmStatic
    var serverUrl: String = BASE_URL

    /**
     * A thrown exception and a response whose success flag is false both give false, so callers
     * cannot tell them apart.
     */
    suspend fun deleteAiStickerGeneration(generationId: String): Boolean {
        return try {
            serviceV3Api.deleteAiGeneration(generationId).success
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Null comes either from a caught exception or from a missing response or data field.
     */
    suspend fun getAIGenerateItem(promptId: String): AiGenerateResponseData? {
        return try {
            serviceV3Api.getAiGenerate(promptId)?.data
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getAiFeatureList(): List<AiFeatureDataItem> {
        return try {
            // A null data field and a failed call both become an empty list.
            serviceV3Api.getAiFeatureList().data ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    suspend fun getAiGenerationList(): List<AiGenerationDataItem> {
        return try {
            serviceV3Api.getMyAiList().data ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    suspend fun postAiRequest(
        requestData: AiRequestData,
        sourcePic: File?
    ): ResultData<String>? {
        return try {
            // With no file, the image part still goes out, but with a null filename and an empty
            // body.
            val fileTemp = sourcePic?.name
            val requestFile = sourcePic?.asRequestBody()
                ?: "".toRequestBody()
            val multiPart =
                MultipartBody.Part.createFormData(
                    "image",
                    fileTemp,
                    requestFile
                )
            val mediaType = "multipart/form-data".toMediaTypeOrNull()
            // The type, positive and style fields are always sent, and promptId is added only when
            // it is non-null.
            val mapForm = mutableMapOf<String, RequestBody>(
                "type" to requestData.type.toString().toRequestBody(
                    mediaType
                ),
                "positive" to requestData.positive.toRequestBody(
                    mediaType
                ),
                "style" to requestData.style.toRequestBody(
                    mediaType
                )
            ).apply {
                requestData.promptId?.let {
                    put(
                        "promptId", it.toRequestBody(
                            mediaType
                        )
                    )
                }
            }
            // Any exception thrown while building the parts or sending the request turns into a
            // null result.
            serviceV3Api.postAiRequest(mapForm, multiPart)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
