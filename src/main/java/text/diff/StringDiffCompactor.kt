/*
 * Builds a short display of a changed region: the differing middle of a target string goes in
 * brackets, with up to 20 characters of context on each side taken from the expected string. The
 * caller must set startIndex and endOffset before calling compact.
 */
package text.diff

/**
 * Formats a string with its differing part in brackets, surrounded by up to
 * [MAX_LENGTH] characters of context taken from the expected string.
 */
class StringDiffCompactor(expected: String?, actual: String?) {

    companion object {
        private const val MAX_LENGTH = 20
        private const val ELLIPSIS = "..."
    }

    val source: String? = expected
    var startIndex: Int = 0
    var endOffset: Int  = 0

    public fun compact(target: String): String {
        // endOffset is one more than the shared suffix length: for target "abXYcd" with startIndex
        // 2 and endOffset 3, end is 4 and the bracketed part is "XY".
        val end = target.length - endOffset + 1
        val compactTarget = target.substring(startIndex, end)
        val compactOrigin = "[$compactTarget]"

        // region prefix
        val prefix: String = if (startIndex > 0) {
            val isLongPrefix = if (startIndex > MAX_LENGTH) ELLIPSIS else ""
            val start = Math.max(0, startIndex - 20)
            val compactPrefix = source!!.substring(start, startIndex)
            isLongPrefix + compactPrefix
        } else {
            ""
        }
        // endregion

        // region suffix
        val suffix: String = if (endOffset > 0) {
            val text = source!!
            // With source "abQRcd" and endOffset 3, the suffix starts at 4 and ends at min(24, 6),
            // giving "cd" with no ellipsis, so the result is "ab[XY]cd".
            val suffixEnd = Math.min(text.length - endOffset + 21, text.length)
            val isLongSuffix = if (text.length - endOffset + 1 < text.length - 20)
                ELLIPSIS
            else
                ""
            val compactSuffix = text.substring(text.length - endOffset + 1, suffixEnd)
            compactSuffix + isLongSuffix
        } else {
            ""
        }
        // endregion

        return prefix + compactOrigin + suffix
    }

}
