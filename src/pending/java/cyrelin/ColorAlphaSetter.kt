/*
 * Returns a color with its alpha replaced by the given number, converted through
 * toColorIntComponentValue, and keeps red, green and blue.
 */
package cyrelin

import com.yandex.div.evaluable.function.toColorIntComponentValue
import com.yandex.div.evaluable.types.Color

object ColorAlphaSetter : (Color, Number) -> Color {
    override fun invoke(color: Color, value: Number): Color {
        return Color.argb(
            value.toDouble().toColorIntComponentValue(),
            color.red,
            color.green,
            color.blue
        )
    }
}
