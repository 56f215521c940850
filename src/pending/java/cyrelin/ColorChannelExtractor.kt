/*
 * Maps a value to one color channel or to its message format, chosen by the kind fixed at
 * construction, and the companion holds one instance per kind.
 */
package cyrelin

import com.yandex.div.evaluable.toMessageFormat
import com.yandex.div.evaluable.types.Color

class ColorChannelExtractor(private val kind: Int) : (Any) -> Any {

    companion object {
        val messageFormat = ColorChannelExtractor(0)
        val alpha = ColorChannelExtractor(1)
        val blue = ColorChannelExtractor(2)
        val green = ColorChannelExtractor(3)
        val red = ColorChannelExtractor(4)
        val fallback = ColorChannelExtractor(5)
    }

    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> p1.toMessageFormat()
            // Kinds 1 to 4 cast to Color, so any other argument throws ClassCastException, while
            // kind 5 and unknown kinds act like kind 0.
            1 -> (p1 as Color).alpha
            2 -> (p1 as Color).blue
            3 -> (p1 as Color).green
            4 -> (p1 as Color).red
            else -> p1.toMessageFormat()
        }
    }
}
