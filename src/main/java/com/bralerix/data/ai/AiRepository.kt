/*
 * Fronts the remote AI data source: prompt lookups pass straight through. The raw feature list is
 * fetched, filtered and converted into picture-to-picture feature items in the remote order.
 */
package com.bralerix.data.ai

import com.bralerix.data.ai.data.AiFeatureItem
import com.bralerix.data.ai.data.AiGenerateResponseData
import com.bralerix.data.ai.data.AiPicToPicFeatureItem
import com.bralerix.data.ai.remote.AiRemoteDataSource

object AiRepository {

    private const val TAG = "AiRepository"

    /**
     * Suspends until the remote source answers; result and errors come from AiRemoteDataSource
     * unchanged.
     */
    suspend fun getAIGenerateItem(promptId: String) = AiRemoteDataSource.getAIGenerateItem(promptId)

    /**
     * 只保留type=2的特征，group "1"/"2" 映射为图生图特征类型，不支持的特征被过滤掉
     */
    suspend fun getDiyBgAiFeatureList(): List<AiPicToPicFeatureItem> {
        val aiFeatureList = mutableListOf<AiPicToPicFeatureItem>()
        AiRemoteDataSource.getAiFeatureList().forEach { aiFeatureDataItem ->
            if (aiFeatureDataItem.type == "2") {
                // style fills both featureStyle and featureName, missing strings become empty, and
                // any nonzero isFaceRecognition, such as 2, reads as true.
                val aiFeatureItem = AiPicToPicFeatureItem(
                    featureStyle = aiFeatureDataItem.style ?: "",
                    featureImage = aiFeatureDataItem.stylePreview ?: "",
                    featureName = aiFeatureDataItem.style ?: "",
                    featureDesc = aiFeatureDataItem.styleDescription ?: "",
                    picFeatureType = when (aiFeatureDataItem.group) {
                        "1" -> AiFeatureItem.PIC_FEATURE_GENDER_ROLE
                        "2" -> AiFeatureItem.PIC_FEATURE_SPECIFIED_STYLE
                        else -> AiFeatureItem.PIC_FEATURE_NONSUPPORT
                    },
                    isFaceRecognition = aiFeatureDataItem.isFaceRecognition != 0
                )
                // Whether an item survives rests on AiPicToPicFeatureItem's own isSupportFeature,
                // not on the group mapping alone.
                if (aiFeatureItem.isSupportFeature()) {
                    aiFeatureList.add(aiFeatureItem)
                }
            }
        }
        // Empty when nothing passes the filters.
        return aiFeatureList
    }
}
