/*
 * Calls the list-taking updateAddedStatus with null items.
 */
package com.bralerix.ui.themes.download.recommend

private suspend fun RecommendViewModel.updateAddedStatus() {
    updateAddedStatus(null)
}
