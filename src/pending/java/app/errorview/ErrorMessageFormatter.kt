/*
 * Turns an exception into a line starting with " - " for appending to an error list; the reason
 * formatter also puts the ParsingException reason before the stack message.
 */
package app.errorview

import com.yandex.div.core.view2.errors.getFullStackMessage
import com.yandex.div.json.ParsingException

internal class ErrorMessageFormatter private constructor(private val kind: Int) : (Throwable) -> String {
    override fun invoke(e: Throwable): String = when (kind) {
        1 -> " - ${e.getFullStackMessage()}"
        else -> if (e is ParsingException) {
            " - ${e.reason}: ${e.getFullStackMessage()}"
        } else {
            " - ${e.getFullStackMessage()}"
        }
    }

    companion object {
        /**
         * Формат строки с причиной ParsingException
         */
        internal val reasonFormatter = ErrorMessageFormatter(0)

        /**
         * Формат строки со стектрейсом
         */
        internal val stackFormatter = ErrorMessageFormatter(1)
    }
}
