/*
 * Runs one poll of an AI background-generation request and pushes the outcome into DiyAiHelper's
 * shared state: loading, progress and the current item. With no network it fails at once.
 * Otherwise it asks AiRepository for the result. While no URL comes back, it either gives up or
 * reposts DiyAiHelper.runnable for another try one second later. Once a URL arrives, the image is
 * downloaded and the item is published as finished.
 */
package com.quaberia.diy.theme.ai

import android.widget.Toast
import com.quaberia.diy.theme.DiyThemeReporter
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.ai.AiRepository
import com.tallatro.util.NetworkUtils
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.BgAiGenerateCoroutine(prompt: String) {
    // The item is read once, before the suspending call, so the result is written to whichever
    // item was current when this poll started.
    val currentItem = DiyAiHelper.generateItem.value
    val context = ApplicationHelper.getInstance().context
    if (!NetworkUtils.isNetworkAvailable(context)) {
        DiyAiHelper._loading.value = false
        currentItem?.apply {
            this.status = 3
            DiyAiHelper._progress.value = 0
            DiyAiHelper._generateItem.value = this
            DiyThemeReporter.reportAiStyleUnlockPageFailed(this, DiyAiHelper.queryCount * 10)
        }
        Toast.makeText(context, com.bralerix.plugin.R.string.network_error, Toast.LENGTH_SHORT).show()
        return
    }
    val result = AiRepository.getAIGenerateItem(prompt)
    if (result?.url.isNullOrEmpty()) {
        // Gives up when the server reports failure or after 60 polls; the figure reported is
        // queryCount * 10, so 60 polls report 600.
        if ((result?.isFailed() == true) || DiyAiHelper.queryCount >= 60) {
            DiyAiHelper._loading.value = false
            currentItem?.apply {
                this.status = 3
                DiyAiHelper.cancelProgressTask(0)
                DiyAiHelper._generateItem.value = this
                DiyThemeReporter.reportAiStyleUnlockPageFailed(this, DiyAiHelper.queryCount * 10)
            }
        } else {
            // Result not ready yet: poll again later
            DiyAiHelper.handler.postDelayed(
                DiyAiHelper.runnable,
                1000L
            )
        }
        // This runs after both the give-up branch and the retry branch, so every empty poll is
        // reported.
        currentItem?.apply {
            DiyThemeReporter.reportAiProgressInqure(this, DiyAiHelper.queryCount * 10)
        }
        return
    } else {
        // With no item there is nothing to fill in, but loading is still cleared.
        if (currentItem == null) {
            DiyAiHelper._loading.value = false
            return
        }
        currentItem.targetOnlineUrl = result?.url
        val fileUri = DiyAiHelper.saveTask.download(
            ApplicationHelper.getInstance().context, currentItem.targetOnlineUrl ?: ""
        )
        currentItem.targetUri = fileUri?.toString()
        currentItem.status = 2
        DiyAiHelper.cancelProgressTask(100)
        DiyAiHelper._generateItem.value = currentItem
        DiyThemeReporter.reportAiStyleUnlockPageGenerated(currentItem, DiyAiHelper.queryCount * 10)
        DiyAiHelper._loading.value = false
        DiyThemeReporter.reportAiProgressInqure(currentItem, DiyAiHelper.queryCount * 10)
    }
}
