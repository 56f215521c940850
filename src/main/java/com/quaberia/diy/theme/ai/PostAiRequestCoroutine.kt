/*
 * Sends one DiyBgAiItem to the AI service. When status is nonzero, it first schedules
 * DiyAiHelper's runnable and progress task. It then builds an upload file from originalUrl and
 * posts it with the feature type, prompt and style. A good response stores the promptId on
 * DiyAiHelper's current generate item, and a missing file or failed response calls generalFailed.
 */
package com.quaberia.diy.theme.ai

import android.net.Uri
import android.util.Log
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.bralerix.data.ai.data.AiRequestData
import com.bralerix.data.ai.remote.AiRemoteDataSource

class PostAiRequestCoroutine(private val item: DiyBgAiItem) {
    suspend operator fun invoke () {
        if (item.status != 0) {
            DiyAiHelper.handler.postDelayed(DiyAiHelper.runnable, 1000L)
            DiyAiHelper.startProgressTask()
        }

        //1、上传图片
        val uri = Uri.parse(item.originalUrl)
        val uploadFile = DiyAiHelper.getUploadFile(uri)
        // Returning here skips the network call entirely, so no promptId is set.
        if (uploadFile == null) {
            Log.e("DiyAiHelper", "postAiRequest: file is null $item")
            DiyAiHelper.generalFailed()
            return
        }

        //2、发送请求，获取promptId
        val sourceItem = item.item
        val prompt = sourceItem.featurePrompt ?: ""
        val aiRequestData = AiRequestData(sourceItem.featureType, prompt, sourceItem.featureStyle)
        val uploadResult = AiRemoteDataSource.postAiRequest(aiRequestData, uploadFile)
        Log.d("DiyAiHelper", "postAiRequest: upload result: $uploadResult")

        // A success flag with null or empty data counts as failure.
        if (uploadResult?.success == true && !uploadResult.data.isNullOrEmpty()) {
            // If _generateItem holds no value, the safe call drops the promptId and no failure is
            // reported.
            DiyAiHelper._generateItem.value?.promptId = uploadResult.data
        } else {
            DiyAiHelper.generalFailed()
        }
    }
}
