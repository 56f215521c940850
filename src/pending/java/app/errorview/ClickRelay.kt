/*
 * Click listener that runs the bar's close action for kind 0 and its copy action for any other
 * kind.
 */
package app.errorview

import android.view.View

internal class ClickRelay(
        private val owner: CloseCopyBar,
        private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> owner.onCloseAction.invoke()
            else -> owner.onCopyAction.invoke()
        }
    }
}
