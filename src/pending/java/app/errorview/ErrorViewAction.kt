/*
 * Error view action: kind 0 hides the details, and any other kind copies the full error report to
 * the clipboard only while a view model exists.
 */
package app.errorview

import com.yandex.div.core.view2.errors.ErrorView

internal class ErrorViewAction(private val view: ErrorView, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> view.errorModel.hideDetails()
            else -> view.viewModel?.let {
                view.pasteToClipBoard(view.errorModel.generateFullReport())
            }
        }
    }
}
