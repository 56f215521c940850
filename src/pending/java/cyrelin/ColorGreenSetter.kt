/*
 * Returns a color with its green replaced by the given number, converted through
 * toColorIntComponentValue, and keeps alpha, red and blue.
 */
package cyrelin

import com.yandex.div.evaluable.function.toColorIntComponentValue
import com.yandex.div.evaluable.types.Color

object ColorGreenSetter : (Color, Number) -> Color {
    override fun invoke(color: Color, value: Number): Color {
        return Color.argb(
            color.alpha,
            color.red,
            value.toDouble().toColorIntComponentValue(),
            color.blue
        )
    }
}
