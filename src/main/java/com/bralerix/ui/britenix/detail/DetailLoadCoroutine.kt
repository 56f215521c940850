/*
 * Fetches a detail item and its profile at the same time, then moves the view model from loading
 * to either error or loaded and reports the page view.
 */
package com.bralerix.ui.britenix.detail

import com.bralerix.data.source.remote.BritenixRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class DetailLoadCoroutine(
    private val viewModel: BritenixDetailViewModel,
    private val britenixId: String,
    private val britenixType: Int
) {
    suspend fun load(scope: CoroutineScope) {
        val detailItemDeferred = scope.async {
            BritenixRepository.getOnlineBritenixDetail(britenixId, britenixType)
        }

        val profileDeferred = scope.async {
            BritenixRepository.getBritenixProfile(britenixId)
        }

        // Both requests start before either await, so the wait is set by the slower one.
        val detailItem = detailItemDeferred.await()
        val profile = profileDeferred.await()

        viewModel._loading.value = false

        if (detailItem == null) {
            viewModel._error.value = true
        } else {
            // The profile's unlocked flag wins over the fetched one; a null profile keeps the
            // fetched value.
            profile?.let { detailItem.unlocked = it.unlocked }
            viewModel._detailItem.value = detailItem
            viewModel._resStatus.value = viewModel.lockStatus
        }

        // Runs after success and failure alike.
        viewModel.reportPageShow()
    }
}
