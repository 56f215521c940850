/*
 * Fakes a download on the view model with three timed random progress steps, then marks it
 * complete.
 */
package emoticon.download

import com.bralerix.emoticon.ui.viewmodel.EmoticonContentViewModel
import kotlinx.coroutines.delay

/**下载进度模拟。
 *
 * */
class EmoticonDownloadProgress(
    private val viewModel: EmoticonContentViewModel,
) {

    /**下载进度以百分比分三次显示。
     *
     * */
    suspend operator fun invoke() {
        // The state and action status change before the first delay, so the UI shows downloading
        // at once.
        viewModel.mState = viewModel.FLOW_DOWNLOADING
        viewModel.setActionStatus()
        viewModel.reportDownloadUnlock()
        var preProgress = 0
        for (i in 0..2) {
            delay(600)
            // Each step draws from preProgress to preProgress+33 inclusive, so three steps reach
            // at most 99. For example 0→20→45→70, then 100 after about 1.8 s.
            val progress = (preProgress..(preProgress + 33)).random()
            preProgress = progress
            viewModel._downloadingProgress.value = progress
        }
        viewModel._downloadingProgress.value = 100
        viewModel.onDownloadComplete()
    }
}
